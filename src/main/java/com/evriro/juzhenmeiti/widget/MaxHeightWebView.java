/*
 * Caps a WebView's height at a pixel limit when one is set.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that grows with its page up to maxHeight pixels and scrolls beyond that.
 */
public class MaxHeightWebView extends WebView {
    /**
     * Zero, the default from both constructors, leaves the parent's height spec unchanged.
     */
    private int maxHeight;

    public MaxHeightWebView(Context context) {
        super(context);
    }

    public MaxHeightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // A positive limit replaces the parent's height spec entirely, whatever its mode, and
            // requestLayout in setMaxHeight applies a new one at once.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
