/*
 * Response wrapper: error code, message and nullable statistics payload.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentStatisticsBean(
    val errcode: Int?,
    val errmsg: String?,
    val data: AgentStatisticsData?
)
