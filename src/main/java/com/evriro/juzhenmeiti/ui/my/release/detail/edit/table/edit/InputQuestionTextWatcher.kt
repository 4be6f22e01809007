/*
 * Copies the field's text into the question's subject after every change, so the bean always holds
 * what is on screen. With a null question, edits are ignored.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import android.text.Editable
import android.text.TextWatcher
import com.evriro.juzhenmeiti.network.bean.InputBean

/** Keeps the typed question title in the question. */
class InputQuestionTextWatcher(private val tableItem: InputBean?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        tableItem?.subject = s?.toString()
    }
}
