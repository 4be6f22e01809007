/*
 * Edits a hyperlink content item. The user picks an industry category, designs a cover and enters
 * a link, and the edited ContentBean is returned through setResult. On start,
 * contentEditHtmlPresenter.loadData and a silent category load run together. A non-empty package
 * list from onPkgsLoaded supplies the allowed host suffixes and triggers the cover-title load,
 * while a failed load offers exit or retry. getInputError gates both the confirm button's look and
 * saving. checkUrl accepts only http(s) links whose host ends in a supported suffix, and can
 * rewrite the shown link in normalized form.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import app.cover.CoverPresenter
import app.cover.CoverTitleView
import app.dialog.ClsSelectDialog
import app.dialog.InputDialog
import app.util2.CommonUtils
import contenttype.ContentTypePresenter
import contenttype.ContentTypeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityContentEditHtmlBinding
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.PkgBean
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import app.config.AppUrls
import h6.CoinSymbol
import h6.ContentEditHtmlPresenter
import java.net.URI
import java.net.URISyntaxException
import web.BaseWebViewClient

/**
 * 内容—内容编辑—超链接
 */
@Route(path = "/app/ContentEditHtmlActivity")
class ContentEditHtmlActivity : BaseMultiplePresenterActivity(), CoinSymbol, ContentTypeView,
    CoverTitleView {

    private lateinit var contentEditHtmlPresenter: ContentEditHtmlPresenter
    private lateinit var contentTypePresenter: ContentTypePresenter
    private lateinit var coverSelectPresenter: CoverPresenter

    private var contentBean: GetReleaseBean.GetReleaseData.ContentBean? = null
    private var bodyBean: GetReleaseBean.GetReleaseData.ContentBean.BodyBean? = null
    private var templateType: String? = null
    private var gid: String? = null
    private var htmlContent: String? = null
    private var contentTypeDialog: ClsSelectDialog? = null
    private var releaseClsList: List<ReleaseClsData>? = null
    private var coverTitles: ArrayList<CoverTitleBean>? = null
    /**
     * -1000 marks "no cover type known yet". showCoverTitles fills in the cover name only when
     * this holds a real type.
     */
    private var coverType = -1000
    /**
     * Request code for CoverDesignActivity. onActivityResult handles only results carrying this
     * code.
     */
    private val COVER_REQUEST_CODE = 10

    private val binding by lazy { ActivityContentEditHtmlBinding.inflate(layoutInflater) }
    /**
     * Filled from each package's web list in onPkgsLoaded. checkUrl tests the host's last two
     * labels against it. A retry appends again, and the duplicates do not change the contains
     * check.
     */
    private val supportedHosts: ArrayList<String> = ArrayList()

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_content_edit_html
    }

    override fun initView() {
        binding.webviewContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 模板类型
        templateType = intent.getStringExtra("templateType")
        // When no bean is passed, a fresh one is created below so that gid can still be stored on
        // save.
        contentBean =
            intent.getSerializableExtra("contentBody") as GetReleaseBean.GetReleaseData.ContentBean?
        contentBean?.let {
            bodyBean = it.body
            binding.tvContentHtml.text = bodyBean?.content
            gid = it.gid
            // A missing cover_type keeps the -1000 sentinel, so no cover name is shown.
            coverType = it.cover_type?.toInt() ?: -1000
        }
        if (contentBean == null) {
            contentBean = GetReleaseBean.GetReleaseData.ContentBean()
        }
        showLoading()
        contentEditHtmlPresenter.loadData()
        // false means onContentTypesLoaded only records the list and preselects the category,
        // without opening the picker.
        contentTypePresenter.loadContentTypes(false)
        initWebView()
    }

    override fun initListener() {
        binding.ivContentEditHtmlBack.setOnClickListener(this)
        binding.tvContentEditHtmlConfirm.setOnClickListener(this)
        binding.tvContentHtml.setOnClickListener(this)
        binding.tvTestHtml.setOnClickListener(this)
        binding.rlCoverSet.setOnClickListener(this)
        binding.rlContentType.setOnClickListener(this)
    }

    override fun getPresenters(): List<BasePresenter<*>> {
        val presenterList = ArrayList<BasePresenter<*>>()
        // The lateinit presenters are assigned here, so this must run before initView calls them.
        contentEditHtmlPresenter = ContentEditHtmlPresenter()
        contentTypePresenter = ContentTypePresenter()
        coverSelectPresenter = CoverPresenter()
        presenterList.add(contentEditHtmlPresenter)
        presenterList.add(contentTypePresenter)
        presenterList.add(coverSelectPresenter)
        return presenterList
    }

    /**
     * 请求封面类型回调
     */
    override fun showCoverTitles(list: ArrayList<CoverTitleBean>?) {
        coverTitles = list
        // Cover titles can arrive after initView, so the saved cover type is resolved to a name
        // only now.
        if (coverType != -1000) {
            binding.tvCoverType.text = findCoverName(coverType)
            updateConfirmButton()
        }
    }

    /**
     * 拉取数据失败的回调
     */
    override fun onLoadFailed() {
        val dialog = ConfirmDialog2(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The first listener exits the screen, and the second dismisses the dialog and reruns
        // loadData.
        dialog.setMessage("获取数据失败，是否重试？").setType(1).setTheme(2).setButtons("退出", "重试")
            .setAutoDismiss(true).show()
        dialog.setListeners({ //退出
            dialog.dismiss()
            finish()
        }) {
            //重试
            dialog.dismiss()
            showLoading()
            contentEditHtmlPresenter.loadData()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebPage(url: String) {
        val webSettings: WebSettings = binding.webviewContent.settings
        webSettings.javaScriptEnabled = true // 启用 JavaScript
        webSettings.useWideViewPort = true // 支持 viewport
        webSettings.loadWithOverviewMode = true // 缩放至屏幕宽度
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 设置默认的缓存模式

        //加载页面
        binding.webviewContent.loadUrl(url)
    }

    override fun onPkgsLoaded(list: List<PkgBean.PkgData>?) {
        // A null or empty package list is treated as a failed load, because without hosts no link
        // could pass checkUrl.
        if (list.isNullOrEmpty()) { //请求失败
            onLoadFailed()
        } else {
            showLoading()
            coverSelectPresenter.loadCovers()
            list.forEach {
                it.web?.let { web -> supportedHosts.addAll(web) }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == COVER_REQUEST_CODE) {
            // The cover designer returns a whole bean, which replaces the current one, so bodyBean
            // is read again from it.
            contentBean =
                data?.getSerializableExtra("contentBean") as GetReleaseBean.GetReleaseData.ContentBean?
            bodyBean = contentBean?.body
            binding.tvCoverType.text = findCoverName(contentBean?.cover_type?.toInt() ?: -1000)
            updateConfirmButton()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_content_edit_html_back -> {
                finish()
            }
            R.id.tv_content_html -> { //编辑链接
                val inputHtmlDialog = InputDialog(hostContext, binding.tvContentHtml.text.toString())
                // Validating with showRes true rewrites tvContentHtml with the normalized link
                // when it is valid. On an error the dialog stays open and shows a toast.
                inputHtmlDialog.setListener { link ->
                    val error = checkUrl(link, true)
                    if (!TextUtils.isEmpty(error)) {
                        showToast(error)
                    } else {
                        inputHtmlDialog.dismiss()
                    }
                }
                inputHtmlDialog.show()
            }
            R.id.tv_test_html -> { //测试链接
                val url = binding.tvContentHtml.text.toString()
                // The link is checked and normalized before WebViewActivity opens it, but the url
                // passed on is the text read before normalizing.
                val error = checkUrl(url, true)
                if (!TextUtils.isEmpty(error)) {
                    showToast(error)
                    return
                }
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("web_url", url).navigation()
            }
            R.id.rl_cover_set -> { //封面
                // The current bean, cover titles and limits go to the designer, and its result
                // comes back in onActivityResult.
                ARouter.getInstance().build("/app/CoverDesignActivity")
                    .withSerializable("contentBody", contentBean)
                    .withParcelableArrayList("coverTypes", coverTitles)
                    .withSerializable("coverLimits", intent.getSerializableExtra("coverLimits"))
                    .withString("templateType", templateType).navigation(this, COVER_REQUEST_CODE)
            }
            R.id.rl_content_type -> { //全部分类
                // If categories are not loaded yet, they are reloaded with expand true, so the
                // callback opens the picker when they arrive.
                if (releaseClsList.isNullOrEmpty()) {
                    showLoading()
                    contentTypePresenter.loadContentTypes(true)
                } else {
                    showContentTypeDialog()
                }
            }
            R.id.tv_content_edit_html_confirm -> { //保存
                // getInputError also stores the entered link in htmlContent, which is then written
                // into the body together with the chosen gid.
                val error = getInputError()
                if (!TextUtils.isEmpty(error)) {
                    showToast(error)
                    return
                }
                contentBean?.gid = gid
                bodyBean?.content = htmlContent
                val result = Intent()
                result.putExtra("contentBean", contentBean)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    /**
     * 弹出分类选择弹窗
     */
    private fun showContentTypeDialog() {
        // The dialog is built once and reused. Later opens only refresh its list.
        if (contentTypeDialog == null) {
            contentTypeDialog = ClsSelectDialog(hostContext, releaseClsList)
            (contentTypeDialog as ClsSelectDialog).setListener { releaseClsData ->
                binding.tvContentType.text = releaseClsData.name
                gid = releaseClsData.id
                updateConfirmButton()
            }
        } else {
            contentTypeDialog!!.updateData(releaseClsList)
        }
        if (!contentTypeDialog!!.isShowing) contentTypeDialog!!.show()
    }

    /**
     * 找到对应的封面名
     */
    private fun findCoverName(type: Int): String? {
        // Returns null when the titles are not loaded or no id matches. Setting that on the
        // TextView leaves it empty, and getInputError then reports the cover as missing.
        return coverTitles?.find { it.id == type }?.name
    }

    /**
     * 内容分类接口的回调
     */
    override fun onContentTypesLoaded(list: List<ReleaseClsData>?, expand: Boolean) {
        releaseClsList = list
        if (!TextUtils.isEmpty(gid)) {
            // The category already saved on the item is marked selected and shown, so an existing
            // item starts with its category filled in.
            val find: ReleaseClsData? = list?.find { it.id == gid }
            find?.let {
                it.isSelect = true
                binding.tvContentType.text = it.name
                updateConfirmButton()
            }
        }
        if (expand) {
            showContentTypeDialog()
        }
    }

    private fun updateConfirmButton() {
        // An empty error means every field is valid, so the button takes the active style.
        // Otherwise it is greyed out.
        if (TextUtils.isEmpty(getInputError())) {
            binding.tvContentEditHtmlConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContentEditHtmlConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        } else {
            binding.tvContentEditHtmlConfirm.setTextColor(Color.parseColor("#A4A4A4"))
            binding.tvContentEditHtmlConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        }
    }


    //返回错误提示
    private fun getInputError(): String? {
        // Checks run in a fixed order (category, cover, link present, link valid) and return the
        // first message found. An empty string means all passed.
        val typeName = binding.tvContentType.text.toString()
        if (TextUtils.isEmpty(typeName)) {
            return "请选择内容所属行业分类"
        }
        val coverName = binding.tvCoverType.text.toString()
        if (TextUtils.isEmpty(coverName)) {
            return "请设置封面"
        }
        htmlContent = binding.tvContentHtml.text.toString()
        if (TextUtils.isEmpty(htmlContent)) {
            return resources.getString(R.string.input_html)
        }
        // showRes is false here, so this check never rewrites the link text.
        val error = checkUrl(htmlContent!!, false)
        if (!TextUtils.isEmpty(error)) return error
        return ""
    }

    private fun initWebView() {
        // A color value of 0 makes the WebView background fully transparent.
        binding.webviewContent.setBackgroundColor(0)
        val appopen_guide_url = AppUrls.getUrl("appopen_guide")
        binding.webviewContent.webViewClient = BaseWebViewClient(appopen_guide_url)
        loadWebPage(appopen_guide_url)
    }

    /**
     * 校验输入的链接是否可用
     */
    private fun checkUrl(url: String, showRes: Boolean): String {
        if (TextUtils.isEmpty(url)) return resources.getString(R.string.input_html)
        val replacedUrl = url.replace(" ".toRegex(), "")
        try {
            val uri = URI(replacedUrl)
            val host = uri.host
            val scheme = uri.scheme
            // Relative or malformed addresses have no host or scheme and are rejected.
            if (host.isNullOrEmpty() || scheme.isNullOrEmpty()) return "请输入有效网址"
            val lowerCase = scheme.lowercase()
            // Matches both http and https. Any other scheme falls through to the invalid-URL
            // message at the end.
            if (lowerCase.startsWith("http")) {
                // The host is split into at most count parts, so the last part holds the last two
                // labels. "a.b.example.com" gives count 3 and parts ["a","b","example.com"], while
                // "example.com" gives count 1 and stays whole.
                val count = CommonUtils.countOccurrences(host, ".")
                var hs: Array<String> = arrayOf(host)
                if (count > 1) {
                    hs = host.split("\\.".toRegex(), (count).toInt()).toTypedArray()
                }
                val endWith = hs[hs.size - 1]
                return when {
                    !supportedHosts.contains(endWith) -> "输入的网址不在支持的列表内"
                    showRes -> { //显示
                        val path = uri.rawPath
                        val query = uri.rawQuery
                        var showUrl = "$lowerCase://$host"
                        if (!path.isNullOrEmpty()) {
                            showUrl += path
                        }
                        if (!query.isNullOrEmpty()) {
                            showUrl += "?$query"
                        }
                        binding.tvContentHtml.text = showUrl
                        updateConfirmButton()
                        ""
                    }
                    else -> ""
                }
            }
        } catch (e: URISyntaxException) {
            // 无法解析时按无效网址处理
        }
        // Reached for non-http schemes and for text that URI cannot parse.
        return "请输入有效网址"
    }


}
