/*
 * Pairs a nullable token with a nullable session value.
 */
package com.evriro.juzhenmeiti.network.bean

data class VerCodeData(
  val token: String?,
  val session: String?
)
