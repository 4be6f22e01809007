/*
 * Payload holding an integer remind value, zero by default, and an optional id.
 */
package com.evriro.juzhenmeiti.network.bean

data class FollowMediaData(
        val remind: Int = 0,
        val _id: String?
)
