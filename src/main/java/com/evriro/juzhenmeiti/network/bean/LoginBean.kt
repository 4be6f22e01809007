/*
 * Wraps nullable LoginData with an errcode that defaults to zero and a nullable errmsg.
 */
package com.evriro.juzhenmeiti.network.bean

data class LoginBean(
    val data: LoginData?,
    val errcode: Int = 0,
    val errmsg: String?
)
