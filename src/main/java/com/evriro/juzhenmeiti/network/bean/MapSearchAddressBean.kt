/*
 * Wraps a result type code with a mutable, nullable list of address entries.
 */
package com.evriro.juzhenmeiti.network.bean

data class MapSearchAddressBean(
    val result_type: Int?,
    val data: MutableList<MapSearchAddressData>?
)
