/*
 * Listener whose onGranted calls the fragment's static pickImageFromSheet. onDenied and onConfirm
 * pass this listener on to LifecycleHelper.
 */
package ui.background;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class ChangeContentRefresher implements ActionListener {
    public final PreviewBackgroundChangeContentFragment fragment;

    public ChangeContentRefresher(PreviewBackgroundChangeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        // This call to the sheet picker is the only point where it differs from
        // ChangeBackgroundRefresher, which opens the footer picker.
        PreviewBackgroundChangeContentFragment.pickImageFromSheet(this.fragment);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
