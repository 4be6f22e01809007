/*
 * Shows one month of bills as a paged list with the month's income total in a list header, and
 * lets the user pick another month. Every request goes through loadBills, which sends the offset,
 * month and type -1 as JSON to the presenter; the presenter answers through showBills or
 * showError. The shared pageOffset decides each step: 0 means a fresh first page (refresh, total
 * update, empty or error view), and a higher value means an appended page. onRefresh, the retry
 * button and the date picker reset it to 0, and onLoadMore raises it.
 */
package com.evriro.juzhenmeiti.ui.wallet.income

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.BillPresenter
import app.bill.BillView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityIncomeBinding
import com.evriro.juzhenmeiti.databinding.IncomeItemHeaderBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.BillData
import com.evriro.juzhenmeiti.ui.wallet.bill.BillAdapter
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import app.config.WalletSettings
import app.picker.DateSelectCallback
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  @description: 收益
 */
@Route(path = "/app/IncomeActivity")
class IncomeActivity : BaseActivity<BillPresenter>(), BillView, OnRefreshLoadMoreListener {
    private val binding by lazy { ActivityIncomeBinding.inflate(layoutInflater) }
    /**
     * Inflated with the refresh layout as parent only for layout params and not attached; initData
     * hands it to the adapter as the list header.
     */
    private val headerBinding by lazy {
        IncomeItemHeaderBinding.inflate(layoutInflater, binding.refreshLayout, false)
    }
    /**
     * Always two decimals with at least one integer digit, e.g. 1234.5 -> "1234.50" and 0.0 ->
     * "0.00".
     */
    private val amountFormat = DecimalFormat("######0.00")
    /**
     * Must be set before loadBills, because showBills and showError branch on whether it is 0 when
     * the answer arrives.
     */
    private var pageOffset = 0
    /**
     * Epoch milliseconds; loadBills uses only its year and month.
     */
    private var monthTime = 0L
    /**
     * Built on the first showDatePicker call and reused afterwards.
     */
    private var datePicker: DatePickerDialog? = null
    private lateinit var billAdapter: BillAdapter
    override fun getLayoutId(): Int = R.layout.activity_income

    override fun getLayoutView(): View = binding.root

    override fun initView() {
        monthTime = System.currentTimeMillis()
        pageOffset = 0
        showLoading()
        loadBills()
    }

    override fun initListener() {
        binding.billBack.setOnClickListener(this)
        headerBinding.tvFilterTime.setOnClickListener(this)
    }

    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(hostContext)
        binding.billList.layoutManager = linearLayoutManager
        // With auto load-more off, onLoadMore runs only when the user pulls up at the end of the
        // list.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        billAdapter = BillAdapter()
        billAdapter.setHeaderAndEmpty(true)
        binding.billList.adapter = billAdapter
        billAdapter.setHeaderView(headerBinding.root)
    }

    /**
     * The date picker callback calls this to store the chosen time on the activity.
     */
    fun setMonthTime(monthTime: Long) {
        this.monthTime = monthTime
    }

    override fun createPresenter() = BillPresenter(this, this)

    @SuppressLint("SetTextI18n")
    override fun showBills(datas: ArrayList<BillData>?, totalIn: Double, totalOut: Double) {
        // Only the first page ends a refresh and rewrites the total, e.g. totalIn 12.5 -> symbol +
        // "收益：12.50"; later pages only end load-more.
        if (pageOffset == 0) {
            binding.refreshLayout.finishRefresh()
            headerBinding.tvIncome.text = WalletSettings.getSymbolCn() + "收益：${amountFormat.format(totalIn)}"
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // A null or empty page on offset 0 shows the empty view, and any empty page stops further
        // load-more until loadBills clears the flag.
        if (datas != null && datas.isNotEmpty()) {
            if (pageOffset == 0) {
                billAdapter.setNewData(datas)
            } else {
                billAdapter.addData(datas)
            }
        } else {
            if (pageOffset == 0) showEmptyView()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun showError(error: String?) {
        showToast(error)
        // A failed first page swaps the list for the retry view.
        if (pageOffset == 0) {
            showNetworkError()
            binding.refreshLayout.finishRefresh()
        } else {
            // Rolls back the increment from onLoadMore, so after a failed page 2 the offset is 1
            // and the next pull asks for page 2 again.
            pageOffset--
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadBills() {
        // Clears an earlier no-more-data state so a refresh or a new month can page again.
        binding.refreshLayout.setNoMoreData(false)
        val month = SimpleDateFormat("yyyy-MM").format(Date(monthTime))
        headerBinding.tvFilterTime.text = month
        // With true, fastjson keeps keys in insertion order, so the string always lists offset,
        // month, type.
        val params: JSONObject = JSONObject(true)
        params["offset"] = pageOffset
        params["month"] = month
        params["type"] = -1
        presenter.loadBillSummary(params.toString())
    }

    private fun showEmptyView() {
        val binding = NoMarginMessageBinding.inflate(layoutInflater, binding.refreshLayout, false)
        binding.root.visibility = View.VISIBLE
        binding.tvNoMessageHint.text = "没有收益记录"
        binding.ivNoMessageImg.setImageResource(R.mipmap.no_income)
        // Fills the space under the header; if the views are not measured yet, both heights are 0.
        binding.root.layoutParams.height = this.binding.billList.height - headerBinding.root.height
        // Clears the items so the adapter shows the empty view.
        billAdapter.setNewData(null)
        billAdapter.setEmptyView(binding.root)
    }

    private fun showNetworkError() {
        val binding = NoMarginNetworkRefreshBinding.inflate(layoutInflater, binding.refreshLayout, false)
        binding.root.visibility = View.VISIBLE
        // The retry click goes to onClick, which reloads from offset 0.
        binding.tvRefresh.setOnClickListener(this)
        binding.root.layoutParams.height = this.binding.billList.height - headerBinding.root.height
        billAdapter.setNewData(null)
        billAdapter.setEmptyView(binding.root)
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = DatePickerDialog(this).apply {
                setPickerTitle("选择时间")
                // 设置选择器模式为年月
                setDateType(DateType.TYPE_YM)
                setFormat("yyyy-MM")
                // 默认选中的时间
                setDate(null)
                // 监听回调
                setResultCallback(object : DateSelectCallback {
                    override fun onDateSelected(dateText: String?, time: Long) {
                        // 选择单日监听
                        setMonthTime(time)
                        // A new month always starts again from the first page.
                        pageOffset = 0
                        showLoading()
                        loadBills()
                    }

                    // The picker is set to year-month, and range results are ignored.
                    override fun onDateRangeSelected(dateText: String?, startTime: Long, endTime: Long) {
                        // 选择时间段监听
                    }
                })
            }
        }
        datePicker?.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageOffset = 0
        loadBills()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so a failed load must undo it in showError.
        pageOffset++
        loadBills()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_bill_back -> finish()
            R.id.tv_fliter_time -> showDatePicker()
            R.id.tv_refresh -> {
                pageOffset = 0
                showLoading()
                loadBills()
            }
        }
    }


}
