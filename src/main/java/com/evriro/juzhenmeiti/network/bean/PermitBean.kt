/*
 * Four integer fields, each defaulting to zero when not supplied.
 */
package com.evriro.juzhenmeiti.network.bean

data class PermitBean(
    val ads: Int = 0,
    val auth: Int = 0,
    val castout: Int = 0,
    val place: Int = 0
)
