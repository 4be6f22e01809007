/*
 * Single-choice list of setting options. A tap on either the check box or the row makes that
 * option the only selected one and reports it.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.adapter

import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterTableItemSettingCommonListBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The options of one question setting (such as its mode), one of them ticked; a tick is passed to
 * the listener.
 */
class TableItemSettingCommonListAdapter(private val listener: (DictItemData) -> Unit) :
    BaseQuickAdapter<DictItemData, BaseViewHolder>(R.layout.adapter_table_item_setting_common_list) {

    override fun convert(helper: BaseViewHolder, item: DictItemData) {
        val binding = AdapterTableItemSettingCommonListBinding.bind(helper.itemView)
        binding.tvName.text = item.name
        // The tick comes only from isSelect. A click on the box toggles it on screen, but select
        // then sets it true and rebinds, so a second tap cannot untick it.
        binding.cbSelect.isChecked = item.isSelect
        binding.cbSelect.setOnClickListener { select(item) }
        binding.rootAlias.setOnClickListener { select(item) }
    }

    /**
     * Every flag is cleared before the tapped one is set, so exactly one stays ticked. The
     * listener runs after the refresh and receives the bean itself.
     */
    private fun select(item: DictItemData) {
        mData.forEach { it.isSelect = false }
        item.isSelect = true
        notifyDataSetChanged()
        listener(item)
    }
}
