package app.pelrazo;

import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.NotifyEditActivity;

import app.action.ActionListener;
import app.action.LifecycleHelper;

public final class NotifyEditListener implements ActionListener {
    public final NotifyEditActivity activity;

    public NotifyEditListener(NotifyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreAction() {
        // Delegates to the shared helper with this listener as argument.
        LifecycleHelper.onPreAction(this);
    }

    @Override
    public final void onConfirm() {
        // Confirm opens the gallery through the activity's static entry point.
        NotifyEditActivity.openGalleryFromActivity(activity);
    }

    @Override
    public void onPostAction() {
        LifecycleHelper.onPostAction(this);

    }
}
