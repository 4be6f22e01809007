package app.presenter.common;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View callbacks for the place-service calls; messages go to BaseView's showMessage.
 */
public interface CommonView extends BaseView {
    void showSuccess();

    void showResult(String response);
}
