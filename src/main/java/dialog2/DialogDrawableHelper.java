/*
 * Builds the GradientDrawable backgrounds for ConfirmDialog2. One is the whole dialog, with every
 * corner rounded alike. The other is a two-state selector for each bottom button, whose corner
 * radii depend on where the button sits.
 */
package dialog2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables for ConfirmDialog2: the rounded dialog background, and button backgrounds that show
 * the press colour while pressed. A button sits at the bottom of the dialog, so only its bottom
 * corners are rounded: position 0 rounds the bottom-left corner, 1 the bottom-right one and any
 * other value both.
 */
public class DialogDrawableHelper {

    public static Drawable createBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static StateListDrawable createButtonSelector(float radius, int normalColor, int pressColor, int position) {
        StateListDrawable selector = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed entry must be
        // added before the catch-all one.
        selector.addState(new int[]{android.R.attr.state_pressed}, createButton(radius, pressColor, position));
        // An empty state set matches every state, so this entry serves whenever the button is not
        // pressed.
        selector.addState(new int[]{}, createButton(radius, normalColor, position));
        return selector;
    }

    private static Drawable createButton(float radius, int color, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Example with radius 12: position 1 gives left 0 and right 12, while position 5 gives 12
        // for both.
        float left = position == 1 ? 0 : radius;
        float right = position == 0 ? 0 : radius;
        // Order: top-left, top-right, bottom-right, bottom-left, each as an x/y pair.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
        return drawable;
    }
}
