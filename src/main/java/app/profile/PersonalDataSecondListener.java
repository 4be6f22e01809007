package app.profile;

import com.evriro.juzhenmeiti.ui.my.setting.personal_data.PersonalDataActivity;

import app.listener.LifecycleHelper;
import app.listener.ActionListener;

/**
 * Dialog listener whose confirm opens the epauth logo picker for the given activity.
 */
public final class PersonalDataSecondListener implements ActionListener {
    public final PersonalDataActivity activity;

    public PersonalDataSecondListener(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
    }

    @Override
    public void onDismiss() {
        // Dismiss and cancel go through shared LifecycleHelper handling.
        LifecycleHelper.onDismiss(this);
    }

    @Override
    public void onCancel() {
        LifecycleHelper.onCancel(this);
    }

    @Override
    public final void onConfirm() {
        // Static helper taking the activity rather than an instance call.
        PersonalDataActivity.pickEpauthLogo(activity);
    }
}
