/*
 * Routes the outcome of a permission prompt for NewMediaActivity. A grant opens the map through
 * the activity's static openMap, while denial and confirmation are delegated to LifecycleHelper
 * together with this listener itself.
 */
package app.location;

import com.evriro.juzhenmeiti.ui.my.media.detail.build.NewMediaActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class NewMediaPermissionListener implements ActionListener {

    public final NewMediaActivity activity;

    public NewMediaPermissionListener(NewMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        NewMediaActivity.openMap(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
