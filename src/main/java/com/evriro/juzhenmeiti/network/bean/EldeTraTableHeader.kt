package com.evriro.juzhenmeiti.network.bean

/**
 * 报名表头bean
 */

data class EldeTraTableHeader (
	val header: String? = "",
	val key: String? = "",
	val align: String? = "left",
	val width: String? = "auto"
)
