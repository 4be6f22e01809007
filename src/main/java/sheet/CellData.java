package sheet;

import table.ValueSource;

public class CellData<T> {
    public String text;
    public T value;

    public int x;

    public int y;

    public ValueSource<T> source;

    /**
     * Overwrites every field, so nothing from an earlier init survives.
     */
    public void init(ValueSource<T> source, T value, String str, int i, int i2) {
        this.source = source;
        this.text = str;
        this.value = value;
        this.x = i;
        this.y = i2;
    }
}
