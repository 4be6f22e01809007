/*
 * Swaps a failed main-frame WebView load for a bundled error page, then has the adapter scale that
 * page's images to fit the width.
 */
package com.evriro.juzhenmeiti.ui.home.content

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ErrorFallbackWebViewClient(private val adapter: HomeContentAdapter) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        // Subresource errors are ignored; a null request still reaches the fallback.
        if (request?.isForMainFrame == false) return
        // 加载自定义的错误页面
        view?.loadUrl("file:///android_asset/home/err.html")
        adapter.scaleImagesToWidth(view)
    }
}
