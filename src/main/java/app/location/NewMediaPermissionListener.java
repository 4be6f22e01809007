package app.location;

import com.evriro.juzhenmeiti.ui.my.media.detail.build.NewMediaActivity;

import app.permission.ActionListener;
import app.permission.LifecycleHelper;

/**
 * Opens the map once permission is granted; denial and retry go to the shared helper.
 */
public final class NewMediaPermissionListener implements ActionListener {

    public final NewMediaActivity activity;

    public NewMediaPermissionListener(NewMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        LifecycleHelper.handleDenied(this);
    }

    @Override
    public final void onPermissionGranted() {
        NewMediaActivity.openMap(activity);
    }

    @Override
    public void onPermissionRetry() {
        LifecycleHelper.handleRetry(this);
    }
}
