/*
 * Groups nullable dict, agent and share data in one value object.
 */
package com.evriro.juzhenmeiti.network.bean

data class PlaceShareBean(
    val dict: SimplateBean?,
    val agent: AgentData?,
    val share: ShareData?
)
