/*
 * Loads wallet bill data for a BillView: two request methods post the same params string to
 * different wallet endpoints and share one response path. Each callback first checks that the view
 * is still attached and hides loading. parseBillResult then reads the JSON and hands the list plus
 * the income and expense totals to showBills, or passes the server's message to showError.
 */
package app.bill;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.BillBean;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

public final class BillPresenter extends BaseBillPresenter {

    public BillPresenter() {
    }

    public BillPresenter(Context context, BillView view) {
        super(context, view);
    }

    /**
     * 查询账单记录。
     */
    public final void loadBills(String params) {
        // Posts to the wallet log endpoint; the callback runs later, so the view may have detached
        // in the meantime.
        ApiClient.getInstance().postWalletLogs(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // The empty-string concatenation turns a null exception or a null message into
                    // the text "null".
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        // Any exception thrown while parsing, such as from malformed JSON, ends up
                        // as the generic data error text instead of reaching the caller.
                        parseBillResult(response);
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadBills, but against the income endpoint; results go through the same parser
     * and reach showBills.
     */
    public final void loadBillSummary(String params) {
        ApiClient.getInstance().postWalletIncome(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        parseBillResult(response);
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }

    private void parseBillResult(String billListResult) {
        BillBean billBean = JsonUtils.fromJson(billListResult, BillBean.class);
        int errorCode = billBean.getErrcode();
        String message = billBean.getErrmsg();
        if (errorCode == 0) {
            view.showBills(billBean.getData(), billBean.getIn(), billBean.getOut());
        } else {
            view.showError(message);
        }
    }
}
