package com.evriro.juzhenmeiti.network.bean

/**
 * 闯关成功，获取下一关页面
 */
data class NextRewardData(
    val homeDatas: HomeClassContentData?

)
