/*
 * Lets the user find and pick media in one of two modes: a paged keyword list filtered by media
 * type, or a map mode that lists media around the current map center. loadData asks for location
 * permission, loads provinces for the city picker and requests the first page. Each
 * loadMediaContent call builds a query URL from pageNumber, cityName and either the keyword fields
 * or the map center, and the presenter answers through onMediaListLoaded or onNetworkError.
 * Results fill mediaList or nearbyMediaList according to isKeywordMode, redraw markers, and post a
 * uiHandler message that picks the visible list, empty or error view. Picks gathered in
 * selectedMap are copied into SelectedMediaHolder when the user confirms.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media;

import app.util2.CommonUtils;

import app.config.ParamsCache;

import app.base.common.store.SelectedMediaHolder;
import app.base.common.net.config.AppConfig;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.Model;
import com.evriro.juzhenmeiti.network.bean.ProvinceBean;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSearchMediaActivity;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.KeyboardUtils;
import com.evriro.juzhenmeiti.utils.LocationCache;
import com.evriro.juzhenmeiti.utils.LogoIndexUtils;
import com.evriro.juzhenmeiti.utils.PermissionUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import com.evriro.juzhenmeiti.utils.StringUtils;
import com.evriro.juzhenmeiti.widget.area_picker.AreaPicker;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ContentRecyclerView;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout;
import com.codefew.UnaversalRefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchMediaListActivity extends BaseSearchMediaActivity
		implements SearchMediaView, BDLocationListener, TextView.OnEditorActionListener,
		ScrollLayout.OnScrollChangedListener {

	// 返回键
	private ImageView backIcon;

	// 搜索点编辑框
	private EditText searchEdit;

	// 地图展开和收起的图标
	private ImageView mapToggleIcon;

	// 媒体类别布局
	private RelativeLayout mediaTypeLayout;

	// 地图页的元素
	private TextureMapView mapView;

	/**
	 * Obtained from mapView in initBaiduMap, which initView calls; initListener and every map
	 * helper below dereference it.
	 */
	private BaiduMap baiduMap;

	/**
	 * Container of the map, the center pin and the map buttons; visible only in map mode.
	 */
	private ConstraintLayout mapLayout;

	/**
	 * Pin drawn over the map center; its translationY is kept equal to the screen offset of the
	 * map target so it marks the point being queried.
	 */
	private ImageView centerPointIcon;

  /**
   * Shows the current city or the most specific picked area name; tapping it opens the area
   * picker.
   */
  private TextView cityText;

  /**
   * Map-mode empty or error message, set by uiHandler when a first page returns nothing or fails.
   */
  private TextView mapEmptyText;

	/**
	 * Strip holding the collapse button in map mode; onSheetSlide shrinks its height as the sheet
	 * moves.
	 */
	private RelativeLayout downLayout;

	/**
	 * Scrolls the list to the top and collapses the sheet.
	 */
	private ImageView downIcon;

	/**
	 * Bottom sheet holding the result list; fully opened and locked in list mode, draggable
	 * between offsets in map mode.
	 */
	private ScrollLayout scrollLayout;

  /**
   * Shared by both modes; the adapter's data is swapped between mediaList and nearbyMediaList on
   * each mode change.
   */
  private ContentRecyclerView mediaRecyclerView;

  /**
   * Configured for manual load-more only; pull-to-refresh is disabled in initView.
   */
  private UnaversalRefreshLayout refreshLayout2;

  // 刷新按钮
  private ImageView refreshIcon;

  // 定位按钮
  private ImageView locationIcon;

  // 白色底
  private View whiteBgView;

  // 定位器
  private LocationClient locationClient;

  // 地理信息编码器
  private GeoCoder geoCoder;

  // 省市区列表
  private List<ProvinceBean.ProvinceData> provinceList;

  // 附近的媒体列表
  private List<MediaDetailViewData> nearbyMediaList = new ArrayList<>();

	// 当前定位的经纬度
	private double currentLatitude;
	/**
	 * Set from each location fix after the latitude shift in onReceiveLocation; used by the locate
	 * button to return the map there.
	 */
	private double currentLongitude;

  // 当前地图中心点的经纬度
  private double  centerLatitude;
  /**
   * Longitude and latitude sent as the lbs center of nearby queries; updated when a map move
   * finishes, on a location fix, on the locate button and from a picked search position.
   */
  private double  centerLongitude;

  // 当前定位或选择的城市
  private String cityName;

  // 当前定位的省份
  private String provinceName;

  // 是否处于关键字搜索列表模式
  private boolean isKeywordMode = true;

	// 地图中心点坐标
	private Point mapCenterPoint;

  /**
   * 从地址选择页带回的地址
   */
  private String  selectedAddress;

  /**
   * Read in loadData; collapsedOffset is a tenth of it, so 2000 px gives 200.
   */
  private int screenHeight;

  // 展开时地图中心点的屏幕纵坐标
  private int expandedOffset;

  /**
   * Screen y of the map target at one end of the sheet slide; expandedOffset is the other end and
   * onSheetSlide blends the two.
   */
  private int collapsedOffset;

  /**
   * Built from a scanned place code and added to selectedMap only when the detail page opened with
   * request code 3 returns RESULT_OK.
   */
  private MediaDetailViewData pendingMedia;

  /**
   * Allows exactly one retry after a failed geocode; reset to true by the next successful geocode.
   */
  private boolean geocodeRetry = true;

  /**
   * Only the first switch into map mode triggers a nearby load; later switches reuse
   * nearbyMediaList until refreshed or the map is moved and reloaded.
   */
  private boolean needsInitialLoad = true;

  // 城市选择器
  private AreaPicker areaPicker;

  /**
   * Indexes reported by the picker on each change, restored the next time it is shown so the last
   * choice stays selected.
   */
  private int[] selectedAreaIndexes;

  // 数据到达后是否弹出城市选择器
  private boolean showPickerOnLoad = false;

  // 当前选择的城市
  private String selectedCity;
  /**
   * Most specific name picked (province, city or area); used as the geocode address and as the
   * city label.
   */
  private String selectedArea;
  // 定位权限
  private String[] locationPermissions;

	// handler消息类别：加载完成
	private static final int HANDLE_FINISH_LOADING = 1;

  // handler消息类别：没有数据
  private static final int HANDLE_NO_MORE = 2;

  // handler消息类别：网络异常
  private static final int HANDLE_NET_ERROR = 3;

	// ui消息处理器
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new Handler() {

		// Only toggles views; the lists and markers are already updated by the sender before the
		// message is posted.
		@Override
		public void handleMessage(Message msg) {
			// FINISH shows the list; NO_MORE and NET_ERROR hide it and show either the list-mode
			// view or the map text, chosen by isKeywordMode at handling time.
			switch (msg.what) {
				case HANDLE_FINISH_LOADING: {
					refreshLayout2.setVisibility(View.VISIBLE);
					noMessageLayout.setVisibility(View.GONE);
					mapEmptyText.setVisibility(View.GONE);
          noNetworkLayout.setVisibility(View.GONE);
				}
				break;

        case HANDLE_NO_MORE: {
          refreshLayout2.setVisibility(View.GONE);
          if (isKeywordMode) {
            noMessageLayout.setVisibility(View.VISIBLE);
          } else {
            mapEmptyText.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.GONE);
            mapEmptyText.setText("此处周围没有亮媒媒体");
          }
          noNetworkLayout.setVisibility(View.GONE);
        }
        break;

        case HANDLE_NET_ERROR: {
          refreshLayout2.setVisibility(View.GONE);
          if (isKeywordMode) {
            noMessageLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
          } else {
            mapEmptyText.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            mapEmptyText.setText("网络异常，请检查网络");
          }
        }
        break;

				default: break;
			}
		}
	};

	@Override
	protected int getContentLayoutId() {
    return R.layout.activity_search_media_list;
	}

	/**
	 * Feeds the map's my-location layer, which draws the icon configured in initBaiduMap.
	 */
	private void updateMyLocation(double latitude, double longitude) {
		MyLocationData locData = new MyLocationData.Builder()
				.latitude(latitude)
				.longitude(longitude)
				.build();
		baiduMap.setMyLocationData(locData);
	}

	/**
	 * Zooms to level 15 only when asked; the location fix zooms, while other callers keep the
	 * user's zoom level.
	 */
	private void animateMapTo(double latitude, double longitude, boolean zoom) {
		LatLng newLatLngZoom = new LatLng(latitude, longitude);
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(newLatLngZoom);
		if (zoom) {
			builder.zoom(15.0f);
		}
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	/**
	 * Places the map target at the given screen point instead of the view center, so the queried
	 * point stays above the bottom sheet.
	 */
	private void setMapCenterOnScreen(Point point) {
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.targetScreen(point);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

  // 地图模式下根据附近媒体数据更新底部栏的偏移
  private void updateSheetOffsets(boolean isKeywordMode) {
    // The parameter shadows the field; in list mode nothing is recomputed, since the sheet there
    // is fixed fully open.
    if (!isKeywordMode) {
      // 缩小后的位置
      collapsedOffset = (int) (screenHeight * 0.2 / 2);
      // Height in dp treated as covered by the sheet: 70 with no results, 280 when results exist.
      int halfScreen = 70;
      if (nearbyMediaList.size() > 0) {
        halfScreen = 280;
      }

      // 展开时中心点的位置
      Display defaultDisplay = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getRealSize(point);
      // expandedOffset is the midpoint of the screen area left above the sheet. Example: real
      // height 2340 px, density 3, 280 dp = 840 px, navigation bar 126 px gives (2340 - 840 - 126)
      // / 2 = 687.
      if (CommonUtils.getNavigationBarHeight(context) > 0) {
        expandedOffset =
            (point.y - DensityUtils
                .dp2px(context, halfScreen) - CommonUtils.getNavigationBarHeight(context)) / 2;
      } else {
        expandedOffset =
            (point.y - DensityUtils
                .dp2px(context, halfScreen)) / 2;
      }

      // 根据是否有数据设置最大偏移
      if (nearbyMediaList.size() > 0) {
        whiteBgView.setVisibility(View.VISIBLE);
        scrollLayout.setDraggable(true);
        scrollLayout.setEnable(true);

        scrollLayout.setMaxOffset(DensityUtils.dp2px(context, 380 + 60));
      } else {
        scrollLayout.setDraggable(false);
        scrollLayout.setEnable(false);

        scrollLayout.setMaxOffset(DensityUtils.dp2px(context, 300));
      }
      // Each recalculation returns the sheet to its collapsed position, including while results
      // are being replaced.
      scrollLayout.resetToCollapsed();
    }
  }

	// 检测是否打开定位开关
	private void checkGpsAndLocate() {
		// Location is started only when the GPS provider is on; otherwise the system GPS settings
		// open, and returning with request code 101 or 102 rechecks permission and GPS.
		LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			startLocation();
		} else {
			PermissionUtils.openGpsSettings(SearchMediaListActivity.this);
		}
	}

	/**
	 * Creates a new client per call; fixes arrive in onReceiveLocation, which stops the client
	 * after the first fix, so each call gives one position.
	 */
	private void startLocation() {
		// 定位初始化
		locationClient = new LocationClient(this);

		// 设置定位监听
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setIsNeedAddress(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	// 地图初始化
	private void initBaiduMap() {
		// Created here so initListener can attach GeoCodeListener; onDestroy releases it.
		geoCoder = GeoCoder.newInstance();
		MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// 不显示比例尺
		mapView.showScaleControl(false);
		// 不显示缩放按钮
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();

		// 自定义定位图标布局
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.mipmap.current_location);
		// The boolean enables the direction arrow, and the custom bitmap replaces the default
		// my-location icon.
		MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode,
				true, bitmap);
		baiduMap.setMyLocationConfiguration(config);
		baiduMap.setMyLocationEnabled(true);
	}

	/**
	 * Clears every overlay first, so passing an empty list just wipes the markers; each marker's
	 * bundle holds its index in the list passed in.
	 */
	private void addMarkers(List<MediaDetailViewData> mediaList) {
		baiduMap.clear();
		for (int i = 0; i < mediaList.size(); i++) {
			Bundle bundle = new Bundle();
			bundle.putInt("id", i);
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ditu_xiaomaodain);

			// Each position is stored as longitude at index 0 and latitude at index 1, so the two
			// are swapped into LatLng order.
			LatLng latLng = new LatLng(mediaList.get(i).getPosition().get(1), mediaList.get(i).getPosition().get(0));

			MarkerOptions option = new MarkerOptions()
					.position(latLng)
					.icon(bitmapDescriptor);

			Marker marker = (Marker) baiduMap.addOverlay(option);

			marker.setExtraInfo(bundle);
		}
	}

  /**
   * 切换到地图模式，更新相关的提示文字和图标
   */
  private void switchToMapMode() {
    // The adapter's data must be the list of the active mode, because item positions from the
    // adapter index that list in onItemChecked and onActivityResult.
    if (contentAdapter != null) {
      contentAdapter.setData(nearbyMediaList);
      wrapAdapter.notifyDataSetChanged();
    }
    mapLayout.setVisibility(View.VISIBLE);
    mediaTypeLayout.setVisibility(View.INVISIBLE);
    refreshIcon.setVisibility(View.VISIBLE);
    locationIcon.setVisibility(View.VISIBLE);
    noMessageLayout.setVisibility(View.GONE);
    // Markers are drawn here only when cached nearby results exist; an empty cache just shows the
    // map text until a load finishes.
    if (nearbyMediaList.size() == 0) {
      mapEmptyText.setVisibility(View.VISIBLE);
      refreshLayout2.setVisibility(View.GONE);
    } else {
      mapEmptyText.setVisibility(View.GONE);
      refreshLayout2.setVisibility(View.VISIBLE);
      addMarkers(nearbyMediaList);
      refreshLayout2.setNoMoreData(false);
    }
    isKeywordMode = false;
    downLayout.setVisibility(View.VISIBLE);
    mapToggleIcon.setImageResource(R.mipmap.media_detail_change);
    searchEdit.clearFocus();
    searchEdit.setText("");
    searchEdit.setHint("搜索地点");
    // In map mode the field no longer takes typing; a tap opens the position search page through
    // onClick.
    searchEdit.setFocusable(false);
    // 隐藏键盘
    KeyboardUtils.hideSoftInput(context, searchEdit);

    // 地图模式下列表的上边距
    ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // 133 + 32 dp keeps the sheet below the search bar and map controls in map mode.
    layoutParam.setMargins(0, DensityUtils.dp2px(context, (int)(133 + 32)), 0, 0);
    scrollLayout.setLayoutParams(layoutParam);

    // 地图模式下的空白视图高度
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
    // Extra empty space of 110 + 66 dp in map mode, versus 66 dp in list mode.
    params.height = DensityUtils.dp2px(context, 110 + 66);
    emptyView.setLayoutParams(params);
  }

  /**
   * 从地图模式切回关键词搜索模式，更新相关的提示文字和图标
   */
  private void switchToListMode() {
    // Markers stay on the hidden map, so returning to map mode shows the previous nearby results
    // again without a reload.
    if (contentAdapter != null) {
      contentAdapter.setData(mediaList);
      wrapAdapter.notifyDataSetChanged();
    }
    refreshIcon.setVisibility(View.GONE);
    locationIcon.setVisibility(View.GONE);
    mapLayout.setVisibility(View.GONE);
    mediaTypeLayout.setVisibility(View.VISIBLE);
    isKeywordMode = true;
    searchEdit.setHint("请输入关键字");
    downLayout.setVisibility(View.GONE);
    mapToggleIcon.setImageResource(R.mipmap.sousuoliebiao_ditu);
    if (mediaList.size() == 0) {
      noMessageLayout.setVisibility(View.VISIBLE);
      refreshLayout2.setVisibility(View.GONE);
    } else {
      noMessageLayout.setVisibility(View.GONE);
      refreshLayout2.setVisibility(View.VISIBLE);
      refreshLayout2.setNoMoreData(false);
    }

    searchEdit.setFocusable(true);
    searchEdit.setFocusableInTouchMode(true);

    // 列表模式下列表的上边距
    ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // List mode uses a 220 dp top margin, leaving room for the media type row above the list.
    layoutParam.setMargins(0, DensityUtils.dp2px(context, 220), 0, 0);
    scrollLayout.setLayoutParams(layoutParam);

    // 列表模式下的空白视图高度
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
    params.height = DensityUtils.dp2px(context, 66);
    emptyView.setLayoutParams(params);
  }

	@Override
	public void initView() {
		super.initView();
    // Cached city and province from the last location fix, with fixed defaults before any fix has
    // been stored.
    cityName = (String) ParamsCache.get("city", "济南市");
    provinceName = (String) ParamsCache.get("provice", "山东省");
		centerPointIcon = findViewById(R.id.iv_center_point);
    scrollLayout = findViewById(R.id.scroll_down_layout);
    refreshIcon = findViewById(R.id.iv_refresh_data);
    locationIcon = findViewById(R.id.iv_location);
    backIcon = findViewById(R.id.iv_search_media_back);
    refreshLayout2 = findViewById(R.id.unaversalfresh);
    searchEdit = findViewById(R.id.et_search_content);
    mapView = findViewById(R.id.baidu_map);
    mapLayout = findViewById(R.id.rl_map);
    whiteBgView = findViewById(R.id.view_white_bg);
    mapToggleIcon = findViewById(R.id.iv_map);
    mediaTypeLayout = findViewById(R.id.rl_media_type);
    mapEmptyText = findViewById(R.id.tv_map_no_data);
    downLayout = findViewById(R.id.rl_down);
    downIcon = findViewById(R.id.iv_down);
    mediaRecyclerView = findViewById(R.id.rv_search_media_list);
    cityText = findViewById(R.id.tv_search_media_city);

    // Starts the sheet fully open over the whole screen and non-draggable, which is the list-mode
    // layout; map mode recalculates offsets in updateSheetOffsets.
    scrollLayout.setMinOffset(0);
    scrollLayout.setMaxOffset(scrollLayout.getScreenHeight());
    scrollLayout.setExitOffset(DensityUtils.dp2px(context, 0));
    scrollLayout.setIsSupportExit(false);
    scrollLayout.setAllowHorizontalScroll(false);

    // 地图页下拉框的监听
    scrollLayout.setOnScrollChangedListener(this);

    // 初始状态底部栏是完全展开的，没有滑动效果
    scrollLayout.setEnable(false);
    scrollLayout.setDraggable(false);
    scrollLayout.resetToOpened();

    // Must run before initListener, which registers callbacks on baiduMap and geoCoder.
    initBaiduMap();

    // Loading more happens only when the user pulls up and only when the list overflows the
    // screen.
    refreshLayout2.setEnableAutoLoadMore(false);

    refreshLayout2.setOnLoadMoreListener(this); // 上拉加载

    refreshLayout2.setEnableRefresh(false);

    refreshLayout2.setEnableLoadMoreWhenContentNotFull(false);

    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(RecyclerView.VERTICAL);
    mediaRecyclerView.setLayoutManager(manager);

    // Without a cached city the default name is shown and a geocode is requested, whose result
    // chain in GeoCodeListener moves the map.
    if (!StringUtils.isEmpty(cityName)) {
      cityText.setText(cityName);
    } else {
      cityText.setText("济南市");
      geoCoder.geocode(new GeoCodeOption().city(selectedCity).address(selectedCity));
    }
    contentAdapter.setOnItemActionListener(new SearchMediaContentAdapter.ItemActionListener() {
      @Override
      public void onItemClick(int position, String _id) {
        Intent intent = new Intent(context, MediaDetailActivity.class);
        intent.putExtra("flag", "select");
        intent.putExtra("position", position);
        intent.putExtra("mediaId", _id);
        startActivityForResult(intent, 2);
      }

      @Override
      public void onItemChecked(int position, String _id, boolean check) {
        // position indexes mediaList or nearbyMediaList by mode; unchecking removes by id whatever
        // list the item came from.
        if (check) {
          if (isKeywordMode) {
            selectedMap.put(_id, mediaList.get(position));
          } else {
            selectedMap.put(_id, nearbyMediaList.get(position));
          }
        } else {
          selectedMap.remove(_id);
        }

        // The card stays visible while items selected before opening this page remain, even if
        // selectedMap becomes empty.
        if (originalSelected.size() > 0) {
          selectMediaCard.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
        }else {
          if (selectedMap.size() > 0) {
            selectMediaCard.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
          } else {
            selectMediaCard.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
          }
        }

        selectMediaText.setText("已选" + selectedMap.size() + "个媒体");
      }
    });
	}

	@Override
	public void initListener() {
		super.initListener();
    refreshButton.setOnClickListener(this);
    // GeoCodeListener runs geocode, then reverse geocode, then moves the map, and needs geoCoder
    // from initBaiduMap.
    geoCoder.setOnGetGeoCodeResultListener(new GeoCodeListener());

		backIcon.setOnClickListener(this);
    cityText.setOnClickListener(this);
		mapToggleIcon.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(this);
		searchEdit.setOnClickListener(this);
		refreshIcon.setOnClickListener(this);
		locationIcon.setOnClickListener(this);
		downIcon.setOnClickListener(this);

		// Runs once the map tiles are ready: it records where the current target sits on screen,
		// then moves the target to screen y expandedOffset and shifts the pin by the same amount.
		// Example: target drawn at y 1000 with expandedOffset 687 moves the pin by -313 px.
		baiduMap.setOnMapLoadedCallback(()->{
			LatLng currentLatLng;
			if (baiduMap.getMapStatus() != null) {
				currentLatLng = baiduMap.getMapStatus().target;
			} else {
				// Without a map status there is no target to anchor, so mapCenterPoint stays null
				// and onSheetSlide skips moving the map.
				return;
			}
			mapCenterPoint = baiduMap.getProjection().toScreenLocation(currentLatLng);
			Point point = new Point();
			point.set(mapCenterPoint.x, expandedOffset);
			// 设置中间标示的上下滑动跟随
			centerPointIcon.setTranslationY(-mapCenterPoint.y + expandedOffset);

			setMapCenterOnScreen(point);
		});

		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus, int code) {
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}

			// Only the settled center is recorded, so the next nearby query uses where the map
			// stopped, not intermediate positions.
			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				centerLatitude = mapStatus.target.latitude;
				centerLongitude = mapStatus.target.longitude;
			}
		});
	}

	@Override
	public void loadData() {
    String[] locPerms = null;
    // On API 29 background location is a separate permission and is requested along with the
    // others.
    if(Build.VERSION.SDK_INT == 29)  {
      locPerms = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    } else {
      locPerms = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    locationPermissions = locPerms;
    // Permission, province and first-page requests run in this order; location results arrive
    // later through callbacks and do not reload the list.
    checkLocationPermission();
    requestProvinceList();
    pageNumber = 0;

    // Must be set before the first map-mode offset calculation, which derives collapsedOffset from
    // it.
    screenHeight = ScreenUtils.getScreenHeight(context);

    // Items selected earlier are preloaded into selectedMap and originalSelected so they stay
    // checked and keep the selection card visible.
    if (SelectedMediaHolder.getInstance().selectedList.size() > 0) {
      for (int i = 0; i < SelectedMediaHolder.getInstance().selectedList.size(); i++) {
        selectedMap.put(SelectedMediaHolder.getInstance().selectedList.get(i).get_id(),
            SelectedMediaHolder.getInstance().selectedList.get(i));
      }
      selectMediaCard.setVisibility(View.VISIBLE);
      bottomBar.setVisibility(View.VISIBLE);
      originalSelected.addAll(SelectedMediaHolder.getInstance().selectedList);
      selectMediaText.setText("已选" + SelectedMediaHolder.getInstance().selectedList.size() + "个媒体");
    }

		loadMediaContent();
	}

	@Override
	public void onNetworkError() {
    // A failed first page clears the active list and its markers; a failed later page only steps
    // pageNumber back so the next load-more asks for the same page again, for example from 3 back
    // to 2.
    if (pageNumber == 0) {
      uiHandler.sendEmptyMessage(HANDLE_NET_ERROR);

      if (isKeywordMode) {
        mediaList.clear();
        addMarkers(mediaList);
      } else {
        nearbyMediaList.clear();
        addMarkers(nearbyMediaList);
      }
      updateSheetOffsets(isKeywordMode);
    } else {
      pageNumber--;
    }
  }

	@Override
	protected void loadMediaContent() {
    refreshLayout2.setNoMoreData(false);
    // A progress dialog is shown unless a pull refresh is already running, which has its own
    // indicator.
    if (!refreshLayout2.isRefreshing()) {
      showProgress();
    }
    // pageNumber is sent as the offset value; cityName may be a plain city name or a path such as
    // 中国/山东省/济南市 after picking from the picker.
    String url = AppConfig.getInstance().getBaseUrl() + "/api/v1/mng/places?offset=" + pageNumber + "&type=2";
    if (!StringUtils.isEmpty(cityName)) {
      url = url + "&addr=" + cityName;
    }
    // List mode sends the chosen type and a percent-encoded keyword; map mode sends every type and
    // lbs as longitude, latitude, radius, for example 117.12,36.65,2000.
    if (isKeywordMode) {
      if (!TextUtils.isEmpty(mediaTypeId)) {
        url = url + "&gid=" + mediaTypeId;
      }
      String searchWord = searchEdit.getText().toString();
      if (!TextUtils.isEmpty(searchWord)) {
        url = url + "&key=" + Uri.encode(searchWord);
      }
    } else {
      // 这个地图的周围搜索抓取媒体是无需选择媒体类型的，所以直接传"ALL"就可以了
      url = url + "&gid=ALL&lbs=" + centerLongitude + ","
          + centerLatitude + ",2000";
    }

    presenter.requestMediaList(url);
	}

	@Override
	public void onMediaListLoaded(List<MediaDetailViewData> mediaContentData) {
    // Both an empty and a null response count as no data.
    if (mediaContentData != null && mediaContentData.size() > 0) {
      // A first page replaces the adapter's contents and marks items already in selectedMap; later
      // pages are appended.
      if (pageNumber == 0) {
        if (isKeywordMode) {
          mediaList.clear();
        } else {
          nearbyMediaList.clear();
        }
        contentAdapter.setDataWithSelection(mediaContentData, selectedMap);
      } else {
        contentAdapter.addData(mediaContentData);
      }
      wrapAdapter.notifyDataSetChanged();

      // The cached list is refreshed after the adapter, and in map mode all markers are redrawn
      // from the whole nearby list each page.
      if (isKeywordMode) {
        mediaList.addAll(mediaContentData);
      } else {
        // nearbyMediaList was just cleared, so this call computes the no-result offsets; the call
        // below recomputes with the new items unless the sheet is scrolling.
        if (pageNumber == 0) {
          updateSheetOffsets(false);
        }
        nearbyMediaList.addAll(mediaContentData);
        addMarkers(nearbyMediaList);
      }

      // Skipped while the user is dragging the sheet, because the recalculation ends with
      // resetToCollapsed.
      if (pageNumber == 0 && !scrollLayout.isScrolling()) {
        updateSheetOffsets(isKeywordMode);
      }
      uiHandler.sendEmptyMessage(HANDLE_FINISH_LOADING);
    } else {
      // An empty later page keeps the loaded items and only ends paging; an empty first page
      // clears the list and markers and shows the empty state.
      if (pageNumber == 0) {
        if (isKeywordMode) {
          mediaList.clear();
          addMarkers(mediaList);
        } else {
          nearbyMediaList.clear();
          addMarkers(nearbyMediaList);
        }
        uiHandler.sendEmptyMessage(HANDLE_NO_MORE);
        updateSheetOffsets(isKeywordMode);
      }
      refreshLayout2.finishLoadMoreWithNoMoreData();
    }
  }

  private void requestProvinceList() {
    // The progress dialog is dismissed in onProvinceListLoaded, on success and on error alike.
    showProgress();
    presenter.requestProvinceList();
  }

  /**
   * 解析省市区数据并初始化城市选择器
   */
  @Override
  public void onProvinceListLoaded(String json) {
    // errcode 0 means success; anything else shows errmsg and leaves provinceList unchanged, so a
    // later city tap requests data again.
    ProvinceBean provinceBean = new Gson().fromJson(json, ProvinceBean.class);
    int errcode = provinceBean.getErrcode();
    String errmsg = provinceBean.getErrmsg();
    if (errcode == 0) {
      provinceList = provinceBean.getData();
      initAreaPicker();
    } else {
      showLongToast(errmsg);
    }
    dismissProgress();
  }

  /**
   * 初始化城市选择器
   */
  private void initAreaPicker() {
    // Rebuilt every time province data arrives.
    areaPicker = new AreaPicker(this, provinceList, false, true);
    areaPicker.setOnAreaSelectedListener(new AreaPicker.AreaPickerListener() {

      /**
       * 选择完成
       * @param province 选中的省份
       * @param city 选中的城市
       * @param area 选中的县或区
       */
      @Override
      @SuppressLint("SetTextI18n")
      public void onAreaSelected(String province, String city, String area) {
        // 全部 at city level selects a whole province and at area level a whole city. Example: 山东省,
        // 济南市, 全部 sets the label to 济南市 and cityName to 中国/山东省/济南市.
        if ("全部".equals(city)) {
          selectedArea = province;
          cityName = "中国/" + province;
          selectedCity = province;
        } else if ("全部".equals(area)) {
          selectedArea = city;
          cityName = "中国/" + province + "/" + city;
          selectedCity = city;
        } else {
          selectedArea = area;
          selectedCity = city;
          cityName = "中国/" + province + "/" + city + "/" + area;
        }
        cityText.setText(selectedArea);
        // 根据城市名字自动定位到地图中心点的位置
        geoCoder.geocode(new GeoCodeOption().city(selectedCity).address(selectedArea));

        // 重置分页取值
        pageNumber = 0;
        // 重新请求数据
        loadMediaContent();
      }

      @Override
      public void onIndexesChanged(int...indexList) {
        selectedAreaIndexes = indexList;
      }
    });

    // A city tap made before the data arrived is answered here by opening the picker at once.
    if (showPickerOnLoad) {
      showPickerOnLoad = false;
      showAreaPicker();
    }
  }

  /**
   * 弹出地址选择框，并显示上次已选省市区
   */
  public void showAreaPicker() {
    // Prefers the indexes from the last change; otherwise preselects the located province and city
    // with 全部 as the area.
    areaPicker.show();
    if (selectedAreaIndexes != null) {
      areaPicker.setSelectedIndexes(selectedAreaIndexes);
    } else {
      if (!StringUtils.isEmpty(cityName)) {
        areaPicker.setSelectedNames(new String[]{provinceName, cityName, "全部"});
      }
    }
  }

	@Override
	public void onClick(View v) {
    super.onClick(v);
		switch (v.getId()) {

			case R.id.iv_location: { // 移动到当前已定位位置
				if (locationClient != null) {
					// Only after startLocation has created a client; the center is copied too so
					// the next nearby query uses this position.
					animateMapTo(currentLatitude, currentLongitude, false);
          centerLatitude = currentLatitude;
          centerLongitude = currentLongitude;
				}
			}
			break;

			// 刷新数据
			case R.id.iv_refresh_data: {
        pageNumber = 0;
        // 重新请求数据
        loadMediaContent();
			}
			break;

			case R.id.iv_search_media_back:
				onBackPressed();
				break;

			case R.id.iv_map: { // 切换地图区域显示
        // Both modes share the RecyclerView, so it is reset to the top before its data changes.
        mediaRecyclerView.scrollToPosition(0);
        if (isKeywordMode) {
          switchToMapMode();
          updateSheetOffsets(false);
          // The first switch loads nearby media for the current center; later switches show cached
          // results until the refresh button is used.
          if (needsInitialLoad) {
            pageNumber = 0;
            loadMediaContent();
            needsInitialLoad = false;
          }
        } else {
          switchToListMode();
          // List mode locks the sheet fully open at full screen height, undoing the map-mode
          // offsets.
          scrollLayout.setMaxOffset((int) (scrollLayout.getScreenHeight()));
          scrollLayout.resetToOpened();
        }
      }
			break;

      // 地点搜索页
      case R.id.et_search_content: {
        // Only in map mode; request code 100 returns the picked latitude and longitude.
        if (!isKeywordMode) {
          Intent intent = new Intent(context, SearchPositionActivity.class);
          intent.putExtra("city", cityName);
          startActivityForResult(intent, 100);
        }
      }
      break;

      // 地址选择框
      case R.id.tv_search_media_city: {
        // Without province data, opening is deferred: showPickerOnLoad makes initAreaPicker show
        // the picker once data is in.
        if (provinceList == null || provinceList.size() <= 0) {
          showPickerOnLoad = true;
          presenter.requestAreaData();
          return;
        }

        if (areaPicker != null) {
          showAreaPicker();
        }
      }
      break;

      case R.id.tv_confirm: {
        // The holder's list is replaced with the current selection before finishing; no result
        // intent is set here.
        SelectedMediaHolder.getInstance().selectedList.clear();
        SelectedMediaHolder.getInstance().selectedList.addAll(selectedMap.values());
        finish();
      }
      break;

      // 列表回到顶部并收起
      case R.id.iv_down: {
        mediaRecyclerView.scrollToPosition(0);
        scrollLayout.scrollToCollapsed();
      }
      break;

      // Retries both the province list and the first media page.
      case R.id.tv_refresh: {
        requestProvinceList();
        pageNumber = 0;
        loadMediaContent();
      }
      break;

			default:
				break;
		}
	}

	@Override
	public void onScanResult(HomeScanBean.HomeScanData data) {
    // Only place codes are accepted; the selection is applied when the detail page returns
    // RESULT_OK for request code 3.
    if ("place".equals(data.getType())) {
      pendingMedia = new MediaDetailViewData();
      pendingMedia.setAddr(data.getInfo().getAddr());
      pendingMedia.setName(data.getInfo().getName());
      pendingMedia.setGid(data.getInfo().getGid());
      pendingMedia.set_id(data.getInfo().getId());
      pendingMedia.setAuthor(data.getInfo().getAuthor());

      Intent intent = new Intent(context, MediaDetailActivity.class);
      intent.putExtra("flag", "select");
      intent.putExtra("mediaId", data.getInfo().getId());

      startActivityForResult(intent, 3);
    } else {
      showLongToast("请扫媒体二维码");
    }
  }

  @Override
	public void onTabSelected(int tabId) {

	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
    // The exact fix is cached first; the latitude is then lowered by 0.0002 for the map and
    // center, for example 36.6512 becomes 36.6510.
    currentLatitude = bdLocation.getLatitude();
    currentLongitude = bdLocation.getLongitude();

    LocationCache.getInstance(context).saveLocation(currentLatitude, currentLongitude);

    LatLng mapTarget = new LatLng(bdLocation.getLatitude() - 0.0002, bdLocation.getLongitude());

    currentLatitude = mapTarget.latitude;
    currentLongitude = mapTarget.longitude;
    centerLongitude = currentLongitude;
    centerLatitude = currentLatitude;
    // 缓存下得到的城市名称
    cityName = bdLocation.getCity();
    provinceName = bdLocation.getProvince();
    // A non-empty city is cached and shown; otherwise the default city is geocoded and the
    // previous label stays.
    if (!TextUtils.isEmpty(cityName)) {
      ParamsCache.put("city", cityName);
      cityText.setText(cityName);
    } else {
      selectedCity = "济南市";
      // 根据城市名字自动定位到地图中心点的位置
      geoCoder.geocode(new GeoCodeOption().city(selectedCity).address(selectedCity));
    }

    if (!TextUtils.isEmpty(provinceName)) {
      ParamsCache.put("provice", provinceName);
    } else {
      provinceName = "山东省";
    }

    // Without a map the position and city are still kept, but the map does not move and the client
    // is not stopped here.
    if (baiduMap == null) {
      return;
    }

    // 设置当前位置
    animateMapTo(currentLatitude, currentLongitude, true);
    updateMyLocation(currentLatitude, currentLongitude);

    // Stopping after the first fix makes each startLocation call deliver a single position.
    if (null != locationClient) {
      locationClient.stop();
    }
  }

	@Override
	protected void onResume() {
		// The map view needs the activity lifecycle forwarded; onPause and onDestroy do the same.
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		if (mapView != null) {
			mapView.onDestroy();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored except for codes 101 and 102, which recheck permission and GPS
    // whatever the result.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1) {
        // 地址回调
        selectedAddress = data.getStringExtra("addr");
        showProgress();
        // Request code 1 searches the returned address with a 0,0 position.
        presenter.searchAddress(selectedAddress, "0,0");
      } else if (requestCode == 2) {
        // 选中媒体的回调，刷新选中框的数据
        int position = data.getIntExtra("position", 0);
        String mediaId = data.getStringExtra("mediaId");
        // The returned position must still index the active mode's list, as it did when the detail
        // page was opened.
        if (isKeywordMode) {
          selectedMap.put(mediaId, mediaList.get(position));
        } else {
          selectedMap.put(mediaId, nearbyMediaList.get(position));
        }
        if (selectedMap.size() > 0) {
          selectMediaCard.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
          selectMediaText.setText("已选" + selectedMap.size() + "个媒体");
        }
        if (wrapAdapter == null) {
          return;
        }
        wrapAdapter.notifyDataSetChanged();
      } else if (requestCode == 100) {
        // Missing extras default to 0, which would send the map to latitude 0, longitude 0.
        centerLatitude = data.getDoubleExtra("latitude", 0);
        centerLongitude = data.getDoubleExtra("longitude", 0);

        animateMapTo(centerLatitude, centerLongitude, false);
      } else if (requestCode == 3) {
        // pendingMedia exists only after a place code was scanned.
        if (pendingMedia == null) {
          return;
        }
        selectedMap.put(pendingMedia.get_id(), pendingMedia);
        if (selectedMap.size() > 0) {
          selectMediaCard.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
          selectMediaText.setText("已选" + selectedMap.size() + "个媒体");
        }
        if (wrapAdapter == null) {
          return;
        }
        wrapAdapter.notifyDataSetChanged();
      }
    } else if (requestCode == 102 || requestCode == 101) {
      checkLocationPermission();
    }
	}

  public void checkLocationPermission() {
    // Request code 2 is the one handled in onRequestPermissionsResult.
    if (PermissionUtils.hasLocationAccess(context) || PermissionUtils.hasPermissions(this, locationPermissions)) {
      checkGpsAndLocate();
    } else {
      PermissionUtils.requestPermissions(this, locationPermissions, 2);
    }
  }

  @Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		// A fix still pending when the activity pauses is dropped; the client is restarted only
		// through checkLocationPermission.
		if (null != locationClient) {
			locationClient.stop();
		}
		super.onPause();
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		// UNSPECIFIED is accepted too, since a plain enter key reports that action id; returning
		// false lets the default handling continue.
		if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED) {
      pageNumber = 0;
      loadMediaContent();
    }
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 2: {
        // Proceeds when every requested permission was granted or location access already exists;
        // otherwise a settings prompt is shown.
        if (PermissionUtils.isAllGranted(grantResults) || PermissionUtils.hasLocationAccess(context)) {
          checkGpsAndLocate();
        } else {
          PermissionUtils.showPermissionSettingDialog(this, "位置权限未开启", "请到设置中开启位置权限，以便使用完整功能");
        }
      }
      break;

      default: {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
	}

  @Override
  public void onSheetStatusChanged(ScrollLayout.Status status) {

  }

  /**
   * 底部栏滑动时调整下拉按钮区域高度和地图中心点位置
   * @param rate
   */
  @Override
  public void onSheetSlide(float rate) {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) downLayout.getLayoutParams();

    // The collapse strip is 56 dp tall at rate 0 and shrinks linearly to 0 at rate 1.
    layoutParams.height = (int) (DensityUtils.dp2px(context, 56) * (1 - rate));
    downLayout.setLayoutParams(layoutParams);

    // 没有移动前这个位置是空
    if (mapCenterPoint != null) {
      Point point = new Point();
      // Blends the two offsets by rate. Example: expanded 687, collapsed 200, rate 0.5 gives y =
      // 443, and the pin moves by the same offset from its drawn center.
      point.set(mapCenterPoint.x, (int) (expandedOffset * rate + collapsedOffset * (1 - rate)));
      // 设置中间标示的上下滑动跟随
      centerPointIcon.setTranslationY(expandedOffset * rate - mapCenterPoint.y + collapsedOffset * (1 - rate));

      setMapCenterOnScreen(point);
    }
  }

  @Override
  public void onMediaTypesLoaded(List<MediasTypeBean.MediasTypeData> mediasTypeData) {
    // A null or empty response leaves the type row unchanged.
    if (mediasTypeData == null || mediasTypeData.size() <= 0) {
      return;
    }

    List<MediasTypeBean.MediasTypeData.SubBean> sub = new ArrayList<>();
    for (int i = 0; i < mediasTypeData.size(); i++) {
      // Only the sub-types of the first type-2 group are used; other groups are ignored.
      if (mediasTypeData.get(i).getType() == 2) {
        sub.addAll(mediasTypeData.get(i).getSub());
        break;
      }
    }

    // A preselected 全部 entry with id ALL is added before sorting, so its place in the row depends
    // on the sub-type ordering.
    MediasTypeBean.MediasTypeData.SubBean defaultSubBean = new MediasTypeBean.MediasTypeData.SubBean();
    defaultSubBean.setName("全部");
    defaultSubBean.setId("ALL");
    defaultSubBean.setSelect(true);
    sub.add(0, defaultSubBean);
    // Pages of the type row are rounded up. Example: 9 entries with pageSize 8 give 2 pages.
    int size = (int) Math.ceil((sub.size() * 1.0) / pageSize);
    pageCount = size;
    pageViews = new ArrayList<>();
    Collections.sort(sub);
    List<Model> models = new ArrayList<>();
    for (int i = 0; i < sub.size(); i++) {
      String code = sub.get(i).getId();
      Model model = new Model(sub.get(i).getName(), LogoIndexUtils.getLogoIndex(code),
          code, sub.get(i).isSelect());
      models.add(model);
    }

    setupMediaTypeViews(models);
  }

  /**
   * 上拉加载下一页
   * @param loadMore
   * @throws Exception
   */
  @Override
  public void onLoadMore(com.codefew.api.RefreshLayout loadMore) throws Exception {
    // The loading indicator is closed at once; if the request fails, onNetworkError steps
    // pageNumber back.
    pageNumber++;
    loadMediaContent();
    refreshLayout2.finishLoadMore();
  }

  /**
   * Each geocode leads to a reverse geocode of the found point, and the map moves to the first
   * nearby place that has a location.
   */
  private class GeoCodeListener implements OnGetGeoCoderResultListener {

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
      // A failure retries once with selectedArea, falling back to selectedCity when no area is
      // set; a second failure stops until a later success re-arms the retry.
      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        // 详细地址获取不到经纬度时重试一次
        if (geocodeRetry) {
          geocodeRetry = false;
          if (TextUtils.isEmpty(selectedArea)) {
            selectedArea = selectedCity;
          }
          geoCoder.geocode(new GeoCodeOption().city(selectedCity).address(selectedArea));
        }
        return;
      }
      geocodeRetry = true;

      // Errors from starting the reverse lookup are only printed, so the map stays where it was.
      try {
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(result.getLocation()));
      } catch (Exception e){
        e.printStackTrace();
      }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        return;
      }
      try {
        // Moves to the first place with a location; with no such place the map does not move.
        for (int i = 0; i < result.getPoiList().size(); i++) {
          if (result.getPoiList().get(i).location != null) {
            // 地图展示
            animateMapTo(result.getPoiList().get(i).location.latitude,
                result.getPoiList().get(i).location.longitude, false);
            break;
          }
        }
      } catch (Exception e){
        e.printStackTrace();
      }

    }
  }
}
