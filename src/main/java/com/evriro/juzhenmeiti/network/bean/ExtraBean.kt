/*
 * Plain data holder in which created, timestamp and auth_state default to 0 and cover is a
 * nullable list of strings.
 */
package com.evriro.juzhenmeiti.network.bean

data class ExtraBean(
    val title: String?,
    val author: String?,
    val nick_name: String?,
    val logo: String?,
    val share_url: String?,
    val created: Long = 0,
    val timestamp: Long = 0,
    val auth_state: Int = 0,
    val share_img: String?,
    val cover: ArrayList<String>?
)
