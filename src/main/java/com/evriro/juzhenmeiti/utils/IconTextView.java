/*
 * Shows icon-font glyphs as text by forcing one shared typeface onto every instance. That typeface
 * is loaded from the asset fonts/iconfont.ttf. Each constructor reloads the asset into the static
 * field, so a font passed to setIconTypeface lasts only until the next view is built. The
 * setTypeface override swaps the shared font in whenever it is non-null.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {
    private static Typeface iconTypeface;

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        // Keeps the style of the typeface already applied from XML, and falls back to NORMAL when
        // none is set.
        setTypeface(iconTypeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }

    public static void setIconTypeface(Typeface typeface) {
        iconTypeface = typeface;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (iconTypeface != null) {
            super.setTypeface(iconTypeface, style);
        } else {
            super.setTypeface(tf, style);
        }
    }
}
