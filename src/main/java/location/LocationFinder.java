/*
 * Obtains one position from the platform LocationManager, delivers it to an OnLocationListener and
 * then shuts itself down. initClient must run before requestLocation. requestLocation registers
 * network and, with fine-location permission, GPS listeners, and starts a countdown. The first fix
 * inside the bounding box is converted with toGcj02, cached and delivered, and then stopLocating
 * runs. If no such fix arrives before the countdown ends, the cached coordinates or a
 * Double.MIN_VALUE sentinel are delivered instead. stopLocating releases the timer, the listeners
 * and the manager, so another request needs initClient again.
 */
package location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.config.AppState;
import app.config.ParamsCache;
import app.geo.CityResolver;
import com.evriro.juzhenmeiti.utils.LocationCache;

import com.evriro.juzhenmeiti.network.bean.GPS;
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation;

import app.location.OnLocationListener;
import app.locationprovider.LocationProvider;

import com.hjq.permissions.XXPermissions;

public class LocationFinder implements LocationProvider {
    private CountDownTimer timer;
    private LocationManager locationManager;
    private Context context;
    private OnLocationListener callback;
    /**
     * Set only by the constructor; when true, no result is ever delivered, but caching and
     * stopping still happen.
     */
    private boolean cancelled;

    private LocationUpdateListener networkListener;
    private LocationUpdateListener gpsListener;
    /**
     * Gives a 6000 ms countdown that ticks every 1000 ms.
     */
    private int timeoutSeconds = 6;

    public LocationFinder(OnLocationListener callback, boolean cancelled) {
        this.callback = callback;
        this.cancelled = cancelled;
    }

    @Override
    public void initClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (networkListener == null) {
            networkListener = new LocationUpdateListener();
        }
        // The GPS listener exists only with fine permission; requestLocation repeats this check,
        // so permission granted later is still used.
        if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)){
            if (gpsListener == null) {
                gpsListener = new LocationUpdateListener();
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocation() {
        if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (gpsListener == null) {
                gpsListener = new LocationUpdateListener();
            }
            // Asks for updates at most once a second and after at least 20 m of movement.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1*1000, 20, gpsListener);
        }
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 1*1000, 20, networkListener);
        // Falls back to the cached position when no fix arrives before the timeout
        timer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // stopLocating sets timer to null, so a timeout that fires after a fix was
                // delivered sends nothing.
                if (!cancelled && timer != null) {
                    // The default is the string form of Double.MIN_VALUE, so a missing key falls
                    // through to the sentinel branch.
                    String lat = (String) ParamsCache.get("lat", "4.9E-324");
                    String lon = (String) ParamsCache.get("lon", "4.9E-324");
                    LiangMeiLocation location = new LiangMeiLocation();
                    if (!"4.9E-324".equals(lat) && !"4.9E-324".equals(lon)) {
                        location.setLat(Double.parseDouble(lat));
                        location.setLon(Double.parseDouble(lon));
                    } else {
                        // Double.MIN_VALUE is the smallest positive double, not a negative value,
                        // and marks "no position known".
                        location.setLat(Double.MIN_VALUE);
                        location.setLon(Double.MIN_VALUE);
                    }
                    if (callback != null) {
                        callback.onLocation(location);
                    }
                }
                // Runs even when cancelled, so the listeners never outlive the timeout.
                stopLocating();
            }
        };
        timer.start();
    }

    public void stopLocating() {
        try {
            // Clears the shared locating flag first, before anything else in the method can fail.
            AppState.getInstance().locating = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (locationManager == null) {
                return;
            }
            if (networkListener != null) {
                locationManager.removeUpdates(networkListener);
                networkListener=null;
            }
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
                gpsListener=null;
            }
            // With the manager set to null, requestLocation cannot run again until initClient sets
            // it once more.
            locationManager = null;
        } catch (Exception exception) {

        }
    }

    /**
     * The GPS and network listeners are both this class, so whichever provider reports a usable
     * fix first wins.
     */
    private class LocationUpdateListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            LiangMeiLocation result = new LiangMeiLocation();
            if (null != location) {
                GPS converted = CoordinateConverter.toGcj02(location.getLatitude(), location.getLongitude());
                // A null fix, or one outside the box, does not stop locating; later fixes or the
                // timeout still decide.
                if (null != converted) {
                    result.setLat(converted.getLatitude());
                    result.setLon(converted.getLongitude());
                    // The fix is cached and the city updated before the cancelled check, so this
                    // happens even for a cancelled finder.
                    ParamsCache.put("cache_location_time", System.currentTimeMillis());

                    CityResolver.INSTANCE.updateCityIfMoved(context, converted.getLatitude(),converted.getLongitude());

                    LocationCache.getInstance().save(converted.getLatitude(), converted.getLongitude());
                    if (!LocationFinder.this.cancelled && LocationFinder.this.callback != null) {
                        LocationFinder.this.callback.onLocation(result);
                    }
                    // Stopping cancels the timer, so onFinish cannot deliver a second result.
                    LocationFinder.this.stopLocating();
                    return;
                }
            }
            result.setLat(Double.MIN_VALUE);
            result.setLon(Double.MIN_VALUE);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

}
