/*
 * Flat record of nullable fields that is nested under GetLocationByCityName as its data payload.
 */
package com.evriro.juzhenmeiti.network.bean

/**
 * Every field is nullable and has no default, so lat, lnt and level must be null-checked before
 * numeric use.
 */
data class GetLocationByCityNameData(val adminType: String?,
                                     val bound: String?,
                                     val cityCode: String?,
                                     val english: String?,
                                     val englishabbrevation: String?,
                                     val lat: Double?,
                                     val level: Int?,
                                     val lnt: Double?,
                                     val name: String?,
                                     val nameabbrevation: String?,
                                     val parents: Parents?)
