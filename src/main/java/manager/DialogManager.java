/*
 * Keeps pending dialogs sorted by descending priority and tracks the one currently showing. show
 * and dismiss both call showNext, which shows the head of the queue only while nothing else is
 * showing. A dialog's own dismiss listener also advances the queue.
 */
package manager;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.dialogqueue.ActivityDialog;

/**
 * Priority queue of ActivityDialogs: one dialog shows at a time; when it closes, the waiting
 * dialog with the highest priority shows next (first come first for equal priority).
 */
public class DialogManager {

    public static final DialogManager instance = new DialogManager();
    /**
     * A second name for the same instance.
     */
    public static final DialogManager activityDialog = instance;

    private final List<Entry> queue = new ArrayList<>();
    private ActivityDialog showing;

    private static class Entry {
        final Activity activity;
        final ActivityDialog dialog;
        final int priority;
        final FragmentManager manager;

        Entry(Activity activity, ActivityDialog dialog, int priority, FragmentManager manager) {
            this.activity = activity;
            this.dialog = dialog;
            this.priority = priority;
            this.manager = manager;
        }
    }

    public void show(Activity activity, ActivityDialog dialog, int priority, FragmentManager manager) {
        if (dialog == null) {
            return;
        }
        int i = 0;
        // The scan stops at the first lower priority. For example, with priorities [5, 3, 3], a
        // new 3 goes to index 3 and a new 4 goes to index 1.
        while (i < queue.size() && queue.get(i).priority >= priority) {
            i++;
        }
        queue.add(i, new Entry(activity, dialog, priority, manager));
        showNext();
    }

    public void dismiss(ActivityDialog dialog) {
        // Walking backwards keeps indices valid while removing every copy of the dialog.
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (queue.get(i).dialog == dialog) {
                queue.remove(i);
            }
        }
        if (showing == dialog) {
            showing = null;
            showNext();
        }
    }

    private void showNext() {
        if (showing != null || queue.isEmpty()) {
            return;
        }
        Entry entry = queue.remove(0);
        showing = entry.dialog;
        entry.dialog.setDismissListener(() -> {
            // The check stops a late listener from clearing a different dialog that is showing
            // now.
            if (showing == entry.dialog) {
                showing = null;
                showNext();
            }
        });
        entry.dialog.showIfActive(entry.activity, entry.manager);
        // A dialog whose activity is gone does not show and will never be dismissed: skip it.
        if (entry.dialog instanceof Dialog && !((Dialog) entry.dialog).isShowing() && showing == entry.dialog) {
            showing = null;
            showNext();
        }
    }
}
