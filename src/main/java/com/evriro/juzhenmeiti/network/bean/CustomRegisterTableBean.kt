package com.evriro.juzhenmeiti.network.bean

/**
 * 报名表格bean
 */

data class CustomRegisterTableBean (
	val count: Int?,
	val data: List<Any?>?,
	val errcode: Int?,
	val errmsg: String?,
	val header: List<CustomRegisterTableHeader>?,
	val total: Int?
)
