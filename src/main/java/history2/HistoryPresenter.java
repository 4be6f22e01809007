/*
 * Loads one page of list data through either ApiClient.getFavs or ApiClient.getHistory and hands
 * the parsed HistoryBean to the HistoryView. Both fetch methods share parseHistory, which shows
 * the whole bean when the error code is 0 and the server's message otherwise. Callbacks act only
 * while isViewDetached() is false. The two methods differ only in the endpoint they call and in
 * how a parse failure is reported: fetchHistoryPage shows a fixed error, while fetchHistory shows
 * nothing.
 */
package history2;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import okhttp3.Call;

import app.callback.HttpCallback;

public class HistoryPresenter extends HistoryPresenterBase {
    public HistoryPresenter(Context context, HistoryView view) {
        super(context, view);
    }

    private void parseHistory(String json) {
        HistoryBean result = JsonUtils.fromJson(json, HistoryBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) {
            view.showHistory(result);
        } else {
            // The server's errmsg goes to showError unchanged.
            view.showError(errmsg);
        }

    }

    public void fetchHistory(int requestPage, String state, String type) {
        ApiClient.getInstance().getFavs(requestPage, state, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // Appending an empty string turns a null message into the text "null".
                    view.showError(e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        // dismissLoading runs only after parsing succeeds, so if parseHistory
                        // throws, the loading state is not dismissed here.
                        HistoryPresenter.this.parseHistory(response);
                        view.dismissLoading();
                    } catch (Exception e) {

                    }
                }

            }
        });
    }

    public void fetchHistoryPage(int requestPage, String state, String type) {
        ApiClient.getInstance().getHistory(requestPage, state, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.showError(e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        HistoryPresenter.this.parseHistory(response);
                        view.dismissLoading();
                    } catch (Exception e) {
                        // A parse failure shows a fixed data-error message, and loading stays
                        // undismissed because the exception skipped dismissLoading.
                        view.showError("数据异常");
                    }
                }

            }
        });
    }
}
