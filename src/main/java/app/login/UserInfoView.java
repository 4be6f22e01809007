/*
 * Login view contract: the base view's loading and message calls plus a success signal.
 */
package app.login;

import com.evriro.juzhenmeiti.base.BaseView;

public interface UserInfoView extends BaseView {
    void onLoginSuccess();
}
