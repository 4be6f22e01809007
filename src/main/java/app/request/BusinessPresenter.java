/*
 * Requests the package list for an app key with caller-supplied headers and delivers the raw
 * response text to BusinessView.showResult unparsed. Responses that arrive after the view detaches
 * are dropped.
 */
package app.request;

import android.content.Context;

import app.api.ApiClient;

import java.util.HashMap;

import app.callback.HttpCallback;

import okhttp3.Call;

public final class BusinessPresenter extends BaseRequestPresenter {
    public BusinessPresenter(Context context, BusinessView view) {
        super(context, view);
    }

    public final void request(String appKey, HashMap<String, String> headers) {
        ApiClient.getInstance().getPkgList(appKey, headers, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    mView.hideLoading();
                    mView.showResult(result);
                } catch (Exception e) {
                    mView.showError("数据异常");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                String message = null;
                if (e != null) {
                    message = e.getMessage();
                }
                // The message is passed as is, with no "" appended, so showError receives null
                // when the exception or its message is null.
                mView.showError(message);
            }
        });
    }
}
