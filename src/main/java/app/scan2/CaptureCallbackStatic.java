package app.scan2;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;

/**
 * Listener with no bound activity; the action opens capture through a static entry point.
 */
public final class CaptureCallbackStatic implements ActionListener {
    @Override
    public void onDenied() {
        // Denial and confirm pass this listener to the lifecycle helper; only onGranted acts.
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        CaptureActivity.startCapture();
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
