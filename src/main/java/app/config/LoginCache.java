/*
 * Typed access to the private SharedPreferences file "LOGIN_DATA_THREE" through one static
 * instance shared by every caller. The runtime class of the default value or stored value picks
 * which typed getter or putter is used. The class cannot load until AppContext supplies a context.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.evriro.juzhenmeiti.application.AppContext;

public class LoginCache {
    private static SharedPreferences prefs;

    static {
        // Throwing here fails class initialization, so later uses of LoginCache also fail instead
        // of retrying.
        if (AppContext.getContext() == null) {
            throw new NullPointerException("Context is null, Initialize Context before using the SharedPreferencesUtils");
        }
        prefs = AppContext.getContext().getSharedPreferences("LOGIN_DATA_THREE", Context.MODE_PRIVATE);
    }

    public static void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // apply commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The default must be non-null, because its simple class name picks the getter: get("uid", 0)
     * reads an int. Any type other than the five listed, such as Double, returns null.
     */
    public static Object get(String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        if ("String".equals(type)) {
            return prefs.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return prefs.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return prefs.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Types not listed are stored as their toString text, so a Double 1.5 becomes the string
     * "1.5". A null value throws inside the try and nothing is written.
     */
    public static void put(String key, Object value) {
        try {
            String type = value.getClass().getSimpleName();
            SharedPreferences.Editor editor = prefs.edit();
            if ("String".equals(type)) {
                editor.putString(key, (String) value);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) value);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) value);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) value);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            editor.apply();
        } catch (Exception ignored) {
        }
    }

}
