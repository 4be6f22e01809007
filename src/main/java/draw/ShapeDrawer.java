/*
 * Drawing strategy for the parts of a table onto a Canvas: cells, frame, rows, columns, styled and
 * highlighted rectangles, or raw edges. Each call receives the target bounds and the Paint to use.
 */
package draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cell.CellData;

import source.ValueSource;

public interface ShapeDrawer {
    void drawCell(Canvas canvas, int rowIndex, int colIndex, Rect rect, CellData cell, Paint paint);

    void drawFrame(Canvas canvas, Rect rect, Paint paint);

    void drawRow(Canvas canvas, int row, Rect rect, Paint paint);

    void drawStyledRect(Canvas canvas, Rect rect, ValueSource valueSource, int index, Paint paint);

    void drawColumn(Canvas canvas, int column, Rect rect, Paint paint);

    void drawHighlight(Canvas canvas, int column, Rect rect, ValueSource valueSource, Paint paint);

    void drawRectCoords(Canvas canvas, int left, int top, int right, int bottom, Paint paint);
}
