/*
 * Shows the receipt of a finished transfer from the TransferSuccessData parcelable passed as the
 * "transferSuccessData" extra, filling in the amount with the wallet symbol, the tid and the
 * creation time. If the extra is absent, the views keep their layout defaults. The back arrow, the
 * finish button and the system back key all end in onBackPressed, which routes to
 * MyReleaseActivity and closes this screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.success

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTransferSuccessBinding
import com.evriro.juzhenmeiti.network.bean.TransferSuccessData
import app.config.WalletSettings
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/app/TransferSuccessActivity")
class TransferSuccessActivity : BaseActivity<BasePresenter<*>>() {

    private val bindingLazy = lazy { ActivityTransferSuccessBinding.inflate(layoutInflater) }
    /**
     * The pattern has no decimal part, so any fraction is rounded half-even to a whole number:
     * 12.5 shows as 12 and 13.5 as 14.
     */
    private val amountFormat = DecimalFormat("######0")
    private val binding by bindingLazy
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId() = R.layout.activity_transfer_success

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun initView() {
        val mTransferSuccessData: TransferSuccessData? =
            intent.getParcelableExtra("transferSuccessData")
        val symbol = WalletSettings.getSymbolCn()
        mTransferSuccessData?.let {
            binding.tvTransferMoney.text = amountFormat.format(it.amount) + symbol
            binding.tvTransferAccount.text = it.tid
            // created is read as epoch milliseconds and printed in the device's default time zone,
            // so 0 in a UTC zone gives 1970-01-01 00:00:00.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date(it.created)
            binding.tvTransferTime.text = formatter.format(date)
        }
    }

    override fun initListener() {
        binding.ivTransferSuccessBack.setOnClickListener(this)
        binding.tvTransferSuccessFinish.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        // There is no presenter because the screen only displays data already in the intent.
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_transfer_success_back, R.id.tv_transfer_success_finish -> onBackPressed()
        }
    }


    override fun onBackPressed() {
        // CLEAR_TOP removes activities stacked above an existing MyReleaseActivity rather than
        // adding a new copy on top.
        ARouter.getInstance().build("/app/MyReleaseActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        finish()
    }
}
