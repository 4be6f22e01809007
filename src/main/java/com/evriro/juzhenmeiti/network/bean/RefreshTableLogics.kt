/*
 * Holds a reset flag, a jumpTo string defaulting to empty, and nullable ids.
 */
package com.evriro.juzhenmeiti.network.bean

data class RefreshTableLogics(var isAllReset: Boolean = false, var jumpTo: String? = "",var relatedIds:List<String>?=null)
