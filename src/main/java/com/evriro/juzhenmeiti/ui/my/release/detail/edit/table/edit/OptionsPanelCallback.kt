/*
 * Gives the options adapter a way to change the bottom panel without holding it. Its one call only
 * ever shows the row and never hides it.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import android.view.View
import com.evriro.juzhenmeiti.databinding.BottomTableEditOptionBinding

/** Shows the "add other option" row again once the "other" option is deleted. */
class OptionsPanelCallback(private val bottomBinding: BottomTableEditOptionBinding) {
    fun onOtherOptionRemoved() {
        bottomBinding.rlAddOtherOption.visibility = View.VISIBLE
    }
}
