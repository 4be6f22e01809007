/*
 * Adapts ActionListener to the WeChat share cover screen: onGranted runs
 * WechatShareCoverActivity.openImagePicker on the held activity, and onDenied and onConfirm pass
 * this listener to LifecycleHelper.
 */
package app.cover;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.WechatShareCoverActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class WechatShareCoverCallback implements ActionListener {
    /**
     * Set once in the constructor and handed to the static call in onGranted.
     */
    public final WechatShareCoverActivity activity;

    public WechatShareCoverCallback(WechatShareCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        WechatShareCoverActivity.openImagePicker(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
