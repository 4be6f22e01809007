package app.detail;

import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;

import listener.ActionListener;
import listener.LifecycleHelper;

/**
 * Bridges the action listener callbacks to the detail activity it is built with; start and stop go
 * through LifecycleHelper with this object.
 */
public final class ContentDetailCallback implements ActionListener {
    public final BaseContentDetailActivity activity;

    public ContentDetailCallback(BaseContentDetailActivity baseContentDetailActivity) {
        this.activity = baseContentDetailActivity;
    }

    @Override
    public void onStart() {
        LifecycleHelper.onStart(this);
    }

    @Override
    public final void refreshDetail() {
        // Refreshing the detail is delegated to the activity's static image-saving helper.
        BaseContentDetailActivity.saveImageFromActivity(this.activity);
    }

    @Override
    public void onStop() {
        LifecycleHelper.onStop(this);
    }
}
