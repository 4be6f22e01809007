/*
 * Lets the user pick one validation rule for a table field, enter its values and return it to the
 * caller as an activity result. initView reads TableRulesData from the intent. It marks as
 * selected either the rule set matching the saved rule, copying that rule's response onto it, or
 * the first set, and hands the list to TableItemRuleAdapter. On confirm, onClick takes the
 * selected set and checks the typed values according to its type. It then packs the values and the
 * filled-in message into a JSON string, which becomes the response of a RulesBean. The result
 * carries the caller's position and a list holding that rule, or an empty list for type "empty".
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.rule

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableItemRuleBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import com.evriro.juzhenmeiti.network.bean.TableRulesSet
import com.evriro.juzhenmeiti.base.BasePresenter
import org.json.JSONArray
import org.json.JSONObject

//自定义数据验证 列表
@Route(path = "/app/TableItemRuleActivity")
class TableItemRuleActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Payload from the intent: the available rule sets and the rule already saved for this field,
     * if any.
     */
    private var tableRulesData: TableRulesData? = null
    /**
     * Echoed back unchanged in the result so the caller can tell which field the rule belongs to;
     * -1 when the intent has none.
     */
    private var position: Int = -1
    private var ruleSets: List<TableRulesSet>? = null
    private var selectedRule: InputBean.RulesBean? = null
    private lateinit var ruleAdapter: TableItemRuleAdapter

    private val binding: ActivityTableItemRuleBinding by lazy { ActivityTableItemRuleBinding.inflate(layoutInflater) }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.activity_table_item_rule

    override fun initView() {
        tableRulesData = intent.getSerializableExtra("tableRulesData") as TableRulesData?
        position = intent.getIntExtra("position", -1)
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title

        // Without TableRulesData in the intent, the list, the adapter and the preselection are all
        // left unset.
        tableRulesData?.let { data ->
            ruleSets = data.set
            selectedRule = data.selectRule
            binding.rvRuleList.layoutManager = LinearLayoutManager(hostContext)
            ruleAdapter = TableItemRuleAdapter(data)
            binding.rvRuleList.adapter = ruleAdapter
            // A saved rule is matched to a set by id, and its stored response is copied onto that
            // set before the adapter receives the list; with no saved rule the first set is
            // preselected instead.
            if (selectedRule != null) {
                val matchingRuleSet = ruleSets?.find { it.id == selectedRule?.getId() }
                matchingRuleSet?.isSelect = true
                matchingRuleSet?.response = selectedRule?.getResponse()
            } else {
                val firstRuleSet = ruleSets?.get(0)
                firstRuleSet?.isSelect = true
            }
            ruleAdapter.setNewData(ruleSets)
        }
    }

    override fun initListener() {
        binding.ivTableItemRuleBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_table_item_rule_back -> finish()
            R.id.tv_confirm -> {
                // The first set the adapter marks as selected is taken; with none, a toast is
                // shown and no result is set.
                val selectedRuleSet =
                    ruleAdapter.getData().find { it.isSelect }
                                     
                if (selectedRuleSet == null) {
                    showToast("请选择数据验证")
                    return
                }

                // 验证输入
                try {
                    // "range" and "notrange" need two inputs with first < second, e.g. 5 and 10
                    // pass, 10 and 5 fail; every other type except "empty" needs one input above 0.
                    when {
                        selectedRuleSet.type == "notrange" || selectedRuleSet.type == "range" -> {
                            if (TextUtils.isEmpty(ruleAdapter.firstInputValue())) {
                                showToast("请输入值")
                                return
                            }
                            if (TextUtils.isEmpty(ruleAdapter.secondInputValue())) {
                                showToast("请输入值")
                                return
                            }
                            // Values are compared as Ints, not strings, so "9" and "10" pass
                            // because 9 < 10. Text such as "5.5" makes toInt throw; the catch then
                            // skips the remaining checks, and the values go on unvalidated.
                            val firstValue = ruleAdapter.firstInputValue()?.toInt() ?: 0
                            val secondValue = ruleAdapter.secondInputValue()?.toInt() ?: 0
                            
                            if (firstValue >= secondValue) {
                                showToast("输入有误")
                                return
                            }
                        }
                        selectedRuleSet.type != "empty" -> {
                            if (TextUtils.isEmpty(ruleAdapter.firstInputValue())) {
                                showToast("请输入后再提交")
                                return
                            }
                            // For single-input types, zero or negative values such as "0" are
                            // refused.
                            val input = ruleAdapter.firstInputValue()?.toInt() ?: 0
                            if (input <= 0) {
                                showToast("输入有误")
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 数字转换失败时不拦截,继续提交
                }

                // Type "empty" returns an empty rule list, clearing any rule the field had.
                if (selectedRuleSet.type == "empty") {
                    Intent().apply {
                        putExtra("position", position)
                        putExtra("ruleBean", ArrayList<InputBean.RulesBean>())
                        setResult(Activity.RESULT_OK, this)
                    }
                } else {
                    // Holds the rule response; the set's bind string names the key under which the
                    // typed value is stored.
                    val jsonObject = JSONObject()
                    if (selectedRuleSet.bind != null) {
                        when {
                            selectedRuleSet.type == "notrange" || selectedRuleSet.type == "range" -> {
                                val rangeArray = JSONArray()
                                // Range values are stored as the typed strings, e.g. ["5","10"],
                                // and a message such as "{input[0]}-{input[1]}" becomes "5-10".
                                rangeArray.put(ruleAdapter.firstInputValue())
                                rangeArray.put(ruleAdapter.secondInputValue())
                                jsonObject.put(selectedRuleSet.bind, rangeArray)
                                val message = selectedRuleSet.message
                                    ?.replace("{input[0]}", ruleAdapter.firstInputValue() ?: "")
                                    ?.replace("{input[1]}", ruleAdapter.secondInputValue() ?: "")
                                // org.json's put removes the key when the value is null, so a set
                                // without a message leaves no "message" entry.
                                jsonObject.put("message", message)
                            }
                            selectedRuleSet.type == "number" -> {
                                // "number" stores the input as an Int; a non-integer is rejected
                                // here, as the earlier catch lets it through.
                                jsonObject.put(
                                    selectedRuleSet.bind,
                                    ruleAdapter.firstInputValue()?.toIntOrNull() ?: run {
                                        // This return leaves onClick before finish, so the screen
                                        // stays open for correction and no result is set.
                                        showToast("输入有误")
                                        return
                                    }
                                )
                                val message = selectedRuleSet.message
                                    ?.replace("{input}", ruleAdapter.firstInputValue() ?: "")
                                jsonObject.put("message", message)
                            }
                            else -> {
                                // Any other bound type stores the raw first input string.
                                jsonObject.put(
                                    selectedRuleSet.bind,
                                    ruleAdapter.firstInputValue()
                                )
                                val message = selectedRuleSet.message
                                    ?.replace("{input}", ruleAdapter.firstInputValue() ?: "")
                                jsonObject.put("message", message)
                            }
                        }
                    } else {
                        // Without bind, no input value is stored; only the filled message and the
                        // rule type go in.
                        val message = selectedRuleSet.message
                            ?.replace("{input}", ruleAdapter.firstInputValue() ?: "")
                        jsonObject.put("message", message)
                        jsonObject.put("type", selectedRuleSet.type)
                    }
                    
                    // Added on every non-empty path, so the response always names its rule set.
                    jsonObject.put("id", selectedRuleSet.id)
                    
                    // 创建规则对象
                    val customRule = InputBean.RulesBean().apply {
                        // The rule object carries the set id plus the whole JSON text as its
                        // response.
                        setId(selectedRuleSet.id)
                        response = jsonObject.toString()
                    }
                    
                    Intent().apply {
                        putExtra("position", position)
                        // The result is a one-element list under "ruleBean", sent alongside the
                        // echoed position.
                        putExtra("ruleBean", arrayListOf(customRule))
                        setResult(Activity.RESULT_OK, this)
                    }
                }
                // Reached after either result is set; the early returns above skip it and keep the
                // screen open.
                finish()
            }
        }
    }
    }
