/*
 * Binds each BillData row of the wallet bill list. The numeric item code picks both a display name
 * from a dictionary map and an icon, while the type field picks the amount's sign, colour and
 * text. Tapping a row opens the transaction record screen through ARouter, passing the same name,
 * colour, signed amount without the unit, and the bill itself. The name map and the currency unit
 * are read once when the adapter is constructed.
 */
package com.evriro.juzhenmeiti.ui.wallet.bill

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterWalletCapitalFlowBinding
import com.evriro.juzhenmeiti.network.bean.BillData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.config.DictCache
import app.config.WalletSettings
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class BillAdapter : BaseQuickAdapter<BillData, BaseViewHolder>(R.layout.adapter_wallet_capital_flow) {
    /**
     * Keyed by dictionary id string. Null ids and names are stored as empty strings, and a later
     * duplicate id overwrites an earlier one.
     */
    private val typeNames = HashMap<String, String>()
    private val dictItems = DictCache.getItems()
    private val amountFormat = DecimalFormat("######0.00")
    /**
     * Appended after every amount on screen but not to the amount passed on click.
     */
    private val unit = WalletSettings.getSymbolCn()

    init {
        dictItems?.forEach { item ->
            typeNames[item.id ?: ""] = item.name ?: ""
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BillData?) {
        // Rebinds the generated binding to the recycled item view on every call. A null item
        // leaves the views untouched.
        val binding = AdapterWalletCapitalFlowBinding.bind(helper!!.itemView)
        item?.apply {
            // The Int code is converted with toString to match the string keys, so item 8 looks up
            // id "8". An unmatched code gives a null name.
            val typeName = typeNames[this.item.toString()]
            // Several codes share one icon, and any unlisted code falls back to the generic icon.
            val icon = when (this.item) {
                1 -> R.mipmap.wallet_turn_out // 转出
                2, 8 -> R.mipmap.wallet_recharge // 充值
                3 -> R.mipmap.wallet_frozen // 冻结
                4 -> R.mipmap.wallet_return // 返还
                5, 7 -> R.mipmap.wallet_get_reward // 获得奖励
                6 -> R.mipmap.wallet_reward // 奖励
                9, 15, 18 -> R.mipmap.wallet_consumer_reward // 消费奖励
                10, 14 -> R.mipmap.wallet_registration_award // 注册奖励
                11, 13 -> R.mipmap.wallet_inviting_awards // 邀请奖励
                12 -> R.mipmap.wallet_extract // 提取
                17 -> R.mipmap.wallet_consume // 消费
                19 -> R.mipmap.wallet_product_income // 产品收益
                20 -> R.mipmap.wallet_poundage // 手续费
                21 -> R.mipmap.wallet_mining // 挖矿
                24 -> R.mipmap.wallet_agent_read_reward // 阅读奖励
                25 -> R.mipmap.wallet_agent_invite // 邀请奖励
                else -> R.mipmap.wallet_other
            }

            binding.tvTransactionType.text = typeName
            // 0 为支出，1 为收入
            when (type) {
                // For type 0, an amount of 12.5 shows as "-12.50" followed by the unit in this
                // branch's colour. The click extras carry "-12.50".
                0 -> {
                    binding.ivWalletOperationImg.setBackgroundResource(icon)
                    val moneyColor = Color.parseColor("#3CB32D")
                    binding.tvTransactionMoney.setTextColor(moneyColor)
                    val money = "-" + amountFormat.format(amount) + " " + unit
                    binding.tvTransactionMoney.text = money
                    // Treats created as epoch milliseconds and shows only the day.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    binding.tvTransactionTime.text = dateFormat.format(Date(created))
                    binding.layout.setOnClickListener {
                        ARouter.getInstance().build("/app/TransactionRecordActivity")
                            .withString("flag", "bill")
                            .withInt("moneyColor", moneyColor)
                            .withString("type", typeName)
                            .withString("money", "-" + amountFormat.format(amount))
                            .withParcelable("billData", item)
                            .navigation()
                    }
                }

                // Same layout as type 0 but with a "+" prefix and its own colour, so 12.5 shows as
                // "+12.50".
                1 -> {
                    binding.ivWalletOperationImg.setBackgroundResource(icon)
                    val moneyColor = Color.parseColor("#FF4343")
                    binding.tvTransactionMoney.setTextColor(moneyColor)
                    val money = "+" + amountFormat.format(amount) + " " + unit
                    binding.tvTransactionMoney.text = money
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    binding.tvTransactionTime.text = dateFormat.format(Date(created))
                    binding.layout.setOnClickListener {
                        ARouter.getInstance().build("/app/TransactionRecordActivity")
                            .withString("flag", "bill")
                            .withInt("moneyColor", moneyColor)
                            .withString("type", typeName)
                            .withString("money", "+" + amountFormat.format(amount))
                            .withParcelable("billData", item)
                            .navigation()
                    }
                }

                else -> {
                    // Any other type shows the amount unsigned in a neutral colour and passes that
                    // colour on click.
                    binding.ivWalletOperationImg.setBackgroundResource(icon)
                    val color = Color.parseColor("#323232")
                    binding.tvTransactionMoney.setTextColor(color)
                    val money = amountFormat.format(amount) + " " + unit
                    binding.tvTransactionMoney.text = money
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    binding.tvTransactionTime.text = dateFormat.format(Date(created))
                    binding.layout.setOnClickListener {
                        ARouter.getInstance().build("/app/TransactionRecordActivity")
                            .withString("flag", "bill")
                            .withInt("moneyColor", color)
                            .withString("type", typeName)
                            .withString("money", amountFormat.format(amount))
                            .withParcelable("billData", item)
                            .navigation()
                    }
                }
            }
        }
    }

}
