/*
 * Posts a share through ApiClient.putMake and reports the result to a ShareView. Each callback
 * first checks isViewDetached, then hides the loading indicator before showing success or a
 * message.
 */
package app.share;

import android.content.Context;

import app.api.ApiClient;

import app.callback.HttpCallback;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import okhttp3.Call;

import com.evriro.juzhenmeiti.utils.JsonUtils;

public final class SharePresenter extends BaseSharePresenter {

    public SharePresenter(Context context,ShareView view) {
        super(context,view);
    }

    /**
     * errcode 0 means success; any other code shows the server's errmsg as given.
     */
    private final void parseShareResult(String response) {
        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class );
        final int errcode = bean.getErrcode();
        final String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            view.showShareSuccess();
            return;
        }
        view.showMessage(errmsg);
    }

    public final void share(String msg, String params) {
        ApiClient.getInstance().putMake(msg, params, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    // A null exception and a null message both display the text null.
                    view.showMessage(String.valueOf(e != null ? e.getMessage() : null));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!SharePresenter.this.isViewDetached()) {
                    // hideLoading sits inside the try, so a failure there or in parsing shows the
                    // fixed share-failure message.
                    try {
                        view.hideLoading();
                        SharePresenter.this.parseShareResult(response);
                    } catch ( Exception ignore) {
                        view.showMessage("分享失败");
                    }
                }
            }
        });
    }
}
