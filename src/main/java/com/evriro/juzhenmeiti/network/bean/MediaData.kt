/*
 * Describes one media entry as nested detail objects, address text, counts, price and state,
 * mixing read-only and reassignable properties.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaData(
    val _id: String?,
    val created: Long?,
    val extra: MediaExtra?,
    val place: MediaDetailViewData?,
    val timestamp: Long?,
    val linkId: String?,
    var isSelect: Boolean = false,
    var gid: String? = "",
    var name: String? = "",
    var name_attach: String? = "",
    var match: MatchBean? = null,
    var district: String? = null,
    var addr: String? = null,
    var addr_name: String? = null,
    var addr_desc: String? = null,
    var author: AuthorBean? = null,
    var person: Int = 0,
    var num: MediaDetailNumBean? = null,
    val pre: Int = 0,
    var stopReason: String? = "",
    var color: String? = "",
    val type: Int = 0,
    val desc_fmt: String? = null,
    val desc: String? = null,
    var field: String? = null,
    val position: List<Double>? = null,
    var price: Int = 0,
    val ratio_desc: RatioDesc? = null,
    val state: Int = 0,
    val pn: PnBean? = null,
    val complaint: Int? = 0
)
