/*
 * Holds an error code, a message, a count and an optional MessageData list; the numbers default to
 * 0.
 */
package com.evriro.juzhenmeiti.network.bean

data class MessageBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val count: Int = 0,
    val data: ArrayList<MessageData>?
)
