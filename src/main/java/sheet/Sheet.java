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
     * A non-null range sets fixed and drops the cells. Only this method assigns fixed, so once set
     * it stays set and insertOffsets stops resizing items. Null leaves both unchanged.
     */
    public void setRange(TableData tableData) {
        this.range = tableData;
        if (tableData != null) {
            this.fixed = true;
            this.items = null;
        }
    }

    public void setScale(float f) {
        this.scale = f;
    }

    public void setPadding(int i) {
        this.padding = i;
    }

    /**
     * Grows offsets by i zeros, at the end when z is true, else at the front. Example: offsets of
     * length 3, i = 2, z false gives length 5 with the old values at 2..4. Needs offsets set by
     * setCount; a negative i throws.
     */
    public void insertOffsets(int i, boolean z) {
        this.count += i;
        int[] iArr = this.offsets;
        int length = iArr.length;
        int i2 = length + i;
        int[] iArr2 = new int[i2];
        if (z) {
            System.arraycopy(iArr, 0, iArr2, 0, length);
        } else {
            System.arraycopy(iArr, 0, iArr2, i, length);
        }
        this.offsets = iArr2;
        // Cells follow offsets only while both have the same length. Inserted rows are fresh
        // arrays of the current depth.
        if (!this.fixed && this.items != null && length == this.items.length) {
            Cell[][] cellArr = new Cell[i2][this.depth];
            for (int i4 = 0; i4 < length; i4++) {
                cellArr[z ? i4 : i + i4] = this.items[i4];
            }
            this.items = cellArr;
        }
    }

    /**
     * Leaves fixed, count and sizes as they are. Offsets become null, so setCount must run before
     * insertOffsets again.
     */
    public void clear() {
        this.items = null;
        this.offsets = null;
        this.bounds = null;
        this.range = null;
    }

    public void prepare(SheetRenderer sheetRenderer) {
        if (this.range != null) {
            // Sizes get the current count even when no cells follow.
            this.sizes = new int[this.count];
            if (this.count > 0) {
                // a non-empty sheet always fails here after the renderer is queried
                sheetRenderer.getItems();
                throw new NullPointerException();
            } else {
                // With a range and count 0, offsets end empty and there are no cells.
                this.offsets = new int[0];
                this.items = null;
            }
        }
    }

    public int[] getSizes() {
        return this.sizes;
    }

    /**
     * Truncates toward zero: spacing 5 at scale 1.5 gives 7.
     */
    public int getScaledSpacing() {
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
     * Without a range the source is never asked and the size is 1.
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
     * Uses the given factor, not the scale field.
     */
    public int getScaledWidth(float f) {
        return (int) (((float) this.width) * f);
    }

    public TableData getRange() {
        return this.range;
    }

    public int getPadding() {
        return this.padding;
    }

    /**
     * Allocates count rows from the current count, so call after setCount. Any existing cells are
     * dropped.
     */
    public void setDepth(int i) {
        this.depth = i;
        this.items = new Cell[this.count][i];
    }

    public void setSpacing(int i) {
        this.spacing = i;
    }

    /**
     * Replaces offsets with zeros but leaves the cells at their old size.
     */
    public void setCount(int i) {
        this.count = i;
        this.offsets = new int[i];
    }

    public void setZoomLevel(int i) {
        this.zoomLevel = i;
    }

    public void setBounds(Rect rect) {
        this.bounds = rect;
    }

    public void setColumns(int i) {
        this.columns = i;
    }

    public void setRows(int i) {
        this.rows = i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setWidth(int i) {
        this.width = i;
    }
}
