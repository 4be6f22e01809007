/*
 * Only afterTextChanged does any work: on every keystroke it copies the full current text into the
 * item's answer, then updates the clear icon and refreshes relations against the form's content
 * list.
 */
package app.table

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData

/**
 * Stores each edit of a text form item as its answer; the clear icon follows the text and the
 * item's relations are refreshed.
 */
class InputTextWatcher(
    private val inputBean: InputBean,
    private val builder: TableFormBuilder,
    private val ivClear: ImageView,
    private val data: TableCollectionData,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        inputBean.inputContent = s?.toString() ?: ""
        // Empty text hides the icon at once; for non-empty text the decision is left to
        // refreshClearIcon.
        if (inputBean.inputContent.isNullOrEmpty()) {
            ivClear.visibility = View.GONE
        } else {
            TableFormBuilder.refreshClearIcon(builder, inputBean, ivClear)
        }
        // This also runs when the field is cleared, so relations that depend on this item update
        // when it becomes empty.
        TableFormBuilder.refreshRelations(builder, inputBean, data.content)
    }
}
