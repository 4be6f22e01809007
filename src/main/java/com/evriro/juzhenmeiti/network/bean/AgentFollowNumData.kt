/*
 * Carries the single nullable total held in the data field of AgentFollowNumBean.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentFollowNumData(
    val total: Int?
)
