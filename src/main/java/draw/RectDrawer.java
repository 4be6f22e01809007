/*
 * Implements ShapeDrawer by drawing every shape as a plain rectangle with the given Paint. The
 * row, column, index, cell and value-source arguments are ignored.
 */
package draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cell.CellData;

import source.ValueSource;

public class RectDrawer implements ShapeDrawer {
    public RectDrawer() {
    }

    @Override
    public void drawCell(Canvas canvas, int rowIndex, int colIndex, Rect rect, CellData valueSource, Paint paint) {
        // Only the rect and paint are used, so the cell's contents do not affect what is drawn.
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawFrame(Canvas canvas, Rect rect, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawRow(Canvas canvas, int row, Rect rect, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawStyledRect(Canvas canvas, Rect rect, ValueSource valueSource, int index, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawColumn(Canvas canvas, int column, Rect rect, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawHighlight(Canvas canvas, int column, Rect rect, ValueSource valueSource, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawRectCoords(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
        // Draws the same rectangle from integer edges, each converted to float, for callers that
        // hold raw coordinates rather than a Rect.
        canvas.drawRect((float) left, (float) top, (float) right, (float) bottom, paint);
    }
}
