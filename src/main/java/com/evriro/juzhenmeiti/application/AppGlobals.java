/*
 * Static slots for the share clients plus a video-cache accessor; wxApi and qqClient stay null
 * until assigned, and getProxy only delegates to MainApplication.getVideoCache with the given
 * context.
 */
package com.evriro.juzhenmeiti.application;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * App-wide singletons: the WeChat API and QQ client registered by the share/login screens, and the
 * video-cache proxy that MainApplication builds.
 */
public class AppGlobals {
    public static IWXAPI wxApi;
    public static Tencent qqClient;

    public static HttpProxyCacheServer getProxy(Context context) {
        return MainApplication.getVideoCache(context);
    }
}
