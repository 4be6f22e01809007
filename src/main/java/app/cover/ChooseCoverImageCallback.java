/*
 * Adapts ActionListener to the cover design screen: onGranted runs
 * CoverDesignActivity.chooseCoverImage on the held activity, and onDenied and onConfirm pass this
 * listener to LifecycleHelper.
 */
package app.cover;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class ChooseCoverImageCallback implements ActionListener {
    /**
     * Set once in the constructor and handed to the static call in onGranted.
     */
    public final CoverDesignActivity activity;


    public ChooseCoverImageCallback(CoverDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public final void onGranted() {
        CoverDesignActivity.chooseCoverImage(activity);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
