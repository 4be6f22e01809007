/*
 * A data holder for a nullable id and name pair.
 */
package com.evriro.juzhenmeiti.network.bean

data class BackgroundClassData(val id: String?,
                               val name: String?)
