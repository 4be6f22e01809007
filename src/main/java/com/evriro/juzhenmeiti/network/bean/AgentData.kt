/*
 * Pairs two SimplateBean values, invited and put; either may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class AgentData(
    val invited: SimplateBean?,
    val put: SimplateBean?
)
