/*
 * Video metadata where the size and duration numbers default to zero.
 */
package com.evriro.juzhenmeiti.network.bean

data class VideoData(
    val id: String?,
    val width: Int=0,
    val height: Int=0,
    val size: Double=0.0,
    val duration: Double=0.0,
    val screenshot: String?
)
