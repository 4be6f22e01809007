/*
 * An ActionListener for the storage permission request. Granting opens the gallery of the held
 * activity, while denial and confirmation are passed to LifecycleHelper together with this
 * listener.
 */
package shortname;

import com.evriro.juzhenmeiti.ui.my.setting.auth.short_name.CompanyShortNameActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

/**
 * Opens the gallery of the company short-name screen once storage access is granted.
 */
public final class StoragePermissionCallback implements ActionListener {
    /**
     * Kept for as long as the listener lives, so the gallery opens for the screen that asked.
     */
    private final CompanyShortNameActivity activity;

    public StoragePermissionCallback(CompanyShortNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onGranted() {
        CompanyShortNameActivity.openGalleryFor(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
