/*
 * Converts 1-based column indexes to spreadsheet-style letters and classifies values as numbers.
 */
package app.draw;

public class ColumnUtils {

    /**
     * Bijective base 26: 28 gives m=2 "B", then (28-2)/26=1 gives "A", so "AB"; 26 maps m 0 to 26,
     * "Z". Zero or negative gives "".
     */
    public static String toColumnName(int columnIndex) {
        String columnName = "";
        while (columnIndex > 0) {
            int m = columnIndex % 26;
            if (m == 0) {
                m = 26;
            }
            columnName = (char) (m + 64) + columnName;
            columnIndex = (columnIndex - m) / 26;
        }
        return columnName;
    }

    public static boolean isNumber(Object object) {
        return object != null && object instanceof Number;
    }

    /**
     * True for anything not Float or Double, including null and non-numbers.
     */
    public static boolean isIntegral(Object object) {
        return !(object instanceof Float) && !(object instanceof Double);
    }

}
