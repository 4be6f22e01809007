/*
 * Wraps an error code and message around an optional AgentFollowNumData payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentFollowNumBean(
    val errcode: Int?,
    val errmsg: String?,
    val data: AgentFollowNumData?
)
