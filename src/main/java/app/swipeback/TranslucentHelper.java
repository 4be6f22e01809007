/*
 * Turns an Activity translucent at runtime by calling Activity's non-public convertToTranslucent
 * through reflection, passing the activity's own ActivityOptions. Any Throwable along the way is
 * swallowed, so where these members are absent or inaccessible the call silently does nothing.
 */
package app.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

public class TranslucentHelper {
    public static void makeTranslucent(Activity activity) {
        TranslucentHelper.makeTranslucentReflective(activity);
    }

    // 通过反射调用 Activity 的隐藏方法 convertToTranslucent
    private static void makeTranslucentReflective(Activity activity) {
        try {
            // These options are fetched first so the conversion receives the activity's current
            // options.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions", new Class[0]);
            getActivityOptions.setAccessible(true);
            Object mActivityOptions = getActivityOptions.invoke(activity, new Object[0]);
            Class[] classes = Activity.class.getDeclaredClasses();
            Class translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                // The last nested class whose simple name contains this text wins; if none
                // matches, the parameter type stays null for the lookup below.
                if (!clazz.getSimpleName().contains("TranslucentConversionListener")) continue;
                translucentConversionListenerClazz = clazz;
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // No conversion listener is passed, only the options fetched above.
            convertToTranslucent.invoke(activity, null, mActivityOptions);
        }
        catch (Throwable throwable) {
            // 反射失败时忽略
        }
    }
}
