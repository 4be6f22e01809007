/*
 * Wraps a music class list with an error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewMusicClassBean(
    val data: List<PreviewMusicClassData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
