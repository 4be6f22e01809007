package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

/**
 * 表单验证规则
 */
data class TableRulesData(
    val id: String?,
    val cls: Int? = 0,
    val name: String? = null,
    val rules: List<InputBean.RulesBean>? = null,
    val set: List<TableRulesSet>? = null,
    val default: Int = 0,
    var isSelect: Boolean = false,
    var selectRule: InputBean.RulesBean?
) : Serializable
