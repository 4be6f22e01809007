/*
 * Lists media entries for one placement type as a paged, selectable list and submits the chosen
 * ones as a new agent link. The host creates it through newInstance with a place type and flag.
 * afterInflate derives type and the multiple/label setting, getPresenters creates both presenters,
 * and loadData builds the adapter and requests page 0. Media callbacks land in showMediaList or
 * showError, which post codes to the main-thread handler to switch between the list, empty and
 * no-network views. Submitting goes through SubmitPresenter, and showSuccess routes to the release
 * link screen.
 */
package com.evriro.juzhenmeiti.ui.my.agent.create_link

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterFragment
import com.evriro.juzhenmeiti.databinding.FragmentCreateAgentLinkBinding
import com.evriro.juzhenmeiti.network.bean.MediaData

import app.config.DictCache
import app.media.detail.MediaDetailPresenter
import app.media.detail.MediaDetailView
import app.submit.SubmitPresenter
import app.submit.SubmitView
import app.util2.JsonHelper

import com.codefew.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter

class BaseCreateAgentLinkFragment : BaseMultiplePresenterFragment(), SubmitView,
    MediaDetailView, com.codefew.listener.OnLoadMoreListener {

    /**
     * Bound in afterInflate. The handler, the adapter callback and the load callbacks all read it,
     * so none of them may run before afterInflate.
     */
    private lateinit var binding: FragmentCreateAgentLinkBinding
    /**
     * Created in loadData, which must run before onClick or showMediaList touch it.
     */
    private lateinit var adapter: CreateAgentLinkAdapter

    //然后在Fragment初始化的时候先初始化P层
    private lateinit var myMediaAndAgentPresenter: MediaDetailPresenter

    //创建代理链接
    private lateinit var createAgentLinkPresenter: SubmitPresenter
    /**
     * Page counter sent to the server as offset. It steps by one per load-more rather than by item
     * count, and showError rolls it back when a later page fails.
     */
    private var pageIndex = 0

    // 1-'自媒体'
    // 2-'场所媒体'
    // 3-'会务活动'
    // 4-'商协会'
    private var placeType: Int = 1
    /**
     * Set to 1 when flag is "myAgent", otherwise 0. It picks fetchMediaDetail or fetchMediaStats,
     * tells the adapter which mode to use, and is sent as type on submit.
     */
    private var type: Int = 1
    private var flag: String? = ""

    /**
     * Passed to the adapter. Taken from the matching dictionary option, and stays 1 when no option
     * matches or the option's multiple is null.
     */
    private var multiple: Int = 1

    // 从 DictCache 读取的投放类型列表
    private val placeTypes by lazy { DictCache.getPlaceChoices() }
    /**
     * Label of the matching option, used to name the link on submit.
     */
    private var placeLabel = ""

    companion object {
        /**
         * placeType selects which dictionary option applies and what is sent to the server. flag
         * decides type and is passed on to the release link screen.
         */
        fun newInstance(placeType: Int, flag: String?
        ): BaseCreateAgentLinkFragment {
            val fragment = BaseCreateAgentLinkFragment()
            fragment.placeType = placeType
            fragment.flag = flag
            return fragment
        }
    }

    /**
     * Scans every choice group's options and stops at the first one whose string id equals
     * placeType. For example, placeType 3 matches an option with id "3".
     */
    private fun applyPlaceOption() {
        for (bean in placeTypes) {
            val opts = bean.options ?: continue
            for (option in opts) {
                if (option.id == placeType.toString()) {
                    multiple = option.multiple ?: 1
                    placeLabel = option.label
                    return
                }
            }
        }
        // 未找到匹配 option 时保持默认值（multiple=1, placeLabel=""）
    }

    /**
     * Records offset as the current page before requesting, so showMediaList and showError can
     * tell a first load (0) from a load-more.
     */
    private fun loadMedia(offset: Int) {
        pageIndex = offset
        val params = JSONObject(true).apply {
            put("offset", offset)
            put("type", placeType)
        }
        val json = params.toString()
        if (type == 1){
            myMediaAndAgentPresenter.fetchMediaDetail(json)
        }else{
            myMediaAndAgentPresenter.fetchMediaStats(json)
        }
    }

    override fun initView() {
        binding.clSubmitBtn.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun getPresenters(): List<BasePresenter<*>> {
        val presenters = ArrayList<BasePresenter<*>>()
        myMediaAndAgentPresenter = MediaDetailPresenter()
        createAgentLinkPresenter = SubmitPresenter()
        presenters.add(myMediaAndAgentPresenter)
        presenters.add(createAgentLinkPresenter)
        return presenters
    }

    override fun afterInflate(rootView: View) {
        // Derived here, before loadData runs, because loadData passes type == 1 to the adapter.
        type = if (flag == "myAgent") 1 else 0
        applyPlaceOption()
        binding = FragmentCreateAgentLinkBinding.bind(rootView)
        binding.rvMediaData.layoutManager = LinearLayoutManager(mContext)
        with(binding.unaversalRefreshLayout) {
            // Pull-to-refresh is off and load-more only fires on an explicit gesture. Each
            // load-more calls onLoadMore.
            setEnableAutoLoadMore(false)
            setEnableRefresh(false)
            setOnLoadMoreListener(this@BaseCreateAgentLinkFragment)
        }
        binding.llNoMessage.tvNoMessageHint.text = "暂无媒体"
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_media_data)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Pre-increments, so after page 0 the next request uses offset 1.
        loadMedia(++pageIndex)
    }

    override fun showSuccess(params: String) {
        //结束创建页面,跳转至投放链接页面
        ARouter.getInstance().build("/app/ReleaseLinkActivity").withString("flag", flag).navigation()
    }

    override fun showError(errorMsg: String?) {
        // A first-page failure shows the no-network view. A load-more failure rolls the counter
        // back: a failed page 2 returns pageIndex to 1, so the next load-more asks for 2 again.
        if (pageIndex == 0) { // 第一页加载失败
            handler.sendEmptyMessage(3) // 显示无网络视图
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        } else { // 加载更多失败
            pageIndex--
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_agent_link

    override fun onClick(v: View?) {
        when (v?.id) {
            //无网络
            R.id.tv_refresh -> {
                showLoading()
                loadMedia(0)
            }
            //完成
            R.id.tv_confirm -> {
                val ids = adapter.getSelectedIds()
                if (ids.isEmpty()) {
                    showToast("请选择媒体")
                    return
                }
                val params = JSONObject(true).apply {
                    // With 3 selected ids the name becomes "3个" followed by placeLabel.
                    put("name", ids.size.toString() + "个"+ placeLabel)
                    put("desc", "")
                    val list = JSONArray().apply { ids.forEach { add(it) } }
                    put("place", list)
                    put("type", type)
                    put("place_type", placeType)
                }
                showLoading()
                // The JSON is passed through toSortedJson before submit, and the first argument is
                // always an empty string.
                val jsonString = JsonHelper.toSortedJson(params)
                createAgentLinkPresenter.submit("", jsonString)
            }
        }
    }

    /**
     * 媒体列表加载结果
     */
    override fun showMediaList(list: ArrayList<MediaData>?) {
        // The refresh or load-more state is closed first, whichever branch follows.
        if (pageIndex == 0) {//头部刷新要关闭
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        } else {
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        when { //有数据
            // Null and empty lists are handled alike. On page 0 they show the empty view; on a
            // later page they mark the list as having no more data.
            !list.isNullOrEmpty() -> {
                if (pageIndex == 0) {
                    // Page 0 replaces the adapter's data, and later pages append to it.
                    adapter.setData(list)
                } else {
                    adapter.addData(list)
                }
                handler.sendEmptyMessage(1)
            }
            pageIndex != 0 -> binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            else -> handler.sendEmptyMessage(2) // 没有数据
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The trailing lambda restyles the save button from the adapter's selected count. A count
        // of 0 gives the grey plain label, and a count of 2 gives the blue "保存(2)".
        adapter = CreateAgentLinkAdapter(mContext, type == 1, multiple, null) {
            when (val number = adapter.getSelectedCount()) {
                0 -> {
                    binding.clSubmitBtn.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
                    binding.clSubmitBtn.setTextColor(Color.parseColor("#A4A4A4"))
                    binding.clSubmitBtn.text = "保存"
                }
                else -> {
                    binding.clSubmitBtn.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
                    binding.clSubmitBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.clSubmitBtn.text = "保存($number)"
                }
            }
        }
        binding.rvMediaData.adapter = adapter
        showLoading()
        loadMedia(0)
    }

    /**
     * 0x01 = 有数据
     * 0x02 = 空
     * 0x03 = 无网络
     */
    private val handler = @SuppressLint("HandlerLeak")
    /**
     * Bound to the main looper, so codes posted from callbacks update views on the UI thread.
     * Codes outside 1–3 are ignored.
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
                3 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
                else -> return
            }
            // Reached only for codes 1–3, and the no-network view shows only for code 3.
            binding.llNoNetwork.root.visibility =
                if (msg.what == 0x03) View.VISIBLE else View.GONE
        }
    }
}
