/*
 * Wraps a single Int position in a data class with value equality.
 */
package com.evriro.juzhenmeiti.network.bean

data class RefreshAgentManagerList(
        val position: Int
)
