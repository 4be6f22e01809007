package com.evriro.juzhenmeiti.ui.my.setting.help.feedback;

import callback.ActionListener;
import callback.LifecycleHelper;

/**
 * Forwards start and stop to LifecycleHelper and opens the photo picker for the feedback screen.
 */
public final class FeedbackCallback implements ActionListener {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LifecycleHelper.onStart(this);
    }

    @Override
    public void onStop() {
        LifecycleHelper.onStop(this);
    }

    @Override
    public final void onPhotoPick() {
        // The picker is opened through the owning feedback activity.
        FeedbackActivity.PhotoPickListener.openPicker(this.activity);
    }
}
