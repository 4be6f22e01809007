/*
 * Singleton helper that reads a map entry and substitutes the given default when the key is absent
 * or mapped to null; callers must pass a non-null map.
 */
package app.share.sdk;

import java.util.HashMap;

public final class ShareParamReader {
    public static final ShareParamReader INSTANCE = new ShareParamReader();

    private ShareParamReader() {
    }

    public final Object getParam(HashMap<String, Object> params, String key, Object defaultValue) {
        Object value = params.get(key);
        return value != null ? value : defaultValue;
    }
}
