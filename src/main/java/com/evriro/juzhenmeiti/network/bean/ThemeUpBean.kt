/*
 * Response envelope pairing one theme upload result with an error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

data class ThemeUpBean(
    val data: ThemeUpData?,
    val errcode: Int?,
    val errmsg: String?
)
