/*
 * Helper that applies state-dependent tint colours to drawables.
 */
package graphics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable in place with a colour state list, so it follows its view's state.
 */
public class DrawableTintUtil {

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate gives the wrapper its own state, so tinting it leaves other users of the same
        // resource untouched.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colors);
        // Callers must use the returned wrapper; the tint is on it, not on the drawable passed in.
        return wrapped;
    }
}
