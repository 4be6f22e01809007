/*
 * Prepares an Activity for swipe-back. initLayout clears the window and decor backgrounds and
 * inflates a SwipeBackLayout, then attachToActivity hands the activity to that layout. initLayout
 * must run first, or attachToActivity dereferences a null field.
 */
package app.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.swipback.SwipeBackLayout;

public class SwipeBackHelper {
    private Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void initLayout() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        // The layout is inflated with no parent and so is not yet in any view tree.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    }

    public void attachToActivity() {
        swipeBackLayout.attachToActivity(activity);
    }
}
