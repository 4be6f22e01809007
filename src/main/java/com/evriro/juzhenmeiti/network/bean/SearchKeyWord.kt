/*
 * Pairs a search keyword, which may be null, with a next-page flag.
 */
package com.evriro.juzhenmeiti.network.bean

data class SearchKeyWord(
    val isPageNext: Boolean,
    val keyWord: String?
)
