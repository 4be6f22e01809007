/*
 * Carries a handler name with a latitude and longitude, all of them nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class MapCurrentPosBean(
    val handlerName: String?,
    val lat: Double?,
    val lng: Double?
)
