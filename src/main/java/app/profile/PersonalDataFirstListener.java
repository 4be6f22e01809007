package app.profile;

import com.evriro.juzhenmeiti.ui.my.setting.personal_data.PersonalDataActivity;

import app.listener.LifecycleHelper;
import app.listener.ActionListener;

/**
 * Dialog listener whose confirm opens the personal logo picker for the given activity.
 */
public final class PersonalDataFirstListener implements ActionListener {
    public final PersonalDataActivity activity;

    public PersonalDataFirstListener(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
    }

    @Override
    public void onDismiss() {
        // Dismiss and cancel are delegated to shared LifecycleHelper handling.
        LifecycleHelper.onDismiss(this);
    }

    @Override
    public void onCancel() {
        LifecycleHelper.onCancel(this);
    }

    @Override
    public final void onConfirm() {
        // Static helper taking the activity, so this listener holds no other state.
        PersonalDataActivity.pickPersonalLogo(activity);
    }
}
