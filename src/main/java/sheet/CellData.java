/*
 * Holds one cell's value, display text, position and ValueSource, and init sets all five fields at
 * once.
 */
package sheet;

import table.ValueSource;

public class CellData<T> {
    public String text;
    public T value;

    public int x;

    public int y;

    public ValueSource<T> source;

    public void init(ValueSource<T> source, T value, String text, int x, int y) {
        this.source = source;
        this.text = text;
        this.value = value;
        this.x = x;
        this.y = y;
    }
}
