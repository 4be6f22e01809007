/*
 * Shows toasts built from an inflated layout whose toast_text view holds the message. All variants
 * keep the last toast in the static currentToast and cancel it before showing a new one, so rapid
 * calls replace messages instead of queueing them. Null or empty messages are ignored.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evriro.juzhenmeiti.R;

public class ToastUtils {
    /**
     * Last toast shown by any method here; because it is a static field, it keeps that toast and
     * its context reachable until it is replaced.
     */
    public static Toast currentToast;

    public static void show(Context context, String msg, int duration) {
        if (TextUtils.isEmpty(msg))
            return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);
        // makeText supplies the duration, and setView replaces the default look with the inflated
        // layout.
        currentToast = Toast.makeText(context, msg, duration);
        currentToast.setView(view);
        currentToast.show();
    }

    /**
     * 自定义吐司位置
     *
     * @param gravity  标准源码中的几种常量, 如：Gravity.CENTER（居中显示），Gravity.BOTTOM(底部显示)
     */
    public static void showWithGravity(Context context, String msg, int duration, int gravity) {
        if (TextUtils.isEmpty(msg))
            return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);
        currentToast = Toast.makeText(context, msg, duration);
        currentToast.setView(view);
        // The x and y offsets are 0, so only gravity moves the toast.
        currentToast.setGravity(gravity, 0, 0);
        currentToast.show();
    }

    /**
     * 自定义吐司位置和偏移量
     *
     * @param gravity  标准源码中的几种常量, 如：Gravity.TOP(顶部显示)
     * @param yOffset  Y轴的偏移量, 正数向下偏移，负数向上偏移
     */
    public static void showWithOffset(Context context, String msg, int duration, int gravity, int yOffset) {
        // Delegates to showCustom with an x offset of 0 and the default toast_view layout.
        showCustom(context, msg, duration, gravity, 0, yOffset, R.layout.toast_view);
    }

    /**
     * 完全自定义位置，偏移以及吐司布局
     */
    public static void showCustom(Context context, String msg, int duration, int position, int xOffset, int yOffset, int layoutResId) {
        if (TextUtils.isEmpty(msg))
            return;
        if (currentToast != null) {
            currentToast.cancel();
        }
        // A custom layout must still contain a view with id toast_text; otherwise findViewById
        // returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);
        currentToast = Toast.makeText(context, msg, duration);
        currentToast.setView(view);
        currentToast.setGravity(position, xOffset, yOffset);
        currentToast.show();
    }

}
