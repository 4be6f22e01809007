/*
 * Shifts the whole default drawing of a button that has a left compound drawable, so that the
 * drawable, its padding and the text sit centred as one block.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that draws its left drawable and text together in the middle of the button instead
 * of the drawable at the left edge.
 */
public class DrawableCenterRadioButton extends RadioButton {

    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // The text is measured as a single line, so wrapped text counts at its full unwrapped
            // width.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // The default drawing starts at the left padding, so the shift moves that start to the
            // centred position. For a 200 px width, an 80 px block and 10 px padding, the shift is
            // 50 and the block starts at 60. Save and restore keep the shift from reaching later
            // drawing.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
