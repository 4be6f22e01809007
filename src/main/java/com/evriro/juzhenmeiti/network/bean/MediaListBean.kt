/*
 * Response envelope pairing an error code, which defaults to 0, with optional media list entries.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaListBean(val errcode: Int = 0, val errmsg: String?, val data: List<MediaListData>?)
