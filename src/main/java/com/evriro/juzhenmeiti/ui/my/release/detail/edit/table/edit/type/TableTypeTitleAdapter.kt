/*
 * Shows each TableTypeData as a titled section with its sub entries in a three-column grid. Each
 * bound row gets its own TableTypeItemAdapter, whose taps are forwarded to the single
 * itemClickListener, so one callback receives InputBean taps from every section.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.type

import androidx.recyclerview.widget.GridLayoutManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterTableTypeTitleItemBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableTypeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TableTypeTitleAdapter(
    private val itemClickListener: ((InputBean) -> Unit)?,
) : BaseQuickAdapter<TableTypeData, BaseViewHolder>(R.layout.adapter_table_type_title_item) {

    override fun convert(helper: BaseViewHolder?, data: TableTypeData?) {
        val binding = AdapterTableTypeTitleItemBinding.bind(helper!!.itemView)
        binding.tvTableTitle.text = data?.name
        // A new layout manager and item adapter are made on every bind, so a recycled row drops
        // the grid of the section it showed before.
        binding.rvTableTypeList.layoutManager = GridLayoutManager(mContext, 3)
        val itemAdapter = TableTypeItemAdapter {
            itemClickListener?.invoke(it)
        }
        binding.rvTableTypeList.adapter = itemAdapter
        itemAdapter.setNewData(data?.sub)
    }
}
