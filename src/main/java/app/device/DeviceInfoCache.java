/*
 * Builds a DeviceInfo once per process and keeps it in a static field. getDeviceInfo returns the
 * cached value or calls buildDeviceInfo, which reads a serial through DeviceSerialReader, adds
 * Android id, IMEI and the current time, and stamps an Adler-32 checksum. A null or empty serial
 * yields null, which leaves the cache empty, so the next call tries again.
 */
package app.device;

import android.content.Context;

import common.DeviceUtils;
import com.evriro.juzhenmeiti.utils.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfoCache {

    public static final Object lock = new Object();

    public static DeviceInfo cachedInfo;

    public static long computeChecksum(DeviceInfo info) {

        if (null == info) {
            return 0;
        }

        // Concatenates token, Android id, timestamp, IMEI and device id in that fixed order; a
        // null field appears as the text null.
        String key = String.format("%s%s%s%s%s", info.getDeviceToken(), info.getAndroidId(),
                info.getTimestamp(), info.getImei(), info.getDeviceId());

        if (StringUtils.isEmpty(key)) {
            return 0;
        }

        Adler32 adler32 = new Adler32();
        adler32.reset();
        // Uses the platform default charset, so the checksum is tied to that encoding.
        adler32.update(key.getBytes());

        return adler32.getValue();
    }

    public static DeviceInfo buildDeviceInfo(Context context) {
        if (null == context) {
            return null;
        }

        // Serialises serial reads and building across callers that bypass getDeviceInfo.
        synchronized (lock) {
            String rawSerial = DeviceSerialReader.getInstance(context).readSerial();

            if (StringUtils.isEmpty(rawSerial)) {
                return null;
            }

            // drop one trailing line break from the stored token
            String deviceToken = rawSerial;
            if (deviceToken.endsWith("\n")) {
                deviceToken = deviceToken.substring(0, deviceToken.length() - 1);
            }

            DeviceInfo info = new DeviceInfo();
            long currentTime = System.currentTimeMillis();
            String androidId = DeviceUtils.getAndroidId(context);

            String imei = DeviceUtils.getImei(context);

            info.setAndroidId(androidId);
            // The device id is filled with the Android id.
            info.setDeviceId(androidId);
            info.setTimestamp(currentTime);
            info.setImei(imei);
            info.setDeviceToken(deviceToken);
            // Computed last, after every field is set, so it covers the final values.
            info.setChecksum(computeChecksum(info));
            return info;
        }
    }

    /**
     * The first successful build is returned on every later call, even if the context changes.
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (null != cachedInfo) {
            return cachedInfo;
        }

        if (null != context) {
            cachedInfo = buildDeviceInfo(context);
        }
        return cachedInfo;
    }
}
