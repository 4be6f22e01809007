package app.video;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;

import app.permission.ActionListener;
import app.permission.LifecycleHelper;

/**
 * Starts recording once permission is granted; denial and retry are handled by the shared helper.
 */
public final class ContentEditPermissionListener implements ActionListener {

    public final ContentEditVideoActivity activity;

    public ContentEditPermissionListener(ContentEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        LifecycleHelper.handleDenied(this);

    }

    @Override
    public final void onPermissionGranted() {
        ContentEditVideoActivity.startRecord(activity);
    }

    @Override
    public void onPermissionRetry() {
        LifecycleHelper.handleRetry(this);
    }
}
