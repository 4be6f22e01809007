/*
 * Wraps a nullable ReleaseAds, so callers check it before reading its fields.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseHint(
    val ads: ReleaseAds?
)
