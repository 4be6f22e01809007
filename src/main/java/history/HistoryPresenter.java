/*
 * Sends history requests through ApiClient and routes each reply to the view held by the base
 * presenter. fetchHistory, deleteHistory and clearHistory each register an HttpCallback, and every
 * callback first checks isDetached and does nothing once detached. Replies are parsed with
 * JsonUtils into CommonBean or HistoryBean, and errcode 0 selects the success path. Exceptions
 * thrown while handling a reply are caught and dropped.
 */
package history;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.api.ApiClient;

import app.callback.HttpCallback;

public final class HistoryPresenter extends BaseHistoryPresenter {

    public HistoryPresenter(Context context, HistoryView view) {
        super(context, view);
    }

    /**
     * Shows errmsg as a toast whether or not the delete worked; onDeleteSuccess comes first, and
     * only for errcode 0.
     */
    private final void handleCommonResponse(String response, final JSONArray deleteArray) {
        CommonBean commonBean = JsonUtils.parse(response, CommonBean.class);
        String errmsg = commonBean.getErrmsg();
        if (commonBean.getErrcode() == 0) {
            this.view.onDeleteSuccess(deleteArray);
        }
        this.view.showToast(errmsg);
    }

    /**
     * Errcode 0 hands the whole bean to showHistory; any other code shows only errmsg, so the list
     * is left unchanged.
     */
    private final void handleHistoryResponse(String response) {
        HistoryBean historyBean = JsonUtils.parse(response, HistoryBean.class);
        int errcode = historyBean.getErrcode();
        String errmsg = historyBean.getErrmsg();
        if (errcode == 0) {
            this.view.showHistory(historyBean);
        } else {
            this.view.showToast(errmsg);
        }
    }

    /**
     * The given deleteArray is handed on unchanged to onDeleteSuccess when the server reports
     * success.
     */
    public final void deleteHistory(String cid, final JSONArray deleteArray) {
        ApiClient.getInstance().deleteHistory(cid, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                if (HistoryPresenter.this.isDetached()) {
                    return;
                }
                HistoryPresenter.getView(HistoryPresenter.this).hideLoading();
                // Appending "" turns a null exception or a null message into the text "null".
                HistoryPresenter.getView(HistoryPresenter.this).showToast((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String content, int statusCode) {

                if (HistoryPresenter.this.isDetached()) {
                    return;
                }
                try {
                    // Loading is hidden before parsing, so a reply that fails to parse still
                    // clears the indicator.
                    HistoryPresenter.getView(HistoryPresenter.this).hideLoading();
                    HistoryPresenter.onCommonResult(HistoryPresenter.this, content, deleteArray);
                } catch (Exception unused) {
                }
            }
        });
    }

    public final void clearHistory() {
        // Success passes an empty array to onDeleteSuccess.
        ApiClient.getInstance().deleteAllHistory(new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                if (!HistoryPresenter.this.isDetached()) {
                    HistoryPresenter.getView(HistoryPresenter.this).hideLoading();
                    HistoryPresenter.getView(HistoryPresenter.this).showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String content, int statusCode) {

                if (HistoryPresenter.this.isDetached()) {
                    return;
                }
                try {
                    // Here the result is handled before hideLoading, so an exception while parsing
                    // skips hiding the indicator.
                    HistoryPresenter.onCommonResult(HistoryPresenter.this, content, new JSONArray());
                    HistoryPresenter.getView(HistoryPresenter.this).hideLoading();
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * 获取历史列表
     * @param pageNo
     * @param cid
     * @param userId
     */
    public final void fetchHistory(int pageNo, String cid, String userId) {
        ApiClient.getInstance().getHistory(pageNo, cid, userId, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                if (!HistoryPresenter.this.isDetached()) {
                    // On error this shows the network error instead of hiding loading, unlike the
                    // other requests.
                    HistoryPresenter.getView(HistoryPresenter.this).showNetworkError();
                    HistoryPresenter.getView(HistoryPresenter.this).showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String content, int statusCode) {

                if (HistoryPresenter.this.isDetached()) {
                    return;
                }
                try {
                    // Loading is hidden before the reply is parsed, the same order as in
                    // deleteHistory.
                    HistoryPresenter.getView(HistoryPresenter.this).hideLoading();
                    HistoryPresenter.onHistoryResult(HistoryPresenter.this, content);
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Returns the base presenter's view. Callers check isDetached first, since the view may no
     * longer be attached.
     */
    public static final HistoryView getView(HistoryPresenter presenter) {
        return presenter.view;
    }

    /**
     * The anonymous callbacks reach the private handlers through these static helpers, passing the
     * presenter explicitly.
     */
    public static final void onCommonResult(HistoryPresenter presenter, String response, JSONArray deleteArray) {
        presenter.handleCommonResponse(response, deleteArray);
    }

    public static final void onHistoryResult(HistoryPresenter presenter, String response) {
        presenter.handleHistoryResponse(response);
    }
}
