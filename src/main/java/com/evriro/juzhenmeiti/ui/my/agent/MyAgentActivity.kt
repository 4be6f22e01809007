/*
 * Lists media entries from MediaDetailPresenter.fetchMediaList in pages, with pull-to-refresh for
 * the first page and manual load-more for later ones. The page field is the shared state:
 * requestPage stores it and sends it as offset. showMediaList and showError then read it to choose
 * between replacing or appending items, ending a refresh or a load-more, and showing the empty or
 * error view. Loading starts in initView, and both onRefresh and the error view's retry button
 * restart from page 0.
 */
package com.evriro.juzhenmeiti.ui.my.agent

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyAgentBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.MediaData
import app.media.detail.MediaDetailPresenter
import app.media.detail.MediaDetailView
import com.alibaba.android.arouter.launcher.ARouter
import com.codefew.listener.OnRefreshLoadMoreListener
import com.codefew.api.RefreshLayout

@Route(path = "/app/MyAgentActivity")
class MyAgentActivity : BaseActivity<MediaDetailPresenter>(), MediaDetailView,
        OnRefreshLoadMoreListener {

    private lateinit var adapter: MyAgentAdapter
    /**
     * Page currently being requested or last loaded; 0 means the list is being rebuilt from the
     * start.
     */
    private var page = 0
    private val binding by lazy { ActivityMyAgentBinding.inflate(layoutInflater) }

    override fun createPresenter(): MediaDetailPresenter {
        return MediaDetailPresenter(this, this)
    }

    override fun initData() {
        binding.rvAgentList.layoutManager = LinearLayoutManager(hostContext)
        // With auto load-more off, onLoadMore runs only when the user pulls up at the end of the
        // list.
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Increments before sending; showError rolls the value back if this page fails.
        requestPage(++page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_agent
    }

    override fun initView() {
        adapter = MyAgentAdapter()
        binding.rvAgentList.adapter = adapter
        showLoading()
        requestPage(0)
    }

    override fun initListener() {
        binding.llReleaseLink.setOnClickListener(this)
        binding.ivMyAgentBack.setOnClickListener(this)
    }

    override fun showError(error: String?) {
        // A failed first page replaces the list with the error view, while a failed later page
        // restores page so the next load-more retries the same offset; for example, a failure on
        // page 3 leaves page at 2.
        if (page == 0) {
            showErrorView()
            binding.unaversalRefreshLayout.finishRefresh()
            // Resets the no-more-data state so load-more works again after a refresh.
            binding.unaversalRefreshLayout.setNoMoreData(false)
        } else {
            page--
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        requestPage(0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_my_agent_back -> finish()
            // tv_refresh exists only in the error view, and showErrorView sets this activity as
            // its listener.
            R.id.tv_refresh -> {
                showLoading()
                requestPage(0)
            }
            R.id.ll_release_link -> ARouter.getInstance().build("/app/ReleaseLinkActivity")
                    .withString("flag", "myAgent")
                    .navigation()
        }
    }

    override fun showMediaList(data: ArrayList<MediaData>?) {
        if (page == 0) {
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        } else {
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        // An empty or null result on page 0 means there is no media at all; on a later page it
        // means the end of the list, so the footer switches to no-more-data.
        if (data != null && data.isNotEmpty()) {
            if (page == 0) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
        } else {
            if (page == 0) {
                showEmptyView()
            } else {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun requestPage(page: Int) {
        this.page = page
        val jsonObject = JSONObject()
        // offset carries the page index itself; for example, the second load-more sends offset 2.
        jsonObject["offset"] = page
        presenter.fetchMediaList(jsonObject.toString())
    }

    private fun showEmptyView() {
        binding.llReleaseLink.visibility = View.GONE
        // The local binding shadows the field: the inflate argument still reads the field's
        // refresh layout as the parent, while the lines below refer to the newly inflated view.
        val binding = NoMarginMessageBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
        binding.root.visibility = View.VISIBLE
        binding.tvNoMessageHint.text = "还没有代理的媒体"
        binding.ivNoMessageImg.setImageResource(R.mipmap.no_agent_data)
        // Clears the items so the adapter shows the empty view in place of the list.
        adapter.setNewData(null)
        adapter.setEmptyView(binding.root)
    }

    private fun showErrorView() {
        binding.llReleaseLink.visibility = View.GONE
        val binding = NoMarginNetworkRefreshBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
        binding.root.visibility = View.VISIBLE
        binding.tvRefresh.setOnClickListener(this)
        adapter.setNewData(null)
        adapter.setEmptyView(binding.root)
    }
}
