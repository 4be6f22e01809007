// Stand-in for the Baidu Map / Search / Location SDK (not served on Maven Central): only the members this app calls.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Map state: camera (MapStatus), my-location data and overlays; camera moves are reported to the listener. */
public class BaiduMap {
    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f, null);
    private boolean loaded;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapLoadedCallback loadedCallback;

    BaiduMap(View view) {
        this.view = view;
    }

    /** The view is attached: the map counts as loaded and tells the callback once. */
    void onViewReady() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) {
            view.post(loadedCallback::onMapLoaded);
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
        if (loaded && callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /** The camera; null until the map has loaded. */
    public MapStatus getMapStatus() {
        return loaded ? mapStatus : null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // This is applied at once, just like setMapStatus, with the four change callbacks called
        // synchronously; the SDK animates the camera over time instead.
        move(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    private void move(MapStatusUpdate update, int reason) {
        mapStatus = update.applyTo(mapStatus);
        OnMapStatusChangeListener l = statusChangeListener;
        if (l != null) {
            MapStatus s = mapStatus;
            l.onMapStatusChangeStart(s);
            l.onMapStatusChangeStart(s, reason);
            l.onMapStatusChange(s);
            l.onMapStatusChangeFinish(s);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public Projection getProjection() {
        return new Projection(mapStatus, view.getWidth(), view.getHeight());
    }
}
