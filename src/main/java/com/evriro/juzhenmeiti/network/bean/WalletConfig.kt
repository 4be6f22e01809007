/*
 * Holds a wallet's secret_type, which is 0 when none is supplied.
 */
package com.evriro.juzhenmeiti.network.bean

data class WalletConfig(
  val secret_type: Int = 0
)
