/*
 * Callbacks AccountPresenter makes on its view for nonce, bind-info and success results and for
 * error and unbind-failure notices, in addition to those BaseView declares.
 */
package app.auth.account;

import com.evriro.juzhenmeiti.network.bean.BindInfoBean;
import com.evriro.juzhenmeiti.network.bean.NonceBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface AccountView extends BaseView {
  void showNonce(NonceBean.NonceData data);

  void showErrorMessage(String errorMsg);

  void showUnbindFailure();

  void onActionSuccess();

  void onBindSuccess(String respStr);

  void showBindInfo(BindInfoBean bindInfo);
}
