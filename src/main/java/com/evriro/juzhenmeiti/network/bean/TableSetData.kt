/*
 * Holds the nullable list of TableSetItem entries carried by a response.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableSetData(
        val content: List<TableSetItem>?)
    : Serializable
