/*
 * Immutable record whose link, title and integer sort may each be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class HptopData(
    val link: String?,
    val sort: Int?,
    val title: String?
)
