/*
 * Holds text-styling flags, font and alignment values, an editor color list and two position
 * integers, each nullable so any attribute can be absent.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * No property has a default, so a caller must pass all eighteen, using null where a value is
 * missing. Equality and hashing include editorColors, so changing that mutable list changes both.
 */
data class Style(
    val bold: Boolean?,
    val color: String?,
    val fontSize: String?,
    val fontStyle: String?,
    val fontWeight: String?,
    val textAlign: String?,
    val isH1: Boolean?,
    val isH2: Boolean?,
    val isOl: Boolean?,
    val isP: Boolean?,
    val isUl: Boolean?,
    val italic: Boolean?,
    val strike: Boolean?,
    val textDecoration: String?,
    val underline: Boolean?,

    val editorColors: MutableList<String>?,


    val avatar_pos: Int?,
    val created_pos: Int?
)
