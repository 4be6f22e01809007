/*
 * Response that pairs an error code and message with optional notify data.
 */
package com.evriro.juzhenmeiti.network.bean

data class CreateMediaNotifyBean(val data:CreateMediaNotifyData?, val errcode: Int = 0, val errmsg: String?) {
}
