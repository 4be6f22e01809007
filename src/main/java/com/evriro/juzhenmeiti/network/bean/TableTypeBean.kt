/*
 * Response envelope holding a nullable list of table types, an error code and a message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableTypeBean(
    val data: List<TableTypeData>?,
    val errcode: Int?,
    val errmsg: String?
) : Serializable
