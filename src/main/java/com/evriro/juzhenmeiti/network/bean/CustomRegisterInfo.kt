package com.evriro.juzhenmeiti.network.bean

/**
 * 自定义报名info
 */

data class CustomRegisterInfo (
	val field_01: String?,
	val field_02: String?,
	val field_03: String?,
	val field_04: String?
)
