/*
 * Treats a string as empty when it is null, has length zero, or is exactly the text "null".
 */
package app.util2;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmptyOrNull(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }
}
