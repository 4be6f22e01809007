/*
 * Response for a notification list: error code, message and optional entries.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaNotifyListBean(
  val errcode: Int = 0,
  val errmsg: String? = null,
  val data: List<MediaNotifyListData>?
)
