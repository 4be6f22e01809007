/*
 * Each instance serves one end of one range item, fixed by isStart. The listeners for both ends
 * edit the same stored JSON text, so each pick parses the current answer, overwrites only its own
 * slot and writes the array back before the clear icon and relations are refreshed.
 */
package app.table

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.picker.DateSelectCallback
import com.evriro.juzhenmeiti.network.bean.InputBean
import org.json.JSONArray

/**
 * Date picker result for one end of a "daterange" form item. The answer is a JSON array
 * [start, end]; the picked date goes to index 0 (start) or 1 (end) and the other end is kept.
 */
class DateRangeSelectListener(
    private val tvSelect: TextView,
    private val inputBean: InputBean,
    private val isStart: Boolean,
    private val builder: TableFormBuilder,
    private val ivClear: ImageView,
    private val list: List<InputBean>?,
) : DateSelectCallback {

    override fun onDateSelected(date: String, time: Long) {
        tvSelect.text = date
        // With no answer yet, the array starts as ["",""]; picking end B and then start A gives
        // ["","B"] and then ["A","B"].
        val content = if (TextUtils.isEmpty(inputBean.inputContent)) JSONArray(listOf("", "")) else JSONArray(inputBean.inputContent)
        content.put(if (isStart) 0 else 1, date)
        inputBean.inputContent = content.toString()
        TableFormBuilder.refreshClearIcon(builder, inputBean, ivClear)
        TableFormBuilder.refreshRelations(builder, inputBean, list)
    }

    override fun onDateRangeSelected(date: String, start: Long, end: Long) {
    }
}
