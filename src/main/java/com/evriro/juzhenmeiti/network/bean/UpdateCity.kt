/*
 * Holds one optional city name, which may be null.
 */
package com.evriro.juzhenmeiti.network.bean

data class UpdateCity(val city: String?)
