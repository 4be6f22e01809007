/*
 * One table type: a name plus its editable, nullable list of input entries.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableTypeData(
    var name: String? = null,
    var sub: MutableList<InputBean>? = null
) : Serializable
