/*
 * Holds an optional country and province; either may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class Parents(
    val country: Country?,
    val province: Province?
)
