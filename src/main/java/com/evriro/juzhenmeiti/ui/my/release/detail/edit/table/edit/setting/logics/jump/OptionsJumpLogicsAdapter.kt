/*
 * Lists the options of one question and shows where each one jumps to; tapping a row opens
 * OnlyJumpLogicsActivity to edit it. A jump target set on the parent question takes priority over
 * the option's own, and the same rule picks the related ids sent to the editor. The row's
 * layoutPosition is sent as optionPosition, so the editor's result can be matched back to this
 * row.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterOptionsJumpLogicsItemBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable

class OptionsJumpLogicsAdapter(
        private val inputBeans: List<InputBean>?,
        private val position: Int,
        private val parentBean: InputBean?
) : BaseQuickAdapter<DictItemData, BaseViewHolder>(R.layout.adapter_options_jump_logics_item) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DictItemData?) {
        val itemBinding = AdapterOptionsJumpLogicsItemBinding.bind(helper.itemView)
        itemBinding.tvName.text = item?.name
        // The parent question's jump_to wins. The option's own value is used only when the
        // parent's is null.
        val jumpToId = parentBean?.jump_to ?: item?.jump_to
        if (!TextUtils.isEmpty(jumpToId)) {
            itemBinding.tvSelectValue.text = if (jumpToId == "-1") {
                "跳至末尾结束填写"
            } else {
                // This turns the target id into a question number. With position 3 and the target
                // at index 4, selectedIndex is 5 and the text reads 跳至08题; numbers under 10 get a
                // leading zero. If no bean matches, indexOfFirst returns -1 and selectedIndex
                // becomes 0.
                val selectedIndex = (inputBeans?.indexOfFirst { it.id == jumpToId } ?: 0) + 1
                if (position + selectedIndex < 10) {
                    "跳至0${position + selectedIndex}题"
                } else {
                    "跳至${position + selectedIndex}题"
                }
            }
            itemBinding.tvSelectValue.visibility = View.VISIBLE
            // Once a target exists, the row shows 修改 as its action label. With no target the label
            // is empty.
            itemBinding.tvSetValue.text = "修改"
        } else {
            itemBinding.tvSelectValue.visibility = View.GONE
            itemBinding.tvSetValue.text = ""
        }

        itemBinding.contentLayout.setOnClickListener {
            ARouter.getInstance().build("/app/OnlyJumpLogicsActivity").withInt("position", position)
                    .withStringArrayList("related", parentBean?.related
                            ?: item?.related).withInt("optionPosition", helper.layoutPosition)
                    .withString("jumpToId", jumpToId)
                    .withSerializable("inputBeans", inputBeans as Serializable).navigation()
        }
    }
}
