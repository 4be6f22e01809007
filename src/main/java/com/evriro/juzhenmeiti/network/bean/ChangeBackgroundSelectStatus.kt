package com.evriro.juzhenmeiti.network.bean

/**
 * @Description: 切换背景图片时对图片的选中状态
 */
data class ChangeBackgroundSelectStatus(
    var isSelect: Boolean? = null,           // 图片是否选中
    var theme: String? = null                // 背景主题
)
