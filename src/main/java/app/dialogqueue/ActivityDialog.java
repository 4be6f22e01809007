/*
 * Three calls connect a queued dialog to the queue: one to show it with an activity and fragment
 * manager, one to read its tag, and one to install the dismiss hook.
 */
package app.dialogqueue;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * A dialog that DialogManager queues: it shows itself on an activity that is still alive, names
 * itself by a tag, and tells the queue when it is dismissed.
 */
public interface ActivityDialog {

    void showIfActive(Activity activity, FragmentManager manager);

    String getTag();

    void setDismissListener(DismissListener dismissListener);
}
