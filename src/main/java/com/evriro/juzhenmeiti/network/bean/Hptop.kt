/*
 * Holds an errcode that defaults to zero, a nullable read-only list of HptopData and a nullable
 * errmsg.
 */
package com.evriro.juzhenmeiti.network.bean

data class Hptop(
    val errcode: Int = 0,
    val data: List<HptopData>?,
    val errmsg: String?
)
