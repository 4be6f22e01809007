/*
 * Edits a subtitle's text and style in a WebView-hosted editor page and returns the edited Content
 * to the caller as the activity result. initView reads the Content extra, syncs the size, align
 * and color menus to it, loads the editor page and asks the presenter for subtitle styles. The
 * page-finished callback and onSubtitlesLoaded each raise a flag, and only when both are up is the
 * Content pushed to the page, followed by a delayed focus message. Menu and style picks write into
 * content and forward the change through richEditHandler, while typed text comes back through
 * onContentChange.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.title

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityRichEditTitleBinding
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.EditorBean
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean
import com.evriro.juzhenmeiti.network.bean.SubTitleBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.menu.RichEditMenuAdapter
import app.config.AdsConfig
import app.jsbridge.RichEditHandler
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.ToastUtils
import app.util2.WebViewUtils
import richedit.RichEditPresenter
import richedit.RichEditView
import richeditmenu.RichEditMenus
import web.BaseWebViewClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

@Route(path = "/app/RichEditTitleActivity")
class RichEditTitleActivity : BaseActivity<RichEditPresenter>(), RichEditView {
    private val binding by lazy { ActivityRichEditTitleBinding.inflate(layoutInflater) }
    private val richEditMenus by lazy { RichEditMenus() }
    /**
     * Current subtitle text, seeded from the Content extra and replaced on every onContentChange;
     * finish validates and stores this value.
     */
    private var title: String? = null
    private var content: Content? = null
    private var pageLoaded = false
    private var subTitlesLoaded = false
    /**
     * Assigned in setupWebView, so the menu callbacks from initData rely on initView having run
     * before any menu is tapped.
     */
    private lateinit var richEditHandler: RichEditHandler

    // The initial content is sent only once both the page and the subtitle styles are ready
    private fun checkAndSend() {
        if (pageLoaded && subTitlesLoaded) sendInitContent()
    }

    /**
     * Wraps the single Content in a JSON array under "content"; if content is null the array is
     * sent empty.
     */
    private fun sendInitContent() {
        val arrayK = JSONArray()
        content?.let { arrayK.put(JSONObject(JsonUtils.toJson(it))) }
        val jsonK = JSONObject()
        jsonK.put("content", arrayK)
        richEditHandler.sendInitContent(jsonK)
        // Message 1 is handled by handler, which focuses the editor after the page has had 300 ms
        // to apply the content.
        handler.sendEmptyMessageDelayed(1, 300)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        richEditHandler = RichEditHandler(binding.webTitle).apply {
            setCallback(
                object : RichEditHandler.EditorCallback {
                    override fun onBlur() {}
                    override fun onContentToolsState(data: String?) {}
                    override fun onContentEdit(bean: String?) {}

                    // The title page reports each input as a content change.
                    @SuppressLint("SetTextI18n")
                    override fun onContentChange(text: String) {
                        // The 15 here matches the limit enforced on the finish button.
                        binding.tvInputTextLength.text = "${text.length}/${15}"
                        title = text
                    }
                })
        }
        WebViewUtils.addJsBridge(binding.webTitle, richEditHandler)
        binding.webTitle.webViewClient =
            object : BaseWebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // The script is injected again after load, and the ready signal follows it,
                    // before the load flag is raised.
                    richEditHandler.injectJs()
                    richEditHandler.sendReady()
                    pageLoaded = true
                    checkAndSend()
                }

                override fun onPageStarted(view: WebView, url: String?, bitmap: Bitmap?) {
                    // Injected before super so the bridge exists as early as the page starts.
                    richEditHandler.injectJs(true)
                    super.onPageStarted(view, url, bitmap)
                }
            }
        // The base URL comes from the "editor" config entry; if the config or its poster subtitle
        // is missing, the fixed address is used, and the same query parameters are always
        // appended.
        val model = JsonUtils.fromJson(AdsConfig.getValue("editor"), EditorBean::class.java)
        val subUrl = model?.poster?.subtitle ?: "https://web-editor.example/subtitle/"
        val url = "${subUrl}?from=appview&model=webeditorpreview&theme=9067"
        binding.webTitle.loadUrl(url)
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId() = R.layout.activity_rich_edit_title

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // content may be null if no extra was passed; every later use is null-safe, and finish
        // then returns a null extra.
        content = intent.getParcelableExtra("content")
        title = content?.title
        if (!TextUtils.isEmpty(title)) {
            binding.tvInputTextLength.text = "${title?.length}/${15}"
        }
        // All size entries are cleared before marking the one whose value equals font_size, so an
        // unknown size leaves none selected. sizeMenuAdapter is lateinit and is set in initData,
        // so initData must already have run.
        if (!TextUtils.isEmpty(content?.font_size)) {
            richEditMenus.textSizeMenus.forEach {
                it.isSelect = false
            }
            richEditMenus.textSizeMenus.firstOrNull {
                it.attributeVale == content?.font_size
            }?.let {
                it.isSelect = true
            }
            sizeMenuAdapter.notifyDataSetChanged()
        } else {
            // An empty size becomes "medium" in content only; the menu selection is left as
            // RichEditMenus defines it.
            content?.font_size = "medium"
        }
        if (!TextUtils.isEmpty(content?.align)) {
            richEditMenus.alignMenus.forEach {
                it.isSelect = false
            }
            richEditMenus.alignMenus.firstOrNull {
                it.attributeVale == content?.align
            }?.let {
                it.isSelect = true
            }
            alignMenuAdapter.notifyDataSetChanged()
        } else {
            content?.align = "center"
        }
        // An empty color is normalised to "", which matches the "no color" entry prepended in
        // initData, so that entry ends up selected.
        if (TextUtils.isEmpty(content?.color)) {
            content?.color = ""
        }
        richEditMenus.colorMenus.forEach {
            it.isSelect = false
        }
        richEditMenus.colorMenus.firstOrNull {
            // Comparison is against the uppercased color, e.g. "#ff0000" is matched as "#FF0000".
            it.attributeVale == content?.color?.uppercase(Locale.getDefault())
        }?.let {
            it.isSelect = true
        }

        setupWebView()
        presenter.loadSubtitles()
    }

    override fun initListener() {
        binding.tvContentEditCancel.setOnClickListener(this)
        binding.tvContentEditFinish.setOnClickListener(this)
    }

    override fun finish() {
        super.finish()
        // Runs for both cancel and finish, giving the bottom slide-out animation.
        overridePendingTransition(R.anim.rich_dialog_bottom_no, R.anim.rich_dialog_bottom_slide_out)
    }

    override fun createPresenter() = RichEditPresenter(this, this)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_content_edit_cancel -> finish()
            R.id.tv_content_edit_finish -> {
                // An empty title is rejected; lengths up to and including 15 pass, so 16
                // characters is the first rejected length.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(mContext, "请输入标题", 0)
                    return
                }
                if ((title?.length ?: 0) > 15) {
                    ToastUtils.show(mContext, "小标题内容不超过15个字", 0)
                    return
                }
                // The edited title is written back into the same Content that carries the menu and
                // style changes, and that object is returned as the result.
                content?.title = title
                val intent = Intent()
                intent.putExtra("content", content)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Main-looper handler; message 1 is posted after initial content (300 ms) and after each style
     * pick (200 ms) to refocus the editor and show the keyboard.
     */
    val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        focusEditor()
                        binding.webTitle.requestFocus()
                        KeyboardUtils.showSoftInput(mContext, binding.webTitle)
                    }
                }
            }
        }

    /**
     * Asks the page to focus through a bridge message whose handlerName is "focus".
     */
    private fun focusEditor() {
        val json = JSONObject()
        json.put("handlerName", "focus")
        richEditHandler.dispatchMessage(json)
    }

    private lateinit var sizeMenuAdapter: RichEditMenuAdapter
    private lateinit var alignMenuAdapter: RichEditMenuAdapter
    private lateinit var colorMenuAdapter: RichEditMenuAdapter

    override fun initData() {
        binding.rvTitleBg.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.llRichTitleAlign.typeHint.text = "对齐"
        binding.llRichTitleSize.typeHint.text = "字号"
        binding.llRichTitleAlign.menuList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.llRichTitleSize.menuList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.llTitieColor.menuList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        // Each menu callback stores the value in content and sends a single-field update to the
        // page for the element identified by content's domid.
        sizeMenuAdapter =
            RichEditMenuAdapter(mContext, richEditMenus.textSizeMenus, true) { menuType, attributeValue, select ->
                content?.font_size = attributeValue
                richEditHandler.sendSetEditValue(content?.domid, "font_size", attributeValue)
            }

        alignMenuAdapter =
            RichEditMenuAdapter(mContext, richEditMenus.alignMenus, true) { menuType, attributeValue, select ->
                content?.align = attributeValue
                richEditHandler.sendSetEditValue(content?.domid, "align", attributeValue)
            }
        // Prepend a "no color" entry unless it is already present
        if (richEditMenus.colorMenus.isEmpty() || richEditMenus.colorMenus[0].attributeVale != "") {
            richEditMenus.colorMenus.add(
                0, RichEditMenuBean(
                    "color", R.mipmap.cancel_preview_bg_color, R.mipmap.cancel_preview_bg_color,
                    "", 1
                )
            )
        }
        colorMenuAdapter =
            RichEditMenuAdapter(mContext, richEditMenus.colorMenus, true) { menuType, attributeValue, select ->
                content?.color = attributeValue
                richEditHandler.sendSetEditValue(content?.domid, "color", attributeValue)
            }
        binding.llRichTitleAlign.menuList.adapter = alignMenuAdapter
        binding.llRichTitleSize.menuList.adapter = sizeMenuAdapter
        binding.llTitieColor.menuList.adapter = colorMenuAdapter
    }

    /**
     * Both early exits, an empty list or no entries with flag 0, leave subTitlesLoaded false, so
     * the initial content is never sent.
     */
    override fun onSubtitlesLoaded(sublist: List<SubTitleBean>) {
        if (sublist.isEmpty()) return
        val self = sublist.filter { it.flag == 0 }.toMutableList()
        if (self.isNotEmpty()) {
            var selectSubTitle: SubTitleBean? = null
            // An existing style_id selects the matching style, or none if no id matches; without
            // one, the first style becomes the default and its id is stored.
            if (!TextUtils.isEmpty(content?.style_id)) {
                selectSubTitle = self.firstOrNull { it.id == content?.style_id }
            } else {
                content?.style_id = self[0].id
                selectSubTitle = self[0]
            }
            selectSubTitle?.apply { isSelect = true }
            // Picking a style stores its id and sends it together with the current title, since
            // changing style makes the page redraw the subtitle.
            val adapter = RichEditTitleAdapter(mContext, self) {
                content?.style_id = it.id
                val json = JSONObject()
                json.put("style_id", it.id)
                json.put("title", title)
                richEditHandler.sendSetEditData(content?.domid, json)
                handler.sendEmptyMessageDelayed(1, 200)
            }
            binding.rvTitleBg.adapter = adapter
            // Moves the selected style to the front, e.g. [A, B, C] with B selected becomes [B, A,
            // C].
            if (selectSubTitle != null) {
                val selected = self[self.indexOf(selectSubTitle)]
                self.remove(selected)
                self.add(0, selected)
            }
            // Raised only after the adapter is in place, so the content sent next already has a
            // resolved style_id.
            subTitlesLoaded = true
            checkAndSend()
        }
    }
}
