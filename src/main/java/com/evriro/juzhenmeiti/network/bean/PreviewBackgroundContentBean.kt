/*
 * Pairs a nullable list of background entries with errcode and errmsg.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewBackgroundContentBean(
    val data: ArrayList<PreviewBackgroundContentData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
