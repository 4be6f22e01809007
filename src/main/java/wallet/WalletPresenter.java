/*
 * requestWalletData fetches the wallet through ApiClient. On errcode 0 with data, it caches the
 * figures and the raw response before showing them, so the cache holds the text of the last good
 * answer. Other codes show the server's errmsg, while a transport error or unparseable text shows
 * an error message. The loading indicator is dismissed first on every path, and a detached view
 * gets nothing.
 */
package wallet;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.WalletBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import app.config.LoginCache;
import app.scan.ScanHandler;
import okhttp3.Call;

/**
 * Loads the wallet (balance, today's income, symbol) for the wallet tab. A good answer is cached
 * as "wallet_cache" (the tab draws it first next time) and its figures as ScanHandler.cacheWallet.
 */
public final class WalletPresenter extends BasePresenter<WalletView> {

    public WalletPresenter(Context context, WalletView view) {
        super(context, view);
    }

    public final void requestWalletData() {
        ApiClient.getInstance().getWallet(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // Concatenating with an empty string turns a null exception or message into
                    // the text "null".
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        WalletBean walletBean = JsonUtils.fromJson(response, WalletBean.class);
                        if (walletBean.getErrcode() == 0 && walletBean.getData() != null) {
                            ScanHandler.cacheWallet(walletBean.getData());
                            // The whole response text is stored, not the parsed data, so whoever
                            // reads it back must parse it as a WalletBean again.
                            LoginCache.put("wallet_cache", response);
                            view.showWallet(walletBean.getData());
                        } else {
                            view.showError(walletBean.getErrmsg());
                        }
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }
}
