/*
 * Holds a province's admin type, city code and name, all nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class Province(
    val adminType: String?,
    val cityCode: String?,
    val name: String?
)
