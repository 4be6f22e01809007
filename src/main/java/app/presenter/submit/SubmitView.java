/*
 * View contract that adds a callback for a successful save to BaseView.
 */
package app.presenter.submit;

import com.evriro.juzhenmeiti.base.BaseView;

public interface SubmitView extends BaseView {
    void onSaveSuccess();
}
