/*
 * Describes one background entry; every field has a default, so no-argument construction works.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * isSelect alone is non-nullable and starts as false.
 */
data class PreviewBackgroundContentData(
    var _id: String?  = null,
    val cover: String? =  null,
    var favs: Int? = 0,
    var flag: Int? = null,
    var isself:String? = null,
    val name: String? = null,
    val preview: String? = null,
    var isSelect: Boolean = false,
    var bgtype: Int? = 0
    )
