/*
 * Binds BasePresenter to SettingsView for the settings presenter.
 */
package app.settings;

public abstract class BaseSettingsPresenter extends com.evriro.juzhenmeiti.base.BasePresenter<SettingsView> {
}
