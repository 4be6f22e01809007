/*
 * Shows the user's reading history as a paged list, with pull-to-refresh, load-more, an edit mode
 * for deleting selected entries, and a clear-all action. Calls to initView send
 * presenter.fetchHistory with the current pageIndex. The presenter answers through showHistory,
 * showNetworkError or onDeleteSuccess. pageIndex is the state these share: it decides whether a
 * response replaces or extends the list, which refresh animation to finish, and what a failed
 * load-more undoes. Which of the list, the empty view and the no-network view is visible is
 * switched by posting codes 1 to 3 to a main-looper Handler.
 */
package com.evriro.juzhenmeiti.ui.my.history

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyHistoryBinding
import com.evriro.juzhenmeiti.network.bean.HistoryBean
import com.evriro.juzhenmeiti.network.bean.UpdateStatus
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter
import com.codefew.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import history.HistoryPresenter
import history.HistoryView
import com.codefew.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * 历史记录
 */
@Route(path = "/app/MyHistoryActivity")
class MyHistoryActivity : BaseActivity<HistoryPresenter>(),
    HistoryView, OnRefreshLoadMoreListener {

    private val viewBinding by lazy { ActivityMyHistoryBinding.inflate(layoutInflater) }
    private val historyAdapter by lazy { HomeContentAdapter(mContext) }
    /**
     * Zero-based page number. At 0, a response replaces the list and ends the refresh animation;
     * above 0, it is appended and ends the load-more animation.
     */
    private var pageIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_my_history
    }

    override fun getLayoutView(): View {
        return viewBinding.root
    }

    /**
     * Code 1 shows the list, 2 shows the empty view, and 3 shows the no-network view; each code
     * hides the other two views.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    viewBinding.noMessage.root.visibility = View.GONE
                    viewBinding.refreshLayout.visibility = View.VISIBLE
                    // 无网
                    viewBinding.noNetwork.root.visibility = View.GONE
                }
                // Code 2 also resets the edit label and hides the delete bar, so the screen leaves
                // edit mode once nothing is left to edit.
                2 -> {
                    viewBinding.editText.text = "编辑"
                    viewBinding.deleteLayout.visibility = View.GONE
                    viewBinding.noMessage.root.visibility = View.VISIBLE
                    viewBinding.refreshLayout.visibility = View.GONE
                    // 无网
                    viewBinding.noNetwork.root.visibility = View.GONE
                }
                3 -> {
                    viewBinding.noMessage.root.visibility = View.GONE
                    viewBinding.refreshLayout.visibility = View.GONE
                    // 无网
                    viewBinding.noNetwork.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        viewBinding.noMessage.tvNoMessageHint.text = "还没有阅读记录"
        viewBinding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_history_data)
        val mLayoutManager = LinearLayoutManager(this)
        viewBinding.itemList.layoutManager = mLayoutManager
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.itemList.adapter = historyAdapter
        historyAdapter.setItemClickListener(HistoryItemClick)
        // Keeps the delete button in step with the selection: it is enabled only when something is
        // selected, and its label carries the count, so 3 selected reads "删除(3)" and 0 selected
        // reads plain "删除".
        historyAdapter.setSelectChangeListener { hasSelected, selectedCount ->
            viewBinding.deleteText.setTextColor(
                Color.parseColor(
                    if (hasSelected) "#4694FF" else "#9E9E9E",
                ),
            )
            viewBinding.deleteText.setEnabled(hasSelected)
            viewBinding.deleteText.text = if (selectedCount > 0) "删除($selectedCount)" else "删除"
        }
        showLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Returns to the first page. It also clears the no-more-data state that an empty page
        // sets, so load-more works again after a refresh.
        pageIndex = 0
        initView()
        viewBinding.refreshLayout.setNoMoreData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before fetching. If the fetch fails, showNetworkError steps back,
        // so going from page 2 to 3 and failing leaves pageIndex at 2.
        pageIndex++
        initView()
    }

    /**
     * Every fetch starts with the delete button disabled and grey, and with refresh and load-more
     * turned back on, because edit mode turns them off.
     */
    override fun initView() {
        viewBinding.deleteText.setEnabled(false)
        viewBinding.deleteText.setTextColor(Color.parseColor("#9E9E9E"))
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setEnableRefresh(true)
        presenter.fetchHistory(pageIndex, "", "")
    }

    override fun initListener() {
        viewBinding.backImage.setOnClickListener(this)
        viewBinding.searchImage.setOnClickListener(this)
        viewBinding.editText.setOnClickListener(this)
        viewBinding.deleteText.setOnClickListener(this)
        viewBinding.noNetwork.tvRefresh.setOnClickListener(this)
        viewBinding.deleteAllText.setOnClickListener(this)
    }

    /** 展示历史记录 */
    override fun showHistory(bean: HistoryBean?) {
        val data = bean?.data
        // The animation to finish depends on whether this response answers a refresh (page 0) or a
        // load-more.
        if (pageIndex == 0) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
        // A null or empty page shows the empty view only when it is the first page. In every case
        // it marks that there is no more data, so a later empty page keeps the rows already shown
        // and ends paging. pageIndex is not stepped back here.
        if (data.isNullOrEmpty()) {
            if (pageIndex == 0) {
                handler.sendEmptyMessage(2)
            }
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            handler.sendEmptyMessage(1)
            if (pageIndex == 0) {
                historyAdapter.setDataList(data)
            } else {
                historyAdapter.addData(data)
            }
            historyAdapter.notifyDataSetChanged()
        }
    }

    /** 删除成功：按相等的 _id 移除，为空则清空列表 */
    override fun onDeleteSuccess(deleteArray: JSONArray) {
        // Reads the deleted ids back as strings and matches them against each item's _id.
        val deleteIds = JSON.parseArray(deleteArray.toString(), String::class.java)
        // An empty id array is taken to mean that everything was removed, so the whole list is
        // cleared.
        if (deleteIds.isEmpty()) {
            historyAdapter.getDataList().clear()
        } else {
            // Removing through the iterator lets items be dropped while the list is being walked.
            val iterator = historyAdapter.getDataList().iterator()
            while (iterator.hasNext()) {
                if (deleteIds.contains(iterator.next()._id)) {
                    iterator.remove()
                }
            }
        }
        // 退出编辑模式
        viewBinding.editText.text = "编辑"
        viewBinding.deleteLayout.visibility = View.GONE
        historyAdapter.setAllVisibility(false)
        historyAdapter.notifyDataSetChanged()
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setEnableRefresh(true)
        // If the deletion emptied the list, code 2 swaps in the empty view.
        if (historyAdapter.getDataList().isEmpty()) {
            handler.sendEmptyMessage(2)
        }
    }

    /** 没有网络 */
    override fun showNetworkError() {
        dismissLoading()
        // On the first page, the no-network view replaces the list. On a later page, the increment
        // made by onLoadMore is undone, so the next load-more asks for the same page again.
        if (pageIndex == 0) {
            handler.sendEmptyMessage(3)
            viewBinding.refreshLayout.finishRefresh()
        } else {
            pageIndex -= 1
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Runs on the main thread. It finds the first item whose contract._id equals the event's _id,
     * copies the event's status into that contract's user_status, and redraws the list. Exceptions
     * raised during the lookup or redraw are caught and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notify(status: UpdateStatus?) {
        try {
            historyAdapter.getDataList().find {
                it.contract._id == status?._id
            }?.contract?.user_status = status?.status

            historyAdapter.notifyDataSetChanged()
        } catch (exc: Exception) {
        }
    }

    override fun createPresenter(): HistoryPresenter {
        return HistoryPresenter(this, this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_my_history_back -> finish()
            // 重新刷新
            R.id.tv_refresh -> {
                // The retry button restarts from the first page, with the loading indicator shown.
                pageIndex = 0
                showLoading()
                initView()
            }
            R.id.iv_search -> {
                ARouter.getInstance().build("/app/SearchActivity")
                    .withString("flag", "history").navigation()
            }

            // 编辑
            R.id.tv_my_history_edit -> {
                // The edit state is kept in the label text itself: "编辑" means the screen is not in
                // edit mode. Entering edit mode turns off refresh and load-more so the list is not
                // reloaded while rows are being selected. With an empty list it returns after
                // showing the delete bar and leaves the adapter untouched.
                if ("编辑" == viewBinding.editText.text.toString()) {
                    viewBinding.editText.text = "取消"
                    viewBinding.deleteLayout.visibility = View.VISIBLE
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                    viewBinding.refreshLayout.setEnableRefresh(false)
                    if (historyAdapter.getDataList().isEmpty()) {
                        return
                    }
                    historyAdapter.setAllVisibility(true)
                    historyAdapter.setAllSelected(false)
                    viewBinding.deleteText.text = "删除"
                    viewBinding.deleteText.setTextColor(Color.parseColor("#9E9E9E"))
                    viewBinding.deleteText.setEnabled(false)
                } else {
                    // Leaving edit mode turns refresh and load-more back on and hides the
                    // selection controls, unless the list is empty.
                    viewBinding.editText.text = "编辑"
                    viewBinding.deleteLayout.visibility = View.GONE
                    viewBinding.refreshLayout.setEnableLoadMore(true)
                    viewBinding.refreshLayout.setEnableRefresh(true)
                    if (historyAdapter.getDataList().isEmpty()) {
                        return
                    }
                    historyAdapter.setAllVisibility(false)
                }
                historyAdapter.notifyDataSetChanged()
            }

            // 删除
            R.id.tv_my_history_delete -> {
                // With nothing selected, a toast is shown and no dialog opens.
                if (!historyAdapter.hasSelected()) {
                    showToast(resources.getString(R.string.select_collection))
                    return
                }
                showDeleteDialog(historyAdapter.getSelectedCount())
            }
            // 清空历史记录
            R.id.tv_delete_all -> {
                showClearAllDialog()
            }
        }
    }

    /**
     * Reassigned each time a dialog opens. The button lambdas read this property, so they act on
     * the dialog that was opened most recently.
     */
    private lateinit var confirmDialog: ConfirmDialog2

    /** 确认清空历史数据 */
    private fun showClearAllDialog() {
        confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.showTitle(false)
            .setContent("确认清空历史数据？")
            .setStyle(1)
            .setContentTextSize(17f)
            .setButtonCount(2)
            .setButtonTexts("取消", "清空")
            .dimEnabled(true)
            .show()
        confirmDialog.setCanceledOnTouchOutside(false)
        // The first listener belongs to the cancel button and only dismisses the dialog. The
        // second dismisses it, shows loading and asks for clear-all.
        confirmDialog.setOnButtonClickListeners({
            confirmDialog.dismiss()
        }, {
            confirmDialog.dismiss()
            showLoading()
            submitHistoryDeletion(true)
        })
    }

    /** 确认删除一条或多条历史数据 */
    private fun showDeleteDialog(count: Int) {
        confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.showTitle(false)
            .setContent("确认删除${count}条历史数据？")
            .setStyle(1)
            .setContentTextSize(17f)
            .setButtonCount(2)
            .setButtonTexts("取消", "删除")
            .dimEnabled(true)
            .show()
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setOnButtonClickListeners({
            confirmDialog.dismiss()
        }, {
            confirmDialog.dismiss()
            showLoading()
            submitHistoryDeletion(false)
        })
    }

    /** 提交删除：清空全部，或收集选中的 _id 执行删除 */
    private fun submitHistoryDeletion(clearAll: Boolean) {
        if (clearAll) {
            // Clear-all goes straight to the presenter without collecting any ids.
            presenter.clearHistory()
            return
        }
        // Collects the _id of every selected item. For example, selected ids a and b give the body
        // {"id":["a","b"]}, and the array itself is passed to the presenter as well.
        val deleteIds = JSONArray()
        historyAdapter.getDataList().forEach { item ->
            if (item.isSelect) {
                deleteIds.add(item._id)
            }
        }
        val params = JSONObject()
        params.put("id", deleteIds)
        presenter.deleteHistory(params.toString(), deleteIds)
    }
}
