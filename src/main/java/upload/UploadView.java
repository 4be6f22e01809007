/*
 * Adds a success callback to BaseView for the upload presenter.
 */
package upload;

import com.evriro.juzhenmeiti.base.BaseView;

public interface UploadView extends BaseView {

    /**
     * 请求成功
     */
    void showSuccess();
}
