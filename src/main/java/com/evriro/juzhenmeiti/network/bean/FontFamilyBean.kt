/*
 * Describes a font entry with nullable fields; isSelect alone is mutable and starts false.
 */
package com.evriro.juzhenmeiti.network.bean

data class FontFamilyBean(
        val family: String?,
        val flag: Int?,
        val id: String?,
        val img: String?,
        val name: String?,
        var isSelect: Boolean = false
)
