package sheet;

import java.util.Arrays;

public class CellRange {
    private int[] cellRange;

    /**
     * Order is left, top, right, bottom, matching the getters; nothing checks left <= right or top
     * <= bottom.
     */
    public CellRange(int i, int i2, int i3, int i4) {
        int[] iArr = new int[4];
        this.cellRange = iArr;
        iArr[0] = i;
        iArr[1] = i2;
        iArr[2] = i3;
        iArr[3] = i4;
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
