package release;

import com.evriro.juzhenmeiti.ui.my.release.detail.more.ReleaseMoreFunActivity;

import listener.LifecycleHelper;
import listener.ActionListener;

/**
 * Forwards lifecycle events for one activity: create and destroy go to LifecycleHelper, and resume
 * goes to the activity's static handler.
 */
public final class ReleaseMoreFunCallback implements ActionListener {

    public final ReleaseMoreFunActivity activity;

    public ReleaseMoreFunCallback(ReleaseMoreFunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        LifecycleHelper.onCreate(this);
    }

    @Override
    public final void onResume() {
        ReleaseMoreFunActivity.handleResume(activity);
    }

    @Override
    public void onDestroy() {
        LifecycleHelper.onDestroy(this);
    }

}
