/*
 * Third-party auth response; errcode defaults to 0 when not passed to the constructor, unlike
 * data.
 */
package com.evriro.juzhenmeiti.network.bean

data class ThirdAuthBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data: ThirdAuthData?
)
