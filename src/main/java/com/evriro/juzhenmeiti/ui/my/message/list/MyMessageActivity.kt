/*
 * Pages the user's message list inside a pull-to-refresh layout. Each refresh or load-more adjusts
 * pageNum and reruns initView, which asks the presenter for that page; the presenter answers
 * through showMessageList or onLoadMoreFailed. The first page creates a MyMessageAdapter and later
 * pages are appended to it. The list, empty and network-error views are switched by posting codes
 * to a main-looper Handler, so exactly one of the three is visible after each handled message.
 */
package com.evriro.juzhenmeiti.ui.my.message.list

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyMessageBinding
import com.evriro.juzhenmeiti.network.bean.MessageData
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import mymessage.MyMessagePresenter
import mymessage.MyMessageView

@Route(path = "/app/MyMessageActivity")
class MyMessageActivity : BaseActivity<MyMessagePresenter>(), MyMessageView, OnRefreshLoadMoreListener {

    private val bindingLazy = lazy { ActivityMyMessageBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    /**
     * Zero-based page index sent to the presenter. A value of 0 also tells both callbacks that the
     * reply ends a refresh rather than a load-more.
     */
    private var pageNum = 0
    /**
     * Null until the first non-empty page arrives. It is reset to null on refresh so the next
     * result builds a new adapter instead of appending.
     */
    private var adapter: MyMessageAdapter? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_my_message

    // 1 shows the list, 2 the empty view, 3 the network error view
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.noNetwork.root.visibility = View.GONE
                }

                2 -> {
                    binding.noMessage.root.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    binding.noNetwork.root.visibility = View.GONE
                }

                3 -> {
                    binding.noNetwork.root.visibility = View.VISIBLE
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(mContext)
        binding.messageList.layoutManager = layoutManager
        binding.noMessage.tvNoMessageHint.text = "暂时没有消息"
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_message_data)
        // Auto load-more is off, so later pages are requested only when the user pulls up, through
        // onLoadMore.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initView() {
        showLoading()
        // The first argument is the same on every call; only pageNum varies between requests.
        presenter.loadMessages(1, pageNum)
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.noNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun createPresenter(): MyMessagePresenter = MyMessagePresenter(this, this)

    override fun showMessageList(messageList: ArrayList<MessageData>?) {
        if (pageNum == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (!messageList.isNullOrEmpty()) {
            handler.sendEmptyMessage(1)
            val adapter = adapter
            if (adapter == null) {
                this.adapter = MyMessageAdapter(mContext, messageList!!)
                binding.messageList.adapter = this.adapter
            } else {
                adapter.addMessages(messageList!!)
            }
        } else {
            // For example, an empty page 0 switches to the empty view, while an empty page 2 only
            // shows the no-more-data footer and keeps the list visible.
            if (pageNum == 0) {
                handler.sendEmptyMessage(2)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onLoadMoreFailed(msg: String?) {
        showToast(msg)
        if (pageNum == 0) {
            binding.refreshLayout.finishRefresh()
            handler.sendEmptyMessage(3)
        } else {
            // This undoes the increment from onLoadMore so that the next pull-up asks for the same
            // page again.
            pageNum--
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting both pageNum and adapter makes showMessageList treat the reply as a first
        // page.
        pageNum = 0
        adapter = null
        initView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.iv_message_center_back -> finish()
            R.id.tv_refresh -> {
                // The retry button on the error view starts over from page 0, the same way a
                // refresh does.
                pageNum = 0
                adapter = null
                initView()
            }
        }
    }

}
