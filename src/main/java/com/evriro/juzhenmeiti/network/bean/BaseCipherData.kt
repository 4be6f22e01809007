/*
 * Holds three nullable strings, key, encode and info, with no logic.
 */
package com.evriro.juzhenmeiti.network.bean

data class BaseCipherData(val key: String?,
                          val encode: String?,
                          val info: String?)
