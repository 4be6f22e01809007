/*
 * Plain TextView whose only addition is setCustomText. The three constructors pass straight
 * through to TextView, so the view can be built in code or inflated from layout XML.
 */
package com.evriro.juzhenmeiti.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for titles in lists: setCustomText shows the text, or nothing for a null text, and
 * ends it with an ellipsis when it runs past the view's lines.
 */
public class ETextView extends TextView {

    public ETextView(Context context) {
        super(context);
    }

    public ETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomText(String text) {
        // The end ellipsis is set again on every call, so setting ellipsize elsewhere is
        // overridden the next time text is set this way.
        setEllipsize(TextUtils.TruncateAt.END);
        setText(text == null ? "" : text);
    }
}
