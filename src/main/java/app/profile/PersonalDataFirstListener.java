/*
 * Action listener for the personal data screen. Denial and confirmation are delegated to
 * LifecycleHelper, which receives this listener, and a grant starts picking the personal logo on
 * the held activity.
 */
package app.profile;

import com.evriro.juzhenmeiti.ui.my.setting.personal_data.PersonalDataActivity;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.ActionListener;

public final class PersonalDataFirstListener implements ActionListener {
    public final PersonalDataActivity activity;

    public PersonalDataFirstListener(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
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
        PersonalDataActivity.pickPersonalLogo(activity);
    }
}
