/*
 * Draws a circle in the chosen color, sized to the smaller of the view's width and height, and
 * draws a white stroked check mark over it when selected. setColor and setSelect store state and
 * call invalidate, so onDraw repaints with the new values. radius is only set in onLayout, so
 * nothing is drawn before the first layout pass.
 */
package com.evriro.juzhenmeiti.widget.rich_editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ColorCircleView extends View {

    private Paint fillPaint; //画笔

    private int color;

    private int radius;

    private boolean selected;

    private Path checkPath;
    private Paint checkPaint;

    public ColorCircleView(Context context) {
        super(context);

        fillPaint = new Paint();

        checkPaint = new Paint();

        checkPath = new Path();
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(3f);
        checkPaint.setColor(Color.WHITE);
        checkPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setColor(color);
        // The circle is centred at (radius, radius), so it sits in the top-left square of a
        // non-square view; an 80x60 view gets radius 30 and centre (30, 30).
        canvas.drawCircle(radius, radius, radius, fillPaint);

        if (selected) {
            // Fixed pixel offsets from the centre: the stroke starts 10 left, drops to 10 below,
            // then rises to 18 right and 10 above.
            checkPath.moveTo(radius - 10, radius);
            checkPath.lineTo(radius , radius + 10);
            checkPath.lineTo(radius + 18, radius - 10);
            canvas.drawPath(checkPath, checkPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        radius = Math.min(getWidth(), getHeight()) / 2;
    }

    public void setColor(int color) {
        this.color = color;

        invalidate();
    }

    public void setSelect(boolean selected) {
        this.selected = selected;

        invalidate();
    }
}
