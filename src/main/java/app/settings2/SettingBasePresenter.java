/*
 * Fixes the settings presenter base to SettingView.
 */
package app.settings2;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class SettingBasePresenter extends BasePresenter<SettingView> {
}
