/*
 * Sends a JSON request body with picture bytes through ApiClient.setPasswordPlain and reports the
 * outcome to an UploadView. Both callbacks do nothing once the view is detached. A response is
 * parsed into CommonBean: errcode 0 triggers showSuccess, and the server message is shown either
 * way. logout sends its request and ignores the result.
 */
package upload;

import android.content.Context;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.CommonBean;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class UploadPresenter extends BasePresenter {

    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
    }

    private void handleResult(String result) {
        // If parsing yields null, nothing is shown; loading was already hidden by the caller.
        final CommonBean bean = JsonUtils.parse(result, CommonBean.class);
        if (bean != null) {
            final int errcode = bean.getErrcode();
            String errmsg = bean.getErrmsg();
            if (errcode == 0) {
                this.view.showSuccess();
            }
            // Runs after showSuccess too, so a successful call shows both the success state and
            // the message.
            this.view.showMessage(errmsg);
        }
    }

    public final void submit(final JSONObject reqBody, final byte[] pic) {
        ApiClient.getInstance().setPasswordPlain(reqBody, pic, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception error, int id) {
                if (!UploadPresenter.this.isViewDetached()) {
                    UploadPresenter.this.view.hideLoading();
                    // A null error appends the text "null", so the view always receives a string.
                    UploadPresenter.this.view.showMessage(
                            new StringBuilder().append(error != null ? error.getMessage() : null).append("").toString());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!UploadPresenter.this.isViewDetached()) {
                    try {
                        // Loading is hidden before parsing, so the indicator clears even when the
                        // response cannot be used.
                        UploadPresenter.this.view.hideLoading();
                        UploadPresenter.this.handleResult(response);
                        return;
                    } catch (Exception exception) {
                        return;
                    }
                }
            }
        });
    }

    public final void logout() {
        // The empty callback means the outcome of the logout request is never checked.
        ApiClient.getInstance().logout(new EmptyUploadCallback());
    }

    private static final class EmptyUploadCallback extends HttpCallback {
        EmptyUploadCallback() {}

        @Override
        public void onError(Call httpCall, Exception error, int id)
        {
        }

        @Override
        public void onResponse(String response, int id)
        {
        }
    }
}
