/*
 * Lets the options adapter start drags without holding the ItemTouchHelper. The helper is fetched
 * through the function on each press, so it may be built later.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Starts dragging an option when its sort handle is pressed. */
class OptionsTouchCallback(private val touchHelper: () -> ItemTouchHelper) {
    fun startDrag(holder: RecyclerView.ViewHolder) {
        touchHelper().startDrag(holder)
    }
}
