/*
 * Sends a scanned secret and type to the server through ApiClient.getQrCode and turns the reply
 * into one ScanView call. submitScan is submitScanWithExtra with an empty extra; the extra travels
 * with the request and is handed back unchanged to showScanResult. Both callbacks leave the view
 * alone once isViewDetached reports it detached.
 */
package app.scan2;

import android.content.Context;

import app.api.ApiClient;

import app.callback.HttpCallback;

import com.evriro.juzhenmeiti.network.bean.HomeScanBean;

import okhttp3.Call;

import com.evriro.juzhenmeiti.utils.JsonUtils;

public class HomeScanPresenter extends BaseScanPresenter {

    public HomeScanPresenter() {
    }

    public HomeScanPresenter(Context context, ScanView view) {
        super(context, view);
    }

    /**
     * Only errcode 0 with non-null data whose state is 0 reaches showScanResult; a nonzero state
     * shows the data's own errmsg, null data shows a fixed error, and a nonzero errcode shows the
     * top-level errmsg.
     */
    private void handleScanResult(String response, final String extra) {
        HomeScanBean bean = JsonUtils.fromJson(response, HomeScanBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();

        if (errcode == 0) {
            HomeScanBean.HomeScanData data = bean.getData();
            if (data != null) {
                if (data.getState() == 0) {
                    view.showScanResult(data, extra);
                } else {
                    view.showError(data.getErrmsg());
                }
            } else {
                view.showError("数据返回异常");
            }
        } else {
            view.showError(errmsg);
        }
    }

    public void submitScan(String secret, String type) {
        submitScanWithExtra(secret, type, "");
    }

    public void submitScanWithExtra(String secret, String type, final String extra) {
        ApiClient.getInstance().getQrCode(secret, type, extra, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // Concatenating with an empty string shows the text null when the exception
                    // has no message.
                    view.showError("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    // Any exception from parsing or dispatch, including one thrown by the view
                    // itself, ends in the fixed error message.
                    try {
                        handleScanResult(response, extra);
                    } catch (Exception e) {
                        view.showError("数据返回异常");
                    }
                }
            }
        });
    }
}
