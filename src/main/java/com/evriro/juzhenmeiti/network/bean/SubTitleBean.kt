/*
 * Holds an id, optional image, flag and mutable selected state.
 */
package com.evriro.juzhenmeiti.network.bean

data class SubTitleBean(
    val id: String,
    val img: String?,
    val flag: Int,
    var isSelect: Boolean
)
