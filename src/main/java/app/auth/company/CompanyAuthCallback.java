/*
 * Handles ActionListener events for one CompanyAuthenticationActivity. onGranted opens that
 * activity's logo picker, while onDenied and onConfirm pass this callback on to LifecycleHelper.
 */
package app.auth.company;

import com.evriro.juzhenmeiti.ui.my.setting.auth.company.CompanyAuthenticationActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class CompanyAuthCallback implements ActionListener {
  public final CompanyAuthenticationActivity activity;

  public CompanyAuthCallback(CompanyAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDenied() {
    LifecycleHelper.onDenied(this);
  }

  @Override
  public final void onGranted() {
    CompanyAuthenticationActivity.launchLogoPicker(activity);
  }

  @Override
  public void onConfirm() {
    LifecycleHelper.onConfirm(this);
  }
}
