/*
 * Shows the details of one transaction passed in the intent: a title ("type"), a preformatted
 * amount ("money") with its color, and a Parcelable BillData. Without billData, only the currency
 * symbol is filled in. Items 3, 4, 8 and 9 hide the name and payer rows. For items 8 and 9, an
 * addr containing "|" adds a cash item name looked up in a dictionary. The common-problem link
 * opens the FAQ URL in a web view route.
 */
package com.evriro.juzhenmeiti.ui.wallet.record

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTransactionRecordBinding
import com.evriro.juzhenmeiti.network.bean.BillData
import app.config.AdsConfig
import app.config.DictCache
import app.config.WalletSettings
import com.evriro.juzhenmeiti.base.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  @description: 交易记录
 */
@Route(path = "/app/TransactionRecordActivity")
class TransactionRecordActivity : BaseActivity<BasePresenter<*>>() {
    private val binding by lazy { ActivityTransactionRecordBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_transaction_record

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun initView() {
        val title = intent.getStringExtra("type")
        val money = intent.getStringExtra("money")
        // Falls back to 0 when the extra is missing, which as an ARGB color is fully transparent.
        val moneyColor = intent.getIntExtra("moneyColor", 0)
        binding.tvBispHint.text = WalletSettings.getSymbolCn()
        val billData: BillData? = intent.getParcelableExtra<BillData>("billData")
        if (billData != null) {
            val name = billData.user?.nick_name
            val status = billData.state
            // A null user or addr becomes "", so the "|" check below never sees null.
            val receivingAddress = billData.user?.addr ?: ""
            val tradeNumber = billData.tid
            val collectionTime = billData.created
            binding.tvTransactionRecordMoney.setTextColor(moneyColor)
            binding.tvTransactionRecordMoney.text = money
            // Any state other than -1, 0 or 1 shows an empty status.
            val statusText = when (status) {
                -1 -> "处理中"
                0 -> "成功"
                1 -> "失败"
                else -> ""
            }

            binding.tvCurrentState.text = statusText
            when (billData.item) {
                // These item codes show only the type, with the name and payer rows hidden.
                3, 4, 8, 9 -> {
                    binding.rlName.visibility = View.GONE
                    binding.rlPayer.visibility = View.GONE

                    if (billData.item == 8 || billData.item == 9) {
                        // The part before the first "|" is used as a cash item id, e.g. "x|y"
                        // looks up "x"; without "|", only the title is shown.
                        if (receivingAddress.contains("|")) {
                            val split = receivingAddress.split("|")
                            val cashItemNames = HashMap<String, String>()
                            // If reading the dictionary throws, the map stays empty and the lookup
                            // falls back to the title.
                            try {
                                DictCache.getCashItems()?.associateTo(cashItemNames) { it.id to it.name }
                            } catch (e: Exception) {
                                // 字典读取失败时只显示类型
                            }
                            // An id that is not in the dictionary also leaves just the title.
                            val cashName = cashItemNames[split[0]]
                            if (cashName != null) {
                                binding.tvTransactionType.text = "$title-$cashName"
                            } else {
                                binding.tvTransactionType.text = title
                            }

                        } else {
                            binding.tvTransactionType.text = title
                        }

                    } else {
                        binding.tvTransactionType.text = title
                    }
                }
                else -> {
                    binding.tvTransactionType.text = title
                    binding.tvName.text = name
                    binding.tvPayer.text = receivingAddress
                }
            }
            binding.tvTradeNumber.text = tradeNumber

            // The created time is formatted as epoch milliseconds in the device's default time
            // zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            binding.tvCollectionTime.text = simpleDateFormat.format(Date(collectionTime))

        }
    }

    override fun initListener() {
        binding.ivTransactionRecordBack.setOnClickListener(this)
        binding.tvCommonProblem.setOnClickListener(this)
    }

    /**
     * This screen has no presenter and makes no requests of its own.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_transaction_record_back -> finish()
            R.id.tv_common_problem -> {
                // The FAQ address comes from the app URL config under "faq" and is passed to the
                // web view as web_url.
                val faqUrl = AdsConfig.AppUrls.getUrl("faq")

                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("web_url", faqUrl)
                    .navigation()
            }
        }
    }

}
