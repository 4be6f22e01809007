/*
 * Screen callbacks the payment presenter invokes: nonce data, transfer outcome, order info,
 * errors, payment success and verification, on top of the loading and toast methods from BaseView.
 */
package app.payment;

import com.evriro.juzhenmeiti.network.bean.NonceBean;
import com.evriro.juzhenmeiti.network.bean.TransferSuccessData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface PaymentView
        extends BaseView {

    void showNonce(NonceBean.NonceData nonce);

    void showTransfer(String response, TransferSuccessData transfer);

    void showOrderInfo(String info);

    void showError(String msg);

    void showPaySuccess(String response);

    void showVerified(String response);
}
