/*
 * uploadImage sends one file with its type tag through ApiClient.uploadImage and reports to the
 * view. The loading indicator is dismissed first; then errcode 0 passes the uploaded image's data
 * to onUploadImgSuccess, and anything else becomes a toast. Callbacks that arrive after the view
 * detaches are dropped.
 */
package shortname;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import java.io.File;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

/**
 * Uploads the company's trademark images for the short-name screen.
 */
public final class CompanyShortNamePresenter extends BasePresenter<CompanyShortNameView> {

    public CompanyShortNamePresenter(Context context, CompanyShortNameView view) {
        super(context, view);
    }

    /**
     * type is passed to the server unchanged; its values come from the calling screen.
     */
    public void uploadImage(File file, String type) {
        ApiClient.getInstance().uploadImage(file, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // Concatenating with an empty string turns a null exception or message into the
                // toast "null".
                view.showToast((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String json, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                UploadImgBean bean = JsonUtils.fromJson(json, UploadImgBean.class);
                if (bean != null && bean.getErrcode() == 0) {
                    view.onUploadImgSuccess(bean.getData());
                } else {
                    // A null bean shows a fixed failure text, otherwise the server's errmsg.
                    view.showToast(bean != null ? bean.getErrmsg() : "上传失败");
                }
            }
        });
    }
}
