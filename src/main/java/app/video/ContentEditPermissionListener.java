/*
 * Bridges a permission prompt to ContentEditVideoActivity. Granting starts recording through the
 * activity's static startRecord, while denial and confirmation are handed to LifecycleHelper along
 * with this listener, which carries the activity as a public final field.
 */
package app.video;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class ContentEditPermissionListener implements ActionListener {

    public final ContentEditVideoActivity activity;

    public ContentEditPermissionListener(ContentEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);

    }

    @Override
    public final void onGranted() {
        ContentEditVideoActivity.startRecord(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
