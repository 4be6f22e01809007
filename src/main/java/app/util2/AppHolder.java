/*
 * Screens are kept in one shared list in the order they opened. The end of the list is treated as
 * the current screen, lookups scan from the oldest, and finishAll finishes all of them and forgets
 * them.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens. The base screens add themselves on create and remove themselves on
 * destroy; the last one added is the current screen, which dialogs and helpers use as their
 * context.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private final List<Activity> activities = new ArrayList<>();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removal matches by equals and drops only the first match.
        activities.remove(activity);
    }

    /**
     * The current (last opened) screen, or null when none is open.
     */
    public Activity getActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Context getContext() {
        return getActivity();
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Only an exact class matches, so a subclass of cls is not found; when several
            // instances are open, the oldest one is returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public boolean isActivityRunning(Context context, Class<?> cls) {
        // The result depends only on cls.
        return findActivity(cls) != null;
    }

    /**
     * Finishes every open screen and empties the stack.
     */
    public void finishAll() {
        // Iterating over a copy keeps the loop valid if finishing a screen removes it from the
        // list meanwhile; the clear afterwards also drops screens that were already finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
