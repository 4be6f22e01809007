/*
 * Sends a signed transaction with its public key through ApiClient.putWalletSecretSigned and
 * reports the result to an UploadView. Both callbacks skip the view once it is detached; otherwise
 * loading is hidden first. A failure then shows the exception message, and a reply goes to
 * parseResult, which calls showUploadSuccess for error code 0 and showError with the server's
 * message otherwise.
 */
package upload4;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.CommonBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import app.callback.HttpCallback;

import okhttp3.Call;

/**
 * 上传相关Presenter
 */
public class UploadPresenter extends UploadBasePresenter {

    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
    }

    /**
     * 上传数据
     */
    public void upload(
            final JSONObject transaction, final byte[] publicKey) {
        ApiClient
                .getInstance()
                .putWalletSecretSigned(transaction, publicKey,
                        new HttpCallback() {
                    @Override
                        public void onFailure(Call httpCall,
                                Exception e, int i) {
                        // When the view is attached, loading is hidden before the error is shown,
                        // and a null message becomes the text "null" through string concatenation.
                        if (!UploadPresenter.this.isViewDetached()) {
                            (UploadPresenter.this.view)
                                    .hideLoading();
                            (UploadPresenter.this.view).showError(""
                                    + e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String result, int i) {
                        if (!UploadPresenter.this.isViewDetached()) {
                            try {
                                (UploadPresenter.this.view)
                                        .hideLoading();
                                UploadPresenter.this.parseResult(result);
                            } catch (Exception localException) {}
                        }
                    }
                });
    }

    /**
     * 接收上传应答数据
     */
    private void parseResult(String result) {

        CommonBean commonBean = JsonUtils.fromJson(result, CommonBean.class);

        int errcode = commonBean.getErrcode();
        String errmsg = commonBean.getErrmsg();

        // Only errcode 0 counts as success; any other code, negative ones included, sends errmsg
        // to showError, which UploadView by default shows as a toast.
        if (errcode == 0) {
            view.showUploadSuccess();
        } else {
            view.showError(errmsg);
        }
    }

}
