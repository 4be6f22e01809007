/*
 * Callbacks the login presenter uses to report errors, sessions, token expiry and completed
 * logins.
 */
package app.presenter.login;

import com.evriro.juzhenmeiti.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * LoginPresenter passes true only for login errcode 10.
     */
    void showError(String msg, boolean clearAuthState);
    void showSession(String session);
    void onTokenExpired();
    void onLoginSucceeded(String responseBody);
    void onLoginComplete();
}
