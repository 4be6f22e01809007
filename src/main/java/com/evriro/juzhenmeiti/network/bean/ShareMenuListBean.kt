/*
 * Data holder for one share menu entry, including a hide flag.
 */
package com.evriro.juzhenmeiti.network.bean

data class ShareMenuListBean(
    var id: String?,
    var name: String?,
    val icon: String?,
    val icon1: Int = 0,
    var lable: String?,
    var isHide: Boolean = false
)
