/*
 * Holds a response's error code (0 unless the constructor is given one), a nullable message and a
 * nullable BaseCipherData payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class BaseCipherBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data: BaseCipherData?
)
