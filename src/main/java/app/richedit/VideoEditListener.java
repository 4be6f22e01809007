package app.richedit;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video.RichEditVideoActivity;

import app.action.ActionListener;
import app.action.LifecycleHelper;

public final class VideoEditListener implements ActionListener {
    public final RichEditVideoActivity activity;

    public VideoEditListener(RichEditVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPreAction() {
        // Delegates to the shared helper with this listener as argument.
        LifecycleHelper.onPreAction(this);

    }

    @Override
    public final void onConfirm() {
        // Confirm opens the recording screen through the activity's static entry point.
        RichEditVideoActivity.openRecordScreen(activity);

    }

    @Override
    public void onPostAction() {
        LifecycleHelper.onPostAction(this);

    }
}
