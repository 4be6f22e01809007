/*
 * state, pay and aud default to 0; errmsg, color and tips may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseExtraBean(
    val state: Int = 0,
    val pay: Int = 0,
    val aud: Int = 0,
    val errmsg: String?,
    val color: String?,
    val tips: String?
)
