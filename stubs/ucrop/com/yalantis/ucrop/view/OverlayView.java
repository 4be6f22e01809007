// Stand-in for uCrop, lucksiege fork (not served on Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Dims everything outside the crop rectangle and draws its frame and, optionally, a 3x3 grid. */
public class OverlayView extends View {
    /**
     * The grid is always two inner lines each way and the colours and stroke width are fixed,
     * while uCrop's OverlayView takes row and column counts through setCropGridRowCount and
     * setCropGridColumnCount and sets its colours the same way.
     */
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x8C000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowCropFrame(boolean show) {
        this.showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        this.showCropGrid = show;
        invalidate();
    }

    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3f;
                float y = cropRect.top + cropRect.height() * i / 3f;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, linePaint);
        }
    }
}
