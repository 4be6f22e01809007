/*
 * Converts an object to another class by serialising it to JSON with Gson and parsing that JSON
 * into clazz, returning null if either step throws.
 */
package app.util2;

import com.google.gson.Gson;

public class GsonUtils {
    public static <B> B convert(Object obj, Class<B> clazz) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(obj);
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
