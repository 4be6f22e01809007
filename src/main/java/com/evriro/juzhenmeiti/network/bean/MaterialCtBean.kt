/*
 * Groups an error code defaulting to 0, a nullable message and a nullable payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class MaterialCtBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data: MaterialCtData?
)
