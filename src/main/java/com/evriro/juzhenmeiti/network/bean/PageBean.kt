/*
 * Serializable holder for a page style plus two nullable integer fields.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class PageBean (    var style: String?=null,
                         var code: Int?=null,
                         var mark: Int?=null
                       ):Serializable
