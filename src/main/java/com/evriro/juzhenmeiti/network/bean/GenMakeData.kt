/*
 * Carries nullable code, nonce and Long expiry values, and any of them may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class GenMakeData(val code: String?, val expiry: Long?, val nonce: String?)
