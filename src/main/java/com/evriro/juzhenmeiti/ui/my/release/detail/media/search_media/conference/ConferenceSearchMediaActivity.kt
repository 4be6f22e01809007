/*
 * Lists conference-type places (type=3) for a chosen city so the user can pick media, and hands
 * off to a text search screen. The starting city comes from the district of the first
 * already-selected media, or else from ParamsCache followed by a location lookup that may replace
 * it. City changes from the picker or from a location fix reset page to 0 and call loadData, and
 * the presenter's result comes back through showMediaContent or showEmptyView. Those callbacks
 * switch between the list, empty and no-network views by posting codes 1 to 3 to the main-thread
 * handler.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivityConferenceSearchMediaBinding
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.UpdateCity
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import app.config.ParamsCache
import app.location.OnLocationListener
import app.location2.LocationUpdater
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.AreaPicker
import app.util2.LocationPermissionHelper
import app.util2.StringUtils

/**
 * description : 会议媒体列表页
 */
@Route(path = "/app/ConferenceSearchMediaActivity")
class ConferenceSearchMediaActivity : BaseSelectMediaActivity() {
    /**
     * Inflated lazily on first access, and inflateContentView returns its root.
     */
    private val binding: ActivityConferenceSearchMediaBinding by lazy {
        ActivityConferenceSearchMediaBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_conference_search_media
    }

    /**
     * Created on the first tap of the city label and reused after that.
     */
    private var cityPicker: AreaPicker? = null
    /**
     * Slash-separated area path: province P and city C give "中国/P/C". It is sent as the addr query
     * parameter and also passed to the picker and the search screen.
     */
    private var cityPath: String? = null
    private var province: String? = ""
    private var city: String? = ""
    /**
     * Reads the cached city and province (keys "city" and "provice", with defaults), builds
     * cityPath from them and shows the city. It then starts a location lookup that may overwrite
     * all three.
     */
    private fun loadSavedCity() {
        city = ParamsCache.get("city", "济南市") as String
        province = ParamsCache.get("provice", "山东省") as String
        cityPath = "中国/$province/$city"
        binding.tvSearchMediaCity.text = if (StringUtils.isEmptyOrNull(city)) "济南市" else city
        fetchLocation()
    }
    /**
     * Does the same cache read as loadSavedCity but leaves the label and location alone;
     * updateCity uses it.
     */
    fun reloadCityFromCache() {
        province = ParamsCache.get("provice", "山东省") as String?
        city = ParamsCache.get("city", "济南市") as String?
        cityPath = "中国/$province/$city"
    }
    override fun initView() {
        super.initView()
        // Prefers the district of the first value in selectedMedias, so reopening with a selection
        // keeps that media's city.
        if (selectedMedias.isNotEmpty()) {
            val list: ArrayList<*> = ArrayList<Any?>(selectedMedias.values)
            val mediaDetail = list[0] as MediaDetailViewData?
            val district = mediaDetail?.district
            if (!TextUtils.isEmpty(district)) {
                val split = district?.split("/")
                if (split != null) {
                    // Needs at least three parts: for "A/B/C/D" province is B, city is C and
                    // cityPath becomes "A/B/C". No location lookup runs on this branch.
                    if (split.size > 2) {
                        province = split[1]
                        city = split[2]
                        cityPath = "${split[0]}/$province/$city"
                        binding.tvSearchMediaCity.text = city
                    } else {
                        loadSavedCity()
                    }
                }
            } else {
                loadSavedCity()
            }
        } else {
            loadSavedCity()
        }
        // Always starts from the first page.
        setPage(0)
        loadData()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSearchMediaCity.setOnClickListener(this)
        binding.tvSearchContent.setOnClickListener(this)
    }

    override fun loadData() {
        // Clears any earlier no-more-data state so load-more works again.
        binding.unaversalFresh.setNoMoreData(false)
        // Skips the loading indicator during a pull-to-refresh, which already shows its own.
        if (!binding.unaversalFresh.isRefreshing()) {
            showLoading()
        }

        // offset carries page directly, so page 2 requests offset=2. The addr value is appended
        // without URL encoding.
        var url =
            ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places?offset=$page&gid=ALL&type=3"
        if (!StringUtils.isEmptyOrNull(cityPath)) {
            url += "&addr=$cityPath"
        }
        presenter.loadMediaContent(url)
    }

    override fun inflateContentView(): View {
        return binding.root
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 20 matches the navigation to the search screen. Its place_data list becomes
        // this page's result and the page closes, so a pick made in search returns straight to
        // this page's caller.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                val intent = Intent()
                intent.putExtra(
                    "place_data",
                    data?.getParcelableArrayListExtra<Parcelable>("place_data")
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else if (requestCode == 1025) {
            fetchLocation()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_search_content -> {
                // Sends the current selection, city path, city and province to the search screen
                // so it starts from the same state.
                val list: ArrayList<MediaDetailViewData> = ArrayList(selectedMedias.values)

                ARouter.getInstance().build("/app/SearchConferenceMediaActivity")
                    .withSerializable("place_data", list)
                    .withInt("multiple", selectionMode)
                    .withString("selectCityAll", cityPath)
                    .withString("selectCity", city)
                    .withString("selectProvince", province)
                    .navigation(this, 20)
            }

            R.id.tv_search_media_city -> {
                if (cityPicker == null) {
                    // On selection, cityPath becomes "中国/" plus the picked path and city becomes
                    // lastCity; the list then reloads from page 0.
                    cityPicker = AreaPicker().apply {
                        listener = object : AreaPicker.AreaSelectListener {
                            override fun onAreaSelected(
                                splicingCityAll: String,
                                searchCityByMap: String,
                                lastCity: String,
                                selectedArea: String?
                            ) {
                                cityPath = "中国/$splicingCityAll"
                                city = lastCity
                                binding.tvSearchMediaCity.text = city
                                setPage(0)
                                loadData()
                            }
                        }
                    }
                }
                // Hands the current cityPath to the picker each time it is shown.
                cityPicker?.show(hostContext, cityPath, false)
            }
        }
    }

    override fun refreshData() {

    }

    /**
     * Runs on the main thread for each UpdateCity event. Only the fields and the label change; no
     * reload is issued here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCity(updateCity: UpdateCity) {
        reloadCityFromCache()
        binding.tvSearchMediaCity.text = city
    }

    /**
     * Requests the location permission group; the callback given to the helper starts the location
     * lookup.
     */
    private fun fetchLocation() {
        LocationPermissionHelper.requestPermissionGroup(
            hostContext,
            "LOCATION"
        ) { locateAndUpdateCity(this) }
    }

    private fun locateAndUpdateCity(activity: ConferenceSearchMediaActivity) {
        val listener = object : OnLocationListener {
            override fun onLocation(location: LiangMeiLocation?) {
                // A fix for the city already shown returns early, so no reload happens.
                if (location?.city == activity.binding.tvSearchMediaCity.text.toString()) return
                // An empty city keeps the current fields, but the list is still reloaded from page
                // 0 below.
                if (!TextUtils.isEmpty(location?.city)) {
                    activity.apply {
                        province = location?.province
                        city = location?.city
                        binding.tvSearchMediaCity.text = city
                        cityPath = "中国/$province/$city"
                    }
                }
                page = 0
                loadData()
            }
        }
        // A new updater is created on each call, given 120 through setIntervalSeconds and asked
        // for a location at once.
        LocationUpdater(activity.hostContext, listener, false, "home").apply {
            setIntervalSeconds(120)
            refreshLocation()
        }
    }

    /**
     * Code 1 shows the list, 2 shows the empty view, and 3 hides both and shows the no-network
     * view. Codes 1 and 2 fall through to hide the no-network view; code 3 and unknown codes
     * return before that line.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    binding.unaversalFresh.visibility = View.VISIBLE
                    binding.noMessage.root.visibility = View.GONE
                }

                2 -> {
                    binding.unaversalFresh.visibility = View.GONE
                    binding.noMessage.root.visibility = View.VISIBLE
                }

                3 -> {
                    binding.unaversalFresh.visibility = View.GONE
                    binding.noMessage.root.visibility = View.GONE
                    binding.noNetwork.root.visibility = View.VISIBLE
                    return
                }
                else -> {
                    return
                }
            }
            binding.noNetwork.root.visibility = View.GONE
        }
    }


    override fun showEmptyView() {
        // On the first page this shows the no-network view. On later pages page is stepped back by
        // one, so a failed load at page 3 leaves page at 2 and the rows stay as they were.
        if (page == 0) {
            handler.sendEmptyMessage(3)
        } else {
            page--
        }
        binding.unaversalFresh.finishLoadMore()
    }

    override fun showMediaContent(mediaList: ArrayList<MediaDetailViewData>?) {
        binding.unaversalFresh.finishLoadMore()
        // Null and empty lists are handled alike: only the first page shows the empty view, and
        // the footer always switches to no more data.
        if (mediaList.isNullOrEmpty()) {
            if (page == 0) {
                handler.sendEmptyMessage(2)
            }
            binding.unaversalFresh.finishLoadMoreWithNoMoreData()
        } else {
            // Page 0 replaces the rows and passes selectedMedias to the adapter; later pages
            // append. allMediaContentDatas is cleared only on page 0, so it holds every row loaded
            // since then.
            if (page == 0) {
                allMediaContentDatas.clear()
                mediaContentAdapter?.setData(mediaList, selectedMedias)
            } else {
                mediaContentAdapter?.addData(mediaList)
            }
            allMediaContentDatas.addAll(mediaList)
            wrapAdapter?.notifyDataSetChanged()
            handler.sendEmptyMessage(1)
        }
    }

}
