/*
 * Lets the user pick one put link from a paged server list and hands that link's media data back
 * to the hosting activity. loadData builds the adapter and requests page 0 through
 * PutLinkListPresenter. showLinkList fills or extends the list and re-marks the preselected id,
 * while onRequestFinished handles a failed request. Confirming fetches the chosen link's media
 * through PutLinkMediaListPresenter. onPutLinkDataLoaded then returns that data as the activity
 * result, or, when no place is usable, shows a dialog and disables the row. The shared offset
 * field decides whether a response replaces the list or appends to it.
 */
package com.evriro.juzhenmeiti.ui.my.release.list.share.select_link

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterFragment
import com.evriro.juzhenmeiti.databinding.FragmentBaseSelectPutLinkBinding
import com.evriro.juzhenmeiti.network.bean.PutLinkListData
import com.evriro.juzhenmeiti.network.bean.PutLinkMediaListData
import com.evriro.juzhenmeiti.ui.my.agent.put_link.PutLinkAdapter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import app.upload2.PutLinkMediaListPresenter
import app.upload2.PutLinkMediaListView
import app.putlink2.PutLinkListPresenter
import app.putlink2.PutLinkListView

class BaseSelectPutLinkFragment : BaseMultiplePresenterFragment(),
    PutLinkListView, PutLinkMediaListView {
    /**
     * These lateinit fields are assigned in afterInflate and getPresenters, so any callback that
     * runs before those two would throw.
     */
    private lateinit var binding: FragmentBaseSelectPutLinkBinding
    private lateinit var putLinkMediaListPresenter: PutLinkMediaListPresenter
    private lateinit var baseSelectPutLinkPresenter: PutLinkListPresenter

    /**
     * A value of 1 makes the adapter use "myAgent" mode, and the value is also sent as the
     * request's "type" field.
     */
    private var type = 1
    /**
     * This is the id to pre-mark as selected; a null or empty value skips the marking loop in
     * showLinkList.
     */
    private var selectedId: String? = ""
    /**
     * This is the page index of the latest request; 0 means a refresh that replaces the list.
     */
    private var offset = 0
    private lateinit var putLinkAdapter: PutLinkAdapter
    /**
     * The handler swaps which panel is visible: 1 shows the list, 2 shows the empty hint and 3
     * shows the no-network panel; any other code is ignored.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                2 -> {
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                3 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_select_put_link

    override fun initView() {
        binding.clSubmitBtn.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentBaseSelectPutLinkBinding.bind(rootView)
        binding.rvMediaData.layoutManager = LinearLayoutManager(mContext)
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_put_link)
        binding.llNoMessage.tvNoMessageHint.text = "还没有创建投放链接"
    }

    override fun getPresenters(): MutableList<BasePresenter<*>> {
        val list = ArrayList<BasePresenter<*>>()
        putLinkMediaListPresenter = PutLinkMediaListPresenter()
        baseSelectPutLinkPresenter = PutLinkListPresenter()
        list.add(putLinkMediaListPresenter)
        list.add(baseSelectPutLinkPresenter)
        return list
    }

    /**
     * The adapter is created here, so onClick and showLinkList depend on this having run first.
     */
    override fun loadData() {
        val mySelfAgent = if (type ==1) {
            "myAgent"
        }else{
            ""
        }
        putLinkAdapter = PutLinkAdapter(mContext,mySelfAgent, "shareWithOther")
        binding.rvMediaData.adapter = putLinkAdapter
        showLoading()
        loadPage(0)
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh -> {
                //刷新
                showLoading()
                loadPage(0)
            }

            R.id.tv_confirm -> {
                //确定按钮
                val putLinkData = putLinkAdapter.putLinkLists.firstOrNull { it.isSelect }
                if (null == putLinkData){
                    showToast("请选择投放链接")
                    return
                }
                showLoading()
                putLinkMediaListPresenter.getPutLinkData(putLinkData._id)
            }
        }
    }

    override fun showError(error: String?) {
        showToast(error)
    }
    
    /**
     * Finishes the refresh or load-more animation that matches offset, then replaces the list on
     * page 0 or appends to it on later pages.
     */
    override fun showLinkList(list: ArrayList<PutLinkListData>?) {
        if (offset == 0){
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        }else{
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        if (!list.isNullOrEmpty()){
            if (offset == 0){
                putLinkAdapter.putLinkLists = list
            }else{
                putLinkAdapter.addData(list)
            }
            // The selection is reapplied over the whole list after every page, so appended items
            // get marked too; with selectedId "b" and items a, b, only b ends up selected.
            if (!TextUtils.isEmpty(selectedId)){
                val selectList = putLinkAdapter.putLinkLists
                for (i in 0 until selectList.size) {
                    val putLinkListData = selectList[i]
                    putLinkListData.isSelect = selectedId == putLinkListData._id
                }
            }

            handler.sendEmptyMessage(1)
        }else{
            // An empty first page shows the empty hint, while an empty later page only marks the
            // list as having no more data.
            if (offset == 0){
                handler.sendEmptyMessage(2)
            }else{
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onPutLinkDataLoaded(data: PutLinkMediaListData?) {
        var isAllExpired = true
        val places = data?.place
        if (places != null) {
            for (place in places) {
                // the extra state takes precedence over the place's own state
                val state = place.extra?.state ?: place.state
                // Places with states [3, 7] stop at 7 and the data is returned; null data or a
                // null place list leaves isAllExpired true and opens the dialog.
                if (state == 0 || state == 7) {
                    isAllExpired = false
                    break
                }
            }
        }
        if (isAllExpired){
            showAllExpiredDialog(data?._id)
        }else{
            val intent = Intent()
            intent.putExtra("putlink", data)
            (activity as SelectPutLinkActivity).setResult(Activity.RESULT_OK, intent)
            (activity as SelectPutLinkActivity).finish()
        }
    }

    /**
     * On a failed refresh this shows the no-network panel; on a later page it steps offset back so
     * the next load asks for the same page again.
     */
    override fun onRequestFinished(action: String?) {
        if (offset == 0){
            handler.sendEmptyMessage(3)
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        }else{
            offset--
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }
    
    /**
     * Stores the offset before sending the request, because both result callbacks read it to
     * choose between refresh and append.
     */
    private fun loadPage(offset: Int){
        this.offset = offset
        // Passing true gives fastjson an ordered map, so offset is serialised before type.
        val param = JSONObject(true)
        //页码数
        param["offset"] = offset
        param["type"] = type
        
        baseSelectPutLinkPresenter.requestPutLinkList(param.toString())
    }

    private fun showAllExpiredDialog(id: String?){
        // 弹窗
        val confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.setContent("该投放链接包含的媒体已全部失效，请重新选择投放链接")
            .setContentGravity(1)
            .setButtonCount(1)
            .setConfirmText("我知道了")
            .setOutsideCancelable(true)
            .show()
        // Dismissal runs on a confirm tap or an outside tap; it flags the matching row as not
        // enabled and unselected, then redraws the list.
        confirmDialog.setOnDismissListener {
            val dataList = putLinkAdapter.putLinkLists
            val data = dataList.firstOrNull { it._id == id }
            data?.isEnable = false
            data?.isSelect = false
            putLinkAdapter.notifyDataSetChanged()
        }
        confirmDialog.setOnConfirmClickListener { confirmDialog.dismiss() }
    }

    companion object{
        /**
         * Sets type and selectedId directly on the new instance; loadData reads them later.
         */
        fun newInstance(type: Int, selectedId: String?): BaseSelectPutLinkFragment{
            val fragment = BaseSelectPutLinkFragment()
            fragment.type = type
            fragment.selectedId = selectedId
            return fragment
        }
    }
}
