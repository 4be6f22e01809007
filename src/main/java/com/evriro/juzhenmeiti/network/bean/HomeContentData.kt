/*
 * Wraps one nullable response string, so callers must handle null.
 */
package com.evriro.juzhenmeiti.network.bean

data class HomeContentData(val response: String?)
