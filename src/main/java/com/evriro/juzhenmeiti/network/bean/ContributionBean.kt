/*
 * Wraps a response holding a list of ContributionData, two text values, and an error code and
 * message.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * in is backquoted because it is a Kotlin keyword.
 */
data class ContributionBean(
    val data: ArrayList<ContributionData>?,
    val direct_in: String?,
    val errcode: Int = 0,
    val errmsg: String?,
    val `in`: String?
)
