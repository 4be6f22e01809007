package media.detail;

import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;

import listener.ActionListener;
import listener.LifecycleHelper;

/**
 * Adapter that forwards lifecycle and refresh events from the action listener to the business
 * activity it holds.
 */
public final class MediaBusinessCallback implements ActionListener {
    public final MediaBusinessActivity activity;

    public MediaBusinessCallback(MediaBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // Registration is passed this callback, so the same instance must reach onDestroy to be
        // released.
        LifecycleHelper.onCreate(this);
    }

    @Override
    public final void refreshMedia() {
        // Delegates to a static method on the activity, so refreshing always targets the activity
        // given at construction.
        MediaBusinessActivity.refreshMedia(activity);
    }

    @Override
    public void onDestroy() {
        LifecycleHelper.onDestroy(this);
    }
}
