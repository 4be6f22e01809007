/*
 * Pairs a type hint and an Int image value with a type code that defaults to 1.
 */
package com.evriro.juzhenmeiti.network.bean

data class ContentTypeBean(
    val typeHint: String?,
    val type: Int = 1,
    val typeImg: Int
)
