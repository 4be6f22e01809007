/*
 * Shows an invitation guide page in a WebView and sends taps on the title-bar buttons to other
 * screens or to a share dialog. The invite, invited and guide URLs each append the cached invite
 * code as a "c" query parameter. Each URL is built lazily, so its value is fixed when first read.
 * initView configures the WebView before loading the guide page. The title bar is pushed down by
 * the status-bar height because setStatusBar lets content draw under a transparent status bar, and
 * QQ share results arriving in onActivityResult are passed to the Tencent SDK.
 */
package com.evriro.juzhenmeiti.ui.my.invitation

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityInvitationBinding
import com.evriro.juzhenmeiti.network.bean.ImgsBean
import com.evriro.juzhenmeiti.network.bean.ShareParamsBean
import app.config.AdsConfig
import app.config.LoginCache
import app.dialog.ShareDialog
import listener.QqShareListener
import com.evriro.juzhenmeiti.base.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.tauth.Tencent
import app.statusbar.StatusBarHelper
import app.util2.CommonUtils
import app.util2.FieldCopier
import com.evriro.juzhenmeiti.utils.JsonUtils
import web.BaseWebViewClient
import web.ProgressWebChromeClient

@Route(path = "/app/InvitationActivity")
class InvitationActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityInvitationBinding.inflate(layoutInflater) }

    /**
     * The cast assumes the cached "icode" value is a String; a value of another type throws
     * ClassCastException the first time any URL built from it is read.
     */
    private val icode by lazy { LoginCache.get("icode", "") as String }

    private val ruleUrl by lazy {
        AdsConfig.AppUrls.getUrl("rule")
    }

    private val inviteUrl by lazy {
        // Appends the code as a new query string, so with code AB12 the result is the configured
        // invite URL followed by ?c=AB12; this assumes the configured URL has no query of its own.
        AdsConfig.AppUrls.getUrl("invite") + "?c=$icode"
    }

    private val invitedUrl by lazy {
        AdsConfig.AppUrls.getUrl("invited") + "?c=$icode"
    }

    private val inviteGuideUrl by lazy {
        AdsConfig.AppUrls.getUrl("invite_guide") + "?c=$icode"
    }

    /**
     * The lint warning about enabling JavaScript is suppressed because the invitation pages rely
     * on scripts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.invitationWebView.apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY // 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            isVerticalScrollBarEnabled = false
            settings.apply {
                javaScriptEnabled = true // 支持javaScript
                useWideViewPort = true // 将图片调整到适合webView的大小
                loadWithOverviewMode = true // 自适应屏幕//缩放至屏幕的大小
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            // The client is given the same guide URL that initView loads next.
            webViewClient = BaseWebViewClient(inviteGuideUrl)
            // Ties page-load progress to the loading bar in the layout.
            webChromeClient = ProgressWebChromeClient(binding.loadingBar)
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_invitation

    override fun initView() {
        setupWebView()
        // Loading only after setupWebView ensures the first request already uses the settings and
        // both clients.
        binding.invitationWebView.loadUrl(inviteGuideUrl)
        (binding.titleLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = CommonUtils.getStatusBarHeight(mContext)
            binding.titleLayout.layoutParams = this
        }
    }

    override fun initListener() {
        binding.invitationBack.setOnClickListener(this)
        binding.ruleText.setOnClickListener(this)
        binding.inviteFriendText.setOnClickListener(this)
        binding.myPosterText.setOnClickListener(this)
        binding.faceToFaceText.setOnClickListener(this)
    }

    override fun setStatusBar() {
        // Colour 0 is fully transparent, and the two layout flags let content extend under the
        // status bar, which is why initView adds the status-bar height as a top margin.
        StatusBarHelper.setStatusBarColor(this, 0)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * No presenter is created because this screen makes no requests of its own.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Tencent SDK first, each call with a new QqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, QqShareListener())
        // For request code 10100, only the three listed result codes also have their data passed
        // to handleResultData.
        if (requestCode == 10100
            && (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103)
        ) {
            Tencent.handleResultData(data, QqShareListener())
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.iv_invitation_back -> {
                finish()
            }
            R.id.tv_face_to_face_invitation -> {
                ARouter.getInstance().build("/app/FullScreenWebActivity")
                    .withString(
                        "web_url",
                        inviteUrl
                    )
                    .navigation()
            }
            R.id.tv_rule -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString(
                        "web_url",
                        ruleUrl
                    )
                    .navigation()
            }
            R.id.tv_invitation_friend -> {
                // The "imgs" config is parsed again on every tap. If the parsed bean or its
                // invited entry is null, the share uses the built-in title and description.
                val imgsBean = JsonUtils.fromJson(AdsConfig.AppUrls.getString("imgs"), ImgsBean::class.java)
                ShareDialog(
                    this@InvitationActivity,
                    ShareParamsBean(
                        title = imgsBean?.invited?.title ?: "【云帆】共享价值互联，无门槛轻松使用",
                        content = imgsBean?.invited?.desc ?: "生活助手，生意帮手，挣钱快手！点击加入",
                        url = invitedUrl,
                        simplateBean = FieldCopier.INSTANCE.copyAll(imgsBean?.invited, imgsBean?.dict),
                        flag = "invite"
                    ),
                ).show();
            }
            R.id.tv_my_poster -> {
                ARouter.getInstance().build("/app/PostersInvitationActivity")
                    .navigation()
            }
        }
    }
}
