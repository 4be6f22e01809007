package com.evriro.juzhenmeiti.network.bean

/**
 * 专题分类
 */
data class SelectSpecialListBean(
    val data: ArrayList<SelectSpecialListData>?,
    val errcode: Int = 0,
    val errmsg: String?
)
