package app.conference;

import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.ConferenceSearchMediaActivity;

import listener.ActionListener;
import listener.LifecycleHelper;

/**
 * Holds a strong reference to the activity for as long as this listener is reachable.
 */
public final class ConferenceSearchCallback implements ActionListener {
    public final ConferenceSearchMediaActivity activity;

    public ConferenceSearchCallback(ConferenceSearchMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cancel and dismiss are delegated to LifecycleHelper with this listener; only confirm
        // touches the activity.
        LifecycleHelper.onCancel(this);
    }

    @Override
    public void onDismiss() {
        LifecycleHelper.onDismiss(this);
    }

    @Override
    public final void onConfirm() {
        ConferenceSearchMediaActivity.requestLocate(this.activity);
    }
}
