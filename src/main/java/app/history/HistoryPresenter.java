/*
 * Presenter for a favourites history list: fetchFavs loads a page by offset, while clearFavs and
 * deleteFavs remove entries through ApiClient. Each HttpCallback acts on HistoryView only while
 * isDetached() is false. JsonUtils parses each response, with errcode 0 meaning success. Both
 * delete paths share parseCommonResult, which hands the ids array it is given back to
 * onDeleteSuccess and then toasts the server message.
 */
package app.history;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class HistoryPresenter extends
        BaseHistoryPresenter {
    /**
     * Context and view are passed straight through BaseHistoryPresenter to BasePresenter.
     */
    public HistoryPresenter(Context context,HistoryView view) {
        super(context,view);
    }

    public final void clearFavs() {
        ApiClient.getInstance().deleteAllFavs(new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    // Because of the null check on e, a null exception still yields the text
                    // "null" instead of a NullPointerException.
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        // An empty array is passed, so on success onDeleteSuccess receives no ids.
                        parseCommonResult(response, new JSONArray());
                    } catch (Exception e) {
                        // A throw during parsing shows a fixed data-error toast instead of the
                        // server message.
                        view.showToast("数据异常");
                    }
                }
            }
        });
    }

    /**
     * params goes to the server, while items is held by the callback only so it can be returned to
     * the view.
     */
    public final void deleteFavs(String params, JSONArray items) {
        ApiClient.getInstance().deleteFavs(params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        // The caller's items are handed back unchanged to onDeleteSuccess once
                        // errcode is 0.
                        parseCommonResult(response, items);
                    } catch (Exception e) {
                        view.showToast("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Requests one page starting at offset, passing empty strings for the remaining two arguments
     * of getFavs.
     */
    public final void fetchFavs(int offset) {
        ApiClient.getInstance().getFavs(offset, "", "", new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int i) {
                if (!isDetached()) {
                    // Failure triggers showNetworkError rather than dismissLoading.
                    view.showNetworkError();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseHistory(response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * On errcode 0 the whole HistoryBean, not just its data, goes to showHistory; otherwise errmsg
     * is toasted.
     */
    private final void parseHistory(String response) {
        HistoryBean result = JsonUtils.fromJson(response,
                HistoryBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) { // success
            view.showHistory(result);
        } else {
            view.showToast(errmsg);
        }
    }

    /**
     * On errcode 0, onDeleteSuccess receives deletedIds before the toast; the errmsg toast then
     * shows on success and failure alike.
     */
    private final void parseCommonResult(String response, JSONArray deletedIds) {
        CommonBean result = JsonUtils
                .fromJson(response, CommonBean.class);
        String errmsg = result.getErrmsg();
        int errcode = result.getErrcode();
        if (errcode == 0) {
            view.onDeleteSuccess(deletedIds);
        }
        view.showToast(errmsg);
    }
}
