/*
 * submit sends the caller-built body, key bytes and headers through ApiClient.setPassword; the
 * presenter only reports the outcome. An error hides the loading indicator and shows the exception
 * message, and a response hides it and goes through handleResult. complete is a separate call that
 * logs out and reports nothing back.
 */
package setpassword;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Sets the login password with an SMS code (PUT user/setpwd, encrypted and signed with the key
 * derived from phone and new password, the code token in the headers); afterwards logs out.
 */
public final class SetLoginPasswordPresenter extends BasePresenter<SetLoginPasswordView> {

    public SetLoginPasswordPresenter() {
        super();
    }

    /**
     * errcode 0 calls showSuccess; the server message is shown either way.
     */
    private void handleResult(String result) {
        CommonBean bean = JsonUtils.parse(result, CommonBean.class);
        // Text that yields a null bean shows nothing at all. On errcode 0 showSuccess runs before
        // showMessage, so the message comes after the success state.
        if (bean != null) {
            if (bean.getErrcode() == 0) {
                view.showSuccess();
            }
            view.showMessage(bean.getErrmsg());
        }
    }

    public final void submit(JSONObject body, byte[] secret, HashMap<String, String> headers) {
        ApiClient.getInstance().setPassword(body, secret, headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    // Concatenating with an empty string turns a null exception or message into
                    // the text "null".
                    view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    // Any exception thrown while hiding the loader or handling the result is
                    // caught here and not reported.
                    try {
                        view.hideLoading();
                        handleResult(response);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * The old session ends with the password change: logout, result ignored.
     */
    public final void complete() {
        // Both callbacks are empty: the caller does not wait for the logout, and a failed logout
        // is never shown.
        ApiClient.getInstance().logout(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
