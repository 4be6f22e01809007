/*
 * Uploads an image file and submits a registration status through ApiClient, reporting back to an
 * UploadView. Each callback hides loading on error or response unless the view is detached. Upload
 * replies are parsed as UploadImgBean and their data is passed on; submit replies are parsed as
 * CommonBean and end in onSubmitSuccess. A non-zero errcode or a network error goes to
 * showMessage.
 */
package upload2;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.io.File;

import app.api.ApiClient;

import app.callback.HttpCallback;

import okhttp3.Call;

public final class UploadPresenter extends UploadBasePresenter {
    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
    }

    public final void upload(File file, String key) {
        ApiClient.getInstance().uploadImage(file, key, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestCode) {
                if (!isViewDetached()) {
                    mView.hideLoading();
                    // A null exception or null message becomes the text "null".
                    mView.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int requestCode) {
                if (!isViewDetached()) {
                    try {
                        mView.hideLoading();
                        // An exception from hideLoading, from parsing or from the view is caught
                        // here and nothing is shown. A null parse result, which makes
                        // onUploadResult throw, therefore leaves loading hidden and no message.
                        onUploadResult(json);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public final void submit(String regStatus) {
        ApiClient.getInstance().putRegAuth(regStatus, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestCode) {
                if (!isViewDetached()) {
                    mView.hideLoading();
                    mView.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int requestCode) {
                if (!isViewDetached()) {
                    try {
                        mView.hideLoading();
                        // As in upload, a failure while parsing or inside the view is caught after
                        // loading is hidden, and no message appears.
                        onCommonResult(json);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * A null parse result throws at getErrcode, and that exception ends in the caller's catch.
     * Only errcode 0 passes the nested data to the view.
     */
    private final void onUploadResult(String result) {
        UploadImgBean upload = JsonUtils.fromJson(result, UploadImgBean.class);
        int errcode = upload.getErrcode();
        String errmsg = upload.getErrmsg();
        if (errcode == 0) {
            mView.showUploadResult(upload.getData());
        } else {
            mView.showMessage(errmsg);
        }
    }

    /**
     * component1 is read as the error code and component2 as the message. errcode 0 counts as a
     * successful submit, and anything else shows the message.
     */
    private final void onCommonResult(String result) {
        CommonBean common = JsonUtils.fromJson(result, CommonBean.class);
        int errcode = common.component1();
        String errmsg = common.component2();
        if (errcode == 0) {
            mView.onSubmitSuccess();
        } else {
            mView.showMessage(errmsg);
        }
    }
}
