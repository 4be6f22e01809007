/*
 * Converts between dp, sp and pixels with the context's display metrics. Each call reads the
 * metrics afresh and keeps no cache.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;

/**
 * dp and sp to pixels and back, rounded to the nearest pixel, from the display metrics of the
 * given context. dip2px, dpToPx and dp are dp2px under the names some callers use.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values. For example, 3 dp at
        // density 2.75 is 8.25 + 0.5, which truncates to 8.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dp(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }

    public static int sp2px(Context context, int spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so sp results grow with larger
        // system text.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The reverse of sp2px, rounded the same way: 42 px at scaledDensity 3 gives 14.
        return (int) (pxValue / scaledDensity + 0.5f);
    }
}
