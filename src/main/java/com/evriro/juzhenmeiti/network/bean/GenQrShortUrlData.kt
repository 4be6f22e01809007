/*
 * Holds the single nullable href string carried inside GenQrShortUrlBean.
 */
package com.evriro.juzhenmeiti.network.bean

data class GenQrShortUrlData(val href: String?)
