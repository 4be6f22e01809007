/*
 * Pairs a nullable list of special-auth entries with an error code, which defaults to 0, and a
 * message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class SpecialAuthListBean(
    val data: ArrayList<SpecialAuthListData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
