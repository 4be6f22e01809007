/*
 * Lets the user search for a place by keyword and returns the chosen point's coordinates to the
 * caller. Searches go out as SearchKeyWord events on the default EventBus, and answers come back
 * as SearchKeyWordData to searchData on the main thread, so the lookup itself happens elsewhere. A
 * new search clears adapter so that the next answer builds a fresh list, while a load-more answer
 * replaces the items in the existing adapter. uiHandler switches between the result list and the
 * empty-state view, and picking an item finishes with RESULT_OK plus latitude and longitude
 * extras.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTianDiMapSearchPositionBinding
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressData
import com.evriro.juzhenmeiti.network.bean.SearchKeyWord
import com.evriro.juzhenmeiti.network.bean.SearchKeyWordData
import com.evriro.juzhenmeiti.ui.my.release.detail.map.TianDiMapAdapter
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.utils.KeyboardUtils

/**
 * 天地图搜索详情
 */
@Route(path = "/app/TianDiMapSearchPositionActivity")
class TianDiMapSearchPositionActivity : BaseActivity<BasePresenter<*>>(), TextView.OnEditorActionListener, OnLoadMoreListener {
    /**
     * Null means the next result set starts a fresh list; each new search sets it back to null.
     */
    private var adapter: TianDiMapAdapter? = null
    /**
     * The last list shown, kept so that an equal answer to a load-more request can be treated as
     * the end of the results.
     */
    private var searchResults: List<MapSearchAddressData>? = null
    private val bindingLazy: Lazy<ActivityTianDiMapSearchPositionBinding> = lazy {
        ActivityTianDiMapSearchPositionBinding.inflate(layoutInflater)
    }
    private val binding: ActivityTianDiMapSearchPositionBinding get() = bindingLazy.value
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int {
        return R.layout.activity_tian_di_map_search_position
    }

    override fun initView() {
        binding.noMessage.tvNoMessageHint.text = "没有搜索到内容"
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_search_data)
    }

    override fun initData() {
        binding.unaversalRefreshLayout.setOnLoadMoreListener(this)
        // Both pull gestures start disabled; load-more is enabled only once the first search is
        // sent.
        binding.unaversalRefreshLayout.setEnableRefresh(false)
        binding.unaversalRefreshLayout.setEnableLoadMore(false)
        binding.rvAddressInfo.layoutManager = LinearLayoutManager(mContext)
        KeyboardUtils.showKeyboard(mContext, binding.etSearchContent)
    }

    override fun initListener() {
        binding.ivSearchBack.setOnClickListener(this)
        binding.etSearchContent.setOnEditorActionListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_search_back) {
            finish()
            KeyboardUtils.hideKeyboard(mContext, binding.etSearchContent)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests more results with the load-more flag set and an empty keyword; the answer
        // arrives in searchData.
        EventBus.getDefault().post(SearchKeyWord(true, ""))
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Trimming drops leading and trailing characters up to and including space, so input made
        // only of spaces counts as empty and shows the prompt, whatever the action id.
        val etSearchContent = binding.etSearchContent.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(etSearchContent)) {
            this.showToast("请输入搜索地点")
        } else if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Clears the no-more-data state left by a previous search, and drops adapter so the
            // answer starts a new list rather than replacing the old one.
            binding.unaversalRefreshLayout.setEnableLoadMore(true)
            binding.unaversalRefreshLayout.setNoMoreData(false)
            binding.rvAddressInfo.scrollToPosition(0)
            adapter = null
            EventBus.getDefault().post(SearchKeyWord(false, etSearchContent))
            KeyboardUtils.hideKeyboard(mContext, binding.etSearchContent)
            binding.etSearchContent.clearFocus()
        }
        // Always true, so the editor action is consumed whether or not a search was sent.
        return true
    }

    override fun onResume() {
        super.onResume()
        binding.etSearchContent.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        binding.etSearchContent.clearFocus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchData(searchKeyWordData: SearchKeyWordData) {
        if (!searchKeyWordData.isLoadMore) adapter = null
        val mapSearchAddressData = searchKeyWordData.mapSearchAddressData
        // An empty fresh search shows the no-result view; an empty load-more answer only marks
        // loading as finished and leaves the existing rows visible.
        if (mapSearchAddressData == null || mapSearchAddressData.size == 0) {
            if (!searchKeyWordData.isLoadMore) uiHandler.sendEmptyMessage(2)
            else binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            uiHandler.sendEmptyMessage(1)
            showResults(mapSearchAddressData)
        }
    }
    /**
     * A message with what 1 shows the result list and hides the empty view, what 2 does the
     * reverse, and any other value is ignored.
     */
    private var uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.unaversalRefreshLayout.visibility = View.VISIBLE
                    binding.noMessage.root.visibility = View.GONE
                }
                2 -> {
                    binding.unaversalRefreshLayout.visibility = View.GONE
                    binding.noMessage.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showResults(mapSearchAddressData: List<MapSearchAddressData>) {
        // Compared with ==, so a list equal in content to the one already shown ends loading with
        // no more data and changes nothing.
        if (searchResults == mapSearchAddressData) {
            binding.unaversalRefreshLayout.finishLoadMore()
            binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        if (adapter == null) {
            adapter = TianDiMapAdapter(mContext, mapSearchAddressData)
            binding.rvAddressInfo.adapter = adapter
            adapter?.setItemClickListener(object : TianDiMapAdapter.TianDiItemListener {
                override fun onItemClick(mapSearchAddressData: MapSearchAddressData) {
                    val intent = Intent()
                    intent.putExtra("latitude", mapSearchAddressData.lat)
                    intent.putExtra("longitude", mapSearchAddressData.lng)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            })
        } else {
            // A load-more answer goes to the existing adapter through replaceItems, and then the
            // loading indicator is closed.
            adapter?.replaceItems(mapSearchAddressData)
            binding.unaversalRefreshLayout.finishLoadMore()
        }
        searchResults = mapSearchAddressData
    }
}
