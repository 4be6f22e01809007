/*
 * Holds currentId, which defaults to an empty string rather than null.
 */
package com.evriro.juzhenmeiti.network.bean

data class GetNextRewardData(val currentId: String = "")
