/*
 * Carries one integer, ok, which defaults to 0 when omitted.
 */
package com.evriro.juzhenmeiti.network.bean

data class MaterialCtData(
    val ok: Int = 0
)
