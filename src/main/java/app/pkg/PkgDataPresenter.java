/*
 * Loads package configuration and uploads images through ApiClient, then reports the results to a
 * PkgDataView. requestPkgData fetches the config, dismisses loading and shows the parsed list only
 * when isRefresh is true. It also stores the raw response in ParamsCache under "pkg_data".
 * uploadFile posts an image and returns the parsed data along with the caller's InputBean and
 * ImageView. Each callback first checks isViewDetached, so no view method runs once the view is
 * gone.
 */
package app.pkg;

import android.content.Context;
import android.widget.ImageView;

import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.network.bean.PkgBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import app.config.ParamsCache;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import okhttp3.Call;

import java.io.File;

import app.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PkgDataPresenter extends BasePkgPresenter {

    public PkgDataPresenter() {
    }

    public PkgDataPresenter(Context context, PkgDataView pkgDataView) {
        super(context, pkgDataView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkgDataView, "view");
    }

    /**
     * Same as requestPkgData(true), so the list is redrawn and failures show the error state.
     */
    public final void refresh() {
        requestPkgData(true);
    }

    /**
     * With isRefresh false the response is only cached. A network error then just dismisses
     * loading and shows no error.
     */
    public final void requestPkgData(final boolean isRefresh) {
        ApiClient.getInstance().getPkgConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    if (isRefresh) {
                        mView.showError();
                    }
                    mView.dismissLoading();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    try {
                        mView.dismissLoading();
                        if (isRefresh) {
                            PkgDataPresenter.this.handlePkgResponse(response);
                        }
                        // This runs after the parse, so a response that throws while refreshing is
                        // not cached. Without refresh, the response is cached without being
                        // parsed.
                        ParamsCache.put("pkg_data", response);
                    } catch (Exception unused) {
                        mView.showError();
                    }
                }
            }
        });
    }

    /**
     * An errcode of 0 shows the data list and any other code shows the error state. An exception
     * thrown here reaches the catch in requestPkgData.
     */
    public final void handlePkgResponse(String response) {
        PkgBean pkgBean = JsonUtils.fromJson(response, PkgBean.class);
        if (pkgBean.getErrcode() == 0) {
            mView.showPkgData(pkgBean.getData());
            return;
        }
        mView.showError();
    }

    /**
     * The file and type are passed through to the upload call; inputBean and imageView travel back
     * with the result so the view knows which field and image to update.
     */
    public final void uploadFile(File file, String type, final InputBean inputBean, final ImageView imageView) {
        // These checks run before the request is sent, so a null inputBean or imageView fails at
        // once rather than inside the callback.
        Intrinsics.checkNotNullParameter(inputBean, "inputBean");
        Intrinsics.checkNotNullParameter(imageView, "ivUpImg");
        ApiClient.getInstance().uploadImage(file, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    mView.dismissLoading();
                    // Appending "" turns a null exception or message into the text "null" instead
                    // of passing null to showToast.
                    mView.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    try {
                        mView.dismissLoading();
                        PkgDataPresenter.this.handleUploadResult(response, inputBean, imageView);
                    } catch (Exception unused) {
                        // A response that cannot be handled ends here with a fixed failure toast.
                        mView.showToast("上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * Unlike handlePkgResponse, a non-zero errcode shows the server's errmsg as a toast instead of
     * the error state.
     */
    private final void handleUploadResult(String response, InputBean inputBean, ImageView imageView) {
        UploadImgBean uploadImgBean = JsonUtils.fromJson(response, UploadImgBean.class);
        int errcode = uploadImgBean.getErrcode();
        String errmsg = uploadImgBean.getErrmsg();
        if (errcode == 0) {
            mView.showUploadedImage(uploadImgBean.getData(), inputBean, imageView);
            return;
        }
        mView.showToast(errmsg);
    }
}
