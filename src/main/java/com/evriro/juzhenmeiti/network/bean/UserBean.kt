/*
 * Nullable user profile fields; only disp_name can be reassigned, and ep_state defaults to 0.
 */
package com.evriro.juzhenmeiti.network.bean

data class UserBean(
  val _id: String?,
  val screen_name: String?,
  val icode: String?,
  val friend: String?,
  val nick_name: String?,
  var disp_name: String?,
  val logo: String?,
  val ep_state: Int = 0
)
