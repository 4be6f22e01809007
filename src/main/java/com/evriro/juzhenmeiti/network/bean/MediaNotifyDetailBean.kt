/*
 * Mutable response envelope whose fields all have defaults, so it can be built with no arguments.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaNotifyDetailBean(
    var errcode: Int = 0, var errmsg: String? = null,
    var data: MediaNotifyDetailData? = null
)
