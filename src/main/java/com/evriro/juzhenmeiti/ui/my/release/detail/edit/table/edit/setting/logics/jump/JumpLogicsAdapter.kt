/*
 * Lists candidate questions as jump targets, with at most one ticked. Each row's number is offset
 * by position. A row is disabled once it lies past the first listed question whose id is in
 * relatedIds. Ticking a row stores its id in selectedId and rebinds all rows, so only one stays
 * ticked. It then calls onSelected and posts RefreshTableLogics on the default EventBus.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump

import android.graphics.Color
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterJumpLogicsItemBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The questions a jump can go to, one of them ticked. A question shown by this one's display logic
 * (relatedIds) may not be skipped, so the rows after the first of them cannot be ticked.
 */
class JumpLogicsAdapter(
    inputBeans: List<InputBean>?,
    private val position: Int,
    private var selectedId: String?,
    private var relatedIds: List<String>?,
    private val onSelected: () -> Unit
) : BaseQuickAdapter<InputBean, BaseViewHolder>(R.layout.adapter_jump_logics_item, inputBeans) {

    override fun convert(helper: BaseViewHolder, item: InputBean) {
        val binding = AdapterJumpLogicsItemBinding.bind(helper.itemView)
        val index = helper.layoutPosition
        // Example: with position 3, the first row (index 0) is numbered 4 and shows as 04. Numbers
        // from 10 up have no leading zero.
        val number = position + index + 1
        binding.tvName.text = (if (number < 10) "0$number" else "$number") + " " + (item.subject ?: "")
        // Recomputed on every bind. With no relatedIds, or none of them in the list, it is -1 and
        // every row stays enabled. The related row itself stays enabled; only rows after it are
        // disabled.
        val firstRelated = mData.indexOfFirst { relatedIds?.contains(it.id) == true }
        val enabled = firstRelated < 0 || index <= firstRelated
        binding.cbSelect.isEnabled = enabled
        binding.cbSelect.buttonDrawable = mContext.resources.getDrawable(
            if (enabled) R.drawable.selector_filter_check else R.mipmap.filter_unable_click)
        binding.tvName.setTextColor(Color.parseColor(if (enabled) "#151518" else "#A4A4A4"))
        // A row with a null id is never shown ticked.
        binding.cbSelect.isChecked = item.id != null && item.id == selectedId
        binding.cbSelect.setOnClickListener {
            // Unticking the checked row clears the selection, so onSelected runs and the event
            // carries null.
            selectedId = if (binding.cbSelect.isChecked) item.id else null
            notifyDataSetChanged()
            onSelected()
            EventBus.getDefault().post(RefreshTableLogics(false, selectedId))
        }
    }

    fun getSelectedId(): String? = selectedId

    /**
     * Does not rebind, so the tick changes on screen only at the next refresh.
     */
    fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
    }

    /**
     * Replaces relatedIds and rebinds, which moves the point after which rows are disabled.
     */
    fun setSelectedIds(relatedIds: List<String>?) {
        this.relatedIds = relatedIds
        notifyDataSetChanged()
    }
}
