/*
 * Holds a collection form's settings, input fields and display text as a serializable data class
 * whose properties are mostly mutable.
 */
package com.evriro.juzhenmeiti.network.bean

import java.io.Serializable

data class TableCollectionData(
    var button: Button? = null,
    var content: ArrayList<InputBean>? = null,
    var cover: String? = null,
    var exp: String? = null,
    var round: Int? = null,
    val gid: Int? = null,
    var agreement: Int? = null,
    var limit_count: Int? = null,
    var limit_edit: Int? = null,
    var limit_one: Int? = null,
    var over: Over? = null,
    var title: String? = null,
    var page: PageBean? = null,
    val tips: TipsBean? = null,
    var desc: String? = null
) : Serializable {
    /**
     * This runs after the constructor assigns its parameters, so over, button and page end up as
     * fresh default objects even when arguments were passed, including through copy.
     */
    init {
        over = Over()
        button = Button()
        page = PageBean()
    }
}
