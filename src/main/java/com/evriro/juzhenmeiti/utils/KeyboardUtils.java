/*
 * Opens or closes the soft keyboard through InputMethodManager. Hiding uses the view's window
 * token, so any attached view of that window will do. Showing first makes the view focusable and
 * focused, because the keyboard opens for the view holding focus.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a view, or hides it from the view's window. hideSoftInput and
 * showSoftInput are the same calls under the names some callers use.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Context context, View view) {
        // Callers pass the focused view, which is null when nothing has focus.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(Context context, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // If the view cannot take focus, for example because it is hidden or detached,
        // showSoftInput below has no effect.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }
}
