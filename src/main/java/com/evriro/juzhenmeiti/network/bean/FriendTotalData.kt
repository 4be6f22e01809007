/*
 * Holds four integer counts, each defaulting to zero when the value is absent.
 */
package com.evriro.juzhenmeiti.network.bean

data class FriendTotalData(val direct:Int=0, val indirect:Int=0, val today_direct:Int=0, val today_indirect:Int=0)
