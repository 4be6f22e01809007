/*
 * Holds one location's address parts as nullable fields: province, city and county names with
 * their codes, plus nearby address, point-of-interest and road entries with distances.
 */
package com.evriro.juzhenmeiti.network.bean

data class AddressComponent(
    val address: String?,
    val address_distance: Int?,
    val address_position: String?,
    val city: String?,
    val city_code: String?,
    val county: String?,
    val county_code: String?,
    val nation: String?,
    val poi: String?,
    val poi_distance: Int?,
    val poi_position: String?,
    val province: String?,
    val province_code: String?,
    val road: String?,
    val road_distance: Int?
)
