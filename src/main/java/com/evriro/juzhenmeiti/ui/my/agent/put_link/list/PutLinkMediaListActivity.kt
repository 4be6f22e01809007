/*
 * Shows the media places attached to one put link and lets the user pick some of them and save
 * them back to that link. On start it reads the link id, flag, source and state from the intent
 * and turns state into a place choice. It then asks one presenter for the link's own places and,
 * unless the source is "shareWithOther", asks a second presenter for pages of media. Everything is
 * appended to one shared list that feeds the adapter, and offset tracks the paging. Saving sends
 * the selected ids through a third presenter and opens the release screen on success.
 */
package com.evriro.juzhenmeiti.ui.my.agent.put_link.list

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityPutLinkMediaListBinding
import com.evriro.juzhenmeiti.network.bean.MediaData
import com.evriro.juzhenmeiti.network.bean.PutLinkMediaListData
import com.evriro.juzhenmeiti.ui.my.agent.create_link.CreateAgentLinkAdapter
import app.config.DictCache
import app.config.ParamsCache
import dialog2.ConfirmDialog2
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import app.media.detail.MediaDetailPresenter
import app.media.detail.MediaDetailView
import com.evriro.juzhenmeiti.base.BasePresenter
import app.upload2.PutLinkMediaListPresenter
import app.upload2.PutLinkMediaListView
import app.submit.SubmitPresenter
import app.submit.SubmitView
import app.util2.JsonHelper

@Route(path = "/app/PutLinkMediaListActivity")
class PutLinkMediaListActivity :
    BaseMultiplePresenterActivity(),
    PutLinkMediaListView,
    MediaDetailView,
    SubmitView,
    OnRefreshLoadMoreListener {

    // --- Fields ---
    private lateinit var putLinkMediaListPresenter: PutLinkMediaListPresenter
    private lateinit var myMediaAndAgentPresenter: MediaDetailPresenter
    private lateinit var createAgentLinkAdapter: CreateAgentLinkAdapter
    private var linkId: String? = null

    /**
     * Offset of the last media request. loadMediaList stores it, onLoadMore raises it by one per
     * request (0, 1, 2…), and showError lowers it again when a later page fails.
     */
    private var offset = 0
    private val binding by lazy { ActivityPutLinkMediaListBinding.inflate(layoutInflater) }
    private lateinit var createAgentLinkPresenter: SubmitPresenter
    private val placeTypes by lazy { DictCache.getPlaceChoices() }
    /**
     * Sent as "type" in media requests and compared as a string with place choice ids. It defaults
     * to 1 when the intent has no "state".
     */
    private var state = 1
    /**
     * Selection limit passed to the adapter. It stays 1 unless resolvePlaceChoice finds a matching
     * choice with a non-null multiple.
     */
    private var multiple = 1
    // 1 when opened with flag "myAgent", otherwise 0
    private var mode = 1
    /**
     * Used in the saved name. It stays empty if no choice id matches state.
     */
    private var placeLabel: String? = ""
    private var flag: String? = ""
    private var source: String? = ""
    /**
     * One list shared by every loader: the link's places come first, then each media page is
     * appended. Only onRefresh clears it.
     */
    private var mediaList = ArrayList<MediaData>()

    // --- Handler ---
    // 1: show the list, 2: show the empty view, 3: show the network error view
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so a message sent from any thread switches the three views on
        // the UI thread after the current call returns.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.rvMediaData.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                1 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.rvMediaData.visibility = View.VISIBLE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                3 -> {
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.rvMediaData.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                }
            }
        }
    }

    // --- Helper functions ---
    private fun resolvePlaceChoice() {
        // The return inside the inline forEach leaves the whole function, so the first match wins;
        // for example, state 2 picks the first option whose id is "2".
        placeTypes.forEach { place ->
            place.options?.forEach { choice ->
                if (choice.id == state.toString()) {
                    multiple = choice.multiple ?: 1
                    placeLabel = choice.label
                    return
                }
            }
        }
    }

    /**
     * Mode 1 sends the request to fetchMediaDetail and any other mode to fetchMediaStats. Both get
     * the same JSON, kept in insertion order by JSONObject(true), and the results come back
     * through showMediaList or showError.
     */
    private fun loadMediaList(offset: Int = 0) {
        this.offset = offset
        val params = JSONObject(true)
        params.put("offset", offset)
        params.put("ref", linkId)
        params.put("type", state)
        if (mode == 1) {
            myMediaAndAgentPresenter.fetchMediaDetail(params.toString())
        } else {
            myMediaAndAgentPresenter.fetchMediaStats(params.toString())
        }
    }

    private fun showTipDialog() {
        val dialog = ConfirmDialog2(mContext)
        dialog.setOutsideCancelable(true)
            .setContent(DictCache.getTip("placelink_change"))
            .setContentGravity(1)
            .setButtonCount(1)
            .setConfirmText("我知道了")
            .setBackCancelable(true)
            .show()
        dialog.setOnConfirmListener { dialog.dismiss() }
    }

    // --- Presenter methods ---
    override fun onPutLinkDataLoaded(putLinkData: PutLinkMediaListData?) {
        // Each place of the link becomes one MediaData carrying the link's id, created time and
        // timestamp, so one response can add several rows.
        putLinkData?.let { data ->
            data.place?.forEach { place ->
                val media = MediaData(
                    data._id,
                    data.created,
                    place.extra,
                    place,
                    data.timestamp,
                    linkId,
                    true
                )
                mediaList.add(media)
            }
            // Shared links show only these places; initData turned off refresh and load-more for
            // them, so no media request follows.
            if (source == "shareWithOther") {
                createAgentLinkAdapter.setData(mediaList)
            } else {
                showLoading()
                loadMediaList()
            }
            // The list view is shown at once, even while the media request is still running.
            handler.sendEmptyMessage(1)
        } ?: run {
            handler.sendEmptyMessage(2)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        intent.run {
            linkId = getStringExtra("linkId")
            flag = getStringExtra("flag")
            source = getStringExtra("source")
            state = getIntExtra("state", 1)
        }
        mode =
            if (flag == "myAgent") 1 else 0
        if (source == "shareWithOther") {
            binding.ivHelp.visibility = View.GONE
            findViewById<View>(R.id.iv_help_word).visibility = View.GONE
            binding.tvConfirm.visibility = View.GONE
            binding.unaversalRefreshLayout.setEnableRefresh(false)
            binding.unaversalRefreshLayout.setEnableLoadMore(false)
        } else {
            // The tip appears on the first non-shared visit only. The flag is stored right after
            // showing it, so later openings skip it unless the help icon is tapped.
            val hasShownTip =
                ParamsCache.get("isShowPutLinkTipDialog", false) as Boolean
            if (!hasShownTip) {
                showTipDialog()
                ParamsCache.put("isShowPutLinkTipDialog", true)
            }
        }
        // This must run before the adapter is built, because the adapter takes multiple as a value
        // at construction.
        resolvePlaceChoice()
        createAgentLinkAdapter = CreateAgentLinkAdapter(
            mContext, mode == 1, multiple, source
        ) {
            // Restyles the save button from the adapter's selected count: 0 gives a grey "保存",
            // while 2 gives a blue "保存(2)".
            val count = createAgentLinkAdapter.getSelectedCount()
            if (count == 0) {
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
                binding.tvConfirm.setTextColor(Color.parseColor("#A4A4A4"))
                binding.tvConfirm.text = "保存"
            } else {
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
                binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvConfirm.text = "保存($count)"
            }
        }
        binding.rvMediaData.adapter = createAgentLinkAdapter
        binding.run {
            rvMediaData.layoutManager = LinearLayoutManager(mContext)
            unaversalRefreshLayout.setEnableAutoLoadMore(false)
            unaversalRefreshLayout.setOnRefreshLoadMoreListener(this@PutLinkMediaListActivity)
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The pre-increment stores the next offset before the request, so showMediaList and
        // showError see the new value.
        loadMediaList(++offset)
    }

    override fun getLayoutId(): Int = R.layout.activity_put_link_media_list

    /**
     * Every full reload starts here, since refresh and the retry button both call it. The media
     * request only follows once the link data arrives in onPutLinkDataLoaded.
     */
    override fun initView() {
        showLoading()
        putLinkMediaListPresenter.getPutLinkData(linkId)
    }

    override fun initListener() {
        binding.ivMediaListBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
    }

    override fun showSuccess(params: String) {
        // Runs after a successful submit; it opens the release screen without finishing this
        // activity.
        ARouter.getInstance().build("/app/ReleaseLinkActivity").navigation()
    }

    override fun showError(message: String?) {
        // On the first page the error view appears only when nothing is loaded yet, so places
        // already taken from the link keep the list visible.
        when (offset) {
            0 -> {
                if (mediaList.isEmpty()) {
                    handler.sendEmptyMessage(3)
                }
                binding.unaversalRefreshLayout.finishRefresh()
                binding.unaversalRefreshLayout.setNoMoreData(false)
            }
            else -> {
                // Undoes the increment from onLoadMore so that the failed offset is requested
                // again on the next load-more.
                --offset
                binding.unaversalRefreshLayout.finishLoadMore()
            }
        }
        createAgentLinkAdapter.setData(mediaList)
    }

    override fun getPresenters(): List<BasePresenter<*>> {
        // The lateinit presenters are assigned only here, so this must run before initView or any
        // load. Otherwise Kotlin throws UninitializedPropertyAccessException.
        val list: MutableList<BasePresenter<*>> = ArrayList()
        putLinkMediaListPresenter = PutLinkMediaListPresenter()
        myMediaAndAgentPresenter = MediaDetailPresenter()
        createAgentLinkPresenter = SubmitPresenter()
        list.add(putLinkMediaListPresenter)
        list.add(myMediaAndAgentPresenter)
        list.add(createAgentLinkPresenter)
        return list
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Clearing first keeps the link's places from being added twice when initView fetches them
        // again.
        mediaList.clear()
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_list_back -> finish()
            R.id.tv_refresh -> initView()
            R.id.iv_help -> showTipDialog()
            R.id.tv_confirm -> {
                val selectedIds = createAgentLinkAdapter.getSelectedIds()
                if (selectedIds.isEmpty()) {
                    showToast("请选择媒体")
                    return
                }
                val params = JSONObject(true)
                // The name is the selected count followed by placeLabel; for example, 3 ids with
                // label L give "3个L".
                params.put("name", "${selectedIds.size}个$placeLabel")
                val placeArray = JSONArray()
                selectedIds.forEach { placeArray.add(it) }
                params.put("place", placeArray)
                showLoading()
                val sortedParams = JsonHelper.toSortedJson(params)
                createAgentLinkPresenter.submit(linkId, sortedParams)
            }
        }
    }

    /**
     * Shows the network error view whatever the list holds and resets the refresh footer. Unlike
     * showError, it leaves offset unchanged.
     */
    fun onLoadError(message: String?) {
        handler.sendEmptyMessage(3)
        binding.unaversalRefreshLayout.finishRefresh()
        binding.unaversalRefreshLayout.setNoMoreData(false)
    }

    override fun showMediaList(list: ArrayList<MediaData>?) {
        // Closes whichever spinner started the request: the refresh one for offset 0, the
        // load-more one otherwise.
        when (offset) {
            0 -> {
                binding.unaversalRefreshLayout.finishRefresh()
                binding.unaversalRefreshLayout.setNoMoreData(false)
            }
            else -> {
                binding.unaversalRefreshLayout.finishLoadMore()
            }
        }
        // An empty first page shows the empty view only if the link gave no places. An empty later
        // page marks the end so that load-more stops.
        if (list.isNullOrEmpty()) {
            when (offset) {
                0 -> {
                    if (mediaList.isEmpty()) {
                        handler.sendEmptyMessage(2)
                    }
                }
                else -> {
                    binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            mediaList.addAll(list)
            handler.sendEmptyMessage(1)
        }
        // The adapter always receives the whole accumulated list, not just the new page.
        createAgentLinkAdapter.setData(mediaList)
    }
}
