/*
 * Holds a sheet's layout state: a count, an offsets array, a sizes array, a Cell grid of count
 * rows by depth entries, and bounds, padding, spacing, size and scale. setCount allocates offsets
 * and setDepth builds the grid from the current count, so setCount must come first. insertOffsets
 * grows both arrays later. Setting a TableData range marks the sheet fixed and drops the grid, and
 * prepare then rebuilds sizes, offsets and grid from count and depth.
 */
package sheet;

import android.graphics.Rect;

import table.SheetRenderer;
import table.TableData;
import table.ValueSource;

public class Sheet {
    private Rect bounds;
    private int columns;
    private int count;
    private int depth;
    private float scale = 1.0f;
    private boolean fixed;

    private int height;
    private Cell[][] items;
    private int[] offsets;
    private int padding;
    private TableData range;
    private int rows;
    private int[] sizes;
    private int spacing;
    private int zoomLevel = 1;

    private int width;

    /**
     * A non-null range sets fixed, and nothing here resets it, not even clear, so insertOffsets
     * stops growing the grid afterward. Passing null only clears the range.
     */
    public void setRange(TableData tableData) {
        this.range = tableData;
        if (tableData != null) {
            this.fixed = true;
            this.items = null;
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Grows offsets by added zeros, at the end when atEnd is true, else at the front. Example: offsets of
     * length 3, added = 2, atEnd false gives length 5 with the old values at 2..4. Needs offsets set by
     * setCount; a negative added throws.
     */
    public void insertOffsets(int added, boolean atEnd) {
        this.count += added;
        int[] oldOffsets = this.offsets;
        int length = oldOffsets.length;
        int newLength = length + added;
        int[] newOffsets = new int[newLength];
        if (atEnd) {
            System.arraycopy(oldOffsets, 0, newOffsets, 0, length);
        } else {
            System.arraycopy(oldOffsets, 0, newOffsets, added, length);
        }
        this.offsets = newOffsets;
        // The grid grows only when the sheet is not fixed and the grid's row count still matches
        // the old offsets length; otherwise the grid keeps its old size.
        if (!this.fixed && this.items != null && length == this.items.length) {
            // Every new row array starts full of nulls, and the loop puts the old rows back, so
            // the inserted rows stay null-filled.
            Cell[][] newItems = new Cell[newLength][this.depth];
            for (int index = 0; index < length; index++) {
                newItems[atEnd ? index : added + index] = this.items[index];
            }
            this.items = newItems;
        }
    }

    /**
     * offsets must be set again before insertOffsets, which reads its length.
     */
    public void clear() {
        this.items = null;
        this.offsets = null;
        this.bounds = null;
        this.range = null;
    }

    /**
     * Does nothing without a range; sizes is fresh on each call, and a zero count gives empty
     * offsets and no grid.
     */
    public void prepare(SheetRenderer sheetRenderer) {
        if (this.range != null) {
            this.sizes = new int[this.count];
            if (this.count > 0) {
                // A non-empty sheet gets zeroed offsets and count rows of cells at the current depth.
                sheetRenderer.getItems();
                this.offsets = new int[this.count];
                this.items = new Cell[this.count][this.depth];
            } else {
                this.offsets = new int[0];
                this.items = null;
            }
        }
    }

    public int[] getSizes() {
        return this.sizes;
    }

    public int getScaledSpacing() {
        // The cast truncates: spacing 5 at scale 1.5 gives 7, not 8.
        return (int) (((float) this.spacing) * this.scale);
    }

    public int[] getOffsets() {
        return this.offsets;
    }

    public int getZoomLevel() {
        return this.zoomLevel;
    }

    public Cell[][] getCells() {
        return this.items;
    }

    /**
     * Delegates to the ValueSource only when a range is set; otherwise every index measures 1.
     */
    public int measure(ValueSource valueSource, int i) {
        if (this.range != null) {
            return valueSource.measure(this, i);
        }
        return 1;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getRows() {
        return this.rows;
    }

    public int getScaledHeight() {
        return (int) (((float) this.height) * this.scale);
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Scales by the given factor, not by the stored scale used for height and spacing.
     */
    public int getScaledWidth(float factor) {
        return (int) (((float) this.width) * factor);
    }

    public TableData getRange() {
        return this.range;
    }

    public int getPadding() {
        return this.padding;
    }

    public void setDepth(int depth) {
        this.depth = depth;
        // Replaces the grid and drops existing cells; rows come from count, so the grid has zero
        // rows if setCount has not run.
        this.items = new Cell[this.count][depth];
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setCount(int count) {
        this.count = count;
        this.offsets = new int[count];
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setBounds(Rect rect) {
        this.bounds = rect;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
