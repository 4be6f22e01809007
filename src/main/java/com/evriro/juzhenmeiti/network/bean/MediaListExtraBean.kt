/*
 * Entry extras in which state and aud default to 0, and all three strings may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaListExtraBean(val state: Int = 0,
                              val aud: Int = 0,
                              val errmsg: String?, val tips: String?, val color: String?)
