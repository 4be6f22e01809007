/*
 * Hosts a web page in a WebView and connects it to native features through a JavaScript bridge: a
 * share and tools menu, audio recording and playback, location lookup, and title-bar styling
 * driven by a manifest. initData reads the intent extras, initView builds the menu lists and
 * applies any cached manifest, and loadPage configures the WebView and creates the bridge objects.
 * Results from activity results, EventBus share events, permission prompts and media callbacks all
 * go back to the page through shareData. Most of them use the handlerName and callbackId fields as
 * the target call.
 */
package com.evriro.juzhenmeiti.ui.web

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityWebviewBinding
import com.evriro.juzhenmeiti.network.bean.ImgsBean
import com.evriro.juzhenmeiti.network.bean.ShareMenuListBean
import com.evriro.juzhenmeiti.network.bean.ShareStatus
import com.evriro.juzhenmeiti.network.bean.WebManifestBean
import com.evriro.juzhenmeiti.utils.jsbridge.LMBridge
import com.evriro.juzhenmeiti.widget.record.widget.AudioRecorder
import app.config.AdsConfig
import app.config.LoginCache
import app.config.ParamsCache
import app.dialog.FindInPageDialog
import app.dialog.WebShareDialog
import app.dialog.TextSizeDialog
import app.jsbridge.ShareData
import listener.QqShareListener
import app.location2.LocationUpdater
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.lifecycle.ActionListener
import com.evriro.juzhenmeiti.base.BasePresenter
import com.tencent.tauth.Tencent
import app.share.sdk.ShareParams
import app.statusbar.StatusBarHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper
import web.ProgressWebChromeClient
import java.io.File
import java.io.IOException

/**
 * Until a subclass calls loadPage, shareData is null, so every shareData?.send call below does
 * nothing.
 */
abstract class BaseWebviewActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Caps a recording at 60 seconds (see startRecordTimer); it is cancelled and cleared in
     * onDestroy.
     */
    internal var countDownTimer: CountDownTimer? = null
    internal var audioRecorder: AudioRecorder? = null

    /**
     * One player is reused by every playAudio call and released in onDestroy.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /**
     * The view is inflated on first access; getLayoutView hands this root to the base activity.
     */
    val binding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    /**
     * 分享模块数据list
     */
    internal val shareMenus by lazy {
        ArrayList<ShareMenuListBean>()
    }

    /**
     * 浏览器分享模块数据list
     */
    internal val browserMenus by lazy {
        ArrayList<ShareMenuListBean>()
    }

    /**
     * JS桥接对象
     */
    var shareData: ShareData? = null
        /**
         * Only loadPage assigns it, replacing it with a new instance on each call.
         */
        private set

    var flag: String? = null
        private set
    /**
     * Holds the web_url extra and is passed to WebShareDialog; it need not equal the loadUrl given
     * to loadPage.
     */
    var url: String? = null

    /**
     * 网页字体缩放比例
     */
    private var textZoom = 100

    private var findInPageDialog: FindInPageDialog? = null

    /**
     * Records which permission was requested last, so result code 1025 in onActivityResult retries
     * the right request.
     */
    private var locationPending = false
    internal var isRecording = false
    internal var shareDialog: WebShareDialog? = null
    /**
     * Set to 1 once the player is prepared and starts, and back to 0 on completion.
     */
    internal var audioState = 0
    /**
     * Together with callbackId, this names the page call that receives results from request 105,
     * the 1025 retry and share status events.
     */
    internal var handlerName: String? = null
    internal var callbackId: String? = null
    /**
     * Because it starts as true, initView applies the cached manifest and loadPage disables the
     * cache, unless it is toggled before those run.
     */
    var isDebugEnabled = true
    internal var shareEnabled = true
    /**
     * Set only by applyManifest. The value "capsule" hides the back button, and updateCapsule then
     * swaps the more button for the capsule; any other value keeps the standard bar.
     */
    internal var displayMode = "standalone"
    internal var audioPath: String? = null

    /**
     * 已选择的图片数量
     */
    internal var selectedImageCount = 0

    /**
     * Read once, on first use, with "" as the fallback. It is only sent to hosts that pass
     * isOwnServer.
     */
    private val accessToken: String by lazy {
        LoginCache.get("x-access-token", "") as String
    }

    /**
     * 获取参数
     */
    override fun initData() {
        super.initData()
        // Both values are null when the extras are absent.
        flag = intent.getStringExtra("flag")
        url = intent.getStringExtra("web_url")
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initView() {
        // Each item is identified by its "menuItem:" name string; the last argument is the label
        // shown to the user.
        browserMenus.add(
            ShareMenuListBean(
                "", "menuItem:openWithBrowser", "",
                R.mipmap.open_chrome, "在浏览器打开"
            )
        )

        shareMenus.add(
            ShareMenuListBean(
                "", "menuItem:copyUrl", "",
                R.mipmap.copy_link, "复制链接"
            )
        )
        shareMenus.add(
            ShareMenuListBean(
                "", "menuItem:refresh", "",
                R.mipmap.copy_link, "刷新"
            )
        )
        shareMenus.add(
            ShareMenuListBean(
                "", "menuItem:setFont", "",
                R.mipmap.copy_link, "调整字体"
            )
        )
        shareMenus.add(
            ShareMenuListBean(
                "", "menuItem:searchContent", "",
                R.mipmap.copy_link, "搜索页面内容"
            )
        )
        // An empty cached string makes applyManifest return without changing the bar.
        if (this.isDebugEnabled) {
            val manifest = ParamsCache.get("webManifestBean", "") as String
            this.applyManifest(manifest)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivWebGoBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.ivCapsuleMore.setOnClickListener(this)
        binding.ivCapsuleClose.setOnClickListener(this)

    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun loadPage(loadUrl: String?) {

        // A new bridge object is created on every call; LMBridge and JsBridgeHandler below are
        // bound to this instance.
        shareData = ShareData(binding.webView)
        binding.webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //setMixedContentMode 该方法设置webview是否支持安全站点中的请求访问不安全站点中的内容
        // Remote debugging follows the build's debuggable flag, not isDebugEnabled.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        //滚动条样式
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // This overrides the line above, so the inside-overlay style is the one that applies.
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.webView.isVerticalScrollBarEnabled = false
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true

        settings.mediaPlaybackRequiresUserGesture = false

        settings.useWideViewPort = true//使用视图宽度窗口
        settings.loadWithOverviewMode = true//支持缩放，适配到当前屏幕
        settings.textZoom = 100 // 设置文本字体默认大小

        settings.domStorageEnabled = true
        settings.blockNetworkImage = false
        // 调试模式下不使用缓存，否则使用默认缓存策略
        settings.cacheMode = if (isDebugEnabled) {
            WebSettings.LOAD_NO_CACHE
        } else {
            WebSettings.LOAD_DEFAULT
        }

        /**
         * 注册JS交互接口
         */
        binding.webView.addJavascriptInterface(LMBridge(shareData), "LMJSBridge")
        //网页拦截
        binding.webView.webViewClient = WebViewClientImpl(loadUrl, this@BaseWebviewActivity)
        // Drives pbLoading through the base client. Titles equal to loadUrl are skipped so the raw
        // address is not shown in the bar.
        binding.webView.webChromeClient = object :
            ProgressWebChromeClient(binding.pbLoading) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != loadUrl) {
                    binding.webViewTitle.text = title
                }
            }
        }

        shareData?.jsApiListener = JsBridgeHandler(this)

        // A null loadUrl loads nothing. Anything starting with "http" (which includes "https") is
        // loaded as an address; any other string is rendered as inline HTML markup.
        if (loadUrl != null) {
            if (loadUrl.startsWith("http")) {
                val headers = HashMap<String, String>()
                // The access token is attached only when the page's origin matches a configured
                // service; other hosts get an empty header map.
                if (isOwnServer(loadUrl)) headers["x-access-token"] = accessToken
                binding.webView.loadUrl(loadUrl, headers)
            } else {
                binding.webView.loadData(loadUrl, "text/html", "utf-8")
            }
        }
    }

    /**
     * 令牌只发给应用自己的服务器：协议、主机和端口与参数里某个服务地址相同
     */
    private fun isOwnServer(pageUrl: String): Boolean {
        val page = Uri.parse(pageUrl)
        val services = try { JSONObject(AdsConfig.getString("service")) } catch (e: Exception) { return false }
        return services.keys().asSequence().map { Uri.parse(services.optString(it)) }.any {
            it.scheme.equals(page.scheme, true) && it.host.equals(page.host, true) && it.port == page.port
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is dropped, including results meant for the Tencent SDK.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Returns the "addr" extra to the pending page call as resultStr.
            105 -> {
                val addr = data?.getStringExtra("addr")
                shareData?.sendCallbackResultWithValue(
                    callbackId,
                    handlerName,
                    "success",
                    "resultStr",
                    addr
                )
            }

            // requestLocation sets locationPending to true and requestRecordAudio resets it to
            // false, so this retries whichever of the two was asked for last.
            1025 -> if (locationPending) {
                requestLocation(callbackId, handlerName)
            } else {
                requestRecordAudio()
            }

            else -> {
                // Every other request code goes to the Tencent SDK. The 10100 case with the listed
                // result codes is passed on a second time through handleResultData.
                Tencent.onActivityResultData(requestCode, resultCode, data, QqShareListener())
                if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                    Tencent.handleResultData(data, QqShareListener())
                }
            }
        }
    }

    /**
     * 设置返回键动作
     */
    override fun onBackPressed() {
        val title = binding.webViewTitle.text.toString()
        // The activity closes when there is no history, or when the current title is
        // "about:blank", instead of going back to it.
        if (!binding.webView.canGoBack() || "about:blank" == title) {
            finish()
            return
        }
        binding.webView.goBack() //返回上一页面

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.iv_web_go_back, R.id.iv_capsule_close ->
                finish()

            R.id.iv_more, R.id.iv_capsule_more -> {
                // A new dialog is built on each tap with the current menus and shareEnabled; its
                // listener is attached after show().
                shareDialog = WebShareDialog(
                    mContext,
                    shareData, shareEnabled, url, browserMenus, shareMenus
                )
                shareDialog?.show()

                shareDialog?.listener = object : WebShareDialog.ShareActionListener {
                    override fun onRefresh() {
                        binding.webView.reload()
                    }

                    override fun onSearchPageContent() {
                        findInPageDialog?.dismiss()
                        // Any open search dialog is dismissed before a new one is created for the
                        // same WebView.
                        findInPageDialog = FindInPageDialog(mContext, binding.webView)
                        findInPageDialog?.show()
                    }

                    override fun onChangeFontSize() {
                        val dialog = TextSizeDialog(mContext, binding.webView, textZoom)
                        dialog.show()
                        // The zoom is read back from the WebView settings on dismiss, so the next
                        // TextSizeDialog starts from the size the user picked.
                        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                            val textZoom = binding.webView.settings.textZoom
                            this@BaseWebviewActivity.textZoom = textZoom
                        })
                    }

                    override fun onToggleDebug() {
                        // The reload does not re-apply cacheMode. The label changes only if an
                        // "openDebugging" item is present in shareMenus.
                        isDebugEnabled = !isDebugEnabled
                        binding.webView.reload()
                        val shareMenuListBean = shareMenus.firstOrNull {
                            it.name == "menuItem:openDebugging"
                        }
                        shareMenuListBean?.lable = if (isDebugEnabled) "关闭调试" else "打开调试"
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the player is released and the timer is cancelled.
        binding.webView.destroy()
        mediaPlayer?.apply {
            release()
            mediaPlayer = null
        }
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // Any recording in progress is stopped when the activity leaves the foreground.
        audioRecorder?.stop()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatShareStatus(shareStatus: ShareStatus) {
        // For these two handler names, share status events are not reported back to the page.
        if ("updateAppMessageShareData" == handlerName ||
            "updateTimelineShareData" == handlerName
        ) return

        // Status 0 maps to success, 1 to fail with errMsg, and 2 to cancel; any other status sends
        // nothing.
        when (shareStatus.status) {
            0 ->
                shareData?.sendCallbackResult(callbackId, handlerName, "success")

            1 ->
                shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = shareStatus.errMsg
                )

            2 ->
                shareData?.sendCallbackResult(callbackId, handlerName, "cancel")
        }
    }

    private fun startRecordTimer() {
        // The timer ignores ticks. After 60000 ms it stops the recorder and reports audioPath as
        // localId to every registered onVoiceRecordEnd handler.
        countDownTimer = object : CountDownTimer(60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                isRecording = false
                audioRecorder?.stop()
                // Callbacks into the page are posted to the UI thread. If no handler list exists,
                // the runnable returns early.
                runOnUiThread(Runnable notifyVoiceRecordEnd@{
                    val handlers = shareData?.handlerMap?.get("onVoiceRecordEnd") ?: return@notifyVoiceRecordEnd
                    handlers.forEach { handler ->
                        shareData?.sendCallbackResultWithValue(
                            handler.callbackId,
                            handler.handlerName,
                            "success",
                            "localId",
                            audioPath
                        )
                    }
                })
            }
        }.also { it.start() }
    }

    internal fun requestRecordAudio() {
        // Clearing the flag makes a later 1025 result retry audio rather than location.
        locationPending = false
        LocationPermissionHelper.requestPermissionGroup(
            mContext,
            "RECORD_AUDIO",
            object : ActionListener {
                override fun onGranted() {
                    startRecording()
                }

                override fun onDenied() {}
            }
        )
    }

    private fun startRecording() {
        // A second request while recording is active is ignored.
        if (isRecording) return
        isRecording = true
        audioRecorder = AudioRecorder.create(mContext)
        audioRecorder?.reset()
        val dir = getExternalFilesDir("audio")
        // Produces a path such as <audio dir>/audio_1700000000000.mp3, which the end-of-recording
        // callback reports as localId.
        val path = dir?.absolutePath + File.separator + "audio_" + System.currentTimeMillis() + ".mp3"
        audioPath = path
        audioRecorder?.setOutputPath(path)
        audioRecorder?.prepare()
        audioRecorder?.start()
        startRecordTimer()
    }

    internal fun applyManifest(value: String?) {
        // Any failure, such as bad JSON or a color string that Color.parseColor rejects, is
        // swallowed. Steps already applied before the failure stay in effect.
        try {
            if (TextUtils.isEmpty(value)) return
            val webManifestBean =
                JsonUtils.fromJson(
                    value,
                    WebManifestBean::class.java
                )
            // A missing manifest or a missing display field falls back to "standalone".
            this.displayMode = webManifestBean?.display ?: "standalone"
            if ("capsule" == this.displayMode) {
                binding.ivBack.visibility = View.GONE
                findViewById<View>(R.id.tv_word_back).visibility = View.GONE
            }
            // A missing thema_color becomes white for both the title bar and the status bar, and
            // the status bar is then given dark icons.
            binding.clTitle
                .setBackgroundColor(
                    Color.parseColor(
                        webManifestBean?.thema_color ?: "#FFFFFF"
                    )
                )
            StatusBarHelper.setStatusBarColor(
                this,
                Color.parseColor(webManifestBean?.thema_color ?: "#FFFFFF")
            )
            StatusBarHelper.setDarkStatusBar(this)
        } catch (exception: Exception) {
        }
    }

    internal fun updateCapsule() {
        // Only "capsule" shows the capsule; every other mode shows the more button and text.
        if ("capsule" == this.displayMode) {
            binding.ivMore.visibility = View.GONE
            findViewById<View>(R.id.tv_word_more).visibility = View.GONE
            binding.llCapsule.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.VISIBLE
            findViewById<View>(R.id.tv_word_more).visibility = View.VISIBLE
            binding.llCapsule.visibility = View.GONE
        }
    }

    internal fun requestLocation(callbackId: String?, handlerName: String?) {
        // Marks location as the pending request, so a 1025 result retries location.
        locationPending = true
        LocationPermissionHelper.requestPermissionGroup(mContext, "LOCATION",
            object : ActionListener {
                override fun onGranted() {
                    // The callback id and handler name passed in here go to the result handler,
                    // not the fields. The updater is configured with a 120-second interval, then
                    // asked for a fresh location.
                    val locationUpdater = LocationUpdater(
                        mContext,
                        LocationResultHandler(this@BaseWebviewActivity, handlerName, callbackId),
                        false,
                        "home"
                    )
                    locationUpdater.setIntervalSeconds(120)
                    locationUpdater.refreshLocation()
                }

                override fun onDenied() {
                    // A denied location permission reports error code 2 to the page call.
                    shareData?.sendError(
                        2,
                        handlerName,
                        callbackId,
                        "位置权限被禁止"
                    )
                }
            })
    }

    internal fun playAudio(path: String) {
        try {
            // The existing player is reset before it gets a new data source, so a second call
            // replaces any audio still playing.
            if (mediaPlayer == null) mediaPlayer = MediaPlayer() else mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.setVolume(1.0f, 1.0f)
            // Playback starts only after the asynchronous prepare finishes.
            mediaPlayer?.setOnPreparedListener { _ ->
                audioState = 1
                mediaPlayer?.start()
            }
            // When playback completes, the played path is reported as localId to every
            // onVoicePlayEnd handler, on the UI thread.
            mediaPlayer?.setOnCompletionListener { _ ->
                audioState = 0
                runOnUiThread(Runnable notifyVoicePlayEnd@{
                    val handlers = this@BaseWebviewActivity.shareData?.handlerMap?.get("onVoicePlayEnd")
                        ?: return@notifyVoicePlayEnd
                    handlers.forEach { handler ->
                        shareData?.sendCallbackResultWithValue(
                            handler.callbackId,
                            handler.handlerName,
                            "success",
                            "localId",
                            path
                        )
                    }
                })
            }
            mediaPlayer?.isLooping = false
            // IOException and IllegalArgumentException from the calls above are swallowed, so the
            // page gets no callback in those cases.
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
        } catch (e: IllegalArgumentException) {
        }
    }

    internal fun hideCapsule() {
        // Hides the more button, its text and the capsule together, whatever displayMode is.
        binding.ivMore.visibility = View.GONE
        findViewById<View>(R.id.tv_word_more).visibility = View.GONE
        binding.llCapsule.visibility = View.GONE
    }

    internal fun fillShareLinkFrom(params: ShareParams, shareJson: JSONObject) {
        // JSONObject.get throws when a key is missing, and the catch stops the copying there. If
        // "desc" is absent, imgPath and title are set but desc and url are not.
        try {
            params.put("imgPath", shareJson["img_url"])
            params.put("title", shareJson["title"])
            params.put("desc", shareJson["desc"])
            params.put("url", shareJson["link"])
        } catch (exception: Exception) {
        }
    }

    internal fun fillMiniProgramFrom(params: ShareParams, shareJson: JSONObject) {
        // An icode of "ab12" turns a path of "pages/index?c={icode}" into "pages/index?c=ab12".
        // Parsing the imgs config happens outside the try, so a failure there is not caught here.
        val icode = LoginCache.get("icode", "") as String
        val imgs = JsonUtils.fromJson(
            AdsConfig.getString("imgs"),
            ImgsBean::class.java
        ).dict
        try {
            // As in fillShareLinkFrom, a missing img_url, title or desc key ends the copying at
            // that point.
            params.put("imgPath", shareJson["img_url"])
            params.put("webUrl", imgs.web_url)
            params.put("appId", imgs.appid)
            params.put("mType", imgs.mtype)
            params.put("userName", imgs.user_name)
            params.put("path", imgs.path?.replace("{icode}", icode))
            params.put("shareTicket", imgs.shareTicket)
            params.put("title", shareJson["title"])
            params.put("desc", shareJson["desc"])
            params.put("isPrivateMessage", imgs.isPrivateMessage)
            params.put("disableForward", imgs.disableForward)
        } catch (exception: Exception) {
        }
    }
}
