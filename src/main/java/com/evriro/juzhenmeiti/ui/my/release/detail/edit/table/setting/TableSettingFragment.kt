/*
 * Builds a settings screen for one table collection: loadData turns each non-hidden entry of
 * setData.content into a row in binding.itemLayout, in list order. Switch rows write an item's
 * active or inactive value straight into collectionData. Other rows show the current value and, on
 * click, open a date picker, an option dialog, or another activity through ARouter. Before
 * routing, the clicked row is kept in commonItemLayout, so updateContent, which EventBus calls on
 * the main thread with a TableSettingPageBean, can copy the returned value into collectionData and
 * refresh that row. The fields must be filled through newInstance before loadData runs.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentTableSettingBinding
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableSeqRefreshBean
import com.evriro.juzhenmeiti.network.bean.TableSetData
import com.evriro.juzhenmeiti.network.bean.TableSetItem
import com.evriro.juzhenmeiti.network.bean.TableSettingPageBean
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout
import app.picker.DateSelectCallback
import com.evriro.juzhenmeiti.utils.DateUtils
import picker.SinglePickerDialog
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.utils.DensityUtils
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TableSettingFragment : BaseFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentTableSettingBinding

    /**
     * Item definitions that drive loadData; when null, no rows are added.
     */
    private var setData: TableSetData? = null
    /**
     * Values being edited; newInstance stores the caller's object itself, so every change made by
     * the rows is seen through the caller's reference.
     */
    private var collectionData: TableCollectionData? = null
    /**
     * Chooses how loadData computes expTime for the "exp" row.
     */
    private var useOffsetTime = false
    /**
     * Row that last opened an activity; it must be set by such a click before updateContent reads
     * it, since reading an unset lateinit property throws.
     */
    private lateinit var commonItemLayout: CommonItemLayout
    /**
     * Latest selectable date in epoch millis; it stays 0 until an "exp" row is built.
     */
    private var expTime = 0L


    /**
     * Copies only the one changed field from the event into collectionData, then rewrites the
     * right-hand text of the remembered row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateContent(tableSettingPageBean: TableSettingPageBean) {

        // Code 306 updates the "over" settings; other codes update the selected option
        if (tableSettingPageBean.code == 306) {
            collectionData?.over = tableSettingPageBean.tableCollectionData?.over
            val layout = commonItemLayout
            val tableCollectionData: TableCollectionData? = collectionData
            val bean: TableSetItem? = tableSettingPageBean.tableSetItem
            updateOverText(layout, tableCollectionData, bean)
        } else {
            when (tableSettingPageBean.tableSetItem?.id) {
                "round" -> {
                    collectionData?.round = tableSettingPageBean.tableCollectionData?.round
                    // Shows the name of the option whose value equals the new round, or null when
                    // no option matches.
                    commonItemLayout.rightContent = tableSettingPageBean.tableSetItem?.options?.firstOrNull { it.value == collectionData?.round }?.name

                }
                "button.label" -> {
                    collectionData?.button = tableSettingPageBean.tableCollectionData?.button
                    commonItemLayout.rightContent = collectionData?.button?.label
                }
            }


        }
    }

    override fun initView() {

    }

    override fun onClick(v: View?) {
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun afterInflate(rootView: View) {
        // Registration here pairs with unregistration in onDestroy; updateContent touches
        // commonItemLayout only, not binding.
        registerEventBus(this)
        binding = FragmentTableSettingBinding.bind(rootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_table_setting
    }

    /**
     * Each call appends rows to itemLayout without clearing it, so rows follow the order of
     * content.
     */
    override fun loadData() {
        setData?.content?.forEachIndexed { _, setItem ->

            if (setItem.type == "hidden") return@forEachIndexed
            // Switch rows use showType 4; other rows use showType 2.
            val isSwitch = setItem.type == "switch"
            val layout: CommonItemLayout
            if (isSwitch) {
                layout = CommonItemLayout(mContext)
                layout.showType = 4
                // A switch starts on only when the stored value equals params.active_value; an id
                // not listed here leaves the switch in its default state.
                when(setItem.id) {
                    "page.code" -> {
                        layout.setOn(collectionData?.page?.code == setItem.params?.active_value)
                    }
                    "limit_one" -> {
                        layout.setOn(collectionData?.limit_one == setItem.params?.active_value)
                    }
                    "limit_edit" -> {
                        layout.setOn(collectionData?.limit_edit == setItem.params?.active_value)
                    }
                }
                layout.leftTitle = setItem.subject
                // Toggling stores active_value when on and inactive_value when off; only page.code
                // also posts a TableSeqRefreshBean for other subscribers.
                layout.rightContentSwitchView.setOnSwitchStateChangeListener { isOpen ->
                    when(setItem.id) {
                        "page.code" -> {
                            collectionData?.page?.code = if (isOpen) setItem.params?.active_value else setItem.params?.inactive_value
                            EventBus.getDefault().post(TableSeqRefreshBean())
                        }
                        "limit_one" -> {
                            if (collectionData != null) {
                                collectionData?.limit_one = if (isOpen) setItem.params?.active_value else setItem.params?.inactive_value
                            }
                        }
                        "limit_edit" -> {
                            if (collectionData != null) {
                                collectionData?.limit_edit = if (isOpen) setItem.params?.active_value else setItem.params?.inactive_value
                            }
                        }
                    }
                }
            } else {
                // An item with divided equal to 1 gets a 10dp grey spacer row above it.
                if (setItem.divided == 1) {
                    val params = LinearLayout.LayoutParams(-1, DensityUtils.dp2px(mContext, 10))
                    val view = View(mContext).apply {
                        setBackgroundColor(Color.parseColor("#F5F5F5"))
                    }
                    binding.itemLayout.addView(view, params)
                }
                layout = CommonItemLayout(mContext)
                layout.showType = 2
                layout.leftTitle = setItem.subject
                // The hint line is shown only when remarks has text.
                if (!TextUtils.isEmpty(setItem.remarks)) {
                    layout.setShowHint(true)
                    layout.leftHint = setItem.remarks
                }
                layout.rightContentHint = setItem.placeholder
                when (setItem.id) {
                    "over" -> {
                        updateOverText(layout, collectionData, setItem)
                    }
                    "round" -> {
                        layout.rightContent = setItem.options?.find {
                            it.value == collectionData?.round
                        }?.name
                    }
                    "exp" -> {
                        // The stored exp is shown only when params.auto is 0; the mode defaults to
                        // yyyy-MM-dd.
                        if (setItem.params?.auto == 0) {
                            layout.rightContent = SimpleDateFormat(setItem.params?.mode ?: "yyyy-MM-dd").run {
                                if (setItem.params?.out != null && setItem.params?.out == 1) {
                                    // When out is 1, exp is shown formatted only if it is all
                                    // digits, and any other stored text is shown as is.
                                    // A null exp is shown as null.
                                    if (collectionData?.exp != null && Pattern.matches("\\d+", collectionData?.exp)) {
                                        // A digit-only exp is read as epoch millis and formatted,
                                        // so "86400000" comes out as the day one day after the
                                        // epoch.
                                        format(collectionData?.exp?.toLong())
                                    } else {
                                        collectionData?.exp
                                    }
                                } else {
                                    collectionData?.exp
                                }
                            }
                        }
                        // The deadline that the date picker caps against. With offset time it is
                        // now plus params.offset seconds, so an offset of 86400 gives now +
                        // 86,400,000 ms. Otherwise it comes from the stored exp: parsed with
                        // params.mode when out is 0, or read as epoch millis when it is not. A
                        // stored value that params.mode cannot parse throws here.
                        expTime = if (useOffsetTime) {
                            System.currentTimeMillis() + ((setItem.params?.offset ?: 0) * 1000)
                        } else {
                            if (setItem.params?.out != null && setItem.params?.out == 0) {
                                collectionData?.exp?.let { SimpleDateFormat(setItem.params?.mode ?: "yyyy-MM-dd").parse(it).time } ?: 0L
                            } else {
                                collectionData?.exp?.toLongOrNull() ?: 0
                            }
                        }
                    }
                    "button.label" -> {
                        // An empty label leaves rightContent unset; otherwise the label is shown
                        // whether or not an option name matches it.
                        if (!TextUtils.isEmpty(collectionData?.button?.label)) {
                            val option = setItem.options?.find {
                                it.name == collectionData?.button?.label
                            }
                            if (option != null) {
                                layout.rightContent = option.name
                            } else {
                                layout.rightContent = collectionData?.button?.label
                            }
                        }
                    }
                }
                // A click is sent to one of four places: a date type opens the picker, setpage
                // opens TableEndPageActivity, a page placement opens SelectPageActivity, and
                // anything else opens the option dialog.
                layout.setOnClickListener {
                    if (setItem.type == "date") {
                        showDatePicker(layout, setItem)
                    } else {
                        if (setItem.type == "setpage") {
                            // Saved before navigating so the result event can update this row.
                            commonItemLayout = layout
                            ARouter.getInstance()
                                .build("/app/TableEndPageActivity")
                                .withSerializable("tableCollectionData", collectionData as Serializable)
                                .withSerializable("tableSetItem", setItem)
                                .navigation()
                        } else {
                            if (setItem.placement == "page") {
                                commonItemLayout = layout
                                ARouter.getInstance()
                                    .build("/app/SelectPageActivity")
                                    .withSerializable("tableCollectionData", collectionData as Serializable)
                                    .withSerializable("tableSetItem", setItem)
                                    .withString("title", setItem.subject)
                                    .navigation()
                            } else {
                                showOptionDialog(setItem, layout)
                            }
                        }

                    }
                }
            }
            binding.itemLayout.addView(layout)
        }
    }

    /**
     * The text is blank only when remarks, link_href and imgs are all empty; otherwise it is
     * bean.valueholder, or a fixed label when that is null.
     */
    private fun updateOverText(
        layout: CommonItemLayout,
        tableCollectionData: TableCollectionData?,
        bean: TableSetItem?
    ) {
        // When tableCollectionData or over is null, all three checks count as empty, so the text
        // is blank.
        layout.rightContent = if (TextUtils.isEmpty(tableCollectionData?.over?.remarks) && TextUtils.isEmpty(tableCollectionData?.over?.link_href) && tableCollectionData?.over?.imgs.isNullOrEmpty()) {
            ""
        } else {
            bean?.valueholder ?: "已设置"
        }
    }

    /**
     * The names list keeps the order of options, so a picked index maps back to the option at the
     * same position.
     */
    private fun showOptionDialog(setItem: TableSetItem, layout: CommonItemLayout) {
        val list = setItem.options?.map {
            it.name
        } as ArrayList<String>
        // The row's current text is passed in as the preselected entry.
        val dialog = SinglePickerDialog(mContext, list, layout.rightContent)
        dialog.setListener { index ->
            layout.rightContent = list[index]
            // For round the option's value is stored, while for button.label its name is stored.
            if (setItem.id == "round") {
                collectionData?.round = setItem.options[index].value
            } else if (setItem.id == "button.label") {
                collectionData?.button?.label = list[index]
            }
        }
        dialog.show()
    }

    /**
     * Starts from a date derived from the mode pattern, then replaces it with the row's current
     * text when that text is present.
     */
    private fun showDatePicker(layout: CommonItemLayout, setItem: TableSetItem?) {
        val datePickerDialog = DatePickerDialog(mContext)
        val mode = setItem?.params?.mode ?: "yyyy-MM-dd"
        datePickerDialog.setDate(DateUtils.fromPattern(mode))
        datePickerDialog.setRange("add")
        datePickerDialog.setDateType(DateType.TYPE_YMD)
        if (!TextUtils.isEmpty(layout.rightContent)) {
            // When the current text does not match the mode, setDate receives null.
            datePickerDialog.setDate(try {
                SimpleDateFormat(mode).parse(layout.rightContent)
            } catch (e: ParseException) {
                null
            })
        }
        // The same mode is used for display, for parsing in loadData, and for the limit message.
        datePickerDialog.setFormat(mode)
        datePickerDialog.setResultCallback(object : DateSelectCallback {
            override fun onDateRangeSelected(date: String, start: Long, end: Long) {
                return
            }

            override fun onDateSelected(date: String, time: Long) {
                // time is compared with expTime, so both must be in the same unit. A pick
                // later than expTime is rejected and collectionData.exp stays unchanged.
                if (time > expTime) {
                    showToast("截至时间最大为：" + SimpleDateFormat(mode).format(Date(expTime)))
                    return
                }
                layout.rightContent = date
                // With out equal to 0 the formatted date text is stored; in every other case,
                // including when setItem or params is null, epoch millis are stored as text. This
                // matches how loadData reads exp back into expTime.
                if (setItem != null && setItem.params != null && setItem.params?.out != null && setItem.params?.out == 0) {
                    collectionData?.exp = date
                } else {
                    collectionData?.exp = time.toString()
                }
            }
        })
        datePickerDialog.show()
    }

    companion object {


        /**
         * The three values are assigned straight to fields rather than put into arguments, so the
         * fragment is built through this method and not the bare constructor.
         */
        fun newInstance(
            collectionData: TableCollectionData?,
            setData: TableSetData?,
            useOffsetTime: Boolean
        ): TableSettingFragment {
            val fragment = TableSettingFragment()
            fragment.collectionData = collectionData
            fragment.setData = setData
            fragment.useOffsetTime = useOffsetTime
            return fragment
        }
    }
}
