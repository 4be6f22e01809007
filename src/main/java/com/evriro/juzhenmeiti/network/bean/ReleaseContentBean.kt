/*
 * count and errcode default to 0; errmsg and data may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseContentBean(
    val count: Int = 0,
    val errcode: Int = 0,
    val errmsg: String?,
    val data: ArrayList<ReleaseContentData>?
)
