/*
 * Shows one downline client's contribution for a chosen month and lets the user set a remark name
 * for that client. initView reads the client id, name, type, direct-client count, month and screen
 * name from the launching intent, fills the header, and calls requestData, which sends the month
 * to the presenter. The presenter answers through onContributionLoaded for the totals and list,
 * and through onCommonSuccess. The month picker and the remark dialog both write shared fields,
 * month and nickName, which later requests and the back handler read. If a remark was entered,
 * leaving the screen posts an UpdateClient event before finishing.
 */
package com.evriro.juzhenmeiti.ui.my.client.senond_contribution

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.WalletSettings
import app.dialog.ChangeUsernameDialog
import app.picker.DateSelectCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityLowerContributionBinding
import com.evriro.juzhenmeiti.network.bean.ContributionBean
import com.evriro.juzhenmeiti.network.bean.UpdateClient
import com.evriro.juzhenmeiti.widget.data_picker.DatePicker
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import contribution.LowerContributionPresenter
import contribution.LowerContributionView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @describe 下线贡献
 */

@Route(path = "/app/LowerContributionActivity")
class LowerContributionActivity : BaseActivity<LowerContributionPresenter>(), LowerContributionView {

    /**
     * Identifies the client in both the contribution request and the remark update, and is sent
     * back in the UpdateClient event.
     */
    private var contractId: String? = null
    private var contractName: String? = null
    private var screenName: String? = null
    private var type: String? = null
    private var directCount: Int = 0
    /**
     * Month as a yyyy-MM string and the only request parameter; the picker callback replaces it.
     */
    private var month: String? = null
    private var datePicker: DatePicker? = null
    /**
     * Currency symbol from WalletSettings, set in initData and appended to both totals.
     */
    private var unit: String? = null
    /**
     * Remark entered on this screen; when it is non-empty, a back press reports it instead of just
     * closing.
     */
    private var nickName: String? = null

    private val binding by lazy {
        ActivityLowerContributionBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun initView() {
        contractId = intent.getStringExtra("id")
        contractName = intent.getStringExtra("name")
        type = intent.getStringExtra("type")
        directCount = intent.getIntExtra("direct", 0)
        month = intent.getStringExtra("month")
        screenName = intent.getStringExtra("screen_name")
        binding.tvCustomerType.text = type
        binding.tvCustomerName.text = contractName
        // With a "direct" extra of 4 the label reads "4人"; a missing extra gives "0人".
        binding.tvNextCustomer.text = "${directCount}人"
        // A missing or empty month falls back to the current month, formatted as yyyy-MM, so both
        // the label and the request always carry a month.
        if (TextUtils.isEmpty(month)) {
            month = SimpleDateFormat("yyyy-MM").format(Date(System.currentTimeMillis()))
        }
        binding.tvContributionTime.text = month
        requestData()
    }

    /**
     * @describe  月份选择器
     */
    @SuppressLint("SimpleDateFormat")
    private fun showMonthPicker() {
        // The picker is built once and then reused, so its initial date comes from the label only
        // on the first open.
        if (datePicker == null) {
            datePicker = DatePicker(this)
            datePicker?.setYearRange(15)
            datePicker?.setDateType(DateType.TYPE_YM)

            val dateFormat = SimpleDateFormat("yyyy-MM")
            var originDate: Date?
            val curDate = binding.tvContributionTime.text.toString()
            try {
                // An unparsable label leaves originDate null, and that null is still passed on
                // when the label is non-empty.
                originDate = dateFormat.parse(curDate)
            } catch (e: ParseException) {
                originDate = null
            }

            if (!TextUtils.isEmpty(curDate)) {
                datePicker?.setInitialDate(originDate)
            }

            datePicker?.setResultListener(object : DateSelectCallback {
                // A chosen month replaces both the label and the month field and reloads, so the
                // data always matches the month shown.
                override fun onDateSelected(date: String, time: Long) {
                    binding.tvContributionTime.text = date
                    month = date
                    requestData()
                }

                // Range selection is not used by this year-month picker, so nothing happens here.
                override fun onDateRangeSelected(startDate: String, startTimestamp: Long, endTimestamp: Long) {
                }
            })
        }
        datePicker?.show()
    }

    override fun onCommonSuccess() {
        // With screen name "abc" and remark "x" the header becomes "abc(x)".
        binding.tvCustomerName.text = "${screenName}(${nickName})"
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int {
        return R.layout.activity_lower_contribution
    }

    override fun initData() {
        unit = WalletSettings.getSymbolCn()
        binding.rvContributionList.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initListener() {
        binding.ivLowerContributionBack.setOnClickListener(this)
        binding.rlCustomerName.setOnClickListener(this)
        binding.tvContributionTime.setOnClickListener(this)
    }

    override fun createPresenter(): LowerContributionPresenter {
        return LowerContributionPresenter(this, this)
    }

    fun requestData() {
        showLoading()
        // JSONObject(true) keeps keys in insertion order; the body sent is {"month":"yyyy-MM"}.
        val params = JSONObject(true)
        params["month"] = month
        presenter.submitContribution(contractId, params.toString())
    }

    override fun onBackPressed() {
        if (!TextUtils.isEmpty(nickName)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(UpdateClient(contractId, nickName))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_lower_contribution_back -> onBackPressed()

            R.id.tv_contribution_time -> showMonthPicker()

            R.id.rl_customer_name -> {
                val dialog = ChangeUsernameDialog(mContext, "设置备注")
                dialog.show()
                dialog.setOnNameSubmitListener(object : ChangeUsernameDialog.OnNameSubmitListener {

                    // nickName is stored as soon as text is submitted, before the presenter
                    // replies, so a later back press reports it either way.
                    override fun onNameSubmit(msg: String) {
                        nickName = msg
                        val params = JSONObject()
                        params["nick_name"] = msg
                        presenter.submitUpdate(contractId, params.toString())
                        dialog.dismiss()
                    }
                })
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onContributionLoaded(contributionbean: ContributionBean?) {
        // A null bean leaves the screen unchanged; otherwise the `in` and direct_in totals are
        // shown with the unit, and an empty or null data list hides the list.
        contributionbean?.run {
            binding.tvTotalCoin.text = "${`in`}$unit"
            binding.tvNextTotalCoin.text = "其中直属客户贡献${direct_in}$unit"
            if (data != null && data.isNotEmpty()) {
                val adapter = LowerContributionAdapter(mContext, data)
                binding.rvContributionList.adapter = adapter
                binding.rvContributionList.visibility = View.VISIBLE
            } else {
                binding.rvContributionList.visibility = View.GONE
            }
        }
    }


}
