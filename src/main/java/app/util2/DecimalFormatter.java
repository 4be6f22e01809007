/*
 * Formats a number with a java.text.DecimalFormat built from the caller's pattern, creating a new
 * formatter on every call.
 */
package app.util2;

import java.text.DecimalFormat;

public class DecimalFormatter {
    /**
     * 格式化double保留小数后几位
     *
     * @param format 需要几位，格式替换为几位
     */
    public static String format2(Object number, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(number);
    }
}
