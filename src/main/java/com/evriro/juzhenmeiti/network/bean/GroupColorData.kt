/*
 * Holds two nullable strings, c1 and c2, neither of which has a default.
 */
package com.evriro.juzhenmeiti.network.bean

data class GroupColorData(val c1: String?, val c2: String?)
