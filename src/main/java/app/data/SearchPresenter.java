/*
 * Sends a GET-style package-list request for any url and parameter map through the shared
 * ApiClient and relays the outcome to the attached SearchView. The raw result text goes on success
 * and the exception message on failure. Both callbacks return without touching the view once the
 * presenter is detached.
 */
package app.data;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

import java.util.HashMap;

public class SearchPresenter extends BaseDataPresenter {

    public SearchPresenter(Context context, SearchView view) {
        super(context, view);
    }

    public void requestData(String url, HashMap<String, String> params) {
        ApiClient.getInstance().getPkgList(url, params, new HttpCallback() {

            @Override
            public void onSuccess(String result, int code) {
                if (!isDetached()) {
                    try {
                        view.showData(result);
                        // If showData throws, hideLoading is skipped and the catch shows a fixed
                        // message instead.
                        view.hideLoading();
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (!isDetached()) {
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
