/*
 * Describes one contribution entry with total and direct amounts, a user, a count and an item.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class ContributionData(
    /**
     * 总共贡献金额
     */
    val amount: String? = "0",
    val direct: Int = 0,
    val direct_amount: String? = "0",
    /**
     * 用户信息
     */
    val user: UserBean? = null,
    val count: Int = 0,
    val item: String? = ""
)
