/*
 * showError receives the exception message, the server's errmsg or a fixed parse-failure text.
 */
package wallet;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.WalletData;

/**
 * View of the wallet tab: the wallet figures, or an error text.
 */
public interface WalletView extends BaseView {

    void showWallet(WalletData walletData);

    void showError(String msg);
}
