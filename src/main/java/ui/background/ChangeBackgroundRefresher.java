/*
 * Listener whose onGranted calls the fragment's static pickImageFromFooter. onDenied and onConfirm
 * pass this listener on to LifecycleHelper.
 */
package ui.background;

import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class ChangeBackgroundRefresher implements ActionListener {
    public final PreviewBackgroundChangeContentFragment fragment;

    public ChangeBackgroundRefresher(PreviewBackgroundChangeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        // The fragment is passed in explicitly because the picker is a static method that takes it
        // as an argument.
        PreviewBackgroundChangeContentFragment.pickImageFromFooter(this.fragment);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
