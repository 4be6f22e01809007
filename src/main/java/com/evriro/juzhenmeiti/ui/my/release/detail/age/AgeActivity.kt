/*
 * Lets the user pick an optional age range and returns it to the caller. The bounds are kept in
 * mixAge and maxAge as digit strings, with "-1" meaning no bound. They arrive and leave as intent
 * extras under the same keys, and the confirm button sends them back with RESULT_OK. The two text
 * views show each bound either as a number plus 岁 or as 不限. The rb_age button re-reads the bounds
 * from that text, so the text and the fields must be kept in step whenever a picker choice is
 * accepted.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.age

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import app.config.DictCache
import app.payment.SelectOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAgeBinding
import com.evriro.juzhenmeiti.base.BasePresenter
import picker.SinglePickerDialog
import com.evriro.juzhenmeiti.R

@Route(path = "/app/AgeActivity")
class AgeActivity : BaseActivity<BasePresenter<*>>() {

    private val bindingLazy = lazy { ActivityAgeBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /**
     * Lower bound in whole years as a string, or "-1" when unbounded. It is compared with maxAge
     * through toInt() whenever a new bound is picked.
     */
    private var mixAge = "-1"
    private var maxAge = "-1"

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_age

    private fun showAgePicker(isMin: Boolean) {
        val ageList = SelectOptions.getAgeOptions()
        // These locals shadow the fields, which is why the listener below uses this.maxAge for the
        // stored bound.
        val minAge = binding.minAgeText.text.toString()
        val maxAge = binding.maxAgeText.text.toString()
        // 不限 is offered unless the other bound is already 不限 while this one is not. For example,
        // with max at 不限 and min at 18岁, the min picker lists only ages, so the picker can never
        // make both bounds unlimited.
        if (((minAge != "不限") && (maxAge != "不限")) || ((minAge == "不限") && isMin) || ((maxAge == "不限") && !isMin)) {
            ageList.add(
                0,
                "不限"
            )
        }
        val defaultAge = if (isMin) minAge else maxAge
        val picker = SinglePickerDialog(mContext, ageList, defaultAge)
        picker.setDialogTitle(if (isMin) "最小年龄" else "最大年龄")
        picker.setListener { position ->
            val age = ageList[position]
            if (age == "不限") {
                (if (isMin) {
                    mixAge = "-1"
                    binding.minAgeText
                } else {
                    this.maxAge = "-1"
                    binding.maxAgeText
                }).text = age
            } else {
                // Picker items carry a 岁 suffix; stripping it leaves the digits that are stored in
                // the fields.
                val selectedAge = age.replace("岁", "")
                if (isMin) {
                    // Equal bounds are allowed. For example, with maxAge at "30", choosing 35岁 as
                    // the minimum shows a toast and returns before the text or the field changes.
                    if (this.maxAge == "-1" || selectedAge.toInt() <= this.maxAge.toInt()) {
                        mixAge = selectedAge
                    } else {
                        showToast("最小年龄应小于最大年龄")
                        return@setListener
                    }
                } else {
                    if (mixAge == "-1" || selectedAge.toInt() >= mixAge.toInt()) {
                        this.maxAge = selectedAge
                    } else {
                        showToast("最大年龄应大于最小年龄")
                        return@setListener
                    }
                }
                (if (isMin) binding.minAgeText else binding.maxAgeText).text = age
            }
        }
        picker.show()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val ageRule = DictCache.getRule("age")
        // Rule defaults only fill the two text views, and only when both values are nonzero; the
        // extras read next decide the stored bounds.
        if (ageRule != null && ageRule.min != 0 && ageRule.max != 0) {
            binding.minAgeText.text = "${ageRule.min}岁"
            binding.maxAgeText.text = "${ageRule.max}岁"
        }
        mixAge = intent.getStringExtra("mixAge") ?: "-1"
        maxAge = intent.getStringExtra("maxAge") ?: "-1"
        // With neither bound set, the range row is hidden but keeps the default text, which rb_age
        // later adopts as the bounds.
        if (mixAge == "-1" && maxAge == "-1") {
            binding.noLimitRadioButton.isChecked = true
            binding.ageSelectLayout.visibility = View.GONE
        } else {
            binding.ageRadioButton.isChecked = true
            if (mixAge != "-1") {
                binding.minAgeText.text = "${mixAge}岁"
            } else {
                binding.minAgeText.text = "不限"
            }
            if (maxAge != "-1") {
                binding.maxAgeText.text = "${maxAge}岁"
            } else {
                binding.maxAgeText.text = "不限"
            }
            binding.ageSelectLayout.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.noLimitRadioButton.setOnClickListener(this)
        binding.ageRadioButton.setOnClickListener(this)
        binding.minAgeLayout.setOnClickListener(this)
        binding.maxAgeLayout.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.iv_age_back -> {
                finish()
            }

            // Choosing no limit clears both fields but leaves the texts as they are, so switching
            // back to rb_age restores the previous range.
            R.id.rb_no_limit -> {
                binding.ageSelectLayout.visibility = View.GONE
                mixAge = "-1"
                maxAge = "-1"
            }

            R.id.rb_age -> {
                mixAge = if (binding.minAgeText.text.toString() == "不限") {
                    "-1"
                } else {
                    binding.minAgeText.text.toString().replace("岁", "")
                }
                maxAge = if (binding.maxAgeText.text.toString() == "不限") {
                    "-1"
                } else {
                    binding.maxAgeText.text.toString().replace("岁", "")
                }
                binding.ageSelectLayout.visibility = View.VISIBLE
            }

            R.id.ll_min_age -> {
                showAgePicker(true)
            }

            R.id.ll_max_age -> {
                showAgePicker(false)
            }

            R.id.tv_confirm -> {
                val intent = Intent()
                intent.putExtra("mixAge", mixAge)
                intent.putExtra("maxAge", maxAge)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
