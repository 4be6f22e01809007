/*
 * Binds an editable list of form questions in a RecyclerView, choosing one of three layouts from
 * each InputBean's item type: option lists for types 2, 3 and 4, single inputs for 1, 5 and 7, and
 * start/end ranges for 6. Every layout shares a top section with number, subject, description and
 * drag handle, and a bottom bar with logic, copy, delete and required controls. Tapping an item's
 * overlay clears isSelect on all items, selects that one and rebinds everything, and only the
 * selected item shows editing controls. Copy, delete and add go out through
 * TableItemOperateListener, while the logic and settings screens open through ARouter. Edits write
 * straight into the InputBean objects, and after each drag the view holder calls
 * refreshJumpRelations to renumber items and drop jump and related links that no longer point
 * forward.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.drag.ItemMoveListener
import app.question.JumpHintHelper
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.ToastUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterTableEditCheckboxItemBinding
import com.evriro.juzhenmeiti.databinding.AdapterTableEditDateRangeItemBinding
import com.evriro.juzhenmeiti.databinding.AdapterTableEditInputItemBinding
import com.evriro.juzhenmeiti.databinding.BottomTableEditOptionBinding
import com.evriro.juzhenmeiti.databinding.TableEditBottomItemBinding
import com.evriro.juzhenmeiti.databinding.TableEditTopItemBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import com.evriro.juzhenmeiti.network.bean.TableTypeData
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.evriro.juzhenmeiti.utils.common.table.checkbox.TableCheckBoxItemPreviewAdapter
import com.evriro.juzhenmeiti.utils.common.table.radio.TableRadioItemPreviewAdapter
import com.evriro.juzhenmeiti.widget.select_label.ItemDragHelperCallBack
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import drag.DragListener
import org.json.JSONObject
import java.io.Serializable

/**
 * Description：自定义表格编辑适配器
 */
class TableEditAdapter(
    data: MutableList<InputBean>?,
    private val tableTypeDatas: List<TableTypeData>?,
    private val ruleDatas: List<TableRulesData>?,
    private val tableCollectionData: TableCollectionData?,
    private val dataChangedCallback: (() -> Unit)?
) : BaseMultiItemQuickAdapter<InputBean, TableEditAdapter.TableEditViewHolder>(data) {

    /** 长按拖拽排序监听 */
    var dragListener: DragListener? = null

    /** 编辑表格中题目操作监听（复制，删除，添加） */
    private var operateListener: TableItemOperateListener? = null

    /**
     * Registers a layout for each item type: types 2, 3 and 4 share the option layout, 1, 5 and 7
     * share the input layout, and 6 uses the range layout. convert switches on these same groups,
     * so a new type needs an entry here and a branch there.
     */
    init {
        addItemType(2, R.layout.adapter_table_edit_checkbox_item)
        addItemType(3, R.layout.adapter_table_edit_checkbox_item)
        addItemType(4, R.layout.adapter_table_edit_checkbox_item)
        addItemType(1, R.layout.adapter_table_edit_input_item)
        addItemType(5, R.layout.adapter_table_edit_input_item)
        addItemType(7, R.layout.adapter_table_edit_input_item)
        addItemType(6, R.layout.adapter_table_edit_date_range_item)
    }


    /** 显示表格数据验证提示 */
    @SuppressLint("SetTextI18n")
    private fun bindVerifyHint(bean: InputBean?, tvVerifyHint: TextView) {
        // An item with a null or empty rules list shows no hint, and nothing below runs.
        if (bean?.rules.isNullOrEmpty()) {
            tvVerifyHint.visibility = View.GONE
            return
        }
        // Collects every rule definition whose cls matches a rule class id in set.rules. A class
        // id listed twice adds its definitions twice, which changes the size check below.
        val tableLogicsRulesList = arrayListOf<TableRulesData>()
        bean?.set?.rules?.forEach { ruleId ->
            ruleDatas?.let { ruleDatas ->
                tableLogicsRulesList.addAll(ruleDatas.filter { it.cls == ruleId })
            }
        }
        tvVerifyHint.visibility = View.VISIBLE
        // Each rule writes tvVerifyHint.text anew, so only the text built for the last rule stays
        // visible.
        bean?.rules?.forEach { rule ->
            val tableLogicsRule = tableLogicsRulesList.find {
                // Matching is by substring: the applied rule's id must contain the definition's
                // id, and a null definition id is treated as "-1". For example, definition id
                // "len" matches applied id "len_max".
                rule.id?.contains(it.id ?: "-1") == true
            }
            // With no matching definition, or one without sub-items, the text is just the label
            // plus the definition name, and the loop moves to the next rule.
            if (tableLogicsRule == null || tableLogicsRule.set.isNullOrEmpty()) {
                tvVerifyHint.text = "数据验证：${tableLogicsRule?.name}"
                return@forEach
            }
            val ruleItem = tableLogicsRule.set.find {
                it.id == rule.id
            }
            val response = rule.response
            // Strips the definition name from the sub-item name to keep only the wording after it.
            // For example, definition "Length" and item "Length between" leave " between".
            val replace = ruleItem?.name?.replace(tableLogicsRule.name ?: "", "") ?: ""
            val builder = StringBuilder("数据验证：")
            // The definition name is repeated in the text only when more than one definition was
            // collected, so a single definition gives a shorter hint.
            if (tableLogicsRulesList.size != 1) {
                builder.append("${tableLogicsRule.name},")
            }
            val unit: String
            val split = ruleItem?.bind
            // response is JSON text, and the sub-item's bind field names the key that holds the
            // configured value.
            if (response != null) {
                val resultObj = JSONObject(response)
                if (ruleItem == null || split == null) {
                    unit = if (ruleItem != null) replace else ""
                } else if (ruleItem.type == "notrange" || ruleItem.type == "range") {
                    // Range types read an array at the bind key. [3, 10] becomes "3-10", [5]
                    // becomes "5", and only the first two elements are used. With suffix "
                    // between" and unit "chars", the hint reads "数据验证： between3-10chars".
                    val rangeValues = resultObj.getJSONArray(split)
                    val rangeText = if (rangeValues.length() > 1) {
                        "${rangeValues.get(0)}-${rangeValues.get(1)}"
                    } else if (rangeValues.length() == 1) {
                        "${rangeValues.get(0)}"
                    } else {
                        null
                    }
                    builder.append(replace)
                    builder.append(rangeText)
                    unit = ruleItem.unit ?: ""
                } else {
                    // Other types read one value at the bind key. JSONObject.get throws
                    // JSONException when that key is absent.
                    val any = resultObj.get(split)
                    builder.append(replace)
                    builder.append(any ?: tableLogicsRule.default)
                    unit = ruleItem.unit ?: ""
                }
            } else {
                // Without a stored response, only the suffix is appended, placed where the unit
                // would go.
                unit = if (ruleItem != null) replace else ""
            }
            builder.append(unit)
            tvVerifyHint.text = builder.toString()
        }
    }

    /** 未选中题目时显示点击遮罩，点击后选中该题目 */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickOverlay(clickOverlay: View, item: InputBean?) {
        // The selected item hides its overlay so touches reach its input fields.
        if (item?.isSelect == true) {
            clickOverlay.visibility = View.GONE
            return
        }
        clickOverlay.visibility = View.VISIBLE
        // Returning false from the touch listener leaves the event unconsumed, so the click
        // listener below still fires.
        clickOverlay.setOnTouchListener { _, _ -> false }
        clickOverlay.setOnClickListener {
            // Clears selection on every item before selecting this one, so this path leaves
            // exactly one item selected. The host is then told, and a full rebind switches every
            // row between edit and preview mode.
            mData.forEach {
                it.isSelect = false
            }
            item?.isSelect = true
            dataChangedCallback?.invoke()
            notifyDataSetChanged()
        }
    }

    /** 单选、多选、下拉选项排序 */
    internal fun moveOption(
        options: ArrayList<DictItemData>,
        fromPosition: Int,
        toPosition: Int
    ) {
        // Removes and then reinserts, so toPosition is an index in the shortened list: moving
        // index 0 to 2 in [a, b, c] gives [b, c, a]. Indices outside the list throw
        // IndexOutOfBoundsException.
        val option = options[fromPosition]
        options.removeAt(fromPosition)
        options.add(toPosition, option)
    }

    /** 显示关联和跳转提示 */
    @SuppressLint("SetTextI18n")
    private fun bindRelatedAndJumpHints(
        bean: InputBean?,
        tvRelatedHint: TextView,
        tvJumpHint: TextView
    ) {
        // Passes the whole data list so the helper can resolve the related and jump ids against
        // the other items.
        JumpHintHelper
            .showRelatedHint(bean?.related, mData, tvRelatedHint)
        JumpHintHelper
            .showJumpHint(bean?.jump_to, mData, tvJumpHint)
    }

    /** 根据必选状态刷新UI */
    private fun updateRequiredState(
        bottomItemBinding: TableEditBottomItemBinding,
        bean: InputBean?,
        topItemView: TableEditTopItemBinding
    ) {
        // The required flag follows the checkbox: 1 when checked, 0 when not. INVISIBLE, unlike
        // GONE, keeps the marker's space so the header does not shift.
        if (bottomItemBinding.selectCheckBox.isChecked) {
            bean?.required = 1
            topItemView.requiredText.visibility = View.VISIBLE
        } else {
            bean?.required = 0
            topItemView.requiredText.visibility = View.INVISIBLE
        }
    }

    /**
     * Fills the shared header and wires its listeners each time an item is bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindTopItem(
        topBinding: TableEditTopItemBinding,
        tableItem: InputBean?,
        helper: BaseViewHolder,
        position: Int,
        root: ConstraintLayout
    ) {
        // Resets the height to WRAP_CONTENT because the drag long-press fixes it at 200dp. Without
        // this reset, a reused view would keep that fixed height.
        val params = root.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        root.layoutParams = params
        // 题目序号
        topBinding.seqText.text = if (position < 10) {
            "0$position"
        } else {
            position.toString()
        }
        // Binding itself writes the bean's code from the displayed number, so layout position 3
        // stores "03".
        tableItem?.code = topBinding.seqText.text.toString()
        // A page code of 0 hides numbering for the whole table.
        if (tableCollectionData?.page?.code == 0) {
            topBinding.seqText.visibility = View.GONE
        } else {
            topBinding.seqText.visibility = View.VISIBLE
        }
        // 题干
        topBinding.inputQuestion.setText(tableItem?.subject)
        topBinding.inputDesc.setText(tableItem?.remarks)
        // Each watcher is added on focus and removed on focus loss. The setText calls in later
        // binds therefore don't fire it, and watchers don't pile up on reused views.
        val inputQuestionTextWatcher =
            InputQuestionTextWatcher(tableItem)
        topBinding.inputQuestion.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                topBinding.inputQuestion.addTextChangedListener(inputQuestionTextWatcher)
            } else {
                topBinding.inputQuestion
                    .removeTextChangedListener(inputQuestionTextWatcher)
            }
        }
        // 题目说明
        val inputDescTextWatcher =
            InputDescTextWatcher(tableItem)
        topBinding.inputDesc.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                topBinding.inputDesc.addTextChangedListener(inputDescTextWatcher)
            } else {
                topBinding.inputDesc
                    .removeTextChangedListener(inputDescTextWatcher)
            }
        }
        // 是否选中题目
        if (tableItem?.isSelect == true) {
            topBinding.dragSortIcon.visibility = View.VISIBLE
            // Long-pressing the handle fixes the row at 200dp before handing the holder to
            // dragListener. The next bind restores the height.
            topBinding.dragSortIcon.setOnLongClickListener {
                val layoutParams = root.layoutParams
                layoutParams.height = DensityUtils.dp2px(mContext, 200)
                root.layoutParams = layoutParams
                dragListener?.startDrag(helper)
                true
            }
            topBinding.inputDesc.visibility = View.VISIBLE
        } else {
            // An unselected item keeps its description line only when it has text.
            if (TextUtils.isEmpty(topBinding.inputDesc.text.toString())) {
                topBinding.inputDesc.visibility = View.GONE
            } else {
                topBinding.inputDesc.visibility = View.VISIBLE
            }
            topBinding.dragSortIcon.visibility = View.GONE
        }
    }

    /** 底部操作按钮 */
    private fun bindBottomItem(
        position: Int,
        bottomBinding: TableEditBottomItemBinding,
        tableItem: InputBean?,
        topBinding: TableEditTopItemBinding
    ) {
        // 更多按钮
        bottomBinding.moreIcon.setOnClickListener { view: View? ->
            val actionSheetDialog = ActionSheetDialog(mContext)
                .build()
            // Logic setting is offered only for an in-range position whose set.logics is not -1.
            // It sends the item plus the items from this position to the end, copied into an
            // ArrayList because the subList view itself cannot be passed as Serializable.
            if (position < mData.size) {
                if (tableItem?.set?.logics != -1) {
                    actionSheetDialog.addItem(
                        "逻辑设置", ActionSheetDialog.SheetItemColor.Black,
                        ActionSheetDialog.OnSheetItemClickListener { _ ->
                            val subData = ArrayList(mData.subList(position, mData.size))
                            ARouter.getInstance().build("/app/TableLogicsSettingActivity")
                                .withInt("position", position)
                                .withSerializable("currentInputBean", tableItem)
                                .withSerializable("inputBeans", subData)
                                .navigation(mContext)
                        }
                    )
                }
            }
            // Copy and delete are always offered. Both pass the position captured when this row
            // was bound.
            actionSheetDialog.addItem(
                "复制题目",
                ActionSheetDialog.SheetItemColor.Black,
                ActionSheetDialog.OnSheetItemClickListener { _: Int -> operateListener?.onCopyItem(position, tableItem) }
            )
            actionSheetDialog.addItem(
                "删除题目",
                ActionSheetDialog.SheetItemColor.Red, ActionSheetDialog.OnSheetItemClickListener { _: Int -> operateListener?.onDeleteItem(position) }
            )
            actionSheetDialog.show()
        }
        // tv设置
        bottomBinding.questionSettingText.setOnClickListener { view: View? ->
            ARouter.getInstance().build("/app/TableItemSettingActivity")
                .withSerializable("inputBean", tableItem)
                .withSerializable("ruleDatas", ruleDatas as Serializable)
                .withInt("position", position)
                .withSerializable("tableTypeDatas", tableTypeDatas as Serializable).navigation()
        }
        // 必选
        if (tableItem?.required == 1) {
            // The checkbox's starting state comes from required, where only 1 counts as required.
            bottomBinding.selectCheckBox.isChecked = true
            topBinding.requiredText.visibility = View.VISIBLE
        } else {
            bottomBinding.selectCheckBox.isChecked = false
            topBinding.requiredText.visibility = View.INVISIBLE
        }
        // A tap on the row toggles the checkbox by hand, while a tap on the checkbox itself has
        // already toggled it. Both paths then sync the bean and the marker.
        bottomBinding.requiredLayout.setOnClickListener { view: View? ->
            bottomBinding.selectCheckBox.isChecked =
                !bottomBinding.selectCheckBox.isChecked
            updateRequiredState(bottomBinding, tableItem, topBinding)
        }
        bottomBinding.selectCheckBox.setOnClickListener { view: View? ->
            updateRequiredState(bottomBinding, tableItem, topBinding)
        }
        // The action bar is shown only on the selected item.
        bottomBinding.root.visibility =
            if (tableItem?.isSelect == true) View.VISIBLE else View.GONE
    }

    /**
     * The add button shows only on the selected item and reports this row's position to the host.
     */
    private fun bindAddButton(tvAdd: TextView, bean: InputBean?, position: Int) {
        tvAdd.visibility = if (bean?.isSelect == true) View.VISIBLE else View.GONE
        tvAdd.setOnClickListener { operateListener?.onAddItem(position) }
    }

    /**
     * Uses layoutPosition as the item's position for numbering and for every listener bound below.
     */
    override fun convert(helper: TableEditViewHolder, inputBean: InputBean?) {
        val position = helper.layoutPosition
        when (helper.itemViewType) {
            2, 3, 4 -> {
                val itemViewBinding = AdapterTableEditCheckboxItemBinding
                    .bind(helper.itemView)
                bindTopItem(itemViewBinding.topItemBinding, inputBean, helper, position, itemViewBinding.root)
                bindBottomItem(position, itemViewBinding.bottomItemBinding, inputBean, itemViewBinding.topItemBinding)
                bindClickOverlay(itemViewBinding.clickView, inputBean)
                bindAddButton(itemViewBinding.addTableItem, inputBean, position)
                val rvOptions = itemViewBinding.optionsList
                rvOptions.layoutManager = LinearLayoutManager(mContext)
                // A null or empty options list is replaced by two blank options, val_01 and
                // val_02, and written back to the bean so later edits land in the same list.
                val options = inputBean?.options?.takeIf { it.isNotEmpty() } ?: arrayListOf<DictItemData>().also {
                    DictItemData().run {
                        value = "val_01"
                        it.add(this)
                    }
                    DictItemData().run {
                        value = "val_02"
                        it.add(this)
                    }
                }.also {
                    inputBean?.options = it
                }
                // 当前选项中最大的编号
                var maxValId = 0
                // Finds the highest numeric suffix: options val_01 and val_07 give 7. A suffix
                // that is not a number makes toInt throw NumberFormatException.
                options.forEach {
                    val option = it.value?.replace("val_", "")?.toInt() ?: 0
                    if (maxValId < option) {
                        maxValId = option
                    }
                }
                // Edit mode uses an editable options adapter with a footer holding the "add
                // option" and "add other" entries.
                if (inputBean?.isSelect == true) { // 编辑模式，更多选项适配器
                    val bottomBinding = BottomTableEditOptionBinding.inflate(
                        LayoutInflater.from(mContext),
                        rvOptions,
                        false
                    )
                    val adapter = TableEditOptionsAdapter(
                        inputBean,
                        mData,
                        OptionsPanelCallback(bottomBinding)
                    )
                    rvOptions.adapter = adapter
                    adapter.setFooterView(bottomBinding.root)
                    adapter.setNewData(options)
                    // "Add other" is shown only for types other than 4 and only when no option has
                    // other == 0, the marker given to the free-text option below.
                    val isShowAddOtherOption =
                        helper.itemViewType != 4 && options.all {
                            it.other != 0
                        }
                    bottomBinding.rlAddOtherOption.visibility = if (isShowAddOtherOption) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Deselects all options, then creates a new one numbered one above the current
                    // highest, padded to two digits: highest 7 gives val_08, 12 gives val_13. The
                    // new option is selected.
                    bottomBinding.rlAddOption.setOnClickListener {
                        options.forEach {
                            it?.isSelect = false
                        }
                        val lastOption = options.find {
                            it.other == 0
                        }
                        val newOption = DictItemData().apply {
                            maxValId++
                            value = if (maxValId < 10) "val_0$maxValId" else "val_$maxValId"
                            isSelect = true
                        }
                        if (lastOption != null) {
                            // When an "other" option exists, the new option goes in at size - 1 so
                            // that an "other" option at the end stays last.
                            options.add(options.size - 1, newOption)
                        } else {
                            options.add(newOption)
                        }
                        adapter.notifyDataSetChanged()
                    }
                    bottomBinding.tvAddOtherOption.setOnClickListener {
                        // Uses the configured opt_other template when the item's set has one, and
                        // otherwise builds a default free-text option marked with other = 0.
                        val otherOption = inputBean?.set?.opt_other ?: DictItemData().apply {
                            name = "其他"
                            other = 0
                            type = "text"
                            placeholder = "请填写"
                        }
                        options.add(otherOption)
                        adapter.notifyDataSetChanged()
                        // Once an "other" option is added the entry is hidden.
                        bottomBinding.rlAddOtherOption.visibility = View.GONE
                    }
                    // The drag callback needs the ItemTouchHelper that is built from it, so both
                    // sides get it through lambdas that read this lateinit variable after it is
                    // assigned.
                    lateinit var mTouchHelper: ItemTouchHelper
                    mTouchHelper = ItemTouchHelper(
                        ItemDragHelperCallBack(
                            OptionDragCallback(options, this, adapter) {
                                mTouchHelper
                            }
                        )
                    )
                    adapter.setOptionsTouchCallback(
                        OptionsTouchCallback { mTouchHelper }
                    )
                    // Attaching the helper lets the options inside this question be reordered by
                    // drag.
                    mTouchHelper.attachToRecyclerView(itemViewBinding.optionsList)
                } else { // 预览模式
                    // Preview mode: type 2 shows radio options, type 3 shows checkboxes, and type
                    // 4 shows a dropdown with its placeholder.
                    val adapter: BaseQuickAdapter<DictItemData, BaseViewHolder> =
                        if (helper.itemViewType == 2) {
                            TableRadioItemPreviewAdapter(inputBean, mData)
                        } else if (helper.itemViewType == 3) {
                            TableCheckBoxItemPreviewAdapter(inputBean, mData)
                        } else {
                            TableDropDownPreviewAdapter(inputBean?.set?.placeholder)
                        }
                    rvOptions.adapter = adapter
                    adapter.setNewData(options)
                }
                bindVerifyHint(inputBean, itemViewBinding.verifyHintText)
            }
            1, 5, 7 -> {
                val itemViewBinding = AdapterTableEditInputItemBinding
                    .bind(helper.itemView)
                bindTopItem(itemViewBinding.tableEditTopItem, inputBean, helper, position, itemViewBinding.root)
                bindBottomItem(position, itemViewBinding.tableEditBottomItem, inputBean, itemViewBinding.tableEditTopItem)
                bindClickOverlay(itemViewBinding.viewClick, inputBean)
                bindAddButton(itemViewBinding.tvAddTableItem, inputBean, position)
                // Type 1 is a plain text input showing its placeholder in grey. The other input
                // types show the name of the mode option whose value matches params.mode.
                if (helper.itemViewType == 1) {
                    itemViewBinding.tvIcon.visibility = View.GONE // 首图标默认隐藏
                    itemViewBinding.ivArrow.visibility = View.GONE
                    val modelOption = inputBean?.set?.placeholder
                    itemViewBinding.tvWaitInputHint.text = modelOption
                    itemViewBinding.tvWaitInputHint
                        .setTextColor(Color.parseColor("#A4A4A4"))
                } else {
                    itemViewBinding.tvIcon.visibility = View.VISIBLE
                    itemViewBinding.tvIcon.text = inputBean?.set?.icon ?: ""
                    itemViewBinding.ivArrow.visibility = View.VISIBLE
                    val modelOption = inputBean?.set?.params?.mode?.options?.find {
                        it.value == inputBean.params?.mode
                    }
                    itemViewBinding.tvWaitInputHint.text = modelOption?.name
                    itemViewBinding.tvWaitInputHint
                        .setTextColor(Color.parseColor("#151518"))
                }
                bindVerifyHint(inputBean, itemViewBinding.tvVerifyHint)
                // Runs after the branch above, so it decides tvIcon's final state: with a null
                // prefix_icon the icon is hidden, even for types 5 and 7.
                if (inputBean?.prefix_icon != null) {
                    itemViewBinding.tvIcon.visibility = View.VISIBLE
                    itemViewBinding.tvIcon.text = inputBean.prefix_icon
                } else {
                    itemViewBinding.tvIcon.visibility = View.GONE
                }
                bindRelatedAndJumpHints(inputBean, itemViewBinding.tvRelatedHint, itemViewBinding.tvJumpHint)
            }
            6 -> {
                val itemViewBinding = AdapterTableEditDateRangeItemBinding
                    .bind(helper.itemView)
                bindTopItem(itemViewBinding.tableEditTopItem, inputBean, helper, position, itemViewBinding.root)
                bindBottomItem(position, itemViewBinding.tableEditBottomItem, inputBean, itemViewBinding.tableEditTopItem)
                bindClickOverlay(itemViewBinding.viewClick, inputBean)
                bindAddButton(itemViewBinding.tvAddTableItem, inputBean, position)
                if (inputBean?.prefix_icon != null) {
                    itemViewBinding.tvIcon.visibility = View.VISIBLE
                    itemViewBinding.tvIcon.text = inputBean?.prefix_icon
                } else {
                    itemViewBinding.tvIcon.visibility = View.GONE
                }
                // The start and end hints use the same lookup against params.mode, so both show
                // the same mode name.
                val modelOption = inputBean?.set?.params?.mode?.options?.find {
                    it.value == inputBean.params?.mode
                }
                itemViewBinding.tvStartHint.text = modelOption?.name
                // The end icon is shown only when end_prefix_icon is set.
                if (inputBean?.end_prefix_icon != null) {
                    itemViewBinding.tvRangeIcon.visibility = View.VISIBLE
                    itemViewBinding.tvRangeIcon.text = inputBean?.end_prefix_icon
                } else {
                    itemViewBinding.tvRangeIcon.visibility = View.GONE
                }
                val modeOption = inputBean?.set?.params?.mode?.options?.find {
                    it.value == inputBean.params?.mode
                }
                itemViewBinding.tvEndHint.text = modeOption?.name
                bindVerifyHint(inputBean, itemViewBinding.tvVerifyHint)
                bindRelatedAndJumpHints(inputBean, itemViewBinding.tvRelatedHint, itemViewBinding.tvJumpHint)
            }
        }
    }

    /**
     * Register this before items are bound; copy, delete and add do nothing while it is null.
     */
    fun setTableItemOperateListener(tableItemOperateListener: TableItemOperateListener) {
        operateListener = tableItemOperateListener
    }

    /**
     * 重新编号题目，并清除不再指向后续题目的跳转和关联
     */
    fun refreshJumpRelations() {
        // Numbers items from 1 by list order, padded to two digits: index 0 gives "01" and index 9
        // gives "10".
        mData.forEachIndexed { index, inputBean ->
            inputBean?.code = if (index + 1 < 10) {
                "0${index + 1}"
            } else {
                (index + 1).toString()
            }
            // A jump must point strictly forward. A target at or before this item, or one not
            // found (indexOfFirst returns -1), clears jump_to.
            if (TextUtils.isEmpty(inputBean.jump_to).not()) {
                val jumpIndex = mData.indexOfFirst {
                    it.id == inputBean.jump_to
                }
                if (jumpIndex <= index) {
                    inputBean.jump_to = null
                }
            }
            // Keeps only related ids that point to later items. The filtered list is assigned
            // whenever its size differs from the current list, so the result always holds just the
            // kept ids: [p earlier, q later] ends as [q], and an id not found (-1) is dropped.
            if (inputBean.related.isNullOrEmpty().not()) { // 处理后续题目，关联题号为前置题目，置空关联题号
                val newRelatedIds = arrayListOf<String>()
                inputBean.related?.forEach { related ->
                    val relatedIndex = mData?.indexOfFirst {
                        it.id == related
                    } ?: 0
                    if (relatedIndex > index) {
                        newRelatedIds.add(related)
                    }
                    newRelatedIds.apply {
                        if (inputBean.related?.size == size) {
                            return@forEach
                        } else {
                            inputBean.related = newRelatedIds
                        }
                    }
                }
            }
            // When both links remain and the jump target lies after any related item, both are
            // cleared. For example, related at index 5 and jump to index 7 clears both, so the two
            // survive together only when the jump is not past any related item.
            if (inputBean.related.isNullOrEmpty().not() && TextUtils.isEmpty(inputBean.jump_to).not()) { // 处理后续题目，跳转题号为前置题目，也置空关联
                var canRelated = false
                val jumpIndex = mData.indexOfFirst {
                    it.id == inputBean.jump_to
                }
                inputBean.related?.run {
                    for (id in this) {
                        val relatedIndex = mData?.indexOfFirst {
                            it.id == id
                        } ?: 0
                        if (jumpIndex > relatedIndex) {
                            canRelated = true
                            break
                        }
                    }
                    if (canRelated) {
                        inputBean.related = null
                        inputBean.jump_to = null
                    }
                }
            }
            // Each option's jump and related links get the same rules, compared against the parent
            // item's index.
            inputBean.options?.forEach { optionsInputBean ->
                if (TextUtils.isEmpty(optionsInputBean.jump_to).not()) {
                    val jumpIndex = mData.indexOfFirst {
                        it.id == optionsInputBean.jump_to
                    }
                    if (jumpIndex <= index) {
                        optionsInputBean.jump_to = null
                    }
                }
                if (optionsInputBean.related.isNullOrEmpty().not()) {
                    val newRelatedIds = arrayListOf<String>()
                    optionsInputBean.related?.forEach { related ->
                        val relatedIndex = mData?.indexOfFirst {
                            it.id == related
                        } ?: 0
                        if (relatedIndex > index) {
                            newRelatedIds.add(related)
                        }
                        newRelatedIds.apply {
                            if (optionsInputBean.related?.size == size) {
                                return@forEach
                            } else {
                                optionsInputBean.related = newRelatedIds
                            }
                        }
                    }
                }
                if (optionsInputBean.related.isNullOrEmpty()
                        .not() && TextUtils.isEmpty(optionsInputBean.jump_to).not()
                ) {
                    var canRelated = false
                    val jumpIndex = mData.indexOfFirst {
                        it.id == optionsInputBean.jump_to
                    }
                    optionsInputBean.related?.run {
                        for (id in this) {
                            val relatedIndex = mData?.indexOfFirst {
                                it.id == id
                            } ?: 0
                            if (jumpIndex > relatedIndex) {
                                canRelated = true
                                break
                            }
                        }
                        if (canRelated) {
                            optionsInputBean.related = null
                            optionsInputBean.jump_to = null
                        }
                    }
                }
            }
        }
        // A full refresh is needed because codes and hints may have changed on any row.
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host, which performs the copy, delete and insert in the data list. The
     * adapter only reports the position and item.
     */
    interface TableItemOperateListener {
        fun onCopyItem(position: Int, tableItem: InputBean?)
        fun onDeleteItem(position: Int)
        fun onAddItem(position: Int)
    }

    /**
     * Gives feedback during a drag: a 70ms vibration at the start and at each move step. isChange
     * records whether any move happened.
     */
    inner class TableEditViewHolder(view: View) : BaseViewHolder(view),
        ItemMoveListener {
        private var isChange = false
        private val vibrator: Vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        override fun onItemHolderMoveStart() {
            isChange = false
            vibrator.vibrate(70)
        }

        override fun onItemHolderMoving(fromPosition: Int, toPosition: Int) {
            isChange = true
            vibrator.vibrate(70)
        }

        /**
         * A drag that ended without moving shows a hint on how to reorder. Every drag end
         * renumbers items and clears links that now point backward.
         */
        override fun onItemHolderMoveEnd() {
            if (!isChange) {
                ToastUtils.showWithGravity(
                    mContext, "长按段落并拖拽可调整顺序", Toast.LENGTH_SHORT,
                    Gravity.CENTER
                )
            }
            refreshJumpRelations()
        }
    }

}
