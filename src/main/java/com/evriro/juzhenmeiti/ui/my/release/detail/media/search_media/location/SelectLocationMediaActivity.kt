/*
 * Lets the user pick media places either from a keyword and category list or from a Baidu map,
 * with one shared result adapter and selection map from BaseSelectMediaActivity. isNearbySearch
 * switches between the two modes. When it is true (list mode), loadData sends the chosen category
 * gid and the typed key. When it is false (map mode), loadData sends gid=ALL with lbs built from
 * selectedLng, selectedLat and 2000. Device location (LocationFetchCallback), the city picker and
 * the GeoCoder callbacks move the map and update the city and the area path sent as addr. Server
 * replies arrive in showMediaContent or showEmptyView, which fill allMediaContentDatas or
 * mapMediaList, redraw markers and post a state code to uiHandler to set view visibility.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivitySearchMediaListBinding
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.Model
import com.evriro.juzhenmeiti.network.bean.SubBean
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.ViewPagerAdapter
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout
import app.media.type.MediaTypeGridAdapter
import app.api.ApiClient
import app.config.ParamsCache
import app.location.OnLocationListener
import app.lifecycle.ActionListener
import app.location2.LocationUpdater
import app.util2.AreaPicker
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.LocationPermissionHelper
import app.util2.MediaIconMapper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.StringUtils

/**
 * The ARouter path lets other screens open this activity by route. It implements
 * OnSheetSlideListener for onSheetSlide and OnGetGeoCoderResultListener for the geocode callbacks.
 */
@Route(path = "/app/SelectLocationMediaActivity")
class SelectLocationMediaActivity : BaseSelectMediaActivity(), ScrollLayout.OnSheetSlideListener, OnGetGeoCoderResultListener {

    /**
     * Inflated on first access. inflateContentView hands binding.root to the base class, so every
     * binding view used here belongs to the layout on screen.
     */
    private val binding: ActivitySearchMediaListBinding by lazy {
        ActivitySearchMediaListBinding.inflate(layoutInflater)
    }

    /**
     * Created in initMap and destroyed in onDestroy. Its results reach this activity only after
     * initListener registers it.
     */
    private var geoCoder: GeoCoder? = null

    /**
     * Centre for the map-mode lbs query. It is set by a location fix, by the request 100 search
     * result, by the locate button, and after every finished map move.
     */
    private var selectedLat = 0.0

    private var selectedLng = 0.0

    /**
     * Last area name from the city picker, used as the geocode address. onGetGeoCodeResult falls
     * back to city when it is empty.
     */
    private var address: String? = null

    /**
     * Map height in px while the sheet is collapsed, set to 200dp by updateSheetOffset. It is the
     * low end of onSheetSlide's interpolation.
     */
    private var minSheetOffset = 0

    /**
     * Screen height in px, read in initView and used to compute expandedHeight.
     */
    private var screenHeight = 0

    /**
     * Map height in px when the sheet is fully slid. showMediaContent computes it from
     * screenHeight minus a fixed dp value and the status and navigation bars.
     */
    private var expandedHeight = 0

    /**
     * Category id sent as gid in list mode; a tap in the category grid changes it.
     */
    private var groupId = "ALL"

    /**
     * Index of the highlighted indicator dot. Each page change updates it so the old dot can be
     * reset.
     */
    private var currentPage = 0

    /**
     * Categories per grid page. It is also the stride that turns a grid position into an index in
     * the full category list.
     */
    private var pageSize = 10

    private var pageCount = 0

    /**
     * Allows one geocode retry after a failure. It is cleared when the retry is sent and set again
     * on the next success.
     */
    private var needGeocodeFallback = true

    /**
     * True until the first switch to map mode, which triggers the first map-mode load.
     */
    private var firstLoad = true

    private var city: String? = null
    private var province: String? = null

    /**
     * Set when a city is picked. The next tab switch reloads once and clears it, because the other
     * mode's list still holds results for the old city.
     */
    private var cityChanged = false

    /**
     * Last device position from LocationFetchCallback; the locate button returns the map here.
     */
    private var currentLat = 0.0

    private var currentLng = 0.0

    private var cityPicker: AreaPicker? = null
    /**
     * City label and path taken from the device location or the cache, restored by the locate
     * button.
     */
    private var savedCity = ""
    private var savedLocationPath = ""

    /**
     * Map-mode results, kept apart from allMediaContentDatas so each mode keeps its own list,
     * positions and markers.
     */
    private var mapMediaList = ArrayList<MediaDetailViewData>()

    /**
     * Assigned in initMap, which initData calls. initListener reads it, so initData must run
     * before initListener.
     */
    private lateinit var baiduMap: BaiduMap

    /**
     * True in list mode and false in map mode. It chooses the query in loadData, the backing list,
     * and the empty-state views.
     */
    private var isNearbySearch = true

    /**
     * Area path of the form 中国/province/city. It is sent as addr and given to the city picker as
     * its current value.
     */
    private var locationPath = ""

    /**
     * Receives each fix from LocationUpdater. A null location gives 0.0 for both coordinates and
     * null for city and province. The city label, path and saved values change only when city is
     * non-empty. Every fix then reloads page 0 and zooms the map to level 15 on the new point.
     */
    private class LocationFetchCallback(
        private val activity: SelectLocationMediaActivity
    ) : OnLocationListener {
        override fun onLocation(location: LiangMeiLocation?) {
            activity.currentLat = location?.lat ?: 0.0
            activity.currentLng = location?.lon ?: 0.0
            activity.province = location?.province
            activity.city = location?.city
            activity.selectedLng = activity.currentLng
            activity.selectedLat = activity.currentLat
            if (!TextUtils.isEmpty(activity.city)) {
                activity.binding.tvSearchMediaCity.text = activity.city
                activity.locationPath = "中国/${activity.province}/${activity.city}"
                activity.savedCity = activity.binding.tvSearchMediaCity.text.toString()
                activity.savedLocationPath = activity.locationPath
            }
            activity.setPage(0)
            activity.loadData()
            activity.animateMapTo(activity.currentLat, activity.currentLng, true)
        }
    }

    // 1: data loaded, 2: no data, 3: request failed
    @SuppressLint("HandlerLeak")
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Data present: the list shows, and the rlDown button shows only in map mode.
                1 -> {
                    unaversalRefreshLayout.visibility = View.VISIBLE
                    llNoMessage.visibility = View.GONE
                    binding.tvMapNoData.visibility = View.GONE
                    llNoNetwork.visibility = View.GONE
                    if (!isNearbySearch) {
                        binding.rlDown.visibility = View.VISIBLE
                    } else {
                        binding.rlDown.visibility = View.GONE
                    }
                }
                // No data: list mode shows llNoMessage, while map mode shows a text over the map
                // instead.
                2 -> {
                    unaversalRefreshLayout.visibility = View.GONE
                    if (isNearbySearch) {
                        llNoMessage.visibility = View.VISIBLE
                    } else {
                        binding.tvMapNoData.visibility = View.VISIBLE
                        llNoMessage.visibility = View.GONE
                        binding.tvMapNoData.setText("此处周围没有亮媒媒体")
                    }
                    binding.rlDown.visibility = View.GONE
                    llNoNetwork.visibility = View.GONE
                }
                // Request failed: list mode shows the no-network view, while map mode shows a
                // network error text over the map.
                3 -> {
                    unaversalRefreshLayout.visibility = View.GONE
                    if (isNearbySearch) {
                        llNoMessage.visibility = View.GONE
                        llNoNetwork.visibility = View.VISIBLE
                    } else {
                        binding.tvMapNoData.visibility = View.VISIBLE
                        llNoNetwork.visibility = View.GONE
                        binding.tvMapNoData.setText("网络异常，请检查网络")
                    }
                    binding.rlDown.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Asks for the location permission group. onGranted starts a LocationUpdater whose fixes go to
     * LocationFetchCallback, and that callback loads page 0. onConfirm loads page 0 directly with
     * the cached city and no fix.
     */
    private fun requestLocationPermission() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "LOCATION", object : ActionListener {
            override fun onGranted() {
                val listener = LocationFetchCallback(this@SelectLocationMediaActivity)
                val updater = LocationUpdater(mContext, listener, false, "")
                updater.setIntervalSeconds(120)
                updater.refreshLocation()
            }

            override fun onConfirm() {
                setPage(0)
                loadData()
            }
        })
    }

    // ─── 地图 ───

    private fun initMap() {
        // The GeoCoder is created here, so initData's fallback geocode call comes after it exists.
        geoCoder = GeoCoder.newInstance()
        val mode = MyLocationConfiguration.LocationMode.NORMAL
        binding.baiduMap.showScaleControl(false)
        binding.baiduMap.showZoomControls(false)
        baiduMap = binding.baiduMap.map
        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.current_location)
        // Shows the device point with the current_location icon. The point itself is set through
        // updateMyLocation once the map loads.
        baiduMap.setMyLocationConfiguration(MyLocationConfiguration(mode, true, icon))
        baiduMap.isMyLocationEnabled = true
    }

    private fun updateMyLocation(lat: Double, lng: Double) {
        val locData = MyLocationData.Builder().latitude(lat).longitude(lng).build()
        baiduMap.setMyLocationData(locData)
    }

    /**
     * Centres the map on the point. zoom true also sets level 15; false keeps the current zoom.
     */
    private fun animateMapTo(lat: Double, lng: Double, zoom: Boolean) {
        val center = LatLng(lat, lng)
        val builder = MapStatus.Builder().target(center)
        if (zoom) builder.zoom(15f)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Gives rlMap an explicit height. bottomToBottom = -1 is ConstraintLayout's UNSET, which drops
     * the bottom constraint so the height is not stretched to the parent.
     */
    private fun setListHeight(height: Int) {
        val params = binding.rlMap.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        params.bottomToBottom = -1
        binding.rlMap.layoutParams = params
    }

    /**
     * Removes every overlay, then adds one marker per media. Positions are read as [longitude,
     * latitude], so [117.0, 36.6] becomes LatLng(36.6, 117.0); a null position puts the marker at
     * 0,0. Each marker's extraInfo stores its list index as id.
     */
    private fun updateMarkers(mediaList: List<MediaDetailViewData>) {
        baiduMap.clear()
        for (i in mediaList.indices) {
            val extraInfo = Bundle().apply { putInt("id", i) }
            val icon = BitmapDescriptorFactory.fromResource(R.mipmap.ditu_xiaomaodain)
            val position = mediaList[i].position
            val lat = position?.get(1) ?: 0.0
            val lng = position?.get(0) ?: 0.0
            val option = MarkerOptions().position(LatLng(lat, lng)).icon(icon)
            val overlay = baiduMap.addOverlay(option) as Marker
            overlay.extraInfo = extraInfo
        }
    }

    /**
     * Acts only in map mode (isListMode false). The collapsed map height is 200dp. With results,
     * the sheet can be dragged up to 440dp and the white backdrop shows; with none, it is locked
     * with a 300dp maximum.
     */
    private fun updateSheetOffset(isListMode: Boolean) {
        if (!isListMode) {
            minSheetOffset = DensityUtils.dpToPx(mContext, 200)
            val maxDp = if (mapMediaList.size > 0) {
                binding.viewWhiteBg.visibility = View.VISIBLE
                binding.scrollLayout.isDraggable = true
                binding.scrollLayout.setEnable(true)
                440
            } else {
                binding.scrollLayout.isDraggable = false
                binding.scrollLayout.setEnable(false)
                300
            }
            binding.scrollLayout.setMaxOffset(DensityUtils.dpToPx(mContext, maxDp))
            binding.scrollLayout.refresh()
        }
    }

    // ─── Tab 切换 ───

    private fun showMapMode() {
        // Points the shared adapter at the map results and keeps current selections. Markers are
        // redrawn only when there are results.
        mediaContentAdapter?.setData(mapMediaList, selectedMedias)
        wrapAdapter?.notifyDataSetChanged()
        binding.rlMap.visibility = View.VISIBLE
        binding.rlMediaType.visibility = View.INVISIBLE
        binding.ivRefreshData.visibility = View.VISIBLE
        binding.ivLocation.visibility = View.VISIBLE
        llNoMessage.visibility = View.GONE

        if (mapMediaList.isEmpty()) {
            binding.tvMapNoData.visibility = View.VISIBLE
            unaversalRefreshLayout.visibility = View.GONE
            binding.rlDown.visibility = View.GONE
        } else {
            binding.tvMapNoData.visibility = View.GONE
            unaversalRefreshLayout.visibility = View.VISIBLE
            updateMarkers(mapMediaList)
            unaversalRefreshLayout.setNoMoreData(false)
            binding.rlDown.visibility = View.VISIBLE
        }
        isNearbySearch = false
        binding.ivMap.setImageResource(R.mipmap.media_detail_change)
        // In map mode the search field is not editable. Tapping it opens the place search from
        // onClick, so the text is cleared and the keyboard hidden.
        etSearchContent.clearFocus()
        etSearchContent.setText("")
        etSearchContent.hint = "搜索地点"
        etSearchContent.isFocusable = false
        KeyboardUtils.hideSoftInput(mContext, etSearchContent)

        // The sheet fills the parent 165dp below the top, and viewEmpty pads the list top by
        // 176dp; showListMode uses 220dp and 66dp instead.
        val params = ConstraintLayout.LayoutParams(-1, -1).apply {
            setMargins(0, DensityUtils.dpToPx(mContext, 165), 0, 0)
        }
        binding.scrollLayout.layoutParams = params

        val emptyParam = viewEmpty.layoutParams as LinearLayout.LayoutParams
        emptyParam.height = DensityUtils.dpToPx(mContext, 176)
        viewEmpty.layoutParams = emptyParam
    }

    /**
     * Adds one dot per grid page and highlights the first. pageCount is at least 1 because
     * showMediaTypes always adds the 全部 item, so child 0 exists. The listener moves the highlight
     * from currentPage to the newly selected page.
     */
    private fun initPageIndicator() {
        binding.llDot.removeAllViews()
        for (i in 0 until pageCount) {
            val dot = LayoutInflater.from(mContext).inflate(R.layout.dot, null)
            binding.llDot.addView(dot)
        }
        val firstDot = binding.llDot.getChildAt(0).findViewById<ImageView>(R.id.v_dot)
        firstDot.setImageResource(R.drawable.shape_point_select)

        binding.vpMediaType.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                val oldDot = binding.llDot.getChildAt(currentPage).findViewById<ImageView>(R.id.v_dot)
                oldDot.setImageResource(R.drawable.shape_point_normal)
                val newDot = binding.llDot.getChildAt(position).findViewById<ImageView>(R.id.v_dot)
                newDot.setImageResource(R.drawable.shape_point_select)
                currentPage = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun showListMode() {
        // Shows the list-mode results again. The map list and its markers stay for the next
        // switch.
        mediaContentAdapter?.setData(allMediaContentDatas, selectedMedias)
        wrapAdapter?.notifyDataSetChanged()
        binding.ivRefreshData.visibility = View.GONE
        binding.ivLocation.visibility = View.GONE
        binding.rlMap.visibility = View.GONE
        binding.rlMediaType.visibility = View.VISIBLE
        isNearbySearch = true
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

        val params = ConstraintLayout.LayoutParams(-1, -1).apply {
            setMargins(0, DensityUtils.dpToPx(mContext, 220), 0, 0)
        }
        binding.scrollLayout.layoutParams = params
        val emptyParam = viewEmpty.layoutParams as LinearLayout.LayoutParams
        emptyParam.height = DensityUtils.dpToPx(mContext, 66)
        viewEmpty.layoutParams = emptyParam
        // Clears the top margin that onSheetSlide may have set in map mode.
        val refreshParam = unaversalRefreshLayout.layoutParams as RelativeLayout.LayoutParams
        refreshParam.topMargin = 0
        unaversalRefreshLayout.layoutParams = refreshParam
    }

    /**
     * Builds the place query from page (set through setPage) and the mode. Both modes add addr
     * when city is non-empty. List mode adds the category gid and the URL-encoded key. Map mode
     * adds gid=ALL and lbs as longitude, latitude, 2000, so a centre of 36.6, 117.0 gives
     * &lbs=117.0,36.6,2000. The reply arrives in showMediaContent or showEmptyView.
     */
    override fun loadData() {
        unaversalRefreshLayout.setNoMoreData(false)
        // A pull-to-refresh already shows its own indicator, so the loading view is skipped then.
        if (!unaversalRefreshLayout.isRefreshing()) {
            showLoading()
        }
        var url = ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places?offset=$page&type=2"
        if (!StringUtils.isEmptyOrNull(city)) {
            url += "&addr=$locationPath"
        }
        if (isNearbySearch) {
            if (!TextUtils.isEmpty(groupId)) {
                url += "&gid=$groupId"
            }
            val key = etSearchContent.text.toString()
            if (!TextUtils.isEmpty(key)) {
                url += "&key=${Uri.encode(key)}"
            }
        } else {
            url += "&gid=ALL&lbs=$selectedLng,$selectedLat,2000"
        }
        presenter.loadMediaContent(url)
    }

    // ─── 生命周期 ───

    override fun initData() {
        super.initData()
        // The sheet starts collapsed, locked and sized to the screen, as in list mode;
        // updateSheetOffset unlocks it in map mode.
        binding.scrollLayout.setMaxOffset(binding.scrollLayout.screenHeight)
        binding.scrollLayout.setAllowHorizontalScroll(false)
        binding.scrollLayout.setOnScrollChangedListener(this)
        binding.scrollLayout.setEnable(false)
        binding.scrollLayout.isDraggable = false
        binding.scrollLayout.collapse()
        initMap()

        // The cached city and province, with defaults, seed the query path until a location fix
        // replaces them.
        city = ParamsCache.get("city", "济南市") as String
        province = ParamsCache.get("provice", "山东省") as String
        locationPath = "中国/$province/$city"

        if (!StringUtils.isEmptyOrNull(city)) {
            binding.tvSearchMediaCity.text = city
        } else {
            // Reached only when the cached city is empty: the label uses the default city, and a
            // geocode centres the map on it.
            binding.tvSearchMediaCity.text = "济南市"
            locationPath = "中国/山东省/济南市"
            geoCoder?.geocode(GeoCodeOption().city("济南市").address("济南市"))
        }
        savedCity = binding.tvSearchMediaCity.text.toString()
        savedLocationPath = locationPath
    }

    override fun getLayoutResId(): Int = R.layout.activity_search_media_list

    override fun initView() {
        super.initView()
        // The permission request is made here, so the first load may come from the location
        // callback.
        requestLocationPermission()
        screenHeight = ScreenUtils.getScreenHeight(mContext).toInt()
    }

    override fun initListener() {
        super.initListener()
        geoCoder?.setOnGetGeoCodeResultListener(this)
        tvRefresh.setOnClickListener(this)
        etSearchContent.setOnClickListener(this)
        binding.tvSearchMediaCity.setOnClickListener(this)
        binding.ivMap.setOnClickListener(this)
        binding.ivRefreshData.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.ivDown.setOnClickListener(this)

        // Once the map has loaded, shows the device point at the last known position, which is 0,0
        // before any fix.
        baiduMap.setOnMapLoadedCallback {
            if (baiduMap.mapStatus != null) {
                updateMyLocation(currentLat, currentLng)
            }
        }

        baiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) {}
            override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {}
            // Records the map centre after each move, whether a drag or animateMapTo; the next
            // refresh queries around it.
            override fun onMapStatusChangeFinish(status: MapStatus) {
                selectedLat = status.target.latitude
                selectedLng = status.target.longitude
            }
            override fun onMapStatusChange(mapStatus: MapStatus) {}
        })
    }

    /**
     * position indexes the list of the current mode, so it must match the list the adapter shows.
     * Entries are keyed by media id, and a null id is stored under an empty string.
     */
    override fun updateSelection(position: Int, mediasId: String?, isSelect: Boolean) {
        val key = mediasId ?: ""
        if (isSelect) {
            val mediaData = if (isNearbySearch) {
                allMediaContentDatas[position]
            } else {
                mapMediaList[position]
            }
            selectedMedias[key] = mediaData
        } else {
            selectedMedias.remove(mediasId)
        }
    }

    override fun inflateContentView(): View = binding.root

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                selectedLat = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                selectedLng = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                animateMapTo(selectedLat, selectedLng, false)
            }
        } else if (requestCode == 1025) {
            requestLocationPermission()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Scrolls the list to the top and opens the sheet fully.
            R.id.iv_down -> {
                rvSearchMediaList.scrollToPosition(0)
                binding.scrollLayout.expand()
            }

            // Reloads page 0 around the current map centre.
            R.id.iv_refresh_data -> {
                setPage(0)
                loadData()
            }

            // Only map mode opens the place search, passing the current city; list mode keeps the
            // field for typed keys.
            R.id.et_search_content -> {
                if (!isNearbySearch) {
                    ARouter.getInstance()
                        .build("/app/SearchPositionActivity")
                        .withString("city", city)
                        .navigation(this, 100)
                }
            }

            // The picker is created once and reused. A pick sets the label, path, city and
            // address, and geocodes the address to move the map. It then reloads page 0 in the
            // current mode and sets cityChanged so the other mode reloads on its next switch.
            R.id.tv_search_media_city -> {
                if (cityPicker == null) {
                    cityPicker = AreaPicker()
                    cityPicker!!.setListener(object : AreaPicker.AreaSelectListener {
                        override fun onAreaSelected(
                            splicingCityAll: String,
                            searchCityByMap: String,
                            lastCity: String,
                            areaName: String?
                        ) {
                            address = lastCity
                            locationPath = "中国/$splicingCityAll"
                            city = searchCityByMap
                            cityChanged = true
                            binding.tvSearchMediaCity.text = address
                            geoCoder?.geocode(GeoCodeOption().city(city).address(address))
                            setPage(0)
                            loadData()
                        }
                    })
                }
                cityPicker?.show(mContext, locationPath, false)
            }

            // Toggles between modes after scrolling the list to the top. The first switch to map
            // mode loads map data once. Leaving map mode restores the screen-height offset and
            // collapses the sheet, as initData does.
            R.id.iv_map -> {
                rvSearchMediaList.scrollToPosition(0)
                if (isNearbySearch) {
                    showMapMode()
                    updateSheetOffset(false)
                    if (firstLoad) {
                        setPage(0)
                        loadData()
                        firstLoad = false
                    }
                } else {
                    showListMode()
                    binding.scrollLayout.setMaxOffset(binding.scrollLayout.screenHeight)
                    binding.scrollLayout.collapse()
                }
                // Reloads after a city pick, because the mode just shown still holds results for
                // the old city.
                if (!firstLoad && cityChanged) {
                    setPage(0)
                    loadData()
                    cityChanged = false
                }
            }

            R.id.iv_location -> {
                // Returns the map and the query centre to the device position. It restores the
                // city and path saved from the location or the cache, and resets the picker when
                // the city differs.
                animateMapTo(currentLat, currentLng, false)
                selectedLat = currentLat
                selectedLng = currentLng
                if (city != savedCity) {
                    cityPicker?.reset()
                }
                city = savedCity
                locationPath = savedLocationPath
                binding.tvSearchMediaCity.text = city
            }
        }
    }

    override fun onDestroy() {
        // The map view and GeoCoder are released before the base class is destroyed.
        binding.baiduMap.onDestroy()
        geoCoder?.destroy()
        super.onDestroy()
    }

    /**
     * On failure, retries once, using city as the address when none was picked;
     * needGeocodeFallback blocks a second retry until a success. On success, reverse-geocodes the
     * found point, and onGetReverseGeoCodeResult moves the map.
     */
    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (needGeocodeFallback) {
                needGeocodeFallback = false
                if (TextUtils.isEmpty(address)) {
                    address = city
                }
                geoCoder?.geocode(GeoCodeOption().city(city).address(address))
            }
            return
        }
        needGeocodeFallback = true
        try {
            geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(result.location))
        } catch (_: Exception) {
        }
    }

    /**
     * Moves the map, keeping its zoom, to the first POI in the reverse result that has a location.
     * An error or null result leaves the map as it is.
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) return
        try {
            val poi = result.poiList?.firstOrNull { it.location != null }
            val lat = poi?.let { it.location?.latitude ?: 0.0 } ?: 0.0
            val lng = poi?.let { it.location?.longitude ?: 0.0 } ?: 0.0
            animateMapTo(lat, lng, false)
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        // The map view gets each pause and resume call before the base class handles it.
        binding.baiduMap.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.baiduMap.onResume()
        super.onResume()
    }

    /**
     * Reloads the category list; showMediaTypes then rebuilds the grid.
     */
    override fun refreshData() {
        showLoading()
        presenter.loadMediaTypes()
    }

    /**
     * Handles a failed request. For page 0 it posts code 3, clears the current mode's list and its
     * markers, and resizes the sheet. For a later page it sets page one lower, so page 3 becomes
     * 2.
     */
    override fun showEmptyView() {
        if (page == 0) {
            uiHandler.sendEmptyMessage(3)
            val data = if (isNearbySearch) {
                allMediaContentDatas.also { it.clear() }
            } else {
                mapMediaList.also { it.clear() }
            }
            updateMarkers(data)
            updateSheetOffset(isNearbySearch)
        } else {
            setPage(page - 1)
        }
        unaversalRefreshLayout.finishLoadMore()
    }

    /**
     * Builds the category pager from the sub items of type 2 groups only. It adds a leading 全部
     * item with id ALL that starts selected, then sorts with Model's own ordering. Items are split
     * into pages of pageSize: 23 items give ceil(23 / 10) = 3 pages, each a GridView whose adapter
     * receives its page index.
     */
    override fun showMediaTypes(datas: ArrayList<MediasTypeData>?) {
        super.showMediaTypes(datas)
        val mDatas = ArrayList<Model>()
        datas?.forEach { item ->
            if (item.type == 2) {
                item.sub?.forEach { subBean: SubBean ->
                    mDatas.add(
                        Model(
                            subBean.name,
                            MediaIconMapper.getMediaIcon(subBean.id),
                            subBean.id,
                            subBean.isSelect,
                            subBean.order
                        )
                    )
                }
            }
        }
        mDatas.add(0, Model("全部", MediaIconMapper.getMediaIcon("ALL"), "ALL", true, 0))
        mDatas.sort()

        pageCount = Math.ceil(mDatas.size * 1.0 / pageSize).toInt()
        val views = ArrayList<View>()
        val adapters = ArrayList<MediaTypeGridAdapter>()
        for (i in 0 until pageCount) {
            val gridView = LayoutInflater.from(mContext)
                .inflate(R.layout.media_type_list, null) as GridView
            val adapter = MediaTypeGridAdapter(this, mDatas, i, pageSize)
            adapters.add(adapter)
            gridView.adapter = adapter
            views.add(gridView)
            val pageIndex = i
            // Maps the grid position to the full list: position 3 on page 2 is index 3 + 2 * 10 =
            // 23. Only that item stays selected, its id becomes groupId, and page 0 reloads.
            gridView.setOnItemClickListener { _, _, position, _ ->
                val selected = position + pageIndex * pageSize
                mDatas.forEach { it.isSelect = false }
                adapters.forEach { it.notifyDataSetChanged() }
                mDatas[selected].isSelect = true
                groupId = mDatas[selected].id
                setPage(0)
                loadData()
            }
        }
        binding.vpMediaType.adapter = ViewPagerAdapter(views)
        initPageIndicator()
    }

    /**
     * With data, page 0 clears the current mode's list and resets the adapter, while later pages
     * append. The batch is then added to the mode's list, so updateSelection positions line up
     * with the adapter.
     */
    override fun showMediaContent(datas: ArrayList<MediaDetailViewData>?) {
        unaversalRefreshLayout.finishLoadMore()
        if (datas != null && !datas.isEmpty()) {
            if (page == 0) {
                val target = if (isNearbySearch) allMediaContentDatas else mapMediaList
                target.clear()
                mediaContentAdapter?.setData(datas, selectedMedias)
            } else {
                mediaContentAdapter?.addData(datas)
            }
            wrapAdapter?.notifyDataSetChanged()
            if (isNearbySearch) {
                allMediaContentDatas.addAll(datas)
            } else {
                if (page == 0) {
                    // When page 0 arrives in map mode and the sheet is not closed, the full map
                    // height is the screen height minus 260dp and both system bars. For example, a
                    // 2340px screen, 260dp at density 3 (780px), a 72px status bar and a 126px
                    // navigation bar give 1362px.
                    if (binding.scrollLayout.getCurrentStatus() != ScrollLayout.Status.CLOSED) {
                        expandedHeight = (screenHeight - DensityUtils.dpToPx(mContext, 260).toFloat()
                                - CommonUtils.getStatusBarHeight(mContext).toFloat()
                                - CommonUtils.getNavigationBarHeight(mContext).toFloat()).toInt()
                        setListHeight(expandedHeight)
                    }
                }
                mapMediaList.addAll(datas)
                // Markers cover every page loaded so far, not only this batch.
                updateMarkers(mapMediaList)
            }
            if (page == 0 && !binding.scrollLayout.isOpen()) {
                updateSheetOffset(isNearbySearch)
            }
            uiHandler.sendEmptyMessage(1)
        } else {
            // An empty later page only marks that no more data exists. An empty first page clears
            // the list and markers. In map mode it also grows the map to the screen height minus
            // 50dp and both bars.
            if (page == 0) {
                if (isNearbySearch) {
                    allMediaContentDatas.clear()
                    updateMarkers(allMediaContentDatas)
                } else {
                    mapMediaList.clear()
                    updateMarkers(mapMediaList)
                    expandedHeight = (screenHeight - DensityUtils.dpToPx(mContext, 50).toFloat()
                            - CommonUtils.getStatusBarHeight(mContext).toFloat()
                            - CommonUtils.getNavigationBarHeight(mContext).toFloat()).toInt()
                    setListHeight(expandedHeight)
                }
                uiHandler.sendEmptyMessage(2)
                updateSheetOffset(isNearbySearch)
            }
            unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Resizes the map as the sheet moves, interpolating from minSheetOffset at progress 0 to
     * expandedHeight at 1. With 600 and 1362, progress 0.5 gives 981. Over the same range, the
     * list's top margin shrinks from 40dp to 0. Nothing happens while mapMediaList is empty.
     */
    override fun onSheetSlide(progress: Float) {
        if (mapMediaList.isEmpty()) return
        val params = unaversalRefreshLayout.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = (DensityUtils.dpToPx(mContext, 40).toFloat() * (1f - progress)).toInt()
        unaversalRefreshLayout.layoutParams = params
        setListHeight((expandedHeight * progress + minSheetOffset.toFloat() * (1f - progress)).toInt())
    }
}
