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

    public final void refresh() {
        requestPkgData(true);
    }

    /**
     * isRefresh decides whether the response is parsed and shown and whether a failure shows the
     * error view; the raw body is cached under "pkg_data" in both modes.
     */
    public final void requestPkgData(final boolean isRefresh) {
        ApiClient.getInstance().getPkgConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception exc, int i10) {
                // Callbacks can arrive after the view is gone, so every view call is guarded by
                // the detach check.
                if (!PkgDataPresenter.this.isViewDetached()) {
                    if (isRefresh) {
                        mView.showError();
                    }
                    mView.dismissLoading();
                }
            }

            @Override
            public void onResponse(String str, int i10) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    try {
                        mView.dismissLoading();
                        // Loading is dismissed before parsing, so a parse exception still leaves
                        // the spinner hidden and only adds the error view.
                        if (isRefresh) {
                            PkgDataPresenter.this.handlePkgResponse(str);
                        }
                        // Caching happens after parsing, so a body that throws during
                        // handlePkgResponse is never stored; a non-zero errcode body is still
                        // stored.
                        ParamsCache.put("pkg_data", str);
                    } catch (Exception unused) {
                        mView.showError();
                    }
                }
            }
        });
    }

    /**
     * Only errcode 0 counts as success; any other code shows the error view without reading data.
     */
    public final void handlePkgResponse(String str) {
        PkgBean pkgBean = JsonUtils.fromJson(str, PkgBean.class);
        if (pkgBean.getErrcode() == 0) {
            mView.showPkgData(pkgBean.getData());
            return;
        }
        mView.showError();
    }

    /**
     * The file and str are passed through to the upload call; inputBean and imageView travel back
     * with the result so the view knows which field and image to update.
     */
    public final void uploadFile(File file, String str, final InputBean inputBean, final ImageView imageView) {
        Intrinsics.checkNotNullParameter(inputBean, "inputBean");
        Intrinsics.checkNotNullParameter(imageView, "ivUpImg");
        ApiClient.getInstance().uploadImage(file, str, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exc, int i10) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    mView.dismissLoading();
                    mView.showToast((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String str2, int i10) {
                if (!PkgDataPresenter.this.isViewDetached()) {
                    try {
                        mView.dismissLoading();
                        PkgDataPresenter.this.handleUploadResult(str2, inputBean, imageView);
                    } catch (Exception unused) {
                        mView.showToast("上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * A non-zero errcode shows the server's errmsg as a toast; the uploaded image is shown only on
     * errcode 0.
     */
    private final void handleUploadResult(String str, InputBean inputBean, ImageView imageView) {
        UploadImgBean uploadImgBean = JsonUtils.fromJson(str, UploadImgBean.class);
        int errcode = uploadImgBean.getErrcode();
        String errmsg = uploadImgBean.getErrmsg();
        if (errcode == 0) {
            mView.showUploadedImage(uploadImgBean.getData(), inputBean, imageView);
            return;
        }
        mView.showToast(errmsg);
    }
}
