/*
 * Carries a response status code, message and nullable data block; errcode defaults to 0, meaning
 * success.
 */
package com.evriro.juzhenmeiti.network.bean

data class SimpleUserInfoBean(
        //登录接口返回标记，0：成功，1：信息错误，2：参数错误
        val errcode: Int = 0,
        //错误信息
        val errmsg: String?,
        //数据块
        val data: SimpleUserInfoData?)
