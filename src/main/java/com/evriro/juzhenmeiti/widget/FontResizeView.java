/*
 * Draws a horizontal line with four tick marks and a knob on the selected stop. Drawing and touch
 * handling both place the stops through stopX, so the knob always lands on a tick.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Font-size slider with four stops along a line. The grade set from code counts from 1; a touch
 * moves the knob to the nearest stop and, when it is lifted, tells the listener the stop's index
 * counting from 0.
 */
public class FontResizeView extends View {
    private static final int GRADES = 4;

    public interface OnFontChangeListener {
        void onFontChange(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int index = 1;
    private OnFontChangeListener listener;

    public FontResizeView(Context context) {
        super(context);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderGrade(int grade) {
        // Grade 3 gives index 2. Grades of 0 or below select the first stop, and grades above 4
        // the last.
        index = Math.max(0, Math.min(GRADES - 1, grade - 1));
        invalidate();
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }

    private float stopX(int i) {
        // Stops are inset by the knob radius, a quarter of the height, so the knob stays inside
        // the padding. With a width of 400, a height of 40 and no padding, the stops fall at 10,
        // about 136.7, about 263.3 and 390.
        float radius = getHeight() / 4f;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        return start + (end - start) * i / (GRADES - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DCDCDC"));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(stopX(0), y, stopX(GRADES - 1), y, paint);
        for (int i = 0; i < GRADES; i++) {
            canvas.drawLine(stopX(i), y - getHeight() / 8f, stopX(i), y + getHeight() / 8f, paint);
        }
        paint.setColor(Color.parseColor("#4694FF"));
        canvas.drawCircle(stopX(index), y, getHeight() / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nearest = 0;
        for (int i = 1; i < GRADES; i++) {
            // The strict comparison keeps the lower index when a touch lies exactly midway between
            // two stops.
            if (Math.abs(event.getX() - stopX(i)) < Math.abs(event.getX() - stopX(nearest))) {
                nearest = i;
            }
        }
        index = nearest;
        invalidate();
        // Down and move events only move the knob, and the listener hears only the lift, even when
        // the stop has not changed. A cancelled gesture leaves the knob where it was dragged
        // without telling the listener. Returning true keeps the rest of the gesture coming to
        // this view.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onFontChange(index);
        }
        return true;
    }
}
