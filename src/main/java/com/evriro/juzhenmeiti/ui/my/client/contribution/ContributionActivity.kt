/*
 * Shows a month's contribution earnings as a paged list, filtered by an earnings category, with
 * the month's totals shown above the list. Picking a month in the DatePicker or a category in
 * DictSelectDialog resets paging, and fetchContribution then sends the item, month and offset to
 * the presenter as JSON. Results arrive through showContribution or showError, which end the
 * refresh or load-more state and post a message to handler to choose among the list, empty and
 * no-network views. Pull-to-refresh restarts at page 0, load-more advances offset, and a failed
 * load-more steps it back. An event-bus subscriber rewrites a user's display name in rows already
 * loaded.
 */
package com.evriro.juzhenmeiti.ui.my.client.contribution

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityContributionBinding
import com.evriro.juzhenmeiti.network.bean.ContributionBean
import com.evriro.juzhenmeiti.network.bean.ContributionData
import com.evriro.juzhenmeiti.network.bean.UpdateClient
import com.evriro.juzhenmeiti.widget.data_picker.DatePicker
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import app.dialog.DictSelectDialog
import app.config.DictCache
import app.config.WalletSettings
import app.presenter.contribution.ContributionPresenter
import app.presenter.contribution.ContributionView
import app.picker.DateSelectCallback
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.ThreadMode

/**
 * 收益详情
 */
@Route(path = "/app/ContributionActivity")
class ContributionActivity : BaseActivity<ContributionPresenter>(),
    ContributionView, OnRefreshLoadMoreListener {

    /**
     * Month in "yyyy-MM" form, set to the current month in initView and replaced by the picker's
     * result; it is sent as "month" and also passed to a new adapter.
     */
    private var month: String? = null

    private var datePicker: DatePicker? = null

    /**
     * Page index rather than item count; 0 marks the first page, which decides whether totals are
     * updated and whether refresh or load-more is finished.
     */
    private var offset = 0

    /**
     * Null means the next non-empty response builds a fresh adapter that replaces the list,
     * otherwise rows are appended; every reset nulls it together with offset = 0.
     */
    private var adapter: ContributionAdapter? = null

    private var symbolCn: String? = null

    private val binding by lazy { ActivityContributionBinding.inflate(layoutInflater) }

    /**
     * Sent as "item" until a category is picked, and again when the picked entry has a null id.
     */
    private var itemId = "-1"

    /**
     * Marks the first cached entry as selected for the dialog, but itemId is not changed until the
     * user picks.
     */
    private val items by lazy {
        val frItems = DictCache.getFrItems()
        if (frItems.isNotEmpty()) {
            frItems[0].isSelect = true
        }
        frItems
    }

    private val dictSelectDialog by lazy {
        DictSelectDialog(mContext, items, "请选择收益类别").apply {
            // A new category restarts from page 0 with a new adapter and shows the loading
            // indicator.
            setOnItemSelectedListener {
                itemId = it.id ?: "-1"
                binding.tvContributionType.text = it.name
                adapter = null
                offset = 0
                showLoading()
                fetchContribution()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_contribution

    /**
     * 请求收益详情
     */
    private fun fetchContribution() {
        // Clears the no-more-data flag so load-more works again after an earlier list ran out.
        binding.unaversalRefreshLayout.setNoMoreData(false)
        // The true flag makes fastjson keep keys in insertion order.
        val jsonObject = JSONObject(true)
        jsonObject["item"] = itemId
        jsonObject["month"] = month
        jsonObject["offset"] = offset
        presenter.loadContribution(jsonObject.toString())
    }

    /**
     * 选择月份
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // Built once and reused, so the initial date is read from the label only when the picker
        // is first created.
        if (datePicker == null) {
            datePicker = DatePicker(this).apply {
                setYearRange(1)
                setDateType(DateType.TYPE_YM)

                // Uses the same pattern as initView, so the label text is expected to parse back.
                val sdf = SimpleDateFormat("yyyy-MM")
                val date = binding.tvContributionTime.text.toString()
                var selectedDate: Date? = null
                try {
                    selectedDate = sdf.parse(date)
                } catch (ignore: ParseException) {
                }
                if (!TextUtils.isEmpty(date)) {
                    setInitialDate(selectedDate)
                }

                setResultListener(object : DateSelectCallback {
                    override fun onDateSelected(dateStr: String, timestamp: Long) {
                        // Changing the month resets paging exactly as a category change does.
                        month = dateStr
                        binding.tvContributionTime.text = month
                        adapter = null
                        offset = 0
                        showLoading()
                        fetchContribution()
                    }

                    override fun onDateRangeSelected(
                        startDate: String,
                        startTimestamp: Long,
                        endTimestamp: Long
                    ) {
                    }

                })
            }
        }
        datePicker?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun showContribution(bean: ContributionBean?) {

        // Only the first page updates the totals and ends the pull-to-refresh; later pages end
        // load-more.
        if (offset == 0) {
            binding.unaversalRefreshLayout.finishRefresh()
            binding.tvTotalContributionCoin.text = bean?.`in`.toString() + symbolCn
            binding.tvNextContributionCoin.text = "其中直属客户贡献${bean?.direct_in}$symbolCn"
        } else {
            binding.unaversalRefreshLayout.finishLoadMore()
        }

        val datas: ArrayList<ContributionData>? = bean?.data

        // An empty first page switches to the empty view; any empty page stops further load-more.
        if (datas.isNullOrEmpty()) {
            if (offset == 0) {
                handler.sendEmptyMessage(2)
            }
            binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // A null adapter means a reset happened, so this page becomes the whole list.
            if (adapter == null) {
                adapter = ContributionAdapter(mContext, datas, month)
                binding.rvContributionList.adapter = adapter
            } else {
                adapter!!.appendContributions(datas)
            }
            handler.sendEmptyMessage(1)
        }
    }


    override fun initData() {
        symbolCn = WalletSettings.getSymbolCn()
        binding.rvContributionList.layoutManager = LinearLayoutManager(mContext)
        // Loading more happens only on an explicit pull-up, not on reaching the end.
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this)
        binding.llNoMessage.tvNoMessageHint.text = "没有收益记录"
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_income)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after two pull-ups offset is 2, and the request asks for page 2.
        offset += 1
        fetchContribution()
    }

    @SuppressLint("SimpleDateFormat")
    override fun initView() {
        val sdf = SimpleDateFormat("yyyy-MM")
        val now = Date(System.currentTimeMillis())
        month = sdf.format(now)
        binding.tvContributionTime.text = month
        showLoading()
        fetchContribution()
    }

    override fun initListener() {
        binding.ivMediaDetailBack.setOnClickListener(this)
        binding.tvContributionTime.setOnClickListener(this)
        binding.tvContributionType.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun showError(error: String) {
        showToast(error)
        // A first-page failure shows the no-network view; a later failure steps offset back so the
        // next pull-up asks for the same page, e.g. offset 2 fails, becomes 1, and the retry sends
        // 2 again.
        if (offset == 0) {
            handler.sendEmptyMessage(3)
            binding.unaversalRefreshLayout.finishRefresh()
        } else {
            offset -= 1
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike the other resets, this one shows no loading indicator, because the refresh header
        // is already visible.
        offset = 0
        adapter = null
        fetchContribution()
    }

    override fun createPresenter(): ContributionPresenter {
        return ContributionPresenter(this, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_detail_back -> finish()
            // Retry button of the no-network view; it reloads from page 0.
            R.id.tv_refresh -> {
                offset = 0
                adapter = null
                showLoading()
                fetchContribution()
            }
            R.id.tv_contribution_time -> showDatePicker()
            R.id.tv_contribution_type -> dictSelectDialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateClientHint(updateClient: UpdateClient) {
        // Only the first loaded row whose user id matches is changed; with no match, only the list
        // redraw runs.
        val data = adapter?.getContributions()?.find {
            it.user?._id == updateClient.id
        }

        // The new label joins screen_name with the given name in brackets.
        data?.user?.disp_name = "${data?.user?.screen_name}(${updateClient.name})"
        adapter?.notifyDataSetChanged()
    }

    /**
     * Message codes: 1 shows the list, 2 the empty view, 3 the no-network view; each case makes
     * exactly one of the three visible.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.llNoNetwork.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
                3 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
            }
        }
    }
}
