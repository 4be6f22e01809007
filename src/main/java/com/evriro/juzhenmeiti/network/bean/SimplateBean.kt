/*
 * Holds one template's settings as an immutable data class: addresses for generating, previewing,
 * guiding and copying, plus flags for publishing, sharing and the confirm dialog, and per-button
 * switches for article-type templates. Every field is nullable, so readers must check each value
 * for null before use.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * Only the String fields with a null default may be left out; every Int and Boolean field, plus
 * copy_url, tips and readme, must be passed, even if as null.
 */
data class SimplateBean(

        val url: String? = null,

        //C类型的模板生成地址
        val gen_url: String? = null,

        //C类型的模板小程序生成地址
        val gen_mpurl: String? = null,

        val pubtype: Int?,//类型 A:自定义   B：文章  C：图片+文字

        val bntype: Int?,
        //发布功能
        val group: Int?,
        //分享功能
        val share: Int?,
        //发布时的确认框
        val confirm: Boolean?,

        //引导页
        val explain_url: String? = null,
        //复制粘贴
        val copy_url: String?,

        //发布前的提示
        val tips: String?,

        //发布后的提示
        val readme: String?,
        val appid: String? = null,

        //预览插件地址
        val user_name: String? = null,

        //预览插件类型
        val mtype: Int?,

        //学习日志地址
        val path: String? = null,

        //未分享是否显示学习日志地址按钮
        val shareTicket: Boolean?,

        //预览地址
        val web_url: String? = null,

        //预览插件标题
        val title: String? = null,

        //预览插件副标题
        val desc: String? = null,


        //文章类型模板单独控制是否显示下载按钮
        val btn_save: Int?,
        //文章类型模板单独控制是否显示长按生成营销按钮
        val btn_poster: Int?,
        //文章类型模板单独控制是否显示分享素材按钮
        val btn_mp: Int?,
        //文章类型模板单独控制是否显示分享文章按钮
        val btn_share: Int?,

        val isPrivateMessage: Boolean?,
        val disableForward: Boolean?
)
