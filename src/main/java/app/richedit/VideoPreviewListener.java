/*
 * Routes permission results for RichEditVideoActivity: a grant calls the activity's static
 * onCameraPermissionGranted, while denial and confirmation are handed to LifecycleHelper together
 * with this listener.
 */
package app.richedit;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video.RichEditVideoActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class VideoPreviewListener implements ActionListener {
    public final RichEditVideoActivity activity;

    public VideoPreviewListener(RichEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);

    }

    @Override
    public final void onGranted() {
        RichEditVideoActivity.onCameraPermissionGranted(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);

    }

}
