/*
 * Named record with author, timestamps and media places; every field nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentPutLinKData(
    val _id: String?,
    val author: String?,
    val created: Long?,
    val desc: String?,
    val name: String?,
    val place: ArrayList<MediaDetailViewData>?,
    val place_type: Int?,
    val timestamp: Long?
)
