/*
 * Resolves region codes to path strings using a province/city/area tree parsed from JSON. The tree
 * comes from a ParamsCache entry when present, and from the bundled province.json asset otherwise.
 * Each load also checks a cache timestamp and, when it is over a day old, starts a background
 * fetch that stores fresh JSON for later loads.
 */
package app.util2

import com.evriro.juzhenmeiti.utils.JsonUtils

import android.content.Context
import android.text.TextUtils
import app.api.ApiClient
import app.config.ParamsCache
import com.evriro.juzhenmeiti.network.bean.CommonBean
import com.evriro.juzhenmeiti.network.bean.ProvinceBean
import okhttp3.Call as HttpCall
import app.callback.HttpCallback

object RegionLookup {

    fun loadProvinceBean(mContext: Context): ProvinceBean? {
        val cachedJson = ParamsCache.get("province", "") as String
        val cacheTime = ParamsCache.get("province_cache_time", 0L) as Long
        // One day is 86,400,000 ms; with the default timestamp of 0, the first load always
        // triggers a refresh.
        val oneDay = 24 * 60 * 60 * 1000L

        if (System.currentTimeMillis() - cacheTime > oneDay) {
            // The fetch is not awaited, so this call still parses the older cached or asset JSON.
            ApiClient.getInstance().getArea(ProvinceCacheCallback())
        }

        val json = if (TextUtils.isEmpty(cachedJson)) {
            FileUtils.readAsset(mContext, "province.json")
        } else {
            cachedJson
        }
        return JsonUtils.fromJson(json, ProvinceBean::class.java)
    }

    /**
     * 按编码查找地区，返回 "中国/省/市/区" 形式的路径
     */
    fun findRegionName(
        mContext: Context,
        code: String
    ): String? {
        // Matching goes province code first, then each city code, then that city's areas; the
        // first province in list order with a match wins. For example, area A in city C of
        // province P gives "中国/P/C/A".
        val provinceList = loadProvinceBean(mContext)?.data ?: return null

        return provinceList.mapNotNull { province ->
            when {
                province.c == code -> "中国/${province.n}"
                else -> province.city?.mapNotNull { city ->
                    when {
                        city.c == code -> "中国/${province.n}/${city.n}"
                        else -> city.area?.firstNotNullOfOrNull { area ->
                            if (area.c == code) "中国/${province.n}/${city.n}/${area.n}" else null
                        }
                    }
                }?.firstOrNull()
            }
        }.firstOrNull()
    }

    class ProvinceCacheCallback : HttpCallback() {
        /**
         * Failures leave the timestamp unchanged, so the next load retries.
         */
        override fun onError(call: HttpCall?, e: Exception?, id: Int) {}

        override fun onResponse(response: String?, id: Int) {
            try {
                // 校验返回数据可解析后再缓存
                JsonUtils.fromJson(
                    response,
                    CommonBean::class.java
                )
                ParamsCache.put("province", response)
                ParamsCache.put("province_cache_time", System.currentTimeMillis())
            } catch (e: Exception) {
            }
        }
    }
}
