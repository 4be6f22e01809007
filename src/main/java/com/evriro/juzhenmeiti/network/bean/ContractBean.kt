/*
 * Holds one user record with its id, template, creation time, name, description and remark name.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * Only remarks is mutable.
 */
data class ContractBean(
    /**
     * 唯一 id
     */
    val _id: String?,
    val template: String?,
    /**
     * 用户创建时间
     */
    val created: Long = 0L,
    /**
     * 用户名
     */
    val name: String?,
    val desc: String?,
    /**
     * 用户备注名
     */
    var remarks: String?
)
