/*
 * Holds one flat record of pricing values: amounts and ratios as Double, type, change and sync
 * settings as Int, and labels, remarks and tips as String. It has no logic beyond what a Kotlin
 * data class generates, so callers read fields directly and must handle null on each one.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * All 29 properties are nullable with no defaults, so construction passes every argument, though
 * any may be null. Generated equals, hashCode and copy cover all of them, and reward_min is an Int
 * while the other amounts are Double.
 */
data class DictPlaceFeesBean(
        val commission_agent_put: Double?,
        val price_change_sync: Int?,
        val commission_agent_put_min_ratio: Double?,
        val commission_agent_put_change: Int?,
        val commission_agent_put_label: String?,
        val commission_agent_put_remarks: String?,
        val commission_agent_put_type: Int?,
        val commission_agent_reward_min_ratio: Double?,
        val commission_agent_reward: Double?,
        val commission_agent_reward_change: Int?,
        val commission_agent_reward_label: String?,
        val commission_agent_reward_remarks: String?,
        val commission_agent_reward_type: Int?,
        val commission_next_reward: Double?,
        val commission_next_reward_type: Int?,
        val commission_reward: Double?,
        val commission_reward_type: Int?,
        val fee: Double?,
        val fee_type: Int?,
        val place: Double?,
        val place_remarks: String?,
        val place_type: Int?,
        val reward: Double?,
        val reward_change: Int?,
        val reward_label: String?,
        val reward_max_ratio: Double?,
        val reward_min: Int?,
        val reward_type: Int?,
        val tips: String?
)
