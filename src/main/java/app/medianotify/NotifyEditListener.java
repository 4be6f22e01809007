/*
 * Forwards permission results for NotifyEditActivity: a grant opens the gallery through the
 * activity's static helper, while denial and confirmation go to LifecycleHelper with this
 * listener.
 */
package app.medianotify;

import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.NotifyEditActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class NotifyEditListener implements ActionListener {
    public final NotifyEditActivity activity;

    public NotifyEditListener(NotifyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        NotifyEditActivity.openGalleryFromActivity(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);

    }
}
