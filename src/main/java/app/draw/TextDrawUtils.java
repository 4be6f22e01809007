/*
 * Draws and measures text inside Rects on a Canvas, and tests rectangles for overlap or point
 * hits. Vertical centering uses the ascent and descent of the paint's current font. The horizontal
 * anchor follows the paint's text alignment, so callers set alignment and style on the paint
 * before calling.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.evriro.juzhenmeiti.table.data.style.FontStyle;

public class TextDrawUtils {

    public static void drawTextLines(Canvas canvas, Paint paint, Rect rect, String[] lines) {
        for (int i = 0; i < lines.length; i++) {
            // Lines are stacked around the rect's vertical centre with the first one on top: for 3
            // lines, height 20 and centre 100, i=0 puts lines[2] at 120, i=1 puts lines[1] at 100,
            // i=2 puts lines[0] at 80.
            int y = (int) ((rect.bottom + rect.top) / 2 + (lines.length / 2f - i - 0.5) * getTextHeight(paint));
            canvas.drawText(lines[lines.length - i - 1], getTextX(rect.left, rect.right, paint), getTextY(y, paint), paint);
        }
    }

    public static void drawTextCentered(Canvas canvas, Paint paint, Rect rect, String line) {
        canvas.drawText(line, getTextX(rect.left, rect.right, paint), getTextY(rect.centerY(), paint), paint);
    }

    public static int measureLinesHeight(Paint paint, String[] lines) {
        return getTextHeight(paint) * lines.length;
    }

    public static int measureMaxWidth(Paint paint, String[] lines) {
        int max = 0;
        for (String line : lines) {
            int width = (int) paint.measureText(line);
            if (max < width) {
                max = width;
            }
        }
        return max;
    }

    public static float getTextX(int left, int right, Paint paint) {
        if (paint.getTextAlign() == Paint.Align.RIGHT) {
            return right;
        } else if (paint.getTextAlign() == Paint.Align.LEFT) {
            return left;
        } else {
            // Integer division drops a half pixel when left+right is odd.
            return (left + right) / 2;
        }
    }

    public static float getTextY(int y, Paint paint) {
        // ascent is negative, so with ascent -20 and descent 5 the baseline goes to y+7.5,
        // centring the glyph box on y.
        return y - (paint.descent() + paint.ascent()) / 2;
    }

    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent);
    }

    public static int getTextHeightWith(FontStyle paintSetter, Paint paint) {
        // The passed paint keeps the style applied here after the call returns.
        paintSetter.fillPaint(paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent);
    }

    public static boolean containsPoint(Rect rect, PointF point) {
        return rect.contains((int) point.x, (int) point.y);
    }

    public static boolean overlapsHorizontal(Rect rect, int left, int right) {
        // Both edges count, so a rect whose right equals left still overlaps.
        return rect.right >= left && rect.left <= right;
    }

    public static boolean overlapsRect(Rect rect, int left, int top, int right, int bottom) {
        // Edges touching at the given top or left count, but touching at bottom or right does not.
        return rect.bottom >= top && rect.right >= left && rect.top < bottom && rect.left < right;
    }

    public static boolean overlapsVertical(Rect rect, int top, int bottom) {
        return rect.bottom >= top && rect.top <= bottom;
    }
}
