/*
 * Shows search results for one media type as a page of the search screen. Keywords arrive through
 * onKeywordSearch, and loadData registers this page with HomeMediaSearchActivity. loadPage builds
 * a URL from keyword, offset and type and hands it to presenter.loadPlaces, which answers through
 * showData or onLoadFailed. The offset field holds the page last requested. At 0, a response
 * replaces the list or shows the empty or error view. Above 0, a response appends rows or marks
 * the end, and a failure rolls offset back.
 */
package com.evriro.juzhenmeiti.ui.media.search

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentBaseHomeMediaSearchBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.ui.media.base.BaseHomeMediaAdapter
import app.data.SearchKeywordListener
import com.codefew.listener.OnLoadMoreListener
import mvp.BaseHomeMediaPresenter as AppWxHolder
import mvp.BaseHomeMediaView as MediaSearchView
import com.codefew.api.RefreshLayout

class BaseHomeMediaSearchFragment : BaseFragment<AppWxHolder>(), MediaSearchView,
    OnLoadMoreListener, SearchKeywordListener {
    private lateinit var binding: FragmentBaseHomeMediaSearchBinding

    private lateinit var adapter: BaseHomeMediaAdapter

    private var keyword: String? = null

    private var offset = 0//页码

    /**
     * Read from the arguments on each access; 1 is used when there are no arguments or no
     * "mediaType" key.
     */
    private val mediaType get() = arguments?.getInt("mediaType", 1) ?: 1//媒体类型，默认1

    /**
     * A null or empty keyword makes this a no-op and leaves offset as it was; otherwise offset is
     * stored first so showData and onLoadFailed can tell the first page from later ones. Example:
     * keyword "a b", offset 2, type 2 gives places?offset=2&type=2&gid=ALL&key=a%20b.
     */
    private fun loadPage(offset: Int) {
        if (!TextUtils.isEmpty(keyword)) {
            this.offset = offset
            val searchUrl = (ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places"
                    + "?offset=" + offset
                    + "&type=" + mediaType
                    + "&gid=ALL"
                    + "&key=" + Uri.encode(keyword))
            presenter.loadPlaces(searchUrl)
        }
    }


    /*******页面操作以及监听 start*/
    override fun initView() {
        // Pull-to-refresh is off, so page 0 is only requested on a keyword change or by the error
        // view's refresh button.
        binding.unaversalRefreshLayout.setEnableRefresh(false)
        binding.unaversalRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentBaseHomeMediaSearchBinding.bind(rootView)
        binding.rvContentList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built from mediaType, which newInstance keeps in the arguments, so a
        // fragment the system recreates keeps its type.
        adapter = BaseHomeMediaAdapter(mediaType)
        binding.rvContentList.adapter = adapter
        mIsViewCreated = true // 标记视图已初始化
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // offset is incremented before the call, and the footer is closed right away rather than
        // when the response arrives; the rows still come later through showData.
        loadPage(++offset)
        binding.unaversalRefreshLayout.finishLoadMore()
    }

    override fun createPresenter(): AppWxHolder {
        return AppWxHolder(mContext, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_home_media_search
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_refresh -> {
                // 网络刷新按钮
                showLoading()
                loadPage(0)
            }
        }
    }

    override fun onKeywordSearch(searchKey: String?) {
        keyword = searchKey
        //搜索界面搜索的关键字一旦有变换就重新取数据
        binding.unaversalRefreshLayout.setNoMoreData(false)
        showLoading()
        loadPage(0)
    }

    /*获取数据代理*/
    override fun onLoadFailed() {
        // A failed first page shows the error view; a failed later page rolls offset back so the
        // next load-more asks for the same page again.
        if (offset == 0) {
            // 说明是刷新的失败
            showErrorView()
        } else {
            offset -= 1 // 失败的话，将offset重新减1
        }
    }

    /**
     * Example: offset 0 with 10 items replaces the list, offset 3 with 10 items appends, offset 0
     * with none shows the empty view, and offset 3 with none keeps the rows and marks the end.
     */
    override fun showData(data: ArrayList<MediaDetailViewData>?) {
        if (!data.isNullOrEmpty()) {
            if (offset == 0) {
                // 说明是刷新
                adapter.setNewData(data)
            } else {
                // 说明是加载更多
                adapter.addData(data)
            }
        } else {
            if (offset == 0) {
                showEmptyView()
            } else {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /*******页面操作以及监听 end*/
    override fun loadData() {
        (activity as HomeMediaSearchActivity).setSearchFragment(this)
    }

    /**
     * 这里是无数据显示
     */
    private fun showEmptyView() {
        // Inflated against the refresh layout without attaching, then handed to the adapter as its
        // empty view after its data is set to null.
        val noticeBinding: NoMarginMessageBinding =
            NoMarginMessageBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
        noticeBinding.root.visibility = View.VISIBLE
        noticeBinding.ivNoMessageImg.setImageResource(R.mipmap.no_search_data)
        noticeBinding.tvNoMessageHint.text = "没有搜索到内容"
        adapter.setNewData(null)
        adapter.setEmptyView(noticeBinding.root)
    }

    /**
     * 这里是取数据失败显示
     */
    private fun showErrorView() {
        val errorBinding: NoMarginNetworkRefreshBinding =
            NoMarginNetworkRefreshBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
        errorBinding.root.visibility = View.VISIBLE
        // The click reaches onClick's tv_refresh branch, which shows loading and reloads page 0.
        errorBinding.tvRefresh.setOnClickListener(this)
        adapter.setNewData(null)
        adapter.setEmptyView(errorBinding.root)
    }

    companion object {
        /**
         * 媒体类型：1自媒体,2场所,3会务活动,4商协会
         */
        fun newInstance(mediaType: Int): BaseHomeMediaSearchFragment {
            val baseHomeMediaSearchFragment = BaseHomeMediaSearchFragment()
            baseHomeMediaSearchFragment.arguments = Bundle().apply { putInt("mediaType", mediaType) }
            return baseHomeMediaSearchFragment
        }
    }
}
