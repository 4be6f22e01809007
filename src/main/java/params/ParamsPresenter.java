/*
 * Sends two kinds of request through ApiClient and passes the raw JSON reply straight to a
 * ParamsView without parsing it. requestParams posts the params and type strings, and requestPage
 * fetches by id and page number. Both callbacks do nothing once the view is detached, and both
 * turn any exception from the view into a fixed error message.
 */
package params;

import android.content.Context;

import app.callback.HttpCallback;

import okhttp3.Call;

import app.api.ApiClient;

public final class ParamsPresenter extends ParamsBasePresenter {
    public ParamsPresenter(Context context, ParamsView view) {
        super(context, view);
    }

    public final void requestParams(String params, String type) {
        ApiClient.getInstance().postPlaceRefAds(params, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestCode) {
                if (!isViewDetached()) {
                    // On failure only showError is called; loading is hidden only on the response
                    // path. A null exception or null message becomes the text "null".
                    mView.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int requestCode) {
                if (!isViewDetached()) {
                    try {
                        // hideLoading runs before showData, so the indicator is already cleared if
                        // showData throws and the catch below takes over.
                        mView.hideLoading();
                        mView.showData(json);
                    } catch (Exception e) {
                        mView.showError("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Same callback handling as requestParams; only the endpoint and its arguments differ.
     */
    public final void requestPage(String id, int pageId) {
        ApiClient.getInstance().getPlaceAds(id, pageId, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestCode) {
                if (!isViewDetached()) {
                    mView.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int requestCode) {
                if (!isViewDetached()) {
                    try {
                        mView.hideLoading();
                        mView.showData(json);
                    } catch (Exception e) {
                        mView.showError("数据异常");
                    }
                }
            }
        });
    }
}
