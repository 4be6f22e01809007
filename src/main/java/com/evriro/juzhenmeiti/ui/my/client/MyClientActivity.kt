/*
 * Shows the user's paged client list under a header that holds the search input and the direct and
 * indirect totals, with pull-to-refresh, manual load-more, and empty and network-error
 * placeholders. Every list request goes through requestClients, which sends the shared pageIndex
 * and the current search text to FriendPresenter. The presenter answers through showFriendList,
 * showFriendTotal or showError. Refresh, search submit, cancel and retry reset pageIndex to 0,
 * load-more increments it, and showError rolls it back. The callbacks read pageIndex to choose
 * between replacing and appending.
 */
package com.evriro.juzhenmeiti.ui.my.client

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyClientBinding
import com.evriro.juzhenmeiti.databinding.MyClientHeadBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.FriendListData
import com.evriro.juzhenmeiti.network.bean.FriendTotalData
import com.evriro.juzhenmeiti.network.bean.UpdateClient
import com.codefew.api.RefreshLayout
import friend.list.FriendPresenter
import friend.list.FriendView
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evriro.juzhenmeiti.utils.KeyboardUtils

@Route(path = "/app/MyClientActivity")
class MyClientActivity : BaseActivity<FriendPresenter>(), FriendView, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Zero-based page sent to the presenter; the response handlers compare it to 0 to pick refresh
     * handling over load-more handling.
     */
    private var pageIndex = 0
    private lateinit var friendListAdapter: FriendListAdapter

    private val mainBinding: ActivityMyClientBinding by lazy { ActivityMyClientBinding.inflate(layoutInflater) }

    /**
     * Inflated against refreshLayout for its layout params but not attached; initData installs it
     * as the adapter's header view.
     */
    private val headBinding: MyClientHeadBinding by lazy { MyClientHeadBinding.inflate(layoutInflater, mainBinding.refreshLayout, false) }

    override fun createPresenter(): FriendPresenter {
        return FriendPresenter(this, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_client
    }

    override fun getLayoutView(): View {
        return mainBinding.root
    }

    override fun initView() {
        requestClients()
    }

    private fun requestClients() {
        // Read fresh on every request, so a later page uses whatever is in the field now, even
        // text that was edited but never submitted.
        val name = headBinding.etSearchContent.text.toString()
        presenter.fetchFriendList(pageIndex, name)
    }

    override fun initData() {
        mainBinding.contributionList.layoutManager = LinearLayoutManager(hostContext)
        // With auto-load off, the next page is fetched only when the refresh layout fires
        // onLoadMore.
        mainBinding.refreshLayout.setEnableAutoLoadMore(false)
        mainBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        friendListAdapter = FriendListAdapter()
        friendListAdapter.setHeaderView(headBinding.root)
        // Keeps the header visible alongside the empty or error view set later.
        friendListAdapter.setHeaderAndEmpty(true)
        mainBinding.contributionList.adapter = friendListAdapter
        showLoading()
        presenter.fetchFriendTotal()
    }

    override fun initListener() {
        mainBinding.backImage.setOnClickListener(this)
        mainBinding.queryText.setOnClickListener(this)
        mainBinding.invitationButton.setOnClickListener(this)

        headBinding.etSearchContent.apply {
            setOnEditorActionListener(this@MyClientActivity)
            // Gaining focus hides the leading search icon and shows cancel. Losing focus hides the
            // keyboard, and restores the icon and hides cancel only when the field is empty, so a
            // pending query keeps its cancel button.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    headBinding.tvCancel.visibility = View.VISIBLE
                    headBinding.etSearchContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    KeyboardUtils.hideSoftInput(hostContext, headBinding.etSearchContent)
                    if (TextUtils.isEmpty(headBinding.etSearchContent.text.toString())) {
                        headBinding.tvCancel.visibility = View.GONE
                        val drawable = resources.getDrawable(R.mipmap.grey_search_icon)
                        headBinding.etSearchContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }
            }
        }

        headBinding.clSecondClientNum.setOnClickListener(this@MyClientActivity)
        headBinding.tvCancel.setOnClickListener(this@MyClientActivity)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.fetchFriendTotal()
        pageIndex = 0
        requestClients()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh -> {
                showLoading()
                presenter?.fetchFriendTotal()
                pageIndex = 0
                requestClients()
            }
            R.id.tv_cancel -> {
                // Clearing the text first makes the reload unfiltered, and an empty result then
                // shows the no-clients placeholder.
                headBinding.etSearchContent.setText("")
                headBinding.etSearchContent.clearFocus()
                headBinding.tvCancel.visibility = View.GONE
                showLoading()
                pageIndex = 0
                requestClients()
            }
            R.id.iv_my_client_back -> finish()
            R.id.tv_contribution_query -> ARouter.getInstance().build("/app/ContributionActivity").navigation()
            R.id.btn_invitation_friend ->
                ARouter.getInstance().build("/app/InvitationActivity").navigation()
            R.id.cl_second_client_num ->
                ARouter.getInstance().build("/app/SecondClientAddActivity").navigation()
            else -> {
            }
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // UNSPECIFIED covers Enter keys that send no IME action. True is returned for every
        // action, so other editor actions are consumed without effect.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            headBinding.etSearchContent.clearFocus()
            showLoading()
            pageIndex = 0
            KeyboardUtils.hideSoftInput(hostContext, headBinding.etSearchContent)
            requestClients()
        }
        return true
    }

    override fun showFriendList(data: ArrayList<FriendListData>?) {
        // Page 0 also clears the no-more-data flag, so load-more works again after a refresh or a
        // new search.
        if (pageIndex == 0) {
            mainBinding.refreshLayout.finishRefresh()
            mainBinding.refreshLayout.setNoMoreData(false)
        } else {
            mainBinding.refreshLayout.finishLoadMore()
        }
        // An empty page ends paging in either case, but only page 0 swaps in the empty view. An
        // empty later page leaves earlier rows in place: 10 rows followed by an empty page 1 keeps
        // those 10.
        if (data.isNullOrEmpty()) {
            if (pageIndex == 0) {
                showEmptyView()
            }
            mainBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            if (pageIndex == 0) {
                friendListAdapter.setNewData(data)
            } else {
                friendListAdapter.addData(data!!)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showFriendTotal(data: FriendTotalData?) {
        // A null result leaves the header totals unchanged.
        data?.let {
            headBinding.tvFirstAddTotal.text = it.direct.toString()
            headBinding.tvSecondAddTotal.text = it.indirect.toString()
            headBinding.tvFirstTodayAdd.text = "今日+${it.today_direct}"
            headBinding.tvSecondTodayAdd.text = "今日+${it.today_indirect}"
        }
    }

    private fun showEmptyView() {
        val viewBinding = NoMarginMessageBinding.inflate(layoutInflater, mainBinding.refreshLayout, false)
        viewBinding.root.visibility = View.VISIBLE
        // The hint depends on the search field: empty means there are no clients at all, otherwise
        // nothing matched the search.
        if (TextUtils.isEmpty(headBinding.etSearchContent.text.toString())) {
            viewBinding.tvNoMessageHint.text = "还没有客户快去邀请吧"
            viewBinding.ivNoMessageImg.setImageResource(R.mipmap.no_client)
        } else {
            viewBinding.tvNoMessageHint.text = "没有搜索到内容"
            viewBinding.ivNoMessageImg.setImageResource(R.mipmap.no_search_data)
        }

        // Sized so the header plus the placeholder fill the list height; the heights are read at
        // call time, so both views must already be laid out.
        viewBinding.root.layoutParams.height = mainBinding.contributionList.height - headBinding.root.height

        friendListAdapter.setNewData(null)
        friendListAdapter.setEmptyView(viewBinding.root)
    }

    private fun showNetworkErrorView() {
        val viewBinding = NoMarginNetworkRefreshBinding.inflate(layoutInflater, mainBinding.refreshLayout, false)
        viewBinding.root.visibility = View.VISIBLE

        viewBinding.root.layoutParams.height = mainBinding.contributionList.height - headBinding.root.height

        // Routes to the tv_refresh branch of onClick, which reloads the totals and page 0 with the
        // current search text.
        viewBinding.tvRefresh.setOnClickListener(this)

        friendListAdapter.setNewData(null)
        friendListAdapter.setEmptyView(viewBinding.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateClientHint(updateClient: UpdateClient) {
        // Only the first row whose _id matches is renamed, so screen_name Ann with name VIP
        // becomes Ann(VIP). The whole list is redrawn even when no row matches.
        friendListAdapter.data.find { it?._id == updateClient.id }?.let {
            it.disp_name = "${it.screen_name}(${updateClient.name})"
        }
        friendListAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
        // A failed first page swaps in the retry view. A failed later page rolls pageIndex back so
        // the next load-more asks for the same page: if page 2 fails, pageIndex returns to 1 and
        // the next load-more requests 2 again.
        if (pageIndex == 0) {
            mainBinding.refreshLayout.finishRefresh()
            mainBinding.refreshLayout.setNoMoreData(false)
            showNetworkErrorView()
        } else {
            pageIndex--
            mainBinding.refreshLayout.finishLoadMore()
        }
        dismissLoading()
    }
}
