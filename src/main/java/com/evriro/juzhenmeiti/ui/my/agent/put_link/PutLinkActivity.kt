/*
 * Shows a paged list of put links and lets each row open a menu to view its media list, edit its
 * remark or delete it. It can also share the selected link or go to link creation. loadList sends
 * an offset and type to putLinkPresenter, and the reply comes back through showLinkList or
 * showErrorMessage, which post messages to handler to switch between the list, the empty state and
 * the no-network view. Remark edits go through createAgentLinkPresenter and return in
 * showSuccess(String), which uses selectedPosition to find the row to update. The page field holds
 * the offset of the most recent request.
 */
package com.evriro.juzhenmeiti.ui.my.agent.put_link

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import app.dialog.InviteShareDialog
import app.dialog.LinkRemarkDialog
import com.codefew.listener.OnRefreshLoadMoreListener
import com.codefew.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import app.putlink.PutLinkPresenter
import app.putlink.PutLinkView
import app.submit.SubmitPresenter
import app.submit.SubmitView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityPutLinkBinding
import com.evriro.juzhenmeiti.network.bean.PutLinkListData
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog

@Route(path = "/app/ReleaseLinkActivity")
class PutLinkActivity : BaseMultiplePresenterActivity(), PutLinkView, SubmitView, OnRefreshLoadMoreListener {

    // region Fields

    private lateinit var putLinkPresenter: PutLinkPresenter
    /**
     * Sends remark updates, and its success reply arrives in showSuccess(String).
     */
    private lateinit var createAgentLinkPresenter: SubmitPresenter
    private lateinit var releaseLinkAdapter: PutLinkAdapter

    /**
     * Inflated lazily on first access, so initData and getLayoutView get the same view tree.
     */
    private val binding: ActivityPutLinkBinding by lazy { ActivityPutLinkBinding.inflate(layoutInflater) }

    /**
     * Offset of the latest list request; 0 means a fresh load, and any higher value means a
     * load-more.
     */
    private var page = 0
    /**
     * Sent as the request's type: 1 when flag is "myAgent", otherwise 0.
     */
    private var type = 1
    private var flag: String? = ""
    /**
     * Row whose remark is being edited, read back in showSuccess(String) once the server confirms.
     */
    private var selectedPosition = 0

    // endregion

    // region Lifecycle

    override fun initData() {
        flag = intent.getStringExtra("flag")
        type = if (flag == "myAgent") 1 else 0

        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_put_link)
        // Placeholder content shown when the first page comes back empty.
        binding.llNoMessage.tvNoMessageHint.text = "还没有创建投放链接"

        // Setup RecyclerView
        binding.rvLinkList.apply {
            layoutManager = LinearLayoutManager(mContext)
            // The adapter starts with no data; showLinkList fills it.
            releaseLinkAdapter = PutLinkAdapter(mContext, flag, null)
            releaseLinkAdapter.setListener(object : PutLinkAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, putLinkList: PutLinkListData) {
                    val dialog = ActionSheetDialog(mContext).build()
                    dialog.addItem("媒体列表", ActionSheetDialog.SheetItemColor.Black) {
                        // place_type is force-unwrapped, so a row with a null place_type throws
                        // when this item is tapped.
                        ARouter.getInstance()
                            .build("/app/PutLinkMediaListActivity")
                            .withString("flag", flag)
                            .withString("linkId", putLinkList._id)
                            .withInt("state", putLinkList.place_type!!)
                            .navigation()
                    }
                    dialog.addItem("备注", ActionSheetDialog.SheetItemColor.Black) {
                        // Saved before the dialog opens because the submit reply carries only the
                        // params, not the row.
                        selectedPosition = position
                        LinkRemarkDialog(this@PutLinkActivity, putLinkList.desc) { remark ->
                            showLoading()
                            // The body is a single field, e.g. {"desc":"note"}, submitted against
                            // this link's id.
                            val params = JSONObject()
                            params.put("desc", remark)
                            createAgentLinkPresenter.submit(putLinkList._id, params.toString())
                        }.show()
                    }
                    dialog.addItem("删除链接", ActionSheetDialog.SheetItemColor.Black) {
                        // Asks for confirmation first; nothing is sent until the user confirms.
                        showDeleteConfirm(putLinkList._id!!, position)
                    }
                    dialog.show()
                }
            })
            adapter = releaseLinkAdapter
        }

        // Setup RefreshLayout
        binding.unaversalRefreshLayout.apply {
            // Pull-to-refresh is disabled, so reloads happen only through initView, onNewIntent or
            // the retry button.
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(this@PutLinkActivity)
        }
    }

    override fun initListener() {
        binding.rbCreateLink.setOnClickListener(this)
        binding.ivReleaseLinkBack.setOnClickListener(this)
        binding.rbShareLink.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun initView() {
        showLoading()
        // Needs putLinkPresenter to be assigned in getPresenters before this runs, or the lateinit
        // access throws.
        loadList(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for this activity reloads the list from offset 0 and replaces the old rows.
        showLoading()
        loadList(0)
    }

    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_put_link

    // endregion

    // region Data Loading

    private fun loadList(offset: Int) {
        // Stored before the request so the callbacks can tell a fresh load from a load-more.
        page = offset
        // fastjson's ordered JSONObject keeps insertion order, giving e.g. {"offset":0,"type":1}.
        JSONObject(true).apply {
            put("offset", offset)
            put("type", type)
            putLinkPresenter.loadPutLinkList(toString())
        }
    }

    // endregion

    // region Presenters

    override fun getPresenters(): MutableList<BasePresenter<*>> {
        return ArrayList<BasePresenter<*>>().apply {
            // Assigns the lateinit fields here, so both presenters exist once this list has been
            // built.
            putLinkPresenter = PutLinkPresenter()
            createAgentLinkPresenter = SubmitPresenter()
            add(putLinkPresenter)
            add(createAgentLinkPresenter)
        }
    }

    // endregion

    // region View Callbacks

    override fun showLinkList(dataList: ArrayList<PutLinkListData>?) {
        // Any page-0 response turns load-more on, so after a fresh load further pages can be
        // fetched by load-more.
        if (page == 0) {
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setEnableLoadMore(true)
        } else {
            binding.unaversalRefreshLayout.finishLoadMore()
        }

        // An empty first page shows the empty state, while an empty later page only marks the end
        // of the data.
        if (dataList.isNullOrEmpty()) {
            if (page == 0) {
                handler.sendEmptyMessage(2)
            } else {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            return
        }

        if (page == 0) {
            // Page 0 replaces the adapter's rows, and later pages append to them.
            releaseLinkAdapter.setPutLinkLists(dataList)
        } else {
            releaseLinkAdapter.addData(dataList)
        }
        handler.sendEmptyMessage(1)
    }

    override fun showSuccess(params: String) {
        try {
            val jsonObject = org.json.JSONObject(params)
            // Updates the row in place from the echoed desc. If parsing or indexing fails, the
            // catch reloads from offset 0.
            releaseLinkAdapter.putLinkLists[selectedPosition].desc = jsonObject.getString("desc")
            releaseLinkAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            showLoading()
            loadList(0)
        }
    }

    /**
     * Removes the row at the given position without reloading the list.
     */
    override fun showSuccess(position: Int) = releaseLinkAdapter.removeItem(position)
    override fun showError(err: String?) = showToast(err)

    override fun showErrorMessage(msg: String?) {
        if (page == 0) {
            handler.sendEmptyMessage(3)
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setEnableLoadMore(false)
        } else {
            // Rolls back the increment from onLoadMore, so a failed page 2 sets page to 1 and the
            // next load-more asks for 2 again.
            page--
            binding.unaversalRefreshLayout.finishLoadMore()
        }
    }

    // endregion

    // region Event Handlers

    override fun onRefresh(refreshLayout: RefreshLayout?) = loadList(0)

    /**
     * Pre-increments, so with page 0 the request is made with offset 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout?) = loadList(++page)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_create_link -> {
                ARouter.getInstance()
                    .build("/app/CreateAgentLinkActivity")
                    .withString("flag", flag)
                    .navigation()
            }
            R.id.iv_release_link_back -> finish()
            R.id.tv_refresh -> {
                showLoading()
                loadList(0)
            }
            R.id.rb_share_link -> {
                // Only the first row with isSelect set is shared. If no row is selected, the user
                // gets a toast and no dialog.
                val selectedLink = releaseLinkAdapter.putLinkLists.find { it.isSelect }
                if (selectedLink == null) {
                    showToast("请选择投放链接后再分享")
                    return
                }
                InviteShareDialog(
                    this@PutLinkActivity,
                    "put",
                    selectedLink._id!!,
                    selectedLink.name!!
                ).show()
            }
        }
    }

    // endregion

    // region Helper Functions

    private fun showDeleteConfirm(id: String, position: Int) {
        val confirmDialog = ConfirmDialog2(mContext)
        confirmDialog
            .setMessage("是否删除该链接？")
            .setIconType(1)
            .setType(2)
            .setButtons("取消", "确定")
            .setCancelable(true)
            .show()
        // Callbacks are attached after show(). Cancel only dismisses, while confirm dismisses and
        // then sends a "del" action with the row's position.
        confirmDialog.setCallbacks(
            { confirmDialog.dismiss() },
            {
                confirmDialog.dismiss()
                putLinkPresenter.submitAction("del", id, position)
            }
        )
    }

    // endregion

    // region Handler

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 1 shows the list and message 2 shows the empty state; both then fall
                // through to hide the no-network view.
                1 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
                // Message 3 hides the list and the empty state and shows the no-network view,
                // returning early so that view stays visible.
                3 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                    return
                }
                else -> return
            }
            binding.llNoNetwork.root.visibility = View.GONE
        }
    }

    // endregion
}
