/*
 * Holds an errcode that defaults to zero, a nullable errmsg and a nullable ArrayList of
 * HomeMediaNotifyListData.
 */
package com.evriro.juzhenmeiti.network.bean

data class HomeMediaNotifyListBean(
    val errcode: Int = 0,
    val errmsg: String?,
    val data: ArrayList<HomeMediaNotifyListData>?
)
