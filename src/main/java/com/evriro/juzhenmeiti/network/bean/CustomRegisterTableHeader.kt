package com.evriro.juzhenmeiti.network.bean

/**
 * 报名表头bean
 */

data class CustomRegisterTableHeader (
	val header: String? = "",
	val key: String? = "",
	val align: String? = "left",
	val width: String? = "auto"
)
