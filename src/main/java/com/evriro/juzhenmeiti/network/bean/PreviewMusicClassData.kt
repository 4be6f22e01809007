/*
 * Pairs a nullable id with a nullable name for one music class.
 */
package com.evriro.juzhenmeiti.network.bean

data class PreviewMusicClassData(
    val id: String?,
    val name: String?
)
