/*
 * Lets the user pick a place on a map shown in a WebView and returns its coordinates, address and
 * name to the caller. The activity talks to the map page only through BridgeWebView: it sends JSON
 * messages keyed by handlerName and receives replies in the BridgeCallback methods. Startup runs
 * two paths at once, the page load and a device location fix, and refreshMap goes on only after
 * both flags are set; it then centres the map and starts a search. Search results fill a paged
 * list, and tapping an item sets RESULT_OK with that place and finishes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTianDiMapBinding
import com.evriro.juzhenmeiti.network.bean.GetLocationByCityName
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation
import com.evriro.juzhenmeiti.network.bean.MapCurrentPosBean
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressBean
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressData
import com.evriro.juzhenmeiti.network.bean.MapSearchAreaBean
import com.evriro.juzhenmeiti.network.bean.TianDiMapGetCity
import com.evriro.juzhenmeiti.network.bean.UpdateCity

import app.config.AdsConfig
import app.config.ParamsCache

import org.greenrobot.eventbus.Subscribe

import app.jsbridge.BridgeWebView

import app.location2.LocationUpdater

import app.location.OnLocationListener

import com.evriro.juzhenmeiti.base.BasePresenter

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import com.codefew.api.RefreshLayout

import com.codefew.listener.OnLoadMoreListener

import app.util2.AreaPicker
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.StringUtils
import app.util2.WebViewUtils

import web.BaseWebViewClient

@Route(path = "/app/TianDiMapActivity")
class TianDiMapActivity : BaseActivity<BasePresenter<*>>(),
	TextView.OnEditorActionListener, OnLoadMoreListener {

	companion object {
		private const val ARG_MAP_PARAMS_BEAN = "mediaTypeMapBean"
	}

	private val binding: ActivityTianDiMapBinding by lazy {
		ActivityTianDiMapBinding.inflate(layoutInflater)
	}
	/**
	 * Search parameters passed by the caller; when null, buildSearch always uses the nearby search
	 * with defaultKeyWord instead of the configured key, bound and types.
	 */
	private val mapParams by lazy {
		intent.getParcelableExtra<MapParamsBean>(ARG_MAP_PARAMS_BEAN)
	}
	/**
	 * Parsed from the app config entry "map", separate from mapParams; it picks the page URL and
	 * the default keyword.
	 */
	private var mapParamsBean: MapParamsBean? = null

	/**
	 * 定位相关
	 */
	private var locationUtil: LocationUpdater? = null

	private var bridge: BridgeWebView? = null
	/**
	 * Set only in onPageFinished; refreshMap needs it and locationReady both true.
	 */
	private var mapLoaded = false

	/**
	 * Map centre used for init and searches; currentLat and currentLng keep the last device fix so
	 * the locate button can return to it.
	 */
	private var centerLat = 0.0
	private var centerLng = 0.0
	private var currentLat = 0.0
	private var currentLng = 0.0
	private var locationReady = false
	/**
	 * Set by a keyword search so the next results pan the map to the first hit; while set,
	 * onCurrentPos skips its automatic nearby search and clears the flag.
	 */
	private var panOnResult = false

	private var cityPicker: AreaPicker? = null
	/**
	 * "province/city" string handed to the area picker as its preselection; two empty values give
	 * "/".
	 */
	private var regionPath: String? = null
	private var city: String? = null
	private var lastCity: String? = null
	private var province: String? = null

	/**
	 * Last list shown; buildSearch nulls it and the adapter so each new search builds a fresh list
	 * rather than appending.
	 */
	private var searchResults: List<MapSearchAddressData>? = null
	private var adapter: TianDiMapAdapter? = null

	private var defaultKeyWord: String? = null
	private var initLatitude = 0.0
	private var initLongitude = 0.0
	/**
	 * Makes only the first init message carry a zoom level.
	 */
	private var isFirstInit = true

	override fun getLayoutId() = R.layout.activity_tian_di_map

	override fun initData() {
		initLatitude = intent.getDoubleExtra("latitude", 0.0)
		initLongitude = intent.getDoubleExtra("longitude", 0.0)
		val lp = binding.clMapHeight.layoutParams as LinearLayout.LayoutParams
		// Map area takes 30% of the screen height, for example 2000 px gives 600 px.
		lp.height = (ScreenUtils.getScreenHeight(mContext) * 0.30).toInt()
		binding.clMapHeight.layoutParams = lp
		binding.rvAreaItem.layoutManager = LinearLayoutManager(mContext)
		binding.unaversalRefreshLayout.setOnLoadMoreListener(this)
		// Only load-more paging is used; each load-more asks the page for the next result page.
		binding.unaversalRefreshLayout.setEnableRefresh(false)
	}

	override fun initView() {
		mapParamsBean = JsonUtils.fromJson(AdsConfig.AppUrls.getString("map"), MapParamsBean::class.java)
		showLoading()
		defaultKeyWord = mapParamsBean?.key
		// The bridge must exist before the saved city and location callbacks can dispatch messages
		// to it.
		setupWebView()
		restoreSavedCity()
		startLocation()
	}

	override fun initListener() {
		binding.etSearchContent.setOnEditorActionListener(this)
		binding.ivClear.setOnClickListener(this)
		binding.ivMapBack.setOnClickListener(this)
		binding.tvMapCity.setOnClickListener(this)
		binding.ivLocation.setOnClickListener(this)
		// tv_refresh belongs to the no-network layout, shown for handler message 2.
		binding.llNoNetwork.tvRefresh.setOnClickListener(this) // retry -> refresh location
	}

	override fun createPresenter(): BasePresenter<*>? = null
	override fun getLayoutView(): View = binding.root

	override fun onClick(v: View?) {
		when (v?.id) {
			// finish
			R.id.iv_map_back -> finish()
			// retry -> refresh location
			R.id.tv_refresh -> {
				startLocation()
			}
			// move map to current location
			R.id.iv_location -> {
				// Re-centres on the last device fix without asking for a new location.
				centerLat = currentLat
				centerLng = currentLng
				bridge?.dispatchMessage(buildInitMessage(centerLat, centerLng))
				val currentCity = ParamsCache.get("city", "")
				// The picker's state is reset only when the cached city differs from the one
				// shown.
				if (city != currentCity) cityPicker?.reset()
				province = ParamsCache.get("provice", "") as String?
				city = ParamsCache.get("city", "") as String?
				regionPath = "$province/$city"
				binding.tvMapCity.text = city
			}
			// clear search box
			R.id.iv_clear -> binding.etSearchContent.setText("")
			// change city
			R.id.tv_map_city -> {
				// The picker and its listener are created once and reused on later taps.
				if (cityPicker == null) {
					cityPicker = AreaPicker()
					cityPicker?.setListener(object : AreaPicker.AreaSelectListener {
						override fun onAreaSelected(
							splicingCityAll: String,
							searchCityByMap: String,
							lastCity: String,
							cityCode: String?
						) {
							regionPath = splicingCityAll
							city = searchCityByMap
							this@TianDiMapActivity.lastCity = lastCity
							binding.tvMapCity.text = this@TianDiMapActivity.lastCity
							// Prefixes the picker's city code with 156 and asks the page for that
							// division; the reply is routed under the callback name "getLocation".
							searchAdministrativeDivision("156$cityCode")
						}
					})
				}
				cityPicker?.show(mContext, regionPath, true)
			}

			else -> {}
		}
	}

	/**
	 * Always returns true so the editor action is consumed; an empty trimmed keyword only shows a
	 * toast.
	 */
	override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		val keyword = binding.etSearchContent.text.toString().trim()
		if (TextUtils.isEmpty(keyword)) {
			showToast(resources.getString(R.string.key_word))
			return true
		}
		// UNSPECIFIED is accepted too, so the Enter key on keyboards without a search action also
		// searches.
		if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
			binding.rvAreaItem.scrollToPosition(0)
			searchKeyword(keyword)
			KeyboardUtils.hideKeyboard(mContext, binding.etSearchContent)
			binding.etSearchContent.clearFocus()
		}
		return true
	}

	override fun onLoadMore(refreshable: RefreshLayout) {
		bridge?.dispatchMessage(buildNextPage())
	}

	/**
	 * Request code 0 with RESULT_OK passes the child's result straight back to this activity's
	 * caller.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == RESULT_OK && requestCode == 0) {
			setResult(RESULT_OK, data)
			finish()
		}
	}

	/**
	 * EventBus delivers this on the main thread; the fixed defaults are used when nothing is
	 * cached.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun updateCity(updateCity: UpdateCity) {
		province = ParamsCache.get("provice", "\u5c71\u4e1c\u7701") as String?
		city = ParamsCache.get("city", "\u6d4e\u5357\u5e02") as String?
		regionPath = "$province/$city"
		binding.tvMapCity.text = city
	}

	/**
	 * Switches the lower area between three states: 2 shows no-network, 3 shows no-results, 4
	 * shows the list.
	 */
	val handler = object : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			when (msg.what) {
				2 -> {           // show no-network, hide list
					binding.llNoNetwork.root.visibility = View.VISIBLE
					binding.llNoMessage.root.visibility = View.GONE
					binding.unaversalRefreshLayout.visibility = View.GONE
				}

				3 -> {           // show no-message, hide list
					binding.llNoNetwork.root.visibility = View.GONE
					binding.llNoMessage.root.visibility = View.VISIBLE
					binding.unaversalRefreshLayout.visibility = View.GONE
				}

				4 -> {           // show list
					binding.llNoNetwork.root.visibility = View.GONE
					binding.llNoMessage.root.visibility = View.GONE
					binding.unaversalRefreshLayout.visibility = View.VISIBLE
				}
			}
		}
	}

	private fun setupWebView() {
		bridge = BridgeWebView(binding.webMap)
		WebViewUtils.addJsBridge(binding.webMap, bridge)
		binding.webMap.webViewClient = object : BaseWebViewClient() {
			override fun onPageStarted(v: WebView?, url: String?, icon: Bitmap?) {
				bridge?.injectJs(true)
				super.onPageStarted(v, url, icon)
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				// onPageFinished may fire before the page is fully loaded; setup runs only at
				// progress 100.
				if (view?.progress != 100) return
				bridge?.injectJs()
				bridge?.sendReady()
				// Removes markers before the first refreshMap places new ones.
				clearMarkers()
				mapLoaded = true
				refreshMap()
			}
		}

		var mapEntry = "file:///android_asset/map/map.html"
		// Config type 5 loads a remote map page instead of the bundled asset, falling back to the
		// asset when the URL is null.
		if (mapParamsBean?.type == 5) mapEntry = mapParamsBean?.url ?: mapEntry
		binding.webMap.loadUrl(mapEntry)

		bridge?.setCallback(object : BridgeWebView.BridgeCallback {
			override fun onCurrentPos(data: String?) {
				// current position ready
				if (!panOnResult) {
					// Each position the page reports starts a nearby search there, except the one
					// reply skipped after a keyword search.
					val pos = JsonUtils.fromJson(data, MapCurrentPosBean::class.java)
					if (pos != null) {
						// Bridge callbacks may arrive off the UI thread, so dispatching and view
						// updates are posted to it.
						runOnUiThread { bridge?.dispatchMessage(buildSearch(pos.lat, pos.lng, null)) }
					}
				} else {
					panOnResult = false
				}
			}

			override fun onCity(data: String?) {
				// city from geocoder
				val resp = JsonUtils.fromJson(data, TianDiMapGetCity::class.java)
				val info = resp?.addressComponent
				if (info != null) {
					runOnUiThread {
						// The city label changes only when both city and province came back
						// non-empty.
						if (!TextUtils.isEmpty(info.city) && !TextUtils.isEmpty(info.province)) {
							binding.tvMapCity.text = info.city
							city = info.city
							province = info.province
							regionPath = "$province/$city"
						}
					}
				}
			}

			override fun onLocation(data: String?) {
				// lat/lng for city
				val resp = JsonUtils.fromJson(data, GetLocationByCityName::class.java)
				val location = resp?.data
				if (location != null) {
					runOnUiThread {
						// Coordinates for the chosen division become the new centre and re-init
						// the map, which reports back through currentPos.
						centerLat = location.lat!!
						centerLng = location.lnt!!
						bridge?.dispatchMessage(buildInitMessage(centerLat, centerLng))
					}
				}
			}

			override fun onSearch(data: String?) {
				// search results / error
				runOnUiThread {
					val json = JSONObject(data)
					// Type -1 shows the no-results view, 1 carries a list page, 3 a single item
					// that is wrapped into a one-element list; other types are ignored.
					when (json.getInt("result_type")) {
						-1 -> {
							handler.sendEmptyMessage(3)
						}

						1 -> {
							val page = JsonUtils.fromJson(data, MapSearchAddressBean::class.java)
							handleSearchResults(page?.data)
						}

						3 -> {
							val single = JsonUtils.fromJson(data, MapSearchAreaBean::class.java)
							val singleList = ArrayList<MapSearchAddressData>()
							val item = single?.data
							if (item != null) singleList.add(item)
							handleSearchResults(singleList)
						}

						else -> {}
					}
				}
			}
		})
	}

	private fun refreshMap() {
		// Called from both the page-load and location paths; whichever finishes second does the
		// work.
		if (!locationReady || !mapLoaded) return
		dismissLoading()

		// Coordinates passed in the intent win over the device fix, but only if both are non-zero;
		// they are also geocoded to fill in the city label.
		if (initLatitude != 0.0 && initLongitude != 0.0) {
			geocodeLocation(initLatitude, initLongitude)
			bridge?.dispatchMessage(buildInitMessage(initLatitude, initLongitude))
			bridge?.dispatchMessage(buildSearch(initLatitude, initLongitude, null))
		} else {
			bridge?.dispatchMessage(buildInitMessage(centerLat, centerLng))
			bridge?.dispatchMessage(buildSearch(centerLat, centerLng, null))
		}
	}

	/**
	 * Values come from ParamsCache with "" defaults; the cast to String assumes a non-null value
	 * is stored.
	 */
	fun restoreSavedCity() {
		city = ParamsCache.get("city", "") as String
		province = ParamsCache.get("provice", "") as String
		if (!StringUtils.isEmptyOrNull(city)) {
			binding.tvMapCity.text = city
		}
		regionPath = "$province/$city"
	}

	private fun searchAdministrativeDivision(adcode: String?) {
		val msg = JSONObject()
		msg.put("handlerName", "AdministrativeDivision")
		val data = JSONObject()
		data.put("keyWord", adcode)
		// searchType 0 is sent with the code as keyWord.
		data.put("searchType", 0)
		msg.put("data", data)
		msg.put("callback", "getLocation")
		bridge?.dispatchMessage(msg)
	}

	private fun searchKeyword(keyword: String) {
		// Passing null coordinates makes the search keyword-based; the flag makes the results pan
		// the map.
		panOnResult = true
		bridge?.dispatchMessage(buildSearch(null, null, keyword))
	}

	private fun handleSearchResults(items: List<MapSearchAddressData>?) {
		// Empty results show the no-results view on a fresh search, but on a later page they only
		// end load-more with no more data.
		if (items == null || items.size == 0) {
			if (searchResults.isNullOrEmpty()) {
				handler.sendEmptyMessage(3)
			} else {
				binding.unaversalRefreshLayout.finishLoadMore()
				binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
			}
			return
		}
		// A page equal to the one already shown is treated as the end of the data.
		if (searchResults == items) {
			binding.unaversalRefreshLayout.finishLoadMore()
			binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
			return
		}
		handler.sendEmptyMessage(4)

		// pan the map to the first result when requested
		if (panOnResult) {
			// Assumes the first result has coordinates; the map pans there once and the flag is
			// cleared.
			centerLat = items[0].lat!!
			centerLng = items[0].lng!!
			bridge?.dispatchMessage(buildPanTo(centerLat, centerLng))
			panOnResult = false
		}

		// First page creates the adapter and item-click handling; later pages replace the
		// adapter's items and end the load-more spinner.
		if (adapter == null) {
			binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
			adapter = TianDiMapAdapter(mContext, items)
			binding.rvAreaItem.adapter = adapter
			adapter?.setItemClickListener(object : TianDiMapAdapter.TianDiItemListener {
				override fun onItemClick(item: MapSearchAddressData) {
					val intent = Intent()
					intent.putExtra("latitude", item.lat)
					intent.putExtra("longitude", item.lng)
					intent.putExtra("address", item.address)
					intent.putExtra("name", item.name)
					setResult(RESULT_OK, intent)
					finish()
				}
			})
		} else {
			adapter?.replaceItems(items)
			binding.unaversalRefreshLayout.finishLoadMore()
		}

		searchResults = items
	}

	private fun startLocation() {
		val listener = object : OnLocationListener {
			override fun onLocation(bean: LiangMeiLocation?) {
				// A null fix leaves the centre at 0.0, 0.0 but still marks location as ready.
				centerLat = bean?.lat ?: 0.0
				centerLng = bean?.lon ?: 0.0
				currentLat = centerLat
				currentLng = centerLng
				if (!TextUtils.isEmpty(bean?.city)) {
					province = bean?.province
					city = bean?.city
					regionPath = "$province/$city"
					binding.tvMapCity.text = city
				}
				locationReady = true
				refreshMap()
			}
		}
		locationUtil = LocationUpdater(mContext, listener, false, "home")
		// Updates are requested every 120 seconds, so this listener can fire again and call
		// refreshMap again.
		locationUtil?.setIntervalSeconds(120)
		locationUtil?.refreshLocation()
	}

	/**
	 * Asks the page to reverse-geocode the point; the reply is routed under "getCity".
	 */
	private fun geocodeLocation(lat: Double?, lng: Double?) {
		val msg = JSONObject()
		msg.put("handlerName", "geocoderLocation")
		msg.put("callback", "getCity")
		val data = JSONObject()
		data.put("lng", lng)
		data.put("lat", lat)
		msg.put("data", data)
		bridge?.dispatchMessage(msg)
	}

	/**
	 * Each init asks the page to report its position back under "currentPos", which starts a
	 * nearby search in onCurrentPos.
	 */
	private fun buildInitMessage(lat: Double?, lng: Double?): JSONObject {
		val msg = JSONObject()
		msg.put("handlerName", "init")
		val data = JSONObject()
		data.put("lng", lng)
		data.put("lat", lat)
		if (isFirstInit) {
			data.put("zoom", 16)
			isFirstInit = false
		}
		data.put("cb", "currentPos")
		msg.put("data", data)
		return msg
	}

	/**
	 * Asks the page for the next page of the last search; results come back through onSearch.
	 */
	private fun buildNextPage(): JSONObject {
		val msg = JSONObject()
		msg.put("handlerName", "nextPage")
		return msg
	}

	private fun buildPanTo(lat: Double?, lng: Double?): JSONObject {
		val msg = JSONObject()
		msg.put("handlerName", "panTo")
		val data = JSONObject()
		data.put("lng", lng)
		data.put("lat", lat)
		msg.put("data", data)
		return msg
	}

	private fun buildSearch(lat: Double?, lng: Double?, queryKeyword: String?): JSONObject {
		// The handler name below depends only on queryKeyword, but the keyword sent falls back to
		// the search box text; with mapParams set, no argument and "cafe" typed, this sends
		// search20 with keyWord "cafe" and queryType 1.
		val keyword = queryKeyword ?: (if (!TextUtils.isEmpty(binding.etSearchContent.text.toString())) binding.etSearchContent.text.toString() else null)
		// Resetting here makes handleSearchResults treat the next reply as a fresh first page.
		adapter = null
		searchResults = null

		val msg = JSONObject()
		// map params without an explicit keyword use search20; everything else uses search20Nearby
		when (mapParams) {
			null -> msg.put("handlerName", "search20Nearby")
			else -> if (TextUtils.isEmpty(queryKeyword)) msg.put("handlerName", "search20")
			else msg.put("handlerName", "search20Nearby")
		}
		val data = JSONObject()
		data.put("lng", lng)
		data.put("lat", lat)
		// Fixed 1000 radius, and the shown city label is sent as the area to search in.
		data.put("radius", 1000)
		data.put("cb", "searchData")
		data.put("specify", binding.tvMapCity.text.toString())
		if (mapParams != null) {
			// a typed keyword overrides the configured one
			if (keyword != null) {
				data.put("keyWord", keyword)
				data.put("queryType", 1)
			} else {
				data.put("keyWord", mapParams?.key)
				data.put("queryType", mapParams?.queryType)
			}
			// A null bound is sent as 0.
			val bound = mapParams?.bound ?: 0
			data.put("bound", bound)
			data.put("dataTypes", mapParams?.dataTypes)
			data.put("type", mapParams?.type)
		} else {
			// Without caller parameters, the typed keyword wins over the config keyword.
			data.put("keyWord", if (keyword == null) defaultKeyWord else keyword)
		}
		msg.put("data", data)
		return msg
	}

	/**
	 * Tells the page to remove all markers; called once the page has loaded, before the first
	 * refreshMap.
	 */
	private fun clearMarkers() {
		val msg = JSONObject()
		msg.put("handlerName", "clearMarkers")
		bridge?.dispatchMessage(msg)
	}
}
