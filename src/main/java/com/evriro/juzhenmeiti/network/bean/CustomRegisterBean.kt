package com.evriro.juzhenmeiti.network.bean

/**
 * 自定义报名bean
 */

data class CustomRegisterBean (
	val data: CustomRegisterData?,
	val errcode: Int?,
	val errmsg: String?
)
