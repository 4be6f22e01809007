/*
 * Response envelope wrapping nullable FriendTotalData with an error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

data class FriendTotalBean(
        val `data`: FriendTotalData?,
        val errcode: Int = 0,
        val errmsg: String?
)
