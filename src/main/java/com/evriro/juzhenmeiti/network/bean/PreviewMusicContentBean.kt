/*
 * Wraps a music content list with an error code defaulting to zero.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewMusicContentBean(
    val data: List<PreviewMusicContentData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
