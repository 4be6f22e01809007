/*
 * Serializable response wrapper pairing an optional TableCollectionData payload with an error code
 * and message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableCollectionBean(
    val data: TableCollectionData?,
    val errcode: Int?,
    val errmsg: String?
) : Serializable
