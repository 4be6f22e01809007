/*
 * Listener that closes a held web view activity when granted, and forwards denial and confirmation
 * to LifecycleHelper with itself as the argument.
 */
package webview;

import com.evriro.juzhenmeiti.ui.web.BaseWebviewActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class WebviewCallback implements ActionListener {
    /**
     * The activity that onGranted closes.
     */
    public final BaseWebviewActivity activity;

    public WebviewCallback(BaseWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        BaseWebviewActivity.closeWebview(activity);
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
