package com.evriro.juzhenmeiti.network.bean

/**
 * 自定义报名bean
 */

data class EldeTraBean (
	val data: EldeTraData?,
	val errcode: Int?,
	val errmsg: String?
)
