/*
 * Abstract base that fixes BasePresenter's view type to CompanyAuthView for the company
 * authentication presenters.
 */
package app.auth.company;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class CompanyAuthBasePresenter extends BasePresenter<CompanyAuthView> {
  public CompanyAuthBasePresenter(Context context, CompanyAuthView view) {
    super(context, view);
  }
}
