package com.evriro.juzhenmeiti.network.bean

/**
 * 自定义报名data
 */

data class CustomRegisterData(
	val _id:String?,
	val timestamp: Long?,
	val sign: String?,
	var inputContent: String?
)
