package webview;

import com.evriro.juzhenmeiti.ui.web.BaseWebviewActivity;

import listener.LifecycleHelper;
import listener.ActionListener;

public final class WebviewCallback implements ActionListener {
    public final BaseWebviewActivity activity;

    public WebviewCallback(BaseWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void closeWebview() {
        // Closes the activity held by this callback through the static helper.
        BaseWebviewActivity.closeWebview(activity);
    }

    @Override
    public void onStartHook() {
        // Both lifecycle hooks pass this callback on to LifecycleHelper.
        LifecycleHelper.onStartHook(this);
    }

    @Override
    public void onStopHook() {
        LifecycleHelper.onStopHook(this);
    }
}
