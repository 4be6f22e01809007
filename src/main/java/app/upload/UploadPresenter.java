/*
 * Sends profile updates and image uploads through ApiClient and reports results to the UploadView.
 * Each callback first checks isDetached, closes the loading indicator, then hands the body to a
 * parser that maps errcode 0 to a view success call and any other code to a toast with errmsg.
 * Parse exceptions fall back to a generic error toast.
 */
package app.upload;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.io.File;

public final class UploadPresenter extends UploadBasePresenter {

    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
    }

    /**
     * Any exception here, such as unparsable JSON, propagates to the caller's catch, which shows
     * the generic toast.
     */
    private void parseUploadResult(String response) {
        UploadImgBean uploadImgBean = JsonUtils.fromJson(response, UploadImgBean.class);
        int errcode=uploadImgBean.getErrcode();
        String errmsg=uploadImgBean.getErrmsg();
        // Only errcode 0 counts as success; the returned data is passed on as is.
        if(errcode == 0)
        {
            UploadImgBean.UploadImgData data =  uploadImgBean.getData();
            view.onUploadSuccess(data);
        }
        else
        {
            view.showToast(errmsg);
        }
    }

    private void parseCommonResult(String response) {
        CommonBean commonBean = JsonUtils.fromJson(response, CommonBean.class);
        int errcode=commonBean.getErrcode();
        String errmsg=commonBean.getErrmsg();
        if(errcode == 0)
        {
            view.onSuccess();
        }
        else
        {
            view.showToast(errmsg);
        }
    }

    /**
     * Callbacks touch the view only while not detached. Loading is dismissed before parsing, so it
     * closes even when parsing fails.
     */
    public final void postRequest(String id,String params) {
        ApiClient.getInstance().updateUserMaterial(id, params,new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                if (!isDetached()) {
                    view.dismissLoading();
                    // The toast shows the exception's message.
                    view.showToast((e != null ? e.getMessage() : null) + "");

                }
            }

            @Override
            public void onResponse(String response, int requestId) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseCommonResult(response);
                    } catch (Exception e) {
                        view.showToast("数据异常");
                    }

                }
            }
        });
    }

    /**
     * Same flow as postRequest, but the file is uploaded and on success the view gets the returned
     * image data.
     */
    public final void uploadFile(String type,File file) {
        ApiClient.getInstance().uploadImage(file, type,new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");

                }
            }

            @Override
            public void onResponse(String response, int requestId) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseUploadResult(response);
                    } catch (Exception e) {
                        view.dismissLoading();
                        view.showToast("数据异常");
                    }

                }
            }
        });
    }
}
