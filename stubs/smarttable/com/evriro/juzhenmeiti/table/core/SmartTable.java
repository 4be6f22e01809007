// Stand-in for the vendored SmartTable library (not served on Maven Central): only the members this app calls.
// A view that draws a TableData as a grid: (optional) table title, (optional) column-letter bar,
// the column titles, then one row per data item, with an (optional) row-number bar on the left.
// Its height is that of all rows; wider than the view, it scrolls sideways by dragging.
package com.evriro.juzhenmeiti.table.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evriro.juzhenmeiti.table.data.column.Column;
import com.evriro.juzhenmeiti.table.data.table.TableData;

import java.util.List;

/**
 * Measures each column to its widest title or cell text unless its width is fixed, then draws the
 * table title, letter bar, column titles and numbered rows in one pass. This stub grows to the
 * height of all its rows and only pans sideways when dragged, unlike the library's SmartTable,
 * which scrolls and zooms its content inside its own bounds.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int sequenceWidth;
    private int contentWidth;
    private float lastX;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        setScrollX(0);
        requestLayout();
        invalidate();
    }

    /** Adds rows at the end (isFoot) or at the start of the table. */
    public void addData(List<T> t, boolean isFoot) {
        if (tableData == null) return;
        if (isFoot) tableData.getT().addAll(t);
        else tableData.getT().addAll(0, t);
        requestLayout();
        invalidate();
    }

    private int textHeight(boolean title) {
        (title ? config.getColumnTitleStyle() : config.getContentStyle()).fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int titleRowHeight() {
        return textHeight(true) + 2 * config.getColumnTitleVerticalPadding();
    }

    private int rowHeight() {
        return textHeight(false) + 2 * config.getVerticalPadding();
    }

    private int headerRows() {
        return (config.isShowTableTitle() ? 1 : 0) + (config.isShowXSequence() ? 1 : 0);
    }

    private void computeWidths() {
        List<Column> columns = tableData.getColumns();
        columnWidths = new int[columns.size()];
        contentWidth = 0;
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            int w = column.getWidth();
            if (w <= 0) {
                config.getColumnTitleStyle().fillPaint(paint);
                w = (int) paint.measureText(column.getColumnName()) + 2 * config.getColumnTitleHorizontalPadding();
                config.getContentStyle().fillPaint(paint);
                for (T row : tableData.getT()) {
                    w = Math.max(w, (int) paint.measureText(column.format(row)) + 2 * config.getHorizontalPadding());
                }
            }
            columnWidths[i] = w;
            contentWidth += w;
        }
        config.getContentStyle().fillPaint(paint);
        sequenceWidth = config.isShowYSequence()
                ? (int) paint.measureText(String.valueOf(tableData.getT().size())) + 2 * config.getHorizontalPadding() : 0;
        contentWidth += sequenceWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (tableData != null) {
            computeWidths();
            height = headerRows() * rowHeight() + titleRowHeight() + tableData.getT().size() * rowHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = contentWidth;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        List<Column> columns = tableData.getColumns();
        int y = 0;
        int rowHeight = rowHeight();
        if (config.isShowTableTitle()) {
            drawText(canvas, tableData.getTableName(), 0, y, contentWidth, rowHeight, Paint.Align.CENTER, true, 0);
            y += rowHeight;
        }
        if (config.isShowXSequence()) {
            int x = sequenceWidth;
            for (int i = 0; i < columns.size(); i++) {
                drawText(canvas, String.valueOf((char) ('A' + i % 26)), x, y, columnWidths[i], rowHeight, Paint.Align.CENTER, false, 0);
                x += columnWidths[i];
            }
            y += rowHeight;
        }
        int titleHeight = titleRowHeight();
        rect.set(sequenceWidth, y, contentWidth, y + titleHeight);
        if (config.getColumnTitleBackground() != null) {
            paint.reset();
            config.getColumnTitleBackground().drawBackground(canvas, rect, paint);
        }
        int x = sequenceWidth;
        for (int i = 0; i < columns.size(); i++) {
            drawText(canvas, columns.get(i).getColumnName(), x, y, columnWidths[i], titleHeight, columns.get(i).getTitleAlign(), true, config.getColumnTitleHorizontalPadding());
            x += columnWidths[i];
        }
        y += titleHeight;
        List<T> rows = tableData.getT();
        for (int r = 0; r < rows.size(); r++) {
            if (sequenceWidth > 0) drawText(canvas, String.valueOf(r + 1), 0, y, sequenceWidth, rowHeight, Paint.Align.CENTER, false, 0);
            x = sequenceWidth;
            for (int i = 0; i < columns.size(); i++) {
                drawText(canvas, columns.get(i).format(rows.get(r)), x, y, columnWidths[i], rowHeight, columns.get(i).getTextAlign(), false, config.getHorizontalPadding());
                x += columnWidths[i];
            }
            y += rowHeight;
        }
    }

    /** Text in the cell (x, y, w, h), aligned inside it, with the cell's grid lines. */
    private void drawText(Canvas canvas, String text, int x, int y, int w, int h, Paint.Align align, boolean title, int inset) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawRect(x, y, x + w, y + h, paint);
        (title ? config.getColumnTitleStyle() : config.getContentStyle()).fillPaint(paint);
        paint.setTextAlign(align);
        inset += config.getTextLeftOffset() > 0 && align != Paint.Align.CENTER ? config.getTextLeftOffset() : 0;
        float tx = align == Paint.Align.LEFT ? x + inset : align == Paint.Align.RIGHT ? x + w - inset : x + w / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float ty = y + h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text == null ? "" : text, tx, ty, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int maxScroll = Math.max(0, contentWidth - getWidth());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(maxScroll > 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                int sx = (int) (getScrollX() + lastX - event.getX());
                setScrollX(Math.max(0, Math.min(maxScroll, sx)));
                lastX = event.getX();
                return true;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
        }
    }
}
