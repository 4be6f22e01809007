/*
 * Shows a full-screen web page, or an HTML string, passed in the web_url extra, with a back button
 * placed below the status bar. initView reads the extra, configures and loads the WebView, then
 * attaches a progress chrome client and a navigation client. initData allows mixed content and
 * moves the back button down by the status bar height. setStatusBar makes the bar transparent and
 * lets content draw behind it, which is why that margin is needed.
 */
package com.evriro.juzhenmeiti.ui.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityFullScreenWebBinding
import com.evriro.juzhenmeiti.base.BasePresenter
import app.statusbar.StatusBarHelper
import app.util2.CommonUtils
import web.BaseWebViewClient
import web.ProgressWebChromeClient

@Route(path = "/app/FullScreenWebActivity")
class FullScreenWebActivity : BaseActivity<BasePresenter<*>>() {
    private val binding by lazy { ActivityFullScreenWebBinding.inflate(layoutInflater) }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent(baseUrl: String?) {
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        binding.webView.isVerticalScrollBarEnabled = false
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false // 设置可以自动播放视频
        settings.useWideViewPort = true // 将图片调整到适合WebView的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.domStorageEnabled = true
        settings.blockNetworkImage = false // 加载网络图片
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The settings are applied even when no URL was passed, and a null value then leaves the
        // WebView blank.
        if (baseUrl == null) return
        // Anything starting with http, which includes https, is loaded as a URL. Any other string
        // is rendered as inline HTML, so "<p>hi</p>" appears as a paragraph.
        if (baseUrl.startsWith("http")) {
            binding.webView.loadUrl(baseUrl)
        } else {
            binding.webView.loadData(baseUrl, "text/html", "utf-8")
        }
    }

    override fun initData() {
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        val layoutParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        // The layout draws behind the transparent status bar (see setStatusBar), so a top margin
        // equal to the bar height keeps the back button below it.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(hostContext)
        binding.ivBack.layoutParams = layoutParams
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_full_screen_web

    override fun initView() {
        val url = intent.getStringExtra("web_url")
        loadContent(url)
        binding.webView.webViewClient = UrlLoadWebClient(url, this)
        binding.webView.webChromeClient = object : ProgressWebChromeClient(binding.progressBar) {}
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    class UrlLoadWebClient(private val url: String?, private val activity: FullScreenWebActivity) : BaseWebViewClient(url) {
        override fun onPageFinished(view: WebView?) {
            super.onPageFinished(view)
            activity.binding.noMessage.root.visibility = View.VISIBLE
        }

        /**
         * Returning true cancels the navigation, so null links and non-http links such as custom
         * schemes are never opened inside the WebView. Only http links reach the base client.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return true
            if (!url.startsWith("http")) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, this.url)
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
