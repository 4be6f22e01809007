/*
 * Lists the user's favourites page by page, with pull-to-refresh, load-more and an edit mode for
 * deleting selected items or clearing all of them. pageIndex is the shared cursor: onRefresh and
 * the retry button reset it to 0, onLoadMore advances it, and initView sends the fetch for
 * whatever page it holds. showHistory replaces the adapter data for page 0 and appends to it for
 * later pages. Deletions pass through a confirmation dialog to the presenter, and onDeleteSuccess
 * prunes the adapter, broadcasts the removed ids and leaves edit mode. A main-thread handler
 * switches between the list, the empty view and the no-network view according to the message
 * number it receives.
 */
package com.evriro.juzhenmeiti.ui.my.collection

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.HistoryPresenter
import app.history.HistoryView
import app.scan.ScanHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyCollectionBinding
import com.evriro.juzhenmeiti.network.bean.HistoryBean
import com.evriro.juzhenmeiti.network.bean.UpdateStatus
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter
import com.codefew.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * @describe 我的收藏
 */

@Route(path = "/app/MyCollectionActivity")
class MyCollectionActivity : BaseActivity<HistoryPresenter>(), HistoryView, com.codefew.listener.OnRefreshLoadMoreListener {

    private val binding by lazy {
        ActivityMyCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Holds both the loaded items and their selection state; the deletion and status-update code
     * reads and changes its list directly.
     */
    private val myCollectionAdapter by lazy {
        HomeContentAdapter(mContext)
    }

    /**
     * Zero-based page that initView requests; at 0 the result replaces the list instead of being
     * appended.
     */
    private var pageIndex = 0
    /**
     * Each dialog method creates a new dialog here, so the field always refers to the dialog shown
     * most recently.
     */
    private lateinit var confirmdialog: ConfirmDialog2

    private fun showClearDialog() {
        confirmdialog = ConfirmDialog2(mContext)
        confirmdialog.showTitle(false)
                .setContent("确认清空收藏数据？")
                .setStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setButtonTexts("取消", "清空")
                .dimEnabled(true)
                .show()
        confirmdialog.setCanceledOnTouchOutside(false)
        // The first button only closes the dialog; the second closes it, shows loading and clears
        // every favourite.
        confirmdialog.setOnButtonClickListeners(
                { confirmdialog.dismiss() }, { confirmdialog.dismiss();showLoading();deleteCollections(true) }
        )
    }

    private fun showDeleteDialog(count: Int) {
        confirmdialog = ConfirmDialog2(mContext)
        confirmdialog.showTitle(false)
                .setContent("确认删除${count}条历史数据？")
                .setStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setButtonTexts("取消", "删除")
                .dimEnabled(true)
                .show()
        confirmdialog.setCanceledOnTouchOutside(false)
        // Same flow as the clear dialog, but only the selected items are deleted; the count in the
        // text comes from getSelectedCount.
        confirmdialog.setOnButtonClickListeners(
                { confirmdialog.dismiss() }, { confirmdialog.dismiss();showLoading();deleteCollections(false) }
        )
    }

    private fun deleteCollections(isDeleteAll: Boolean) {
        if (!isDeleteAll) {
            val jsonArray = JSONArray()
            // Collects the contract ids of selected items; an item without a contract adds ""
            // rather than being skipped.
            for (item in myCollectionAdapter.getDataList()) {
                if (item.isSelect()) {
                    val id: String = item.getContract()?.get_id() ?: ""
                    jsonArray.add(id)
                }
            }
            val params = JSONObject()
            params["id"] = jsonArray
            // The body has the form {"id":["a","b"]}, and the same array is also handed to the
            // presenter.
            presenter.deleteFavs(params.toString(), jsonArray)
        } else {
            // The clear-all path goes through clearFavs instead of sending selected ids; the
            // result is expected back in onDeleteSuccess.
            presenter.clearFavs()
        }
    }

    private fun updateDeleteButton(enabled: Boolean, count: Int) {
        // Enabled means blue and clickable, disabled means grey; a count of 3 gives "删除(3)" and a
        // count of 0 gives plain "删除".
        binding.deleteText.setTextColor(Color.parseColor(if (enabled) "#4694FF" else "#9E9E9E"))
        binding.deleteText.isEnabled = enabled
        binding.deleteText.text =
                when {
                    count > 0 -> {
                        "删除($count)"
                    }

                    else -> "删除"
                }
    }


    override fun initData() {
        binding.noMessage.tvNoMessageHint.text = "还没有收藏记录"
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_collection)
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.itemList.layoutManager = linearLayoutManager
        // Auto load-more is off, so the next page is fetched only on an explicit pull-up through
        // onLoadMore.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.itemList.adapter = myCollectionAdapter
        myCollectionAdapter.setItemClickListener { item ->
            try {
                // Opens the item with flag "collect"; any exception while building or navigating
                // is caught and ignored.
                ScanHandler.buildContentPostcard(item).withString("flag", "collect").navigation()
            } catch (e: Exception) {

            }
        }
        myCollectionAdapter.setSelectChangeListener { enabled, count ->
            updateDeleteButton(enabled, count)
        }
        showLoading()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more advances the page and reuses initView, which sends the request for pageIndex;
        // a failed load steps the page back in showNetworkError.
        pageIndex += 1
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collection
    }

    override fun showHistory(historybean: HistoryBean?) {
        val data = historybean?.getData()
        // Ends whichever gesture started the request: page 0 ends a refresh, later pages end a
        // load-more.
        if (pageIndex == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (data != null && data.isNotEmpty()) {
            if (pageIndex == 0) {
                myCollectionAdapter.setDataList(data)
            } else {
                myCollectionAdapter.addData(data)
            }
            myCollectionAdapter.notifyDataSetChanged()
            // Message 1 shows the list and hides the empty and no-network views.
            handler.sendEmptyMessage(1)
        } else {
            // An empty result shows the empty view only for page 0; on later pages the current
            // list stays and paging is marked finished.
            if (pageIndex == 0) {
                handler.sendEmptyMessage(2)
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initView() {
        // Resets the delete button to disabled grey and re-enables both gestures before fetching;
        // this runs for the first load, refresh, load-more and retry.
        binding.deleteText.isEnabled = false
        binding.deleteText.setTextColor(Color.parseColor("#9E9E9E"))
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)
        presenter.fetchFavs(pageIndex)
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.editText.setOnClickListener(this)
        binding.deleteText.setOnClickListener(this)
        binding.deleteAllText.setOnClickListener(this)
        binding.searchImage.setOnClickListener(this)
        binding.noNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun showNetworkError() {
        dismissLoading()
        if (pageIndex == 0) {
            // Message 3 shows the no-network view and hides both the list and the empty view.
            handler.sendEmptyMessage(3)
            binding.refreshLayout.finishRefresh()
        } else {
            // Undo the page advance from onLoadMore so the next load-more retries the same page.
            pageIndex -= 1
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun createPresenter(): HistoryPresenter {
        return HistoryPresenter(this, this)
    }

    override fun onDeleteSuccess(ids: JSONArray?) {
        // Removed ids are posted on EventBus as a string list so other subscribers can react; an
        // empty list is treated as clear-all and empties the adapter.
        val list = JSON.parseArray(ids?.toString(), String::class.java)
        org.greenrobot.eventbus.EventBus.getDefault().post(list)
        if (list.isEmpty()) {
            myCollectionAdapter.getDataList().clear()
        } else {
            val iterator = myCollectionAdapter.getDataList().iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Removal goes through the iterator so that the list can be changed while it is
                // being walked.
                if (list.contains(item.getContract().get_id())) {
                    iterator.remove()
                }
            }
        }
        // Every successful delete leaves edit mode and restores both gestures.
        binding.editText.text = "编辑"
        binding.deleteLayout.visibility = View.GONE
        myCollectionAdapter.setAllVisibility(false)
        myCollectionAdapter.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)
        // If nothing remains, message 2 switches to the empty view.
        if (myCollectionAdapter.getDataList().isEmpty()) {
            handler.sendEmptyMessage(2)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        initView()
        // Clears the no-more-data flag left by an earlier empty page, so load-more works again
        // after a refresh.
        binding.refreshLayout.setNoMoreData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notify(status: UpdateStatus?) {
        try {
            val data = myCollectionAdapter.getDataList().firstOrNull {
                it.getContract().get_id() == status?.get_id()
            }
            val contract = data?.getContract()
            contract?.setUser_status(status?.getStatus())
            myCollectionAdapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_my_collection_back -> finish()
            R.id.tv_refresh -> {
                // Retry from the no-network view reloads the first page with loading shown.
                pageIndex = 0
                showLoading()
                initView()
            }
            R.id.iv_search -> {
                ARouter.getInstance().build("/app/SearchActivity").withString("flag", "collection").navigation()
            }
            R.id.tv_my_collection_edit -> {
                // The button label serves as the edit-mode flag: "编辑" means the list is not in
                // edit mode.
                if (binding.editText.text.toString() == "编辑") {
                    binding.editText.text = "取消"
                    // With items present, entering edit mode shows the selection controls, clears
                    // all selections, disables the delete button and both gestures so the list
                    // cannot reload while items are selected; with an empty list only the label
                    // changes.
                    if (!myCollectionAdapter.getDataList().isEmpty()) {
                        myCollectionAdapter.setAllVisibility(true)
                        myCollectionAdapter.setAllSelected(false)
                        myCollectionAdapter.notifyDataSetChanged()
                        binding.deleteText.text = "删除"
                        binding.deleteText.setTextColor(Color.parseColor("#9E9E9E"))
                        binding.deleteText.isEnabled = false
                        binding.refreshLayout.setEnableLoadMore(false)
                        binding.refreshLayout.setEnableRefresh(false)
                        binding.deleteLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.editText.text = "编辑"
                    binding.deleteLayout.visibility = View.GONE
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.refreshLayout.setEnableRefresh(true)
                    if (!myCollectionAdapter.getDataList().isEmpty()) {
                        myCollectionAdapter.setAllVisibility(false)
                        myCollectionAdapter.notifyDataSetChanged()
                    }
                }
            }
            R.id.tv_delete_collection -> {
                // With nothing selected, a toast is shown and no dialog opens.
                if (!myCollectionAdapter.hasSelected()) {
                    showToast(resources.getString(R.string.select_collection))
                    return
                }
                showDeleteDialog(myCollectionAdapter.getSelectedCount())
            }
            R.id.tv_delete_all -> {
                showClearDialog()
            }
        }
    }

    /**
     * Runs on the main looper. Messages 1 and 2 fall through to hide the no-network view, message
     * 3 shows it and returns early, and any other value is ignored.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.editText.text = "编辑"
                    binding.deleteLayout.visibility = View.GONE
                    binding.noMessage.root.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
                3 -> {
                    binding.noMessage.root.visibility = View.GONE
                    binding.refreshLayout.visibility = View.GONE
                    binding.noNetwork.root.visibility = View.VISIBLE
                    return
                }
                else -> return
            }
            binding.noNetwork.root.visibility = View.GONE
        }
    }
}
