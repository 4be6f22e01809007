/*
 * Sends an edited place price through changePlacePrice and reports the result to a SubmitView. On
 * a response it hides the loading indicator, then calls onSaveSuccess when errcode is 0 or shows
 * the server's errmsg as a toast otherwise.
 */
package app.presenter.submit;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

public final class SubmitPresenter extends BaseSubmitPresenter {
    public SubmitPresenter(Context context, SubmitView submitView) {
        super(context, submitView);
    }

    /**
     * Throws if parsing fails; the catch in submit turns that into a fixed data-error toast.
     */
    private final void handleResponse(String responseText) {
        CommonBean response = JsonUtils.fromJson(responseText, CommonBean.class);
        int errcode = response.getErrcode();
        String errmsg = response.getErrmsg();
        if (errcode == 0) {
            this.view.onSaveSuccess();
        } else {
            this.view.showToast(errmsg);
        }
    }

    public final void submit(String params, String placeId) {
        ApiClient.getInstance().changePlacePrice(params, placeId, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!SubmitPresenter.this.isViewDetached()) {
                    SubmitPresenter.this.view.dismissLoading();
                    // A null exception produces the text "null", because null joined with an empty
                    // string gives that.
                    SubmitPresenter.this.view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (!SubmitPresenter.this.isViewDetached()) {
                        SubmitPresenter.this.view.dismissLoading();
                        SubmitPresenter.this.handleResponse(response);
                    }
                } catch (Exception e) {
                    SubmitPresenter.this.view.showToast("数据异常");
                }
            }
        });
    }
}
