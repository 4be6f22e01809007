package com.evriro.juzhenmeiti.ui.my.setting.auth.special.create;

import callback.ActionListener;
import callback.LifecycleHelper;

/**
 * Forwards start and stop to LifecycleHelper and opens the photo picker for the create screen.
 */
public final class CreateSpecialAuthCallback implements ActionListener {
    public final CreateSpecialAuthActivity activity;

    public CreateSpecialAuthCallback(CreateSpecialAuthActivity activity) {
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
        // The activity is passed through so the picker opens from that activity's screen.
        CreateSpecialAuthActivity.PhotoItemClickListener.openPicker(this.activity);
    }
}
