/*
 * Holds one content item's details: type and format codes, text, button and link targets, an
 * optional video and extra data.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * When the constructor omits them, the Int and Boolean fields default to 0 or false, while the
 * nullable text fields have no defaults.
 */
data class ContentDetailData(
    val _id: String?,
    val type: Int = 0,
    val template: String?,
    val fmt: Int = 0,
    val has_video: Boolean = false,
    val content: String?,
    val btn_lable: String?,
    val label: String?,
    val web_url: String?,
    val down_url: String?,
    val app_schema: String?,
    val question: String?,
    val btn_type: Int = 0,
    val app_name: String?,
    val video: VideoData?,
    val extra: ExtraBean?
)
