/*
 * Shows the rules of a data check as a single-choice list and holds the values typed for the
 * ticked rule in first and second. On the first bind of the ticked row, both are loaded from that
 * rule's saved JSON response. After that, watchers on the two fields keep them current. Selecting
 * a rule clears both, so the next bind reloads from the new rule. Callers read the result through
 * firstInputValue and secondInputValue.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.rule

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterTableItemRuleBinding
import com.evriro.juzhenmeiti.network.bean.TableRulesData
import com.evriro.juzhenmeiti.network.bean.TableRulesSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.json.JSONObject

/**
 * The rules of one data check, one of them ticked. A rule with a bind key takes a value (two for
 * "range" and "notrange"), typed into the ticked row and prefilled from its saved response, else
 * with the check's default.
 */
class TableItemRuleAdapter(private val rulesData: TableRulesData) :
    BaseQuickAdapter<TableRulesSet, BaseViewHolder>(R.layout.adapter_table_item_rule) {

    /**
     * Shared by the whole adapter rather than per row. This works because only the ticked row
     * shows inputs. Null means the value is not loaded yet.
     */
    private var first: String? = null
    private var second: String? = null

    override fun convert(helper: BaseViewHolder, item: TableRulesSet) {
        val binding = AdapterTableItemRuleBinding.bind(helper.itemView)
        // Strips the check's name from the rule name. With check name Age and rule name Age above,
        // the row shows " above".
        binding.tvRuleName.text = item.name?.replace(rulesData.name ?: "", "")
        binding.tvUnit.text = item.unit ?: ""
        binding.cbSelect.isChecked = item.isSelect
        val range = item.type == "range" || item.type == "notrange"
        // A rule without a bind key never gets input fields, even when ticked.
        val withInput = item.isSelect && !TextUtils.isEmpty(item.bind)
        binding.etInputNum.visibility = if (withInput) View.VISIBLE else View.GONE
        binding.etInputRangeNum.visibility = if (withInput && range) View.VISIBLE else View.GONE
        (binding.etInputNum.tag as? TextWatcher)?.let { binding.etInputNum.removeTextChangedListener(it) }
        (binding.etInputRangeNum.tag as? TextWatcher)?.let { binding.etInputRangeNum.removeTextChangedListener(it) }
        if (withInput) {
            // Loads only while first is null. A rule with no response leaves it null, so
            // firstInputValue falls back to the check's default.
            if (first == null) savedValues(item)
            // The fields are filled after the old watchers are removed and before the new ones are
            // added, so this setText does not write into first or second.
            binding.etInputNum.setText(firstInputValue())
            binding.etInputRangeNum.setText(second ?: "")
            binding.etInputNum.tag = watcher { first = it }
            binding.etInputRangeNum.tag = watcher { second = it }
            binding.etInputNum.addTextChangedListener(binding.etInputNum.tag as TextWatcher)
            binding.etInputRangeNum.addTextChangedListener(binding.etInputRangeNum.tag as TextWatcher)
        }
        binding.cbSelect.setOnClickListener { select(item) }
        binding.rootAlias.setOnClickListener { select(item) }
    }

    /** The values saved in the rule's response: the bound value, or the two ends of a range. */
    private fun savedValues(item: TableRulesSet) {
        try {
            // A null response returns at once and leaves first and second unchanged.
            val json = JSONObject(item.response ?: return)
            if (item.type == "range" || item.type == "notrange") {
                // For a range, the bind key holds an array: {"limit":[1,5]} gives first 1 and
                // second 5. If the key is missing, getJSONArray throws and the catch leaves both
                // unchanged.
                val array = json.getJSONArray(item.bind)
                first = array.optString(0)
                second = array.optString(1)
            } else {
                // optString gives an empty string for a missing key, so first becomes empty rather
                // than null.
                first = json.optString(item.bind)
            }
        } catch (e: Exception) {
        }
    }

    private fun watcher(set: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // s goes through toString, so a null Editable would give the text null.
        override fun afterTextChanged(s: Editable?) = set(s.toString())
    }

    /**
     * Resetting first and second makes the next bind load them from the newly ticked rule.
     */
    private fun select(item: TableRulesSet) {
        mData.forEach { it.isSelect = false }
        item.isSelect = true
        first = null
        second = null
        notifyDataSetChanged()
    }

    /**
     * The default is used only until a response has loaded or the field has been edited. After
     * that, first is no longer null.
     */
    fun firstInputValue(): String? = first ?: rulesData.default.toString()

    fun secondInputValue(): String? = second
}
