/*
 * One uploaded theme's background, cover, size, dimensions and owner, all nullable; created is
 * numeric while timestamp is text.
 */
package com.evriro.juzhenmeiti.network.bean

data class ThemeUpData(
    val __v: Int?,
    val _id: String?,
    val bgimg: String?,
    val bgtype: Int?,
    val cover: String?,
    val created: Long?,
    val flag: Int?,
    val height: Int?,
    val size: Int?,
    val timestamp: String?,
    val user: String?,
    val width: Int?
)
