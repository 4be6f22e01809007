/*
 * Response wrapper with an error code defaulting to 0, a message and a nullable detail payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class ContentDetailBean(
    val errcode: Int =0,//错误码
    val errmsg: String?,//错误提示信息
    val data: ContentDetailData?//返回数据
)
