/*
 * Holds a share result as integer type and status codes plus an optional error message.
 */
package com.evriro.juzhenmeiti.network.bean

data class ShareStatus(
    var type: Int = 0,
    var status: Int = 0,
    var errMsg: String? = null
)
