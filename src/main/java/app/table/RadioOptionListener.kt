/*
 * Runs after each selection change, reads the first option flagged isSelect, stores its answer as
 * a plain string and refreshes relations against the form's content list.
 */
package app.table

import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData

/**
 * Change callback of a radio form item's options: the answer becomes the selected option (value,
 * else name; the typed text for the "other" option), and the item's relations are refreshed.
 */
class RadioOptionListener(
    private val inputBean: InputBean,
    private val builder: TableFormBuilder,
    private val data: TableCollectionData,
) : () -> Unit {

    override fun invoke() {
        // If several options are flagged, only the first in list order counts; no options at all
        // clears the answer.
        val option = inputBean.options?.firstOrNull { it.isSelect }
        inputBean.inputContent = when {
            option == null -> ""
            option.other == 0 -> option.inputContent ?: ""
            else -> option.value ?: option.name
        }
        TableFormBuilder.refreshRelations(builder, inputBean, data.content)
    }
}
