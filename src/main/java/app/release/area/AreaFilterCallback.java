/*
 * Routes ActionListener outcomes for the area filter screen. A grant opens the map through
 * AreaFilterActivity.launchMap, while denial and confirmation are handed to LifecycleHelper along
 * with this callback.
 */
package app.release.area;

import com.evriro.juzhenmeiti.ui.my.release.detail.area.AreaFilterActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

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
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        AreaFilterActivity.launchMap(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
