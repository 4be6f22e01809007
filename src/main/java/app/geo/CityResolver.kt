/*
 * Resolves a city from a GCJ-02 coordinate and caches it, posting an UpdateCity event when a city
 * name is found. updateCityIfMoved is the entry point: it skips work when a city is already cached
 * and the new point is close to the last stored one, and otherwise starts a background thread.
 * That thread first tries the platform Geocoder through geocodeCity and falls back to the location
 * API, whose JSON reply parseCityResponse splits by segment count. Both paths write "provice" and
 * "city" into ParamsCache and the full path into AppConfig under "city".
 */
package app.geo

import android.content.Context
import android.location.Geocoder
import android.text.TextUtils
import app.api.ApiClient
import app.config.ParamsCache
import org.greenrobot.eventbus.EventBus
import okhttp3.Call as HttpCall
import app.callback.HttpCallback
import location.CoordinateConverter
import location.DistanceCalculator
import app.util2.AppConfig
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.StringUtils
import com.evriro.juzhenmeiti.network.bean.LocationBean
import com.evriro.juzhenmeiti.network.bean.UpdateCity
import java.io.IOException

/**
 * 从GPS坐标解析城市信息.
 */
object CityResolver {

    /**
     * 获取当前城市信息，并缓存起来.

     * @param lat 纬度
     * @param lon 经度
     */
    fun updateCityIfMoved(context: Context, lat: Double, lon: Double) {
        // Double.MIN_VALUE is the "no fix" marker that the location code writes, so such a point
        // is ignored.
        if (lat == Double.MIN_VALUE || lon == Double.MIN_VALUE) return
        // 只有位置偏移50m以上，才请求城市信息
        val city = ParamsCache.get("city", "") as String
        // The distance check only runs when a city is already cached in both stores; otherwise the
        // lookup always proceeds.
        if (!TextUtils.isEmpty(city) && AppConfig.getInstance().values["city"] != null) { // 已经存储过去请求过地理信息
            val lastLat = ParamsCache.get("lat", Double.MIN_VALUE.toString())!! as String // 读取上次的位置信息
            if (!StringUtils.isEmptyOrNull(lastLat)) {
                val lastLon = ParamsCache.get("lon", Double.MIN_VALUE.toString())!! as String
                val distance = DistanceCalculator.distance(lon, lat, lastLon.toDouble(), lastLat.toDouble())
                // The distance is scaled by 1000 before the check. For example, 0.03 gives 30 and
                // returns early, while 0.06 gives 60 and triggers a lookup.
                if (distance * 1000 < 50) return // 距离少于50米，不需要更新
            }
        }
        // Geocoder.getFromLocation blocks, so the lookup runs on a new thread. The UpdateCity
        // event is therefore posted from that thread.
        Thread { requestCityRemotely(context, lat, lon) }.start()
    }

    /**
     * 解析城市信息，优先使用本地地理编码，失败时再请求接口.
     *
     * @param lat 纬度
     * @param lon 经度
     */
    private fun requestCityRemotely(context: Context, lat: Double, lon: Double) {
        // 首选使用本地地理编码
        val cityPath = geocodeCity(context, lat, lon, true)
        if (!TextUtils.isEmpty(cityPath)) {
            // A non-empty geocodeCity result always has four segments
            // (country/province/city/area), so index 2 is the city. For example, "A/B/C/" yields
            // "C".
            EventBus.getDefault().post(UpdateCity(cityPath.split("/")[2]))
            AppConfig.getInstance().putCache("city", cityPath)
            return // 不需要访问接口请求城市信息
        }
        // 其次使用接口获取城市信息
        ApiClient.getInstance().postLocation(lat, lon, object : HttpCallback() {
            // A failed request is ignored and nothing is cached, so the next call will try again.
            override fun onFailure(call: HttpCall, error: Exception, code: Int) {}
            override fun onSuccess(response: String, code: Int) {
                try {
                    parseCityResponse(response)
                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * Only errcode 0 is used. The city path's layout is inferred from how many "/" segments it
     * has, and exceptions propagate to the swallowing catch in the caller.
     */
    @Throws(Exception::class)
    private fun parseCityResponse(response: String) {
        // 解析城市信息
        val locationInfo = JsonUtils.fromJson(response, LocationBean::class.java)
        if (locationInfo.errcode == 0) {
            val city = locationInfo.data?.city // "中国/江苏省/徐州市/睢宁缩/农村"
            if (city != null && !TextUtils.isEmpty(city)) {
                AppConfig.getInstance().putCache("city", city)
                val cityList = city.split("/") // 按分段数区分格式:
                if (cityList.size == 4) { // 国家/省/市/区
                    ParamsCache.put("provice", cityList[1])
                    ParamsCache.put("city", cityList[2])
                    EventBus.getDefault().post(UpdateCity(cityList[2]))
                } else if (city.contains("中国") && cityList.size == 3) { // 中国/唐山/遵化
                    ParamsCache.put("provice", cityList[1])
                    ParamsCache.put("city", cityList[2])
                    EventBus.getDefault().post(UpdateCity(cityList[2]))
                } else if (cityList.size == 3) { // 省/市/区
                    ParamsCache.put("provice", cityList[0])
                    ParamsCache.put("city", cityList[1])
                    EventBus.getDefault().post(UpdateCity(cityList[1]))
                }
            }
        }
    }

    /**
     * 获取当前城市信息.

     * @param lat          纬度
     * @param lon          经度
     * @param saveLocation 保存
     * @return 城市信息，格式为：中国/江苏省/睢宁县/桑乐乡
     */
    fun geocodeCity(context: Context, lat: Double, lon: Double, saveLocation: Boolean): String =
        with(StringBuilder()) {
            // 地理编码器
            val geocoder = Geocoder(context)
            try {
                // Coordinates are converted from GCJ-02 to WGS-84 before the lookup, and at most
                // one result is asked for.
                val wgs84 = CoordinateConverter.gcj02ToWgs84(lat, lon) // 坐标转换
                val reverseList = geocoder.getFromLocation(wgs84.latitude, wgs84.longitude, 1)
                if (reverseList != null && reverseList.isNotEmpty()) {
                    val address = reverseList[0]
                    val country: String = if (TextUtils.isEmpty(address.countryName)) ""
                    else address.countryName
                    var province: String
                    var city: String
                    var area: String
                    if (!TextUtils.isEmpty(address.adminArea)) { // 省/直辖市
                        province = address.adminArea
                        if (saveLocation) ParamsCache.put("provice", province)
                        // locality is preferred. When it is missing, subAdminArea is used instead.
                        if (!TextUtils.isEmpty(address.locality)) { // 普通城市
                            city = address.locality
                            if (saveLocation) ParamsCache.put("city", city)
                        } else if (!TextUtils.isEmpty(address.subAdminArea)) { // 直辖市下面的区
                            city = address.subAdminArea
                            if (saveLocation) ParamsCache.put("city", city)
                        } else {
                            // with is inline, so this returns "" from geocodeCity itself. The
                            // province may already have been saved by then.
                            return ""
                        }
                        area =
                                if (!TextUtils.isEmpty(address.subLocality)) address.subLocality
                                else ""
                    } else {
                        return ""
                    }
                    // The area may be empty, which leaves a trailing "/".
                    append(country)
                    append("/")
                    append(province)
                    append("/")
                    append(city)
                    append("/")
                    append(area)
                }
            } catch (ignored: IOException) {
                // On IOException nothing has been appended, so the result is "". It is also ""
                // when no address comes back.
                ignored.printStackTrace()
            }
            toString()
        }
}
