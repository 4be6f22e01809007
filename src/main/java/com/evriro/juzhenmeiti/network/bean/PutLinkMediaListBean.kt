package com.evriro.juzhenmeiti.network.bean

/**
 * @Description 获取发布媒体链接返回参数
 */
data class PutLinkMediaListBean(
    val data: PutLinkMediaListData?,
    val errcode: Int?,
    val errmsg: String?
)
