/*
 * Lets the user edit the settings of one form question, held in an InputBean and passed in through
 * the intent along with a catalog of rule definitions and a list of question types. buildItemViews
 * rebuilds the rows from inputBean.set: a data-validation row, a type-switch row, and a mode
 * option list with an optional auto switch in its footer. Row handlers change inputBean in place.
 * Rule-editor results come back through onActivityResult, and a type switch replaces inputBean
 * outright; both then rebuild the rows. Confirm posts the original position and the edited
 * inputBean on EventBus and closes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question

import app.dialog.TableTypeDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableItemSettingBinding
import com.evriro.juzhenmeiti.databinding.BottomTableItemSettingCommonListItemBinding
import com.evriro.juzhenmeiti.databinding.TableItemSettingCommonItemBinding
import com.evriro.juzhenmeiti.databinding.TableItemSettingCommonListItemBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableLogicsSettingBean
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import com.evriro.juzhenmeiti.network.bean.TableTypeData
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.adapter.TableItemSettingCommonListAdapter
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import app.util2.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 题目逻辑设置
 */
@Route(path = "/app/TableItemSettingActivity")
class TableItemSettingActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityTableItemSettingBinding.inflate(layoutInflater)
    }

    /**
     * Used by both rule-editor navigations, and onActivityResult only accepts results carrying
     * this code.
     */
    private val requestCode = 123

    /**
     * Sent back unchanged in the confirm event, so the receiver can tell which question was
     * edited.
     */
    private var position = 0
    /**
     * Catalog of rule definitions; entries are picked by matching their cls against the class
     * strings in set.rules.
     */
    private var ruleDatas: List<TableRulesData>? = null
    private lateinit var tableTypeDatas: List<TableTypeData>
    /**
     * The question being edited; the handlers mutate it, and a type conversion swaps it for a new
     * object.
     */
    private var inputBean: InputBean? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_table_item_setting

    /**
     * tableTypeDatas and inputBean are cast as non-null, so a missing extra fails here, while
     * ruleDatas may be absent.
     */
    override fun initView() {
        position = intent.getIntExtra("position", 0)
        ruleDatas = intent.getSerializableExtra("ruleDatas") as List<TableRulesData>?
        tableTypeDatas = intent.getSerializableExtra("tableTypeDatas") as List<TableTypeData>
        inputBean = intent.getSerializableExtra("inputBean") as InputBean

        // Runs after the fields are loaded because the row builder reads all of them.
        buildItemViews()
    }

    override fun initListener() {
        // Both clicks are handled in onClick.
        binding.ivTableItemSettingBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter() = null

    private fun buildItemViews() {
        // Clearing first lets this be called again after a rule result or a type switch without
        // duplicating rows.
        binding.llItem.removeAllViews()

        val set = inputBean?.set
        if (set != null) {
            if (set.rules?.isNotEmpty() == true) {
                val bindingItem = TableItemSettingCommonItemBinding.inflate(
                    layoutInflater,
                    binding.llItem,
                    false
                )
                bindingItem.itemLayout.leftTitle = "数据验证"
                // Besides showing a summary, this may write default rules into inputBean when the
                // question has none.
                bindRuleSummary(bindingItem.itemLayout)

                bindingItem.itemLayout.setOnClickListener { view ->
                    openRuleEditor(set, this, view)
                }

                binding.llItem.addView(bindingItem.root)
            }

            if (set.convert?.isNotEmpty() == true) {
                val bindingItem = TableItemSettingCommonItemBinding.inflate(
                    layoutInflater,
                    binding.llItem,
                    false
                )
                bindingItem.itemLayout.leftTitle = "题型切换"
                // Shows the current question type, which the switch dialog can replace.
                bindingItem.itemLayout.rightContent = inputBean?.item
                bindingItem.itemLayout.setOnClickListener { view ->
                    openConvertDialog(this, set, view)
                }
                binding.llItem.addView(bindingItem.root)
            }

            if (set.params?.mode?.options?.isNotEmpty() == true) {
                val bindingItem = TableItemSettingCommonListItemBinding.inflate(
                    layoutInflater,
                    binding.llItem,
                    false
                )
                bindingItem.listView.layoutManager = LinearLayoutManager(mContext)
                bindingItem.hintText.text = set.params?.mode?.subject

                // Choosing an option writes its value straight into inputBean.params.mode.
                val adapter = TableItemSettingCommonListAdapter {
                    inputBean?.params?.mode = it.value
                }

                bindingItem.listView.adapter = adapter
                // Marks the option whose value equals the current mode; if none matches, no option
                // starts selected.
                val selectItem = set.params?.mode?.options?.firstOrNull {
                    it.value == inputBean?.params?.mode
                }
                selectItem?.isSelect = true
                adapter.setNewData(set.params?.mode?.options)

                if (set.params?.auto != null) {
                    val bindingBottom = BottomTableItemSettingCommonListItemBinding.inflate(
                        layoutInflater,
                        binding.llItem,
                        false
                    )
                    bindingBottom.llSwitch.leftTitle = set.params?.auto?.subject
                    // The switch starts on only when the stored auto value equals active_value.
                    bindingBottom.llSwitch.setOn(
                        inputBean?.params?.auto == set.params?.auto?.params?.active_value
                    )

                    bindingBottom.llSwitch.rightContentSwitchView.setOnSwitchStateChangeListener { isOn ->
                        applyAutoSwitch(this, set, isOn)
                    }

                    adapter.setFooterView(bindingBottom.root)
                    adapter.setHeaderFooterEmpty(true, true)
                }

                binding.llItem.addView(bindingItem.root)
            }
        }
    }

    private fun openRuleEditor(
        set: InputBean.InputBeanSet,
        activity: TableItemSettingActivity,
        view: View
    ) {
        // Gathers catalog entries in set.rules order; for rule classes "2" and "5" it collects
        // every entry with cls 2, then every entry with cls 5. A non-numeric class makes toInt
        // throw.
        val ruleList = arrayListOf<TableRulesData>()
        set.rules?.forEach { cls ->
            ruleDatas?.let { datas ->
                ruleList.addAll(datas.filter { it.cls == cls.toInt() })
            }
        }

        // With exactly one matching definition, it is opened in the single-rule editor. A stored
        // rule whose id contains the definition id is marked as its current choice, so id "3"
        // matches stored ids "3_1" and "13" alike. A null id becomes "-1".
        if (ruleList.size == 1) {
            if (activity.inputBean?.rules?.isNotEmpty() == true) {
                ruleList.forEach { rule ->
                    activity.inputBean?.rules?.forEach { item ->
                        if (item.id?.contains(rule.id ?: "-1") == true) {
                            rule.isSelect = true
                            rule.selectRule = item
                        }
                    }
                }
            }

            ARouter.getInstance().build("/app/TableItemRuleActivity")
                .withString("title", "数据验证")
                .withSerializable("tableRulesData", ruleList[0])
                .navigation(activity, activity.requestCode)
        } else if (ruleList.size > 1) {
            // With several definitions, the verify screen gets the whole question and the list;
            // when none match, a click does nothing.
            ARouter.getInstance().build("/app/TableItemDataVerifyActivity")
                .withSerializable("inputBean", activity.inputBean)
                .withSerializable("tableItemRules", ruleList)
                .navigation(activity, activity.requestCode)
        }
    }

    private fun openConvertDialog(
        activity: TableItemSettingActivity,
        set: InputBean.InputBeanSet,
        view: View
    ) {
        TableTypeDialog(
            activity.mContext,
            activity.tableTypeDatas,
            set.convert,
            "题型切换",
            { bean: InputBean ->
                val inputBean = GsonUtils.convert(bean, InputBean::class.java) as InputBean
                inputBean.id = activity.inputBean?.id
                inputBean.subject = activity.inputBean?.subject
                inputBean.remarks = activity.inputBean?.remarks
                inputBean.required = activity.inputBean?.required ?: 0
                inputBean.options = activity.inputBean?.options
                inputBean.related = activity.inputBean?.related
                inputBean.jump_to = activity.inputBean?.jump_to
                inputBean.isSelect = activity.inputBean?.isSelect ?: false
                activity.inputBean = inputBean
                // The rows are rebuilt because the new bean may carry a different set, which
                // changes which rows appear.
                activity.buildItemViews()
            }
        ).show()
    }

    private fun applyAutoSwitch(
        activity: TableItemSettingActivity,
        set: InputBean.InputBeanSet,
        isOn: Boolean
    ) {
        // When set.params.auto is null, both branches store null.
        activity.inputBean?.params?.auto =
            if (isOn) {
                set.params?.auto?.params?.active_value
            } else {
                set.params?.auto?.params?.inactive_value
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with this screen's request code are used. The returned list
        // replaces the stored rules, and a null list clears them. The rows are then rebuilt so the
        // summary reflects the change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                val ruleData: List<InputBean.RulesBean>? =
                    data?.getSerializableExtra("ruleBean") as List<InputBean.RulesBean>?
                inputBean?.rules = ruleData
                buildItemViews()
            }
        }
    }

    override fun onClick(v: View?) {
        // Back and confirm both reach finish below, and confirm posts its event first; any other
        // id returns without finishing.
        when (v?.id) {
            R.id.iv_table_item_setting_back -> {

            }

            R.id.tv_confirm -> {
                EventBus.getDefault().post(TableLogicsSettingBean(position, inputBean))
            }

            else -> return
        }
        finish()
    }

    /**
     * 在数据验证条目右侧显示规则摘要
     */
    private fun bindRuleSummary(layout: CommonItemLayout) {
        // Gathers the matching catalog entries in the same way as openRuleEditor.
        val ruleList = arrayListOf<TableRulesData>()
        inputBean?.set?.rules?.forEach { cls ->
            ruleDatas?.let { datas ->
                ruleList.addAll(datas.filter { it.cls == cls.toInt() })
            }
        }

        if (inputBean?.rules?.isNotEmpty() == true) {
            // Each stored rule writes the same rightContent, so the last one decides what is
            // shown.
            inputBean?.rules?.forEach { inputRule ->
                val rule = ruleList.firstOrNull { rule ->
                    inputRule.id?.contains(rule.id ?: "-1") == true
                }

                val titleInfo =
                    if (rule != null && rule.set?.isNotEmpty() == true) {
                        val info = rule.set.firstOrNull { set ->
                            inputRule.id == set.id
                        }

                        // Strips the rule name out of the option name; with rule name "Len" and
                        // option "Len max", this gives " max".
                        val name = info?.name?.replace(rule.name ?: "", "") ?: ""
                        // The rule name and a colon are prefixed only when several definitions are
                        // in play.
                        val prefix = if (ruleList.size == 1) "" else rule.name + "："

                        val title =
                            if (inputRule.response != null) {
                                // The stored response is parsed as JSON, so text that isn't valid
                                // JSON makes the constructor throw.
                                val ruleJson = JSONObject(inputRule.response!!)
                                if (info?.bind != null) {
                                    // For single values, the entry under bind is shown, falling
                                    // back to rule.default, followed by the unit; {"max":10} with
                                    // bind "max" and unit "cm" gives "10cm".
                                    if (info.type != "notrange" && info.type != "range") {
                                        "${ruleJson.opt(info.bind) ?: rule.default}" + (info.unit ?: "")
                                    } else {
                                        // For range types, the array under bind is required, since
                                        // getJSONArray throws when the key is missing. An array
                                        // [1,5] shows as "1-5" and [1] as "1".
                                        val jsonArray = ruleJson.getJSONArray(info.bind)

                                        val range = if (jsonArray.length() > 1) {
                                            "${jsonArray[0]}-${jsonArray[1]}"
                                        } else {
                                            if (jsonArray.length() == 1) {
                                                "${jsonArray[0]}"
                                            } else null
                                        }
                                        range + (info.unit ?: "")
                                    }
                                } else ""
                            } else ""

                        prefix + name + title
                    } else {
                        // When no definition matches, this is null, so the right side is cleared.
                        rule?.name
                    }
                layout.rightContent = titleInfo
            }
        } else {
            // With no stored rules, the first definition's default is applied to inputBean, so it
            // is saved on confirm even if the editor is never opened.
            val content =
                if (ruleList.size == 1) {
                    applyRuleToInput(ruleList[0])
                    val rules = ruleList[0].set
                    if (!rules.isNullOrEmpty()) {
                        // A first entry without bind has no value to show, so only its name is
                        // displayed and the method returns early.
                        if (rules[0]?.bind == null) {
                            layout.rightContent = rules[0]?.name
                            return
                        }
                        // The text is made of the entry name, the default and the unit.
                        rules[0].name + ruleList[0].default + (rules[0].unit ?: "")
                    } else {
                        ruleList[0].name
                    }
                } else if (ruleList.size > 1) {
                    applyRuleToInput(ruleList[0])
                    val rules = ruleList[0].set
                    if (!rules.isNullOrEmpty()) {
                        if (rules[0]?.bind == null) {
                            ruleList[0].name + "：" + rules[0]?.name
                        } else {
                            ruleList[0].name + "：" + rules[0].name + ruleList[0].default + (rules[0].unit ?: "")
                        }
                    } else {
                        ruleList[0].name
                    }
                } else {
                    "无"
                }

            layout.rightContent = content
        }
    }

    /**
     * Builds the stored rules from only the first entry of rule.set. An entry of type "empty"
     * yields an empty list. Otherwise the response JSON holds the default under bind, or the type
     * when there is no bind, along with the message and the id. If rule.set is null or empty,
     * rule.rules is used instead.
     */
    private fun applyRuleToInput(rule: TableRulesData) {
        inputBean?.rules = rule.set?.let {
            if (it.isNotEmpty()) {
                if (it[0].type == "empty") {
                    emptyList<InputBean.RulesBean>()
                } else {
                    val json = JSONObject()
                    it[0].bind?.let { bind ->
                        json.put(bind, "${rule.default}")
                        // A message of "at most {input}" with default 20 becomes "at most 20".
                        json.put("message", it[0].message?.replace("{input}", "${rule.default}"))
                    } ?: run {
                        json.put("message", it[0].message?.replace("{input}", "${rule.default}"))
                        json.put("type", it[0].type)
                    }
                    json.put("id", it[0].id)

                    val res = InputBean.RulesBean()
                    res.id = it[0].id
                    res.response = json.toString()
                    listOf(res)
                }
            } else {
                rule.rules
            }
        } ?: rule.rules
    }
}
