/*
 * A grid cell at a row and column that is its own origin, or a placeholder at -1,-1 pointing to
 * another origin.
 */
package sheet;

public class Cell {
    public int column;
    public int extra;
    public Cell origin;
    public int row;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
        this.origin = this;
    }

    public Cell(Cell cell) {
        this.row = -1;
        this.column = -1;
        this.origin = cell;
    }
}
