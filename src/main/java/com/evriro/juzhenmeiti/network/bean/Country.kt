/*
 * Holds a place's name, city code and admin type as nullable strings.
 */
package com.evriro.juzhenmeiti.network.bean

data class Country(
    val adminType: String?,
    val cityCode: String?,
    val name: String?
)
