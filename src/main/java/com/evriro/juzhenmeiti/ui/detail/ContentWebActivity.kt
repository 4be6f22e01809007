/*
 * Shows a web page passed in the webUrl extra inside a WebView, with the page title in the header
 * and a menu to reload or open the URL externally. Links the page tries to follow whose URL does
 * not start with http are blocked and remembered. Meanwhile, the presenter supplies package
 * entries whose schema values list which link schemes may be handed off. The two can arrive in
 * either order, so both the interception and showPkgData call triggerFinishCheck, which acts only
 * once both have happened; a handoff finishes the activity.
 */
package com.evriro.juzhenmeiti.ui.detail

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import app.config.ParamsCache
import app.dialog.OpenChromeDialog
import app.pkg.PkgDataPresenter
import app.pkg.PkgDataView
import app.util2.WebViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityContentWebBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.PkgBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import web.BaseWebViewClient
import web.ProgressWebChromeClient

/**
 * Opened through the router by this path; callers pass the target as the webUrl string extra.
 */
@Route(path = "/app/ContentWebActivity")
class ContentWebActivity : BaseActivity<PkgDataPresenter>(), PkgDataView {

    private val binding by lazy { ActivityContentWebBinding.inflate(layoutInflater) }
    /**
     * Original URL from the intent; the more-menu's open-in-browser uses this, not the page
     * currently shown.
     */
    private var webUrl = ""
    /**
     * Latest blocked non-http link; each new interception overwrites it.
     */
    private var pendingUrl: String? = null
    private val schemas = mutableListOf<String>()
    /**
     * Set on the first blocked link and never cleared, so later schema data still re-checks the
     * last pendingUrl.
     */
    private var intercepted = false
    private var packagesLoaded = false

    // ========== 生命周期 ==========

    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_content_web

    override fun initView() {
        // Lets the page load http subresources from an https page instead of having them blocked.
        binding.webContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // The spinner stays until onPageFinished or until a link is handed off to another app.
        showLoading()
        (ParamsCache.get("pkg_data", "") as String).also { cached ->
            if (!TextUtils.isEmpty(cached)) presenter.handlePkgResponse(cached)
            // Cached data, if any, is handled first so schemas may be ready before a link is
            // blocked; the request flag is true only when there was no cache.
            presenter.requestPkgData(TextUtils.isEmpty(cached))
        }
        // A missing extra becomes an empty string, which is then passed to loadUrl.
        webUrl = intent.getStringExtra("webUrl").orEmpty()
        binding.webContent.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Null URLs and any URL not beginning with http are intercepted; https passes
                // because it starts with http. Returning true stops the WebView from loading it.
                if (url?.startsWith("http") != true) {
                    intercepted = true
                    pendingUrl = url
                    triggerFinishCheck()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        binding.webContent.webChromeClient = object : ProgressWebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // This title also drives the about:blank check in onBackPressed.
                binding.tvContentDetailName.text = title
            }
        }
        loadWebPage(webUrl)
    }

    override fun initListener() {
        binding.ivContentDetailBack.setOnClickListener(this)
        binding.ivDetailMore.setOnClickListener(this)
    }

    // ========== MVP ==========

    override fun createPresenter(): PkgDataPresenter = PkgDataPresenter(this, this)
    /**
     * An error changes no state, so without cached data packagesLoaded stays false and no blocked
     * link is handed off.
     */
    override fun showError() {}

    override fun showPkgData(list: List<PkgBean.PkgData>?) {
        // Cleared first so the cached response and the network response replace the list instead
        // of adding to it.
        schemas.clear()
        // Set even for a null list; the check then runs against an empty schema list and hands
        // nothing off.
        packagesLoaded = true
        list?.forEach { item ->
            item.schema?.let { schemas.addAll(it) }
        }
        // 数据返回后，若已拦截到非 http 链接，检查是否交给外部应用并结束页面
        triggerFinishCheck()
    }

    /**
     * Both conditions must hold, since this is called from the URL interception and from the
     * package-list callback. Only if the scheme is listed and some app can open the URI is the link
     * handed to that app and the page closed; otherwise the blocked link is just dropped.
     */
    private fun triggerFinishCheck() {
        if (packagesLoaded && intercepted) {
            val uri = Uri.parse(pendingUrl)
            if (schemas.contains(uri.scheme)) {
                if (WebViewUtils.canOpenUri(mContext, uri)) {
                    // the same ACTION_VIEW intent canOpenUri asked about
                    WebViewUtils.openInBrowser(mContext, pendingUrl)
                    dismissLoading()
                    finish()
                }
            }
        }
    }

    override fun showUploadedImage(data: UploadImgBean.UploadImgData?, inputBean: InputBean, ivUpImg: ImageView) { /* 不涉及图片上传 */ }

    // ========== 事件 ==========

    override fun onBackPressed() {
        val title = binding.tvContentDetailName.text.toString()
        // Steps back through WebView history unless the header title is about:blank; otherwise the
        // activity closes.
        if (binding.webContent.canGoBack() && "about:blank" != title) {
            binding.webContent.goBack()
            return
        }
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The header back icon always closes the activity, skipping WebView history.
            R.id.iv_content_detail_back -> finish()
            R.id.iv_detail_more -> {
                val dialog = OpenChromeDialog(mContext)
                dialog.setListener(object : OpenChromeDialog.ActionListener {
                    override fun onRefresh() {
                        binding.webContent.reload()
                        dialog.dismiss()
                    }

                    override fun onOpenInBrowser() {
                        WebViewUtils.openInBrowser(mContext, webUrl)
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        }
    }

    // ========== 业务逻辑 ==========

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String) {
        with(binding.webContent) {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // This second assignment overrides the first, leaving inside-overlay scrollbars.
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            isVerticalScrollBarEnabled = false
            with(settings) {
                javaScriptEnabled = true
                // Media may start playing without a tap.
                mediaPlaybackRequiresUserGesture = false
                useWideViewPort = true
                // With the wide viewport, pages honor their viewport meta tag and start zoomed out
                // to fit the screen width.
                loadWithOverviewMode = true
                // Fixed at 100 so the system font size does not scale page text.
                textZoom = 100
                domStorageEnabled = true
                blockNetworkImage = false
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            loadUrl(url)
        }
    }
}
