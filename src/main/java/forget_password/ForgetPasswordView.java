/*
 * Screen contract for the reset-password flow, on top of the common BaseView calls.
 */
package forget_password;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Callbacks of the reset-password request.
 */
public interface ForgetPasswordView extends BaseView {

    /**
     * Called only when the server answers with errcode 0.
     */
    void onResetPasswordSuccess();

    /**
     * The captcha sent with the request was wrong or has expired, so a new one is needed.
     */
    void onNeedRefreshImageCode();
}
