/*
 * Pairs a nullable BackgroundClassData list with errcode, which defaults to 0, and errmsg.
 */
package com.evriro.juzhenmeiti.network.bean

data class BackgroundClassBean(val data: List<BackgroundClassData>?,
                               val errcode: Int = 0,
                               val errmsg: String?)
