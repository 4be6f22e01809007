package com.evriro.juzhenmeiti.network.bean

/**
 * errcode defaults to 0 when the response omits it.
 */
data class CancelBean(
    val errcode: Int =0,//错误码
    val errmsg: String?,//错误提示信息
    val data: CancelData?//返回数据
)
