/*
 * Serializable response wrapper carrying a list of validation rule entries with an error code and
 * message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableRulesBean(
    val data: List<TableRulesData>?,
    val errcode: Int?,
    val errmsg: String?
) : Serializable
