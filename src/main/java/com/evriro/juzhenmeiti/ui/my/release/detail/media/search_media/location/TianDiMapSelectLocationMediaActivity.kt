/*
 * Runs a screen for picking location-based media, in a list mode and a map mode that share one
 * results adapter but keep separate result lists. The map is a web page in binding.webMap, driven
 * through BridgeWebView with JSON messages keyed by "handlerName"; the page answers through the
 * BridgeCallback methods set in initMap. Places come from the backend via
 * presenter.loadMediaContent, with a URL built by loadData, and return in showMediaContent or
 * showEmptyView, which hand visibility changes to uiHandler. The map is sent its first "init" only
 * after both the page has finished loading and a location fix has arrived, in either order. A
 * ScrollLayout bottom sheet overlays the map in map mode, and onSheetSlide resizes the map as it
 * moves.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivityTianDiMapSearchMediaListBinding
import com.evriro.juzhenmeiti.network.bean.GetLocationByCityName
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import com.evriro.juzhenmeiti.network.bean.MapCurrentPosBean
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressBean
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressData
import com.evriro.juzhenmeiti.network.bean.MapSearchAreaBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.Model
import com.evriro.juzhenmeiti.network.bean.SearchKeyWord
import com.evriro.juzhenmeiti.network.bean.SearchKeyWordData
import com.evriro.juzhenmeiti.network.bean.UpdateCity
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.ViewPagerAdapter
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout
import app.config.AdsConfig
import app.config.ParamsCache
import app.jsbridge.BridgeWebView
import app.location.OnLocationListener
import app.location2.LocationUpdater
import app.media.type.MediaTypeGridAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import app.lifecycle.ActionListener
import app.util2.AreaPicker
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.LocationPermissionHelper
import app.util2.MediaIconMapper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.StringUtils
import app.util2.WebViewUtils
import web.BaseWebViewClient
import java.net.URLEncoder

@Route(path = "/app/TianDiMapSelectLocationMediaActivity")
class TianDiMapSelectLocationMediaActivity : BaseSelectMediaActivity(), ScrollLayout.OnScrollChangedListener {

    /**
     * Stays null until initMap runs; every dispatch uses ?., so a message sent before then is
     * silently dropped.
     */
    private var webViewBridge: BridgeWebView? = null
    /**
     * Set once the page finishes loading at full progress; together with locationResolved it gates
     * the first init message.
     */
    private var pageLoaded = false
    /**
     * Set only by LocationSelectCallback, so if permission is denied it stays false and
     * sendInitIfReady never sends init.
     */
    private var locationResolved = false

    /**
     * Current map centre. A location fix, the page's currentPos and getLocation replies, the
     * position search result and the first search hit all overwrite it; init, panTo and the
     * map-mode "lbs" query parameter read it.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Slash-separated region path, starting with the country, that loadData sends as the addr
     * parameter.
     */
    private var addressPath = ""
    /**
     * Written only by the city picker, as the text shown on the city label.
     */
    private var locationName: String? = null

    /**
     * Sheet height used by onSheetSlide at offset 0; updateSheetState sets it to 200dp in map
     * mode.
     */
    private var collapsedPanelHeight = 0
    private var screenHeight = 0
    /**
     * Map height used by onSheetSlide at offset 1; showMediaContent computes it from the screen
     * height minus fixed dp amounts and the system bars.
     */
    private var expandedPanelHeight = 0

    /**
     * Media type filter sent as gid, but only in list mode; map-mode queries always send gid=ALL.
     */
    private var groupId = "ALL"
    /**
     * Index of the type-grid page whose dot is highlighted; unrelated to the data page counter
     * that is sent as offset.
     */
    private var currentPage = 0
    /**
     * Number of type items on each ViewPager grid page; pageCount is derived from it in
     * showMediaTypes.
     */
    private var pageSize = 10
    private var pageCount = 0
    /**
     * True until the first switch into map mode, which triggers that mode's first fetch.
     */
    private var firstLoad = true

    private var cityName: String? = null
    private var provinceName: String? = null
    /**
     * Set when a city is picked, then consumed by the next mode toggle, which refetches for the
     * mode just entered.
     */
    private var pendingRefresh = false
    /**
     * Coordinates of the last device fix; the location button restores the map to them.
     */
    private var originLatitude = 0.0
    private var originLongitude = 0.0

    /**
     * Snapshot of the city from the device fix, or from the cache at start, so that the location
     * button can undo a city picked by hand.
     */
    private var pendingCityName = ""
    private var pendingAddressPath = ""

    private var cityPicker: AreaPicker? = null
    /**
     * When true, map search results are posted back over EventBus for the keyword search screen;
     * when false, the map pans to the first hit.
     */
    private var keywordSearch = false
    private var keywordHasNextPage = false
    /**
     * Taken from the "map" app config and used as the searchNearby keyword when none is given.
     */
    private var mapKey: String? = null
    private var mapParams: MapParamsBean? = null
    /**
     * Lets only the first init message carry a zoom level.
     */
    private var firstZoom = true

    /**
     * Map-mode results, kept apart from the base class's allMediaContentDatas so that switching
     * modes can show each list again without a refetch.
     */
    private val mapAllMediaContentDatas = ArrayList<MediaDetailViewData>()

    /**
     * Starts in list mode; the iv_map button flips it.
     */
    private var listMode: Boolean = true

    // 1: results shown, 2: empty result, 3: load failed
    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so UI changes made here run on the UI thread whichever thread
        // posts the code.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    unaversalRefreshLayout.visibility = View.VISIBLE
                    llNoMessage.visibility = View.GONE
                    binding.tvMapNoData.visibility = View.GONE
                    llNoNetwork.visibility = View.GONE
                    // The "down" row that scrolls back to the top belongs to the map sheet, so it
                    // is shown only in map mode.
                    if (!listMode)
                        binding.rlDown.visibility = View.VISIBLE
                    else
                        binding.rlDown.visibility = View.GONE
                }
                2         -> {
                    unaversalRefreshLayout.visibility = View.GONE
                    // List mode uses the shared empty view; map mode instead shows a text overlay
                    // on the map and hides the shared view.
                    if (listMode)
                        llNoMessage.visibility = View.VISIBLE
                    else {
                        binding.tvMapNoData.visibility = View.VISIBLE
                        llNoMessage.visibility = View.GONE
                        binding.tvMapNoData.text = "此处周围没有星河媒体"
                    }
                    binding.rlDown.visibility = View.GONE
                    llNoNetwork.visibility = View.GONE
                }
                3         -> {
                    unaversalRefreshLayout.visibility = View.GONE
                    // Same split as the empty case: list mode shows the no-network view, and map
                    // mode reuses the map overlay with a network message.
                    if (listMode) {
                        llNoMessage.visibility = View.GONE
                        llNoNetwork.visibility = View.VISIBLE
                    } else {
                        binding.tvMapNoData.visibility = View.VISIBLE
                        llNoNetwork.visibility = View.GONE
                        binding.tvMapNoData.text = "网络异常，请检查网络"
                    }
                    binding.rlDown.visibility = View.GONE
                }
                else      -> {
                }
            }
        }
    }

    /**
     * Asks the map page to look up an administrative division by the given code (searchType 0),
     * and names "getLocation" as the JS callback for the reply.
     */
    private fun sendAdministrativeQuery(code: String) {
        val params = JSONObject()
        params.put("handlerName", "AdministrativeDivision")
        val data = JSONObject()
        data.put("keyWord", code)
        data.put("searchType", 0)
        params.put("data", data)
        params.put("callback", "getLocation")
        webViewBridge?.dispatchMessage(params)
    }

    /**
     * Both outcomes end in a data load: on grant the fix reaches LocationSelectCallback, which
     * loads page 0; on denial the load runs at once without coordinates.
     */
    private fun requestLocationPermission() {
        LocationPermissionHelper.requestPermissionGroup(
                mContext,
                "LOCATION",
                object : ActionListener {
                    override fun onGranted() {
                        LocationUpdater(
                                mContext,
                                LocationSelectCallback(this@TianDiMapSelectLocationMediaActivity),
                                false,
                                "home"
                        ).apply {
                            // One fix, from the cache if under 120 seconds old. If permission is
                            // denied, data loads from offset 0 with the cached city and no
                            // coordinates.
                            setIntervalSeconds(120)
                            refreshLocation()
                        }
                    }

                    // No fix arrives on this path, so the map gets init only later from onLocation
                    // or the location button.
                    override fun onDenied() {
                        page = 0
                        loadData()
                    }
                }
        )
    }

    /**
     * Removes every marker on the map page; drawMarkers calls it before each redraw.
     */
    private fun clearMarkers() {
        val params = JSONObject()
        params.put("handlerName", "clearMarkers")
        webViewBridge?.dispatchMessage(params)
    }

    /**
     * Building the message has a side effect: the first call adds zoom 16 and clears firstZoom, so
     * every later init carries only lng, lat and cb. The "currentPos" callback name routes the
     * page's reply to onCurrentPos.
     */
    private fun buildInitParams(): JSONObject {
        val params = JSONObject()
        params.put("handlerName", "init")
        val data = JSONObject()
        data.put("lng", longitude)
        data.put("lat", latitude)
        if (firstZoom) {
            data.put("zoom", 16)
            firstZoom = false
        }
        data.put("cb", "currentPos")
        params.put("data", data)
        return params
    }

    /**
     * Asks the page for the next page of its current keyword search; the page keeps that search's
     * state.
     */
    private fun buildNextPageParams(): JSONObject {
        val params = JSONObject()
        params.put("handlerName", "nextPage")
        return params
    }

    /**
     * Pans to the stored latitude and longitude fields, while panMap takes explicit arguments.
     */
    private fun buildPanToParams(): JSONObject {
        val params = JSONObject()
        params.put("handlerName", "panTo")
        val data = JSONObject()
        data.put("lng", longitude)
        data.put("lat", latitude)
        params.put("data", data)
        return params
    }

    /**
     * JSONObject.put with a null value removes the key, so when lat and lng are not passed the
     * message carries only keyWord, radius 1000 and cb. searchKeyWord calls it with a keyword
     * alone.
     */
    private fun buildSearchNearbyParams(keyword: String? = null, lat: Double? = null, lng: Double? = null): JSONObject {
        val params = JSONObject()
        params.put("handlerName", "searchNearby")
        val data = JSONObject()
        data.put("lng", lng)
        data.put("lat", lat)
        data.put("keyWord", keyword ?: mapKey)
        data.put("radius", 1000)
        data.put("cb", "searchData")
        params.put("data", data)
        return params
    }

    /**
     * Called both when the page finishes and when the fix arrives; whichever event comes second
     * finds both flags set and sends init.
     */
    private fun sendInitIfReady() {
        if (locationResolved && pageLoaded) {
            webViewBridge?.dispatchMessage(buildInitParams())
        }
    }

    /**
     * Must run after mapParams is read, because the URL choice depends on its type and url.
     */
    private fun initMap() {
        webViewBridge = BridgeWebView(binding.webMap)
        WebViewUtils.addJsBridge(binding.webMap, webViewBridge)
        binding.webMap.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Skips onPageFinished calls made before progress reaches 100, so the bridge JS is
                // injected and ready sent only once the load is complete.
                if (view?.progress == 100) {
                    webViewBridge?.injectJs()
                    webViewBridge?.sendReady()
                    pageLoaded = true

                    sendInitIfReady()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Injects the bridge script as soon as loading starts, before the page's own
                // scripts can call into it.
                webViewBridge?.injectJs(true)
                super.onPageStarted(view, url, favicon)
            }
        }
        binding.webMap.loadUrl(
                if (mapParams?.type == 5) {
                    mapParams?.url ?: "file:///android_asset/map/map.html"
                } else {
                    "file:///android_asset/map/map.html"
                }
        )

        webViewBridge?.setCallback(
                object : BridgeWebView.BridgeCallback {
                    override fun onSearch(payload: String) {
                        // Hops to the UI thread before posting events or dispatching, since this
                        // callback is invoked by the bridge.
                        runOnUiThread {
                            val resultType = JSONObject(payload).getInt("result_type")
                            // -1 reports no result, and is forwarded as null data only during a
                            // keyword search. 1 carries a list of addresses. 3 carries a single
                            // area, which is wrapped in a one-item list so that both take the same
                            // path. Any other type is ignored.
                            when (resultType) {
                                -1
                                -> {
                                    if (keywordSearch)
                                        EventBus.getDefault().post(SearchKeyWordData(null, keywordHasNextPage))
                                }
                                1
                                -> {
                                    val addressBean = JsonUtils.fromJson(payload, MapSearchAddressBean::class.java)
                                    if (keywordSearch)
                                        EventBus.getDefault().post(SearchKeyWordData(addressBean?.data, keywordHasNextPage))
                                    else
                                        moveToFirstResult(addressBean?.data)
                                }
                                3
                                -> {
                                    val areaBean = JsonUtils.fromJson(payload, MapSearchAreaBean::class.java)
                                    val data = ArrayList<MapSearchAddressData>()
                                    // A missing area leaves the list empty, so moveToFirstResult
                                    // does nothing and the keyword screen receives an empty list.
                                    if (areaBean?.data != null) data.add(areaBean.data!!)
                                    if (keywordSearch)
                                        EventBus.getDefault().post(SearchKeyWordData(data, keywordHasNextPage))
                                    else
                                        moveToFirstResult(data)
                                }
                            }
                        }
                    }

                    // this screen sends the page no geocoder request, so no city comes back
                    override fun onCity(payload: String) {}

                    // Handles the reply to sendAdministrativeQuery: it re-centres the map on the
                    // returned point with a fresh init. lat and lnt are force-unwrapped and throw
                    // if absent.
                    override fun onLocation(payload: String) {
                        val cityResult = JsonUtils.fromJson(payload, GetLocationByCityName::class.java)
                        val cityData = cityResult?.data
                        if (cityData != null) {
                            runOnUiThread {
                                // The reply proves the page is up, so init goes out here without
                                // checking pageLoaded.
                                latitude = cityData.lat!!
                                longitude = cityData.lnt!!
                                webViewBridge?.dispatchMessage(buildInitParams())
                            }
                        }
                    }

                    // Records the centre the page reports after init; loadData later reads these
                    // fields for the map-mode lbs query.
                    override fun onCurrentPos(payload: String) {
                        val pos = JsonUtils.fromJson(payload, MapCurrentPosBean::class.java)
                        if (pos != null) {
                            latitude = pos.lat!!
                            longitude = pos.lng!!
                        }
                    }
                }
        )
    }

    private fun panMap(lat: Double, lng: Double) {
        val params = JSONObject()
        params.put("handlerName", "panTo")
        val data = JSONObject()
        data.put("lng", lng)
        data.put("lat", lat)
        params.put("data", data)
        webViewBridge?.dispatchMessage(params)
    }

    /**
     * Setting bottomToBottom to -1, which is ConstraintLayout's UNSET, drops the bottom constraint
     * so the explicit pixel height applies instead of stretching to the parent.
     */
    private fun setMapHeight(height: Int) {
        val mapParams = binding.rlMap.layoutParams as ConstraintLayout.LayoutParams
        mapParams.height = height
        mapParams.bottomToBottom = -1
        binding.rlMap.layoutParams = mapParams
    }

    /**
     * Always clears first, so an empty list leaves the map with no markers. Each item's position
     * is read as [lng, lat].
     */
    private fun drawMarkers(datas: List<MediaDetailViewData>) {
        clearMarkers()
        if (datas.isNotEmpty()) {
            val params = JSONObject()
            params.put("handlerName", "setMarkers")
            val markers = JSONArray()
            for (item in datas) {
                val marker = JSONObject()
                marker.put("lng", item.position?.get(0))
                marker.put("lat", item.position?.get(1))
                markers.put(marker)
            }
            params.put("data", markers)
            webViewBridge?.dispatchMessage(params)
        }
    }

    /**
     * Does nothing in list mode. In map mode with results the sheet is draggable up to 440dp;
     * without results it is locked at 300dp. Either way it is then opened.
     */
    private fun updateSheetState(isListMode: Boolean) {
        if (!isListMode) {
            collapsedPanelHeight = DensityUtils.dp2px(mContext, 200)
            val scroll = binding.scrollLayout
            if (mapAllMediaContentDatas.isNotEmpty()) {
                binding.viewWhiteBg.visibility = View.VISIBLE
                scroll.setDraggable(true)
                scroll.setEnable(true)
                scroll.setMaxOffset(DensityUtils.dp2px(mContext, 440))
            } else {
                scroll.setDraggable(false)
                scroll.setEnable(false)
                scroll.setMaxOffset(DensityUtils.dp2px(mContext, 300))
            }
            scroll.scrollToOpen()
        }
    }

    /**
     * Builds the places query from the current page, city and mode. For example, in list mode with
     * page 0, groupId "ALL" and an empty search box, the query is
     * "places?offset=0&type=2&addr=<addressPath>&gid=ALL". In map mode it becomes
     * "...&gid=ALL&lbs=120.5,30.2,2000" for longitude 120.5 and latitude 30.2.
     */
    override fun loadData() {
        unaversalRefreshLayout.setNoMoreData(false)
        // During a pull-to-refresh the layout already shows its own indicator, so the loading
        // dialog is shown only for other loads.
        if (!unaversalRefreshLayout.isRefreshing()) {
            showLoading()
        }
        var url = ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places?offset=" + page + "&type=2"

        // The check is on cityName, but the value sent is addressPath.
        if (!StringUtils.isEmptyOrNull(cityName)) {
            url = "$url&addr=$addressPath"

        }

        if (listMode) {
            if (!TextUtils.isEmpty(groupId)) {
                url = "$url&gid=$groupId"
            }

            // Only list mode reads the search box; in map mode that box opens the position search
            // instead.
            val content = etSearchContent.text.toString()
            if (!TextUtils.isEmpty(content)) {
                url = "$url&key=" + URLEncoder.encode(content, "UTF-8")
            }
        } else {
            url = "$url&gid=ALL&lbs=$longitude,$latitude,2000"
        }
        presenter.loadMediaContent(url)
    }

    /**
     * Starts with the sheet off screen, disabled and non-draggable, as list mode needs, and seeds
     * the city from ParamsCache with fixed defaults.
     */
    override fun initData() {
        super.initData()
        binding.scrollLayout.setMaxOffset(binding.scrollLayout.getScreenHeight())
        binding.scrollLayout.setAllowHorizontalScroll(false)
        binding.scrollLayout.setOnScrollChangedListener(this)
        binding.scrollLayout.setEnable(false)
        binding.scrollLayout.setDraggable(false)
        binding.scrollLayout.scrollToExit()
        cityName = ParamsCache.get("city", "济南市") as String
        provinceName = ParamsCache.get("provice", "山东省") as String
        addressPath = "中国/$provinceName/$cityName"
        if (!StringUtils.isEmptyOrNull(cityName)) {
            binding.tvSearchMediaCity.text = cityName
        } else {
            binding.tvSearchMediaCity.text = "济南市"
            addressPath = "中国/山东省/济南市"
        }
        // The snapshot reads the label text, so it matches what is displayed even when the
        // fallback city was used.
        pendingCityName = binding.tvSearchMediaCity.text.toString()
        pendingAddressPath = addressPath
    }

    override fun getLayoutResId(): Int = R.layout.activity_tian_di_map_search_media_list

    /**
     * Reads the map config before initMap, which uses it, then requests location; the first data
     * load comes out of that request.
     */
    override fun initView() {
        super.initView()
        val mapParamsStr = AdsConfig.AppUrls.getUrlByKey("map")
        mapParams = JsonUtils.fromJson(mapParamsStr, MapParamsBean::class.java)
        mapKey = mapParams?.key

        initMap()
        requestLocationPermission()

        // Stored for showMediaContent, which derives expandedPanelHeight from it.
        screenHeight = ScreenUtils.getScreenHeight(mContext).toInt()
    }

    override fun initListener() {
        super.initListener()
        tvRefresh.setOnClickListener(this)
        etSearchContent.setOnClickListener(this)
        binding.tvSearchMediaCity.setOnClickListener(this)
        binding.ivMap.setOnClickListener(this)
        binding.ivRefreshData.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.ivDown.setOnClickListener(this)
    }

    /**
     * position indexes whichever list the current mode is showing. A null mediaId is stored under
     * "" when checked.
     */
    override fun updateSelection(position: Int, mediaId: String?, isChecked: Boolean) {
        if (isChecked) {
            val media = if (listMode) allMediaContentDatas[position] else mapAllMediaContentDatas[position]
            selectedMedias.put(mediaId ?: "", media)
        } else {
            selectedMedias.remove(mediaId)
        }
    }

    override fun inflateContentView(): View = binding.root

    /**
     * Code 100 is the position search launched from the search box in map mode; missing extras
     * fall back to 0.0. Code 1025 re-requests location only when the result is not OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100
                -> {
                    latitude = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                    longitude = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                    panMap(latitude, longitude)
                    page = 0
                    loadData()
                }
            }
        } else if (requestCode == 1025) {
            requestLocationPermission()
        }
    }

    /**
     * Branches that return skip the reload at the end; iv_refresh_data and iv_location fall
     * through to reload page 0, and unknown ids return.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_down
            -> {
                // Scrolls the list to the top and closes the sheet, without fetching.
                rvSearchMediaList.scrollToPosition(0)
                binding.scrollLayout.scrollToClose()
                return
            }
            R.id.iv_refresh_data
            -> {
            }
            R.id.et_search_content
            -> {
                // In map mode a tap opens the position search, whose result comes back to
                // onActivityResult under code 100; in list mode the field just takes typed input.
                if (!listMode)
                    ARouter.getInstance().build("/app/TianDiMapSearchPositionActivity").navigation(this@TianDiMapSelectLocationMediaActivity, 100)
                return
            }
            R.id.tv_search_media_city
            -> {
                // The picker is created once and reused, so it keeps its selection between
                // openings until the location button resets it.
                if (cityPicker == null)
                    cityPicker = AreaPicker().apply {
                        setListener(
                                object : AreaPicker.AreaSelectListener {
                                    // Displays lastCity but queries with searchCityByMap. Clearing
                                    // keywordSearch makes the next map search result pan the map
                                    // instead of going to EventBus.
                                    override fun onAreaSelected(splicingCityAll: String, searchCityByMap: String, lastCity: String, code: String?) {
                                        locationName = lastCity
                                        addressPath = "中国/$splicingCityAll"
                                        cityName = searchCityByMap
                                        pendingRefresh = true
                                        keywordSearch = false
                                        binding.tvSearchMediaCity.text = locationName
                                        // The prefixed code goes to the map page, whose reply
                                        // re-centres the map through onLocation.
                                        sendAdministrativeQuery("156$code")
                                        page = 0
                                        loadData()
                                    }
                                }
                        )
                    }
                cityPicker?.show(mContext, addressPath, false)
                return
            }
            R.id.iv_map
            -> {
                rvSearchMediaList.scrollToPosition(0)
                // List to map: the shared adapter switches to the map list, markers are redrawn,
                // and the search box becomes non-focusable so that a tap opens the position
                // search.
                if (listMode) {
                    val adapter = mediaContentAdapter
                    val datas = mapAllMediaContentDatas
                    adapter?.setData(datas, selectedMedias)
                    wrapAdapter?.notifyDataSetChanged()
                    binding.rlMap.visibility = View.VISIBLE
                    binding.rlMediaType.visibility = View.INVISIBLE
                    binding.ivRefreshData.visibility = View.VISIBLE
                    binding.ivLocation.visibility = View.VISIBLE
                    llNoMessage.visibility = View.GONE

                    if (mapAllMediaContentDatas.isEmpty()) {
                        binding.tvMapNoData.visibility = View.VISIBLE
                        unaversalRefreshLayout.visibility = View.GONE
                        binding.rlDown.visibility = View.GONE
                    } else {
                        binding.tvMapNoData.visibility = View.GONE
                        unaversalRefreshLayout.visibility = View.VISIBLE
                        drawMarkers(mapAllMediaContentDatas)
                        unaversalRefreshLayout.setNoMoreData(false)
                        binding.rlDown.visibility = View.VISIBLE
                    }
                    listMode = false
                    binding.ivMap.setImageResource(R.mipmap.media_detail_change)
                    etSearchContent.clearFocus()
                    etSearchContent.setText("")
                    etSearchContent.hint = "搜索地点"
                    etSearchContent.isFocusable = false
                    KeyboardUtils.hideKeyboard(mContext, etSearchContent)

                    // Map mode places the sheet 165dp from the top with a 176dp spacer; list mode
                    // uses 220dp and 66dp.
                    val scrollParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    scrollParams.setMargins(0, DensityUtils.dp2px(mContext, 165), 0, 0)
                    binding.scrollLayout.layoutParams = scrollParams
                    val emptyParams = viewEmpty.layoutParams as LinearLayout.LayoutParams
                    emptyParams.height = DensityUtils.dp2px(mContext, 176)
                    viewEmpty.layoutParams = emptyParams

                    updateSheetState(false)
                    // The map list is first fetched on the first switch into map mode, not at
                    // start.
                    if (firstLoad) {
                        page = 0
                        loadData()
                        firstLoad = false
                    }
                } else {
                    // Map to list: the adapter gets the list-mode data back and the sheet returns
                    // to full height and exits, as set up in initData.
                    mediaContentAdapter?.setData(allMediaContentDatas, selectedMedias)
                    wrapAdapter?.notifyDataSetChanged()
                    binding.ivRefreshData.visibility = View.GONE
                    binding.ivLocation.visibility = View.GONE
                    binding.rlMap.visibility = View.GONE
                    binding.rlMediaType.visibility = View.VISIBLE
                    listMode = true
                    etSearchContent.hint = "请输入关键字"
                    binding.rlDown.visibility = View.GONE
                    binding.ivMap.setImageResource(R.mipmap.sousuoliebiao_ditu)
                    if (allMediaContentDatas.size == 0) {
                        llNoMessage.visibility = View.VISIBLE
                        unaversalRefreshLayout.visibility = View.GONE
                    } else {
                        llNoMessage.visibility = View.GONE
                        unaversalRefreshLayout.visibility = View.VISIBLE
                        unaversalRefreshLayout.setNoMoreData(false)
                    }
                    etSearchContent.isFocusable = true
                    etSearchContent.isFocusableInTouchMode = true

                    val scrollParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    scrollParams.setMargins(0, DensityUtils.dp2px(mContext, 220), 0, 0)
                    binding.scrollLayout.layoutParams = scrollParams
                    val emptyParams = viewEmpty.layoutParams as LinearLayout.LayoutParams
                    emptyParams.height = DensityUtils.dp2px(mContext, 66)
                    viewEmpty.layoutParams = emptyParams
                    val refreshParams = unaversalRefreshLayout.layoutParams as RelativeLayout.LayoutParams
                    refreshParams.topMargin = 0
                    unaversalRefreshLayout.layoutParams = refreshParams

                    binding.scrollLayout.setMaxOffset(binding.scrollLayout.getScreenHeight())
                    binding.scrollLayout.scrollToExit()
                }
                // After a city change, the next toggle refetches for the mode just entered, but
                // only once firstLoad is false.
                if (!firstLoad && pendingRefresh) {
                    page = 0
                    loadData()
                    pendingRefresh = false
                }
                return
            }
            // Returns to the last device fix: re-inits the map there and restores the snapshot
            // city. The picker is reset only when the city differs, and the branch then falls
            // through to reload.
            R.id.iv_location
            -> {
                latitude = originLatitude
                longitude = originLongitude
                webViewBridge?.dispatchMessage(buildInitParams())
                if (cityName != pendingCityName)
                    cityPicker?.reset()
                cityName = pendingCityName
                addressPath = pendingAddressPath
                binding.tvSearchMediaCity.text = cityName
            }
            else
            -> return
        }
        page = 0
        loadData()
    }

    /**
     * Reloads the media type list, not the places list.
     */
    override fun refreshData() {
        showLoading()
        presenter.loadMediaTypes()
    }

    /**
     * On a failed first page, the current mode's list and markers are cleared and code 3 shows the
     * error. A failed later page only steps page back by one.
     */
    override fun showEmptyView() {
        if (page == 0) {
            uiHandler.sendEmptyMessage(3)
            if (listMode) {
                allMediaContentDatas.clear()
                drawMarkers(allMediaContentDatas)
            } else {
                mapAllMediaContentDatas.clear()
                drawMarkers(mapAllMediaContentDatas)
            }
            updateSheetState(listMode)
        } else {
            page--
        }
        unaversalRefreshLayout.finishLoading()
    }

    /**
     * Receives keyword searches over EventBus. Setting keywordSearch routes the map's answers back
     * over EventBus, and isPageNext selects a next-page request instead of a new search. keyWord
     * is force-unwrapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchKeyWord(searchKeyWord: SearchKeyWord) {
        keywordSearch = true
        keywordHasNextPage = searchKeyWord.isPageNext
        if (searchKeyWord.isPageNext) {
            webViewBridge?.dispatchMessage(buildNextPageParams())
        } else {
            webViewBridge?.dispatchMessage(buildSearchNearbyParams(searchKeyWord.keyWord!!))
        }
    }

    /**
     * Only categories of type 2 contribute items. An "ALL" item, selected by default, is inserted
     * and the list is then sorted. For example, 13 subtypes plus ALL give 14 items, and ceil(14 /
     * 10) gives 2 grid pages.
     */
    override fun showMediaTypes(typesData: ArrayList<MediasTypeData>?) {
        super.showMediaTypes(typesData)
        val mDatas = ArrayList<Model>()
        if (typesData != null) {
            for (category in typesData) {
                if (category.type == 2 && category.sub != null) {
                    for (sub in category.sub) {
                        mDatas.add(Model(sub.name, MediaIconMapper.getMediaIcon(sub.id), sub.id, sub.isSelect, sub.order))
                    }
                }
            }
        }

        val allItem = Model("全部", MediaIconMapper.getMediaIcon("ALL"), "ALL", true, 0)
        mDatas.add(0, allItem)
        mDatas.sort()
        pageCount = Math.ceil(mDatas.size * 1.0 / pageSize).toInt()
        val viewPagerViews = ArrayList<View>()
        val gridViewAdapters = ArrayList<MediaTypeGridAdapter>()

        for (page in 0 until pageCount) {
            val gridView = LayoutInflater.from(mContext).inflate(R.layout.media_type_list, null) as GridView
            val adapter = MediaTypeGridAdapter(this, mDatas, page, pageSize)
            gridViewAdapters.add(adapter)
            gridView.adapter = adapter
            viewPagerViews.add(gridView)
            // Each grid holds the full list and shows its own slice, so the flat index is position
            // + page * pageSize; position 3 on page 1 gives index 13. Selection is cleared
            // everywhere, every grid is refreshed, and the list is reloaded from page 0 with the
            // new groupId.
            gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val index = position + page * pageSize
                for (model in mDatas) {
                    model.isSelect = false
                }
                for (current in gridViewAdapters) {
                    current.notifyDataSetChanged()
                }
                mDatas[index].isSelect = true
                groupId = mDatas[index].id
                this@TianDiMapSelectLocationMediaActivity.page = 0
                loadData()
            }
        }

        binding.vpMediaType.adapter = ViewPagerAdapter(viewPagerViews)
        setupPageIndicator()
    }

    /**
     * Adds one dot per grid page and highlights the first. pageCount is at least 1 because the ALL
     * item is always added, so child 0 exists.
     */
    private fun setupPageIndicator() {
        binding.llDot.removeAllViews()
        for (i in 0 until pageCount) {
            val dot = LayoutInflater.from(mContext).inflate(R.layout.dot, null)
            binding.llDot.addView(dot)
        }
        val first = binding.llDot.getChildAt(0).findViewById<ImageView>(R.id.v_dot)
        first.setImageResource(R.drawable.shape_point_select)
        binding.vpMediaType.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Un-highlights the dot at currentPage before highlighting the new one, so
                    // currentPage must always name the dot that is lit.
                    override fun onPageSelected(position: Int) {
                        val previous = binding.llDot.getChildAt(currentPage).findViewById<ImageView>(R.id.v_dot)
                        previous.setImageResource(R.drawable.shape_point_normal)
                        val current = binding.llDot.getChildAt(position).findViewById<ImageView>(R.id.v_dot)
                        current.setImageResource(R.drawable.shape_point_select)
                        currentPage = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
        )
    }

    /**
     * Re-reads the cached province and city and rebuilds addressPath; the pending snapshot used by
     * the location button is left unchanged.
     */
    fun reloadCityFromPrefs() {
        provinceName = ParamsCache.get("provice", "山东省") as String?
        cityName = ParamsCache.get("city", "济南市") as String?
        addressPath = "中国/$provinceName/$cityName"
    }

    /**
     * Refreshes the city label from the cache when another screen posts a city change; no data
     * reload follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCity(updateCity: UpdateCity) {
        reloadCityFromPrefs()
        binding.tvSearchMediaCity.text = cityName
    }

    /**
     * Pans only to the first hit; a null or empty list leaves the map where it is. lat and lng are
     * force-unwrapped.
     */
    private fun moveToFirstResult(results: List<MapSearchAddressData>?) {
        if (results != null && results.isNotEmpty()) {
            latitude = results[0].lat!!
            longitude = results[0].lng!!
            webViewBridge?.dispatchMessage(buildPanToParams())
        }
    }

    /**
     * Page 0 replaces the current mode's list, and later pages append to it. Every empty response
     * marks no more data, and an empty page 0 also clears the list and markers and shows code 2.
     */
    override fun showMediaContent(datas: ArrayList<MediaDetailViewData>?) {
        unaversalRefreshLayout.finishLoading()
        if (datas.isNullOrEmpty()) {
            if (page == 0) {
                if (listMode) {
                    allMediaContentDatas.clear()
                    drawMarkers(allMediaContentDatas)
                } else {
                    mapAllMediaContentDatas.clear()
                    drawMarkers(mapAllMediaContentDatas)

                    // With no results the map takes nearly the whole screen. For example, with a
                    // 2000px screen at 3x density, 2000 − 150 (50dp) − 75 (status bar) − 120 (nav
                    // bar) = 1655px.
                    expandedPanelHeight = screenHeight - DensityUtils.dp2px(mContext, 50) - CommonUtils.getStatusBarHeight(mContext) - CommonUtils.getNavigationBarHeight(mContext)
                    setMapHeight(expandedPanelHeight)
                }
                uiHandler.sendEmptyMessage(2)
                updateSheetState(listMode)
            }
            unaversalRefreshLayout.showNoMoreData()
        } else {
            if (page == 0) {
                val target = if (listMode) allMediaContentDatas else mapAllMediaContentDatas
                target.clear()
                // The adapter receives the new rows directly, while the mode's backing list is
                // cleared here and refilled below, so both end up holding the same items.
                mediaContentAdapter?.setData(datas, selectedMedias)
            } else {
                mediaContentAdapter?.addData(datas)
            }
            wrapAdapter?.notifyDataSetChanged()
            if (listMode) {
                allMediaContentDatas.addAll(datas)
            } else {
                if (page == 0 && binding.scrollLayout.currentStatus != ScrollLayout.Status.CLOSED) {
                    // With results and the sheet not closed, 260dp is reserved instead; in the
                    // example above 2000 − 780 − 75 − 120 = 1025px.
                    expandedPanelHeight = screenHeight - DensityUtils.dp2px(mContext, 260) - CommonUtils.getStatusBarHeight(mContext) - CommonUtils.getNavigationBarHeight(mContext)
                    setMapHeight(expandedPanelHeight)
                }
                mapAllMediaContentDatas.addAll(datas)
                drawMarkers(mapAllMediaContentDatas)
            }
            // Skipped while the sheet is animating, so that an in-progress slide is not
            // interrupted by scrollToOpen.
            if (page == 0 && !binding.scrollLayout.isAnimating()) {
                updateSheetState(listMode)
            }
            uiHandler.sendEmptyMessage(1)
        }
    }

    /**
     * Interpolates linearly between the collapsed and expanded heights. For example, collapsed
     * 600px, expanded 1025px and offset 0.5 give 812px, and the 40dp list margin shrinks to 60px
     * at 3x density. It does nothing while the map list is empty.
     */
    override fun onSheetSlide(offset: Float) {
        if (!mapAllMediaContentDatas.isEmpty()) {
            val refreshParams = unaversalRefreshLayout.layoutParams as RelativeLayout.LayoutParams
            refreshParams.topMargin = (DensityUtils.dp2px(mContext, 40) * (1 - offset)).toInt()
            unaversalRefreshLayout.layoutParams = refreshParams
            setMapHeight((expandedPanelHeight * offset + collapsedPanelHeight * (1 - offset)).toInt())
        }
    }

    /**
     * Receives the single fix from LocationUpdater. A null location leaves the coordinates at 0.0,
     * and the city fields change only when the fix names a city.
     */
    private inner class LocationSelectCallback(
            private val activity: TianDiMapSelectLocationMediaActivity
    ) : OnLocationListener {
        override fun onLocation(location: LiangMeiLocation?) {
            activity.originLatitude = location?.lat ?: 0.0
            activity.originLongitude = location?.lon ?: 0.0
            activity.longitude = activity.originLongitude
            activity.latitude = activity.originLatitude
            if (!TextUtils.isEmpty(location?.city)) {
                activity.provinceName = location?.province
                activity.cityName = location?.city
                activity.binding.tvSearchMediaCity.text = activity.cityName
                activity.addressPath = "中国/${activity.provinceName}/${activity.cityName}"
                activity.pendingCityName = activity.binding.tvSearchMediaCity.text.toString()
                activity.pendingAddressPath = activity.addressPath
            }
            // Marks the fix as arrived so init can go out now or when the page finishes, then
            // loads page 0 around the new centre.
            activity.locationResolved = true
            activity.sendInitIfReady()
            activity.page = 0
            activity.loadData()
        }
    }

    /**
     * Created on first access; inflateContentView hands its root to the base class as the screen's
     * content.
     */
    private val binding: ActivityTianDiMapSearchMediaListBinding by lazy {
        ActivityTianDiMapSearchMediaListBinding.inflate(layoutInflater)
    }
}
