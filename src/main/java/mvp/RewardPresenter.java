/*
 * Fetches the wallet through ApiClient.getWallet and reports either the wallet data or a message
 * through WalletView. Unlike the list presenters, it never dismisses a loading indicator, and
 * every failure path goes to onError.
 */
package mvp;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.WalletBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads the wallet (wallet api/v1/wallet) for the reward plan screen.
 */
public class RewardPresenter extends BasePresenter<WalletView> {

    public RewardPresenter(Context context, WalletView view) {
        super(context, view);
    }

    public void loadWallet() {
        ApiClient.getInstance().getWallet(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // A null exception gives the message text "null".
                    view.onError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    WalletBean bean = JsonUtils.fromJson(response, WalletBean.class);
                    // Errcode 0 with no data still counts as a failure, so onWalletLoaded is never
                    // handed null from here.
                    if (bean.getErrcode() == 0 && bean.getData() != null) {
                        view.onWalletLoaded(bean.getData());
                    } else {
                        view.onError(bean.getErrmsg());
                    }
                } catch (Exception e) {
                    // Parse failures get a fixed message instead of the exception's text.
                    view.onError("数据加载失败");
                }
            }
        });
    }
}
