/*
 * Sends recharge-order and pay-password queries to ApiClient.postWalletChangeCash and turns each
 * answer into one RechargeView step. All three public methods share query, which reduces any
 * answer to a single state, and next, which picks the callback from the query kind and that state.
 * The view then decides whether to poll again.
 */
package recharge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Polls the state of a recharge order at the wallet (POST wallet/chcash) for the result page. The
 * answer's data.state is 1 once paid; anything else, or a failed request, keeps polling.
 */
public final class RechargePresenter extends BasePresenter<RechargeView> {

    /**
     * UNPAID is the fallback state. RECHARGE, SORTED and IN_PAY name query kinds; they are
     * compared only against kind, never against a server state.
     */
    private static final int UNPAID = 0;
    private static final int RECHARGE = 1;
    private static final int SORTED = 2;
    private static final int IN_PAY = 3;

    public RechargePresenter() {
    }

    /** type "in" with out_trade_no and payid. */
    public final void queryRecharge(String body) {
        query(body, RECHARGE);
    }

    /** The whole recharge data of the order, sorted. */
    public final void queryRechargeSorted(String body) {
        query(body, SORTED);
    }

    /** type "inpay": may the pay password be set from this order. */
    public final void queryInPay(String body) {
        query(body, IN_PAY);
    }

    private void query(String body, final int kind) {
        ApiClient.getInstance().postWalletChangeCash(body, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // A failed request is treated like an unpaid answer, so polling goes on.
                    next(kind, UNPAID);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                // Starts unpaid; a non-zero errcode, missing data or a parse error all leave it at
                // 0.
                int state = UNPAID;
                try {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = json.getJSONObject("data");
                    if (json.getIntValue("errcode") == 0 && data != null) {
                        state = data.getIntValue("state");
                    }
                } catch (Exception ignored) {
                }
                next(kind, state);
            }
        });
    }

    /**
     * Runs only after the callers' detach checks, so it uses view directly.
     */
    private void next(int kind, int state) {
        // The kind is checked first, so an in-pay query never reports onRechargeSuccess: IN_PAY
        // with state 1 gives markPasswordSet.
        if (kind == IN_PAY) {
            if (state == 1) {
                view.markPasswordSet();
            } else {
                view.onStatusPolling();
            }
        } else if (state == 1) {
            view.onRechargeSuccess();
        } else if (kind == RECHARGE) {
            view.onResumeQuery();
        } else {
            view.onRetryPolling();
        }
    }
}
