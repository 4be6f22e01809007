/*
 * Carries nullable map address search results plus a load-more flag that defaults to false.
 */
package com.evriro.juzhenmeiti.network.bean

data class SearchKeyWordData(
        val mapSearchAddressData: MutableList<MapSearchAddressData>?,
        val isLoadMore: Boolean = false
)
