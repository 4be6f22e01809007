/*
 * Sets up process-wide services when the app process starts, and exposes two of them statically.
 * attachBaseContext installs multidex before anything else runs. onCreate then records the
 * application context, starts the routing, cache-directory, sharing, map and crash-reporting
 * libraries, builds the shared HTTP client and installs a default uncaught-exception handler. The
 * video proxy cache is not built at startup; the first getVideoCache call builds it, and later
 * calls return that same instance. getContext returns null until onCreate has run.
 */
package com.evriro.juzhenmeiti.application;

import lib.base.common.cache.CacheManager;
import app.api.AuthInterceptor;
import app.api.RequestDispatcher;
import lib.ext.sdk.api.core.SdkHelper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.evriro.juzhenmeiti.utils.CrashHandler;
import com.danikula.videocache.HttpProxyCacheServer;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MainApplication extends Application {
    private static Context context;

    public static SdkHelper sdkHelper;

    private HttpProxyCacheServer videoCache;

    public static Context getContext(){
        return context;
    }

    /**
     * Casts the application context to MainApplication, so this throws ClassCastException if the
     * process runs under another Application class. The first call builds the cache and stores it
     * in videoCache, and later calls reuse it.
     */
    public static HttpProxyCacheServer getVideoCache(Context context) {
        MainApplication app = (MainApplication) context.getApplicationContext();
        return app.videoCache == null ? (app.videoCache = app.createVideoCache()) : app.videoCache;
    }

    private void initCacheDir(){
        CacheManager.getInstance().init(this);
    }

    private HttpProxyCacheServer createVideoCache() {
        // The size limit set below is 200 × 1,048,576 = 209,715,200 bytes.
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(this);
        //最大缓存200MB
        builder.maxCacheSize(209715200L);

        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes held in secondary dex files can be loaded by the time
        // onCreate and the libraries it starts refer to them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so code they call that uses getContext gets this
        // application rather than null.
        context=this;
        AppContext.instance = this;
        ARouter.init(this);
        initCacheDir();
        MobSDK.init(this);
        SDKInitializer.initialize(this);
        // Coordinates exchanged with the map SDK are treated as GCJ-02.
        SDKInitializer.setCoordType(CoordType.GCJ02);

        // An empty VmPolicy enables no checks, so setting it replaces whatever VM policy was
        // active, including checks the platform turns on by default from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // Connect, read and write each get their own 8-second limit, and AuthInterceptor runs on
        // every request made through this client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(8L, TimeUnit.SECONDS);
        builder.readTimeout(8L, TimeUnit.SECONDS);
        builder.writeTimeout(8L, TimeUnit.SECONDS);
        builder.addInterceptor(new AuthInterceptor(this));
        OkHttpClient okHttpClient = builder.build();
        // The returned value is not kept; only the call's effect of passing this client to
        // RequestDispatcher matters here.
        RequestDispatcher.getInstance(okHttpClient);
        //全局异常捕获
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // The last argument, false, turns off the crash SDK's debug mode.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
