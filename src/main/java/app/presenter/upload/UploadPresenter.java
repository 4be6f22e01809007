/*
 * Submits a parameter map to the given api through ApiClient.getPkgList and hands the raw response
 * to UploadView's showContent. The callbacks do nothing when isDetached() is true.
 */
package app.presenter.upload;

import android.content.Context;

import app.api.ApiClient;

import okhttp3.Call;

import java.util.HashMap;

import app.callback.HttpCallback;

public final class UploadPresenter extends BaseUploadPresenter {

    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
    }

    public final void submit(final String api,HashMap<String,String> params) {
        ApiClient.getInstance().getPkgList(api,params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int msgId) {
                if (!isDetached()) {
                    // Here showError runs before hideLoading and gets the message without
                    // concatenation, so it receives null when the exception or its message is
                    // null.
                    view.showError(exception != null ? exception.getMessage() : null);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String response, int msgId) {
                if (!isDetached()) {
                    try {
                        view.hideLoading();
                        view.showContent(response);
                    } catch (Exception ex) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }
}
