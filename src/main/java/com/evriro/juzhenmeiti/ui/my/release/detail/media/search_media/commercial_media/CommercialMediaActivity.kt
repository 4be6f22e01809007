/*
 * Lets the user browse commercial media places (media types with type 4) by sub-category, region
 * and keyword, and pages through the results from the ads management API. On start, initView takes
 * the region from the first already-selected media's district, or falls back to the cached
 * province and live location updates. refreshData loads the media types, and showMediaTypes builds
 * the category grid, picks a category and starts loadData. showMediaContent then replaces or
 * appends adapter rows depending on page. The shared fields categoryId, regionPath and page decide
 * each request, and loadData does nothing until showMediaTypes has set a category.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.commercial_media

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import app.api.ApiClient
import app.config.ParamsCache
import app.location2.LocationUpdater
import app.media.type.MediaTypeGridAdapter
import app.util2.AreaPicker
import app.util2.LocationPermissionHelper
import app.util2.MediaIconMapper
import app.util2.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivityCommercialMediaBinding
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.Model
import com.evriro.juzhenmeiti.network.bean.UpdateCity
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.location.OnLocationListener

@Route(path = "/app/CommercialMediaActivity")
class CommercialMediaActivity : BaseSelectMediaActivity() {

    /**
     * City part of the chosen region, set from a restored district or from the picker, and shown
     * in the label after a picker selection.
     */
    private var city: String? = null
    private var cityPicker: AreaPicker? = null

    private val binding by lazy {
        ActivityCommercialMediaBinding.inflate(layoutInflater)
    }
    /**
     * Sent as the addr parameter, for example the fixed prefix plus "/" plus the province; when it
     * is empty, loadData leaves addr out.
     */
    private var regionPath = ""
    private var province: String? = ""
    /**
     * Stays empty until showMediaTypes chooses a category, and loadData returns early while it is
     * empty.
     */
    private var categoryId: String? = ""

    // 1: 显示列表 2: 显示空数据页 3: 显示无网络页
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    binding.unaversalfresh.visibility = View.VISIBLE
                    binding.llNoMessage.root.visibility = View.GONE
                }
                2 -> {
                    binding.unaversalfresh.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.VISIBLE
                }
                3 -> {
                    binding.unaversalfresh.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                    return
                }
                else -> return
            }
            // Reached only for codes 1 and 2, which hide the no-network page; code 3 returns
            // before this after showing it.
            binding.llNoNetwork.root.visibility = View.GONE
        }
    }

    /**
     * Reads the cached province under the key "provice", then starts location updates that may
     * replace it with the device's province.
     */
    private fun initProvince() {
        val DEFAULT_PROVINCE = "山东省"
        province = ParamsCache.get("provice", DEFAULT_PROVINCE) as String
        regionPath = "中国/$province"
        binding.tvSearchMediaCity.text = if (!StringUtils.isEmptyOrNull(province)) province else DEFAULT_PROVINCE
        loadLocation()
    }

    private fun updateSearchHint() {
        // D01 分类支持按原籍地搜索
        binding.etSearchContent.hint = if ("D01" == categoryId) {
            "请输入原籍地或关键字"
        } else {
            "请输入关键字"
        }
    }

    /**
     * Runs only after the location permission group is granted, and refreshes the location every
     * 120 seconds through LocationUpdater.
     */
    private fun loadLocation() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "LOCATION") {
            val locationUpdater = LocationUpdater(mContext, object : OnLocationListener {
                override fun onLocation(location: LiangMeiLocation?) {
                    val currentCity = binding.tvSearchMediaCity.text.toString()
                    // Compares against the label text rather than province, so a label showing a
                    // city or district never matches and the list still reloads.
                    if (location?.province == currentCity) {
                        return
                    }
                    if (!TextUtils.isEmpty(location?.province)) {
                        province = location?.province
                        binding.tvSearchMediaCity.text = province
                        regionPath = "中国/$province"
                    }
                    // Runs even when the fix has no province, reloading page 0 with the old
                    // region.
                    page = 0
                    loadData()
                }
            }, false, "home")
            locationUpdater.setIntervalSeconds(120)
            locationUpdater.refreshLocation()
        }
    }

    override fun loadData() {
        if (TextUtils.isEmpty(categoryId)) {
            return
        }
        // Clears any no-more-data state left by the previous query, so load-more works again for
        // the new request.
        binding.unaversalfresh.setNoMoreData(false)
        // Skips the loading dialog during pull-to-refresh, where the refresh header already shows
        // progress.
        if (!binding.unaversalfresh.isRefreshing()) {
            showLoading()
        }
        // Example: offset=0, gid=D01, type=4, then addr and key are added only when they are
        // non-empty. Only the key is URL encoded.
        var url = ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places" +
                "?offset=" + page + "&gid=" + categoryId + "&type=4"
        // /api/v1/mng/places?offset=0&gid=D01&type=4
        if (!StringUtils.isEmptyOrNull(regionPath)) {
            url += "&addr=$regionPath"
        }
        val searchContent = binding.etSearchContent.text.toString()
        if (!TextUtils.isEmpty(searchContent)) {
            url += "&key=${Uri.encode(searchContent)}"
        }
        presenter.loadMediaContent(url)
    }

    /**
     * Only resets the province, label and path from the cache; it neither reloads the list nor
     * starts location updates.
     */
    fun reloadProvince() {
        province = ParamsCache.get("provice", "山东省") as String?
        binding.tvSearchMediaCity.text = province
        regionPath = "中国/$province"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_commercial_media
    }

    /**
     * Restores the region from the first selected media's district, for example "A/B/C/D" gives
     * province B, city C, label D and regionPath "A/B/C/D", while "A/B" gives province B and path
     * "A/B". Each match returns and skips initProvince, so no location updates start; one segment
     * or an empty district falls through to initProvince.
     */
    override fun initView() {
        super.initView()
        if (!getSelectedMedias().isEmpty()) {
            val mediaDetailViewData = ArrayList(getSelectedMedias().values)[0]
            val district = mediaDetailViewData?.district
            if (!TextUtils.isEmpty(district)) {
                val split = district?.split("/")
                if (split == null){ return }
                if (split.size > 3) {
                    province = split[1]
                    city = split[2]
                    val location = split[3]
                    regionPath = split[0] + "/" + province + "/" + city + "/" + location
                    binding.tvSearchMediaCity.text = location
                    return
                } else if (split.size > 2) {
                    province = split[1]
                    city = split[2]
                    regionPath = split[0] + "/" + province + "/" + city
                    binding.tvSearchMediaCity.text = city
                    return
                } else if (split.size > 1) {
                    province = split[1]
                    regionPath = split[0] + "/" + province
                    binding.tvSearchMediaCity.text = province
                    return
                }
            }
        }
        initProvince()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSearchMediaCity.setOnClickListener(this)
    }

    override fun inflateContentView() = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retries the location lookup when returning with request code 1025.
        if (requestCode == 1025) {
            loadLocation()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_search_media_city -> {
                // The picker is created once and reused; each selection sets the path to the
                // prefix plus the full spliced area, shows the last city and reloads from page 0.
                if (cityPicker == null) {
                    cityPicker = AreaPicker()
                    cityPicker?.setListener(object : AreaPicker.AreaSelectListener {
                        override fun onAreaSelected(splicingCityAll: String,
                                                    searchCityByMap: String,
                                                    lastCity: String, provinceCity: String) {
                            city = lastCity
                            regionPath = "中国/$splicingCityAll"
                            binding.tvSearchMediaCity.text = city
                            page = 0
                            loadData()
                        }
                    })
                }
                // Passes the current regionPath, so the picker opens on the region already in use.
                cityPicker?.show(mContext, regionPath, false, com.evriro.juzhenmeiti.widget.area_picker.AreaType.AREA_S)
            }
        }
    }

    /**
     * The list reloads indirectly, because showMediaTypes ends by calling loadData.
     */
    override fun refreshData() {
        showLoading()
        presenter.loadMediaTypes()
    }

    /**
     * On the first page it sends code 3, which shows the no-network page. On a later page it steps
     * page back one, for example from 2 to 1, undoing the advance so the same offset is asked for
     * again.
     */
    override fun showEmptyView() {
        if (page == 0) {
            handler.sendEmptyMessage(3)
        } else {
            page--
        }
        binding.unaversalfresh.finishLoadMore()
    }

    override fun showMediaTypes(mediaTypes: ArrayList<MediasTypeData>?) {
        super.showMediaTypes(mediaTypes)
        if (!getSelectedMedias().isEmpty()) {
            // A previously selected media's gid takes priority over any category chosen by the
            // grid.
            categoryId = ArrayList(getSelectedMedias().values)[0].gid
        }
        val mDatas = ArrayList<Model>()
        if (mediaTypes != null) {
            for (mediaTypesData in mediaTypes) {
                // Only the sub-entries of type 4 media types become grid cells, each marked
                // selected when its id equals categoryId.
                if (mediaTypesData.type != 4) {
                    continue
                }
                val sub = mediaTypesData.sub
                sub?.let {
                    for (subBean in it) {
                        mDatas.add(Model(subBean.name,
                                MediaIconMapper.getMediaIcon(subBean.id),
                                subBean.id,
                                subBean.id == categoryId))
                    }
                }
            }
        }
        // Picks the first cell only when no category is set yet. If categoryId came from a
        // selected media but matches no cell, no cell is marked and the unmatched id is still used
        // for loading.
        if (TextUtils.isEmpty(categoryId) && !mDatas.isEmpty()) {
            categoryId = mDatas[0].id
            mDatas[0].isSelect = true
            binding.etSearchContent.hint = "请输入原籍地或关键字"
        }
        updateSearchHint()
        val gridViewAdapter = MediaTypeGridAdapter(this, mDatas, 0, mDatas.size)
        binding.gvMediaType.adapter = gridViewAdapter
        binding.gvMediaType.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                for (model in mDatas) {
                    model.isSelect = false
                }
                mDatas[position].isSelect = true
                gridViewAdapter.notifyDataSetChanged()
                categoryId = mDatas[position].id

                updateSearchHint()

                //刷新媒体列表
                page = 0
                loadData()
            }

        // Loads the first page as soon as the grid has been built.
        page = 0
        loadData()
    }

    /**
     * Receives EventBus UpdateCity events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCity(updateCity: UpdateCity) {
        reloadProvince()
    }

    override fun showMediaContent(mediaDetails: ArrayList<MediaDetailViewData?>?) {
        binding.unaversalfresh.finishLoadMore()
        // An empty first page clears the cached rows and shows the empty page. An empty later page
        // leaves the current list visible, and both cases stop further load-more.
        if (mediaDetails == null || mediaDetails.isEmpty()) {
            if (page == 0) {
                getAllMediaContentDatas().clear()
                handler.sendEmptyMessage(2)
            }
            binding.unaversalfresh.finishLoadMoreWithNoMoreData()
        } else {
            // Page 0 replaces the adapter rows and passes the selected medias so their check state
            // is shown, while later pages append; every batch is also added to
            // getAllMediaContentDatas.
            if (page == 0) {
                getAllMediaContentDatas().clear()
                getMediaContentAdapter()?.setData(mediaDetails, getSelectedMedias())
            } else {
                getMediaContentAdapter()?.addData(mediaDetails)
            }
            getAllMediaContentDatas().addAll(mediaDetails)
            getWrapAdapter()?.notifyDataSetChanged()
            handler.sendEmptyMessage(1)
        }
    }
}
