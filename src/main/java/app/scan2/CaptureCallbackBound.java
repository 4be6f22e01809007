/*
 * Action listener tied to one CaptureActivity: onGranted opens that activity's gallery through
 * launchGallery, while onDenied and onConfirm hand this listener to LifecycleHelper.
 */
package app.scan2;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;

public final class CaptureCallbackBound implements ActionListener {

    /**
     * Kept only so onGranted can pass it to launchGallery.
     */
    public final CaptureActivity activity;

    public CaptureCallbackBound(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        CaptureActivity.launchGallery(this.activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
