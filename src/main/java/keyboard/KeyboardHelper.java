/*
 * Tracks the soft keyboard state of the input views passed to attach, and hides the keyboard on
 * request.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps track of the soft keyboard an input field of an activity brings up, and hides it.
 */
public final class KeyboardHelper {
    private final Activity activity;
    private boolean showing;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    /** The keyboard counts as showing while the view has focus. */
    public KeyboardHelper attach(View view) {
        // This replaces any focus listener already set on the view.
        view.setOnFocusChangeListener((v, hasFocus) -> showing = hasFocus);
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input service is unavailable, hide still clears focus and the flag.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus also fires the attached listener, which sets showing to false.
        view.clearFocus();
        // This is set again for views that were never attached.
        showing = false;
    }
}
