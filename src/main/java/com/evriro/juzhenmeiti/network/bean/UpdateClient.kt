/*
 * Pairs an optional id with an optional name; both are mutable.
 */
package com.evriro.juzhenmeiti.network.bean

data class UpdateClient(
        var id: String?,
        var name: String?
)
