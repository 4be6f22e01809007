/*
 * Shows a chosen point on a Baidu map and lets the user pick a radius around it with a seek bar,
 * then hands the point, radius and address back to the caller. loadData reads the point and
 * address from the launching Intent and centres the map there, which also sets hasLocated. The
 * seek bar listener then redraws a translucent circle and adjusts the zoom at fixed radius steps.
 * The confirm click packs the result into an Intent for setResult, and the MapView follows the
 * activity's resume, pause and destroy callbacks.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.widget.seek_bar.SignSeekBar;

public class MapRangeAdjustActivity extends BaseActivity {

    private TextView tvAddress;
    private TextView tvDetailAddress;
    private TextView tvKilometre;
    private SignSeekBar seekBar;
    private String address;
    private String detailAddress;
    private ImageView ivBack;
    private TextView tvConfirm;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Centre of the range circle and the coordinates returned on confirm. It comes from the
     * parcelable extra "location" and must be present, since moveToLocation, the circle and the
     * confirm handler all use it without a null check.
     */
    private LatLng location;
    /**
     * Last radius in metres taken from the seek bar, with 0 mapped to 1000. Confirm turns it into
     * whole kilometres.
     */
    private int radius;
    /**
     * Set once moveToLocation has run. Until then the seek bar listener does not clear the map's
     * overlays.
     */
    private boolean hasLocated;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_range_adjust;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.rl_range_adjust_back);
        tvAddress = findViewById(R.id.tv_address);
        mapView = findViewById(R.id.bmapView);
        tvDetailAddress = findViewById(R.id.tv_detail_address);
        tvKilometre = findViewById(R.id.tv_kilometre);
        seekBar = findViewById(R.id.sb_select_kilometre);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void loadData() {
        address = getIntent().getStringExtra("address");
        detailAddress = getIntent().getStringExtra("detaildress");
        location = getIntent().getParcelableExtra("location");
        tvAddress.setText(address);
        tvDetailAddress.setText(detailAddress);
        // Matches the seek bar start position of 2000 set in initListener. Once the listener
        // fires, the label carries a metre suffix.
        tvKilometre.setText("2000");

        //激活定位图层
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.current_location);
        MyLocationConfiguration mCurrentConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmap);
        baiduMap.setMyLocationConfiguration(mCurrentConfiguration);
        mapView.showZoomControls(false);
        // Centres on the point passed in, not on the device's own GPS position.
        moveToLocation();

    }

    /**
     * Feeds the given point to the location layer as the displayed position and animates the
     * camera there at zoom 14.5. That is the same level the listener uses for radii of 1000 and
     * 2000 metres.
     */
    private void moveToLocation() {
        hasLocated = true;
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build();
        baiduMap.setMyLocationData(locationData);
        com.baidu.mapapi.model.LatLng ll = new com.baidu.mapapi.model.LatLng(location.latitude,
                location.longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(14.5f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        seekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // A progress of 0 is treated as 1000 metres, so a zero position still draws and
                // reports a 1000 metre circle.
                if (progress == 0)
                    progress = 1000;
                radius = progress;
                tvKilometre.setText(progress + "米");

                // Redraws only at 1000 and at multiples of 2000. For example, 3000 updates the
                // label and radius but leaves the previous circle and zoom in place.
                if (progress % 2000 == 0 || progress == 1000) {
                    if (hasLocated)
                        baiduMap.clear();
                    // Zoom steps down as the circle grows: 1000 and 2000 give 14.5, 4000 gives
                    // 14.0, and 6000 and 8000 give 13.0. Any other multiple of 2000, such as
                    // 10000, falls back to 12.
                    float zoom = 12F;
                    if (progress == 1000 || progress == 2000) {
                        zoom = 14.5f;
                    } else if (progress == 4000) {
                        zoom = 14.0f;
                    } else if (progress == 6000 || progress == 8000) {
                        zoom = 13.0f;
                    }
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Only the zoom is set, so the camera keeps its current centre, which
                    // moveToLocation placed on the point.
                    builder.zoom(zoom);

                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    CircleOptions mCircleOptions = new CircleOptions()
                            .fillColor(0x334694FF)
                            .center(location)
                            .stroke(new Stroke(2, 0xFF8395FF))
                            .radius(progress);//设置半径
                    // Because the map was cleared above once located, this circle replaces the
                    // earlier one instead of stacking on it.
                    baiduMap.addOverlay(mCircleOptions);
                }

            }

            @Override
            public void onProgressFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }
        });
        // Starts the picker at 2000 metres, in line with the initial label text.
        seekBar.setProgress(2000.0F);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back falls through to finish() without calling setResult, so the caller receives no
            // result data.
            case R.id.rl_range_adjust_back:
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("latitude", location.latitude);
                intent.putExtra("longitude", location.longitude);
                // Integer division gives whole kilometres, e.g. 2000 metres becomes 2. A radius
                // still at its initial 0 would be sent as 0.
                intent.putExtra("kilometre", radius / 1000);
                intent.putExtra("address", detailAddress);
                setResult(RESULT_OK, intent);
                break;
            default:
                // Clicks from other views return here and do not finish the screen.
                return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Turns the location layer off while its MapView still exists, before that view is
        // destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }


}
