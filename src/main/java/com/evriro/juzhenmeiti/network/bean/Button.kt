/*
 * Serializable button description holding a label and an optional style code.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class Button(
    var label: String? = null,
    var style: Int? = null    // 按钮样式
) : Serializable
