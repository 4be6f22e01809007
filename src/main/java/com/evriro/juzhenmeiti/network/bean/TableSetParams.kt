/*
 * Extended attributes of a question: active and inactive values, a mode, an offset and a page
 * name.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableSetParams (
        val active_value: Int?,
        val auto: Int?,
        val inactive_value: Int?,
        val mode: String?,
        val offset: Long?,
        val out: Int?,
        val pagename: String?
) : Serializable
