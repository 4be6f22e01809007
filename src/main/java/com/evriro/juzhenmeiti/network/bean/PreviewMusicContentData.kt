/*
 * Describes one music item; gid and isSelect are mutable, unlike the other fields.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewMusicContentData(
    val _id: String?,
    var gid: String?,
    val cover: String?,
    val duration: String?,
    val favs: Int?,
    val name: String?,
    val singer: String?,
    val playid: String?,
    var isSelect:Boolean
)
