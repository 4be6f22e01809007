/*
 * Verification code response with an error code, a message and a nullable payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class VerCodeBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data: VerCodeData?
)
