/*
 * Shows the user's wallet balance: first from a JSON copy kept in LoginCache, then from a fresh
 * request through WalletPresenter, which answers through showWallet or showError. showWallet
 * stores free, money and convert, and onClick later passes them to the recharge and
 * ReflectActivity screens. onResume asks for new data when needsRefresh is set or ten minutes have
 * passed, and it reads the pay-password state again. EventBus ties the fragment to other screens:
 * refreshData marks the data stale for the next resume, and updateData requests new data at once.
 * binding must be assigned in afterInflate before any other method touches views.
 */
package com.evriro.juzhenmeiti.ui.wallet

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.config.LoginCache
import app.util2.CommonUtils
import app.util2.DecimalFormatter
import com.evriro.juzhenmeiti.utils.JsonUtils
import wallet.WalletPresenter
import wallet.WalletView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentWalletBinding
import com.evriro.juzhenmeiti.network.bean.UpdateWalletData
import com.evriro.juzhenmeiti.network.bean.WalletBean
import com.evriro.juzhenmeiti.network.bean.WalletChangedRefreshBean
import com.evriro.juzhenmeiti.network.bean.WalletData
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment : BaseFragment<WalletPresenter>(), WalletView, OnRefreshListener {
    private lateinit var binding: FragmentWalletBinding

    /**
     * These hold the last shown wallet values for the navigation extras in onClick, and they stay
     * at 0.0 and null until the first showWallet.
     */
    private var free: Double = 0.0
    private var money: String? = null
    private var convert: Double = 0.0
    private var payState: Int = 0

    private var lastRefreshTime: Long = 0L
    /**
     * Starts true so the first onResume after the view exists still requests data, even though
     * loadCachedWallet already did.
     */
    private var needsRefresh: Boolean = true

    override fun loadData() {
        loadCachedWallet()
    }

    @SuppressLint("SetTextI18n")
    private fun loadCachedWallet() {
        try {
            val cached = LoginCache.get("wallet_cache", "") as String
            if (!TextUtils.isEmpty(cached)) {
                val cachedBean = JsonUtils.fromJson(cached, WalletBean::class.java)
                // A cached response is shown only when its errcode is 0, and a bad parse falls to
                // the empty catch.
                if (cachedBean.errcode == 0) showWallet(cachedBean.data)
            } else {
                // The loading indicator appears only when there is no cache, because cached data
                // already fills the screen.
                showLoading()
            }
        } catch (e: Exception) {
            // ignore
        }
        // Runs after the cache attempt, even if it threw, so cached values are always replaced by
        // the network result.
        presenter.requestWalletData()
    }

    override fun initView() {
        binding.bill.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
        binding.reflect.setOnClickListener(this)
        binding.payPassword.setOnClickListener(this)
        binding.myIncomeLayout.setOnClickListener(this)
    }

    protected override fun afterInflate(rootView: View) {
        // Bind the fragment root view
        binding = FragmentWalletBinding.bind(rootView)
        registerEventBus(this)

        val params = binding.topLayout.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.topLayout.layoutParams = params

        // 禁用下拉刷新
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun showWallet(walletData: WalletData?) {
        // Any answer clears the stale flag and resets the ten-minute timer, even when walletData
        // is null.
        needsRefresh = false
        binding.refreshLayout.finishRefresh()
        lastRefreshTime = System.currentTimeMillis()
        if (walletData != null) {
            binding.walletTotalHint.text = "总资产(${walletData.symbol_cn})"
            free = walletData.free
            convert = walletData.convert
            money = walletData.money
            binding.walletTotalCount.text = DecimalFormatter.format2(free, "######0.00")
            binding.balanceMoney.text = "≈${money}元"
            binding.todayAdd.text =
                "今日 + ${DecimalFormatter.format2(walletData.`in`, "######0.00")}"
            // The data is sent on to other EventBus subscribers only when it is not null.
            EventBus.getDefault().post(walletData)
        }
    }

    override fun createPresenter(): WalletPresenter {
        return WalletPresenter(mContext, this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.requestWalletData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_my_income -> {
                ARouter.getInstance().build("/app/IncomeActivity").navigation()
            }

            R.id.tv_bill -> {
                ARouter.getInstance().build("/app/BillActivity").navigation()
            }

            R.id.tv_recharge -> {
                ARouter.getInstance().build("/app/RechargeActivity")
                    .withString("flag", "wallet")
                    .withDouble("free", free)
                    .withString("money", money)
                    .withDouble("convert", convert).navigation()
            }

            R.id.tv_reflect -> {
                ARouter.getInstance().build("/app/ReflectActivity")
                    .withDouble("free", free)
                    .withString("money", money)
                    .withDouble("convert", convert).navigation()
            }

            R.id.tv_pay_password -> {
                // payState comes from onResume, where 1 means a pay password exists, so the change
                // screen opens, and any other value opens the set screen.
                if (payState == 1) {
                    ARouter.getInstance().build("/app/ChangePayPasswordActivity")
                        .withString("flag", "wallet").navigation()
                } else {
                    ARouter.getInstance().build("/app/SetPayPasswordActivity")
                        .withString("flag", "dialog")
                        .navigation()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onResume() {
        super.onResume()
        // The interval is 10 * 60 * 1000 = 600000 ms. If the last refresh was at t, a resume at t
        // + 9 min makes no request unless needsRefresh is set, and one at t + 10 min does. A
        // lastRefreshTime of 0 means nothing was ever shown, so only needsRefresh can trigger.
        if (mIsViewCreated && (needsRefresh || (lastRefreshTime != 0L && System.currentTimeMillis() - lastRefreshTime >= 10 * 60 * 1000))) {
            presenter.requestWalletData()
        }
        payState = LoginCache.get("isPay", 0) as Int
        binding.payPassword.text = if (payState == 1) "修改支付密码" else "设置支付密码"
    }

    override fun showError(message: String?) {
        dismissLoading()
        showToast(message)
        binding.refreshLayout.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(bean: WalletChangedRefreshBean?) {
        // A null bean clears the flag, and no request is made here because it waits for the next
        // onResume.
        needsRefresh = bean?.isRefresh ?: false

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(data: UpdateWalletData?) {
        data?.let {
            // Unlike refreshData, this requests data at once whenever isUpdate is true.
            if (it.isUpdate) {
                presenter.requestWalletData()
            }
        }
    }
}
