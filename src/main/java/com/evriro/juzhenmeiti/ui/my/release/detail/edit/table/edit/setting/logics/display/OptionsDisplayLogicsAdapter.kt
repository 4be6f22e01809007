/*
 * Binds each option of a question to a row that summarises which questions that option reveals,
 * and opens OnlyDisplayLogicsActivity to edit them. The summary lists the questions' codes, sorted
 * and capped at five. Related ids are turned into codes by searching inputBeans. The row's layout
 * position is sent as optionPosition so the activity can report which option it edited.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterOptionsDisplayLogicsItemBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.Serializable

/**
 * 选项的显示逻辑列表，已设置显示逻辑的选项展示关联题目的汇总
 */
class OptionsDisplayLogicsAdapter(
    private val inputBean: InputBean?,
    private val inputBeans: List<InputBean>?,
    private val position: Int,
) : BaseQuickAdapter<DictItemData, BaseViewHolder>(R.layout.adapter_options_display_logics_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DictItemData?) {
        val lItemBinding = AdapterOptionsDisplayLogicsItemBinding.bind(helper.itemView)
        //初始化选项名称
        lItemBinding.tvName.text = item?.name
        //获取逻辑展示相关数据
        val relatedIds = inputBean?.related ?: item?.related
        // relatedIds comes from the question's own related list whenever that list is non-null,
        // and then every row shows the same summary. Only otherwise is the option's own related
        // list used. A null or empty list hides the summary and blanks the action text.
        if (relatedIds.isNullOrEmpty()) {
            lItemBinding.tvSelectValue.visibility = View.GONE
            lItemBinding.tvSetValue.text = ""
        } else {
            //收集对应题目的 code
            val collectionOf = ArrayList<String?>()
            //通过id集合获取到对应的 code
            relatedIds.forEach {
                // Each id takes the code of the first question with that id. An id with no match
                // adds a null code, so the list holds one entry per id.
                val codeInputBean = inputBeans?.firstOrNull() { input ->
                    input.id == it
                }
                collectionOf.add(codeInputBean?.code)
            }


            //进行排序
            if (collectionOf.size > 1) {
                collectionOf.sortWith(CodeComparator())
            }
            //最多展示5个，不足五个全部展示
            if (collectionOf.size > 5) {
                // For example, seven codes show the first five sorted codes followed by 等7题, which
                // is the full count rather than the hidden count.
                val displayedCode = collectionOf.subList(0, 5)
                //展示前5个后，进行省略展示
                lItemBinding.tvSelectValue.text =
                    "显示" + displayedCode.joinToString("、") + "等" + collectionOf.size + "题"
            } else {
                lItemBinding.tvSelectValue.text =
                    "显示" + collectionOf.joinToString("、") + "题"
            }
            lItemBinding.tvSelectValue.visibility = View.VISIBLE
            lItemBinding.tvSetValue.text = "修改"
        }

        lItemBinding.contentLayout.setOnClickListener() {
            val postcard =
                ARouter.getInstance().build("/app/OnlyDisplayLogicsActivity")
                    .withInt("position", position)
                    .withInt("optionPosition", helper.layoutPosition)//设置完成后随事件回传
                    .withString("jumpToId", inputBean?.jump_to ?: item?.jump_to)
                    .withStringArrayList("related", relatedIds)
            postcard.withSerializable(
                "inputBeans", inputBeans as Serializable
            )
                .navigation()

        }

    }

    /**
     * Orders codes with compareValues, which puts null codes first and compares the rest as
     * strings, so "10" sorts before "2".
     */
    class CodeComparator : Comparator<String?> {
        override fun compare(
            o1: String?,
            o2: String?,
        ): Int {
            return compareValues(o1, o2)
        }
    }
}
