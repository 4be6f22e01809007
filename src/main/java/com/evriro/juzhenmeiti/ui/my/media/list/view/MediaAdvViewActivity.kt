/*
 * Lists content in pages, either for a place passed as a PlaceBean or for an agent given by
 * agentId with month and type. initData reads the extras and sets up the refresh layout. initView
 * serves as the fetch call, asking the presenter for the page at offset. Results come back through
 * showData or showError. These close the refresh or load-more animation, fill or extend the
 * adapter and post handler messages that switch between the list, the empty view and the
 * no-network view. offset is shared state: refresh, retry and delete events reset it to 0,
 * load-more raises it by one and a failed later page lowers it back.
 */
package com.evriro.juzhenmeiti.ui.my.media.list.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaAdvViewBinding
import com.evriro.juzhenmeiti.network.bean.DeleteNotify
import com.evriro.juzhenmeiti.network.bean.HomeClassContentBean
import com.evriro.juzhenmeiti.network.bean.PlaceBean
import com.evriro.juzhenmeiti.network.bean.UpdateAdvBean
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import params.ParamsPresenter as MediaAdvPresenter
import params.ParamsView as MediaAdvView
import org.greenrobot.eventbus.ThreadMode
import app.realname.RealNameGate
import com.codefew.listener.OnRefreshLoadMoreListener
import com.codefew.api.RefreshLayout
import app.scan.ScanHandler
import app.util2.ClickUtil
import com.evriro.juzhenmeiti.utils.JsonUtils

@Route(path = "/app/MediaAdvViewActivity")
class MediaAdvViewActivity : BaseActivity<MediaAdvPresenter>(), MediaAdvView,
    OnRefreshLoadMoreListener {
    /**
     * An empty or absent agentId selects place mode; any other value selects agent mode, and every
     * fetch and view switch below branches on this.
     */
    private var agentId: String? = null
    /**
     * Set only in place mode, so item clicks pass a null mediaId in agent mode.
     */
    private var placeId: String? = null
    private var adapter: HomeContentAdapter? = null
    private var placeBean: PlaceBean? = null

    /**
     * month and type are read only in agent mode and are sent with each agent request.
     */
    private var month: String? = ""
    private var type: String? = ""
    /**
     * Raises the page number before fetching, and showError lowers it again if that page fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        offset++
        initView()
    }

    private val binding by lazy { ActivityMediaAdvViewBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_adv_view
    }

    override fun initData() {
        super.initData()
        binding.mediaAdvList.layoutManager = LinearLayoutManager(mContext)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Keeps the no-network view drawn above the list and the empty view when both are visible.
        binding.noNetwork.root.bringToFront()
        binding.noMessage.ivNoMessageImg.setImageResource(com.evriro.juzhenmeiti.R.mipmap.no_content)
        binding.noMessage.tvNoMessageHint.text = "暂无内容"
        agentId = intent.getStringExtra("agentId")
        if (TextUtils.isEmpty(agentId)) {
            // Place mode needs a PlaceBean extra, because the non-null cast fails when it is
            // missing.
            placeBean = intent.getSerializableExtra("placeBean") as PlaceBean
            placeId = placeBean!!._id
        } else {
            val agentName = intent.getStringExtra("agentName")
            month = intent.getStringExtra("month")
            type = intent.getStringExtra("type")
            binding.mediaDetailName.text = agentName
            // Hiding the release button in agent mode leaves sharePlace, and its use of placeBean,
            // to place mode only.
            binding.newRelease.visibility = View.GONE
        }
    }

    /**
     * Called for the first load and again for each refresh, retry, load-more or delete event,
     * always with the current offset.
     */
    override fun initView() {
        showLoading()
        if (TextUtils.isEmpty(agentId)) {
            presenter.requestPage(placeId, offset)
        } else {
            // The ordered JSONObject keeps insertion order, so the body is
            // {"month":…,"offset":…,"type":…}.
            val params = JSONObject(true)
            params["month"] = month
            params["offset"] = offset
            params["type"] = type
            val paramsJson = params.toString()
            presenter.requestParams(paramsJson, agentId)
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.noNetwork.root.setOnClickListener(this)
        binding.newRelease.setOnClickListener(this)
    }

    /**
     * Message codes: 1 shows the list, 2 shows the empty view and 3 shows the no-network view;
     * each hides the other two.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.noNetwork.root.visibility = View.GONE
                    binding.noMessage.root.visibility = View.GONE
                    binding.mediaAdvList.visibility = View.VISIBLE
                }
                2 -> {
                    binding.noNetwork.root.visibility = View.GONE
                    binding.noMessage.root.visibility = View.VISIBLE
                    binding.mediaAdvList.visibility = View.GONE
                }
                3 -> {
                    binding.noNetwork.root.visibility = View.VISIBLE
                    binding.noMessage.root.visibility = View.GONE
                    binding.mediaAdvList.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }
    /**
     * Counts pages, not items, with 0 as the first page; the other methods use it to choose
     * between replacing and appending.
     */
    private var offset = 0

    /**
     * On the first page, a failure shows the no-network view. On a later page, offset goes back
     * one, e.g. a failed page 2 returns to 1, so the next load-more asks for page 2 again.
     */
    override fun showError(error: String?) {
        showToast(error)
        if (offset == 0) {
            binding.refreshLayout.finishRefresh()
            handler.sendEmptyMessage(3)
        } else {
            offset--
            binding.refreshLayout.finishLoadMore()
        }
        dismissLoading()
    }

    override fun showData(data: String?) {
        val bean = JsonUtils.fromJson(data, HomeClassContentBean::class.java)
        val errCode = bean.errcode
        if (offset == 0) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // A nonzero errcode is handled like an empty page: the empty view appears only on the
        // first page.
        if (errCode == 0) {
            val homeClassContentDatas = bean.data
            if (homeClassContentDatas != null && homeClassContentDatas.isNotEmpty()) {
                // 大于0条
                if (offset == 0) {
                    // On the first page a new adapter replaces any earlier one, which is how a
                    // refresh drops the old rows.
                    adapter = HomeContentAdapter(mContext, homeClassContentDatas).apply {
                        val tag = "media_view"
                        setPageSource(tag)
                        setItemClickListener {
                            // Items open with isAgentJump true in agent mode and carry placeId as
                            // mediaId.
                            ScanHandler.buildContentPostcard(it).withString("flag", tag)
                                .withBoolean("isAgentJump", !TextUtils.isEmpty(agentId))
                                .withString("mediaId", placeId).navigation()
                        }
                    }
                    binding.mediaAdvList.adapter = adapter
                } else {
                    adapter?.addData(homeClassContentDatas)
                    adapter?.notifyDataSetChanged()
                }
                // A non-empty page returns here, so load-more stays possible.
                handler.sendEmptyMessage(1)
                return
            } else {
                // 为0条
                if (offset == 0) {
                    handler.sendEmptyMessage(2)
                }
            }
        } else {
            if (offset == 0) {
                handler.sendEmptyMessage(2)
            }
        }
        // Reached on an empty page or an error code; load-more is then turned off until onRefresh
        // calls setNoMoreData(false).
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun createPresenter(): MediaAdvPresenter {
        return MediaAdvPresenter(this, this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 0
        initView()
        // Turns load-more back on after an earlier page ended with no more data.
        binding.refreshLayout.setNoMoreData(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_adv_view_back -> finish()
            R.id.ll_no_network -> {
                offset = 0
                initView()
            }
            R.id.tv_new_release -> sharePlace()
        }
    }

    /**
     * A delete event reloads from the first page and then posts UpdateAdvBean for other
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyData(deleteNotify: DeleteNotify) {
        offset = 0
        initView()
        EventBus.getDefault().post(UpdateAdvBean())
    }

    private fun sharePlace() {
        // Goes on only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) return
        // Opens release for the place only when RealNameGate allows it for this PlaceBean.
        if (RealNameGate.checkPermit(
                mContext, placeBean
            )
        ) {
            ScanHandler.openRelease(placeBean)
        }
    }
}
