/*
 * Holds only an error code (0 unless the constructor is given one) and a nullable message, with no
 * payload field.
 */
package com.evriro.juzhenmeiti.network.bean

data class CommonBean(
    val errcode: Int = 0,
    val errmsg: String?
)
