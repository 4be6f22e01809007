package app.richedit;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video.RichEditVideoActivity;

import app.action.ActionListener;
import app.action.LifecycleHelper;

public final class VideoPreviewListener implements ActionListener {
    public final RichEditVideoActivity activity;

    public VideoPreviewListener(RichEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreAction() {
        // Delegates to the shared helper with this listener as argument.
        LifecycleHelper.onPreAction(this);

    }

    @Override
    public final void onConfirm() {
        // Confirm hands control to the activity's static camera-permission-granted handler.
        RichEditVideoActivity.onCameraPermissionGranted(activity);
    }

    @Override
    public void onPostAction() {
        LifecycleHelper.onPostAction(this);

    }

}
