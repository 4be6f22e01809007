/*
 * Shows a given point on a map page inside a WebView and talks to that page through a JS bridge.
 * initView reads the map settings and the point's coordinates from the intent, then initWebView
 * chooses the page URL and wires the client. When the finished page reports full progress, the
 * bridge sends an init message built by getInitParams. The coordinates must be set before the page
 * finishes, because they are read only when that message is built.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTianDiMapViewBinding
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import app.config.AdsConfig
import app.jsbridge.BridgeWebView
import org.json.JSONObject
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.WebViewUtils
import web.BaseWebViewClient

/**
 * 天地图
 */
@Route(path = "/app/TianDiMapViewActivity")
class TianDiMapViewActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Parsed from the "map" app URL setting; when it is null or its type is not 5, the bundled
     * asset page is loaded.
     */
    private var mapParams: MapParamsBean? = null
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var bridge: BridgeWebView? = null
    private val bindingLazy: Lazy<ActivityTianDiMapViewBinding> = lazy {
        ActivityTianDiMapViewBinding.inflate(layoutInflater)
    }
    private val binding: ActivityTianDiMapViewBinding get() = bindingLazy.value

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int {
        return R.layout.activity_tian_di_map_view
    }
    override fun initView() {
        mapParams = JsonUtils.fromJson(AdsConfig.AppUrls.getUrl("map"), MapParamsBean::class.java)
        // Missing extras fall back to 0.0, so the init message then carries 0.0 for both lat and
        // lng.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        if ("webview" == intent.getStringExtra("flag")) {
            binding.tvLocationTitle.text = "查看位置"
        }
        initWebView()
    }

    override fun initListener() {
        binding.ivMediaRangeBack.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_media_range_back) finish()
    }

    private fun initWebView() {
        bridge = BridgeWebView(binding.webMap)
        WebViewUtils.addJsBridge(binding.webMap, bridge!!)
        // Bridge script is injected as each page starts and again when it finishes. The ready
        // signal and init message go out only when onPageFinished sees progress 100, so an earlier
        // finish callback sends nothing.
        binding.webMap.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view?.progress == 100) {
                    bridge?.injectJs()
                    bridge?.sendReady()
                    bridge?.dispatchMessage(getInitParams())
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                bridge?.injectJs(true)
                super.onPageStarted(view, url, bitmap)
            }
        }
        // Type 5 loads the configured url, or the asset page if that url is null; any other type,
        // or no settings at all, loads the asset page.
        val url = if (mapParams?.type?.toInt() == 5) mapParams?.url
            ?: "file:///android_asset/map/map.html" else "file:///android_asset/map/map.html"
        binding.webMap.loadUrl(url)
    }

    /**
     * 组装JS所需数据
     */
    private fun getInitParams(): JSONObject {
        // Builds {handlerName: "init", data: {lng, lat, zoom: 16, cb: "currentPos"}} from the
        // fields set in initView.
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "init")
        val jsonData = JSONObject()
        jsonData.put("lng", longitude)
        jsonData.put("lat", latitude)
        jsonData.put("zoom", 16)
        jsonData.put("cb", "currentPos")
        jsonObject.put("data", jsonData)
        return jsonObject
    }
}
