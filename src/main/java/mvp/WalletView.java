/*
 * From RewardPresenter, onWalletLoaded gets only non-null data; every failure, parse errors
 * included, arrives as onError.
 */
package mvp;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.WalletData;

/**
 * Wallet balance view of RewardPlanActivity.
 */
public interface WalletView extends BaseView {

    void onWalletLoaded(WalletData data);

    void onError(String msg);
}
