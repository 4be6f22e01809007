/*
 * Holds nullable lists of color strings, font color strings and group colors.
 */
package com.evriro.juzhenmeiti.network.bean

data class PosterColor(
    val color: List<String>?,
    val fontcolor: List<String>?,
    val groupcolor: List<GroupColorData>?
)
