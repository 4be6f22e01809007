/*
 * Plain holder for three nullable strings, with no parcel support.
 */
package com.evriro.juzhenmeiti.network.bean

data class EventGetTable(
    val id: String?,
    val self: String?,
    val link: String?,
)
