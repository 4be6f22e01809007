/*
 * Holds a position, an optional id defaulting to empty, and an optional list.
 */
package com.evriro.juzhenmeiti.network.bean

data class RefreshOptionLogics(var position: Int = 0, var jumpToId: String? = "",var related:ArrayList<String>?=null)
