/*
 * Lets the user choose a place on a Baidu map and hands it back to the caller as coordinates,
 * address, name and uid. Nothing is located until the map has loaded and a location fix has
 * arrived. Then the map centers on the caller's target point, or on the device position if there
 * is none, and reverse geocodes it for nearby POIs. Camera moves, a picked city (geocoded, then
 * reverse geocoded) and paged keyword searches all refill the shared poiList, which is pushed to
 * the adapter, while the handler switches between the empty, no-network and list views.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityMapBinding;
import com.evriro.juzhenmeiti.network.bean.LiangMeiLocation;

import app.config.ParamsCache;
import app.location2.LocationUpdater;
import app.util2.AreaPicker;
import com.evriro.juzhenmeiti.utils.KeyboardUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import app.util2.StringUtils;

import com.codefew.api.RefreshLayout;

import com.evriro.juzhenmeiti.base.BasePresenter;

import com.codefew.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.location.OnLocationListener;

@Route(path = "/app/MapActivity")
public class MapActivity extends BaseActivity<BasePresenter<?>> implements TextView.OnEditorActionListener, OnLoadMoreListener, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {

    /**
     * Runs on the main looper, so view visibility is always changed on the UI thread. Message 2
     * shows the no-network view, 3 the empty view and 4 the result list, and each case hides the
     * other two.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    binding.llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.VISIBLE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Device position from the latest location fix; the first locate and the locate button both
     * use it.
     */
    private double latitude;
    private double longitude;
    /**
     * Point passed in by the caller; 0 in either coordinate means no target, so the device
     * position is used instead.
     */
    private double targetLatitude, targetLongitude;
    private AreaPicker cityPicker;
    private GeoCoder geoCoder;
    private BaiduMap baiduMap;
    /**
     * Trimmed search text, read when the search action fires and reused by every load-more page.
     */
    private String keyword = "";
    /**
     * Geocoding inputs from the area picker, kept so a failed geocode can be retried with the same
     * query.
     */
    private String geocodeCity, address;
    private MapAdapter adapter;
    /**
     * Rows shown in the list, holding only entries with a location; a reverse geocode result
     * replaces it and keyword pages append to it.
     */
    private List<PoiInfo> poiList;

    /**
     * Zero-based keyword search page; a new search or a reverse geocode resets it to 0, and
     * load-more advances it.
     */
    private int pageNum;
    /**
     * Allows a single retry of a failed forward geocode; only a successful result sets it back to
     * true.
     */
    private boolean canRetryGeocode = true;

    /**
     * searchCity is the city label text captured when a search starts, and it scopes keyword
     * searches.
     */
    private String city, province, searchCity;

    private PoiSearch poiSearch;

    /**
     * ignoreNextStatusChange skips one reverse geocode after a keyword search; mapLoaded and
     * locationReady together gate the first locate.
     */
    private boolean ignoreNextStatusChange, mapLoaded, locationReady;

    private ActivityMapBinding binding;

    /**
     * 移动地图到指定点,是否需要调整zoom
     */
    private void moveMapTo(LatLng latLng, boolean isNeedZoom) {
        // Zoom 17 is applied only when asked; otherwise the current zoom is kept and only the
        // center moves, animated.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        if (isNeedZoom) {
            builder.zoom(17f);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 注册地图状态监听器
     */
    private void registerMapStatusListener() {
        // Registered from locateAndSearch, so camera moves made before the first locate never
        // trigger a reverse geocode.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            private int reason;

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                // Remembers why this move began, so the finish callback can tell user gestures and
                // animated moves from other causes.
                this.reason = reason;
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // After a keyword search, the next finished move, normally the jump to the first
                // hit, is consumed here. Its reverse geocode therefore does not replace the search
                // results, and the flag is cleared for the move after it.
                if (!ignoreNextStatusChange) {
                    if (reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE
                            || reason == BaiduMap.OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION) {
                        // Reverse geocoding the new center refills the list with POIs near it
                        // through onGetReverseGeoCodeResult.
                        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                    }
                } else {
                    ignoreNextStatusChange = false;
                }
            }
        });
    }

    /**
     * 请求定位信息
     */
    private void requestLocation() {
        // One fix per request: a fix younger than 120 seconds comes from the cache. Each call stores
        // the fix and may rerun locate-and-search.
        LocationUpdater locationUpdater = new LocationUpdater(hostContext, new OnLocationListener() {
            // Every fix updates the stored position, province and city label and marks location as
            // ready; if the map has already loaded, this reruns the locate-and-search.
            @Override
            public void onLocation(@Nullable LiangMeiLocation location) {
                latitude = location.getLat();
                longitude = location.getLon();
                province = location.getProvince();
                city = location.getCity();
                binding.tvMapCity.setText(city);
                locationReady = true;
                tryLocateIfReady();
            }
        }, false, "");
        locationUpdater.setIntervalSeconds(120);
        locationUpdater.refreshLocation();
    }

    /**
     * 搜索Poi
     */
    private void searchPois() {
        // Set before the query so that the camera move made from its result is not reverse
        // geocoded.
        ignoreNextStatusChange = true;
        // Searches within the city from the label, or the fixed default city when the label is
        // empty, ten results per page at pageNum.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(!TextUtils.isEmpty(searchCity) ? searchCity : "济南市")
                .keyword(keyword)
                .pageNum(pageNum)
                .pageCapacity(10));
    }

    /**
     * 添加兴趣点
     */
    private void addPois(List<PoiInfo> pois) {
        // Entries without a location are dropped, because both moving the map and returning a
        // result read it.
        for (int i = 0; i < pois.size(); i++) {
            if (pois.get(i).location != null) {
                poiList.add(pois.get(i));
            }
        }
        // When poiList is empty, the adapter and the visible view are left as they were; callers
        // show the empty view themselves.
        if (poiList.size() > 0) {
            setupAdapter();
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Called from both the map-loaded and location callbacks; whichever completes second starts
     * the locate, and each later location fix starts it again.
     */
    private void tryLocateIfReady() {
        if (mapLoaded && locationReady) {
            locateAndSearch();
        }
    }

    /**
     * 设置我的位置
     */
    private void setMyLocation(LatLng latLng) {
        // Feeds the position to the my-location layer, which draws it with the marker set in
        // initCityAndMap.
        MyLocationData data = new MyLocationData.Builder()
                .latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        baiduMap.setMyLocationData(data);
    }

    /**
     * 回调地区选定
     *
     * @param province 省
     * @param city     市
     * @param district 区
     * @param town     镇
     */
    private void onCityPicked(String province, String city, String district, String town) {
        // Geocodes the narrowest chosen level. A 全部 city means the whole province, so province P
        // geocodes P in P. City C with district D geocodes D in C, and a 全部 district geocodes C in
        // C.
        if ("全部".equals(city)) {
            address = province;
            geocodeCity = province;
        } else {
            if ("全部".equals(district)) {
                address = city;
            } else {
                address = district;
            }
            geocodeCity = city;
        }
        binding.tvMapCity.setText(address);
        // The result arrives in onGetGeoCodeResult, which moves the map there and reverse geocodes
        // the point.
        geoCoder.geocode(new GeoCodeOption().city(geocodeCity).address(address));
    }

    /**
     * 回调Poi选定
     */
    private void returnPoiResult(PoiInfo data) {
        // Returns RESULT_OK with the tapped POI's latitude, longitude, address, name and uid as
        // extras, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("latitude", data.location.latitude);
        intent.putExtra("longitude", data.location.longitude);
        intent.putExtra("address", data.address);
        intent.putExtra("name", data.name);
        intent.putExtra("map_uid", data.uid);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 地图首次加载回调
     */
    private void onMapLoaded() {
        //当getMapStatus不为空时,代表地图加载完毕
        if (baiduMap.getMapStatus() != null) {
            // The first locate waits for this flag as well as for a location fix.
            mapLoaded = true;
            tryLocateIfReady();
        }

    }

    /**
     * 根据Poi信息初始化RecyclerView
     */
    private void setupAdapter() {
        // MapAdapter copies the list it is given, so after creation later changes to poiList reach
        // the screen only through replaceItems.
        if (adapter == null) {
            adapter = new MapAdapter(hostContext, poiList);
            binding.rvAreaItem.setAdapter(adapter);
            adapter.setItemClickListener(this::returnPoiResult);
        } else {
            adapter.replaceItems(poiList);
        }
    }

    /**
     * 地图定位以及搜索附近Poi
     */
    private void locateAndSearch() {
        // Marks the device position on the map, then centers at zoom 17 on the caller's target
        // when both its coordinates are nonzero, and on the device otherwise; for example, a
        // target of (36.6, 0) falls back to the device position.
        LatLng hereLatLng = new LatLng(latitude, longitude);
        setMyLocation(hereLatLng);
        LatLng mapCenter;
        if (targetLatitude != 0 && targetLongitude != 0) {
            mapCenter = new LatLng(targetLatitude, targetLongitude);
        } else {
            mapCenter = hereLatLng;
        }
        moveMapTo(mapCenter, true);
        // Reverse geocoding the center fills the first list of nearby POIs.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapCenter));
        registerMapStatusListener();
    }

    /**
     * Reads the optional target point and sizes the map to 30% of the screen height, for example
     * 600 px on a 2000 px screen. Pull-to-refresh stays off, and load-more stays off until a
     * keyword search turns it on.
     */
    @Override
    public void initData() {
        targetLatitude = getIntent().getDoubleExtra("latitude", 0);
        targetLongitude = getIntent().getDoubleExtra("longitude", 0);

        //修改地图高度为屏幕高度的30%
        LinearLayout.LayoutParams mapParams = (LinearLayout.LayoutParams) binding.clMapHeight.getLayoutParams();
        mapParams.height = (int) (0.3 * ScreenUtils.getScreenHeight(hostContext));
        binding.clMapHeight.setLayoutParams(mapParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        binding.rvAreaItem.setLayoutManager(layoutManager);
        binding.unaversalRefreshLayout.setOnLoadMoreListener(this);
        binding.unaversalRefreshLayout.setEnableRefresh(false);
        binding.unaversalRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Asks for the next keyword page, whose hits are appended in onGetPoiResult; finishLoadMore is
     * called at once, before that result arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        searchPois();
        binding.unaversalRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        // Creates the map and search objects before asking for a location, since the location
        // callback uses them.
        initCityAndMap();
        requestLocation();
    }

    @Override
    public void initListener() {
        // geoCoder, poiSearch and baiduMap must already exist here, so initCityAndMap has to have
        // run first.
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch.setOnGetPoiSearchResultListener(this);
        binding.etSearchContent.setOnEditorActionListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.ivMapBack.setOnClickListener(this);
        binding.tvMapCity.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.llNoNetwork.tvRefresh.setOnClickListener(this);

        baiduMap.setOnMapLoadedCallback(this::onMapLoaded);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // No presenter is used; all the work happens through the Baidu search callbacks.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply to request code 0 is passed unchanged to this screen's caller, and the
        // screen closes.
        if (resultCode == RESULT_OK && requestCode == 0) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // Asks for a new fix, which reruns the locate once the map has loaded.
                requestLocation();
                break;
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.tv_map_city:
                // Presets the picker with "province/city" when either value is non-empty, and with
                // an empty string otherwise; reverse geocoding around a caller target clears both.
                String quancheng = "";
                if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city)) {
                    quancheng = province + "/" + city;
                }
                // Created once and reused; its selection goes to onCityPicked.
                if (cityPicker == null) {
                    cityPicker = new AreaPicker();
                    cityPicker.setListener((pickedProvince, pickedCity, district, town) -> onCityPicked(pickedProvince, pickedCity, district, town));
                }
                cityPicker.show(hostContext, quancheng, true);
                break;
            case R.id.iv_location:
                // Recenters on the last device fix without changing the zoom; once the status
                // listener is registered, this animated move also reverse geocodes the new center.
                moveMapTo(new LatLng(latitude, longitude), false);
                break;
            case R.id.iv_clear:
                binding.etSearchContent.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and both search objects; the search objects are null if
        // initCityAndMap never ran.
        binding.bmapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        keyword = binding.etSearchContent.getText().toString().trim();
        // The label is captured now, so changing the city later takes effect only with a new
        // search.
        searchCity = binding.tvMapCity.getText().toString();
        // An empty keyword shows a hint and consumes the action without searching.
        if (TextUtils.isEmpty(keyword)) {
            showToast(getResources().getString(R.string.key_word));
            return true;
        }
        // Action 0 (IME_NULL), which arrives with an enter key event, is accepted alongside the
        // search action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
            // A new search starts from page 0 with load-more on and an empty list, so its hits are
            // not mixed with earlier ones.
            pageNum = 0;
            binding.unaversalRefreshLayout.setEnableLoadMore(true);
            binding.unaversalRefreshLayout.setNoMoreData(false);
            binding.rvAreaItem.scrollToPosition(0);
            if (poiList != null && poiList.size() > 0) {
                poiList.clear();
            }
            searchPois();
            KeyboardUtils.hideKeyboard(hostContext, binding.etSearchContent);
            binding.etSearchContent.clearFocus();
        }
        return true;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On failure the same query is sent once more. If the retry also fails, the flag stays
        // false, so no later failed geocode is retried until one succeeds.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (canRetryGeocode) {
                canRetryGeocode = false;
                geoCoder.geocode(new GeoCodeOption().city(geocodeCity).address(address));
            }
            return;
        }
        canRetryGeocode = true;
        try {
            // Moves without zooming and reverse geocodes the found point so the list shows POIs
            // around it.
            moveMapTo(geoCodeResult.getLocation(), false);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoCodeResult.getLocation()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed page leaves the existing rows in place and only ends load-more; with no rows at
        // all, the empty view is shown.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (poiList.size() <= 0) {
                handler.sendEmptyMessage(3);
            } else {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // New hits are appended, and the map moves to the first entry of poiList, which for a new
        // search is the first hit of page 0.
        addPois(poiResult.getAllPoi());
        if (poiList.size() > 0) {
            moveMapTo(poiList.get(0).location, false);
        } else {
            // An empty page after earlier pages only ends load-more; an empty first page also
            // shows the empty view.
            if (pageNum == 0) {
                handler.sendEmptyMessage(3);
            }
            binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure with rows already listed, pageNum is stepped back by one; with no rows, the
        // empty view is shown.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (poiList.size() <= 0) {
                handler.sendEmptyMessage(3);
            } else {
                pageNum--;
            }
            return;
        }
        try {
            // Nearby POIs come as one unpaged set, so paging is reset, load-more is turned off and
            // the list scrolls back to the top.
            pageNum = 0;
            binding.unaversalRefreshLayout.setNoMoreData(false);
            binding.unaversalRefreshLayout.setEnableLoadMore(false);
            binding.rvAreaItem.scrollToPosition(0);
        } catch (Exception e) {
        }
        try {
            // The rows are replaced, not appended to, with the POIs around the reverse geocoded
            // point.
            poiList.clear();
            addPois(reverseGeoCodeResult.getPoiList());
            if (poiList.size() <= 0) {
                if (pageNum == 0) {
                    handler.sendEmptyMessage(3);
                }
            } else {
                // When the caller gave a target point, the label shows the city of the first
                // nearby POI, and the stored province and city are cleared so the picker opens
                // without a preset.
                if (targetLatitude != 0 && targetLongitude != 0) {
                    city = "";
                    province = "";
                    binding.tvMapCity.setText(poiList.get(0).getCity());
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the activity.
        binding.bmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bmapView.onResume();
    }

    public void initCityAndMap() {
        // Last cached city and province, read under the keys "city" and "provice"; the city is
        // shown at once, before any location fix arrives.
        city = (String) ParamsCache.get("city", "");
        province = (String) ParamsCache.get("provice", "");
        if (!StringUtils.isEmptyOrNull(city)) {
            binding.tvMapCity.setText(city);
        }
        poiList = new ArrayList<>();
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();
        MyLocationConfiguration.LocationMode mLocationMode = MyLocationConfiguration.LocationMode.NORMAL;

        binding.bmapView.showZoomControls(false);
        baiduMap = binding.bmapView.getMap();
        // The my-location layer shows the device in NORMAL mode with the current_location marker;
        // setMyLocation supplies its coordinates.
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.current_location);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mLocationMode, true, mCurrentMarker));
        baiduMap.setMyLocationEnabled(true);
    }
}
