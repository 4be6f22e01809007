/*
 * Reacts to ActionListener outcomes for one ConferenceSearchMediaActivity. onDenied and onConfirm
 * pass this instance to LifecycleHelper, and onGranted calls the activity class's static
 * requestLocate with the stored activity.
 */
package app.conference;

import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.ConferenceSearchMediaActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class ConferenceSearchCallback implements ActionListener {
    public final ConferenceSearchMediaActivity activity;

    public ConferenceSearchCallback(ConferenceSearchMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }

    @Override
    public final void onGranted() {
        ConferenceSearchMediaActivity.requestLocate(this.activity);
    }
}
