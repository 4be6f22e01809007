/*
 * Adapts ActionListener callbacks for a PreviewActivity. A grant runs the activity's preview
 * handler, while a denial or a confirm is passed, with this listener, to LifecycleHelper.
 */
package preview;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.PreviewActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class PreviewListener implements ActionListener {
    public final PreviewActivity activity;

    public PreviewListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override public final void onGranted() {
        PreviewActivity.PreviewHandler.runOnPreview(activity);
    }

    @Override public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
