/*
 * Error code defaults to zero; message and answer payload are nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class AnswerBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data : AnswerData?
)
