/*
 * Lets the user pick media entries of type 1, filtered by a group chosen from a popup, a field
 * chosen from a paged icon grid, and the search text. initView takes the first dictionary item as
 * the group and loads page 0. refreshData asks the presenter for media types, and showMediaTypes
 * turns the fields of the current group into grid pages. Choosing a group or a field resets the
 * page to 0 and calls loadData, whose URL carries groupId, fieldId and the search key.
 * showMediaContent replaces or appends results, and the handler switches between the list, empty
 * and no-network layouts.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivitySearchWeMediaListBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.Model
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.ViewPagerAdapter
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView
import app.api.ApiClient
import app.config.DictCache
import app.media.type.MediaTypeGridAdapter
import app.util2.FieldIconMapper
import popup.PopupDefaults
import java.util.TreeSet
import kotlin.math.ceil

@Route(path = "/app/WeMediaSelectListActivity")
class WeMediaSelectListActivity : BaseSelectMediaActivity() {
    /**
     * Built on the first click only and reused afterwards, so it keeps the dictItems list that
     * existed at that moment.
     */
    private var typePopup: AttachListPopupView? = null
    /**
     * Index of the highlighted indicator dot under the type pager, not the result page, which
     * comes from getPage().
     */
    private var pageIndex: Int = 0
    /**
     * "-1" makes populateTypeGrids show the fields of every group; initView replaces it with the
     * first dictionary item's id.
     */
    private var groupId: String? = "-1"
    private var dictItems: MutableList<DictItemData>? = null
    private var mediaTypes: MutableList<MediasTypeData>? = null
    private var pageCount: Int = 0
    /**
     * "ALL" matches the id of the synthetic first grid entry and is sent as the field parameter.
     */
    private var fieldId: String? = "ALL"

    /**
     * Number of type icons per pager page, not the number of results per request.
     */
    private var pageSize = 10

    private val binding by lazy {
        ActivitySearchWeMediaListBinding.inflate(LayoutInflater.from(hostContext))
    }

    // 根据消息切换列表、空布局和占位布局的显示
    private val handler = @SuppressLint("HandlerLeak")
    /**
     * What 1 shows the list and 2 shows the empty layout; both fall through to hide the no-network
     * layout. What 3 hides both and shows no-network, then returns early. Other values are
     * ignored.
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    getUnaversalRefreshLayout().visibility = View.VISIBLE
                    llNoMessage.visibility = View.GONE
                }

                2 -> {
                    getUnaversalRefreshLayout().visibility = View.GONE
                    llNoMessage.visibility = View.VISIBLE
                }

                3 -> {
                    getUnaversalRefreshLayout().visibility = View.GONE
                    llNoMessage.visibility = View.GONE
                    llNoNetwork.visibility = View.VISIBLE
                    return
                }

                else -> return
            }
            llNoNetwork.visibility = View.GONE
        }
    }

    override fun getLayoutResId() = R.layout.activity_search_we_media_list

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        // get(0) throws on an empty list; the exception is swallowed, leaving groupId at "-1" and
        // the label unchanged.
        try {
            dictItems = DictCache.getPlaceSelfItems()
            groupId = dictItems?.get(0)?.id
            binding.searchMediaTypeText.text = dictItems?.get(0)?.name
        } catch (e: Exception) {
        }

        // The page is set to 0 before loading so that the first request uses offset 0.
        setPage(0)
        loadData()
    }

    override fun initListener() {
        super.initListener()
        binding.searchMediaTypeText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v ?: return
        val id = v.id
        if (id == R.id.tv_search_media_type) {
            if (typePopup == null) {
                typePopup = PopupDefaults.Builder(hostContext)
                        .withAutoDismiss(true)
                        .withAnchorView(v)
                        .withPadding(false)
                        .withAnimation(
                                PopupAnimation.ScaleAlphaFromLeftTop
                        )
                        .withShadow(true)
                        .buildAttachList(dictItems, {
                            binding.searchMediaTypeText.text = it.name
                            groupId = it.id
                            // The pager is rebuilt from its first page, and onPageSelected treats
                            // pageIndex as the previously selected dot, so it must restart at 0.
                            pageIndex = 0
                            populateTypeGrids(mediaTypes)
                            fieldId = "ALL"
                            setPage(0)
                            loadData()
                        }, R.drawable.we_media_type_bg)
            }
            typePopup?.show()
        }
    }


    /**
     * 刷新数据
     */
    override fun refreshData() {
        showLoading()
        presenter.loadMediaTypes()
    }


    /**
     * On page 0 the no-network layout is shown and old results are dropped. On a later page the
     * counter steps back one, so the next load-more asks for the same offset again.
     */
    override fun showEmptyView() {
        if (getPage() == 0) {
            handler.sendEmptyMessage(3)
            getAllMediaContentDatas().clear()
        } else {
            setPage(getPage() - 1)
        }
        getUnaversalRefreshLayout().finishLoadMore()
    }


    override fun showMediaTypes(mediaTypes: ArrayList<MediasTypeData>?) {
        super.showMediaTypes(mediaTypes)
        this.mediaTypes = mediaTypes
        populateTypeGrids(mediaTypes)
    }

    /**
     * Collects the fields of each type-1 entry's subgroups: those of the group matching groupId,
     * or of all groups when it is "-1". It adds "全部", removes duplicate ids, sorts the list and
     * splits it into pager pages.
     */
    private fun populateTypeGrids(mediaTypes: MutableList<MediasTypeData>?) {
        val mDatas = ArrayList<Model>()

        mediaTypes?.forEach {mediasType ->
            if (mediasType.type == 1) {
                mediasType.sub?.forEach {types ->
                    if (groupId != "-1") {
                        if (groupId == types.id) {
                            types.field?.forEach {
                                mDatas.add(Model(it.name, FieldIconMapper.getFieldIcon(it.id), it.id, it.isSelect, it.order))
                            }
                        }
                    } else {
                        types.field?.forEach {
                            mDatas.add(Model(it.name, FieldIconMapper.getFieldIcon(it.id), it.id, it.isSelect, it.order))
                        }
                    }

                }
            }

        }
        // Inserted first because TreeSet.addAll keeps the element already present, so this entry
        // wins over any field that also has the id "ALL".
        mDatas.add(0, Model("全部", FieldIconMapper.getFieldIcon("ALL"), "ALL", true, 0))

        val distinctSortedDatas = sortDistinctModels(mDatas)

        // Sorted again by Model's own natural ordering, which can differ from the id order the set
        // used.
        distinctSortedDatas.sort()

        // 23 distinct entries with pageSize 10 give ceil(2.3) = 3 pages. The "全部" entry guarantees
        // at least one page.
        pageCount = ceil(distinctSortedDatas.size * 1.0 / pageSize).toInt()

        val views = ArrayList<View>()
        val adapters = ArrayList<MediaTypeGridAdapter>()
        for (i in 0 until pageCount) {
            val gridView = LayoutInflater.from(hostContext).inflate(R.layout.media_type_list, null) as GridView
            // Each page's adapter receives the whole list together with its page number i and
            // pageSize.
            val adapter = MediaTypeGridAdapter(this, distinctSortedDatas, i, pageSize)
            adapters.add(adapter)
            gridView.adapter = adapter
            views.add(gridView)

            gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val currentPos = position + i * pageSize
                // Clears every flag and refreshes the adapters of all pages, so only one field
                // stays selected across the whole pager.
                distinctSortedDatas.forEach {
                    it.isSelect = false
                }
                adapters.forEach {
                    it.notifyDataSetChanged()
                }
                distinctSortedDatas[currentPos].isSelect = true
                fieldId = distinctSortedDatas[currentPos].id
                setPage(0)
                loadData()
            }
        }

        // 显示展示适配器中的数据（必须设置适配器）
        binding.mediaTypePager.adapter = ViewPagerAdapter(views)
        // Must run after pageCount is set, because it creates one dot per page.
        setupPageIndicator()

    }

    private fun setupPageIndicator() {
        binding.dotLayout.removeAllViews()
        // 初始化引导页小点，动态添加(这里的点数量根据实际需求来改变就行了)
        for (i in 0 until pageCount) {
            binding.dotLayout.addView(
                    LayoutInflater.from(hostContext).inflate(R.layout.dot, null)
            )
        }
        //初始化第一个图片选中
        val imageView = binding.dotLayout.getChildAt(0).findViewById<ImageView>(R.id.v_dot)
        // The first dot exists because pageCount is at least 1.
        imageView.setImageResource(R.drawable.shape_point_select)
        binding.mediaTypePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // pageIndex still holds the previous position here, so the old dot is reset before
                // the new one is marked.
                val oldIv = binding.dotLayout.getChildAt(pageIndex).findViewById<ImageView>(R.id.v_dot)
                oldIv.setImageResource(R.drawable.shape_point_normal)
                val newIv = binding.dotLayout.getChildAt(position).findViewById<ImageView>(R.id.v_dot)
                newIv.setImageResource(R.drawable.shape_point_select)
                pageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Models with the same id count as equal to the TreeSet, so only the first one added is kept.
     * Ids "b", "a", "b" become ["a", "b"].
     */
    fun sortDistinctModels(fieldBeans: ArrayList<Model>): ArrayList<Model> {
        // 使用TreeSet进行排序和去重
        val sortedSet = TreeSet { one: Model, two: Model -> one.id.compareTo(two.id) }
        sortedSet.addAll(fieldBeans)
        return ArrayList(sortedSet)
    }

    /**
     * 获取场地素材数据
     */
    override fun loadData() {
        // Clears the no-more-data state left by an earlier query so that load-more works for the
        // new one.
        getUnaversalRefreshLayout().setNoMoreData(false)
        // The loading indicator is skipped during pull-to-refresh, which already shows its own.
        if (!getUnaversalRefreshLayout().isRefreshing()) {
            showLoading()
        }
        // offset is the page number, not an item count. For example, page 2, group g1 and field
        // ALL give "…places?offset=2&gid=g1&field=ALL&type=1".
        val url =
                ApiClient.getInstance()
                        .getAdsMngBaseUrl() + "api/v1/mng/places?offset=" + getPage() + "&gid=" + groupId + "&field=" + fieldId + "&type=1"
        // The key parameter is added only when the search box has text, and it is URI-encoded.
        val content = if (!TextUtils.isEmpty(etSearchContent.text.toString())) {
            "$url&key=${Uri.encode(etSearchContent.text.toString())}"
        } else url
        presenter.loadMediaContent(content)
    }

    override fun showMediaContent(mediaContentDatas: ArrayList<MediaDetailViewData>?) {
        getUnaversalRefreshLayout().finishLoadMore()
        // An empty result on page 0 clears old data and shows the empty layout. On any page it
        // marks that there is no more data.
        if (mediaContentDatas.isNullOrEmpty()) {
            if (getPage() == 0) {
                getAllMediaContentDatas().clear()
                handler.sendEmptyMessage(2)
            }
            getUnaversalRefreshLayout().finishLoadMoreWithNoMoreData()
        } else {
            if (getPage() == 0) {
                getAllMediaContentDatas().clear()
                // Page 0 replaces the adapter's content and passes selectedMedias. Later pages
                // append.
                mediaContentAdapter?.setData(mediaContentDatas, selectedMedias)
            } else {
                mediaContentAdapter?.addData(mediaContentDatas)
            }
            wrapAdapter?.notifyDataSetChanged()
            // Accumulates results across pages; it is cleared whenever page 0 is loaded.
            getAllMediaContentDatas().addAll(mediaContentDatas)
            handler.sendEmptyMessage(1)
        }
    }

    override fun inflateContentView() = binding.root
}
