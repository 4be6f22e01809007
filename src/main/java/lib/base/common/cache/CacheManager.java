/*
 * Singleton that creates the cache directory during startup.
 */
package lib.base.common.cache;

import android.content.Context;

import java.io.File;

/**
 * Sets up the app's cache directory once, at start (MainApplication).
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // External cache storage is preferred. getExternalCacheDir returns null when shared
        // storage is unavailable, and then internal cache is used.
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
