/*
 * Wallet address, symbols and money string, with numeric amounts that default to 0.0.
 */
package com.evriro.juzhenmeiti.network.bean

data class WalletData(
  val addr: String?,
  val convert: Double = 0.0,
  val fee: Double = 0.0,
  val free: Double = 0.0,
  val `in`: Double = 0.0,
  val money: String?,
  val reward: Double = 0.0,
  val symbol: String?,
  val symbol_cn: String?,
  val freezed: Double = 0.0,
  val secret_type: Int = 0
)
