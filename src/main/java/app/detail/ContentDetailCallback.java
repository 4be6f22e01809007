package app.detail;

import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

/**
 * Bridges the action listener callbacks to the detail activity it is built with; denial and confirm
 * go through LifecycleHelper with this object.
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
        // Saving the image is delegated to the activity's static helper.
        BaseContentDetailActivity.openSaveImage(this.activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
