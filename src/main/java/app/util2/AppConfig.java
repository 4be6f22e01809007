/*
 * One shared instance holds two maps: params, from which getDeviceId reads the udid, and values, a
 * run-time cache that nothing here reads back. getSuffix builds the query string from the package
 * version name and the device id; getPhoneInfo, getSignSuffix, getCommonParams and getAdParams
 * return it either as it is or wrapped.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.application.AppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * App and device information: the app id, the device id, and the common query parameters that requests append
 * (each starts with "&"; {@link #getCommonParams()} also ends with one).
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /** Request parameters set at start (udid). */
    public final Map<String, Object> params = new HashMap<>();
    /** Values cached for this run (city, location). */
    public final Map<String, Object> values = new HashMap<>();

    /**
     * getInstance and instance return the same object, which is created when the class loads.
     */
    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static AppConfig instance() {
        return INSTANCE;
    }

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public void putCache(String key, Object value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void saveLocation(double lat, double lng) {
        // The coordinates are stored as boxed Double values under "lat" and "lng" and replace any
        // earlier fix.
        values.put("lat", lat);
        values.put("lng", lng);
    }

    /** A stable id for this device, from its Android id. */
    public String getUdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an Android id, the manufacturer and model are joined instead, so every device of
        // the same model gets the same id.
        if (TextUtils.isEmpty(androidId)) {
            androidId = Build.MANUFACTURER + Build.MODEL;
        }
        // A name-based UUID always maps the same text to the same value; with the dashes removed
        // it is 32 hex characters.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }

    public String getDeviceId() {
        Object udid = params.get("udid");
        // A udid set through setParam takes priority; otherwise an id is computed again from the
        // Android id on every call.
        return udid != null ? udid.toString() : getUdid(AppContext.getContext());
    }

    public String getAppId(Context context) {
        return context.getPackageName();
    }

    /** The device's query parameters, appended as they are to a list request's URL ("&os=android&ver=…&udid=…"). */
    public String getPhoneInfo() {
        return getSuffix();
    }

    private String getVersionName() {
        Context context = AppContext.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // If the package info cannot be read, the version is empty, so the suffix still forms
            // as "&ver=&udid=…".
            return "";
        }
    }

    /** "&os=android&ver=…&udid=…" */
    public String getSuffix() {
        return "&os=android&ver=" + getVersionName() + "&udid=" + getDeviceId();
    }

    public String getSignSuffix() {
        return getSuffix();
    }

    public String getCommonParams() {
        return getSuffix() + "&";
    }

    public String getAdParams(String page) {
        // For page 2 this gives "&page=2&os=android&ver=…&udid=…".
        return "&page=" + page + getSuffix();
    }
}
