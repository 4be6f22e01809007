package com.evriro.juzhenmeiti.network.bean

/**
 * 通知额外数据
 */
data class MediaNotifyListExtraBean(
  val aud: Int,
  val state: Int,
  val errmsg: String? = null
)
