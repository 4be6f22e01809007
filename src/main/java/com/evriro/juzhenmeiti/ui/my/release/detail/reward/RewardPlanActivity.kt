/*
 * Lets the user set a reward plan, made of a person count and a unit price, and returns it to the
 * caller as a RewardBean; when the "flag" extra is "look" the plan is shown read-only. Setup reads
 * the intent extras and the cached wallet and dictionary settings, then fills the two fields. Each
 * edit of either field goes through afterTextChanged into updateAmount, which prices the plan,
 * flags a shortfall against the balance and recolours the submit button via validateInput. Prices
 * are kept as integers in thousandths and shown divided by 1000, while amount and balance are
 * wallet units linked by convertRatio. The presenter's wallet load on resume refreshes balance and
 * ratio; submit validates again, offers recharge on a shortfall and otherwise writes the bean back
 * with RESULT_OK.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.reward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import app.release.validation.ReleaseInputValidator
import app.util2.DecimalFormatter
import app.util2.DecimalInputFilter
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.KeyboardListener
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.ToastUtils
import app.config.DictCache
import app.config.LoginCache
import app.config.WalletSettings
import mvp.RewardPresenter
import mvp.WalletView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityRewardPlanBinding
import com.evriro.juzhenmeiti.network.bean.ReleaseHint
import com.evriro.juzhenmeiti.network.bean.RewardBean
import com.evriro.juzhenmeiti.network.bean.WalletData
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2

/**
 * 打赏
 */
@Route(path = "/app/RewardPlanActivity")
class RewardPlanActivity : BaseActivity<RewardPresenter>(), TextWatcher, WalletView,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Only the exact value "look" changes behaviour; any other value, or null, leaves the screen
     * editable.
     */
    private var flag: String? = null

    /**
     * Read once when the activity is created and only forwarded to the recharge screen.
     */
    private val symbolCn: String? = WalletSettings.getSymbolCn()
    //计费单位
    private var priceInput: String? = null
    /**
     * priceInput and countInput are refreshed by each validateInput call and read by the submit
     * branch of onClick, so submit must validate first; a price range is already replaced by
     * minUnitPrice in priceInput.
     */
    private var countInput: String? = null
    //最高限额  账户余额
    private var balance: Double = 0.0
    /**
     * Wallet units per displayed price unit: amount is sum * convertRatio and the shown balance is
     * balance / convertRatio; a ratio of 0 from the wallet load is replaced with 1000.
     */
    private var convertRatio = 0.0
    /**
     * Cost of the current plan in wallet units, written by updateAmount outside look mode and
     * stored in the bean on submit; it stays 0 while viewing.
     */
    private var amount = 0

    /**
     * Plan passed in by the caller; when it is null, submit creates a new bean.
     */
    private var rewardBean: RewardBean? = null
    /**
     * Price bounds in thousandths, so 300 shows as 0.3; when mediaMinPrice is positive and differs
     * from mediaPrice, the default price is shown as a min~max range.
     */
    private var mediaPrice = 0
    private var mediaMinPrice = 0
    /**
     * Built in loadReleaseHints and attached by onCheckedChanged both as the price field's
     * InputFilter and as its TextWatcher, so it must be assigned before a radio button becomes
     * checked.
     */
    private lateinit var decimalDigitsInputFilter: DecimalInputFilter

    //最低价格，根据后台配置，默认 0.2
    private var minUnitPrice: Double = 0.2
    /**
     * Created on the first validateInput call with the mediaPrice value at that moment, and kept
     * afterwards.
     */
    private var calculator: ReleaseInputValidator? = null

    override fun createPresenter(): RewardPresenter {
        return RewardPresenter(this, this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_reward_plan
    }

    /**
     * Inflated on first access; getLayoutView hands its root to the base class, and every
     * getBinding call returns this same instance.
     */
    private val viewBinding: ActivityRewardPlanBinding by lazy {
        ActivityRewardPlanBinding.inflate(layoutInflater)
    }

    private fun getBinding(): ActivityRewardPlanBinding {
        return viewBinding
    }

    override fun getLayoutView(): View {
        return getBinding().root
    }


    /**
     * Look mode disables the inputs before initRewardData fills them, and any exception from that
     * fill is swallowed, keeping whatever was set up to that point.
     */
    override fun initView() {
        //"look"：查看（不可编辑）
        flag = intent.getStringExtra("flag")
        // The cast is nullable, so a missing extra leaves rewardBean null instead of throwing.
        rewardBean = intent.getSerializableExtra("rewardBean") as RewardBean?
        if ("look" == flag) {
            getBinding().etPerson.setEnabled(false)
            getBinding().etMoney.setEnabled(false)
            getBinding().rbDefaultPrice.isEnabled = false
            getBinding().rbCustomPrice.isEnabled = false
            getBinding().tvRewardPlanFinish.visibility = View.GONE
            getBinding().rlBalance.visibility = View.GONE
            getBinding().tvAmountPayable.visibility = View.GONE
        }
        try {
            initRewardData()
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        // Both radio buttons share onCheckedChanged, which switches the price field between a
        // fixed and a custom price.
        getBinding().rbDefaultPrice.setOnCheckedChangeListener(this)
        getBinding().rbCustomPrice.setOnCheckedChangeListener(this)
    }

    override fun onError(msg: String) {
        showToast(msg)
    }

    /**
     * Replaces balance and ratio with the loaded values, then reprices the current fields so the
     * shortfall notice and button match them; the balance text is data.money as given. A null
     * result changes nothing.
     */
    override fun onWalletLoaded(data: WalletData?) {
        if (data != null) {
            balance = data.free
            convertRatio = data.convert
            if (convertRatio == 0.0) {
                convertRatio = 1000.0
            }
            updateAmount(getBinding().etPerson.text.toString(), getBinding().etMoney.text.toString())
            showBalance(data.money)
        }
    }

    /**
     * Overwrites balance from the cached wallet value when it is non-empty; a non-numeric value
     * throws to the caller.
     */
    private fun loadBalance() {
        val walletFree = WalletSettings.getWalletFree()
        if (!TextUtils.isEmpty(walletFree)) {
            balance = walletFree.toDouble()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initRewardData() {
        // Missing extras default to 0, which turns off both the price range and the mediaPrice
        // floor in loadReleaseHints.
        mediaPrice = intent.getIntExtra("mediaPrice", 0)
        mediaMinPrice = intent.getIntExtra("mediaMinPrice", 0)
        val priceUnique = 1000.0

        val walletConvert = WalletSettings.getWalletConvert()
        // Stays 1000 when the cached ratio is missing or not a number.
        var convertDouble = 1000.0
        try {
            convertDouble = walletConvert.toDouble()
        } catch (e: Exception) {
        }
        convertRatio = convertDouble
        loadBalance()
        // Balance in display units, e.g. 2500 / 1000 shown as 2.5; a later wallet load replaces
        // this text with data.money.
        val canUseReward = DecimalFormatter.format2(balance / convertRatio, "#######.##")
        showBalance(canUseReward)
        // Runs before the look-mode branch, so its minUnitPrice comes from the intent's mediaPrice
        // and is then replaced when viewing.
        loadReleaseHints()
        // A saved plan with count 0 only selects the default price; the person field is not
        // filled.
        if(null != rewardBean &&rewardBean!!.count ==0){
            getBinding().rbDefaultPrice.isChecked = true
        }else{
            if ("look" == flag) {
                // When viewing a plan saved with a range, the bounds come from the bean's
                // quant_min and quant_max; otherwise mediaPrice becomes the bean's single quant.
                // minUnitPrice then follows mediaPrice, e.g. 250 gives 0.25.
                if (mediaMinPrice > 0 &&
                    (mediaMinPrice != mediaPrice) &&
                    (rewardBean == null || rewardBean!!.quant_max != 0)) {
                    //媒体投放价格范围的最小值
                    mediaMinPrice = if(rewardBean == null)0 else rewardBean!!.quant_min
                    //媒体投放价格范围的最大值
                    mediaPrice = if(rewardBean == null) 0 else rewardBean!!.quant_max
                }else{
                    mediaPrice = if(rewardBean == null)0 else rewardBean!!.quant
                }
                minUnitPrice = mediaPrice / priceUnique
            }
            // quant_type 1 marks a custom price; any other value, or no bean, selects the default
            // price.
            val rbPrice =
                if (null != rewardBean && rewardBean!!.quant_type == 1) getBinding().rbCustomPrice else getBinding().rbDefaultPrice
            rbPrice.isChecked = true

            val planCount = rewardBean?.count
            // With no rewardBean, planCount is null and the field is left empty.
            // updateAmount then fails to parse "null" and swallows the exception.
            getBinding().etPerson.setText(planCount?.toString() ?: "")
            // The saved price in thousandths becomes display units, e.g. 350 gives 0.35; only a
            // custom price is written into the field, since the default price text is set by
            // onCheckedChanged.
            val planPrice = if(rewardBean == null) 0 else rewardBean!!.quant
            var planPriceDouble = planPrice / priceUnique
            if(null != rewardBean && rewardBean!!.quant_type == 1){
                getBinding().etMoney.setText(
                    DecimalFormatter.format2(
                        planPriceDouble,
                        "######.##"
                    )
                )
                getBinding().etMoney.setSelection(getBinding().etMoney.text.length)
            }
            // Prices the saved plan from the bean's values rather than the field text, so a range
            // shown in the field does not switch the total to minUnitPrice.
            updateAmount(rewardBean?.count.toString(), planPriceDouble.toString())

        }


    }

    /**
     * Everything up to the reward tip sits in one try: if any lookup or parse fails, the remaining
     * steps are skipped and both input hints fall back to fixed text.
     */
    private fun loadReleaseHints() {
        try {
            val releaseDict = DictCache.getDictString("release")
            // The cached "release" dictionary JSON supplies both labels; fixed defaults are used
            // when it or a label is missing.
            val hint = JsonUtils.fromJson(releaseDict, ReleaseHint::class.java)
            //投放人数
            val quantCount = if (hint == null || hint.ads?.reward_count?.label == null) {
                "投放人数"
            } else hint.ads?.reward_count?.label

            //投放价格
            val quantLabel = if (hint == null || hint.ads?.reward_quant?.label == null) {
                "投放价格"
            } else hint.ads?.reward_quant?.label
            getBinding().tvMoneyHint.text = quantLabel
            getBinding().tvPersonHint.text = quantCount
            //投放人数
            var maxCount = 0
            // maxCount 0 means no person limit; the count rule's max sets it.
            val countRule = DictCache.getRule("count")
            countRule?.let {
                maxCount = it.max
            }
            val countMsg = countRule?.msg ?: "请输入不少于5人"
            getBinding().etPerson.hint = countMsg
            //投放价格 单位元，返回的是分  然后分转元即可 div100
            val priceRule = DictCache.getRule("quant_cny")
            // Rule values are in cents, so dividing by 100 gives display units, e.g. min 20
            // becomes 0.2; a missing rule gives 0 for both bounds.
            val minPrice = (priceRule?.min ?: 0) / 100.0
            val maxPrice = (priceRule?.max ?: 0) / 100.0
            decimalDigitsInputFilter =
                DecimalInputFilter(999, 2, getBinding().etMoney, maxPrice)

            //获取投放人数配置
            val realNamePermit = DictCache.getRealNamePermit()
            // For an unverified account (auth_state 0) whose release name setting is 0, a
            // max_count other than 0 or -1 replaces the rule's limit, e.g. rule 500 and max_count
            // 50 give 50.
            val authState = LoginCache.get("auth_state", 0) as Int
            val nameConfig = realNamePermit?.getRelease()?.name
            if (authState == 0 && nameConfig != null && nameConfig == 0) {
                val maxCountRealName = realNamePermit?.getRelease()?.max_count ?: 0
                if (maxCountRealName != -1 && maxCountRealName != 0) {
                    maxCount = maxCountRealName
                }
            }
            if (maxCount > 0) {
                // Added on top of the activity's own watcher, only when a limit exists.
                getBinding().etPerson.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the field re-enters this callback with empty text, which the
                        // isEmpty check lets through without another toast.
                        if (!TextUtils.isEmpty(s.toString()) && s.toString().toDouble() > maxCount) {
                            getBinding().etPerson.setText("")
                            if (authState == 0) {
                                var tips = realNamePermit?.getRelease()?.tips
                                if (tips == null) {
                                    tips = "未实名认证的投放人数最多允许${maxCount}人"
                                }
                                ToastUtils.showWithGravity(
                                    hostContext,
                                    tips,
                                    Toast.LENGTH_SHORT,
                                    Gravity.CENTER
                                )
                            } else {
                                ToastUtils.showWithGravity(
                                    hostContext,
                                    "最大人数不能超过${maxCount}",
                                    Toast.LENGTH_SHORT,
                                    Gravity.CENTER
                                )
                            }
                        }
                    }
                })

            }

            // mediaPrice is in thousandths and minPrice in display units, so they are compared at
            // the thousandths scale: mediaPrice 300 beats 0.2 * 1000 = 200, minUnitPrice becomes
            // 0.3 and "0.2" in the rule message is swapped for "0.3". A null rule message leaves
            // the hint null.
            if (mediaPrice > 0 && mediaPrice > minPrice * 1000) {
                minUnitPrice = mediaPrice / 1000.0
                getBinding().etMoney.hint = priceRule?.msg.let {
                    it?.replace(
                        minPrice.toString(),
                        "${DecimalFormatter.format2(mediaPrice / 1000.0, "######.##")}"
                    )
                }
            } else {
                // Otherwise the rule minimum is the floor, e.g. 0.2 when mediaPrice is 0.
                minUnitPrice = minPrice
                getBinding().etMoney.hint = priceRule?.msg ?: "请输入不低于0.2"
            }
        } catch (e: Exception) {
            getBinding().etPerson.hint = "请输入不少于5"
            getBinding().etMoney.hint = "请输入不低于0.2"
        }
        // Outside the try, so the tip is still set when the hints failed.
        getBinding().tvRewardPlanHint.text = Html.fromHtml(DictCache.getTip("reward"))
    }

    @SuppressLint("SetTextI18n")
    private fun showBalance(money: String?) {
        getBinding().tvAmountAvailable.text = "$money 元"
    }

    override fun initListener() {
        getBinding().ivRewardPlanBack.setOnClickListener(this)
        getBinding().tvRewardPlanFinish.setOnClickListener(this)
        getBinding().tvRecharge.setOnClickListener(this)
        // The activity's own watcher on both fields reprices the plan on every edit.
        getBinding().etMoney.addTextChangedListener(this)
        getBinding().etPerson.addTextChangedListener(this)
        // The minimum price check runs when the keyboard appears and when the price field loses
        // focus, not on each keystroke, so a partial entry such as 0.0 on the way to 0.05 is not
        // cleared while typing.
        KeyboardListener.observe(this, object : KeyboardListener.KeyboardCallback {
            override fun onKeyboardShown(keyboardHeight: Int) {
                checkMinPrice()
            }

            override fun onKeyboardHidden(keyboardHeight: Int) {
            }
        })
        getBinding().etMoney.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                checkMinPrice()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Reads both fields whichever one changed, since the total needs both.
        updateAmount(getBinding().etPerson.text.toString(), getBinding().etMoney.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * A price containing "~" is a range and is charged at minUnitPrice. Example: 10 people at 0.25
     * gives 2.5, and with ratio 1000 amount is 2500, which shows the shortfall notice when the
     * balance is below it. Any parse failure is swallowed, leaving the total and the button as
     * they were.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAmount(planCount: String, quant: String) {
        try {
            var sum = 0.0
            if (!TextUtils.isEmpty(planCount) && !TextUtils.isEmpty(quant)) {
                sum = if (!quant.contains("~")) {
                    planCount.toDouble() * quant.toDouble()
                } else {
                    planCount.toDouble() * minUnitPrice
                }
                getBinding().tvAmountPayable.text = "${DecimalFormatter.format2(sum, "#######.##")} 元"
                // In look mode amount is never recomputed and the shortfall notice is left
                // untouched.
                if ("look" != flag) {
                    amount = (sum * convertRatio).toInt()
                    if (amount > balance) {
                        getBinding().tvLackMoney.visibility = View.VISIBLE
                    } else {
                        getBinding().tvLackMoney.visibility = View.GONE
                    }
                }
            } else {
                getBinding().tvAmountPayable.text = "0 元"
            }
            updateSubmitButton()
        } catch (e: Exception) {
        }
    }

    private fun updateSubmitButton() {
        // An empty message from validateInput means the plan can be submitted and gets the active
        // style, otherwise the grey one; the button stays clickable either way, and submit
        // validates again.
        if (TextUtils.isEmpty(validateInput())) {
            getBinding().tvRewardPlanFinish.setTextColor(Color.parseColor("#FFFFFF"))
            getBinding().tvRewardPlanFinish.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        } else {
            getBinding().tvRewardPlanFinish.setTextColor(Color.parseColor("#A4A4A4"))
            getBinding().tvRewardPlanFinish.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        }
    }


    /**
     * Returns an empty string when valid, else a message. The validator's rules on the count and
     * price text come first, then the balance check, which uses the amount from the last
     * updateAmount and a balance reread from the cached wallet value.
     */
    private fun validateInput(): String {
        countInput = getBinding().etPerson.text.toString()
        priceInput = getBinding().etMoney.text.toString()
        // 价格区间时按最低单价校验
        if (priceInput!!.contains("~")) {
            priceInput = minUnitPrice.toString()
        }
        if (null == calculator) {
            calculator = ReleaseInputValidator(mediaPrice)
        }
        var result =
            if (null != calculator) calculator!!.validateInvestment(
                this,
                countInput,
                priceInput,
                false
            ) else ""
        if (!TextUtils.isEmpty(result)) return result!!
        loadBalance()
        // onClick matches this exact text to open the recharge dialog instead of a toast.
        return if (amount > balance) "账户余额不足" else ""
    }


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Both radio buttons report here; the unchecked one is ignored so each switch acts once.
        if (!isChecked) {
            return
        }
        val id = buttonView?.id
        if (id == R.id.rb_default_price) {
            // Filters and the decimal watcher are removed before setText, so the text written
            // below, which may contain "~", is not passed through them.
            getBinding().etMoney.isEnabled = false
            getBinding().etMoney.filters =  arrayOf<InputFilter>()
            getBinding().etMoney.removeTextChangedListener(decimalDigitsInputFilter)
            // Range example: 200 and 500 show as 0.2~0.5; otherwise the fixed price shown is
            // minUnitPrice.
            if(mediaMinPrice > 0 && mediaMinPrice != mediaPrice){
                val minMediaPrice = "${DecimalFormatter.format2(mediaMinPrice / 1000.0, "######.##")}"
                val maxMediaPrice = "${DecimalFormatter.format2(mediaPrice / 1000.0, "######.##")}"
                val priceRange = "$minMediaPrice~$maxMediaPrice"
                getBinding().etMoney.setText(priceRange)
            }else{
                getBinding().etMoney.setText("${
                    
                   DecimalFormatter.format2(minUnitPrice, "######.##")
                }")
            }
        } else if(id == R.id.rb_custom_price) {
            // Reattaches the decimal filter and watcher and clears the field; in look mode the
            // field stays disabled and no keyboard is shown.
            val decimalInputFilter = decimalDigitsInputFilter
            getBinding().etMoney.filters = arrayOf(decimalInputFilter)
            getBinding().etMoney.addTextChangedListener(decimalInputFilter)
            getBinding().etMoney.setText("")
            if ("look" != flag) {
                getBinding().etMoney.isEnabled = true
                getBinding().etMoney.requestFocus()
                KeyboardUtils.showKeyboard(hostContext, getBinding().etMoney)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_reward_plan_back -> {
                finish()
            }

            R.id.tv_recharge -> {
                // Hands the balance, ratio and balance in display units to the recharge screen;
                // onResume reloads the wallet when the user comes back.
                ARouter.getInstance().build("/app/RechargeActivity")
                    .withString("flag", "reward_plan")
                    .withDouble("free", balance)
                    .withDouble("convert", convertRatio)
                    .withString("money", DecimalFormatter.format2(balance / convertRatio, "######0.00"))
                    .withString("symbol_cn", symbolCn)
                    .navigation()
            }

            R.id.tv_reward_plan_finish -> {
                val validateInput = validateInput()
                if (!TextUtils.isEmpty(validateInput)) {
                    if ("账户余额不足" == validateInput) {
                        showRechargeDialog(validateInput)
                    } else {
                        showToast(validateInput)
                    }
                    return
                }

                // priceInput is what validateInput just read, or minUnitPrice for a range, so
                // quant becomes the price in thousandths: 0.25 becomes 250.
                var price = priceInput?.toDouble() ?: 0.0
                // With no saved plan a new bean carries the entered one.
                if (rewardBean == null) rewardBean = RewardBean()
                rewardBean?.count = countInput?.toInt() ?: 0
                rewardBean?.quant = (price * 1000).toInt()
                rewardBean?.amount = amount
                // Only a checked default radio maps to 0; any other state is stored as custom (1).
                rewardBean?.quant_type = if(getBinding().rbDefaultPrice.isChecked) 0 else 1
                val intent = Intent().apply { putExtra("rewardBean", rewardBean) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * The first button only dismisses; the second opens recharge with the same extras as the
     * recharge link, except that money uses the "######.##" pattern.
     */
    private fun showRechargeDialog(hint: String) {
        val confirmDialog = ConfirmDialog2(this).apply {
            setMessage(hint).setGravity(1).setStyle(2)
                .setButtons("取消", "去充值").setCancelable(true).show()
        }
        confirmDialog.setOnClick({
            confirmDialog.dismiss()
        }, {
            ARouter.getInstance().build("/app/RechargeActivity")
                .withString("flag", "reward_plan")
                .withDouble("free", balance)
                .withDouble("convert", convertRatio)
                .withString("money", DecimalFormatter.format2(balance / convertRatio, "######.##"))
                .withString("symbol_cn", symbolCn)
                .navigation()
            confirmDialog.dismiss()
        })
    }

    /**
     * Skipped in look mode, where the balance is hidden; the result comes back through
     * onWalletLoaded or onError.
     */
    override fun onResume() {
        super.onResume()
        if ("look" != flag) {
            presenter.loadWallet()
        }
    }


    /**
     * Prices below minUnitPrice are cleared with a toast, e.g. 0.15 against 0.2; ranges are
     * skipped because they do not parse as numbers.
     */
    private fun checkMinPrice() {
        val priceString = getBinding().etMoney.text.toString()
        if (!TextUtils.isEmpty(priceString) && !priceString.contains("~") && priceString.toDouble() < minUnitPrice
        ) {
            showToast("输入的价格不符合要求")
            getBinding().etMoney.setText("")
        }
    }


}
