/*
 * Connects drag gestures on option rows to the options list. A drag start goes to the
 * ItemTouchHelper. Each move reorders the shared options list through TableEditAdapter, then tells
 * the options adapter, so the data and the rows stay in the same order.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.network.bean.DictItemData
import drag.DragListener

/** Reorders the options of a question as one is dragged. */
class OptionDragCallback(
    private val options: ArrayList<DictItemData>,
    private val tableEditAdapter: TableEditAdapter,
    private val optionsAdapter: TableEditOptionsAdapter,
    private val touchHelper: () -> ItemTouchHelper
) : DragListener {
    /**
     * touchHelper is called on each drag, so the helper only has to exist by the first drag, not
     * when this callback is built.
     */
    override fun startDrag(holder: RecyclerView.ViewHolder) {
        touchHelper().startDrag(holder)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The footer (add option) is not an option and cannot take part in a move.
        if (fromPosition >= options.size || toPosition >= options.size) return
        tableEditAdapter.moveOption(options, fromPosition, toPosition)
        // The list is reordered before the notify, so the rows rebind against the new order.
        optionsAdapter.notifyItemMoved(fromPosition, toPosition)
    }
}
