/*
 * Drives the account-cancellation screen: requestCancelData fetches cancellation details, and
 * cancelAccount submits the cancellation with params, raw bytes and a file map. Both go through
 * the ApiClient singleton. Each callback returns early when isDetached() is true. Otherwise it
 * hides the loading indicator and hands the JSON body to a parser. The parsers read errcode: zero
 * shows the data or reports onCancelSuccess, and any other code shows the server's errmsg as a
 * toast.
 */
package app.cancel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.CancelBean;
import com.evriro.juzhenmeiti.network.bean.CancelData;
import com.evriro.juzhenmeiti.network.bean.CommonBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import java.util.HashMap;

import app.api.ApiClient;

import app.callback.HttpCallback;

public class CancelPresenter extends CancelBasePresenter {

    public CancelPresenter() {
    }

    public CancelPresenter(Context context, CancelView view) {
        super(context, view);
    }

    /**
     * 注销数据返回
     *
     * @param json 注销数据
     */
    private void handleCancelResponse(String json) {
        CancelBean bean = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(json, CancelBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();

        if (errcode == 0) {
            CancelData data = bean.getData();
            // An errcode of 0 with no data payload is still treated as a failure and shown as a
            // generic toast.
            if (data != null) {
                view.showCancelData(data);
            } else {
                view.showToast("数据异常");
            }
        } else {
            view.showToast(errmsg);
        }
    }

    public void requestCancelData() {
        ApiClient.getInstance().checkCancelUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returning here avoids calling a view that is gone; dismissLoading is skipped as
                // well in that case.
                if (isDetached()) {
                    return;
                }
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null to showToast.
                view.showToast("" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                // Any exception from parsing or from the view is swallowed, so a malformed body
                // leaves the loading indicator dismissed and shows no message.
                try {
                    if (isDetached()) {
                        return;
                    }
                    // Dismissed before parsing, so the indicator closes even if parsing then
                    // throws.
                    view.dismissLoading();
                    handleCancelResponse(response);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Passes params, bytes and files unchanged to ApiClient.cancelUser; the reply is read as a
     * CommonBean that carries only an error code and message.
     */
    public void cancelAccount(JSONObject params, byte[] bytes, HashMap<String, String> files) {
        ApiClient.getInstance().cancelUser(params, bytes, files, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isDetached()) {
                    return;
                }
                view.showToast("" + e.getMessage());
                view.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (isDetached()) {
                        return;
                    }
                    view.dismissLoading();
                    handleCommonResponse(response);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Only errcode 0 triggers onCancelSuccess; there is no payload to check.
     */
    private void handleCommonResponse(String json) {
        CommonBean bean = JsonUtils.fromJson(json, CommonBean.class);

        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();

        if (errcode == 0) {
            view.onCancelSuccess();
        } else {
            view.showToast(errmsg);
        }
    }
}
