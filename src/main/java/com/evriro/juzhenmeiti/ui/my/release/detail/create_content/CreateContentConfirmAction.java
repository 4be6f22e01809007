/*
 * Holds the group index, item index and content of a pending confirmation, so that
 * CreateContentActivity's confirm handler gets them once the action is granted. onDenied and
 * onConfirm pass this instance on to LifecycleHelper unchanged, while onGranted calls the
 * activity's handler with the values captured in the constructor.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content;

import com.evriro.juzhenmeiti.network.bean.Content;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

public final class CreateContentConfirmAction implements ActionListener {
    public final CreateContentActivity activity;
    public final int groupIndex;
    public final int itemIndex;
    public final Content content;

    public CreateContentConfirmAction(CreateContentActivity activity, int groupIndex, int itemIndex, Content content) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.content = content;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    // Hands the captured indices and content back to the activity
    @Override
    public final void onGranted() {
        CreateContentActivity.ItemClickHandler.handleConfirm(this.activity, this.groupIndex, this.itemIndex, this.content);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
