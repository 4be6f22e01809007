/*
 * Pairs a result type code with a single address entry that may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class MapSearchAreaBean(
    val result_type: Int?,
    val data: MapSearchAddressData?
)
