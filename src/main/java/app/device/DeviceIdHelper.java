/*
 * Returns the cached device token as the device id. When no info could be built or its token is
 * empty, it falls back to a fixed string of 24 'f' characters. The deprecated variant only
 * delegates.
 */
package app.device;

import android.content.Context;

import com.evriro.juzhenmeiti.utils.StringUtils;

public class DeviceIdHelper {

    @Deprecated
    public static String getDeviceIdCompat(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        DeviceInfo info = DeviceInfoCache.getDeviceInfo(context);
        if (info != null && !StringUtils.isEmpty(info.getDeviceToken())) {
            return info.getDeviceToken();
        }
        return "ffffffffffffffffffffffff";
    }
}
