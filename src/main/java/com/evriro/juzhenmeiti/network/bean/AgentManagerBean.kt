/*
 * Holds a nullable list of AgentManagerData entries alongside an error code and message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.util.ArrayList

data class AgentManagerBean(
    val data: ArrayList<AgentManagerData>?,
    val errcode: Int?,
    val errmsg: String?
)
