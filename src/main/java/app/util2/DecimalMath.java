/*
 * Adds, subtracts and multiplies doubles through BigDecimal so the result follows decimal rather
 * than binary arithmetic.
 */
package app.util2;

import java.math.BigDecimal;

public class DecimalMath {
    // 加法
    public static double add2(double n1, double n2){
        // Double.toString gives the shortest decimal form, so add2(0.1, 0.2) returns 0.3 rather
        // than 0.30000000000000004; NaN or infinite input makes BigDecimal throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(n1));
        BigDecimal b2 = new BigDecimal(Double.toString(n2));
        return b1.add(b2).doubleValue();
    }
    // 减法
    public static double subtract2(double n1, double n2){
        BigDecimal b1 = new BigDecimal(Double.toString(n1));
        BigDecimal b2 = new BigDecimal(Double.toString(n2));
        return b1.subtract(b2).doubleValue();
    }
    // 乘法
    public static double multiply2(double n1, double n2){
        BigDecimal b1 = new BigDecimal(Double.toString(n1));
        BigDecimal b2 = new BigDecimal(Double.toString(n2));
        return b1.multiply(b2).doubleValue();
    }
}
