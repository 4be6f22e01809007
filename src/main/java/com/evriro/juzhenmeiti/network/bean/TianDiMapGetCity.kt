/*
 * Holds an address lookup result: a full address, its components and city, plus the nearest point
 * of interest and road, each with its own distance and position; every field may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class TianDiMapGetCity(val address: String?,
                            val addressComponent: AddressComponent?,
                            val address_distance: Int?,
                            val address_position: String?,
                            val city: String?,
                            val poi: String?,
                            val poi_distance: Int?,
                            val poi_position: String?,
                            val road: String?,
                            val road_distance: Int?)
