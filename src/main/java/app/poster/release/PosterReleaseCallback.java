/*
 * Adapts ActionListener to the poster release screen: onGranted calls
 * PosterReleaseActivity.onStoragePermissionGranted on the held activity, and onDenied and
 * onConfirm pass this listener to LifecycleHelper.
 */
package app.poster.release;

import com.evriro.juzhenmeiti.ui.my.media.poster_release.PosterReleaseActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class PosterReleaseCallback implements ActionListener {
    /**
     * Set once in the constructor and handed to the static call in onGranted.
     */
    public final PosterReleaseActivity activity;

    public PosterReleaseCallback(PosterReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        PosterReleaseActivity.onStoragePermissionGranted(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
