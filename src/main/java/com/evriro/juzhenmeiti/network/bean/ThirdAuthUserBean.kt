/*
 * Holds the nullable phone number of the user linked through third-party authorization.
 */
package com.evriro.juzhenmeiti.network.bean

data class ThirdAuthUserBean(
    val phone: String?
)
