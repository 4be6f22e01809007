/*
 * Shows a paged list of feed items for one id passed in the intent, fetched from the ads endpoint,
 * with a header view that also serves as the empty-state and network-error panel. initView builds
 * and sends the request. onRefresh and onLoadMore first advance offset, cursor and interval from
 * the last response, and the presenter answers through showResult or showError. Results go into
 * HomeContentAdapter wrapped by WrapAdapter, and the header switches state through messages to
 * handler: 1 for data, 2 for empty, 3 for error. The shared from field picks which indicator to
 * stop and whether rows are appended or replaced.
 */
package com.evriro.juzhenmeiti.ui.business

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.request.BusinessPresenter
import app.request.BusinessView
import app.config.LoginCache
import app.scan.ScanHandler
import app.util2.AppConfig
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityBusinessBinding
import com.evriro.juzhenmeiti.databinding.MediaBusinessHeaderBinding
import com.evriro.juzhenmeiti.network.bean.HomeClassContentBean
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData
import com.evriro.juzhenmeiti.network.bean.UpdateStatus
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter
import com.evriro.juzhenmeiti.widget.WrapAdapter
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/BusinessActivity")
class BusinessActivity : BaseActivity<BusinessPresenter>(), OnRefreshLoadMoreListener,
    BusinessView {
    private val binding: ActivityBusinessBinding by lazy {
        ActivityBusinessBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Inflating against the refresh layout without attaching gives the header layout params that
     * handler later resizes.
     */
    private val headerBinding: MediaBusinessHeaderBinding by lazy {
        MediaBusinessHeaderBinding.inflate(
            layoutInflater, binding.unaversalRefreshLayout, false
        )
    }

    /**
     * Missing extras become "", which still concatenates into the URL and the item route.
     */
    private val flag: String by lazy { intent.getStringExtra("flag") ?: "" }
    private val contentId: String by lazy { intent.getStringExtra("id") ?: "" }
    /**
     * features goes out as the x-access-features header and uid in the query; both come from the
     * login cache and default to "".
     */
    private val features: String by lazy { LoginCache.get("features", "") as String }
    private val uid: String by lazy { LoginCache.get("uid", "") as String }
    private var wrapAdapter: WrapAdapter<HomeContentAdapter>? = null
    private var adapter: HomeContentAdapter? = null
    private var bean: HomeClassContentBean? = null
    /**
     * behotTime and offset echo the previous response's next_behot_time and a running item count;
     * the first request sends "" and 0.
     */
    private var behotTime = ""
    private var from = "enter_auto"
    private var offset = 0
    /**
     * Sent as interval; startTime marks when the last request began.
     */
    private var elapsedMillis: Long = 0
    private var startTime: Long = 0
    private val phoneInfo: String by lazy { AppConfig.getInstance().getPhoneInfo() }

    /**
     * from selects the indicator to stop; any other value stops neither.
     */
    private fun finishRefresh() {
        //刷新消失
        if ("enter_auto" == from) {
            binding.unaversalRefreshLayout.finishRefresh()
        } else if ("load_more" == from) {
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business
    }

    override fun initData() {
        binding.rvFollowItem.layoutManager = LinearLayoutManager(this.mContext)
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = HomeContentAdapter(mContext)
        // The screen's flag extra is forwarded to every opened item.
        adapter!!.setItemClickListener {
            ScanHandler.buildContentPostcard(it)
                .withString("flag", flag)
                .navigation()
        }
        wrapAdapter = WrapAdapter(adapter)
        binding.rvFollowItem.setAdapter(wrapAdapter)
        // The header is added before any data, so it can show the empty or error panel above an
        // empty list.
        wrapAdapter?.addHeaderView(headerBinding.root)
        showEmptyState()
    }

    private fun showEmptyState() {
        headerBinding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content)
        headerBinding.noMessage.tvNoMessageHint.setText("暂无内容")
        binding.rlBusinessTitle.setVisibility(View.VISIBLE)
        binding.tvBusinessName.setText(intent.getStringExtra("name"))
        showLoading()
    }

    override fun initView() {
        // startTime is reset on every request, so interval is the time between request starts;
        // e.g. a refresh 5000 ms after the last request sends interval=5000.
        startTime = System.currentTimeMillis()
        val headers = HashMap<String, String>()
        headers["x-access-features"] = features

        var url =
            ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads?uid=" + uid + "&by=" + contentId + "&list_count=" + offset + "&from=" + from + "&behot_time=" + behotTime + "&interval=" + elapsedMillis + "&count=20"

        // phoneInfo is appended as returned, with no separator added here.
        url += phoneInfo

        presenter.request(url, headers)
    }

    override fun initListener() {
        binding.ivFollowBack.setOnClickListener(this)
        headerBinding.noNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        from = "enter_auto"
        behotTime = bean?.next_behot_time ?: ""
        // Refresh also advances offset; e.g. offset 0 with a last count of 20 sends list_count=20,
        // and a null bean adds 0.
        offset = offset + (bean?.count ?: 0)
        elapsedMillis = System.currentTimeMillis() - startTime
        //刷新请求网络
        initView()
        // Clears the no-more-data state left by an empty load-more.
        binding.unaversalRefreshLayout.setNoMoreData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        from = "load_more"
        behotTime = bean?.next_behot_time ?: ""
        offset = offset + (bean?.count ?: 0)
        elapsedMillis = System.currentTimeMillis() - startTime
        initView()
    }

    override fun showError(message: String?) {
        //展示错误
        showToast(message)
        // The error panel is shown only while offset is 0; later failures only toast and keep the
        // rows.
        if (offset == 0) {
            handler.sendEmptyMessage(3)
        }
        finishRefresh()
    }

    override fun showResult(result: String?) {
        // bean is replaced even on a failed errcode, so the next refresh reads this response's
        // cursor and count.
        bean = JsonUtils.fromJson(result, HomeClassContentBean::class.java)
        var errCode = bean?.errcode
        //消除上啦加载
        finishRefresh()
        //请求数据成功后的处理逻辑
        if (errCode != null && errCode == 0) {
            val dataList: ArrayList<HomeClassContentData>? = bean?.data
            if (dataList != null && !dataList.isEmpty()) {
                // Message 1 collapses the header so the list shows.
                handler.sendEmptyMessage(1)
                if ("load_more" == from) {
                    adapter?.addData(dataList)
                } else {
                    adapter?.setDataList(dataList)
                }
                wrapAdapter?.notifyDataSetChanged()
            } else {
                // An empty load-more marks the end and leaves header and rows as they are; an
                // empty refresh shows the empty panel while the adapter keeps any earlier rows.
                if ("load_more" == from) {
                    binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }
                handler.sendEmptyMessage(2)
            }
        } else {
            // A nonzero or missing errcode is handled like an empty result.
            handler.sendEmptyMessage(2)
        }
    }

    override fun createPresenter(): BusinessPresenter {
        return BusinessPresenter(this, this)
    }

    /**
     * EventBus delivers on the main thread; only the first item with the same id gets the new
     * status, and any exception is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notify(item: UpdateStatus?) {
        try {
            val data: MutableList<HomeClassContentData>? = adapter?.getDataList()
            if (data == null || data.isEmpty()) {
                return
            }
            val itemBean: HomeClassContentData? = data.find { it.get_id() == item?.get_id() }
            itemBean?.setUser_status(item?.getStatus())
            wrapAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_follow_back -> {
                onBackPressed()
            }
            // The retry button reruns the request with the current offset and from.
            R.id.tv_refresh -> {
                //显示加载中
                showLoading()
                //请求网络数据
                initView()
            }
        }
    }

    /**
     * Bound to the main looper, so header changes run on the UI thread; lp is changed and then
     * reapplied at the end, and unknown codes return before reapplying.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val lp = headerBinding.root.layoutParams
            when (msg.what) {
                //显示空数据
                2 -> {
                    headerBinding.noMessage.getRoot().setVisibility(View.VISIBLE)
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE)
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                //有数据
                1 -> {
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE)
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE)
                    // Collapses to 1dp rather than removing the header.
                    lp.height = DensityUtils.dp2px(mContext, 1)
                }
                //网络错误
                3 -> {
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE)
                    headerBinding.noNetwork.getRoot().setVisibility(View.VISIBLE)
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Of the three cases, only the error case dismisses loading here.
                    dismissLoading()
                }
                else -> return
            }
            headerBinding.root.setLayoutParams(lp)
        }
    }


}
