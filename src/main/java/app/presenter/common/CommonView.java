package app.presenter.common;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View callbacks for the place-service calls; showErrorMessage comes from BaseView.
 */
public interface CommonView extends BaseView {
    void showSuccess();

    void showResult(String response);
}
