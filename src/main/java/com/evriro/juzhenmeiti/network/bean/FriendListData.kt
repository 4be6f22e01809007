/*
 * One friend record with nullable strings and zero-default numbers; disp_name is the only mutable
 * field.
 */
package com.evriro.juzhenmeiti.network.bean

data class FriendListData(
    val _id: String?,
    val created: Long = 0,
    val screen_name: String?,
    var disp_name: String?,
    val icode: String?,
    val logo: String?,
    val direct: Int = 0,
    val ep_state: Int = 0,
    val curdirect: Int = 0
)
