/*
 * Submits an operate action for a content id through ApiClient.putPlaces and reports the result to
 * the attached OperateView. Both callbacks do nothing once the view is detached. Otherwise they
 * hide loading, then either show the transport error or parse the reply.
 */
package action2;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import okhttp3.Call;

import app.callback.HttpCallback;

public class OperatePresenter extends ActionBasePresenter  {

    /**
     * Decodes the body as CommonBean: errcode 0 reports success with an empty shareType, and any
     * other code shows errmsg.
     */
    private void handleResponse(String bodyResponse , String contentId , String operate) {

        CommonBean commonBean= JsonUtils.fromJson(bodyResponse, CommonBean.class);
        int errcode = commonBean.getErrcode();
        String errmsg =commonBean.getErrmsg();
        if (errcode == 0) {
            view.onOperateResult("",contentId,operate);
        } else {
            view.showMessage(errmsg);
        }

    }


    public void submit(String contentId,String operate) {
        ApiClient.getInstance().putPlaces(contentId, operate, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int code) {
                if (!OperatePresenter.this.isViewDetached()) {
                    OperatePresenter.this.view.hideLoading();
                    OperatePresenter.this.view.showMessage("" + exception.getMessage());
                }
            }

            @Override
            public void onResponse(String source, int statusCode) {
                // Exceptions from parsing or from the view are caught here, and nothing further is
                // shown.
                try {
                    if (!OperatePresenter.this.isViewDetached()) {
                        OperatePresenter.this.view.hideLoading();
                        handleResponse(source,contentId,operate);
                    }
                } catch (Exception exception) {
                }

            }
        });
    }
}
