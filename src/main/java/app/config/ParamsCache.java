package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.evriro.juzhenmeiti.application.AppContext;

/**
 * A typed wrapper over the private SharedPreferences file "params_cache", held in one static
 * instance and used by DictCache for "dict_data". get and put choose the typed accessor from the
 * runtime class of the default or value, and remove deletes a single key. Loading the class fails
 * when AppContext has no context yet.
 */
public class ParamsCache {
    private static SharedPreferences prefs;

    static {
        // This runs once, at first use of the class; if it throws, the class stays unusable.
        if (AppContext.getContext() == null) {
            throw new NullPointerException("Context is null, Initialize Context before using the SharedPreferencesParamsUtils");
        }
        prefs = AppContext.getContext().getSharedPreferences("params_cache", Context.MODE_PRIVATE);
    }

    public static void clearAll() {
        prefs.edit().clear().apply();
    }

    /**
     * Only this key is removed, in the background via apply; other keys are kept.
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * A null default throws; types outside String, Integer, Boolean, Float and Long give null. For
     * example, get("dict_data", "") returns "" when the key was never written.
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
     * Any other type is saved as its toString text, and failures, including a null value, are
     * swallowed so nothing is written.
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
            // Changes become visible to get at once, while the disk write happens in the
            // background.
            editor.apply();
        } catch (Exception ignored) {
        }
    }

}
