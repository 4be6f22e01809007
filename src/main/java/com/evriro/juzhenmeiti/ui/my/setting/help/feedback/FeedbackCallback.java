/*
 * Forwards the outcome of a permission request for FeedbackActivity: denial and confirmation are
 * passed to LifecycleHelper with this callback, and a grant opens the photo picker on the stored
 * activity.
 */
package com.evriro.juzhenmeiti.ui.my.setting.help.feedback;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class FeedbackCallback implements ActionListener {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }

    @Override
    public final void onGranted() {
        FeedbackActivity.PhotoPickListener.openPicker(this.activity);
    }
}
