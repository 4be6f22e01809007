/*
 * Binds each option of a question to an edit field whose text is written straight back into the
 * option's name, plus delete, drag and hint views. Deleting removes the option from the adapter's
 * list; when it is the other option, OptionsPanelCallback is told so its add row reappears.
 * Pressing the sort handle starts a drag through OptionsTouchCallback. That callback must be set
 * with setOptionsTouchCallback first, or presses do nothing. The jump and display hints come from
 * the question's own settings when present, else from the option's.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import app.question.JumpHintHelper
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterTableEditOptionsItemBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The editable options of the selected question: name input, delete, drag handle, and the jump
 * and display logic each option carries.
 */
class TableEditOptionsAdapter(
    private val inputBean: InputBean?,
    private val inputBeans: List<InputBean>,
    private val panelCallback: OptionsPanelCallback
) : BaseQuickAdapter<DictItemData, BaseViewHolder>(R.layout.adapter_table_edit_options_item) {

    private var touchCallback: OptionsTouchCallback? = null

    fun setOptionsTouchCallback(touchCallback: OptionsTouchCallback) {
        this.touchCallback = touchCallback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: DictItemData) {
        val binding = AdapterTableEditOptionsItemBinding.bind(helper.itemView)
        (binding.etInputOption.tag as? TextWatcher)?.let { binding.etInputOption.removeTextChangedListener(it) }
        // setText runs only after the previous watcher is detached. Otherwise it would copy this
        // name into the item the recycled row showed before.
        binding.etInputOption.setText(item.name)
        // other == 0 marks the other option, which shows its placeholder or 其他. Regular options
        // get a numbered hint, so the third row reads 选项3.
        binding.etInputOption.hint = if (item.other == 0) item.placeholder ?: "其他" else "选项${helper.layoutPosition + 1}"
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.name = s?.toString()
            }
        }
        // The watcher is kept in the tag so that the next bind of this row can find and remove it.
        binding.etInputOption.tag = watcher
        binding.etInputOption.addTextChangedListener(watcher)
        binding.tvDeleteOption.setOnClickListener {
            // The index is looked up at click time because earlier deletions may have shifted
            // positions since binding.
            val index = mData.indexOf(item)
            if (index < 0) return@setOnClickListener
            mData.removeAt(index)
            if (item.other == 0) panelCallback.onOtherOptionRemoved()
            // A full refresh renumbers the hints of the rows below the deleted one.
            notifyDataSetChanged()
        }
        binding.ivSortOption.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) touchCallback?.startDrag(helper)
            // Returning false leaves the touch unconsumed, so it keeps its normal handling.
            false
        }
        JumpHintHelper.showJumpHint(inputBean?.jump_to ?: item.jump_to, inputBeans, binding.tvJumpHint)
        JumpHintHelper.showRelatedHint(inputBean?.related ?: item.related, inputBeans, binding.tvRelatedHint)
    }
}
