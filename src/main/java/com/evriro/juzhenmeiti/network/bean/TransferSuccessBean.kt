/*
 * Pairs an error code, which defaults to 0, and a message with optional transfer data.
 */
package com.evriro.juzhenmeiti.network.bean

data class TransferSuccessBean(
        var errcode: Int = 0,
        var errmsg: String?,
        var data: TransferSuccessData?
)
