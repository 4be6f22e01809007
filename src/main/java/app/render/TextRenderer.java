/*
 * Draws a value source's text inside a rectangle, using the paint held by the RenderContext. Each
 * method applies the context's text style to that shared paint first. draw also scales the text
 * size, while measureText measures at the unscaled style size.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.cell.ValueSource;
import app.draw.TextDrawUtils;
import app.layout.RenderContext;

public class TextRenderer
        implements Renderer {

    /**
     * Alignment is set only when the segment provides one; otherwise the shared paint keeps
     * whatever alignment it last had. The baseline comes from the vertical center of bounds.
     */
    private void drawLabel(Canvas canvas, ValueSource segment, Rect bounds, Paint paint) {

        if (segment.getAlign() != null) {
            paint.setTextAlign(segment.getAlign());
        }
        canvas.drawText(segment.getText(), TextDrawUtils.getTextX(bounds.left, bounds.right, paint), TextDrawUtils.getTextY((bounds.bottom + bounds.top) / 2, paint), paint);

    }

    @Override
    public int getWidth(RenderContext context) {

        Paint paint = context.getPaint();
        context.getTextStyle().apply(paint);
        return TextDrawUtils.getTextHeightWith(context.getTextStyle(), context.getPaint());
    }


    @Override
    public void draw(Canvas canvas, ValueSource segment, Rect bounds, RenderContext context) {

        Paint paint = context.getPaint();
        boolean shouldSkip = shouldSkip(canvas, segment, bounds, context);
        context.getTextStyle().apply(paint);
        context.prepare();
        // Scaling comes after apply, so it multiplies whatever size apply left on the paint; for
        // example, a size of 20 with scale 1.5 draws at 30.
        paint.setTextSize(paint.getTextSize() * context.getScale());
        if (shouldSkip) {
            // skipping is not supported and fails with a NullPointerException
            throw null;
        } else {
            drawLabel(canvas, segment, bounds, paint);
        }
    }


    @Override
    public int measureText(ValueSource segment, RenderContext context) {


        Paint paint = context.getPaint();
        context.getTextStyle().apply(paint);
        return (int) paint.measureText(segment.getText());

    }

    /**
     * Returns false here, so draw reaches drawLabel unless a subclass overrides this method; it
     * also calls prepare on the context.
     */
    public boolean shouldSkip(Canvas canvas, ValueSource segment, Rect bounds, RenderContext context) {

        context.prepare();

        return false;
    }
}
