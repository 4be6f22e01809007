/*
 * Settings screen callbacks for a successful save, which carries the server message, and for a
 * failed one.
 */
package app.settings;

import com.evriro.juzhenmeiti.base.BaseView;

public interface SettingsView extends BaseView {

    void showSaveSuccess(String message);
    void onSaveFailed();
}
