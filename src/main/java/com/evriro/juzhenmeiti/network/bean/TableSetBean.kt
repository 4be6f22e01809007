/*
 * Response wrapper holding an error code, its message and TableSetData.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableSetBean (
        val errcode: Int?,
        val errmsg: String?,
        val data:TableSetData?)
    : Serializable
