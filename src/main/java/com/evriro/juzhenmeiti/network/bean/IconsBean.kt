/*
 * Immutable record of three nullable strings: src, sizes and type.
 */
package com.evriro.juzhenmeiti.network.bean

data class IconsBean(
    val src: String?,
    val sizes: String?,
    val type: String?
)
