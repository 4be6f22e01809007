/*
 * Shows a paged, searchable list of agents for one media item in a RecyclerView inside a
 * pull-to-refresh layout, and can open an invite flow. Every request goes through loadPage, which
 * stores the page number in pageIndex, builds a JSON body from the search text and that page, and
 * asks the presenter for the list. The presenter answers through showList or onLoadFailed, and
 * both read pageIndex to choose between replacing and appending rows and to pick which refresh
 * indicator to close. Search, cancel, retry and pull-to-refresh all restart at page 0, while
 * load-more moves forward one page. A new intent or an EventBus event changes a single row's state
 * in place.
 */
package com.evriro.juzhenmeiti.ui.my.media.agent

import agentmanager.AgentManagerPresenter
import agentmanager.AgentManagerView
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAgentManagerBinding
import com.evriro.juzhenmeiti.databinding.HeaderAgentManagerBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.AgentManagerData
import com.evriro.juzhenmeiti.network.bean.RefreshAgentManagerList
import app.config.DictCache
import dialog2.ConfirmDialog2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import app.dialog.InviteShareDialog
import com.evriro.juzhenmeiti.utils.KeyboardUtils

@Route(path = "/app/AgentManagerActivity")
class AgentManagerActivity : BaseActivity<AgentManagerPresenter>(), AgentManagerView,
    OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    private val mainBinding by lazy { ActivityAgentManagerBinding.inflate(layoutInflater) }
    /**
     * Inflated with the list as parent but not attached; it joins the list only through
     * adapter.setHeaderView in showList.
     */
    private val headerBinding by lazy {
        HeaderAgentManagerBinding.inflate(layoutInflater, mainBinding.agentListView, false)
    }
    private val binding get() = mainBinding
    private var mediaId: String? = null
    private var mediaName: String? = null
    /**
     * Page of the most recent request; showList and onLoadFailed read it to tell a first-page
     * response from a load-more response.
     */
    private var pageIndex = 0
    private lateinit var adapter: AgentManagerAdapter
    /**
     * Read from the intent, defaulting to 0; it is handed to the adapter and also decides in
     * initView whether the invite entry is shown, so initData must have set it before initView
     * runs.
     */
    private var state = 0

    override fun initData() {
        state = intent.getIntExtra("state", 0)
        binding.agentListView.layoutManager = LinearLayoutManager(hostContext)
        adapter = AgentManagerAdapter(state)
        binding.agentListView.adapter = adapter
        // Load-more is not triggered when the rows do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun getLayoutView(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Incremented before loadPage, which assigns the same value again; for example, pageIndex
        // 2 becomes 3 and the request carries offset 3.
        pageIndex++
        loadPage(pageIndex)
    }

    override fun getLayoutId(): Int = R.layout.activity_agent_manager

    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        mediaName = intent.getStringExtra("mediaName")
        // Inviting agents is only offered in states 0 and 7
        if (state != 0 && state != 7) {
            binding.inviteAgentLayout.visibility = View.GONE
        }
        showLoading()
        loadPage(0)
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.inviteAgentLayout.setOnClickListener(this)
        headerBinding.searchInput.setOnEditorActionListener(this)
        headerBinding.cancel.setOnClickListener(this)
        // Focus hides the search icon and shows cancel; losing focus restores the icon and hides
        // cancel only when the box is empty, so a typed query keeps cancel visible.
        headerBinding.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    headerBinding.cancel.visibility = View.VISIBLE
                    headerBinding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                } else {
                    if (TextUtils.isEmpty(headerBinding.searchInput.text.toString())) {
                        headerBinding.cancel.visibility = View.GONE
                        val drawable = resources.getDrawable(R.mipmap.grey_search_icon)
                        headerBinding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
    }

    override fun showList(list: ArrayList<AgentManagerData>?) {
        // Page 0 is a first load or a refresh, so the no-more-data flag is reset to let paging
        // resume after an earlier end was reached.
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // An empty first page shows the empty view, while an empty later page only marks the end
        // of the list.
        if (list == null || list.isEmpty()) {
            if (pageIndex == 0) {
                showEmptyState()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // The header holding the search box is attached on the first non-empty result.
            adapter.setHeaderView(headerBinding.root)
            if (pageIndex == 0) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
        }
    }

    override fun onLoadFailed(message: String?) {
        if (pageIndex == 0) {
            showNetworkError()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.finishLoadMore()
            // Steps back so that the next load-more asks for the failed page again; for example,
            // if page 3 fails, pageIndex returns to 2 and the next scroll requests 3.
            pageIndex--
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        loadPage(0)
    }

    override fun createPresenter(): AgentManagerPresenter = AgentManagerPresenter(this, this)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_agent_manager_back -> finish()
            // Clearing the text before loadPage matters because loadPage reads the search box, so
            // the reload returns the unfiltered list.
            R.id.tv_cancel -> {
                headerBinding.searchInput.setText("")
                headerBinding.searchInput.clearFocus()
                headerBinding.cancel.visibility = View.GONE
                showLoading()
                loadPage(0)
            }

            R.id.tv_refresh -> {
                showLoading()
                loadPage(0)
            }

            R.id.ll_invite_agent -> showInviteDialog()
            else -> {

            }
        }
    }

    private fun showInviteDialog() {
        val dialog = ConfirmDialog2(hostContext)
        dialog.setHideTitle(true)
            .setContent(DictCache.getTip("agent_invite"))
            .setContentAlign(1)
            .setButtonCount(2)
            .setButtonTexts("取消", "确定")
            .setTouchOutsideCancel(true)
            .show()
        dialog.setOnButtonClickListener(
            { dialog.dismiss() },
            {
                dialog.dismiss()
                // Both the mediaId and mediaName extras must be present, or the non-null
                // assertions throw.
                InviteShareDialog(this, "invite", mediaId!!, mediaName!!).show()
            }
        )
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL covers an Enter key sent without an editor action. The method returns true for
        // every action id, so all of them are consumed.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(hostContext, headerBinding.searchInput)
            headerBinding.searchInput.clearFocus()
            showLoading()
            loadPage(0)
        }
        return true
    }

    private fun loadPage(page: Int) {
        pageIndex = page
        // Fastjson's ordered JSONObject keeps insertion order, so searching "abc" on page 2 sends
        // {"key":"abc","offset":2}.
        val data = JSONObject(true).apply {
            put("key", headerBinding.searchInput.text.toString())
            put("offset", page)
        }.toString()
        presenter.getAgentList(data, mediaId)
    }

    /**
     * The row at the intent's "position" extra, which defaults to 0, gets extra.state 10. After
     * that the whole list is redrawn.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val position = intent?.getIntExtra("position", 0)
        val data = adapter.data[position ?: 0]
        data?.extra?.state = 10
        adapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread; it sets extra.state back to 0 for the row at the event's
     * position and then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAgentManagerList(refreshAgentManagerList: RefreshAgentManagerList) {
        val data = adapter.data[refreshAgentManagerList.position]
        data?.extra?.state = 0
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the rows and shows a retry view; its tv_refresh button routes through onClick to a
     * fresh page-0 load.
     */
    private fun showNetworkError() {
        val noNetworkView = NoMarginNetworkRefreshBinding.inflate(
            layoutInflater,
            binding.refreshLayout,
            false
        )
        noNetworkView.root.visibility = View.VISIBLE
        noNetworkView.tvRefresh.setOnClickListener(this)
        adapter.setNewData(null)
        adapter.setEmptyView(noNetworkView.root)
        adapter.isUseEmpty(true)
    }

    private fun showEmptyState() {
        val emptyState = NoMarginMessageBinding.inflate(
            layoutInflater,
            binding.refreshLayout,
            false
        )
        emptyState.root.visibility = View.VISIBLE
        // The hint depends on the search box: an empty query means the media has no agents, while
        // a non-empty query means the search found nothing.
        if (TextUtils.isEmpty(headerBinding.searchInput.text.toString())) {
            emptyState.tvNoMessageHint.setText("该媒体当前还没有代理")
            emptyState.ivNoMessageImg.setImageResource(R.mipmap.no_client)
        } else {
            emptyState.tvNoMessageHint.setText("没有搜索到内容")
            emptyState.ivNoMessageImg.setImageResource(R.mipmap.no_search_data)
        }
        adapter.setNewData(null)
        adapter.setEmptyView(emptyState.root)
        adapter.isUseEmpty(true)
    }
}
