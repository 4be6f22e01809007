/*
 * Reacts to the three ActionListener outcomes for one MediaBusinessActivity: a grant hands the
 * stored activity to the static refreshMedia, while denial and confirmation are delegated to
 * LifecycleHelper with this listener.
 */
package media.detail;

import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class MediaBusinessCallback implements ActionListener {
    public final MediaBusinessActivity activity;

    public MediaBusinessCallback(MediaBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        MediaBusinessActivity.refreshMedia(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
