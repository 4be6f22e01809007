/*
 * A pick updates the visible text first, then the stored answer, and only then refreshes the clear
 * icon and the item's relations, so both refreshes get the item that already holds the new date.
 */
package app.table

import android.widget.ImageView
import android.widget.TextView
import app.picker.DateSelectCallback
import com.evriro.juzhenmeiti.network.bean.InputBean

/**
 * Date picker result for a "date" form item: the picked date is shown, stored as the item's
 * answer, and the item's clear icon and relations are refreshed.
 */
class DateSelectListener(
    private val tvSelect: TextView,
    private val inputBean: InputBean,
    private val builder: TableFormBuilder,
    private val ivClear: ImageView,
    private val list: List<InputBean>?,
) : DateSelectCallback {

    override fun onDateSelected(date: String, time: Long) {
        tvSelect.text = date
        // The date string is stored exactly as the picker formatted it and replaces any earlier
        // answer.
        inputBean.inputContent = date
        TableFormBuilder.refreshClearIcon(builder, inputBean, ivClear)
        TableFormBuilder.refreshRelations(builder, inputBean, list)
    }

    override fun onDateRangeSelected(date: String, start: Long, end: Long) {
    }
}
