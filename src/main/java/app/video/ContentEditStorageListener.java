package app.video;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;

import app.permission.ActionListener;
import app.permission.LifecycleHelper;

/**
 * Opens the video picker once permission is granted; denial and retry are handled by the shared
 * helper.
 */
public final class ContentEditStorageListener implements ActionListener {

    public final ContentEditVideoActivity activity;

    public ContentEditStorageListener(ContentEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        LifecycleHelper.handleDenied(this);
    }

    @Override
    public final void onPermissionGranted() {
        ContentEditVideoActivity.openVideoPicker(activity);
    }

    @Override
    public void onPermissionRetry() {
        LifecycleHelper.handleRetry(this);
    }
}
