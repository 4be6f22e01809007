package app.settings;

import base.BaseView;

public interface SettingsView extends BaseView {

    /**
     * Receives the server's errmsg as the success text.
     */
    void showSaveSuccess(String message);
    void onSaveFailed();
}
