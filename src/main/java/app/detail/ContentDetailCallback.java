package app.detail;

import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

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
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        // Refreshing the detail is delegated to the activity's static image-saving helper.
        BaseContentDetailActivity.openSaveImage(this.activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
