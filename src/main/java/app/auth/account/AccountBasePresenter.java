/*
 * Abstract base that fixes BasePresenter's view type to AccountView for the account presenters.
 */
package app.auth.account;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class AccountBasePresenter extends BasePresenter<AccountView> {
  public AccountBasePresenter(Context context, AccountView view) {
    super(context, view);
  }
}
