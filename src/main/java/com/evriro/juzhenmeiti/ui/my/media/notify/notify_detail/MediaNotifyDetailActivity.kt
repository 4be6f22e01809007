/*
 * Shows one notification in a WebView, choosing how to render it from fmt. With fmt 2 an external
 * page is loaded by URL. With fmt 3 a configured editor preview page is loaded and the rich
 * content is pushed to it through a JavaScript bridge. Any other value gets HTML built locally
 * from the title, time and body. initView either loads an fmt 2 URL from the passed row at once,
 * or asks DetailPresenter for the detail, which returns through showDetailData to showNotifyInfo
 * and loadContent. setupWebView always runs before a load, so the clients and the bridge are in
 * place first.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaNotifyDetailBinding
import com.evriro.juzhenmeiti.network.bean.EditorBean
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailData
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailInfo
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import app.config.AdsConfig
import app.jsbridge.RichEditHandler
import app.util2.CommonUtils
import app.util2.WebViewUtils
import util.toBean
import util.toJson
import detail.DetailPresenter
import detail.DetailView
import web.BaseWebViewClient
import web.ProgressWebChromeClient
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * This is the route the list adapter navigates to, passing the mediaId, mediaName, flag and notify
 * extras.
 */
@Route(path = "/app/MediaNotifyDetailActivity")
class MediaNotifyDetailActivity : BaseActivity<DetailPresenter>(), DetailView {
    private val binding by lazy { ActivityMediaNotifyDetailBinding.inflate(layoutInflater) }
    /**
     * Created only for fmt 2 and 3 in setupWebView. The plain HTML client never uses it.
     */
    private var bridge: RichEditHandler? = null

    /**
     * Formats the detail timestamp, which is passed as the msg line of the locally built HTML.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /**
     * fmt 2 and 3 share the bridge-enabled client, but only fmt 3 pushes content after loading.
     * content is read only on the fmt 3 path.
     */
    private fun setupWebView(fmt: Int, content: String?) {
        if (fmt == 2 || fmt == 3) {
            bridge = RichEditHandler(binding.webviewContent)
            WebViewUtils.addJsBridge(binding.webviewContent, bridge)
            binding.webviewContent.webViewClient = object : BaseWebViewClient() {
                override fun onLoadError(view: WebView?) {
                    super.onLoadError(view)
                    binding.llNoMessage.root.visibility = View.VISIBLE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    bridge?.injectJs(true)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 页面加载完成后通过 js 桥传入富文本内容
                    if (view?.progress == 100 && fmt == 3) {
                        bridge?.injectJs(false)
                        bridge?.sendReady()
                        try {
                            // The message has the shape {handlerName: "initContent", data:
                            // content}. content is parsed into RichEditContentBean and serialised
                            // again, so only the fields that bean holds reach the page.
                            val contentJObj = JSONObject().apply {
                                val richEditContentBean = content.toBean(RichEditContentBean::class.java)
                                val contentJson = JSONObject(richEditContentBean.toJson())
                                put("handlerName", "initContent")
                                put("data", contentJson)
                            }
                            bridge?.dispatchMessage(contentJObj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            binding.webviewContent.webChromeClient =
                ProgressWebChromeClient(binding.pbLoading, hostContext, binding.webviewContent)
        } else {
            WebViewUtils.initWebView(hostContext, binding.webviewContent, false)
            binding.webviewContent.webViewClient = object : BaseWebViewClient() {
                override fun onLoadError(view: WebView?) {
                    super.onLoadError(view)
                    binding.llNoMessage.root.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    WebViewUtils.handlePageFinished(view)
                }
            }

            binding.webviewContent.webChromeClient = object : ProgressWebChromeClient(binding.pbLoading) {}
        }
    }

    /**
     * For fmt 2, content is the URL and is asserted non-null. fmt 3 does not use content at load
     * time but sends it later through the bridge.
     */
    private fun loadContent(content: String?, msg: String?, title: String?, fmt: Int) {
        setupWebView(fmt, content)

        when (fmt) {
            2 -> {
                binding.webviewContent.loadUrl(content!!)
            }
            3 -> {
                // The preview page comes from app config, with a fixed default when the config
                // entry or its poster preview is missing.
                val bean = AdsConfig.AppUrls.getString("editor").toBean(EditorBean::class.java)
                val preview = bean?.poster?.preview ?: "https://editor.example/poster/"
                binding.webviewContent.loadUrl(
                    "$preview?from=appview" +
                            "&model=offline" +
                            "&theme=0"
                )
            }
            else -> {
                // Only the first "<br>" is removed, wherever it appears. For example,
                // "a<br>b<br>c" becomes "ab<br>c".
                val tempContent =
                    if (content?.contains("<br>") == true) {
                        content.replaceFirst("<br>".toRegex(), "")
                    } else content
                binding.webviewContent.loadDataWithBaseURL(
                    null,
                    WebViewUtils.buildHtml(hostContext, "", "", msg, title, tempContent, -1, 0),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    /**
     * Any failure, including a null detail or timestamp, ends in the same toast.
     */
    override fun showNotifyInfo(mediaNotify: MediaNotifyDetailInfo?) {
        try {
            val normalizeDate = CommonUtils.normalizeDate(mediaNotify?.timestamp!!)
            val loadMsg = dateFormat.format(normalizeDate)
            val content = mediaNotify.content
            val title = mediaNotify.title
            val fmt = mediaNotify.fmt

            loadContent(content, loadMsg, title, fmt)
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_media_notify_detail

    override fun initView() {
        // mediaId is used only by the release_list request.
        val mediaId = intent.getStringExtra("mediaId")
        val mediaName = intent.getStringExtra("mediaName")
        val flag = intent.getStringExtra("flag")
        binding.tvMediaName.text = mediaName

        val notify = intent.getParcelableExtra<HomeMediaNotifyListData>("notify")
        val releaseId = notify?._id
        // Only fmt 2 rows that carry a content URL skip the network. Every other case fetches the
        // detail, including a null notify, which sends a null id.
        val isExistValue = notify != null && notify.fmt == 2

        if (isExistValue) { // 外链资讯
            if (!TextUtils.isEmpty(notify.content)) {
                // content is passed as "" because setupWebView reads it only for fmt 3.
                setupWebView(notify.fmt, "")
                binding.webviewContent.loadUrl(notify.content!!)
            } else {
                showLoading()

                if ("release_list" == flag) {
                    presenter.loadReleaseNotifyDetail(mediaId, releaseId)
                } else {
                    presenter.loadNotifyDetail(releaseId)
                }
            }
        } else {
            showLoading()

            if ("release_list" == flag) {
                presenter.loadReleaseNotifyDetail(mediaId, releaseId)
            } else {
                presenter.loadNotifyDetail(releaseId)
            }
        }
    }

    override fun initListener() {
        binding.ivMyMediaBack.setOnClickListener(this)
    }


    /**
     * Receives the presenter's result and forwards only its notify part.
     */
    override fun showDetailData(data: MediaNotifyDetailData?) {
        try {
            showNotifyInfo(data?.notify)
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    override fun showError(msg: String) {
        showToast(msg)
        binding.llNoMessage.root.visibility = View.VISIBLE
    }

    override fun createPresenter(): DetailPresenter = DetailPresenter(this, this)

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_my_media_back) {
            finish()
        }
    }
}
