/*
 * Builds and shows an AlertDialog with a title, a message and up to two buttons. showDialog gets a
 * builder from createBuilder, adds the title and message, then turns off closing on outside
 * touches and installs a key listener, so only a button or code closes it. If show() throws, the
 * Throwable is logged and the dialog is still returned.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import log.Logger;

public class DialogHelper {
    /**
     * The title argument is not used here, because showDialog sets it. Each button is added only
     * when its text is non-empty and its listener is non-null. Passing a null listener or empty
     * text therefore leaves that button out.
     */
    public static AlertDialog.Builder createBuilder(Context context, String title, String buttonLeft,
                                                    DialogInterface.OnClickListener leftListener, String buttonRight,
                                                    DialogInterface.OnClickListener rightListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The right-hand text becomes the positive button and the left-hand text the negative one.
        if (!TextUtils.isEmpty(buttonRight) && rightListener != null) {
            builder.setPositiveButton(buttonRight, rightListener);
        }
        if (!TextUtils.isEmpty(buttonLeft) && leftListener != null) {
            builder.setNegativeButton(buttonLeft, leftListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String tip, String buttonLeft,
                                    DialogInterface.OnClickListener leftListener, String buttonRight,
                                    DialogInterface.OnClickListener rightListener) {
        AlertDialog.Builder builder = createBuilder(context, title, buttonLeft, leftListener, buttonRight, rightListener);
        builder.setTitle(title);
        builder.setMessage(tip);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume the back key so the dialog cannot be dismissed with it
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // If show() fails, the dialog is returned without being visible, so callers cannot assume
        // it is on screen.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return dialog;
    }
}
