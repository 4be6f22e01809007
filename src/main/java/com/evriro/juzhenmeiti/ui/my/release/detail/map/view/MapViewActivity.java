/*
 * Shows one fixed point on a Baidu map, centred and zoomed in, with a custom marker icon. initView
 * reads the coordinates from the launching intent, sets up the location layer and registers
 * onMapLoaded. When the map finishes loading, moveMapToLocation places the location marker there
 * and animates the camera onto it. The lifecycle overrides pass each activity stage on to the map
 * view.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityMapViewBinding;

import com.evriro.juzhenmeiti.base.BasePresenter;

@Route(path = "/app/MapViewActivity")
public class MapViewActivity extends BaseActivity {

    private ActivityMapViewBinding binding;
    private BaiduMap baiduMap;
    /**
     * Both values come from the intent extras "latitude" and "longitude". Either one falls back to
     * 0 when its extra is missing.
     */
    private double latitude, longitude;

    /**
     * Runs once the map view has finished loading. Camera changes made before then may not take
     * effect, so the move waits for this callback.
     */
    private void onMapLoaded() {
        if(baiduMap.getMapStatus() == null) {
            return;
        }
        moveMapToLocation();
    }

    /**
     * 移动到当前位置
     */
    private void moveMapToLocation() {
        // Any exception from the map SDK is swallowed, so a failure here leaves the map on its
        // default view and does not crash the screen.
        try {
            MyLocationData locData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
            baiduMap.setMyLocationData(locData);
            LatLng center = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 20 is a close street-level view, with the map centred on the same point as the
            // location marker.
            builder.target(center).zoom(20);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }catch (Exception ignored){}
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMapViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_view;
    }

    @Override
    public void initView() {
        // Uses binding, so getLayoutView must have inflated the layout first. Location data is
        // ignored unless the location layer is enabled here.
        baiduMap = binding.bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        latitude = getIntent().getDoubleExtra("latitude",0);
        longitude = getIntent().getDoubleExtra("longitude",0);
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.current_location);
        //设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, bitmapDescriptor));
        binding.bmapView.showZoomControls(false);
        //mapview 加载完成后回调函数
        baiduMap.setOnMapLoadedCallback(this::onMapLoaded);
    }

    @Override
    public void initListener() {
        binding.ivMediaRangeBack.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_media_range_back){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own pause, which mirrors onResume, where it
        // resumes after super.
        binding.bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the map view is destroyed, because baiduMap
        // belongs to that view.
        baiduMap.setMyLocationEnabled(false);
        binding.bmapView.onDestroy();
        super.onDestroy();
    }

}
