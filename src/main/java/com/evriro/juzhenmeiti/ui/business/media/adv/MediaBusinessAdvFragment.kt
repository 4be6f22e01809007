/*
 * Shows a paged list of content items for one media id in a pull-to-refresh list, fetching JSON
 * from the ads endpoint through an UploadPresenter. loadData builds the request from paging state
 * (listCount, behotTime, elapsedTime, loadMode), which onRefresh, onLoadMore and the UpdateAdvBean
 * event update before each call. The presenter answers through showContent or showError. Those
 * callbacks choose between content, an empty hint and a network-error view by sending code 1, 2 or
 * 3 to a main-thread handler that resizes a header row above the items. EventBus events also
 * change the empty hint text and patch an item's user_status in place.
 */
package com.evriro.juzhenmeiti.ui.business.media.adv

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.config.LoginCache
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentMediaBusinessAdvBinding
import com.evriro.juzhenmeiti.databinding.MediaBusinessHeaderBinding
import com.evriro.juzhenmeiti.network.bean.EventLoadData
import com.evriro.juzhenmeiti.network.bean.FollowMediaHint
import com.evriro.juzhenmeiti.network.bean.HomeClassContentBean
import com.evriro.juzhenmeiti.network.bean.UpdateAdvBean
import com.evriro.juzhenmeiti.network.bean.UpdateStatus
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter
import com.evriro.juzhenmeiti.widget.WrapAdapter
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.upload.UploadPresenter
import app.presenter.upload.UploadView
import app.scan.ScanHandler
import app.util2.AppConfig
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils

class MediaBusinessAdvFragment : BaseFragment<UploadPresenter>(), UploadView, OnRefreshLoadMoreListener {
    private lateinit var binding: FragmentMediaBusinessAdvBinding
    private lateinit var headerBinding: MediaBusinessHeaderBinding
    private var contentAdapter: HomeContentAdapter? = null
    private var wrapAdapter: WrapAdapter<HomeContentAdapter>? = null
    /**
     * Running total of response.count, added before each refresh, load-more or update request and
     * never reset, so after two responses of 20 items the next request sends list_count=40;
     * showError also treats 0 as nothing loaded yet.
     */
    private var listCount = 0
    /**
     * Milliseconds from the start of the previous request to the moment the next one is prepared,
     * sent as interval.
     */
    private var elapsedTime: Long = 0
    private var lastRequestTime: Long = 0
    /**
     * Either "enter_auto" or "load_more"; picks which refresh-layout finisher runs and whether new
     * items replace or extend the list.
     */
    private var loadMode = "enter_auto"
    private var behotTime = ""
    /**
     * These are read from the arguments Bundle on every access, as filled in by newInstance.
     */
    private val flag: String? get() = arguments?.getString("flag")
    private val from: String? get() = arguments?.getString("from")
    private val mediaId: String? get() = arguments?.getString("mediaId")
    private val adsEnabled get() = arguments?.getBoolean("adsEnabled", false) ?: false
    private var response: HomeClassContentBean? = null
    /**
     * Makes loadData show the loading indicator only for the first request, or again after the
     * refresh button resets it.
     */
    private var firstLoad = true
    /**
     * These lazy values are read once per fragment instance, so later changes in LoginCache are
     * not seen; the cast throws if the stored value is not a String.
     */
    private val features by lazy {
        LoginCache.get("features", "") as String
    }
    private val phoneInfo by lazy {
        AppConfig.getInstance().getPhoneInfo()
    }
    private val uid by lazy {
        LoginCache.get("uid", "") as String
    }

    companion object {
        fun newInstance(flag: String?, mediaId: String?, adsEnabled: Boolean, from: String?): MediaBusinessAdvFragment {
            return MediaBusinessAdvFragment().apply {
                arguments = Bundle().apply {
                    putString("flag", flag)
                    putString("mediaId", mediaId)
                    putBoolean("adsEnabled", adsEnabled)
                    putString("from", from)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_media_business_adv
    }

    /**
     * Uses headerBinding, so it must run after afterInflate has inflated the header, or the
     * lateinit access throws.
     */
    override fun initView() {
        headerBinding.noNetwork.tvRefresh.setOnClickListener(this)
        headerBinding.noMessage.tvGoHome.setOnClickListener(this)
    }

    /**
     * Lets EventLoadData be posted only once, on the first outcome of any kind: content, error or
     * empty.
     */
    private var firstLoading = true

    override fun afterInflate(rootView: View) {
        binding = FragmentMediaBusinessAdvBinding.bind(rootView)
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // from inflation until destruction.
        registerEventBus(this)
        headerBinding = MediaBusinessHeaderBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
        headerBinding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content)
        // The go-home button is shown only when opened with from equal to "link", and the hint
        // text differs between the two cases.
        if ("link" == from) {
            headerBinding.noMessage.tvGoHome.visibility = View.VISIBLE
            headerBinding.noMessage.tvNoMessageHint.text = "当前暂无信息 去首页看看吧"
        } else {
            headerBinding.noMessage.tvGoHome.visibility = View.GONE
            headerBinding.noMessage.tvNoMessageHint.text = "暂无该媒体投放信息"
        }
        binding.rvContentList.layoutManager = LinearLayoutManager(mContext)
        // Load-more runs only when the user pulls up, not automatically at the list end.
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this)
        contentAdapter = HomeContentAdapter(mContext)
        contentAdapter!!.setItemClickListener { data ->
            ScanHandler.buildContentPostcard(data).withString("flag", flag).withString("mediaId", mediaId).navigation()
        }
        wrapAdapter = WrapAdapter(contentAdapter)
        binding.rvContentList.adapter = wrapAdapter
        // The header holds the empty and no-network views; it stays at position 0 and the handler
        // resizes it rather than removing it.
        wrapAdapter?.addHeaderView(headerBinding.root)
    }

    override fun createPresenter(): UploadPresenter {
        return UploadPresenter(mContext, this)
    }

    override fun onLoadMore(refreshable: RefreshLayout) {
        loadMode = "load_more"
        // Cursor and count come from the last parsed response; before any response behotTime is
        // empty and listCount grows by 0.
        behotTime = response?.next_behot_time ?: ""
        listCount += response?.count ?: 0
        elapsedTime = System.currentTimeMillis() - lastRequestTime
        loadData()
    }

    override fun showError(message: String?) {
        showToast(message)
        // The network-error view appears only while listCount is 0, so a failed load-more after
        // data arrived keeps the list visible.
        if (listCount == 0) {
            handler.sendEmptyMessage(3)
        }
        if (firstLoading) EventBus.getDefault().post(EventLoadData(false, false))
        firstLoading = false
        if ("enter_auto" == loadMode) {
            binding.unaversalRefreshLayout.finishRefresh()
        } else if ("load_more" == loadMode) {
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeEmptyHint(hint: FollowMediaHint?) {
        // Removes the event from EventBus's sticky store so fragments registering later do not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(hint)
        headerBinding.noMessage.tvNoMessageHint.text = hint?.hint ?: "暂无数据"
    }

    override fun showContent(result: String?) {
        response = JsonUtils.fromJson(result, HomeClassContentBean::class.java)
        val errcode = response?.errcode
        val errmsg = response?.errmsg
        if ("enter_auto" == loadMode) {
            binding.unaversalRefreshLayout.finishRefresh()
        } else if ("load_more" == loadMode) {
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        // Any errcode other than 0, including a missing one, counts as failure. Code 1 puts errmsg
        // into the empty hint and other codes toast it; both then reach the code-2 message below
        // and show the empty view.
        if (errcode == null || errcode != 0) {
            if (errcode != null && errcode == 1) {
                if (firstLoading) EventBus.getDefault().post(EventLoadData(false, false))
                firstLoading = false
                headerBinding.noMessage.tvNoMessageHint.text = errmsg
            } else {
                showToast(errmsg)
            }
        } else {
            val datas = response?.data
            if (datas.isNullOrEmpty()) {
                // An empty page during load-more marks the end of the list and leaves items and
                // header as they are; an empty first page falls through to the empty view.
                if ("load_more" == loadMode) {
                    binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }
            } else {
                if (firstLoading) EventBus.getDefault().post(EventLoadData())
                firstLoading = false
                handler.sendEmptyMessage(1)
                if ("load_more" == loadMode) {
                    // Load-more appends to the current items; a refresh replaces them.
                    contentAdapter?.addData(datas)
                } else {
                    contentAdapter?.setDataList(datas)
                }
                wrapAdapter?.notifyDataSetChanged()
                return
            }
        }
        handler.sendEmptyMessage(2)
    }

    override fun onRefresh(refreshable: RefreshLayout) {
        loadMode = "enter_auto"
        behotTime = response?.next_behot_time ?: ""
        listCount += response?.count ?: 0
        elapsedTime = System.currentTimeMillis() - lastRequestTime
        loadData()
        // Clears the no-more-data state set by finishLoadMoreWithNoMoreData so load-more works
        // again after a refresh.
        binding.unaversalRefreshLayout.setNoMoreData(false)
    }

    override fun loadData() {
        if (adsEnabled) {
            if (firstLoad) {
                showLoading()
                firstLoad = false
            }
            // Recorded before the request so the next interval is measured from this request's
            // start.
            lastRequestTime = System.currentTimeMillis()
            val header = HashMap<String, String>()
            header["x-access-features"] = features
            // The request always asks for 20 items. behot_time and list_count come from the
            // previous response, so paging depends on onRefresh/onLoadMore/updateAdvBean updating
            // them before this call. phoneInfo brings its own leading "&".
            val url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads?uid=" + uid +
                    "&list_count=" + listCount + "&from=" + loadMode + "&behot_time=" + behotTime +
                    "&interval=" + elapsedTime + "&count=" + 20 + "&gid=" + 3 + "&qr=" + mediaId + phoneInfo
            presenter.submit(url, header)
        } else {
            // With ads disabled no request is made: pull-to-refresh is turned off and the empty
            // view is shown.
            binding.unaversalRefreshLayout.setEnableRefresh(false)
            handler.sendEmptyMessage(2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notify(bean: UpdateStatus?) {
        try {
            val datas = contentAdapter?.getDataList()
            if (!datas.isNullOrEmpty()) {
                // Only the first item whose _id equals the event's is changed, then the whole list
                // is rebound; any exception here is dropped.
                datas.firstOrNull {
                    it._id == bean?._id
                }?.user_status = bean?.status
                wrapAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_refresh -> {
                // Resetting firstLoad makes the retry show the loading indicator again.
                firstLoad = true
                loadData()
            }
            R.id.tv_go_home -> {
                ARouter.getInstance().build("/app/MainActivity").withString("flag", "home").navigation()
            }
            else -> {
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAdvBean(bean: UpdateAdvBean?) {
        // Requests a refresh with the same paging update as onRefresh, but leaves any no-more-data
        // state in place.
        loadMode = "enter_auto"
        behotTime = response?.next_behot_time ?: ""
        listCount += response?.count ?: 0
        elapsedTime = System.currentTimeMillis() - lastRequestTime
        loadData()
    }

    // 1: content shown, 2: empty hint shown, 3: network error shown
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The header's layout params are changed in place and assigned back at the end so the
            // list lays it out again; 1dp collapses it while keeping it attached, and MATCH_PARENT
            // lets the empty or error view fill the list.
            val params = headerBinding.root.layoutParams
            when (msg.what) {
                1 -> {
                    headerBinding.noMessage.root.visibility = View.GONE
                    headerBinding.noNetwork.root.visibility = View.GONE
                    params.height = DensityUtils.dp2px(mContext, 1)
                }
                2 -> {
                    if (firstLoading) EventBus.getDefault().post(EventLoadData(false, false))
                    firstLoading = false
                    headerBinding.noMessage.root.visibility = View.VISIBLE
                    headerBinding.noNetwork.root.visibility = View.GONE
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                3 -> {
                    headerBinding.noMessage.root.visibility = View.GONE
                    headerBinding.noNetwork.root.visibility = View.VISIBLE
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                else -> {
                    // Unknown codes return before the reassignment and leave the header untouched.
                    return
                }
            }
            headerBinding.root.layoutParams = params
        }
    }
}
