/*
 * Applies StatusBarHelper calls and an inset adjustment to one activity. The two public methods
 * run at different points of the activity's creation and share only the activity reference.
 */
package app.immersive;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evriro.juzhenmeiti.R;

import app.statusbar.StatusBarHelper;

/**
 * Status bar of the content detail screens: white with dark icons (setup, from initData), and
 * the page content kept below the status bar (onPostCreate, once the content view exists).
 */
public class ImmersiveHelper {
    private final Activity activity;

    public ImmersiveHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.white));
        StatusBarHelper.setDarkStatusBar(activity);
    }

    public void onPostCreate() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Does nothing if no content view has been set yet. Only the first child, the layout's
        // root, gets fitsSystemWindows.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            // Requests a new inset pass so the changed flag takes effect even if insets were
            // already dispatched.
            root.requestApplyInsets();
        }
    }
}
