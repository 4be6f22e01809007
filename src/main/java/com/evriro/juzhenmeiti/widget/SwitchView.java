/*
 * Draws the switch entirely from the on flag and the tint colour. The click listener installed in
 * the constructor is what flips the flag, redraws and notifies.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track in the tint colour when on (grey when off) with a white knob at
 * the right or left. A click toggles it and tells the listener; setOn changes it silently.
 */
public class SwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int tintColor = Color.parseColor("#4694FF");
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public SwitchView(Context context) {
        // Chaining to the two-argument constructor installs the toggling click listener however
        // the view is created.
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View keeps only one click listener, so setting another from outside replaces this one
        // and clicks stop toggling.
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (listener != null) {
                listener.onSwitchStateChange(on);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    public void setOn(boolean on, boolean animated) {
        this.on = on;
        invalidate();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The track is at most 1.6 times as wide as it is high. For an 80 by 60 content area, the
        // height is 50 and the radius 25, and the track top sits 5 below the top padding. The knob
        // radius is about 20.8, and the knob centre is 55 from the left padding when on and 25
        // when off.
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), width / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        float radius = height / 2;
        rect.set(left, top, left + width, top + height);
        paint.setColor(on ? tintColor : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobX = on ? left + width - radius : left + radius;
        // Subtracting a twelfth of the height leaves a ring of track colour around the knob.
        canvas.drawCircle(knobX, top + radius, radius - height / 12, paint);
    }
}
