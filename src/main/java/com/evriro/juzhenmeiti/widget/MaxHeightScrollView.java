/*
 * Caps a ScrollView's height at a pixel limit when one is set.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that grows with its content up to maxHeight pixels and scrolls beyond that.
 */
public class MaxHeightScrollView extends ScrollView {
    /**
     * Zero, the default for views inflated from XML, means no cap.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Requesting layout makes a new cap take effect without waiting for another change.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // A positive limit replaces the parent's height spec entirely, so a smaller limit or
            // an exact height from the parent no longer applies. Content taller than the limit
            // scrolls.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
