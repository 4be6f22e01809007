/*
 * Lays out and paints a fixed-width label column beside timeline rows. measure reserves the
 * column, scaled by the style's scale capped at 1, shifts rect and range right, and records bounds
 * and lastOffset. drawRow reads those fields, so measure must run first. drawRow paints a header
 * background band, an optional header, optional per-line cells, one cell per item and an optional
 * footer. It numbers the cells with a running id, which drawItem turns into a 0-based label index
 * for the item's LabelRenderer.
 */
package app.ui.timeline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.draw.TextDrawUtils;

import item.TimelineItem;

import label.LabelRenderer;

import style.CellStyle;

import metrics.TextMetrics;

public class RowDecoration<T> implements AppWxHolder<TimelineItem<T>>{

    /**
     * Column strip set by measure; its left, right and top fix where every cell is drawn.
     */
    private Rect headerRect = new Rect();
    /**
     * Scratch rectangle reused for the background, the header and each cell, so its contents hold
     * only until the next set call.
     */
    private Rect cellRect = new Rect();
    private int itemWidth;
    private LabelRenderer painter;
    private Rect bounds;
    /**
     * How far the column's visible start sits left of rect.left after measure; drawRow subtracts
     * it to find itemLeft.
     */
    private int lastOffset;



    private void drawItem(Canvas canvas, Rect rect, int item, CellStyle cellStyle) {
        Paint paint = cellStyle.getPaint();
        cellStyle.reset();
        if (cellStyle.getDecoration() != null) {
            cellStyle.getDecorationStyle().apply(paint);
            cellStyle.getDecoration().drawForItem(canvas, item, rect, paint);
        }
        cellStyle.getLabelStyle().apply(paint);
        // Cell ids start at 1, so id minus one is the 0-based index passed to drawLabel.
        painter.drawLabel(canvas, item - 1, rect, cellStyle);
    }

    /**
     * Draws default background and it's decoration. Specified by the row
     * background and decoration.
     *
     * @param canvas  The canvas.
     * @param itemRect Cell to which background should be rendered.
     */
    private void drawBackground(Canvas canvas, Rect rect, Rect itemRect, CellStyle cellStyle) {
        canvas.save();
        // Clips from the later of the column's and the cell's left edge to rect.left, and from
        // rect.top to the cell's bottom; save and restore keep this clip out of later drawing.
        canvas.clipRect(Math.max(headerRect.left, itemRect.left), rect.top, rect.left, itemRect.bottom);
        Paint paint = cellStyle.getPaint();
        if (cellStyle.getBackgroundColor() != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(cellStyle.getBackgroundColor());
            canvas.drawRect(itemRect, paint);
        }
        if (cellStyle.getDecoration() != null) {
            cellStyle.getDecorationStyle().apply(paint);
            cellStyle.getDecoration().drawForBackground(canvas, itemRect, paint);
        }
        cellStyle.finish();
        canvas.restore();
    }

    @Override
    public void measure(Rect rect, Rect range, CellStyle cellStyle) {
        // bounds holds a reference to rect itself, so the rect.left change below also shows
        // through bounds.
        bounds = rect;
        float scale = cellStyle.getScale() > 1 ? 1 : cellStyle.getScale();
        int itemWidth = (int) (this.itemWidth * scale);
        boolean anchoredRight = cellStyle.isAnchoredRight();
        headerRect.top = rect.top;
        headerRect.bottom = rect.bottom;
        headerRect.left = anchoredRight ? range.left : rect.left;
        headerRect.right = headerRect.left + itemWidth;
        if (anchoredRight) {
            rect.left += itemWidth;
            range.left += itemWidth;
            lastOffset = itemWidth;
        } else {
            // Only the part of the column not already covered by the gap between rect.left and
            // range.left moves range. For example, a scaled width of 50 with rect.left 100 and
            // range.left 120 gives lastOffset 30, range.left 150 and rect.left 150.
            lastOffset = Math.max(0, itemWidth - (range.left - rect.left));
            range.left += lastOffset;
            rect.left += itemWidth;
        }
    }

    protected void drawHeader(Canvas canvas, Rect rect, CellStyle cellStyle, int left, int top) {
        if (cellStyle.getHeader() != null) {
            cellRect.set(left, Math.max(bounds.top, top), rect.left, Math.min(bounds.bottom, rect.bottom));
            cellStyle.getHeader().draw(canvas, cellRect, cellStyle.getPaint());
        }
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void drawRow(Canvas canvas, Rect rect, TimelineItem<T> item, CellStyle cellStyle) {
        painter = item.getLabelRenderer();

        float scale = cellStyle.getScale() > 1 ? 1 : cellStyle.getScale();
        int itemCount = item.getCount();
        TextMetrics metrics = item.getMetrics();
        int height = metrics.getHeight(scale);
        float itemTop = this.headerRect.top + height;
        int itemLeft = rect.left - lastOffset;
        int topForHeader = cellStyle.isOffsetTop() ? height + rect.top : rect.top;
        boolean anchoredHeader = cellStyle.isHeaderVisible();
        boolean anchoredFooter = cellStyle.isFooterVisible();

        // With a visible header, the band ends at rect.top plus the band height, or, without top
        // offset, plus the part of the band still below bounds.top. For example, height 40,
        // rect.top 100 and bounds.top 80 give 120. Otherwise the band ends at itemTop.
        float lastHeaderBottom = anchoredHeader ? rect.top + (cellStyle.isOffsetTop() ? metrics.getHeight(scale) : Math.max(0, height - (rect.top - bounds.top))) : itemTop;
        cellRect.set(itemLeft, (int) lastHeaderBottom - height, rect.left, (int) lastHeaderBottom);

        //Draw default background and decoration.
        drawBackground(canvas, rect, cellRect, cellStyle);

        canvas.save();
        canvas.clipRect(itemLeft, topForHeader, rect.left, rect.bottom);
        //Draw row header.
        drawHeader(canvas, rect, cellStyle, itemLeft, topForHeader);


        int id = 0;

        float itemBottom;
        if (cellStyle.isMultiLine()) {
            // Per-line cells stack below the header band, each lineSpacing tall, and take ids 1 to
            // the line count; itemTop advances with them, so the item cells start further down.
            for (int k = 0; k < metrics.getLineCount(); k++) {
                id++;
                itemBottom = lastHeaderBottom + metrics.getLineSpacing();
                if (TextDrawUtils.overlapsVertical(rect, (int) itemTop, (int) itemBottom)) {
                    cellRect.set(headerRect.left, (int) lastHeaderBottom, headerRect.right, (int) itemBottom);
                    drawItem(canvas, cellRect, id, cellStyle);
                }
                itemTop += metrics.getLineSpacing();
                lastHeaderBottom = itemBottom;
            }
        }

        int footerTop = rect.bottom;
        if (item.hasFooter() && anchoredFooter) {
            int rectBottom = Math.min(rect.bottom, bounds.bottom);
            footerTop = rectBottom - metrics.getFooterHeight();
            cellRect.set(headerRect.left, footerTop, headerRect.right, rectBottom);
            // The id count plus one plus the lines drawn matches what the scrolling footer would
            // get. For example, 3 lines and 5 items give footer id 9, after item ids 4 to 8.
            drawItem(canvas, cellRect, item.getCount() + 1 + id, cellStyle);
        }

        if (anchoredHeader || anchoredFooter) {
            canvas.save();
            // The inner clip confines item cells to the space between the header band and the
            // anchored footer; the restore under the same condition below undoes it.
            canvas.clipRect(itemLeft, lastHeaderBottom, rect.left, footerTop);
        }

        //Draw each item cell.
        for (int i, k = 0; k < itemCount; k++) {
            i = ++id;
            // getLineHeights() needs at least getCount() entries. itemTop advances for every item,
            // drawn or not, so later cells keep their positions.
            itemBottom = itemTop + metrics.getLineHeights()[k] * cellStyle.getScale();
            if (rect.bottom < headerRect.top) {
                break;
            }
            if (TextDrawUtils.overlapsVertical(rect, (int) itemTop, (int) itemBottom)) {
                cellRect.set(headerRect.left, (int) itemTop, headerRect.right, (int) itemBottom);
                drawItem(canvas, cellRect, i, cellStyle);
            }
            itemTop = itemBottom;
        }
        //Footer that scrolls with the items.
        if (item.hasFooter() && !anchoredFooter) {
            id++;
            itemBottom = itemTop + metrics.getFooterHeight();
            if (TextDrawUtils.overlapsVertical(rect, (int) itemTop, (int) itemBottom)) {
                cellRect.set(headerRect.left, (int) itemTop, headerRect.right, (int) itemBottom);
                drawItem(canvas, cellRect, id, cellStyle);
            }
        }
        if (anchoredHeader || anchoredFooter) {
            canvas.restore();
        }
        canvas.restore();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
