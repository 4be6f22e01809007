/*
 * Extends BaseWebViewClient with hooks tied to BaseWebviewActivity. It injects bridge scripts
 * while debugging is on, shows the error layout, writes an HTTP error title, refreshes the site
 * manifest at most once a day, and shows a back control once navigation leaves the first address.
 */
package com.evriro.juzhenmeiti.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.api.ApiClient
import app.config.ParamsCache
import com.evriro.juzhenmeiti.R
import web.BaseWebViewClient

class WebViewClientImpl(
    private val jsUrl: String?,
    private val activity: BaseWebviewActivity
) : BaseWebViewClient(jsUrl) {

    override fun showErrorPage(view: WebView?) {
        super.showErrorPage(view)
        activity.binding.noMessageWeb.root.visibility = View.VISIBLE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // While debugging is on, scripts are injected both when loading starts, with true, and
        // again after the page finishes.
        if (activity.isDebugEnabled) {
            activity.shareData?.injectJs(true)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (activity.isDebugEnabled) {
            activity.shareData?.injectJs()
            activity.shareData?.injectDebugTool()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, response)
        // Only an empty title is filled, so a page that already has a title keeps it. For example,
        // a 404 before any title arrives shows code 404.
        if (TextUtils.isEmpty(
                activity.binding.webViewTitle.text.toString()
            )
        ) activity.binding.webViewTitle.text = "网页出错（错误代码${response?.statusCode}）"
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Any request whose URL contains manifest.json triggers the check, and the request itself
        // is still served by the superclass.
        val hasManifest = request?.url?.toString()?.contains("manifest.json") == true
        if (hasManifest) {
            val time: Long =
                ParamsCache.get("webManifestTime", 0L) as Long
            // 距上次获取超过一天则重新请求
            if (System.currentTimeMillis() - time > 86400000L) {
                // This runs on the WebView's background request thread; ManifestLoadCallback
                // applies the result when the response arrives.
                ApiClient.getInstance().getUrl(request!!.url.toString(), ManifestLoadCallback(activity))
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Navigating to any http address other than the initial one shows a back control: ivBack
        // and its caption in capsule mode, and ivWebGoBack otherwise.
        if (jsUrl != url) {
            if (url?.startsWith("http") == true) {
                (if ("capsule" == activity.displayMode) activity.binding.ivBack
                else activity.binding.ivWebGoBack).visibility =
                    View.VISIBLE
                if ("capsule" == activity.displayMode) activity.findViewById<View>(R.id.tv_word_back).visibility = View.VISIBLE
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
