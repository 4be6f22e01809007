/*
 * Wraps nullable GetLocationByCityNameData with a nullable errCode, spelled camel-case unlike
 * errcode elsewhere.
 */
package com.evriro.juzhenmeiti.network.bean

data class GetLocationByCityName(val data: GetLocationByCityNameData?,
                                 val errCode: Int?)
