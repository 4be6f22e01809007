/*
 * Carries a single optional hint text, null when absent.
 */
package com.evriro.juzhenmeiti.network.bean

data class FollowMediaHint(
        val hint: String?
)
