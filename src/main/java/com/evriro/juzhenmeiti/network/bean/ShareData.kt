/*
 * Bundles two nullable SimplateBean values, one for ads and one for notify.
 */
package com.evriro.juzhenmeiti.network.bean

data class ShareData(
    val ads: SimplateBean?, // 广告
    val notify: SimplateBean? // 消息
)
