/*
 * Holds a count, error fields, a nullable BillData list and Double in/out amounts; the backticks
 * let the keyword in name a property.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class BillBean(val count: Int = 0,
                    val errcode: Int = 0,
                    val errmsg: String?,
                    val data: ArrayList<BillData>?,
                    val `in`: Double = 0.0,
                    val out: Double = 0.0)
