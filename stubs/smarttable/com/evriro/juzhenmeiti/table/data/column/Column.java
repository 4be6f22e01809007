// Stand-in for the vendored SmartTable library (not served on Maven Central): only the members this app calls.
// One table column: its title, the field (or map key) its cells come from, alignments and an
// optional fixed width in px (0: as wide as its widest text).
package com.evriro.juzhenmeiti.table.data.column;

import android.graphics.Paint;

import java.lang.reflect.Field;
import java.util.Map;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private Paint.Align textAlign = Paint.Align.CENTER;
    private Paint.Align titleAlign = Paint.Align.CENTER;
    private int width;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTitleAlign(Paint.Align titleAlign) {
        this.titleAlign = titleAlign;
    }

    public Paint.Align getTitleAlign() {
        return titleAlign;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /** The cell text of one row: a map's entry under fieldName, else the row's field of that name. */
    public String format(Object row) {
        Object value = null;
        if (row instanceof Map) {
            value = ((Map<?, ?>) row).get(fieldName);
        } else if (row != null && fieldName != null) {
            try {
                Field field = row.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                value = field.get(row);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return value == null ? "" : String.valueOf(value);
    }
}
