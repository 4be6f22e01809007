/*
 * Pairs a nullable domid string with a nullable Style value.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewBean(
    val domid: String?,
    val style: Style?
)
