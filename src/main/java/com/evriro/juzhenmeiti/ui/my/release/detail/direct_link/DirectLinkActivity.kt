/*
 * Edits the jump-button settings of a release body (label, target id, jump type and extra JSON)
 * and hands the edited bodyBean back to the caller through setResult. initView seeds the selection
 * from the incoming bodyBean and the cached dictionary items, and refreshSelectedItem then fills
 * the style list, button names, jump config, input rows and hint. The two pickers and onNewIntent
 * change the shared selection fields and redraw only the parts that depend on them. Nothing is
 * written into bodyBean until one of the two confirm buttons is tapped.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.direct_link

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import com.evriro.juzhenmeiti.base.BasePresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivityNewDirectLinkBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean.GetReleaseData.ContentBean
import com.evriro.juzhenmeiti.network.bean.MiNiProgramJumpBean
import com.evriro.juzhenmeiti.network.bean.ReleaseHint
import app.config.AdsConfig
import app.config.DictCache
import org.json.JSONObject
import picker.SinglePickerDialog
import app.pkg.PkgDataPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.utils.JsonUtils
import web.BaseWebViewClient

@Route(path = "/app/DirectLinkActivity")
class DirectLinkActivity : BaseDirectLinkActivity() {
    /**
     * Inflated on first access; getLayoutView returns this same root, so every view reference in
     * the class points into the displayed layout.
     */
    private val binding by lazy { ActivityNewDirectLinkBinding.inflate(layoutInflater) }

    /**
     * 控制显示第几个对象
     */
    private var itemIndex = 0
    /**
     * Options of the current item, in the same order as linkStyleNames, so a picker position
     * indexes both lists.
     */
    private var options: List<DictItemData.OptionsBean>? = null
    /**
     * Position in jumpBeans of the chosen style, also used to pick the text shown from
     * linkStyleNames.
     */
    private var jumpIndex = 0
    /**
     * Mutated in place and returned as the "bodyBean" result extra.
     */
    private var bodyBean: ContentBean.BodyBean? = null
    private var selectedLabel: String? = null
    private var selectedId: String? = null
    /**
     * Zero means no style chosen yet, which makes refreshSelectedItem fall back to the first
     * option and first jump bean.
     */
    private var selectedOptionId = 0
    private lateinit var items: List<DictItemData>
    private var buttonNames = arrayListOf<String>()
    private var linkStyleNames = arrayListOf<String>()
    private var jumpBeans = arrayListOf<MiNiProgramJumpBean>()

    override fun getLayoutId(): Int {
        return (R.layout.activity_new_direct_link)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initData() {
        setupHintTexts()
    }

    /**
     * Each title and hint falls back to its built-in text on its own when any step of the parsed
     * "release" dictionary is missing.
     */
    private fun setupHintTexts() {
        val hint = JsonUtils.fromJson(
            DictCache.getDictString("release"),
            ReleaseHint::class.java
        )
        binding.llDirectLinkType.leftTitle = hint?.ads?.btn_id?.label?: "功能"
        binding.llDirectLinkType.leftHint = hint?.ads?.btn_id?.remarks?: "引导用户电话联系、进网店、加微信等"
        binding.llBtnLabel.leftTitle = hint?.ads?.btn_lable?.label?: "按钮名称"
        binding.llBtnLabel.leftHint = hint?.ads?.btn_lable?.remarks?: "引导用户点击跳转的按钮名称"
    }

    override fun getPresenters(): ArrayList<BasePresenter<*>> {
        // A single presenter instance is both registered with the base class and kept as
        // directLinkPresenter.
        val pkgPresenter = PkgDataPresenter()
        directLinkPresenter = pkgPresenter
        return arrayListOf(pkgPresenter as BasePresenter<*>)
    }

    override fun initView() {
        super.initView()
        // The selection fields are copied from bodyBean before the try block because
        // findInitialItemIndex and refreshSelectedItem read them.
        bodyBean = intent.getSerializableExtra("bodyBean") as ContentBean.BodyBean?
        selectedLabel = bodyBean?.btn_lable
        selectedOptionId = bodyBean?.btn_type?: 0
        selectedId = bodyBean?.btn_id
        binding.webHint.webViewClient = BaseWebViewClient()
        binding.webHint.setBackgroundColor(Color.TRANSPARENT)
        // Any exception here, such as a malformed extra JSON string, is swallowed and leaves the
        // screen without a selected item.
        try {
            items = DictCache.getBtnJumpItems()
            extra =
                if (!TextUtils.isEmpty(bodyBean?.extra)) JSONObject(bodyBean?.extra?: "")
                else JSONObject()
            itemIndex = findInitialItemIndex()
            refreshSelectedItem()
        } catch (e: Exception) {
        }
    }

    override fun initListener() {
        binding.ivDirectLinkBack.setOnClickListener(this)
        binding.tvOpenDirectLink.setOnClickListener(this)
        binding.tvNoSetting.setOnClickListener(this)
        binding.llDirectLinkType.setOnClickListener(this)
        binding.rlLinkStyle.setOnClickListener(this)
        binding.llBtnLabel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Back closes without setting a result; the two confirm buttons fall through to return
        // bodyBean with RESULT_OK.
        val id = v?.id?: return
        if (id == R.id.iv_direct_link_back) {
            finish()
            return
        }

        val intent: Intent = Intent()
        // Clears all four button fields, so the caller receives a body with no jump button and
        // btn_type 0.
        if (id == R.id.tv_no_setting) {
            bodyBean?.btn_lable = null
            bodyBean?.btn_id = null
            bodyBean?.btn_type = 0
            bodyBean?.extra = null
        } else if (id == R.id.tv_open_direct_link) {
            val item = jumpBean
            // With no jump bean, bodyBean is returned unchanged; otherwise a non-empty validation
            // message blocks saving and is shown as a toast.
            if (item != null) {
                val verifyInput = validatePopupInputs()
                if (!TextUtils.isEmpty(verifyInput)) {
                    showToast(verifyInput)
                    return
                }
                bodyBean?.btn_lable = selectedLabel
                bodyBean?.btn_id = selectedId
                bodyBean?.btn_type = jumpBean?.id ?: 0
                bodyBean?.extra = buildExtraString()
            }
        } else if (id == R.id.ll_direct_link_type) {
            // Opens the function picker with the current body and selectedId; onNewIntent reads a
            // "selectId" extra when the activity receives a new intent.
            ARouter.getInstance().build("/app/DirectLinkNameSelectActivity")
                .withTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_no)
                .withSerializable("bodyBean", bodyBean)
                .withString("selectId", selectedId)
                .navigation(this)
            return
        } else if (id == R.id.ll_btn_label) {
            showButtonNameDialog()
            return
        } else if (id == R.id.rl_link_style) {
            showLinkStyleDialog()
            return
        } else {
            return
        }
        intent.putExtra("bodyBean", bodyBean)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 选择“按钮名称”弹窗
     */
    private fun showButtonNameDialog() {
        // The row's current text is passed as the preselected entry of the picker.
        val dialog = SinglePickerDialog(
            hostContext,
            buttonNames,
            binding.llBtnLabel.rightContent
        )
        dialog.setDialogTitle("请选择按钮名称")
        dialog.setListener { position ->
            selectedLabel = buttonNames[position]
            binding.llBtnLabel.rightContent = selectedLabel
        }
        dialog.show()
    }

    private fun applyLabels(labels: ArrayList<String>?) {
        // A null or empty list hides the row; a single name is shown but the row is disabled,
        // since there is nothing to choose.
        if (labels != null && labels.isNotEmpty()) {
            buttonNames = labels
            if (buttonNames.size > 1) {
                binding.llBtnLabel.enable()
            } else {
                binding.llBtnLabel.disable()
            }
            // A stored label that is not in the new list is replaced by the first name, e.g.
            // "Visit" against ["Call", "Chat"] becomes "Call".
            if (TextUtils.isEmpty(selectedLabel) || !buttonNames.contains(
                    selectedLabel
                )
            ) {
                selectedLabel = buttonNames[0]
            }
            binding.llBtnLabel.rightContent = selectedLabel
        } else {
            binding.llBtnLabel.visibility = View.GONE
        }
    }

    /**
     * Tries, in order: an item whose options contain the saved option id (only when no real btn_id
     * is stored but a label is), the enabled item with the saved btn_id, the intent's "selectId",
     * the first enabled item with defaultX 0, and finally returns -1.
     */
    private fun findInitialItemIndex(): Int {
        // "-1" is handled like an empty id.
        if (TextUtils.isEmpty(selectedId) || selectedId == "-1") {
            if (!TextUtils.isEmpty(selectedLabel)) {
                items.forEachIndexed { index, dictItemData ->
                    val options = dictItemData.options
                    options?.forEach {
                        if (it.id == selectedOptionId) {
                            return index
                        }
                    }
                }
            }
        } else {
            items.forEachIndexed { index, dictItemData ->
                if (dictItemData.flag == 0 && dictItemData.id == selectedId) {
                    return index
                }
            }
        }
        val selectId = intent.getStringExtra("selectId")
        var i = indexOfItemId(selectId)
        if (i != -1) {
            return i
        }
        items.forEachIndexed { index, dictItemData ->
            if (dictItemData.flag == 0 && dictItemData.defaultX == 0) {
                return index
            }
        }
        return i
    }

    /**
     * Uses itemIndex as set by the caller; an empty item list only loads the default guide page.
     */
    private fun refreshSelectedItem() {
        if (items.isNotEmpty()) {
            val item = items[itemIndex]
            binding.llDirectLinkType.rightContent = item.name
            selectedId = item.id
            val btnTypes = arrayListOf<Int>()
            options = item.options
            if (!options.isNullOrEmpty()) {
                // With no style chosen, the first option's labels are applied so a button name
                // exists before the loop below.
                if (selectedOptionId == 0) {
                    applyLabels(options!![0].labels ?: arrayListOf())
                }
                linkStyleNames.clear()
                for (dictData in options!!) {
                    if (dictData.id == selectedOptionId) {
                        applyLabels(dictData.labels)
                    }
                    btnTypes.add(dictData.id ?: 0)
                    linkStyleNames.add(dictData.name ?: "")
                }
                val jsonData = AdsConfig.AppUrls.getJson("jump")
                val jsonItems = JsonUtils.fromJsonList(jsonData, MiNiProgramJumpBean::class.java)
                jumpBeans.clear()
                // Keeps option order: for each option id, the first enabled "jump" config entry
                // with the same id is added, and ids without one are skipped.
                btnTypes.forEach { btnType ->
                    for (miNiProgramBean in jsonItems) {
                        if (miNiProgramBean.flag == 0 && btnType == miNiProgramBean.id) {
                            jumpBeans.add(miNiProgramBean)
                            break
                        }
                    }
                }
                if (jumpBeans.isNotEmpty()) {
                    // Example: options with ids 3 and 5, both present in the config, and a saved
                    // option id 5 give jumpIndex 1 and the second style name.
                    if (selectedOptionId != 0) {
                        jumpBeans.forEachIndexed { index, miniData ->
                            if (miniData.id == selectedOptionId) {
                                jumpIndex = index
                                jumpBean = miniData
                            }
                        }
                    } else {
                        jumpIndex = 0
                        jumpBean = jumpBeans[0]
                    }
                    buildInputItems(binding.llItem)
                    binding.tvLinkStyle.text = linkStyleNames[jumpIndex]
                    // The style row only appears when there is more than one jump bean to choose
                    // from.
                    if (jumpBeans.size > 1) {
                        binding.tvLinkStyleHint.text = if (item.label != null) item.label else "引流方式"
                        binding.rlLinkStyle.visibility = View.VISIBLE
                    } else {
                        binding.rlLinkStyle.visibility = View.GONE
                    }
                } else {
                    jumpBean = null
                    binding.rlLinkStyle.visibility = View.GONE
                    showHint("")
                }
                refreshReadme()
            }
        } else {
            showHint("")
        }
    }

    /**
     * A null jump bean only raises a toast and leaves the previous hint in place.
     */
    private fun refreshReadme() {
        val data = jumpBean
        if (data == null) {
            showToast("数据异常")
            return
        }
        val readme = data.readme
        // An empty readme shows the default guide page, a value starting with "http" is loaded as
        // a page, and anything else is rendered as HTML text with the web view hidden.
        if (TextUtils.isEmpty(readme)) {
            showHint("")
        } else if (readme != null && readme.startsWith("http")) {
            showHint(readme)
        } else {
            binding.webHint.visibility = View.GONE
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = Html.fromHtml(readme)
        }
    }

    private fun showLinkStyleDialog() {
        val dialog = SinglePickerDialog(
            hostContext,
            linkStyleNames,
            binding.tvLinkStyle.text.toString()
        )
        dialog.setDialogTitle("请选择引流方式")
        // The picker lists linkStyleNames, so position refers to options; labels, selected option
        // id and the input rows are all rebuilt for the new style.
        dialog.setListener { position ->
            jumpIndex = position
            binding.tvLinkStyle.text = linkStyleNames[position]
            val optionId = options?.getOrNull(position)?.id
            jumpBean = jumpBeans.firstOrNull { it.id == optionId }
            // position indexes options and linkStyleNames; the jump bean is matched by option id.
            val labels = options?.get(position)?.labels ?: arrayListOf()
            applyLabels(labels)
            selectedOptionId = jumpBean?.id ?: 0
            // Discards the extra values parsed from the saved body, so the rebuilt inputs begin
            // from an empty object.
            extra = JSONObject()
            buildInputItems(binding.llItem)
            refreshReadme()
        }
        dialog.show()
    }

    /**
     * Returns the first enabled item (flag 0) with the given id, or -1 when none matches.
     */
    private fun indexOfItemId(itemId: String?): Int {
        items.forEachIndexed { index, dictItemData ->
            if (dictItemData.flag == 0 && dictItemData.id == itemId) {
                return index
            }
        }
        return -1
    }

    private fun showHint(url: String?) {
        // The parameter is shadowed so an empty value is replaced by the "appopen_guide" URL
        // before loading.
        val url = if (TextUtils.isEmpty(url)) {
            AdsConfig.AppUrls.getUrl("appopen_guide")
        } else {
            url
        }
        binding.webHint.visibility = View.VISIBLE
        binding.tvHint.visibility = View.GONE
        loadHintWebView(url)
    }

    /**
     * Wide viewport with overview mode scales the page to the view's width; a null url leaves the
     * web view as it was.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHintWebView(url: String?) {
        binding.webHint.isVerticalScrollBarEnabled = false
        val webSettings: WebSettings = binding.webHint.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        url?.let { binding.webHint.loadUrl(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new item choice resets the style to 0 and clears extra, so refreshSelectedItem starts
        // from the item's first style.
        selectedId = intent.getStringExtra("selectId")
        selectedOptionId = 0
        extra = JSONObject()
        // Unlike initView there is no fallback here; the index comes only from the received
        // "selectId".
        itemIndex = indexOfItemId(selectedId)
        refreshSelectedItem()
    }
}
