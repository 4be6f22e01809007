/*
 * Receives the outcome of a permission request for CreateSpecialAuthActivity: denial and
 * confirmation go to LifecycleHelper with this callback, and a grant opens the photo picker on the
 * held activity.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.create;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class CreateSpecialAuthCallback implements ActionListener {
    public final CreateSpecialAuthActivity activity;

    public CreateSpecialAuthCallback(CreateSpecialAuthActivity activity) {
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
        CreateSpecialAuthActivity.PhotoItemClickListener.openPicker(this.activity);
    }
}
