/*
 * Sends profile requests through ApiClient and routes each JSON reply to a handler that updates
 * the UploadView. Each public method pairs one endpoint with one handler: submitCommon uses
 * putRegEpAuth with handleCommonResult, requestCipher uses updateUserInfos with
 * handleStatusResult, fetchWithHeaders uses getUserInfos with handleCipherResult, and uploadImage
 * uses the image upload with handleUploadResult. Callbacks do nothing once the view is detached,
 * and otherwise dismiss loading before parsing.
 */
package app.profile;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.network.bean.BaseCipherBean;
import com.evriro.juzhenmeiti.network.bean.BaseCipherData;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.io.File;
import java.util.HashMap;

public final class UploadPresenter extends BaseUploadPresenter {

    public UploadPresenter(Context context, UploadView view) {
        super(context, view);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * On errcode 0, onSuccess runs and the server message is still toasted afterwards; any other
     * code only toasts the message. A null bean throws here, and the caller's empty catch absorbs
     * it.
     */
    private void handleCommonResult(String rspBody) {
        CommonBean bean = JsonUtils.fromJson(rspBody, CommonBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            view.onSuccess();
        }
        view.showToast(errmsg);
    }

    /**
     * A success reply with null data shows nothing at all, and failures go to showError rather
     * than to a toast.
     */
    private void handleCipherResult(String rspBody) {
        BaseCipherBean bean = JsonUtils.fromJson(rspBody, BaseCipherBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        BaseCipherData data = bean.getData();
        if (errcode == 0) {
            if (data != null) {
                view.showCipher(data);
            }
        } else {
            view.showError(errmsg);
        }
    }

    private void handleStatusResult(String rspBody) {
        CommonBean bean = JsonUtils.fromJson(rspBody, CommonBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            view.onSuccess();
        }
        view.showToast(errmsg);
    }

    /**
     * Data is passed on as parsed, so the view receives null when a success reply carries no data.
     */
    private void handleUploadResult(String rspBody) {
        UploadImgBean bean = JsonUtils.fromJson(rspBody, UploadImgBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            UploadImgBean.UploadImgData data = bean.getData();
            view.showUploadedImage(data);
        } else {
            view.showToast(errmsg);
        }
    }

    public final void submitCommon(String body) {
        ApiClient.getInstance().putRegEpAuth(body, new HttpCallback() {
            // Transport errors toast the exception message, which reads null when the exception or
            // its message is missing.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Handler exceptions are dropped here, which leaves the view with loading
                // dismissed and no message shown.
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        handleCommonResult(response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public final void requestCipher(String body) {
        // Replies are handled as a plain status, giving onSuccess followed by the server message,
        // the same way as submitCommon.
        ApiClient.getInstance().updateUserInfos(body, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                        handleStatusResult(response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * The header map must be non-null and is sent as given. Unlike the other requests, both
     * transport and parse failures go to showError, the parse failure with a fixed message.
     */
    public final void fetchWithHeaders(HashMap<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        ApiClient.getInstance().getUserInfos(headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        handleCipherResult(response);
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }

    /**
     * dir is sent with the file, and the result reaches showUploadedImage only when errcode is 0.
     */
    public final void uploadImage(File file, String dir) {
        ApiClient.getInstance().uploadImage(file, dir, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                        handleUploadResult(response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
