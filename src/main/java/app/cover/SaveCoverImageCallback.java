package app.cover;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

/**
 * Saves the cover image through CoverDesignActivity for the held activity, with prepare and
 * complete delegated to LifecycleHelper.
 */
public final class SaveCoverImageCallback implements ActionListener {
    public final CoverDesignActivity activity;


    public SaveCoverImageCallback(CoverDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        LifecycleHelper.onPrepare(this);
    }

    @Override
    public final void onAction() {
        CoverDesignActivity.saveCoverImage(activity);
    }

    @Override
    public void onComplete() {
        LifecycleHelper.onComplete(this);
    }
}
