/*
 * A null-tolerant emptiness check; a string of spaces counts as not empty.
 */
package com.evriro.juzhenmeiti.utils;

public class StringUtils {
    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
