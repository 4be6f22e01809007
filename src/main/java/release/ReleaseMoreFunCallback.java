/*
 * ActionListener tied to a single ReleaseMoreFunActivity: onGranted calls the activity's static
 * handleResume with that activity, while onDenied and onConfirm pass this listener itself to the
 * matching LifecycleHelper method.
 */
package release;

import com.evriro.juzhenmeiti.ui.my.release.detail.more.ReleaseMoreFunActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class ReleaseMoreFunCallback implements ActionListener {

    public final ReleaseMoreFunActivity activity;

    public ReleaseMoreFunCallback(ReleaseMoreFunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        ReleaseMoreFunActivity.handleResume(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }

}
