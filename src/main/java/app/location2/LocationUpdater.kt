/*
 * Decides whether to request a fresh location fix or give the listener the last cached one. The
 * provider is chosen once, at construction. For flag "home" an AdsConfig "lbs" value of 0 selects
 * LocationFinder and any other value selects BaiduLocationListener; every other flag uses
 * BaiduLocationListener. refreshLocation compares the time stored under "cache_location_time" with
 * intervalSeconds. While AppState's locating flag is true, no new request is started.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.location.LocationManager
import app.config.AdsConfig
import app.config.AppState
import app.config.ParamsCache
import app.location.OnLocationListener
import app.locationprovider.LocationProvider
import app.location3.BaiduLocationListener
import com.hjq.permissions.XXPermissions
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import location.LocationFinder

class LocationUpdater(
    mContext: Context,
    listener: OnLocationListener?,
    ignoreCache: Boolean,
    flag: String
) {

    private val context: Context = mContext
    private val listener: OnLocationListener? = listener
    private val ignoreCache: Boolean = ignoreCache
    /**
     * Minimum age, in seconds, of the cached fix before a new request is made.
     */
    private var intervalSeconds: Int = 60
    private var count = 6


    private var mLocationClient: LocationProvider = if (flag == "home") {
        if (AdsConfig.getConfig("lbs", 1) == 0) {
            LocationFinder(listener, ignoreCache)

        } else {
            BaiduLocationListener(listener, ignoreCache)
        }
    } else {
        BaiduLocationListener(listener, ignoreCache)
    }

    private fun canLocate(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (XXPermissions.isGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
                    && (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )))

    }


    fun refreshLocation() {
        val lastTime = ParamsCache.get("cache_location_time", 0L) as Long
        // With 60 seconds the limit is 60000 ms, so a fix taken 30 s ago (30000 ms) is reused; if
        // no time was stored, lastTime is 0 and a request is always attempted.
        var schedule = System.currentTimeMillis() - lastTime > intervalSeconds * 1000
        if (schedule) {
            try {
                // A request needs fine-location permission and an enabled network or GPS provider;
                // if either is missing, nothing is reported to the listener.
                if (canLocate() && !AppState.getInstance().locating) {
                    mLocationClient.initClient(context)
                    // Set before requestLocation, so another refreshLocation during the request
                    // does not start a second one.
                    AppState.getInstance().locating = true
                    mLocationClient.requestLocation()
                }

            } catch (e: Exception) {


            }
        } else {
            // With ignoreCache true, a fix that is too recent produces no callback at all.
            if (!this.ignoreCache) {
                if (listener != null) {
                    val liangMeiLocation = LiangMeiLocation()
                    // Coordinates are cached as strings, so the defaults are Double.MIN_VALUE in
                    // string form and are parsed back below; province and city fall back to fixed
                    // defaults.
                    val lat = ParamsCache.get("lat", Double.MIN_VALUE.toString()) as String
                    val lon = ParamsCache.get("lon", Double.MIN_VALUE.toString()) as String
                    val provice = ParamsCache.get("provice", "山东省") as String
                    val city = ParamsCache.get("city", "济南市") as String
                    liangMeiLocation.lat = lat.toDouble()
                    liangMeiLocation.lon = lon.toDouble()
                    liangMeiLocation.province = provice
                    liangMeiLocation.city = city
                    listener.onLocation(liangMeiLocation)
                }
            }


        }

    }


    /**
     * Only affects later refreshLocation calls.
     */
    fun setIntervalSeconds(seconds: Int) {
        intervalSeconds = seconds
    }

}
