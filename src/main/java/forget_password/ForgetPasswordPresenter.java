/*
 * Sends the reset-password request through ApiClient and turns the JSON reply into calls on
 * ForgetPasswordView. Each callback first checks that the view is still attached and hides the
 * loading indicator. Then it reports success, the server message, or a request for a new captcha.
 */
package forget_password;

import java.util.HashMap;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

/**
 * Resets the login password of an account with an SMS code.
 */
public final class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter() {
        super();
    }

    /**
     * Error code 10 means the captcha was not accepted, as for the login requests.
     */
    private void parseResult(String response) {
        // A malformed body makes parsing throw; onResponse catches that and shows its generic
        // message instead.
        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
        int errcode = bean.getErrcode();
        if (errcode == 0) {
            view.onResetPasswordSuccess();
        } else {
            view.showMessage(bean.getErrmsg());
            // The message is shown first, then the screen is asked to fetch a new captcha.
            if (errcode == 10) {
                view.onNeedRefreshImageCode();
            }
        }
    }

    /**
     * body and headers are passed to postGetPwd unchanged. Both outcomes call hideLoading, so the
     * screen is expected to show loading before calling.
     */
    public final void resetPassword(String body, HashMap<String, String> headers) {
        ApiClient.getInstance().postGetPwd(body, headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    // Appending "" makes sure showMessage always receives a String.
                    view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    try {
                        parseResult(response);
                    } catch (Exception e) {
                        view.showMessage("数据异常");
                    }
                }
            }
        });
    }
}
