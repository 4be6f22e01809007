/*
 * Mutable extras in which aud and state default to 0 and errmsg defaults to null.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaNotifyDetailExtraBean( var aud: Int = 0,var state : Int= 0,var errmsg: String? = null)
