/*
 * Describes one link entry; every field has a default, so a no-argument constructor exists.
 */
package com.evriro.juzhenmeiti.network.bean

data class PutLinkListData(
    val _id: String? = "",
    val created: Long? = 0,
    var desc: String? = "",
    val name: String? = "",
    val place_type: Int? = 1,
    val timestamp: Long? = 0,
    var isSelect:Boolean = false,
    var isEnable:Boolean = true
)   //isEnable是否可用 默认可用
