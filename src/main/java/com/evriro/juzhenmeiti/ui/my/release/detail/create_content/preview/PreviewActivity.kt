/*
 * Shows rich-edit content inside a WebView preview and lets the user restyle the element they tap
 * using native bottom panels. The content arrives as the "edit_content" intent extra and is sent
 * to the page as an initContent message once loading finishes. The page reports taps back through
 * the RichEditHandler callback, which picks a panel from the dom id and content type. It then
 * posts a code to PreviewHandler, which shows that panel and restores its selections. Menu taps,
 * radio buttons, EventBus theme and music events, image uploads and the video editor result each
 * change richEditContent and also push the same change to the page, so both copies stay in step.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import app.config.AdsConfig

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityPreviewBinding
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.EditorBean
import com.evriro.juzhenmeiti.network.bean.Music
import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentData
import com.evriro.juzhenmeiti.network.bean.PreviewBean
import com.evriro.juzhenmeiti.network.bean.PreviewMusicContentData
import com.evriro.juzhenmeiti.network.bean.PreviewTypeSettingSyncStatus
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean
import com.evriro.juzhenmeiti.network.bean.SubTitleBean
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.menu.RichEditMenuAdapter
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.type_setting.PreviewTypeSettingFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.title.RichEditTitleAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.WebViewUtils
import app.jsbridge.RichEditHandler
import app.api.ApiClient
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import richedit.RichEditPresenter
import richedit.RichEditView
import popup.BasePopupWindow
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.NewRichDataProvider
import richeditmenu.RichEditContentType
import web.BaseWebViewClient
import web.ProgressWebChromeClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

/**
 * Hosts the preview page and every editing panel around it. Presenter results arrive through
 * onSubtitlesLoaded, onUploadSuccess and onUploadFailed. Page events arrive through the
 * RichEditHandler.Callback registered in initListener. Because initListener and setupViewPager
 * both use richEditHandler, initView (which runs initWebView) must run before them.
 */
open class PreviewActivity : BaseMultiplePresenterActivity(), RichEditView, TableEndPageView {


    /**
     * The Content entry of richEditContent whose domid matches the last tapped element.
     * firstOrNull returns the list element itself, so the subtitle menu lambdas and
     * onUploadSuccess change that list entry directly. The field is reassigned only for dom ids
     * other than caption and captionsub, so after tapping those it still holds the earlier
     * element. It becomes null when no entry matches.
     */
    var currentContent: Content? = null


    /**
     * 当前 tab
     */
    private var currentTabIndex: Int = 0

    /**
     * Created in getPresenters. initSubtitleMenus and showLayout call loadSubtitles on it, so
     * getPresenters must have run before initView.
     */
    lateinit var richEditTitlePresenter: RichEditPresenter

    /**
     * 内容上传回调
     */
    lateinit var contentPresenter: ImageUploadPresenter


    /**
     * Parsed again from every onPreviewLoaded payload. Its style object is the only source that
     * restoreTextSelection, restoreTitleSelection and restoreTypeSettingState read. It stays null
     * until the page reports its first tap.
     */
    private var previewBean: PreviewBean? = null

    /**
     * 与 H5 deal 通信，向 H5 发送消息
     */
    lateinit var richEditHandler: RichEditHandler


    // 当前编辑内容
    var richEditContent: RichEditContentBean? = null
        private set

    /**
     * Holds the full list from onSubtitlesLoaded, including entries whose flag is not 0. It stays
     * null until the first load, and showLayout treats null as a reason to load again when the
     * subtitle panel opens.
     */
    private var subTitles: MutableList<SubTitleBean>? = null

    /**
     * The colour popup currently shown, if any. showRichEditDialog checks isShowing on it, so a
     * second tap closes the popup instead of stacking a new one.
     */
    private var popupWindow: BasePopupWindow? = null

    // 标题小标题-对齐
    private lateinit var alignMenuSubtitleAdapter: RichEditMenuAdapter

    // 标题小标题-字号
    private lateinit var sizeMenuSubtitleAdapter: RichEditMenuAdapter

    // 标题小标题-颜色
    private lateinit var colorMenuSubtitleAdapter: RichEditMenuAdapter

    // 标题小标题-样式
    private lateinit var richEditSubtitleAdapter: RichEditTitleAdapter

    // 文本-对齐
    private lateinit var alignMenuTextAdapter: RichEditMenuAdapter
    // 文本-字号
    private lateinit var sizeMenuTextAdapter: RichEditMenuAdapter
    // 文本-样式
    private lateinit var styleMenuTextAdapter: RichEditMenuAdapter

    /**
     * Request code for the video editor opened in openVideoEditor. onActivityResult matches it to
     * write the returned Content back.
     */
    private val richEditRequestCode = 1001

    // 标题-颜色
    private lateinit var colorMenuTitleAdapter: RichEditMenuAdapter
    // 标题-字号
    private lateinit var sizeMenuTitleAdapter: RichEditMenuAdapter
    // 标题-样式
    private lateinit var styleMenuTitleAdapter: RichEditMenuAdapter

    // data
    // 标题小标题菜单
    private val subtitleMenus by lazy { NewRichDataProvider() }
    // 文本编辑
    private val textMenus by lazy { NewRichDataProvider() }
    /**
     * Each of the three menu providers is a separate NewRichDataProvider built lazily on first
     * access. Selection flags are set on the beans of one provider only.
     */
    private val titleMenus by lazy { NewRichDataProvider() }

    /**
     * Read from the "flag" intent extra in initView, which may set it to null. It is passed
     * unchanged to PreviewBackgroundChangeFragment.
     */
    var flag: String? = ""
        private set

    /**
     * 当前点击元素的 domid
     */
    var currentDomId: String = ""


    /**
     * Sent as the model query parameter when loadPosterUrl builds the preview address.
     */
    private val previewModel: String = "webpreview"
    // 所用主题
    private var theme: String = "0"


    /**
     * Bound to the main looper. Every panel change triggered by the page goes through it, so the
     * work runs on the main thread after the requested delay.
     */
    private val previewHandler = PreviewHandler(this, Looper.getMainLooper())


    /**
     * Creates richEditHandler and attaches it as the JS bridge before setting the clients and
     * loading the URL, so the first page load already has both the bridge and the callbacks in
     * place. initView calls this before the menus and setupViewPager, which both need
     * richEditHandler.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initWebView() {
        // 用来和 H5 交互
        richEditHandler = RichEditHandler(binding.webRicheditContent)
        WebViewUtils.addJsBridge(binding.webRicheditContent, richEditHandler)

        // webView init
        binding.webRicheditContent.webViewClient = object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {

                super.onPageFinished(view, url)
                // onPageFinished can fire while progress is still below 100. Only a full load
                // resets the bridge, announces ready and then sends the whole content, in that
                // order.
                if (view?.progress == 100) {
                    richEditHandler.resetState()
                    richEditHandler.sendReady()
                    richEditHandler.dispatchMessage(buildInitContentMessage())
                }
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                bitmap: Bitmap?
            ) {
                // Injects the bridge script on every page start, before the default handling runs.
                richEditHandler.injectJs(true)

                super.onPageStarted(view, url, bitmap)
            }
        }
        binding.webRicheditContent.webChromeClient =
            ProgressWebChromeClient(
                binding.pbLoading,
                mContext,
                binding.webRicheditContent
            )
        // An upward drag of more than 20 px collapses the bottom tab panel while it is visible.
        // For example, a press at y=500 moved to y=470 gives -30, which is below -20, so the panel
        // hides. The listener returns false, so the WebView still receives and scrolls with the
        // same events.
        binding.webRicheditContent.setOnTouchListener(object : View.OnTouchListener {
            private var downY: Float = 0F

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = motionEvent.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (motionEvent.y - downY < -20 && binding.clPreviewEditBottom.clBottom.visibility == View.VISIBLE) {
                            hideWithAnimation(binding.clPreviewEditBottom.clBottom)
                            hideIndicator()
                        }
                    }
                    else -> {

                    }
                }
                return false
            }
        })
        // Called last so the client and chrome client are attached before the first page load
        // starts.
        loadPosterUrl()
    }

    // 隐藏内容弹框
    private fun hideCaptionSubLayout(blur: Boolean) {
        hideWithAnimation(binding.clPreviewEditCaptionSub.root)
        if (blur) {
            richEditHandler.sendBlur()
        }
    }

    // 隐藏标题弹框
    private fun hideTitleLayout(blur: Boolean) {
        hideWithAnimation(binding.clPreviewEditTitle.root)
        if (blur) {
            richEditHandler.sendBlur()
        }
    }

    private fun hideSubtitleLayout(blur: Boolean) {
        hideWithAnimation(binding.clPreviewEditSubtitle.root)
        if (blur) {
            richEditHandler.sendBlur()
        }
    }

    private fun hideTextLayout(blur: Boolean) {
        hideWithAnimation(binding.clPreviewEditText.root)
        if (blur) {
            richEditHandler.sendBlur()
        }
    }


    /**
     * Hides only the first visible panel, checked in the order caption-sub, title, subtitle, text,
     * bottom. The bottom branch never sends blur. openGallery and openVideoEditor use the default
     * blur=false; onHideRequested passes true.
     */
    private fun hideLayout(blur: Boolean = false) {
        when {
            binding.clPreviewEditCaptionSub.root.visibility == View.VISIBLE -> {
                hideCaptionSubLayout(blur)
            }
            binding.clPreviewEditTitle.root.visibility == View.VISIBLE -> {
                hideTitleLayout(blur)
            }
            binding.clPreviewEditSubtitle.root.visibility == View.VISIBLE -> {
                hideSubtitleLayout(blur)
            }
            binding.clPreviewEditText.root.visibility == View.VISIBLE -> {
                hideTextLayout(blur)
            }
            binding.clPreviewEditBottom.clBottom.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditBottom.clBottom)
                hideIndicator()
            }
        }
    }

    // 将 view 隐藏至底部消失
    private fun hideWithAnimation(view: View) {

        // Visibility changes before the animation starts, so every visibility check in this class
        // sees the panel as hidden straight away. A ViewGroup still draws a child that has an
        // animation attached, so the slide-out remains visible.
        view.visibility = View.INVISIBLE
        // Slides the panel down by its own height. A 600 px panel moves from 0 to 600 px over 300
        // ms. A panel that has never been laid out has height 0 and does not move.
        val animation = TranslateAnimation(
            0F,
            0F,
            0F,
            view.height.toFloat()
        )
        animation.duration = 300L
        animation.isFillEnabled = true   //使其可以控制
        animation.fillAfter = true       //执行完后是否回到执行前的位置
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Clears the page's bottom padding as the panel leaves. The trailing "void 0"
                // keeps the javascript: URL from replacing the document with the assignment's
                // string result.
                binding.webRicheditContent.loadUrl("javascript:document.body.style.paddingBottom=\"0px\"; void 0")
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Clearing the animation removes the fillAfter transform, so from then on the
                // view's INVISIBLE state alone decides what is shown.
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(animation)
    }

    /**
     * 让 H5 编辑器获取焦点
     */
    private fun focusEditor() {
        // Sends a message that carries only handlerName "focus", with no data.
        val json = JSONObject().apply {
            put("handlerName", "focus")
        }
        richEditHandler.dispatchMessage(json)
    }


    /**
     * Serialises richEditContent with JsonUtils and parses the result into a JSONObject, so "data"
     * is nested as an object rather than a quoted string. Used after a full page load and for
     * SET_CONTENT_OK.
     */
    private fun buildInitContentMessage(): JSONObject {
        val data = JSONObject(JsonUtils.toJson(richEditContent))
        val json = JSONObject()
        json.put("handlerName", "initContent")
        json.put("data", data)
        return json
    }

    /**
     * Both fragments receive the same richEditHandler and richEditContent references, so their
     * edits reach the page and the object returned on back. Tab 0 is the background fragment and
     * tab 1 is the type-setting fragment; onTabSelected relies on index 1. The indicator starts
     * hidden.
     */
    private fun setupViewPager() {
        val titles = arrayOf("模板", "排版")

        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            PreviewBackgroundChangeFragment(
                richEditHandler,
                richEditContent,
                flag
            ), titles[0]
        )
        adapter.addFragment(PreviewTypeSettingFragment(richEditHandler, richEditContent), titles[1])

        binding.clPreviewEditBottom.viewPager.adapter = adapter
        binding.clPreviewEditBottom.tabLayout.setViewPager(binding.clPreviewEditBottom.viewPager)
        hideIndicator()
    }

    /**
     * Toggles the popup: a call while it is showing dismisses it and returns. Otherwise it
     * inflates a new content view and builds a new RichEditMenuPopup from the given list, so the
     * popup always shows the current list contents. Its only caller is the editor colour button,
     * with textMenus.colorMenus.
     */
    private fun showRichEditDialog(
        view: View,
        list: List<RichEditMenuBean>,
        fullWidth: Boolean = false
    ) {
        if (popupWindow?.isShowing() == true) {
            popupWindow?.dismissPopup(false)
            return
        }
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.rich_edit_menu_popup, null)
        popupWindow = RichEditMenuPopup(view, this, list, fullWidth, contentView)
            .setCornerRadius(6)
            .setPopupBackground(Color.parseColor("#FFFFFF"))    //颜色
            .setPadding(8)
            .setGravity(3)
            .setBorderColor(Color.parseColor("#DCDCDC"))
        popupWindow?.show()
    }

    /**
     * 初始化文本编辑布局
     */
    private fun initTextMenus() {
        // Every menu row scrolls horizontally. The text callbacks only message the page: size and
        // align go through sendFormat as fontSize and align, and styles go through sendAttribute.
        // Unlike the subtitle menus, they never touch currentContent.
        binding.clPreviewEditText.alignMenu.typeHint.text = "对齐"
        binding.clPreviewEditText.alignMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        binding.clPreviewEditText.sizeMenu.typeHint.text = "字号"
        binding.clPreviewEditText.sizeMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        binding.clPreviewEditText.styleMenu.typeHint.text = "样式"
        binding.clPreviewEditText.styleMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        sizeMenuTextAdapter = RichEditMenuAdapter(mContext, textMenus.fontSizeMenus, true) { _, attributeVale, _ ->
            richEditHandler.sendFormat("name", "fontSize", attributeVale)
        }
        alignMenuTextAdapter = RichEditMenuAdapter(mContext, textMenus.alignMenus, true) { _, attributeVale, _ ->
            richEditHandler.sendFormat("name", "align", attributeVale)
        }
        styleMenuTextAdapter = RichEditMenuAdapter(mContext, textMenus.styleMenus, true) { _, attributeVale, _ ->
            richEditHandler.sendAttribute("name", attributeVale)
        }

        binding.clPreviewEditText.alignMenu.menuList.adapter = alignMenuTextAdapter
        binding.clPreviewEditText.sizeMenu.menuList.adapter = sizeMenuTextAdapter
        binding.clPreviewEditText.styleMenu.menuList.adapter = styleMenuTextAdapter
    }

    /**
     * 初始化标题小标题布局
     */
    private fun initSubtitleMenus() {
        // The subtitle callbacks write the value into currentContent and also send it to the page
        // for currentDomId. The local content and the page therefore change together under the
        // keys font_size, align and color.
        binding.clPreviewEditSubtitle.alignMenu.typeHint.text = "对齐"
        binding.clPreviewEditSubtitle.sizeMenu.typeHint.text = "字号"
        binding.clPreviewEditSubtitle.alignMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.clPreviewEditSubtitle.sizeMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.clPreviewEditSubtitle.colorMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        sizeMenuSubtitleAdapter =
            RichEditMenuAdapter(mContext, subtitleMenus.textSizeMenus, true) { _, attributeVale, _ ->
                currentContent?.font_size = attributeVale
                richEditHandler.sendSetEditValue(currentDomId, "font_size", attributeVale)
            }
        alignMenuSubtitleAdapter =
            RichEditMenuAdapter(mContext, subtitleMenus.alignMenus, true) { _, attributeVale, _ ->
                currentContent?.align = attributeVale
                richEditHandler.sendSetEditValue(currentDomId, "align", attributeVale)
            }

        // 添加取消底色选项
        if (subtitleMenus.colorMenus.isEmpty() || subtitleMenus.colorMenus[0].attributeVale != "")
            // Adds the cancel entry, which has an empty attribute value, at index 0 only when the
            // list is empty or does not already start with it, so repeated calls insert it once.
            // For example, [#FF0000, #00FF00] becomes ["", #FF0000, #00FF00], and a second call
            // sees "" at index 0 and adds nothing.
            subtitleMenus.colorMenus.add(0, RichEditMenuBean("color", R.mipmap.cancel_preview_bg_color, R.mipmap.cancel_preview_bg_color, "", 1))

        colorMenuSubtitleAdapter = RichEditMenuAdapter(mContext, subtitleMenus.colorMenus, true) { _, attributeVale, _ ->
            currentContent?.color = attributeVale
            richEditHandler.sendSetEditValue(currentDomId, "color", attributeVale)
        }
        binding.clPreviewEditSubtitle.alignMenu.menuList.adapter = alignMenuSubtitleAdapter
        binding.clPreviewEditSubtitle.sizeMenu.menuList.adapter = sizeMenuSubtitleAdapter
        binding.clPreviewEditSubtitle.colorMenu.menuList.adapter = colorMenuSubtitleAdapter
        binding.clPreviewEditSubtitle.rvSubtitle.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        // The result arrives in onSubtitlesLoaded, which builds the style adapter for rvSubtitle.
        richEditTitlePresenter.loadSubtitles()
    }

    /**
     * 初始化标题布局
     */
    private fun initTitleMenus() {
        binding.clPreviewEditTitle.sizeMenu.typeHint.text = "字号"
        binding.clPreviewEditTitle.styleMenu.typeHint.text = "样式"
        binding.clPreviewEditTitle.sizeMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.clPreviewEditTitle.styleMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.clPreviewEditTitle.colorMenu.menuList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        sizeMenuTitleAdapter =
            RichEditMenuAdapter(mContext, titleMenus.fontSizeMenus, true) { _, attributeVale, _ ->
                richEditHandler.sendFormat("name", "fontSize", attributeVale)
            }
        colorMenuTitleAdapter =
            RichEditMenuAdapter(mContext, titleMenus.colorMenus, true) { _, attributeVale, _ ->
                richEditHandler.sendFormat("name", "foreColor", attributeVale)
            }
        styleMenuTitleAdapter =
            RichEditMenuAdapter(mContext, titleMenus.styleMenus, true) { _, attributeVale, _ ->
                richEditHandler.sendAttribute("name", attributeVale)
            }

        binding.clPreviewEditTitle.colorMenu.menuList.adapter = colorMenuTitleAdapter
        binding.clPreviewEditTitle.sizeMenu.menuList.adapter = sizeMenuTitleAdapter
        binding.clPreviewEditTitle.styleMenu.menuList.adapter = styleMenuTitleAdapter
    }


    /**
     * Maps avatar_pos and created_pos values 0, 1 and 2 from previewBean.style to their radio
     * buttons. Any other value, or a null style, leaves the radios as they were. It reads the
     * page's reported style, not richEditContent.article.
     */
    private fun restoreTypeSettingState() {
        previewBean?.style?.apply {
            when(avatar_pos) {
                0 -> {
                    binding.clPreviewEditCaptionSub.rbAvatarNicknameNoShow.isChecked = true
                }
                1 -> {
                    binding.clPreviewEditCaptionSub.rbAvatarNicknameLeftAlign.isChecked = true
                }
                2 -> {
                    binding.clPreviewEditCaptionSub.rbAvatarNicknameCenterAlign.isChecked = true
                }
                else -> {
                }
            }
            when(created_pos) {
                0 -> {
                    binding.clPreviewEditCaptionSub.rbTimeNoShow.isChecked = true
                }
                1 -> {
                    binding.clPreviewEditCaptionSub.rbCreateTime.isChecked = true
                }
                2 -> {
                    binding.clPreviewEditCaptionSub.rbUpdateTime.isChecked = true
                }
                else -> {
                }
            }
        }
    }

    /**
     * 恢复小标题选中样式
     */
    private fun restoreSubtitleSelection() {
        // Returns early when no content element is selected, because the code below dereferences
        // currentContent with !!.
        if (currentContent == null) return

        // Clears every flag and then marks only the entry whose id equals style_id. For example,
        // style_id "s3" marks the "s3" entry, or nothing if no entry has that id.
        subTitles?.forEach {
            it.isSelect = false
        }
        subTitles?.firstOrNull { it.id == currentContent?.style_id }?.apply {
            isSelect = true
        }
        // The style adapter exists only after onSubtitlesLoaded found at least one entry with flag
        // 0, which is why the initialization check is needed.
        if (::richEditSubtitleAdapter.isInitialized) richEditSubtitleAdapter.notifyDataSetChanged()
        // Moves the selected entry to the front of subTitles and scrolls to position 0. With [a,
        // b, c] and c selected, the list becomes [c, a, b].
        subTitles?.firstOrNull { it.id == currentContent?.style_id }?.apply {
            val index: Int = subTitles!!.indexOf(this)
            val subTitle = subTitles!![index]
            subTitles?.remove(subTitle)
            subTitles?.add(0, subTitle)
            binding.clPreviewEditSubtitle.rvSubtitle.scrollToPosition(0)
        }


        // 恢复所有件的选中状态
        subtitleMenus.textSizeMenus.forEach {
            it.isSelect = false
        }

        // Font size and align must match the menu values exactly. The content colour is uppercased
        // before comparing, so "#ff0000" matches a menu value "#FF0000". When nothing matches, no
        // entry in that row is selected. These notify calls rely on initSubtitleMenus having
        // created the adapters.
        subtitleMenus.textSizeMenus.firstOrNull { it.attributeVale == currentContent!!.font_size }?.isSelect = true
        sizeMenuSubtitleAdapter.notifyDataSetChanged()

        subtitleMenus.colorMenus.forEach {
            it.isSelect = false
        }
        subtitleMenus.colorMenus.firstOrNull { it.attributeVale == currentContent!!.color?.uppercase() }?.isSelect = true
        colorMenuSubtitleAdapter.notifyDataSetChanged()

        subtitleMenus.alignMenus.forEach {
            it.isSelect = false
        }
        subtitleMenus.alignMenus.firstOrNull { it.attributeVale == currentContent!!.align }?.isSelect = true
        alignMenuSubtitleAdapter.notifyDataSetChanged()
    }

    /**
     * 恢复文本编辑选中样式
     */
    private fun restoreTextSelection() {
        // Clears style, size and align flags, then sets them from previewBean.style. Bold,
        // underline and italic are each checked separately, so bold=true and italic=true select
        // two style entries at once.
        textMenus.styleMenus.forEach {
            it.isSelect = false
        }
        textMenus.fontSizeMenus.forEach {
            it.isSelect = false
        }
        textMenus.alignMenus.forEach {
            it.isSelect = false
        }


        previewBean?.style?.apply {
            if (bold == true) {
                textMenus.styleMenus.firstOrNull { it.attributeVale == "bold" }?.isSelect = true
            }
            if (underline == true) {
                textMenus.styleMenus.firstOrNull { it.attributeVale == "underline" }?.isSelect = true
            }
            if (italic == true) {
                textMenus.styleMenus.firstOrNull { it.attributeVale == "italic" }?.isSelect = true
            }

            textMenus.alignMenus.firstOrNull { it.attributeVale == textAlign }?.isSelect = true
            textMenus.fontSizeMenus.firstOrNull { it.attributeVale == fontSize }?.isSelect = true

            // When the page supplies editorColors, the colour menu is rebuilt from them. An empty
            // value is inserted at the front of editorColors itself and becomes the cancel icon;
            // each remaining colour gets icon 0. For example, ["#FF0000", "#0000FF"] becomes three
            // entries: cancel, red value and blue value.
            if (editorColors != null && editorColors!!.isNotEmpty()) {
                textMenus.colorMenus.clear()

                editorColors!!.add(0, "")
                editorColors!!.forEach {
                    if ("" == it) {
                        textMenus.colorMenus.add(RichEditMenuBean("color", R.mipmap.cancel_preview_bg_color, R.mipmap.cancel_preview_bg_color, it, 1))
                    } else {
                        textMenus.colorMenus.add(RichEditMenuBean("color", 0, 0, it, 1))
                    }
                }
            } else {
                // Without editorColors the existing colour entries are kept and only their flags
                // are cleared.
                textMenus.colorMenus.forEach {
                    it.isSelect = false
                }
            }
            // Uppercases the style colour before comparing, matching how the subtitle colours are
            // compared.
            textMenus.colorMenus.firstOrNull { it.attributeVale == color?.uppercase()  }?.isSelect = true

            // 设置色块背景
            if (!color.isNullOrEmpty()) {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named colour and throws
                // IllegalArgumentException for anything else, so style.color must be in one of
                // those forms.
                binding.clPreviewEditText.ivEditorColor.setBackgroundResource(R.drawable.shape_circle)
                val bg = binding.clPreviewEditText.ivEditorColor.background as GradientDrawable
                bg.setColor(Color.parseColor(color))
                // Removes the foreground icon so that only the filled circle background shows the
                // chosen colour.
                binding.clPreviewEditText.ivEditorColor.setImageResource(0)
            } else {
                binding.clPreviewEditText.ivEditorColor.setImageResource(R.mipmap.rich_text_set_color)
            }

        }

        // The colour list has no adapter here. showRichEditDialog reads it each time it builds a
        // new popup.
        alignMenuTextAdapter.notifyDataSetChanged()
        sizeMenuTextAdapter.notifyDataSetChanged()
        styleMenuTextAdapter.notifyDataSetChanged()
    }

    /**
     * 恢复标题选中状态
     */
    private fun restoreTitleSelection() {
        titleMenus.styleMenus.forEach {
            it.isSelect = false
        }
        titleMenus.fontSizeMenus.forEach {
            it.isSelect = false
        }

        previewBean?.style?.apply {
            if (bold == true) {
                titleMenus.styleMenus.firstOrNull { it.attributeVale == "bold" }?.isSelect = true
            }
            if (underline == true) {
                titleMenus.styleMenus.firstOrNull { it.attributeVale == "underline" }?.isSelect = true
            }
            if (italic == true) {
                titleMenus.styleMenus.firstOrNull { it.attributeVale == "italic" }?.isSelect = true
            }
            titleMenus.fontSizeMenus.firstOrNull { it.attributeVale == fontSize }?.isSelect = true
            // 文本类型特殊处理
            if (editorColors != null && editorColors!!.isNotEmpty()) {
                titleMenus.colorMenus.clear()

                editorColors!!.add(0, "")
                editorColors!!.forEach {
                    if ("" == it) {
                        // 无样式：空字符串
                        titleMenus.colorMenus.add(RichEditMenuBean("color", R.mipmap.cancel_preview_bg_color, R.mipmap.cancel_preview_bg_color, it, 1))
                    } else {
                        titleMenus.colorMenus.add(RichEditMenuBean("color", 0, 0, it, 1))
                    }
                }
            } else {
                titleMenus.colorMenus.forEach {
                    it.isSelect = false
                }
            }
            titleMenus.colorMenus.firstOrNull { it.attributeVale == color?.uppercase() }?.isSelect = true
        }

        colorMenuTitleAdapter.notifyDataSetChanged()
        sizeMenuTitleAdapter.notifyDataSetChanged()
        styleMenuTitleAdapter.notifyDataSetChanged()
    }

    /**
     * First slides away the first visible panel, checked in the order title, caption-sub,
     * subtitle, text, bottom, without sending blur. It then slides in the requested view. If the
     * requested view is the visible panel, it is marked hidden and then shown again with a fresh
     * slide-in.
     */
    private fun showLayout(view: View) {
        when {
            binding.clPreviewEditTitle.root.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditTitle.root)
            }
            binding.clPreviewEditCaptionSub.root.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditCaptionSub.root)
            }
            binding.clPreviewEditSubtitle.root.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditSubtitle.root)
            }
            binding.clPreviewEditText.root.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditText.root)
            }
            binding.clPreviewEditBottom.clBottom.visibility == View.VISIBLE -> {
                hideWithAnimation(binding.clPreviewEditBottom.clBottom)
                hideIndicator()
            }
        }


        // Opening the subtitle panel before any subtitles have loaded starts another load.
        if (view == binding.clPreviewEditSubtitle.root && subTitles == null) {
            richEditTitlePresenter.loadSubtitles()
        }

        view.visibility = View.VISIBLE

        // 提升 view 的层级
        if (binding.clPreviewEditBottom.clBottom != view) {
            view.bringToFront()
        }
        // Slides in from its own height to 0 over 300 ms. visibility becomes VISIBLE immediately,
        // so onTabSelected's check right after this call already sees the panel as shown.
        val animation = TranslateAnimation(
            0F,
            0F,
            view.height.toFloat(),
            0F
        )
        animation.duration = 300L
        animation.isFillEnabled = true   //使其可以控制
        animation.fillAfter = true       //执行完后是否回到执行前的位置
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(animation)
    }

    /**
     * Creates both presenters and also assigns them to the lateinit fields that the rest of the
     * class uses.
     */
    override fun getPresenters(): MutableList<BasePresenter<*>> {
        val presenters = mutableListOf<BasePresenter<*>>()
        richEditTitlePresenter = RichEditPresenter()

        contentPresenter = ImageUploadPresenter()
        presenters.add(richEditTitlePresenter)
        presenters.add(contentPresenter)
        return presenters
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId() = R.layout.activity_preview

    /**
     * Inflated on first access. getLayoutView and initWebView both reach it through this lazy
     * property.
     */
    val binding: ActivityPreviewBinding by lazy {
        ActivityPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Theme comes from the passed article and falls back to "0", and it must be set before
     * initWebView, whose loadPosterUrl puts it in the URL. The WebView comes first because the
     * menus and setupViewPager capture richEditHandler.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        richEditContent = intent?.getParcelableExtra("edit_content")
        theme = richEditContent?.article?.theme ?: "0"
        flag = intent?.getStringExtra("flag")
        initWebView()
        initTitleMenus()
        initSubtitleMenus()
        initTextMenus()

        setupViewPager()
    }

    /**
     * Both select and reselect go to onTabSelected, so tapping the current tab toggles the bottom
     * panel. The bridge callback is set here, which needs richEditHandler from initView.
     */
    override fun initListener() {
        binding.ivPreviewBack.setOnClickListener(this)
        binding.titleBar.setOnClickListener(this)
        binding.tvPreviewRelease.setOnClickListener(this)

        binding.clPreviewEditText.ivTextClose.setOnClickListener(this)
        binding.clPreviewEditText.rlEditorColor.setOnClickListener(this)
        binding.clPreviewEditSubtitle.ivClose.setOnClickListener(this)
        binding.clPreviewEditTitle.ivTitleClose.setOnClickListener(this)

        binding.clPreviewEditCaptionSub.rbAvatarNicknameLeftAlign.setOnClickListener(this)
        binding.clPreviewEditCaptionSub.rbAvatarNicknameCenterAlign.setOnClickListener(this)
        binding.clPreviewEditCaptionSub.rbAvatarNicknameNoShow.setOnClickListener(this)
        binding.clPreviewEditCaptionSub.rbCreateTime.setOnClickListener(this)
        binding.clPreviewEditCaptionSub.rbUpdateTime.setOnClickListener(this)
        binding.clPreviewEditCaptionSub.rbTimeNoShow.setOnClickListener(this)

        binding.clPreviewEditCaptionSub.ivCaptionSubClose.setOnClickListener(this)

        binding.clPreviewEditBottom.down.setOnClickListener(this)

        binding.clPreviewEditBottom.tabLayout.setOnTabSelectListener(object: OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                onTabSelected(position)
            }

            override fun onTabReselect(position: Int) {
                onTabSelected(position)
            }
        })

        richEditHandler.setCallback(object : RichEditHandler.Callback {
            // Strips one trailing "#" from the dom id, so "p12#" becomes "p12" and "a##" becomes
            // "a#". "caption" opens the title panel and "captionsub" opens the caption-sub panel.
            // Other ids are routed by the type of the matching content entry. Showing a hidden
            // panel is delayed 100 ms, while restoring a visible one is posted at once.
            override fun onPreviewLoaded(data: String?) {
                previewBean = JsonUtils.fromJson(data, PreviewBean::class.java)
                currentDomId = previewBean?.domid ?: ""
                if (currentDomId.endsWith("#")) {
                    currentDomId = currentDomId.substring(0, currentDomId.length - 1)
                }

                if (currentDomId == "caption") {
                    // 内容
                    if (binding.clPreviewEditTitle.root.visibility != View.VISIBLE) {
                        previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_TITLE_MENUS, 100)
                    } else {
                        previewHandler.sendEmptyMessage(PreviewHandler.RESTORE_TITLE_MENUS)
                    }


                } else if (currentDomId == "captionsub") {
                    // 内容分类
                    // 内容分类：用户状态设置
                    if (binding.clPreviewEditCaptionSub.root.visibility != View.VISIBLE) {
                        previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_TYPE_MENUS, 100)
                    } else {
                        previewHandler.sendEmptyMessage(PreviewHandler.RESTORE_TYPE_MENUS)
                    }

                } else {
                    // An id with no matching entry leaves currentContent null, and then no panel
                    // opens for it.
                    currentContent = richEditContent?.content?.firstOrNull { it.domid == currentDomId }
                    // Checks the id before stripping, so "#t3" counts as text even though the
                    // lookup above uses the stripped id.
                    val isTextType =
                        previewBean?.domid?.startsWith("#") == true
                    when (currentContent?.type) {
                        RichEditContentType.subtitleType() -> {
                            // 标题、小标题
                            if (binding.clPreviewEditSubtitle.root.visibility != View.VISIBLE) {
                                previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_SUBTITLE_MENUS, 100)
                            } else {
                                previewHandler.sendEmptyMessage(PreviewHandler.RESTORE_SUBTITLE_MENUS)
                            }
                        }

                        // A text-type element whose id starts with "#" opens the text panel; any
                        // other text element opens the caption-sub panel.
                        RichEditContentType.textType() -> {
                            if (isTextType) {
                                if (binding.clPreviewEditText.root.visibility != View.VISIBLE) {
                                    previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_TEXT_MENUS, 100)
                                } else {
                                    previewHandler.sendEmptyMessage(PreviewHandler.RESTORE_TEXT_MENUS)
                                }

                            } else {
                                previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_CAPTION_MENU, 100)
                            }
                        }

                        // A title-type element whose id starts with "#" opens the text panel.
                        // Otherwise CURRENT_TITLE_MENUS is posted without checking visibility, so
                        // an open title panel slides in again.
                        RichEditContentType.titleType() -> {
                            if (isTextType) {
                                if (binding.clPreviewEditText.root.visibility != View.VISIBLE) {
                                    previewHandler.sendEmptyMessageDelayed(PreviewHandler.SHOW_TEXT_MENUS, 100)
                                } else {
                                    previewHandler.sendEmptyMessage(PreviewHandler.RESTORE_TEXT_MENUS)
                                }
                            } else {
                                previewHandler.sendEmptyMessageDelayed(
                                    PreviewHandler.CURRENT_TITLE_MENUS,
                                    100
                                )
                            }
                        }

                        RichEditContentType.captionType() -> {
                            previewHandler.sendEmptyMessageDelayed(
                                PreviewHandler.SHOW_CAPTION_MENU,
                                100
                            )
                        }
                    }
                }

            }

            // Expects {"data":{"avatar_pos":n,"created_pos":m}}. Any parse failure is swallowed.
            // Because avatar_pos is written first, a payload missing created_pos still updates
            // avatar_pos before the exception. The sync event is posted only when both values
            // parse.
            override fun onStyleChanged(data: String?) {
                try {
                    val json = JSONObject(data)
                    richEditContent?.article?.avatar_pos = json.getJSONObject("data").getInt("avatar_pos")
                    richEditContent?.article?.created_pos = json.getJSONObject("data").getInt("created_pos")
                    EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
                } catch (e: Exception) {
                }
            }

            // "caption" edits the article title, a subtitle-type element edits its title, and
            // every other element edits its text.
            override fun onTextChanged(input: String) {
                if (currentDomId == "caption") {
                    richEditContent?.article?.title = input
                } else {
                    if (currentContent?.type == RichEditContentType.subtitleType()) {
                        currentContent?.title = input
                    } else {
                        currentContent?.text = input
                    }
                }
            }

            // The page asked for the panel to close, so the visible panel is hidden and blur is
            // sent.
            override fun onHideRequested() {
                hideLayout(true)
            }
        })
    }

    /**
     * subTitles keeps every entry, but the adapter gets only entries with flag 0. For example,
     * [A(flag 0), B(flag 1), C(flag 0)] shows [A, C]. The selected entry is marked, then moved to
     * the front after notifyDataSetChanged.
     */
    override fun onSubtitlesLoaded(sublist: List<SubTitleBean>) {
        subTitles = sublist.toMutableList()
        if (sublist.isNotEmpty()) {
            val subList = mutableListOf<SubTitleBean>()
            sublist.forEach {
                if (it.flag == 0) {
                    subList.add(it)
                }
            }

            val list = subList.toMutableList()
            if (list.isNotEmpty()) {
                // A new adapter is built on every load. A tap sends style_id to the page and
                // stores it on currentContent. After 200 ms, SET_STYLE_OK schedules a full content
                // resend and a subtitle panel show or restore 100 ms later, about 300 ms in total.
                richEditSubtitleAdapter =
                    RichEditTitleAdapter(mContext, list) {
                        richEditHandler.sendSetEditValue(currentDomId, "style_id", it.id)
                        currentContent?.style_id = it.id
                        previewHandler.sendEmptyMessageDelayed(PreviewHandler.SET_STYLE_OK, 200)
                    }
                binding.clPreviewEditSubtitle.rvSubtitle.adapter = richEditSubtitleAdapter
                if (currentContent != null) {
                    val selected = list.firstOrNull { it.id == currentContent!!.style_id }?.apply {
                        isSelect = true
                    }
                    richEditSubtitleAdapter.notifyDataSetChanged()
                    selected?.apply {
                        // 放到最前面
                        val subTitle = list[list.indexOf(this)]
                        list.remove(subTitle)
                        list.add(0, subTitle)
                    }
                }
            }
        }
    }

    // 预览换肤
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun changeBgData(previewBackgroundContentData: PreviewBackgroundContentData) {
        // EventBus calls this on the main thread. The theme id falls back to "0". The article gets
        // theme, isself and flag, but the page receives only isself and theme through
        // "article.edit".
        theme = previewBackgroundContentData._id ?: "0"
        val isself = previewBackgroundContentData.isself
        richEditContent?.article?.theme = theme
        richEditContent?.article?.isself = isself
        richEditContent?.article?.flag = previewBackgroundContentData.flag
        val data = JSONObject().apply {
            put("isself", isself)
            put("theme", theme)
        }
        richEditHandler.sendSetEditData("article.edit", data)
    }

    // 预览换音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun changeMusicData(previewMusicContentData: PreviewMusicContentData) {
        // Reuses the article's existing Music object when there is one, so its fields change in
        // place before the assignment below. The whole object is then sent to the page under
        // "music".
        val music =  richEditContent?.article?.music ?: Music()
        music.id = previewMusicContentData._id
        music.name = previewMusicContentData.name
        music.singer = previewMusicContentData.singer
        music.cover = previewMusicContentData.cover
        music.duration = previewMusicContentData.duration
        music.playid = previewMusicContentData.playid
        music.gid = previewMusicContentData.gid
        richEditContent?.article?.music =  music
        val data = JSONObject(JsonUtils.toJson(music))
        val json = JSONObject().apply {
            put("music", data)
        }
        richEditHandler.sendSetEditData("article.edit", json)
    }

    // 图片上传成功
    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, position: Int) {
        dismissLoading()
        val url = ApiClient.getInstance().getResUrl() + data?.id
        richEditHandler.sendSetEditValue(currentDomId, "img_url", url)
        currentContent?.img_url = url
    }

    /**
     * The background fragment gets every result first. Blur is sent unless requestCode is 666.
     * Only RESULT_OK continues: a picked image is uploaded, and a video editor result replaces the
     * element on the page and in the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the first fragment whose getPreviewTag is "previewBackground".
        if (supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.fragments.firstOrNull {
                (it as PreviewBackgroundChangeFragment).getPreviewTag() == "previewBackground"
            }?.onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode != 666) {
            richEditHandler.sendBlur()
        }

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        // Prefers the compressed file and falls back to the real path, then
                        // resolves it to a file path before uploading.
                        var path: String? = localMedia.compressPath
                        if (path == null) {
                            path = localMedia.realPath
                        }
                        path = FileUtils.resolveContentPath(mContext, path)
                        val file = File(path)
                        ImageSelectHelper.upload(
                            mContext,
                            file,
                            "content",
                            object : ImageSelectHelper.UploadCallback {
                                override fun onUploaded(fileBean: UploadFileBean?) {
                                    if (fileBean != null) {
                                        // Loading is shown only when the helper returns a file
                                        // bean. Both onUploadSuccess and onUploadFailed dismiss
                                        // it.
                                        showLoading()
                                        contentPresenter.uploadImage(fileBean.file, "", 0)
                                    }
                                }
                            })

                    }
                }
                richEditRequestCode -> {
                    // A missing extra becomes an empty Content, which is still sent to the page
                    // for currentDomId.
                    var content: Content? =
                        data?.getParcelableExtra("content")

                    if (content == null) {
                        content = Content()
                    }
                    val json = JSONObject(JsonUtils.toJson(content))

                    richEditHandler.sendSetEditData(currentDomId, json)

                    // 更新列表内容
                    var index = -1
                    // Keeps the last matching index. With domids [a, b, a] and currentDomId a,
                    // index becomes 2.
                    richEditContent?.content?.forEachIndexed { idx, contentBean ->
                        if (contentBean.domid == currentDomId) {
                            index = idx
                        }
                    }
                    // With no match the page is updated but the local list stays as it was.
                    if (index != -1) {
                        richEditContent?.content?.set(index, content)
                    }
                }
            }
        }
    }

    /**
     * Hides the open panel without blur, then opens a single-image picker with four columns. The
     * result comes back as CHOOSE_REQUEST.
     */
    private fun openGallery() {
        hideLayout()
        PictureSelector.create(this@PreviewActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(LubanCompressEngine(50))
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Passes currentContent to the editor and waits for richEditRequestCode, which
     * onActivityResult handles.
     */
    private fun openVideoEditor() {
        // 先隐藏
        hideLayout()
        ARouter.getInstance().build("/app/RichEditVideoActivity")
            .withParcelable("content", currentContent)
            .withTransition(
                R.anim.rich_dialog_bottom_slide_in,
                R.anim.rich_dialog_bottom_no
            )
            .navigation(this, richEditRequestCode)
    }

    /**
     * Back returns the edited content with flag "back" as RESULT_OK, so the caller receives the
     * edits even when leaving this way. Each radio button stores 0, 1 or 2 on the article (the
     * same codes restoreTypeSettingState maps back), sends it for currentDomId and posts the sync
     * event.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_preview_back -> {
                val intent = Intent().apply {
                    putExtra("edit_content", richEditContent)
                    putExtra("flag", "back")
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            R.id.iv_close -> {
                hideSubtitleLayout(true)
            }

            R.id.iv_text_close -> {
                hideTextLayout(true)
            }

            R.id.iv_title_close -> {
                hideTitleLayout(true)
            }

            R.id.iv_caption_sub_close -> {
                hideCaptionSubLayout(true)
            }

            R.id.rb_avatar_nickname_no_show -> {
                richEditContent?.article?.avatar_pos = 0
                richEditHandler.sendSetEditValue(currentDomId, "avatar_pos", 0)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }

            R.id.rb_avatar_nickname_left_align -> {
                richEditContent?.article?.avatar_pos = 1
                richEditHandler.sendSetEditValue(currentDomId, "avatar_pos", 1)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }
            R.id.rb_avatar_nickname_center_align -> {
                richEditContent?.article?.avatar_pos = 2
                richEditHandler.sendSetEditValue(currentDomId, "avatar_pos", 2)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }

            R.id.rb_time_no_show -> {
                richEditContent?.article?.created_pos = 0
                richEditHandler.sendSetEditValue(currentDomId, "created_pos", 0)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }
            R.id.rb_create_time -> {
                richEditContent?.article?.created_pos = 1
                richEditHandler.sendSetEditValue(currentDomId, "created_pos", 1)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }
            R.id.rb_update_time -> {
                richEditContent?.article?.created_pos = 2
                richEditHandler.sendSetEditValue(currentDomId, "created_pos", 2)
                EventBus.getDefault().post(PreviewTypeSettingSyncStatus())
            }

            // Collapses the bottom tab panel and shows no tab as selected.
            R.id.down -> {
                hideWithAnimation(binding.clPreviewEditBottom.clBottom)
                hideIndicator()
            }
            // Opens or closes the text colour popup.
            R.id.rl_editor_color -> {
                showRichEditDialog(v, textMenus.colorMenus)
            }
        }
    }

    /**
     * Tapping the current tab toggles the bottom panel; tapping another tab opens it if it is
     * hidden. For example, with tab 0 current and the panel hidden, tapping tab 0 opens it and
     * tapping it again closes it. The check is "not INVISIBLE", so GONE counts as showing.
     */
    private fun onTabSelected(position: Int) {
        if (position == currentTabIndex) {

            if (binding.clPreviewEditBottom.clBottom.visibility != View.INVISIBLE) {
                hideWithAnimation(binding.clPreviewEditBottom.clBottom)
                hideIndicator()
            } else {
                showLayout(binding.clPreviewEditBottom.clBottom)

                binding.clPreviewEditBottom.tabLayout.indicatorHeight = 3F
                binding.clPreviewEditBottom.tabLayout.setTextSelectColor(Color.parseColor("#4694FF"))
            }
        } else {
            if (binding.clPreviewEditBottom.clBottom.visibility == View.INVISIBLE) {
                showLayout(binding.clPreviewEditBottom.clBottom)
            }

            binding.clPreviewEditBottom.tabLayout.indicatorHeight = 3F
            binding.clPreviewEditBottom.tabLayout.setTextSelectColor(Color.parseColor("#4694FF"))
        }
        currentTabIndex = position

        // Tab 1 asks the page for its tools state, but only while the panel is visible.
        if (currentTabIndex == 1 && binding.clPreviewEditBottom.clBottom.visibility == View.VISIBLE) {
            richEditHandler.dispatchMessage(buildGetToolsStateMessage())
        }


    }

    /**
     * 请求 H5 返回排版工具状态
     */
    private fun buildGetToolsStateMessage(): JSONObject {
        return JSONObject().apply {
            put("handlerName", "getContentToolsState")
            put("callback", "getContentToolsState")
        }
    }

    /**
     * Zero indicator height plus the unselected text colour make no tab look selected.
     */
    private fun hideIndicator() {
        binding.clPreviewEditBottom.tabLayout.indicatorHeight = 0F
        binding.clPreviewEditBottom.tabLayout.setTextSelectColor(Color.parseColor("#5E5E5E"))
    }

    /**
     * Destroys the WebView before the superclass teardown.
     */
    override fun onDestroy() {
        binding.webRicheditContent.destroy()
        super.onDestroy()
    }

    /**
     * Pauses and resumes the WebView together with the activity.
     */
    override fun onPause() {
        super.onPause()
        binding.webRicheditContent.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webRicheditContent.onResume()
    }

    /**
     * Ends the loading state started in onActivityResult and shows the failure message.
     */
    override fun onUploadFailed(message: String?, code: Int) {
        dismissLoading()
        showToast(message)
    }

    /**
     * Holds the activity through a WeakReference, so delayed messages do not keep it alive. A
     * message that arrives after the activity has been collected is dropped.
     */
    class PreviewHandler(owner: PreviewActivity, loop: Looper) : Handler(loop) {

        private val weakRef = WeakReference(owner)

        override fun handleMessage(msg: Message) {
            if (weakRef.get() == null) {
                return
            }
            val activity = weakRef.get()!!

            // SHOW codes slide a panel in and then restore its selections, and RESTORE codes only
            // restore. CURRENT_TITLE_MENUS and SHOW_CAPTION_MENU repeat SHOW_TITLE_MENUS and
            // SHOW_TYPE_MENUS but are posted without a visibility check. SET_CONTENT_OK resends
            // the whole content, and SET_STYLE_OK schedules a resend and a subtitle show or
            // restore 100 ms later.
            when (msg.what) {

                // 内容编辑
                SHOW_SUBTITLE_MENUS -> {
                    // 自动弹出工具框
                    activity.showLayout(activity.binding.clPreviewEditSubtitle.root)
                    activity.restoreSubtitleSelection()
                }

                // 文本段落编辑
                SHOW_TEXT_MENUS -> {
                    // 自动弹出工具框
                    // 支持恢复选中样式
                    activity.showLayout(activity.binding.clPreviewEditText.root)
                    activity.restoreTextSelection()
                }

                RESTORE_SUBTITLE_MENUS -> {
                    activity.restoreSubtitleSelection()
                }

                RESTORE_TEXT_MENUS -> {
                    activity.restoreTextSelection()
                }

                // 标题编辑
                SHOW_TITLE_MENUS -> {
                    // 自动弹出工具框
                    // 支持恢复选中样式
                    activity.showLayout(activity.binding.clPreviewEditTitle.root)
                    activity.restoreTitleSelection()
                }

                // 标题编辑
                CURRENT_TITLE_MENUS -> {
                    activity.showLayout(activity.binding.clPreviewEditTitle.root)
                    activity.restoreTitleSelection()
                }

                RESTORE_TITLE_MENUS -> {
                    activity.restoreTitleSelection()
                }

                // 样式类型
                SHOW_TYPE_MENUS -> {
                    activity.showLayout(activity.binding.clPreviewEditCaptionSub.root)
                    activity.restoreTypeSettingState()
                }

                // 模板分类布局
                SHOW_CAPTION_MENU -> {
                    activity.showLayout(activity.binding.clPreviewEditCaptionSub.root)
                    activity.restoreTypeSettingState()
                }

                RESTORE_TYPE_MENUS -> {
                    activity.restoreTypeSettingState()
                }

                SET_CONTENT_OK -> {
                    val json = activity.buildInitContentMessage()
                    activity.richEditHandler.dispatchMessage(json)
                }

                SET_STYLE_OK -> {
                    sendEmptyMessageDelayed(SET_CONTENT_OK, 100)
                    sendEmptyMessageDelayed((if (activity.binding.clPreviewEditSubtitle.root.visibility != View.VISIBLE) SHOW_SUBTITLE_MENUS else RESTORE_SUBTITLE_MENUS), 100)
                }

            }
        }

        /**
         * All twelve codes are distinct, so the when in handleMessage never matches two branches.
         * Panel codes use 1 to 10, and the content refresh codes use 100 and 101.
         */
        companion object {

            const val SHOW_TEXT_MENUS = 2
            const val SHOW_SUBTITLE_MENUS = 1
            const val RESTORE_TEXT_MENUS = 4
            const val RESTORE_SUBTITLE_MENUS = 3
            const val SHOW_TITLE_MENUS = 5
            const val RESTORE_TITLE_MENUS = 6
            const val SHOW_TYPE_MENUS = 7
            const val SHOW_CAPTION_MENU = 10
            const val RESTORE_TYPE_MENUS = 8
            // 内容刷新回调
            const val SET_CONTENT_OK = 101
            const val SET_STYLE_OK = 100
            const val CURRENT_TITLE_MENUS = 9
        }
    }

    /**
     * Reads the "editor" entry from AdsConfig.AppUrls and uses its poster preview address when
     * present, otherwise a fixed base. With theme "0" the query becomes
     * ?from=appview&model=webpreview&theme=0.
     */
    private fun loadPosterUrl() {
        val editor = JsonUtils.fromJson(AdsConfig.AppUrls.getString("editor"), EditorBean::class.java)
        val url = editor?.poster?.preview ?: "https://preview.example/poster/"
        binding.webRicheditContent.loadUrl("$url?from=appview&model=${previewModel}&theme=${theme}")
    }


    /**
     * Delegates straight to the superclass, so action modes behave as in any Activity.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return super.startActionMode(callback)
    }

}
