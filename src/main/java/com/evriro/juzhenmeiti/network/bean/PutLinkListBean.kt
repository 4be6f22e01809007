/*
 * Wraps an ArrayList of link entries with a nullable error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class PutLinkListBean(
    val data: ArrayList<PutLinkListData>?,
    val errcode: Int?,
    val errmsg: String?
)
