/*
 * Pairs errcode, which defaults to 0, with a nullable errmsg and a nullable GenQrShortUrlData
 * payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class GenQrShortUrlBean(val errcode: Int = 0,
                             val errmsg: String?,
                             val data : GenQrShortUrlData?)
