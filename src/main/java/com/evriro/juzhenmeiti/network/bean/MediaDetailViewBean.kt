/*
 * Media detail response with an error code, a message and nullable data, all mutable.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaDetailViewBean(
    var errcode: Int = 0,
    var errmsg: String?,
    var data: MediaDetailViewData?
)
