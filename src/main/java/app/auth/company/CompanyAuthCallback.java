package app.auth.company;

import com.evriro.juzhenmeiti.ui.my.setting.auth.company.CompanyAuthenticationActivity;

import app.listener.ActionListener;
import app.listener.LifecycleHelper;

/**
 * Ties a CompanyAuthenticationActivity to the shared listener lifecycle, so its action opens that
 * activity's logo picker.
 */
public final class CompanyAuthCallback implements ActionListener {
  public final CompanyAuthenticationActivity activity;

  public CompanyAuthCallback(CompanyAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCreate() {
    // Registration and release go through LifecycleHelper, so onCreate and onDestroy should come
    // in pairs.
    LifecycleHelper.onCreate(this);
  }

  @Override
  public final void onAction() {
    CompanyAuthenticationActivity.launchLogoPicker(activity);
  }

  @Override
  public void onDestroy() {
    LifecycleHelper.onDestroy(this);
  }
}
