/*
 * Static helpers that restyle an Activity's status bar: a solid colour optionally darkened toward
 * black, transparent bars with content laid out beneath them, a dim black overlay view sized to
 * the bar, and dark or light bar icons. The full-screen paths set window flags first, then stop
 * the content frame's children from fitting system windows so layouts reach under the bar. The
 * translucent path then adds or reuses the overlay, found by its fixed id so repeated calls don't
 * stack views. Icon tinting tries two vendor reflective hooks, which do nothing when absent, then
 * sets standard system UI flags.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * The view spans the full width at exactly the status-bar height, and its id lets
     * setTranslucentView find and reuse it later.
     */
    private static View createTranslucentView(Activity activity, int statusBarAlpha) {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        statusBarView.setId(R.id.statusbarutil_translucent_view);
        return statusBarView;
    }

    private static int getStatusBarHeight(Context context) {
        // Resolves the framework's status_bar_height dimension by name at runtime and returns it
        // in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Darkens a colour as if a black layer of the given alpha lay over it. For example, with alpha
     * 112 the factor is 1 - 112/255 ≈ 0.561, so red 255 becomes 143 and green 128 becomes
     * (int)(71.8 + 0.5) = 72.
     */
    private static int blendColor(@ColorInt int colorInt, int alpha) {
        if (alpha == 0) {
            // With alpha 0 the colour is returned as given, including its own alpha.
            return colorInt;
        } else {
            float a = 1.0F - (float) alpha / 255.0F;
            int red = colorInt >> 16 & 255;
            int green = colorInt >> 8 & 255;
            int blue = colorInt & 255;
            red = (int) (red * a + 0.5D);
            green = (int) (green * a + 0.5D);
            blue = (int) (blue * a + 0.5D);
            // ORing with Color.BLACK forces full opacity on every blended result.
            return Color.BLACK | red << 16 | green << 8 | blue;
        }
    }

    public static void setColorWithAlpha(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // The bar-background flag must be on and the translucent flag off, or setStatusBarColor
        // has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(blendColor(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Alpha 0 means the colour is applied without darkening.
        setColorWithAlpha(activity, color, 0);
    }

    private static void setTranslucentView(Activity activity, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View translucentView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (translucentView != null) {
            // Restores an overlay hidden elsewhere before recolouring it.
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }

            translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            // The new overlay is added last, so it draws above the existing content children.
            contentView.addView(createTranslucentView(activity, statusBarAlpha));
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setDarkStatusBar(Activity activity) {
        // The vendor hooks get true, and the standard LIGHT_STATUS_BAR flag requests dark icons.
        // setSystemUiVisibility replaces all earlier system UI flags, keeping only these two.
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkMode(activity, true);
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(Activity activity) {
        // Same replacement as above, but without LIGHT_STATUS_BAR, so the icons return to light
        // while the layout stays full screen.
        setMiuiStatusBarDarkMode(activity, false);
        setMeizuStatusBarDarkMode(activity, false);
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    private static void setMiuiStatusBarDarkMode(@NonNull Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as the mask too, so only that one extra bit is set or cleared.
            // Any lookup failure on other devices is swallowed below.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    private static void setMeizuStatusBarDarkMode(@NonNull Activity activity, boolean darkmode) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static constant, hence the null receiver, while the flags are
            // per-window fields.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes only take effect once written back to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    private static void disableFitsSystemWindows(Activity activity) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        // Only direct ViewGroup children are changed; turning clipToPadding off lets them draw
        // into their padding under the bar.
        for (int i = 0; i < childCount; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(false);
                ((ViewGroup) childView).setClipToPadding(false);
            }
        }
    }

    public static void setTranslucentStatusBar(Activity activity) {
        // 112 is the default overlay alpha passed on.
        setTranslucentStatusBarWithAlpha(activity, 112);
    }

    public static void setTranslucentStatusBarWithAlpha(Activity activity,
                                                        @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // The window flags and fitsSystemWindows are changed before the overlay is placed.
        setFullScreenTranslucent(activity);
        setTranslucentView(activity, statusBarAlpha);
    }

    /**
     * Undoes the full-screen modes: the layout no longer runs under the status bar, which is shown
     * again.
     */
    public static void setNormalScreen(Activity activity) {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so every system UI flag is cleared, including
        // LIGHT_STATUS_BAR. Window flags and the bar colour set by the other helpers stay as they
        // are.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @TargetApi(19)
    private static void setTranslucentWindowFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Unlike setTransparentWindowFlags, this leaves the navigation bar translucent, so the
        // layout can also extend under it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置全面屏透明状态栏，并清除导航栏半透明
     */
    public static void setFullScreenTranslucent(Activity activity) {
        // Uses the variant that clears navigation translucency.
        setTransparentWindowFlags(activity);
        disableFitsSystemWindows(activity);
    }

    /**
     * 设置全面屏透明状态栏，并且侵入到了statusBar
     */
    public static void setFullScreenTransparent(Activity activity) {
        // Uses the variant that makes the navigation bar translucent as well.
        setTranslucentWindowFlags(activity);
        disableFitsSystemWindows(activity);
    }

    @TargetApi(19)
    private static void setTransparentWindowFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
