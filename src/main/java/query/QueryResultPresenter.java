/*
 * Sends a recharge-order query body to ApiClient.postWalletChangeCash and maps the answer onto
 * QueryResultView callbacks. Both public methods share one private query, and the flag they pass
 * decides what an unpaid answer means: after the short first query it asks for a retry, and after
 * the full-data query it is reported as an error.
 */
package query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Queries the state of a cached recharge order at the wallet (POST wallet/chcash). The answer's
 * data.state is 0 while unpaid, 1 when paid, 2 when the order is closed.
 */
public final class QueryResultPresenter extends BasePresenter<QueryResultView> {

    /**
     * Built with no context or view; every use of view below is guarded by isViewDetached.
     */
    public QueryResultPresenter() {
    }

    /** First query, with out_trade_no, payid and type only. */
    public final void queryRecharge(String body) {
        query(body, false);
    }

    /** Second query, with the whole (sorted) recharge data of the order. */
    public final void queryRechargeWithJson(String body) {
        query(body, true);
    }

    private void query(String body, final boolean withJson) {
        if (!isViewDetached()) {
            // onQueryStarted fires before the request is sent, and only when a view is attached.
            view.onQueryStarted();
        }
        ApiClient.getInstance().postWalletChangeCash(body, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.onQueryError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("errcode") != 0) {
                        view.onQueryFailed();
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    // A missing data object counts as state 0, the same as unpaid.
                    int state = data == null ? 0 : data.getIntValue("state");
                    if (state == 1) {
                        view.onQueryFinished();
                    } else if (state == 2) {
                        view.onQueryFailed();
                    } else if (withJson) {
                        view.onQueryError();
                    } else {
                        view.onQueryRetry();
                    }
                } catch (Exception e) {
                    // Answers that are not JSON also land here.
                    view.onQueryError();
                }
            }
        });
    }
}
