/*
 * Wraps a nullable MediaData list with a nullable error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class MediaBean(
    val data: ArrayList<MediaData>?,
    val errcode: Int?,
    val errmsg: String?
)
