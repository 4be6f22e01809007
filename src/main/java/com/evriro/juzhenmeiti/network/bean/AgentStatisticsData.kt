/*
 * Carries nullable put and user counts inside the statistics response.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentStatisticsData(
    val put: Int?,
    val user: Int?
)
