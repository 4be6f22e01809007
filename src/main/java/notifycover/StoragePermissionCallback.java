/*
 * Reacts to the outcome of a storage permission request for NotifyCoverActivity. Granting launches
 * the picker on the held activity, while denial and confirmation are handed to LifecycleHelper
 * together with this callback.
 */
package notifycover;

import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.cover.NotifyCoverActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

/**
 * Opens the gallery of the notice cover screen once storage access is granted.
 */
public final class StoragePermissionCallback implements ActionListener {
    /**
     * Held for the callback's whole lifetime; the picker is opened on this instance.
     */
    private final NotifyCoverActivity activity;

    public StoragePermissionCallback(NotifyCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onGranted() {
        NotifyCoverActivity.launchPicker(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
