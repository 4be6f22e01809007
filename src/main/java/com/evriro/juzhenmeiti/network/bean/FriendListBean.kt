/*
 * Response envelope with a nullable friend list, an error code defaulting to zero, and a message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class FriendListBean(
    val `data`: ArrayList<FriendListData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
