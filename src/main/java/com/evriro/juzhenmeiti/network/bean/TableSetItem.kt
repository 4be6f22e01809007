/*
 * Describes one question: its subject, type, remarks, placeholder texts, extended TableSetParams
 * and the list of TableSetOption choices, with every field nullable.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableSetItem(
        val divided: Int?,
        val id: String?,//问题id
        val value: String?,
        val options: ArrayList<TableSetOption>?,//所有选项
        val params: TableSetParams?,//扩展属性
        val placeholder: String?,
        val valueholder: String?,
        val placement: String?,
        val remarks: String?,//备注
        val subject: String?,//问题项
        val type: String?//问题类型
) : Serializable
