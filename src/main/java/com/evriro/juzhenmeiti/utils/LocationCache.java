/*
 * Holds no state of its own: the single instance writes both coordinates to ParamsCache as decimal
 * text, overwriting the previous pair.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;

import app.config.ParamsCache;

/**
 * Persists the last known position in the params cache, as the strings "lat" and "lon" that
 * LocationUpdater and CityResolver read back.
 */
public class LocationCache {

    private static final LocationCache INSTANCE = new LocationCache();

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used; both getters return the same instance.
     */
    public static LocationCache getInstance(Context context) {
        return INSTANCE;
    }

    public void save(double lat, double lng) {
        // String.valueOf writes 31.2 as "31.2", so readers must parse the text back into a double.
        ParamsCache.put("lat", String.valueOf(lat));
        ParamsCache.put("lon", String.valueOf(lng));
    }

    public void saveLocation(double lat, double lng) {
        save(lat, lng);
    }
}
