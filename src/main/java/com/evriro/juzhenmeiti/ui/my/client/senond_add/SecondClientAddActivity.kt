/*
 * Shows a paged, pull-to-refresh list of clients. initData sets up the list, the refresh layout
 * and the empty-state hint, then shows loading. initView asks the presenter for the current page,
 * and the outcome is handled by showFriendList or showError. Both of these branch on page: 0 means
 * a first load or a refresh, and anything higher means a load-more. Instead of changing visibility
 * directly, they post codes to a main-looper handler that switches between the list, the empty
 * hint and the network-error view.
 */
package com.evriro.juzhenmeiti.ui.my.client.senond_add

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySecondClientAddBinding
import com.evriro.juzhenmeiti.network.bean.FriendListData
import com.evriro.juzhenmeiti.network.bean.UpdateClient
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode
import s3.AppWxHolder
import s3.RemoteUrlConfig
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/SecondClientAddActivity")
class SecondClientAddActivity : BaseActivity<AppWxHolder>(), RemoteUrlConfig, OnRefreshLoadMoreListener {
    private val binding by lazy { ActivitySecondClientAddBinding.inflate(layoutInflater) }
    /**
     * Zero-based page index. Refresh and retry reset it to 0, each load-more raises it first, and
     * a failed load-more lowers it again.
     */
    private var page = 0
    private lateinit var secondClientAddAdapter: SecondClientAddAdapter

    override fun initData() {
        binding.clientList.layoutManager = LinearLayoutManager(mContext)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.noMessage.tvNoMessageHint.text = "今日没有新增客户"
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_client)
        secondClientAddAdapter = SecondClientAddAdapter(mContext)
        binding.clientList.adapter = secondClientAddAdapter
        showLoading()
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_second_client_add

    override fun initView() {
        // Every request goes through here with the current page. onRefresh, onLoadMore and the
        // retry button each adjust page before calling this again.
        presenter.loadClientList(page)
    }

    override fun initListener() {
        // Both listeners are handled by this activity's onClick; ids it does not match are
        // ignored.
        binding.backButton.setOnClickListener(this)
        binding.noNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun createPresenter(): AppWxHolder = AppWxHolder(this, this)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        initView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_second_client_add_back -> {
                finish()
            }
            // Retrying from the network-error view starts again from page 0, so the result
            // replaces the list instead of appending to it.
            R.id.tv_refresh -> {
                page = 0
                initView()
            }
        }
    }

    override fun showFriendList(list: ArrayList<FriendListData>?) {
        // For page 0, the refresh animation ends and load-more is re-enabled in case an earlier
        // empty page disabled it. Otherwise only the load-more spinner is closed.
        if (page == 0) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (list != null && list.isNotEmpty()) {
            if (page == 0) {
                // Page 0 replaces the data and later pages append to it. notifyDataSetChanged is
                // needed in both cases because neither adapter method notifies.
                secondClientAddAdapter.replaceItems(list)
            } else {
                secondClientAddAdapter.addAll(list)
            }
            secondClientAddAdapter.notifyDataSetChanged()
            handler.sendEmptyMessage(1)
        } else {
            // A null or empty result ends paging. Only on page 0 does it also switch to the empty
            // hint; on later pages the rows already loaded stay visible.
            if (page == 0) {
                handler.sendEmptyMessage(2)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun showError(message: String) {
        // A failed first load shows the network-error view. A failed load-more undoes page++, so
        // if page 3 fails, page goes back to 2 and the next load-more asks for 3 again.
        if (page == 0) {
            handler.sendEmptyMessage(3)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            page--
            binding.refreshLayout.finishLoadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateClientHint(updateClient: UpdateClient) {
        // Finds the row whose _id matches and rebuilds its label from screen_name and the new
        // name. For example, screen_name "abc" and name "x" give "abc(x)". If no row matches,
        // nothing changes, but the list is still redrawn.
        secondClientAddAdapter.items?.find { it?._id == updateClient.id }?.let {
            it.disp_name = "${it.screen_name}(${updateClient.name})"
        }
        secondClientAddAdapter.notifyDataSetChanged()
    }

    // 1: show list, 2: show empty hint, 3: show network error
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Because it runs on the main looper, visibility changes happen on the UI thread. Codes
        // other than 1 to 3 are ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.noNetwork.root.visibility = View.GONE
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.noNetwork.root.visibility = View.GONE
                    binding.noMessage.root.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
                3 -> {
                    binding.noNetwork.root.visibility = View.VISIBLE
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.GONE
                }
            }
        }
    }
}
