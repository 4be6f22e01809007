/*
 * Wraps a nullable GenMakeData payload with nullable errcode and errmsg fields.
 */
package com.evriro.juzhenmeiti.network.bean

data class GenMakeBean(val data: GenMakeData?, val errcode: Int?, val errmsg: String?)
