/*
 * Holds a user's summary profile as immutable values. Numeric fields default to 0 and the rest are
 * nullable, with permissions and release details nested in their own beans.
 */
package com.evriro.juzhenmeiti.network.bean

data class SimpleUserInfoData(
    val _id: String?,
    val created: Long = 0,
    val nick_name: String?,
    val screen_name: String?,
    val logo: String?,
    val icode: String?,
    val auth_state: Int = 0,
    val auth_certified: Int = 0,
    val friend: String?,
    val setfriend: Int = 0,
    val pay: Int = 0,
    val permit: PermitBean?,
    val features: String?,
    val release: ReleaseData?,
    val secret_state: Int = 0,
    val disp_name: String?,
    val state: Int = 0
)
