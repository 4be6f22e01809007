/*
 * Holds a nullable logo string and nick_name.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseData(
    val logo: String?,
    val nick_name: String?,
)
