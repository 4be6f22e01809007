// Stand-in for the Baidu Map / Search / Location SDK (not served on Maven Central): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location requests. This stand-in has no positioning service, so each start() reports "no fix" on
 * the main thread: a BDLocation without coordinates (both Double.MIN_VALUE) and without address.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored in this stub, unlike the SDK's client, which uses it to reach its
     * location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        this.locOption = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(new BDLocation());
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(new BDLocation());
        });
    }

    public void stop() {
        started = false;
    }
}
