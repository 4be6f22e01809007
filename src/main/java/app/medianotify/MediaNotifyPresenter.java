/*
 * Sends the media-notify requests through ApiClient and passes the results to the MediaNotifyView.
 * createNotify and uploadImage check isViewDetached in every callback before touching the view.
 * They then parse the JSON with JsonUtils in handleCreateResult or handleUploadResult.
 * submitNotify sends postPlaceRef and does nothing with its outcome.
 */
package app.medianotify;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CreateMediaNotifyBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import java.io.File;

public class MediaNotifyPresenter extends BaseMediaNotifyPresenter {

    public MediaNotifyPresenter() {
        super();
    }

    public MediaNotifyPresenter(Context context, MediaNotifyView view) {
        super(context, view);
    }

    /**
     * Errcode 0 shows the created data; anything else shows the server message.
     */
    private void handleCreateResult(String response) {
        // A parse failure or a null bean throws out of this method, and createNotify's catch
        // swallows it.
        CreateMediaNotifyBean createMediaNotifyBean = JsonUtils.fromJson(response, CreateMediaNotifyBean.class);
        int errcode = createMediaNotifyBean.getErrcode();
        String errmsg = createMediaNotifyBean.getErrmsg();
        // Only errcode 0 counts as success; any other value shows errmsg, which may be null.
        if (errcode == 0) {
            view.showCreateResult(createMediaNotifyBean.getData());
        } else {
            view.showMessage(errmsg);
        }
    }

    /**
     * localCode is echoed back on success and failure so the view can match results to the pending
     * upload.
     */
    private void handleUploadResult(String response, int localCode) {
        UploadImgBean uploadImgBean = JsonUtils.fromJson(response, UploadImgBean.class);
        int errcode = uploadImgBean.getErrcode();
        String errmsg = uploadImgBean.getErrmsg();
        if (errcode == 0) {
            UploadImgBean.UploadImgData data = uploadImgBean.getData();
            // data is passed on as parsed, so errcode 0 with a null data still reaches
            // showUploadResult.
            view.showUploadResult(data,localCode);
        } else {
            view.showUploadError(errmsg,localCode);
        }
    }


    /**
     * Both callbacks call hideLoading, which ends a loading state the caller is expected to have
     * started.
     */
    public void createNotify(String params1, String params2) {
        ApiClient.getInstance().savePlaceNotify(params1, params2, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Once the view is detached, the error is dropped and nothing is shown.
                if (!isViewDetached()) {
                    view.hideLoading();
                    // Prefixing an empty string renders a null message as "null"; a null exception
                    // throws.
                    view.showMessage("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Any exception, including from the view, is swallowed, so no error is shown for
                // bad data.
                try {
                    if (!isViewDetached()) {
                        view.hideLoading();
                        handleCreateResult(response);
                    }
                } catch (Exception e) {}

            }
        });
    }


    /**
     * Both callbacks are empty, so the result and failures are discarded.
     */
    public void submitNotify(String params1, String params2){
        ApiClient.getInstance().postPlaceRef(params1, params2, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Upload errors never hide loading; only the localCode-tagged error is reported.
     */
    public void uploadImage(File file, String addr, int localCode) {
        ApiClient.getInstance().uploadImage(file, addr, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.showUploadError("" + e.getMessage(), localCode);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Unlike onError, a parse failure here is caught and still reported to the view.
                if (!isViewDetached()) {
                    try {
                        handleUploadResult(response, localCode);
                    } catch (Exception e) {
                        // Any parse failure is reported as a fixed upload-failed message with the
                        // same localCode.
                        view.showUploadError("上传失败", localCode);
                    }
                }
            }
        });
    }

}
