/*
 * Runs after each selection change and rebuilds the answer from every option's isSelect flag, so
 * the selected values follow the order of the options list, not the order of the taps.
 */
package app.table

import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import org.json.JSONArray

/**
 * Change callback of a checkbox form item's options: the answer becomes a JSON array of the
 * selected options (value, else name; the typed text for the "other" option), and the item's
 * relations are refreshed.
 */
class CheckboxOptionListener(
    private val inputBean: InputBean,
    private val builder: TableFormBuilder,
    private val data: TableCollectionData,
) : () -> Unit {

    override fun invoke() {
        val selected = JSONArray()
        inputBean.options?.filter { it.isSelect }?.forEach {
            selected.put(if (it.other == 0) it.inputContent ?: "" else it.value ?: it.name)
        }
        // No selection stores "" rather than "[]"; two picks with values a and b store ["a","b"].
        inputBean.inputContent = if (selected.length() == 0) "" else selected.toString()
        TableFormBuilder.refreshRelations(builder, inputBean, data.content)
    }
}
