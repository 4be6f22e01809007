/*
 * Receives a location result for one bridge geoLocation call and replies with latitude and
 * longitude, or with error 2 when no fix was obtained.
 */
package com.evriro.juzhenmeiti.ui.web

import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import app.location.OnLocationListener

class LocationResultHandler(
    private val activity: BaseWebviewActivity,
    private val handlerName: String?,
    private val callbackId: String?
) : OnLocationListener {

    override fun onLocation(location: LiangMeiLocation?) {
        val lat: Double = location?.lat ?: 0.0
        val lon: Double = location?.lon ?: 0.0
        // A null location, or either coordinate equal to Double.MIN_VALUE, counts as no fix. A
        // real fix at 0.0 still passes.
        val hasFix: Boolean = location != null && lat != Double.MIN_VALUE && lon != Double.MIN_VALUE
        if (!hasFix) {
            activity.shareData?.sendError(2, handlerName, callbackId, "获取位置失败")
            return
        }
        activity.runOnUiThread {
            sendLocation(lat, lon, activity, callbackId, handlerName)
        }
    }

    private fun sendLocation(
        latitude: Double,
        longitude: Double,
        activity: BaseWebviewActivity,
        callbackId: String?,
        handlerName: String?
    ) {
        // The page receives a map such as latitude 30.5 and longitude 114.3 as a success result.
        val kv = HashMap<String, Any>()
        kv["latitude"] = latitude
        kv["longitude"] = longitude
        activity.shareData?.sendCallbackResult(
            callbackId,
            handlerName,
            "success",
            kv
        )
    }
}
