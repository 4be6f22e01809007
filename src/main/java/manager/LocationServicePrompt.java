/*
 * Shows the location prompt at most once each time it is enabled, and only when the device cannot
 * locate the user. The enabled and shown flags live in a lazily created singleton. The confirm
 * button opens the system location settings, and both buttons dismiss the dialog.
 */
package manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import dialog2.ConfirmDialog2;

/**
 * Prompts once per enabling to switch on location when the home screen may locate the user
 * (setEnabled(true) after the location permission request or a "place" scan) but the device
 * cannot: no location permission or every location provider off.
 */
public class LocationServicePrompt {
    /**
     * Created on the first getInstance call.
     */
    private static LocationServicePrompt instance;

    private boolean enabled;
    private boolean shown;
    private ConfirmDialog2 dialog;

    public static LocationServicePrompt getInstance() {
        if (instance == null) {
            instance = new LocationServicePrompt();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        // Only a change from disabled to enabled allows the prompt again; calling setEnabled(true)
        // twice does not.
        if (enabled && !this.enabled) {
            shown = false;
        }
        this.enabled = enabled;
    }

    public void showIfNeeded(Activity activity, FragmentManager manager) {
        if (!enabled || shown || activity == null || activity.isFinishing() || canLocate(activity)) {
            return;
        }
        // The flag is set before showing, so cancelling still uses up this enabling.
        shown = true;
        dialog = new ConfirmDialog2(activity);
        dialog.setTitle("温馨提示")
                .setMessage("定位服务未开启，请开启定位服务")
                .setButtonTexts("取消", "去开启")
                .show();
        dialog.setActions(() -> dialog.dismiss(), () -> {
            dialog.dismiss();
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
    }

    private boolean canLocate(Context context) {
        // Either fine or coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Locating counts as possible when the GPS or network provider is on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
