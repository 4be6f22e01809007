/*
 * Submits place link parameters together with a token through ApiClient. On success it hands the
 * same parameter string back to the SubmitView.
 */
package app.submit;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class SubmitPresenter extends BaseSubmitPresenter {

    /**
     * errcode 0 passes submitParams back to showSuccess, and other codes toast the server message.
     * A null bean throws here, and the caller turns that into a fixed toast.
     */
    private void handleResponse(String rspBody, String submitParams) {
        CommonBean bean = JsonUtils.fromJson(rspBody, CommonBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            view.showSuccess(submitParams);
        } else {
            view.showToast(errmsg);
        }
    }

    public final void submit(String token, final String submitParams) {
        // Only the parameters are null-checked; the token goes to updatePlaceLink unchecked.
        Intrinsics.checkNotNullParameter(submitParams, "params");
        ApiClient.getInstance().updatePlaceLink(token, submitParams, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Detached views are skipped. Otherwise loading is cleared and the exception
                // message, or the text null, is toasted.
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        handleResponse(response, submitParams);
                    } catch (Exception e) {
                        view.showToast("数据异常");
                    }
                }
            }
        });
    }
}
