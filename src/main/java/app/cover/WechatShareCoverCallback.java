package app.cover;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.WechatShareCoverActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

/**
 * Opens the image picker on WechatShareCoverActivity for the held activity, with prepare and
 * complete delegated to LifecycleHelper.
 */
public final class WechatShareCoverCallback implements ActionListener {
    public final WechatShareCoverActivity activity;

    public WechatShareCoverCallback(WechatShareCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        LifecycleHelper.onPrepare(this);
    }

    @Override
    public final void onAction() {
        WechatShareCoverActivity.openImagePicker(activity);
    }

    @Override
    public void onComplete() {
        LifecycleHelper.onComplete(this);
    }
}
