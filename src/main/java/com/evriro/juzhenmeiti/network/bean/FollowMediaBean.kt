/*
 * Response envelope pairing an error code and message with follow-media data.
 */
package com.evriro.juzhenmeiti.network.bean

data class FollowMediaBean(
        val errcode: Int = 0,
        val errmsg: String?,
        val data: FollowMediaData
)
