package com.evriro.juzhenmeiti.network.bean

/**
 * 滚动状态
 */
data class ScrollStatus(val status: Int = 0)
