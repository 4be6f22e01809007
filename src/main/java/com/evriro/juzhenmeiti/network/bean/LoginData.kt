/*
 * Holds login data: numeric fields default to zero when omitted, and string fields may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class LoginData(
    val auth: Int = 0,
    val exp: Long = 0L,
    val pay: Int = 0,
    val re_exp: Long = 0L,
    val refresh_token: String?,
    val role: String?,
    val token: String?,
    val uid: String?,
    val session: String?
)
