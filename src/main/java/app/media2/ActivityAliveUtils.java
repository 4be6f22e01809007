/*
 * Decides whether a Context can still be used for UI work by finding the Activity behind it and
 * checking that the Activity is neither finishing nor destroyed.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityAliveUtils {


    /**
     * Activity是否可用
     *
     * @param context 上下文
     *
     * @return true 可用
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityFinished((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = ((ContextWrapper) context);
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isActivityFinished((Activity) (contextWrapper.getBaseContext()));
            }
        }
        return true;
    }

    /**
     * Activity是否被销毁
     *
     * @param activity 销毁
     *
     * @return true销毁
     */
    private static boolean isActivityFinished(Activity activity) {
        if (activity == null) {
            // A null activity counts as finished.
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
