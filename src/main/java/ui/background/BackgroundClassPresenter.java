/*
 * Fetches the list of background classes through ApiClient and passes either the parsed list or an
 * error message to the attached BackgroundClassView.
 */
package ui.background;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.BackgroundClassBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class BackgroundClassPresenter extends BaseBackgroundClassPresenter {


    public BackgroundClassPresenter(Context mContext, BackgroundClassView view) {
        super(mContext, view);
    }

    /**
     * Errcode 0 sends the data list to the view, and any other code shows the server's errmsg. A
     * null bean throws here, and the caller's catch turns that into the fixed data-error message.
     */
    private final void handleBackgroundClasses(String response) {
        BackgroundClassBean bean = JsonUtils.fromJson(response, BackgroundClassBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            view.showBackgroundClasses(bean.getData());
        } else {
            view.showError(errmsg);
        }
    }

    public final void loadBackgroundClasses() {
        ApiClient.getInstance().getPosterTemplate(new HttpCallback() {


            @Override
            public void onFailure(Call call, Exception e, int code) {
                // Callbacks can arrive after the view is gone, so they return early instead of
                // touching it.
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // If e or its message is null, the concatenation shows the text "null".
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String data, int code) {

                if (isViewDetached()) {
                    return;
                }

                try {
                    view.dismissLoading();
                    handleBackgroundClasses(data);
                } catch (Exception e) {
                    view.showError("数据异常");
                }

            }
        });
    }


}
