/*
 * Shows the wallet bill list for one month and one item filter, pages it through a pull-to-refresh
 * layout, and after the first response reconciles locally cached recharge records against the
 * bills. Every load goes through loadBills, which builds a JSON request from monthMillis, itemId
 * and offset and hands it to BillPresenter. Results come back through showBills or showError, and
 * both use offset == 0 to tell a refresh from an appended page. After the first response, cached
 * recharges that are too old or already matched by a bill are deleted, and the rest are queried
 * one at a time through QueryResultPresenter, with retryCount as the index that advances after
 * each failure or error.
 */
package com.evriro.juzhenmeiti.ui.wallet.bill

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.BillPresenter
import app.bill.BillView
import app.config.DictCache
import app.dialog.DictSelectDialog
import app.recharge.RechargeCacheStore
import app.util2.JsonHelper
import app.picker.DateSelectCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityBillBinding
import com.evriro.juzhenmeiti.databinding.BillItemHeaderBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.BillData
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.RechargeCacheData
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import query.QueryResultPresenter
import query.QueryResultView
import com.codefew.api.RefreshLayout
import com.evriro.juzhenmeiti.base.BasePresenter
import com.codefew.listener.OnRefreshLoadMoreListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

@Route(path = "/app/BillActivity")
class BillActivity : BaseMultiplePresenterActivity(), BillView, QueryResultView,
    OnRefreshLoadMoreListener {
    /**
     * Page index sent as "offset". It is reset to 0 for any new query, incremented by load-more,
     * and stepped back by showError when a later page fails.
     */
    private var offset = 0
    private val activityBinding by lazy { ActivityBillBinding.inflate(layoutInflater) }

    /**
     * Holds any timestamp inside the chosen month, because only its yyyy-MM form is ever sent. It
     * starts as the current time in initView and is replaced by the picker result.
     */
    private var monthMillis = 0L //时间筛选归属的月份
    private lateinit var billAdapter: BillAdapter
    private var datePicker: DatePickerDialog? = null

    private var rechargeCache: RechargeCacheStore? = null
    /**
     * Filled once by the first showBills call and trimmed there. selectRechargeAt then indexes
     * into whatever is left.
     */
    private var rechargeDatas: ArrayList<RechargeCacheData>? = null
    /**
     * The record being queried. onQueryFailed deletes it from the store, and onQueryRetry resends
     * its stored JSON.
     */
    private var currentRecharge: RechargeCacheData? = null
    /**
     * Index of the next record to query in rechargeDatas. It only ever grows, so each remaining
     * record is queried at most once while this activity lives.
     */
    private var retryCount = 0

    private lateinit var billPresenter: BillPresenter
    private lateinit var queryResultPresenter: QueryResultPresenter

    private val headerBinding by lazy {
        BillItemHeaderBinding.inflate(
            layoutInflater, activityBinding.refreshLayout, false
        )
    }
    /**
     * Sent as the "item" filter. It stays "-1" until a dialog choice replaces it, and a choice
     * with a null id sends an empty value.
     */
    private var itemId = "-1"

    /**
     * Marks the first cached entry as selected so the filter dialog starts with it chosen. An
     * empty list is returned unchanged.
     */
    private val dictItems: List<DictItemData> by lazy {
        val list = DictCache.getItems()
        list.run {
            if (this.isNotEmpty()) {
                this[0].isSelect = true
            }
        }
        return@lazy list
    }
    /**
     * Always gives at least one integer digit and exactly two decimals, for example 0.5 becomes
     * "0.50".
     */
    private val amountFormat = DecimalFormat("######0.00")

    override fun getLayoutView(): View? {
        return activityBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bill
    }

    /**
     * Starts the first request for the current month at page 0.
     */
    override fun initView() {
        monthMillis = System.currentTimeMillis()
        offset = 0
        showLoading()
        loadBills()
    }

    /**
     * Auto load-more is turned off, so paging happens only on an explicit pull.
     * setHeaderAndEmpty(true) keeps the totals header visible above the empty or error view.
     */
    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(hostContext)
        activityBinding.billList.layoutManager = linearLayoutManager
        activityBinding.refreshLayout.setEnableAutoLoadMore(false)
        activityBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        billAdapter = BillAdapter()
        billAdapter.setHeaderAndEmpty(true)
        activityBinding.billList.adapter = billAdapter
        billAdapter.setHeaderView(headerBinding.root)
        // Calls through rechargeCache are skipped while it is still null.
        rechargeCache = RechargeCacheStore(hostContext)
    }

    override fun initListener() {
        activityBinding.billBack.setOnClickListener(this)
        headerBinding.tvFilter.setOnClickListener(this)
        headerBinding.tvFliterTime.setOnClickListener(this)
    }

    /**
     * Both lateinit presenter fields are assigned only here, so this must run before loadBills or
     * any recharge query.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val basePresenters = arrayListOf<BasePresenter<*>>()
        billPresenter = BillPresenter()
        queryResultPresenter = QueryResultPresenter()
        basePresenters.add(billPresenter)
        basePresenters.add(queryResultPresenter)
        return basePresenters
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        offset = 0
        loadBills()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Offset moves forward before the request goes out, and showError moves it back if that
        // page fails.
        offset++
        loadBills()
    }

    override fun onQueryStarted() {}
    override fun onQueryFinished() {}
    /**
     * Drops the failed record from the store, then moves on to the next index. The isFinishing
     * check stops the chain once the screen is closing.
     */
    override fun onQueryFailed() {
        rechargeCache?.deleteRecharge(currentRecharge)
        if (!isFinishing) selectRechargeAt(++retryCount)
    }

    /**
     * Unlike a failure, an error keeps the record in the store but still advances to the next one.
     */
    override fun onQueryError() {
        if (!isFinishing) selectRechargeAt(++retryCount)
    }

    // 使用 rechargeJson 重新查询结果
    override fun onQueryRetry() {
        // Resends the stored recharge JSON with its keys sorted by JsonHelper. A parse failure is
        // ignored and does not advance the chain.
        if (!isFinishing && currentRecharge != null) {
            try {
                val rechargeJson = org.json.JSONObject(currentRecharge!!.rechargeJson)
                queryResultPresenter.queryRechargeWithJson(JsonHelper.toSortedJsonOrg(rechargeJson))
            } catch (_: Exception) {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showBills(billDatas: java.util.ArrayList<BillData?>?, `in`: Double, out: Double) {
        // Only a page-0 response updates the income and expense totals in the header.
        if (offset == 0) {
            activityBinding.refreshLayout.finishRefresh()
            headerBinding.tvIncome.text =
                "收入：${amountFormat.format(`in`)}，支出：${amountFormat.format(out)}"
        } else {
            activityBinding.refreshLayout.finishLoadMore()
        }
        try {
            // Reconciliation runs only on the first response. Any exception inside it is swallowed
            // so the list still updates.
            if (firstLoad) {
                rechargeDatas = rechargeCache?.loadRecharges() as ArrayList<RechargeCacheData>?
                if (rechargeDatas != null && billDatas != null) {
                    // For each bill, the cache is scanned from its end so that removing an entry
                    // does not shift indices still to be visited. Expired entries are deleted from
                    // both the store and the list along the way.
                    billDatas.forEach { billData ->
                        for (j in (rechargeDatas!!.size - 1) downTo 0) {
                            // 超过两天的充值缓存直接删除
                            if (System.currentTimeMillis() - rechargeDatas!![j].time > 172800000) {
                                rechargeCache?.deleteRecharge(rechargeDatas!![j])
                                rechargeDatas!!.remove(rechargeDatas!![j])
                            } else {
                                // A bill with item 8 whose user addr contains a record's
                                // outTradeNo consumes that record: it is deleted and the scan for
                                // this bill stops.
                                if (billData?.item == 8 && billData.user?.addr?.contains(
                                        rechargeDatas!![j].outTradeNo
                                    ) == true
                                ) {
                                    rechargeCache?.deleteRecharge(rechargeDatas!![j])
                                    rechargeDatas!!.remove(rechargeDatas!![j]);break
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // An empty page shows the empty view on a refresh. In every case it marks no more data,
        // which stops further load-more requests.
        if (!billDatas.isNullOrEmpty()) {
            if (offset == 0) {
                billAdapter.setNewData(billDatas)
            } else {
                billAdapter.addData(billDatas)
            }
        } else {
            if (offset == 0) showEmptyView()
            activityBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Starts the recharge query chain at retryCount only after the list has been updated.
        if (firstLoad) selectRechargeAt(retryCount)
        firstLoad = false
    }

    /**
     * Declared after showBills but initialised with the other properties at construction, so it is
     * true for the first response.
     */
    private var firstLoad = true

    private fun showEmptyView() {
        val binding = NoMarginMessageBinding.inflate(
            layoutInflater, activityBinding.refreshLayout, false
        )
        binding.root.visibility = View.VISIBLE
        binding.tvNoMessageHint.text = "没有账单记录"
        binding.ivNoMessageImg.setImageResource(R.mipmap.wallet_no_data)
        // Sizes the placeholder to the list height minus the header height, so the two together
        // fill the list.
        binding.root.layoutParams.height =
            activityBinding.billList.height - headerBinding.root.height
        // Clearing the data is what makes the adapter display the empty view.
        billAdapter.setNewData(null)
        billAdapter.setEmptyView(binding.root)
    }

    private fun showNetworkError() {
        val binding = NoMarginNetworkRefreshBinding.inflate(
            layoutInflater, activityBinding.refreshLayout, false
        )
        binding.root.visibility = View.VISIBLE
        // The retry button is routed to onClick, where tv_refresh reloads page 0.
        binding.tvRefresh.setOnClickListener(this)
        binding.root.layoutParams.height =
            activityBinding.billList.height - headerBinding.root.height
        billAdapter.setNewData(null)
        billAdapter.setEmptyView(binding.root)
    }

    /**
     * Built on first tap. A selection resets to page 0, updates the label and reloads with the new
     * itemId.
     */
    private val filterDialog by lazy {
        val filterDialog = DictSelectDialog(hostContext, dictItems)
        filterDialog.setOnItemSelectedListener { clickData ->
            itemId = clickData.id ?: ""
            offset = 0
            headerBinding.tvFilter.text = clickData.name
            showLoading()
            loadBills()
        }
        filterDialog
    }

    /**
     * On page 0 the list is replaced by the network-error view. On later pages offset is stepped
     * back so the next pull requests the same page again.
     */
    override fun showError(msg: String?) {
        showToast(msg)
        if (offset == 0) {
            showNetworkError()
            activityBinding.refreshLayout.finishRefresh()
        } else {
            offset--
            activityBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_bill_back -> finish()
            R.id.tv_refresh -> {
                offset = 0
                showLoading()
                loadBills()
            }

            R.id.tv_filter -> {
                filterDialog.show()
            }

            R.id.tv_fliter_time -> {
                showTimePicker()
            }
        }
    }

    private fun loadBills() {
        // Clears the no-more-data flag so a new query can page again after an earlier empty page.
        activityBinding.refreshLayout.setNoMoreData(false)
        val dateFormat = SimpleDateFormat("yyyy-MM")
        val month = dateFormat.format(Date(monthMillis))
        headerBinding.tvFliterTime.text = month
        // Passing true makes this an ordered JSONObject, so the keys serialise in insertion order:
        // item, offset, month, type.
        val json = JSONObject(true)
        json["item"] = itemId
        json["offset"] = offset
        json["month"] = month
        json["type"] = -1
        billPresenter.loadBills(json.toString())
    }

    /**
     * Returns without doing anything when there are no records or the index is past the end, which
     * ends the chain.
     */
    private fun selectRechargeAt(index: Int) {
        if (rechargeDatas.isNullOrEmpty() || index >= rechargeDatas!!.size) return
        currentRecharge = rechargeDatas!![index]
        queryRechargeResult()
    }

    /**
     * A parse failure or a missing out_trade_no or payid key throws, and the catch block then
     * skips to the next record.
     */
    private fun queryRechargeResult() {
        try {
            val json = JSONObject(true)
            val rechargeJson = org.json.JSONObject(currentRecharge?.rechargeJson ?: "")
            json["out_trade_no"] = rechargeJson.get("out_trade_no")
            json["payid"] = rechargeJson.get("payid")
            json["type"] = "in"
            queryResultPresenter.queryRecharge(json.toString())
        } catch (e: Exception) {
            selectRechargeAt(++retryCount)
        }
    }

    /**
     * Only single-date selection is used. The range callback does nothing.
     */
    private var dateListener = object : DateSelectCallback {
        override fun onDateSelected(dateTime: String?, timestamp: Long) {
            setMonthMillis(timestamp)
            offset = 0
            showLoading()
            loadBills()
        }

        override fun onDateRangeSelected(text: String?, start: Long, end: Long) {
        }
    }

    private fun showTimePicker() {
        // The picker is created once on first use and reused afterwards.
        if (datePicker == null) {
            datePicker = DatePickerDialog(this).apply {
                setPickerTitle("选择时间")
                setDateType(DateType.TYPE_YM)
                setFormat("yyyy-MM")
                setDate(null)
                setResultCallback(dateListener)
            }
        }
        datePicker?.show()
    }

    /**
     * Only stores the value. Callers must reset offset and call loadBills for it to take effect.
     */
    fun setMonthMillis(monthMillis: Long) {
        this.monthMillis = monthMillis
    }
}
