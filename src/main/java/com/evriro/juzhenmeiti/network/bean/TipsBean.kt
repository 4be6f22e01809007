/*
 * Serializable holder of one optional text that defaults to a fixed message.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TipsBean(
        val required: String? = "该项为必填"
) : Serializable
