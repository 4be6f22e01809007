/*
 * One answer option holding selection state and entered text, and reporting a view type to a
 * multi-type list adapter.
 */
package com.evriro.juzhenmeiti.network.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class TableSetOption (
        val divided: Int?,
        val name: String?,
        val placeholder: String?,
        val value: Int?,
        val other: Int?,
        var isSelect:Boolean,
        var inputContent:String?

) : Serializable, MultiItemEntity {
    override fun getItemType(): Int {
        // An other of 0 yields 2; any other value, null included, yields 1.
        return if (this.other == 0) 2
        else 1
    }
}
