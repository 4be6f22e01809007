/*
 * Shows one status tab of release contents and lets the user pick one to import. loadData passes
 * tabType and page to the presenter, and results return through onResponse or onLoadFinished.
 * Those callbacks finish the refresh layout and post a message to the handler, which switches
 * between the list, the empty view and the no-network view. Page 0 builds a fresh adapter, and
 * later pages append to it. A picked item is stored in selectedId and forwarded to the host's
 * MessageView, and onResume clears a stale highlight by comparing it with the activity's id.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import release.ImportReleasePresenter
import release.ImportReleaseView
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentBaseImportReleaseBinding
import com.evriro.juzhenmeiti.network.bean.ReleaseContentBean
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshListener
import message.MessageView

class BaseImportReleaseFragment : BaseFragment<ImportReleasePresenter>(), OnRefreshListener,
    ImportReleaseView {

    /**
     * 布局内控件
     */
    private lateinit var binding: FragmentBaseImportReleaseBinding

    /**
     * 列表的index
     */
    private var page = 0

    /**
     * 适配器
     */
    private var adapter: ImportContentAdapter? = null

    /**
     * 稿件状态
     */
    private var tabType = 0

    /**
     * 回调接口
     */
    private var callback: MessageView? = null

    /**
     * Id last reported by this fragment's select listener, compared in onResume with the
     * activity's current id.
     */
    private var selectedId = ""

    /**
     * Set in onAttach by a cast that throws ClassCastException if the host is not an
     * ImportContentActivity.
     */
    private var activity: ImportContentActivity? = null

    /**
     * 控制View显示、隐藏
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 1 shows the list, 2 the empty view, 3 the no-network view; each case hides the other
            // two, and other what values change nothing.
            when (msg.what) {
                1 -> {
                    binding.llNoNetwork.root.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                }
                2 -> {
                    binding.llNoNetwork.root.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
                3 -> {
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.unaversalRefreshLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 数据初始化
     */
    override fun initView() {
        // Refresh and load-more gestures are switched off here, though the listener is still
        // registered for onRefresh.
        binding.unaversalRefreshLayout.setEnableRefresh(false)
        binding.unaversalRefreshLayout.setOnRefreshListener(this)
        binding.unaversalRefreshLayout.setEnableLoadMore(false)
        // The no-network retry button goes to this fragment's onClick, which restarts at page 0.
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    /**
     * 初始化view
     * @param rootView 布局view
     */
    override fun afterInflate(rootView: View) {
        // Binding is lateinit, so it must be assigned here before initView or any handler message
        // touches it.
        binding = FragmentBaseImportReleaseBinding.bind(rootView)
        binding.rvReleaseList.layoutManager = LinearLayoutManager(mContext)
        // Raised above its siblings so the no-network view draws on top when shown.
        binding.llNoNetwork.root.bringToFront()
        binding.llNoMessage.tvNoMessageHint.text = "还没有发布记录"
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_release_data)
    }

    /**
     * Advances page before loading; if that request fails, onLoadFinished steps it back so a retry
     * asks for the same page.
     */
    override fun onRefresh(refreshable: RefreshLayout) {
        ++page
        loadData()
    }

    override fun createPresenter(): ImportReleasePresenter {
        return ImportReleasePresenter(mContext, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_import_release
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as ImportContentActivity
        // A failed cast is swallowed and leaves callback null; its only use goes through ?., so
        // selections are then simply not forwarded.
        try {
            callback = context as MessageView
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_refresh) {
            page = 0
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // A different id in the activity means another tab made a newer pick, so this tab's
        // highlight is cleared; adapter stays null until a first page with data has loaded.
        if (this.selectedId != activity?.getSelectedId()) {
            adapter?.clearSelection()
        }
    }

    /**
     * 加载失败
     */
    override fun onLoadFinished() {
        // A failure on page 0 shows the no-network view; a failure on a later page undoes the
        // onRefresh increment, so a failed page 2 leaves page at 1.
        if (page == 0) {
            handler.sendEmptyMessage(3)
            binding.unaversalRefreshLayout.finishRefresh()
            binding.unaversalRefreshLayout.setNoMoreData(false)
        } else {
            --page
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        dismissLoading()
    }

    /**
     * 加载成功
     */
    override fun onResponse(s: String) {
        // Destructuring is by position: the first component is skipped, then code, message and
        // list, so it follows the component order of ReleaseContentBean.
        val (_, code, message, list) = JsonUtils.fromJson(
            s,
            ReleaseContentBean::class.java
        )
        // Only code 0 counts as success; any other code shows the server message and leaves the
        // views and page as they were.
        if (code == 0) {
            if (page == 0) {
                binding.unaversalRefreshLayout.finishRefresh()
                binding.unaversalRefreshLayout.setNoMoreData(false)
            } else {
                binding.unaversalRefreshLayout.finishLoadMore()
            }
            //判断是否还有数据
            if (!list.isNullOrEmpty()) {
                // Page 0 replaces the adapter and registers a new select listener; later pages
                // append to the existing adapter.
                when (page) {
                    0 -> {
                        adapter = ImportContentAdapter(mContext, list)
                        binding.rvReleaseList.adapter = adapter
                        adapter?.setOnSelectListener { id ->
                            selectedId = id
                            callback?.showMessage(id)
                        }
                    }
                    else -> adapter?.appendContents(list)
                }
                handler.sendEmptyMessage(1)
            } else {
                // An empty first page shows the empty view, while an empty later page keeps the
                // current list; in both cases the layout is marked as having no more data.
                if (page == 0) handler.sendEmptyMessage(2)
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            showToast(message)
        }
    }

    override fun loadData() {
        presenter.loadPage(tabType, page)
    }

    companion object Factory {
        /**
         * Sets tabType directly on the new instance; the activity passes 0, -1 and 1 for its three
         * tabs.
         */
        fun newInstance(type: Int): BaseImportReleaseFragment {
            val fragment = BaseImportReleaseFragment()
            fragment.tabType = type
            return fragment
        }
    }
}
