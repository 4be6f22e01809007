/*
 * Wraps wallet data with an error code, defaulting to 0, and a message.
 */
package com.evriro.juzhenmeiti.network.bean

data class WalletBean(
  val errcode: Int = 0,
  val errmsg: String?,
  val data: WalletData?
)
