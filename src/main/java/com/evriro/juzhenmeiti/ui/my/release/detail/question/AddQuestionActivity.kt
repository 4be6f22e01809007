/*
 * Collects a reward type for a release and, for reward type 1, a question with three options and a
 * single correct answer. loadRules reads hints, length limits and reward items from DictCache. In
 * edit mode, initView restores earlier values from the "contentBody" extra. Every text change and
 * answer tap reruns updateConfirmButton, which for type 1 calls validateInput and so refreshes the
 * question and option fields. Confirm returns "reward_type", and "question" plus an "option" array
 * of [text, flag] pairs when the question section is visible.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.util2.KeyboardListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONArray
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAddQuestionBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/AddQuestionActivity")
class AddQuestionActivity : BaseActivity<BasePresenter<*>>(), TextWatcher {
    private val binding by lazy {
        ActivityAddQuestionBinding.inflate(layoutInflater)
    }
    private lateinit var rewardConditionAdapter: RewardConditionAadapter
    private var rewardItems: MutableList<DictItemData>? = null
    /**
     * A value of 1 requires the question and 2 shows only the guide tip. Starting at 2 makes
     * updateConfirmButton style confirm as enabled until a type-1 item is chosen.
     */
    private var rewardType: Int = 2

    /**
     * These are assigned only inside validateInput. onClick reads them only after validateInput
     * returned an empty string, and by then all four have been set.
     */
    private lateinit var question: String
    private lateinit var optionA: String
    private lateinit var optionB: String
    private lateinit var optionC: String
    /**
     * These defaults stay in effect when DictCache has no "subject" or "option" rule.
     */
    private var questionHint: String = "请输入内容，字数不超过50个字"
    private var minQuestionLength = 2
    private var maxQuestionLength = 50
    private var optionHint: String = "选择项每个不超过15个字"
    private var maxOptionLength = 15


    @SuppressLint("SetTextI18n")
    private fun loadRules() {
        // The "subject" rule supplies the question's hint, minimum and maximum length. The
        // "option" rule supplies the option hint and maximum only.
        val subjectRule = DictCache.getRule("subject")
        if (subjectRule != null) {
            questionHint = subjectRule.tip
            minQuestionLength = subjectRule.min
            maxQuestionLength = subjectRule.max
        }
        val optionRule = DictCache.getRule("option")
        if (optionRule != null) {
            optionHint = optionRule.tip
            maxOptionLength = optionRule.max
        }

        try {
            rewardItems = DictCache.getRewardTypeItems()
            rewardItems?.let {
                // Only items with flag 0 are shown. rewardItems keeps the full list, and initView
                // later marks defaultX on that list.
                val items = it.filter {  item -> item.flag == 0 }
                rewardConditionAdapter = RewardConditionAadapter(hostContext, items)
                binding.rvRewardStyle.adapter = rewardConditionAdapter
                rewardConditionAdapter.setOnSelectListener { it ->
                    rewardType = it.id?.toInt() ?: 1
                    showRewardSection(rewardType)
                    updateConfirmButton()
                }
            }
        } catch (e: Exception) {
        }
        // This runs even when the reward block above threw and its exception was swallowed, so
        // hints and limits are applied either way.
        binding.etQuestion.setHint(questionHint)
        // LengthFilter stops typing past the maximum, for example 50 characters. The minimum is
        // checked only in validateInput.
        val maxLengthFilter = InputFilter.LengthFilter(maxQuestionLength)
        binding.etQuestion.setFilters(arrayOf(maxLengthFilter))

        setupOptionInput(binding.etOptionA, optionHint, maxOptionLength)
        setupOptionInput(binding.etOptionB, optionHint, maxOptionLength)
        setupOptionInput(binding.etOptionC, optionHint, maxOptionLength)
    }

    /**
     * setFilters replaces any filters the layout set on the field, leaving just the length cap.
     */
    private fun setupOptionInput(editText: EditText, hint: String, maxLength: Int) {
        editText.setHint(hint)
        val maxLengthFilter = InputFilter.LengthFilter(maxLength)
        editText.setFilters(arrayOf(maxLengthFilter))
    }

    // 设置答案勾选状态（单选）
    private fun setAnswerChecked(optionA: Boolean, optionB: Boolean, optionC: Boolean) {
        // Taps pass true only for the tapped box. A tap on an already checked box therefore leaves
        // it checked, and the other two are cleared.
        binding.cbOptionA.isChecked = optionA
        binding.cbOptionB.isChecked = optionB
        binding.cbOptionC.isChecked = optionC
        updateConfirmButton()
    }

    // 填充问题选项（编辑模式）
    private fun fillOption(et: EditText, cb: CheckBox, options: MutableList<MutableList<String>>?, index: Int) {
        // Each entry is expected as [text, flag], and flag "1" checks the box. Entries with fewer
        // than two items or empty text are left blank. A list shorter than index+1 makes get
        // throw, which initView's catch swallows.
        if (options?.get(index) != null) {
            var op = options[index]
            if (op.size > 1 && !TextUtils.isEmpty(op[0])) {
                et.setText(op[0])
                cb.isChecked = op[1] == "1"
            }
        }
    }

    // 构建选项数据（用于提交）
    private fun buildOptionItem(content: String, cb: CheckBox): JSONArray {
        // For example, "Red" with its box checked gives ["Red","1"].
        val array = JSONArray()
        array.add(content)
        array.add(if (cb.isChecked) "1" else "0")
        return array
    }

    // 验证输入，返回错误提示或空字符串
    private fun validateInput(): String {
        // The checks run in order and return at the first failure. An empty question, for
        // instance, returns input_question before any option is read, so the later fields keep
        // their earlier values.
        question = binding.etQuestion.text.toString()
        if (TextUtils.isEmpty(question)) return resources.getString(R.string.input_question)
        if (question.length < minQuestionLength) return "问题至少${minQuestionLength}个字"
        optionA = binding.etOptionA.text.toString()
        if (TextUtils.isEmpty(optionA)) return resources.getString(R.string.input_option_a)
        optionB = binding.etOptionB.text.toString()
        if (TextUtils.isEmpty(optionB)) return resources.getString(R.string.input_option_b)
        optionC = binding.etOptionC.text.toString()
        if (TextUtils.isEmpty(optionC)) return resources.getString(R.string.input_option_c)
        if (!(binding.cbOptionA.isChecked || binding.cbOptionB.isChecked || binding.cbOptionC.isChecked)) {
            return "请确定问题的标准答案"
        }
        val optionsList = listOf(optionA, optionB, optionC)
        // Duplicates shrink the set. For example, "A","A","B" gives a set size of 2 against 3
        // options.
        if (optionsList.size != optionsList.toSet().size) return "每个选项内容不能相同，请重新设置问题选项"
        return ""
    }

    // 显示悬赏说明并切换问题区域
    private fun showRewardSection(rewardType: Int) {
        // Values other than 1 and 2 change neither the tip nor visibility.
        when (rewardType) {
            1 -> {
                binding.tvHint.setText(Html.fromHtml(DictCache.getTip("appreward_ask")))
                binding.rlOption.visibility = View.VISIBLE
                binding.rlAddQuestion.visibility = View.VISIBLE
            }
            2 -> {
                // 显示引导提示，隐藏问题选项
                binding.tvHint.setText(Html.fromHtml(DictCache.getTip("appreward_guide")))
                binding.rlOption.visibility = View.GONE
                binding.rlAddQuestion.visibility = View.GONE
            }
        }
    }

    // 统一更新确认按钮状态
    private fun updateConfirmButton() {
        // Called on every keystroke. For type 1 this reruns the full validation and reassigns the
        // question and option fields each time. Other types leave the styling unchanged.
        when (rewardType) {
            2  -> { // 始终可用
                setConfirmEnabled()
            }
            1 -> { // 需验证通过
                if (validateInput().isNotEmpty()) {
                    setConfirmDisabled()
                } else {
                    setConfirmEnabled()
                }
            }
        }
    }

    /**
     * This only changes colours. The click listener stays active in both states, and onClick
     * validates again.
     */
    private fun setConfirmEnabled() {
            binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
    }

    private fun setConfirmDisabled() {
        binding.tvConfirm.setTextColor(Color.parseColor("#A4A4A4"))
        binding.tvConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
    }

    /**
     * This runs loadRules, which sets rewardItems and rewardConditionAdapter for initView to use.
     */
    override fun initData() {
        binding.rvRewardStyle.layoutManager = LinearLayoutManager(hostContext)
        loadRules()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_question
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initView() {
        try {
            // rewardConditionAdapter is lateinit and set in loadRules; the notify below is skipped
            // when it was never set, so the rest of the edit filling still runs.
            val contentBean = intent.getSerializableExtra("contentBody") as GetReleaseBean.GetReleaseData.ContentBean?
            val body = contentBean?.body
            // A null body means a new entry, so only the guide tip is set.
            if (body != null) {
                rewardType = body.reward_type
                // rewardItems is non-null only after loadRules succeeded. For example, reward_type
                // 1 sets defaultX 0 on the item with id "1" and 1 on all others.
                rewardItems?.let { it ->
                    for (item in it) {
                        item.defaultX = if (item.id == rewardType.toString()) 0 else 1
                    }
                }
                if (::rewardConditionAdapter.isInitialized) rewardConditionAdapter.notifyDataSetChanged()
                showRewardSection(rewardType)

                // The question fields are restored only for type 1; type 2 hides them anyway.
                if (rewardType == 1){
                    body.question?.let {
                        binding.etQuestion.setText(it.subject)
                        fillOption(binding.etOptionA, binding.cbOptionA, it.options, 0)
                        fillOption(binding.etOptionB, binding.cbOptionB, it.options, 1)
                        fillOption(binding.etOptionC, binding.cbOptionC, it.options, 2)
                    }
                }
            } else {
                binding.tvHint.setText(Html.fromHtml(DictCache.getTip("appreward_guide")))
            }
        } catch (e: Exception) {
        }
    }

    override fun initListener() {
        binding.ivAddQuestionBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.cbOptionA.setOnClickListener(this)
        binding.cbOptionB.setOnClickListener(this)
        binding.cbOptionC.setOnClickListener(this)
        binding.etQuestion.addTextChangedListener(this)
        binding.etOptionA.addTextChangedListener(this)
        binding.etOptionB.addTextChangedListener(this)
        binding.etOptionC.addTextChangedListener(this)

        // Confirm is shown 50 ms after the keyboard appears, through handler message 1, and hidden
        // as soon as the keyboard goes away.
        KeyboardListener.observe(this, object : KeyboardListener.KeyboardCallback {
            override fun onKeyboardShown(height: Int) {
                handler.sendEmptyMessageDelayed(1, 50)
            }

            override fun onKeyboardHidden(height: Int) {
                binding.tvConfirm.visibility = View.GONE
            }
        })
    }

    /**
     * Bound to the main looper so the delayed message can change views; only what == 1 is acted
     * on.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    binding.tvConfirm.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_add_question_back -> {
                finish()
                return
            }
            R.id.tv_confirm -> {
                // The visibility set by showRewardSection decides which result is returned, rather
                // than rewardType itself.
                if (binding.rlAddQuestion.visibility == View.VISIBLE) {
                    val errorMsg = validateInput()
                    if (!TextUtils.isEmpty(errorMsg)) {
                        showToast(errorMsg)
                        return
                    }
                    val optionA = buildOptionItem(this.optionA, binding.cbOptionA)
                    val optionB = buildOptionItem(this.optionB, binding.cbOptionB)
                    val optionC = buildOptionItem(this.optionC, binding.cbOptionC)
                    val optionsArray = JSONArray()
                    optionsArray.add(optionA)
                    optionsArray.add(optionB)
                    optionsArray.add(optionC)
                    val intent = Intent()
                    intent.putExtra("question", question)
                    // A three-element array of [text, flag] pairs in A, B, C order.
                    intent.putExtra("option", optionsArray)
                    intent.putExtra("reward_type", rewardType)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return
                }
                // 无问题区域：直接返回悬赏类型
                val intent = Intent()
                // Without the question section, only the reward type goes back.
                intent.putExtra("reward_type", rewardType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.cb_option_a -> setAnswerChecked(true, false, false)
            R.id.cb_option_b -> setAnswerChecked(false, true, false)
            R.id.cb_option_c -> setAnswerChecked(false, false, true)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Any edit in the question or an option re-evaluates the confirm button's style.
     */
    override fun afterTextChanged(s: Editable?) {
        updateConfirmButton()
    }
}
