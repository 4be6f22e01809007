package app.scan2;

import action.ActionListener;
import action.LifecycleHelper;

import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;

/**
 * Listener with no bound activity; the action opens capture through a static entry point.
 */
public final class CaptureCallbackStatic implements ActionListener {
    @Override
    public void beforeAction() {
        // The before and after hooks pass this listener to the lifecycle helper, wrapping
        // onAction.
        LifecycleHelper.beforeAction(this);
    }

    @Override
    public final void onAction() {
        CaptureActivity.startCapture();
    }

    @Override
    public void afterAction() {
        LifecycleHelper.afterAction(this);
    }
}
