/*
 * Lets the user choose one data-validation rule for a table input and hands it back to the calling
 * screen. initView reads the input and the rule list from the intent extras, marks the rules that
 * are already chosen (or the first rule when none are), and shows the list. Tapping a row opens a
 * rule editor, and onActivityResult stores the rule it returns on that row. Confirm builds a
 * RulesBean list from the first selected row and finishes with RESULT_OK, while back finishes
 * without setting a result.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.verify

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableItemDataVerifyBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import org.json.JSONObject
import com.evriro.juzhenmeiti.base.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

@Route(path = "/app/TableItemDataVerifyActivity")
class TableItemDataVerifyActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityTableItemDataVerifyBinding.inflate(layoutInflater)
    }
    private lateinit var tableItemDataVerifyAdapter: TableItemDataVerifyAdapter
    private var inputBean: InputBean? = null
    private var tableRules: MutableList<TableRulesData>? = null
    /**
     * This code links results from TableItemRuleActivity to onActivityResult, which checks it
     * through this.requestCode because the parameter has the same name.
     */
    private val requestCode = 999

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_table_item_data_verify
    }

    override fun initView() {
        // The extra must be present, because casting null to the non-null InputBean throws.
        inputBean = intent.getSerializableExtra("inputBean") as InputBean
        tableRules =
            intent.getSerializableExtra("tableItemRules") as MutableList<TableRulesData>?
        if (!inputBean?.rules.isNullOrEmpty()) {
            // Mark the rules that were already chosen for this input
            tableRules?.forEach self@{ self ->
                inputBean?.rules?.forEach { selectRule ->
                    if (selectRule.id?.contains(self.id ?: "-1") == true) {
                        // Matching is by substring, not equality, so any stored rule id that
                        // contains this rule's id marks the rule. A rule with a null id is matched
                        // against "-1".
                        self.isSelect = true
                        // If several stored rules match, the last one in the stored order wins.
                        self.selectRule = selectRule
                    }
                }
            }
        } else {
            // With no stored rules the first rule is preselected. A non-null but empty list throws
            // IndexOutOfBoundsException here.
            tableRules?.get(0)?.isSelect = true
        }
        binding.rvDataVerifyList.layoutManager = LinearLayoutManager(hostContext)
        // The row's position is passed to the editor, which must send it back so onActivityResult
        // knows which row to update.
        tableItemDataVerifyAdapter = TableItemDataVerifyAdapter { tableRulesData, position ->
            ARouter.getInstance().build("/app/TableItemRuleActivity")
                .withString("title", tableRulesData.name)
                .withInt("position", position)
                .withSerializable("tableRulesData", tableRulesData)
                .navigation(this@TableItemDataVerifyActivity, requestCode)
        }
        binding.rvDataVerifyList.adapter = tableItemDataVerifyAdapter
        tableItemDataVerifyAdapter.setNewData(tableRules)
    }

    override fun initListener() {
        binding.ivTableItemDataVerifyBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // A missing position falls back to 0, so the first row is updated.
            val position = data?.getIntExtra("position", 0) ?: 0
            // Only the first returned rule is kept. A null or empty list clears selectRule on that
            // row.
            val ruleBean = data?.getSerializableExtra("ruleBean") as ArrayList<InputBean.RulesBean>?
            tableRules?.get(position)?.selectRule = ruleBean?.firstOrNull()
            // The list is refreshed fully so the row shows its new rule.
            tableItemDataVerifyAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back falls through to finish() below, so the caller receives RESULT_CANCELED.
            R.id.iv_table_item_data_verify_back -> {
                // closes without setting a result
            }
            R.id.tv_confirm -> {
                // Only the first selected row counts, even if several are marked.
                val select = tableItemDataVerifyAdapter.data.firstOrNull {
                    it.isSelect
                }
                if (select == null) {
                    showToast("请选择数据验证")
                    return
                }
                // The result is chosen in this order: the rule returned by the editor, then a rule
                // built from the first set entry and the row's default, then the row's own rules.
                val selectRule = if (select.selectRule != null) {
                    listOf(select.selectRule)
                } else {
                    if (!select.set.isNullOrEmpty()) {
                        val setBean = select.set!![0]
                        val jsonObject = JSONObject()
                        if (setBean.bind != null) {
                            if (setBean.type == "number") {
                                // The "number" type stores the default as it is, and other types
                                // store its string form. For example, bind "max" with default 5
                                // gives {"max":5}.
                                jsonObject.put(setBean.bind, select.default)
                            } else {
                                jsonObject.put(setBean.bind, select.default.toString())
                            }
                            // "{input}" in the message is replaced by the default, so "at most
                            // {input}" with default 5 becomes "at most 5".
                            jsonObject.put(
                                "message",
                                setBean.message?.replace("{input}", select.default.toString())
                            )
                        } else {
                            jsonObject.put(
                                "message",
                                setBean.message?.replace("{input}", select.default.toString())
                            )
                            // Without a bind key, the type is stored in place of a bound value.
                            jsonObject.put("type", setBean.type)
                        }
                        jsonObject.put("id", setBean.id)
                        val ruleBean = InputBean.RulesBean()
                        ruleBean.id = setBean.id
                        // The response holds the JSON text, for example {"max":5,"message":"at
                        // most 5","id":…}.
                        ruleBean.response = jsonObject.toString()
                        listOf(ruleBean)
                    } else {
                        select.rules
                    }
                }
                val intent = Intent()
                intent.putExtra("ruleBean", selectRule as Serializable)
                setResult(RESULT_OK, intent)
            }
            else -> return
        }
        // Both back and confirm reach this line; any other view id has already returned.
        finish()
    }
}
