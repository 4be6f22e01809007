/*
 * Describes one address search entry: names, address, coordinates and contact fields are nullable,
 * while bound, level and type must be non-null strings.
 */
package com.evriro.juzhenmeiti.network.bean

data class MapSearchAddressData(
    val address: String?,
    val eaddress: String?,
    val ename: String?,
    val hotPointID: String?,
    val lat: Double?,
    val lng: Double?,
    val lonlat: String?,
    val name: String?,
    val phone: String?,
    val distance: String?,
    val bound: String,
    val level: String,
    val type: String
)
