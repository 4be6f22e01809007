// Stand-in for chaychan BottomBarLayout (not served on Maven Central): only the members this app calls.
// A tab item: an icon above a label, showing its normal or selected icon and colour.
// Layout attributes, looked up by name among the app's attrs: iconNormal, iconSelected, itemText,
// textColorNormal, textColorSelected, itemTextSize (px), iconWidth, iconHeight (px), itemMarginTop (px).
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private int iconNormalResourceId;
    private int iconSelectedResourceId;
    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.BLUE;
    private boolean selected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        int iconWidth = LayoutParams.WRAP_CONTENT;
        int iconHeight = LayoutParams.WRAP_CONTENT;
        int marginTop = 0;
        if (attrs != null) {
            iconNormalResourceId = read(attrs, "iconNormal").getResourceId(0, 0);
            iconSelectedResourceId = read(attrs, "iconSelected").getResourceId(0, 0);
            textColorNormal = read(attrs, "textColorNormal").getColor(0, textColorNormal);
            textColorSelected = read(attrs, "textColorSelected").getColor(0, textColorSelected);
            textView.setText(read(attrs, "itemText").getText(0));
            int textSize = read(attrs, "itemTextSize").getDimensionPixelSize(0, 0);
            if (textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            iconWidth = read(attrs, "iconWidth").getDimensionPixelSize(0, iconWidth);
            iconHeight = read(attrs, "iconHeight").getDimensionPixelSize(0, iconHeight);
            marginTop = read(attrs, "itemMarginTop").getDimensionPixelSize(0, 0);
        }
        addView(imageView, new LayoutParams(iconWidth, iconHeight));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = marginTop;
        addView(textView, textParams);
        setStatus(false);
    }

    /** The layout value of the app attribute with this name (empty when the app declares no such attr). */
    private TypedArray read(AttributeSet attrs, String name) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        return getContext().obtainStyledAttributes(attrs, new int[] {attr});
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setIconSelectedResourceId(int resId) {
        this.iconSelectedResourceId = resId;
        if (selected) setStatus(true);
    }

    public void setIconNormalResourceId(int resId) {
        this.iconNormalResourceId = resId;
        if (!selected) setStatus(false);
    }

    /** Shows the selected (true) or normal (false) icon and text colour. */
    public void setStatus(boolean isSelected) {
        this.selected = isSelected;
        int icon = isSelected ? iconSelectedResourceId : iconNormalResourceId;
        if (icon != 0) imageView.setImageResource(icon);
        textView.setTextColor(isSelected ? textColorSelected : textColorNormal);
    }
}
