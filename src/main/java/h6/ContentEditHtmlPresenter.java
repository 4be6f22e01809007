/*
 * Requests the package config once per loadData call and hands the parsed list to the view. Only a
 * reply with errcode 0 is delivered, and it is also kept in ParamsCache. Anything else ends in
 * onLoadFailed.
 */
package h6;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.PkgBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import app.config.ParamsCache;
import okhttp3.Call;

/**
 * Loads the package config for the hyperlink editor; the raw answer is cached under "pkg_data" like
 * PkgDataPresenter does.
 */
public class ContentEditHtmlPresenter extends BasePresenter<CoinSymbol> {

    public void loadData() {
        ApiClient.getInstance().getPkgConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                // Loading is dismissed before parsing, so it closes whatever the outcome.
                view.dismissLoading();
                view.onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    PkgBean bean = JsonUtils.fromJson(response, PkgBean.class);
                    // A non-zero errcode falls through to onLoadFailed below, just like a parse
                    // exception.
                    if (bean.getErrcode() == 0) {
                        // The raw JSON is cached, not the parsed bean, so later readers parse it
                        // again.
                        ParamsCache.put("pkg_data", response);
                        view.onPkgsLoaded(bean.getData());
                        return;
                    }
                } catch (Exception ignored) {
                }
                view.onLoadFailed();
            }
        });
    }
}
