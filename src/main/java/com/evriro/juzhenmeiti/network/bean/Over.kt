/*
 * Groups the text, carousel images, link and button list returned after clearing a level, as
 * Serializable data.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class Over(
    var txt: String?=null, //闯关通关，返回提示内容,体验操作
    var remarks: String?=null, //分享下载内容,分享地址
    var imgs:ArrayList<String>?=null, //闯关通关，轮播图
    var link_name: String?=null, //分享下载内容,跳转按钮名称
    var link_href: String?=null, //分享下载内容,跳转地址
    var button:ArrayList<ButtonInfo>?=null //分享下载内容,按钮列表

):Serializable
