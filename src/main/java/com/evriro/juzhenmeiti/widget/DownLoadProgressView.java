/*
 * Draws a rounded grey track, a blue fill proportional to the stored percentage, and the
 * percentage text, all scaled from the view's height.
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
 * Horizontal download progress bar (0 to 100) with the percentage written at its right end.
 */
public class DownLoadProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public DownLoadProgressView(Context context) {
        super(context);
    }

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        // Values outside the range are clamped, so 150 shows as 100 and -5 as 0. Nothing is
        // redrawn here; the value appears at the next draw.
        this.progress = Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        // The text is 0.6 of the height and the bar a third of it, centred. For a height of 30
        // that gives 18 px text and a 10 px bar from y 10 to 20. Half a height is added to the
        // text width as margin, split evenly before and after the text.
        paint.setTextSize(getHeight() * 0.6f);
        float textWidth = paint.measureText(text) + getHeight() / 2f;
        float barWidth = getWidth() - textWidth;
        float barHeight = getHeight() / 3f;
        float top = (getHeight() - barHeight) / 2;
        rect.set(0, top, barWidth, top + barHeight);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        // The fill reuses the track's rectangle with only its right edge moved, so at 40% of a 250
        // px track it ends at 100.
        rect.right = barWidth * progress / 100f;
        paint.setColor(Color.parseColor("#4694FF"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        paint.setColor(Color.parseColor("#717171"));
        // Subtracting ascent and descent from the height and halving the result centres the text
        // vertically, because ascent is negative.
        canvas.drawText(text, barWidth + getHeight() / 4f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
