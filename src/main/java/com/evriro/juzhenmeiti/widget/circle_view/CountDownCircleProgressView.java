/*
 * Draws the countdown as a background circle and two arcs that share one rectangle. The progress
 * arc starts at the starting degree and sweeps the progress angle. The remaining arc continues
 * from its end over the rest of the turn. Geometry is recomputed from the current size and stroke
 * widths on each draw.
 */
package com.evriro.juzhenmeiti.widget.circle_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CountDownCircleProgressView extends BaseCountDownCircleProgressView {

    private Paint circlePaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint remainPaint = new Paint();

    private RectF progressRect = new RectF();
    private RectF remainRect = new RectF();

    public CountDownCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both arc rectangles are inset on every side by the wider of the two stroke widths.
        float padding = Math.max(firstStrokeWidth, secondStrokeWidth);
        progressRect.set(padding, padding, getWidth() - padding, getHeight() - padding);
        remainRect.set(padding, padding, getWidth() - padding, getHeight() - padding);
        // E.g. width 200, strokes 10 and 6: (200 - 6 + 4) / 2 = 99.
        float outerRadius = (getWidth() + (-Math.min(firstStrokeWidth, secondStrokeWidth)) + Math.abs(firstStrokeWidth - secondStrokeWidth)) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, outerRadius, circlePaint);
        canvas.drawArc(progressRect, getStartingDegree(), getProgressAngle(), false, progressPaint);
        // Starts where the progress arc ends, so the two sweeps add up to 360 degrees.
        canvas.drawArc(remainRect, getStartingDegree() + getProgressAngle(), 360f - getProgressAngle(), false, remainPaint);
    }
}
