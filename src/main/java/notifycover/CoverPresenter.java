/*
 * Uploads one image file with a caller-chosen type through ApiClient.uploadImage and gives the
 * uploaded image data to CoverView. After the detach check, both callbacks dismiss loading.
 * Failures are shown only as toasts, so the view is told about success alone.
 */
package notifycover;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import java.io.File;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

/**
 * Uploads the cover image of a notice for the notice cover screen.
 */
public final class CoverPresenter extends BasePresenter<CoverView> {

    public CoverPresenter(Context context, CoverView view) {
        super(context, view);
    }

    /**
     * type is forwarded unchanged to the upload request.
     */
    public void uploadImage(File file, String type) {
        ApiClient.getInstance().uploadImage(file, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String json, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // This parse has no try block; a null bean is handled by the checks below instead.
                UploadImgBean bean = JsonUtils.fromJson(json, UploadImgBean.class);
                if (bean != null && bean.getErrcode() == 0) {
                    view.onUploadResult(bean.getData());
                } else {
                    // With no bean, the fixed fallback toast is shown; otherwise the server's
                    // message is.
                    view.showToast(bean != null ? bean.getErrmsg() : "上传失败");
                }
            }
        });
    }
}
