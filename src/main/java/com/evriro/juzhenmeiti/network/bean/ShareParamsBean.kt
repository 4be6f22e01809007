/*
 * Mutable data holder that gathers the values one share action needs.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

/**
 * String fields default to empty text rather than null, while covers and simplateBean default to
 * null.
 */
data class ShareParamsBean(
    var title: String? = "",
    var content: String? = "",
    var url: String? = "",
    var isContentOperate: Boolean = false,
    var contentId: String? = "",
    var isCollection: Boolean = false,
    var share_img: String? = "",
    var covers: ArrayList<String>? = null,
    var simplateBean: SimplateBean? = null,
    var mediaId: String? = "",
    var flag: String? = ""

)
