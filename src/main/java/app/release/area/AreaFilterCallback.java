package app.release.area;

import com.evriro.juzhenmeiti.ui.my.release.detail.area.AreaFilterActivity;

import u8.ActionListener;
import u8.LifecycleHelper;

/**
 * 区域筛选回调
 *
 */
public final class AreaFilterCallback implements ActionListener {
    public final AreaFilterActivity activity;

    public AreaFilterCallback(AreaFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        LifecycleHelper.onCancel(this);
    }

    @Override
    public final void onConfirm() {
        AreaFilterActivity.launchMap(activity);
    }

    @Override
    public void onDismiss() {
        LifecycleHelper.onDismiss(this);
    }
}
