/*
 * Rectangle of cells given as left, top, right and bottom, stored in one four-element array and
 * read back through getters.
 */
package sheet;

import java.util.Arrays;

public class CellRange {
    /**
     * Index order is 0 left, 1 top, 2 right, 3 bottom; nothing checks that left ≤ right or top ≤
     * bottom.
     */
    private int[] cellRange;

    public CellRange(int left, int top, int right, int bottom) {
        this.cellRange = new int[4];
        this.cellRange[0] = left;
        this.cellRange[1] = top;
        this.cellRange[2] = right;
        this.cellRange[3] = bottom;
    }

    @Override // java.lang.Object
    public String toString() {
        return "CellRange{cellRange=" + Arrays.toString(this.cellRange) + '}';
    }

    public int getRight() {
        return this.cellRange[2];
    }

    public int getLeft() {
        return this.cellRange[0];
    }

    public int getBottom() {
        return this.cellRange[3];
    }

    public int getTop() {
        return this.cellRange[1];
    }
}
