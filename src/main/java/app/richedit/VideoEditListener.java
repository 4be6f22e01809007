/*
 * Routes permission results for RichEditVideoActivity: a grant opens the recording screen through
 * the activity's static method, while denial and confirmation go to LifecycleHelper together with
 * this listener.
 */
package app.richedit;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video.RichEditVideoActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class VideoEditListener implements ActionListener {
    public final RichEditVideoActivity activity;

    public VideoEditListener(RichEditVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);

    }

    @Override
    public final void onGranted() {
        RichEditVideoActivity.openRecordScreen(activity);

    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);

    }
}
