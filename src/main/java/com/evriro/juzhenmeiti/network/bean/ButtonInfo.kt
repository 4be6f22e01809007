/*
 * Serializable pair of a button's action type and displayed name.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class ButtonInfo(
    val type: String?,      //描述：按钮动作
    val name: String?       //描述：按钮上，文字描述
) : Serializable
