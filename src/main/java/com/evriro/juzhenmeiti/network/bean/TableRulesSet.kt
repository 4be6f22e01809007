package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

/**
 * Rule entry with a mutable selection flag and response; all other fields are nullable, so any may
 * be absent.
 */
data class TableRulesSet(
        val id: String?,//规则ID
        val bind: String?,//联动 ID
        val message: String?,//提示信息
        val name: String?,// 规则别名
        val type: String?,// 规则类型
        val unit: String?,// 单位
        var isSelect: Boolean = false, //是否选中
        var response: String?) : Serializable {


}
