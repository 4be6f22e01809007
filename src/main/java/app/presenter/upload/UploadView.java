/*
 * View callbacks for the upload request: raw response content or an error.
 */
package app.presenter.upload;

import com.evriro.juzhenmeiti.base.BaseView;

public interface UploadView extends BaseView {
    void showContent(String data);

    void showError(String error);
}
