/*
 * Offers two views of the display. getScreenWidth and getScreenHeight use the resources' metrics,
 * which can leave out system bars. The real-metrics helpers ask the default display for its full
 * size. The other methods read facts about the app from PackageManager and a system property.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size in pixels and the app's own name, version and user agent.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display, status and navigation bars included.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static float getRealScreenHeight(Context context) {
        // Can exceed getScreenHeight by the bars that the resource metrics leave out.
        return getRealMetrics(context).heightPixels;
    }

    /**
     * The whole display as {height, width}; callers compare index 0 over index 1 with 16:9.
     */
    public static double[] getScreenSize(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        // Index 0 is the height and index 1 the width, the reverse of the usual width-first order.
        return new double[]{metrics.heightPixels, metrics.widthPixels};
    }

    /**
     * Height over width of the whole display.
     */
    public static float getScreenRatio(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        // The cast to float happens before dividing, so the fraction is kept: 2340 / 1080 gives
        // about 2.17, not 2.
        return (float) metrics.heightPixels / metrics.widthPixels;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // This asks about the app's own package, so the exception normally does not occur; if
            // it does, callers get an empty string.
            return "";
        }
    }

    public static String getAppName(Context context) {
        // loadLabel gives the manifest label, or the package name when no label is set.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getUserAgent(Context context) {
        // The context is not used; the value is the runtime's http.agent system property, which
        // may be null.
        return System.getProperty("http.agent");
    }
}
