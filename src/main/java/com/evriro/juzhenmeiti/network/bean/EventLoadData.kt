package com.evriro.juzhenmeiti.network.bean

/**
 * isStopLoadData : 是否停止加载数据
 * isVisibleLayout : 是否显示布局
 */
data class EventLoadData(val isStopLoadData: Boolean = true, val isVisibleLayout: Boolean = true)
