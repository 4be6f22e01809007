/*
 * Sends the phone-change request through ApiClient.untieUser and turns the reply into view calls;
 * clearSession sends a logout on its own and reports nothing. The two methods share no state
 * beyond the attached view.
 */
package changephone;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Moves the account to a new phone (PUT user/untie, encrypted and signed with the new phone
 * encrypted under the password, the captcha and both SMS tokens in the headers); then logs out.
 */
public final class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {

    /**
     * Leaves context and view unset; they arrive through attachView, so submitChangePhone needs
     * that call first.
     */
    public ChangePhonePresenter() {
        super();
    }

    /**
     * errcode 0 calls onChangePhoneSuccess; the server message is shown either way.
     */
    private void handleResult(String result) {
        // A reply that parses to null shows nothing; the loading dialog has already been hidden by
        // the caller.
        CommonBean bean = JsonUtils.parse(result, CommonBean.class);
        if (bean != null) {
            if (bean.getErrcode() == 0) {
                // On success the view hears onChangePhoneSuccess first, then the message.
                view.onChangePhoneSuccess();
            }
            view.showMessage(bean.getErrmsg());
        }
    }

    public final void submitChangePhone(JSONObject body, byte[] secret, HashMap<String, String> headers) {
        // body, secret and headers are passed to untieUser as given; this method builds none of
        // them.
        ApiClient.getInstance().untieUser(body, secret, headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    // hideLoading comes first, so the dialog closes even if parsing or a view
                    // callback throws; the catch then drops that exception, and no message is
                    // shown.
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
     * The old session ends with the phone change: logout, result ignored.
     */
    public final void clearSession() {
        // Both callbacks are empty and touch no view, so this can run after the screen is
        // detached.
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
