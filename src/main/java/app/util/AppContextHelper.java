/*
 * Looks up the process's Application by reflection on android.app.ActivityThread and asks the
 * ChannelManager singleton whether it is visible. A second helper reads the stored channel through
 * the same singleton.
 */
package app.util;

import android.content.Context;

import java.lang.reflect.Method;

public class AppContextHelper {
    /**
     * Cached reflective handle, filled on the first successful lookup so later calls skip
     * Class.forName and getMethod.
     */
    public static Method currentApplicationMethod;


    public static final boolean isAppVisible() {
        Context context = null;
        try {
            // Application is fetched through the hidden ActivityThread.currentApplication()
            if (currentApplicationMethod == null) {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThreadClass.getMethod("currentApplication");
                currentApplicationMethod = currentApplication;
                currentApplication.setAccessible(true);
            }
            // The method is static, so invoke takes a null receiver. Any reflection failure leaves
            // context null, and the method then returns false.
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            new StringBuilder("ActivityThread:currentApplication --> ").append(e.toString());
        }
        if (context == null) {
            return false;
        }
        ChannelManager channelManager = ChannelManager.getInstance();
        return channelManager.isVisible(context, false);
    }


    public static String getChannel(Context context) {
        ChannelManager channelManager = ChannelManager.getInstance();
        return channelManager.readChannel(context.getApplicationContext(), channelManager.channel);
    }
}
