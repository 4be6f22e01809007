package com.evriro.juzhenmeiti.network.bean

/**
 * @Description:   收藏和取消收藏时的状态保存
 */
data class ChangeFavsSelectStatus(
    var isFavs: Int? = null,  // 收藏状态
    val id: String? = null    // 标识ID
)
