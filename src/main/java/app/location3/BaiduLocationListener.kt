/*
 * Provides single-shot Baidu location fixes. initClient must run first, because it stores the
 * context and creates and configures the client. requestLocation then starts the client, and
 * onReceiveLocation stops it on the first result. A fix updates ParamsCache, starts city
 * resolution and is reported to the callback unless silent. A null fix reports the cached position
 * instead.
 */
package app.location3

import android.content.Context
import android.text.TextUtils
import app.config.AppState
import app.config.ParamsCache
import app.geo.CityResolver
import app.location.OnLocationListener
import app.locationprovider.LocationProvider
import app.util2.AppConfig
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation

/**
 * 百度定位监听器.
 */
class BaiduLocationListener(
        private val callback: OnLocationListener?,
        private val silent: Boolean
) : BDAbstractLocationListener(), LocationProvider {

    /**
     * This stays null until initClient, so requestLocation and stopLocation do nothing before it
     * is called.
     */
    private var locationClient: LocationClient? = null
    private lateinit var context: Context

    override fun initClient(context: Context) {
        this.context = context
        locationClient = LocationClient(context)
        locationClient?.registerLocationListener(this)
        val option = LocationClientOption()
        //是否打开GPS
        option.isOpenGps = true
        //设置应该包含详细地址
        option.setIsNeedAddress(true)
        //高精度模式
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        locationClient?.locOption = option
    }

    /**
     * 启动位置
     */
    override fun requestLocation() {
        locationClient?.start()
    }

    /**
     * 停止位置
     */
    fun stopLocation() {
        AppState.getInstance().locating = false
        locationClient?.stop()
    }

    /**
     * The client is stopped before handling, so each requestLocation yields at most one callback.
     */
    override fun onReceiveLocation(location: BDLocation?) {
        stopLocation()
        if (location != null) {
            val lat = location.latitude
            val lon = location.longitude
            var city = location.city
            var province = location.province
            ParamsCache.put("cache_location_time", System.currentTimeMillis())
            // City resolution runs on its own thread, so UpdateCity may arrive after this
            // callback.
            CityResolver.updateCityIfMoved(context, lat, lon)
            AppConfig.getInstance().saveLocation(lat, lon)
            // When the SDK gives no city, the cached one is used, with "济南市" as the default. The
            // province follows the same rule.
            city = if (!TextUtils.isEmpty(city)) {
                ParamsCache.put("city", city)
                city
            } else {
                ParamsCache.get("city", "济南市") as String
            }
            province = if (!TextUtils.isEmpty(province)) {
                ParamsCache.put("provice", province)
                province
            } else {
                ParamsCache.get("provice", "山东省") as String
            }
            // silent only suppresses the callback here; caches are still updated. The
            // null-location branch below calls the callback even when silent.
            if (!silent) {
                callback?.onLocation(LiangMeiLocation(lon, lat, province, city))
            }
        } else if (callback != null) {
            val cachedLocation = LiangMeiLocation()
            // When nothing is stored, the default string parses back to Double.MIN_VALUE, the "no
            // fix" marker.
            val lat = ParamsCache.get("lat", Double.MIN_VALUE.toString())!! as String
            val lon = ParamsCache.get("lon", Double.MIN_VALUE.toString())!! as String
            val provice = ParamsCache.get("provice", "山东省") as String
            val city: String = ParamsCache.get("city", "济南市") as String
            cachedLocation.lat = lat.toDouble()
            cachedLocation.lon = lon.toDouble()
            cachedLocation.province = provice
            cachedLocation.city = city
            callback.onLocation(cachedLocation)
        }
    }
}
