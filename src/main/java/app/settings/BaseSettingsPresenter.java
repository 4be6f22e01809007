package app.settings;

/**
 * Binds the presenter base to SettingsView.
 */
public abstract class BaseSettingsPresenter extends base.BasePresenter<SettingsView> {
}
