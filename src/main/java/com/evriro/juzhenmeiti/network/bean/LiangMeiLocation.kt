/*
 * Mutable coordinates that default to 0.0, with nullable province and city that default to null.
 */
package com.evriro.juzhenmeiti.network.bean

data class LiangMeiLocation(
    var lon: Double = 0.0,
    var lat: Double = 0.0,
    var province: String? = null,
    var city: String? = null
)
