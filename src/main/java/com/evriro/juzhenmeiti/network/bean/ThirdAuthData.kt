/*
 * Third-party authorization details: url, ids, scope, state, session and the linked user, all
 * nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class ThirdAuthData(
    val url: String?,
    val id: String?,
    val appid: String?,
    val scope: String?,
    val state: String?,
    val session: String?,
    val user: ThirdAuthUserBean?
)
