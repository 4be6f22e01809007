/*
 * Response for the media service list: entries, error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaServiceBean(
  val data: List<MediaServiceData>?,
  val errcode: Int?,
  val errmsg: String?
)
