/*
 * Response for the media type list: error code, message and types.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediasTypeBean(
  val errcode: Int = 0,
  val errmsg: String?,
  val data: ArrayList<MediasTypeData>?
)
