/*
 * Pairs a nullable platform string with a nullable url string.
 */
package com.evriro.juzhenmeiti.network.bean

data class RelatedBean(
        val platform: String?,
        val url: String?
)
