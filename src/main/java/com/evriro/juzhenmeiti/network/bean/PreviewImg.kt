/*
 * Holds a nullable cur index, two nullable string lists and a current string.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewImg(
    val cur: Int?,
    val imgs: ArrayList<String>?,
    val current: String?,
    val urls: ArrayList<String>?
)
