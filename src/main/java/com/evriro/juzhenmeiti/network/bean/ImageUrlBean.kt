/*
 * Both strings are mutable and default to null, so the class can be built with no arguments and
 * filled in later.
 */
package com.evriro.juzhenmeiti.network.bean

data class ImageUrlBean(
    var uploadId: String? = null,
    var fileUrl: String? = null
)
