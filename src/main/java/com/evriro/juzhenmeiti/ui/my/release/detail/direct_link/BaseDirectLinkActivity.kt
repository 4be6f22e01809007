/*
 * Turns a jump configuration (jumpBean) into a form of input rows, checks what the user enters,
 * and then either opens the configured target or writes the entries back into the extra JSON.
 * initView loads pkg data from the cache or the presenter, and showPkgData fills the web-domain
 * and scheme lists that extractValidUrl checks against. buildInputItems inflates one row per input
 * and prefills it from extra. validateInput is the only writer of inputValues, which jumpToTarget
 * and buildExtraString read. So a row's value must be validated before either of those runs.
 * Subclasses must assign directLinkPresenter, extra and jumpBean before initView and
 * buildInputItems use them.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.direct_link

import android.graphics.Color
import android.net.Uri
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClient
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.DirectItemLayoutBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.MiNiProgramJumpBean
import com.evriro.juzhenmeiti.network.bean.PkgBean
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import app.config.DictCache
import app.config.LoginCache
import app.config.ParamsCache
import app.dialog.InputDialog
import app.media2.CropOptionsBuilder
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.media2.PictureCropEngine
import org.json.JSONObject
import app.pkg.PkgDataPresenter
import app.pkg.PkgDataView
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.JsonHelper
import app.util2.LocationPermissionHelper
import app.util2.WebViewUtils
import dialog2.ConfirmDialog2
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

abstract class BaseDirectLinkActivity : BaseMultiplePresenterActivity(), PkgDataView {
    /**
     * Configuration that drives the form. While it is null, buildInputItems does nothing,
     * jumpToTarget returns at once and validatePopupInputs returns an empty error.
     */
    var jumpBean: MiNiProgramJumpBean? = null
    /**
     * Must be assigned by the subclass before initView, which calls it straight away.
     */
    lateinit var directLinkPresenter: PkgDataPresenter
    /**
     * Saved values used to prefill rows in buildInputItems. buildExtraString writes into this same
     * object and returns it as text, so it must be set before either method runs.
     */
    lateinit var extra: JSONObject
    /**
     * Maps each input name to its row's EditText, hidden rows included. Inputs without a name
     * share the key "default", so a later one replaces an earlier one.
     */
    private val inputViews = HashMap<String, View>()
    /**
     * Holds only values that passed validateInput, possibly rewritten by it (for example,
     * normalized lmurl addresses). This is the only source jumpToTarget and buildExtraString read
     * from.
     */
    private val inputValues = HashMap<String, String>()
    /**
     * Scheme whitelist for non-http addresses in extractValidUrl. showPkgData appends to it and
     * nothing here clears it, so repeated deliveries can add duplicates. That does not change the
     * none-match check.
     */
    private val schemaList: MutableList<String> = ArrayList()
    private val webList: MutableList<String> = ArrayList()
    override fun initView() {
        // A non-empty cached pkg string is parsed at once, so the whitelists are ready without
        // waiting for the network.
        val pkg: String = ParamsCache.get("pkg_data", "") as String
        if (!TextUtils.isEmpty(pkg)) {
            directLinkPresenter.handlePkgResponse(pkg)
            // The cached data is used first, and the presenter is still asked for pkg data,
            // passing false.
            directLinkPresenter.requestPkgData(false)
        } else {
            // With no cache, a loading state is shown and the presenter refreshes. showError
            // offers the same refresh as its retry.
            showLoading()
            directLinkPresenter.refresh()
        }
    }

    /**
     * Rebuilds every row in llItem from jumpBean.inputs. Each row's style decides how it looks and
     * behaves, its jump flag decides whether it gets a test button, and extra supplies prefill
     * text.
     */
    fun buildInputItems(llItem: LinearLayout) {
        // Any exception is swallowed and stops the loop, so rows added before it stay in place and
        // later rows are missing.
        try {
            if (jumpBean != null && jumpBean!!.inputs != null) {
                // Views and both maps are cleared together, so a rebuild keeps no stale EditText
                // or stale validated value from earlier rows.
                llItem.removeAllViews()
                inputViews.clear()
                inputValues.clear()
                if (jumpBean != null) {
                    val inputs = jumpBean!!.inputs
                    if (inputs != null) {
                        for (inputBean in inputs) {
                            val itemBinding =
                                DirectItemLayoutBinding.inflate(layoutInflater, llItem, false)
                            // The row is registered before the hidden check, so hidden inputs can
                            // still be found by validatePopupInputs, showInputDialog and
                            // showUploadedImage.
                            inputViews[inputBean.name ?: "default"] = itemBinding.etHtml
                            // A hidden row is never added to the layout, but its EditText keeps a
                            // "text" value, so validatePopupInputs still validates it and stores
                            // it in inputValues.
                            if ("hidden" == inputBean.style) {   //是否隐藏，含参数
                                if ("text" == inputBean.type) {
                                    itemBinding.etHtml.setText(inputBean.value)
                                }
                                // Hidden rows skip all styling, the test button and prefill.
                                continue
                            }
                            llItem.addView(itemBinding.root)//添加试图
                            itemBinding.tvHtmlHint.text = inputBean.label  //主标题
                            itemBinding.etHtml.hint = inputBean.placeholder  // editText 提示文字
                            // A non-empty help string shows both help icons. A click opens a web
                            // page route when the text starts with "http", and a tip dialog
                            // otherwise.
                            if (!TextUtils.isEmpty(inputBean.help)) {//问号 帮助
                                itemBinding.ivHelp.visibility = View.VISIBLE
                                itemBinding.root.findViewById<View>(R.id.iv_help_word).visibility = View.VISIBLE
                                itemBinding.ivHelp.setOnClickListener { v: View? ->
                                    if (inputBean.help != null && inputBean.help!!.startsWith("http")) {
                                        ARouter.getInstance()
                                            .build("/app/WebViewActivity")
                                            .withString("web_url", inputBean.help).navigation()
                                    } else {
                                        showTipDialog(inputBean.help)
                                    }
                                }
                            } else {
                                itemBinding.ivHelp.visibility = View.GONE
                                itemBinding.root.findViewById<View>(R.id.iv_help_word).visibility = View.GONE
                            }
                            // Rows with remarks show the extra description line and get a fixed
                            // height of 74 dp.
                            if (!TextUtils.isEmpty(inputBean.remarks)) {
                                itemBinding.tvHtmlDesc.visibility = View.VISIBLE
                                itemBinding.layout.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    DensityUtils.dp2px(mContext, 74)
                                )
                                itemBinding.tvHtmlDesc.text = inputBean.remarks
                            } else {
                                itemBinding.tvHtmlDesc.visibility = View.GONE
                            }
                            if ("input" == inputBean.style) { //可输入内容
                                // The "number" type uses the phone keypad, not a plain number
                                // keypad.
                                if ("number" == inputBean.type) {
                                    itemBinding.etHtml.inputType = InputType.TYPE_CLASS_PHONE
                                }
                                setInputEnabled(true, itemBinding.etHtml)
                            } else if ("popup" == inputBean.style) { //弹出选择器
                                // This must come before the click listener below, because
                                // disabling input also sets the activity as the click listener,
                                // which the next line then replaces with the dialog handler.
                                setInputEnabled(false, itemBinding.etHtml)
                                itemBinding.etHtml.setOnClickListener { v: View? ->
                                    val htmlContent: String =
                                        itemBinding.etHtml.text.toString()//打开输入框
                                    showInputDialog(htmlContent, inputBean)
                                }
                            } else if ("input1" == inputBean.style) { //可输入内容 手机号
                                itemBinding.etHtml.inputType = InputType.TYPE_CLASS_PHONE
                                setInputEnabled(true, itemBinding.etHtml)
                            } else if ("qrimg" == inputBean.style) { //上传某一张图片
                                // The EditText is hidden but still holds the uploaded image id,
                                // which showUploadedImage writes into it and validation later
                                // reads.
                                itemBinding.ivUpImg.visibility = View.VISIBLE
                                itemBinding.etHtml.visibility = View.GONE
                                itemBinding.layout.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    DensityUtils.dp2px(mContext, 66)
                                )
                                // Each click first asks for the STORAGE permission group, and the
                                // gallery opens only inside the granted callback.
                                itemBinding.ivUpImg.setOnClickListener { v: View? ->
                                    LocationPermissionHelper.requestPermissionGroup(
                                        mContext,
                                        "STORAGE"
                                    ) {
                                        // 裁剪尺寸取上传规则，取不到时使用默认值
                                        var height = 200
                                        // Worked example: an upload rule of 300 by 150 gives a 2:1
                                        // crop with results capped at 300 by 150 pixels. If
                                        // reading the rule throws, the crop is a 200 by 200
                                        // square.
                                        var width: Int
                                        try {
                                            val ruleBean: UploadRuleBean = DictCache.getUploadRule("qrimg")
                                            width = ruleBean.width
                                            height = ruleBean.height
                                        } catch (e: Exception) {
                                            width = 200
                                        }
                                        val options: UCrop.Options = CropOptionsBuilder.create()
                                            .setFreeStyleCropEnabled(false)
                                            .setCircleDimmedLayer(false)
                                            .setAspectRatio(width.toFloat(), height.toFloat())
                                            .setMaxResultSize(width, height)
                                            .setHideBottomControls(true)
                                            .setDimmedLayerColor(Color.parseColor("#66000000"))
                                            .build()
                                        // Selection mode 1 allows one picture. It is cropped with
                                        // the options above and compressed before the result comes
                                        // back.
                                        PictureSelector.create(this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageSpanCount(4)
                                            .setImageEngine(ImageEngineFactory.create())
                                            .setSelectionMode(1)
                                            .isSelectZoomAnim(true)
                                            .isPreviewImage(false)
                                            .setCropEngine(PictureCropEngine(options))
                                            .setCompressEngine(LubanCompressEngine(50))
                                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: ArrayList<LocalMedia>) {
                                                    if (!result.isEmpty()) {
                                                        val compressPath = result[0].compressPath
                                                        // The compressed file is preferred, and realPath is
                                                        // used when compressPath is null.
                                                        val selectPath = compressPath ?: result[0].realPath
                                                        val filePath = FileUtils.resolveContentPath(mContext, selectPath)
                                                        val file = File(filePath)
                                                        // Upload starts only for an existing regular file;
                                                        // otherwise the pick is silently dropped.
                                                        if (file.isFile && file.exists()) {
                                                            ImageSelectHelper.upload(
                                                                mContext,
                                                                file,
                                                                "qrimg",
                                                                object : ImageSelectHelper.UploadCallback {
                                                                    // Second upload step: the first returned an
                                                                    // UploadFileBean, and its file is handed to the
                                                                    // presenter with this row's InputBean and ImageView.
                                                                    // These are the same arguments showUploadedImage
                                                                    // takes to fill the row.
                                                                    override fun onUploaded(bean: UploadFileBean?) {
                                                                        if (bean != null) {
                                                                            showLoading()
                                                                            directLinkPresenter.uploadFile(
                                                                                bean.file,
                                                                                "",
                                                                                inputBean,
                                                                                itemBinding.ivUpImg
                                                                            )
                                                                        }
                                                                    }
                                                                })
                                                        }
                                                    }
                                                }

                                                // A cancelled pick leaves the row unchanged.
                                                override fun onCancel() {
                                                }
                                            })
                                    }
                                }
                            } else if ("label" == inputBean.style) { //标签
                                // A label row shows inputBean.value as an image in ivPreview. The
                                // hidden EditText keeps the same value so validation still has
                                // something to check.
                                itemBinding.etHtml.visibility = View.GONE
                                itemBinding.etHtml.setText(inputBean.value)
                                itemBinding.ivPreview.visibility = View.VISIBLE
                                val rlParams =
                                    itemBinding.llInputItem.layoutParams as ConstraintLayout.LayoutParams
                                rlParams.topMargin = DensityUtils.dp2px(mContext, 20)
                                rlParams.marginStart = DensityUtils.dp2px(mContext, 16)
                                rlParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                rlParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                // -1 is ConstraintLayout's unset value, so this removes the bottom
                                // constraint and the item sits at the top left with the margins
                                // above.
                                rlParams.bottomToBottom = -1
                                itemBinding.llInputItem.layoutParams = rlParams
                                itemBinding.layout.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                Glide.with(mContext).load(inputBean.value)
                                    .into(itemBinding.ivPreview)
                            }
                            // A null or 0 jump flag hides the test button.
                            if (inputBean.jump == null || inputBean.jump == 0) {
                                itemBinding.tvTestHtml.visibility = View.GONE
                            } else {
                                itemBinding.tvTestHtml.visibility = View.VISIBLE
                                itemBinding.tvTestHtml.setOnClickListener { v: View? ->
                                    val htmlContent: String = itemBinding.etHtml.text.toString()
                                    // Any jump value other than 1 validates only this row, so the
                                    // other values jumpToTarget reads must already be in
                                    // inputValues from earlier validation. A jump of 1 validates
                                    // every row first.
                                    if (inputBean.jump == null || inputBean.jump != 1) {
                                        val errorMsg = validateInput(inputBean, htmlContent)
                                        if (!TextUtils.isEmpty(errorMsg)) {
                                            showToast(errorMsg)
                                            return@setOnClickListener
                                        }
                                    } else {
                                        val errorMsg = validatePopupInputs()
                                        if (!TextUtils.isEmpty(errorMsg)) {
                                            showToast(errorMsg)
                                            return@setOnClickListener
                                        }
                                    }
                                    jumpToTarget()
                                }
                            }

                            // 预填充数据
                            if (extra.length() <= 0) {
                                // With an empty extra there is nothing to prefill, so the row
                                // keeps its defaults.
                                continue
                            }
                            // Holds the target EditText and the text to show. It is applied once
                            // after the type-specific branches below.
                            var prefillData: Pair<TextView?, String>? = null
                            // A row with bind 0 is prefilled from extra under its own name.
                            if (inputBean.bind != null && inputBean.bind == 0) {
                                if (!TextUtils.isEmpty(
                                        JsonHelper.optString(
                                            extra,
                                            inputBean.name ?: "default"
                                        )
                                    )
                                ) {
                                    if ("schema" == jumpBean!!.type) {
                                        var scheme: String =
                                            JsonHelper.optString(extra, inputBean.name ?: "default")
                                        if (!scheme.contains("://")) {
                                            scheme = scheme.replaceFirst(":", "://")
                                        }
                                        val uri: Uri = Uri.parse(scheme)
                                        prefillData = Pair(itemBinding.etHtml, uri.host)
                                    } else {
                                        prefillData = Pair(
                                            itemBinding.etHtml,
                                            JsonHelper.optString(extra, inputBean.name ?: "default")
                                        )
                                    }
                                }
                            } else if ("mp" == jumpBean!!.type || "mpa" == jumpBean!!.type) {
                                if (!TextUtils.isEmpty(
                                        JsonHelper.optString(
                                            extra,
                                            "app_schema"
                                        )
                                    )
                                ) {
                                    val uri: Uri =
                                        Uri.parse(JsonHelper.optString(extra, "app_schema"))
                                    val paramValue =
                                        uri.getQueryParameter(inputBean.name ?: "default")
                                    itemBinding.etHtml.setText(paramValue)
                                    // A qrimg row also loads its image from the resource URL
                                    // prefix plus the stored id, the same way showUploadedImage
                                    // does.
                                    if ("qrimg" == inputBean.style) {
                                        Glide.with(mContext)
                                            .load(ApiClient.getInstance().getResUrl() + paramValue)
                                            .into(
                                                itemBinding.ivUpImg
                                            )
                                    }
                                }
                            } else if ("urlps" == jumpBean!!.type) {
                                // For urlps, the saved link is stored in extra under the bind
                                // name, and each row takes the query parameter that has its own
                                // name.
                                if (jumpBean!!.bind != null && !TextUtils.isEmpty(
                                        JsonHelper.optString(
                                            extra,
                                            jumpBean!!.bind!!.name
                                        )
                                    )
                                ) {
                                    val uri: Uri =
                                        Uri.parse(
                                            JsonHelper.optString(
                                                extra,
                                                jumpBean!!.bind!!.name
                                            )
                                        )
                                    val paramValue =
                                        uri.getQueryParameter(inputBean.name ?: "default")
                                    // A missing parameter prefills an empty string.
                                    prefillData = Pair(itemBinding.etHtml, URLDecoder.decode(
                                        paramValue ?: "", "UTF-8"
                                    )
                                    )
                                }
                            }
                            // Rows that matched no branch, or whose source value was empty, keep
                            // their text unchanged.
                            if (prefillData != null) {
                                prefillData.first!!.text = prefillData.second
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Disabled fields cannot take focus and send clicks to the activity's own click listener.
     * Enabled fields drop any click listener so typing works normally.
     */
    private fun setInputEnabled(enable: Boolean, editText: EditText) {
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        if (enable) {
            editText.setOnClickListener(null)
        } else {
            editText.setOnClickListener(this)
        }
    }

    /**
     * The dialog stays open while validateInput reports an error. On success the value is already
     * in inputValues, and it is copied into the row's EditText before the dialog closes.
     */
    private fun showInputDialog(content: String, inputBean: InputBean) {
        val inputHtmlDialog = InputDialog(mContext, content, inputBean)
        inputHtmlDialog.setListener { inputText: String ->
            val errorMsg = validateInput(inputBean, inputText)
            if (!TextUtils.isEmpty(errorMsg)) {
                showToast(errorMsg)
                return@setListener
            }
            (inputViews[inputBean.name ?: "default"] as EditText).setText(inputText)
            inputHtmlDialog.dismiss()
        }
        inputHtmlDialog.show()
    }

    /**
     * Shows the help text in a dialog that only its single button can close.
     */
    private fun showTipDialog(content: String?) {
        val confirmDialog = ConfirmDialog2(this)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        confirmDialog.setMessage(content)
            .setContentStyle(1).setButtonCount(1).setButtonText("我知道了").setSingleButtonStyle(true).show()
        confirmDialog.setOnConfirmListener {
            confirmDialog.dismiss()
        }
    }

    /**
     * Puts the uploaded image's id into the row's EditText and shows the image from the resource
     * URL prefix. The id reaches inputValues only when the row is validated later.
     */
    override fun showUploadedImage(
        data: UploadImgBean.UploadImgData?,
        inputBean: InputBean,
        ivUpImg: ImageView
    ) {
        if (data != null) {
            val imgUrl: String = data.id
            (inputViews[inputBean.name ?: "default"] as EditText).setText(
                imgUrl
            )
            Glide.with(mContext)
                .load(ApiClient.getInstance().getResUrl() + imgUrl)
                .into(ivUpImg)
        }
    }

    /**
     * Opens the target chosen by jumpBean.type, built only from inputValues. Any type not handled
     * below does nothing.
     */
    private fun jumpToTarget() {
        if (jumpBean == null) return

        // The web type opens whatever value was validated under the name "web_url", or an empty
        // address if there is none.
        if ("web" == jumpBean!!.type) {
            val address = inputValues["web_url"] ?: ""
            WebViewUtils.openUrl(mContext, address, false, false)
        } else if ("schema" == jumpBean!!.type) {
            val path = inputValues["web_url"] ?: ""
            val newSchema =
                if ("tel" == jumpBean!!.schema) (jumpBean!!.schema + ":") else (jumpBean!!.schema + "://")
            val address = newSchema + path
            WebViewUtils.openUrl(mContext, address, false, false)
        } else if ("mp" == jumpBean!!.type || "mpa" == jumpBean!!.type) {
            val app_name = inputValues["app_name"] ?: ""
            val web_url = inputValues["web_url"] ?: ""
            // Stays null when every input has bind 0, and null is then passed as the page to
            // openMiniProgram.
            var pageBuilder: String? = null
            if (jumpBean!!.inputs != null) {
                for (inputBean in jumpBean!!.inputs!!) {
                    val value = inputValues[inputBean.name ?: "default"] ?: ""
                    // Rows with bind 0 carry the address and are read separately as web_url, so
                    // they are not added to the page query.
                    if (inputBean.bind != null && inputBean.bind == 0) {  //网址
                        continue
                    }
                    if (TextUtils.isEmpty(pageBuilder)) {
                        pageBuilder = (WEIXIN + (inputBean.name ?: "default") + "="
                                + URLEncoder.encode(value, "UTF-8"))
                    } else {
                        pageBuilder += (EXTRA_CON + (inputBean.name ?: "default") + "="
                                + URLEncoder.encode(value, "UTF-8"))
                    }
                }
            } else { //借用旧的参数重新组装
                // With no input list, a fixed set of keys is used. Each missing value is encoded
                // as an empty string, so all five keys are always present.
                val appId = URLEncoder.encode(inputValues["appId"] ?: "", "UTF-8")
                val path = URLEncoder.encode(inputValues["path"] ?: "", "UTF-8")
                val url = URLEncoder.encode(inputValues["url"] ?: "", "UTF-8")
                val qrId = URLEncoder.encode(inputValues["qrid"] ?: "", "UTF-8")
                val ghId = URLEncoder.encode(inputValues["ghId"] ?: "", "UTF-8")
                pageBuilder = (WEIXIN + "appId=" + appId + EXTRA_CON + "path=" +
                        path + EXTRA_CON + "url=" + url + EXTRA_CON + "qrid=" + qrId +
                        EXTRA_CON + "ghId=" + ghId)
            }
            WebViewUtils.openMiniProgram(
                mContext, web_url, pageBuilder,
                jumpBean!!.id, app_name, false
            )
        } else if ("urlps" == jumpBean!!.type) {
            // For urlps, bind.value is a URL template. Each "{name}" placeholder that appears as
            // the whole value of the query parameter with that name is replaced by the encoded
            // input.
            var path: String = ""
            if (jumpBean!!.bind != null && jumpBean!!.inputs != null) {
                for (inputBean in jumpBean!!.inputs!!) {
                    // The path is taken from the template on the first pass. After that, each pass
                    // re-parses the path as already updated by earlier replacements.
                    if (TextUtils.isEmpty(path)) {
                        path = jumpBean!!.bind!!.value
                    }
                    val uri = Uri.parse(path)
                    val key = "{" + (inputBean.name ?: "default") + "}"
                    if (key == uri.getQueryParameter(inputBean.name ?: "default")) {
                        path = path.replace(
                            key,
                            URLEncoder.encode(
                                inputValues[inputBean.name ?: "default"] ?: "", "UTF-8"
                            )
                        )
                    }
                }
            }
            if (jumpBean!!.bind != null) {
                // The bind name decides which openLink argument receives the path: app_schema uses
                // the third, down_url uses the fourth, and any other name uses the second.
                if ("app_schema" == jumpBean!!.bind!!.name) {
                    WebViewUtils.openLink(
                        mContext, "", path,
                        "", jumpBean!!.id, "", true
                    )
                } else if ("down_url" == jumpBean!!.bind!!.name) {
                    WebViewUtils.openLink(
                        mContext, "", "",
                        path, jumpBean!!.id, "", true
                    )
                } else {
                    WebViewUtils.openLink(
                        mContext, path, "",
                        "", jumpBean!!.id, "", true
                    )
                }
            } else {
                // Without a bind there is no template, so a failure toast is shown instead of
                // opening anything.
                showToast("跳转失败")
            }
        }
    }

    /**
     * A dialog that cannot be dismissed offers two choices: the first button closes the activity,
     * and the second shows loading and refreshes the pkg data again.
     */
    override fun showError() {
        val confirmDialog = ConfirmDialog2(this)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        confirmDialog.setMessage("获取数据失败，是否重试？")
            .setContentStyle(1).setButtonCount(2).setButtonTexts(
                "退出",
                "重试"
            ).setDoubleButtonStyle(true).show()
        confirmDialog.setOnButtonListeners({
            confirmDialog.dismiss()
            this@BaseDirectLinkActivity.finish()
        }) {
            confirmDialog.dismiss()
            showLoading()
            directLinkPresenter.refresh()
        }
    }

    /**
     * Appends each entry's scheme and web lists to the whitelists. A null or empty list counts as
     * a failed load and opens the retry dialog.
     */
    override fun showPkgData(list: List<PkgBean.PkgData>?) {
        if (list != null && list.isNotEmpty()) {
            for (pkgData in list) {
                if (pkgData.schema != null && !pkgData.schema.isEmpty()) {
                    schemaList.addAll(pkgData.schema)
                }
                if (pkgData.web != null && !pkgData.web.isEmpty()) {
                    webList.addAll(pkgData.web)
                }
            }
        } else {
            showError()
        }
    }

    /**
     * Returns a normalized address when the input's scheme is allowed, or "" when it is not. It
     * removes spaces, checks http(s) hosts against webList by main domain, and checks every other
     * scheme against schemaList.
     */
    fun extractValidUrl(htmlContent: String, isOnlyMain: Boolean): String {
        val content = htmlContent.replace(" ".toRegex(), "")
        try {
            // Mini-program share text skips the domain and scheme checks and returns the entered
            // text, so callers treat it as valid.
            if (content.startsWith("#小程序://")) {
                return htmlContent
            }
            // Input without a scheme or host, such as "a.com" or the opaque "tel:10086", leaves
            // host or scheme null, so the method returns "".
            val uri = URI(content)
            val host = uri.host
            val scheme = uri.scheme
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                val newScheme = scheme.lowercase(Locale.getDefault())
                val count: Int = CommonUtils.countOccurrences(host, ".")
                var mainDomain = host
                if (count > 1) {
                    val split = mainDomain.split("\\.".toRegex(), count).toTypedArray()
                    mainDomain = split[split.size - 1]
                }
                if (newScheme.startsWith("http")) {
                    if (webList.none { mainDomain == it }) return ""
                } else {
                    // The lowercased scheme must equal an entry exactly, so list entries are
                    // expected in lower case.
                    if (schemaList.stream().noneMatch { schema ->
                            newScheme == schema
                        }) return ""
                }
                if (isOnlyMain) {
                    val path = uri.rawPath
                    val query = uri.rawQuery
                    var url = "$newScheme://$host"
                    if (!TextUtils.isEmpty(path)) {
                        url += path
                    }
                    if (!TextUtils.isEmpty(query)) {
                        url = "$url?$query"
                    }
                    return url
                }
            }
        } catch (ignored: URISyntaxException) {
        }
        return ""
    }

    /**
     * Validates every row in input order and returns the first error, or "" when all pass. Each
     * passing row is stored in inputValues along the way, so rows before a failing one are kept.
     */
    fun validatePopupInputs(): String {
        if (jumpBean == null) return ""

        if (jumpBean!!.inputs != null) {
            for (inputBean in jumpBean!!.inputs!!) {
                val editText = inputViews[inputBean.name ?: "default"] as EditText?
                if (editText != null) {
                    val `val` = editText.text.toString()
                    val errorMsg = validateInput(inputBean, `val`)
                    if (!TextUtils.isEmpty(errorMsg)) {
                        return errorMsg
                    }
                } else {
                    // A configured input with no registered view stops validation with a fixed
                    // message.
                    return "获取控件内容失败"
                }
            }
        }
        return ""
    }

    /**
     * Returns "" on success and stores the accepted value under the input's name, or "default".
     * Otherwise it returns the first error. The required flag is checked first, and then the rules
     * run in order.
     */
    fun validateInput(inputBean: InputBean, content: String): String {
        var value = content
        if (inputBean.required != null && inputBean.required == 1 && TextUtils.isEmpty(
                value
            )
        ) {
            return inputBean.subject + "必填"
        }
        if (inputBean.rules != null) {
            for (ruleBean in inputBean.rules!!) {
                // A required rule checks only for emptiness and skips the pattern and type checks,
                // even when the rule also has a pattern or type.
                if (ruleBean.required != null && ruleBean.required == 1) {
                    if (TextUtils.isEmpty(value)) {
                        return ruleBean.message
                    }
                    continue
                }
                if (!TextUtils.isEmpty(ruleBean.pattern)) {
                    // A non-required pattern rule still runs on an empty value, so an empty entry
                    // passes only if the pattern accepts "".
                    if (!CommonUtils.matchesRegex(ruleBean.pattern, value)) {
                        return ruleBean.message
                    }
                } else {
                    if (!CommonUtils.validateByType(ruleBean.type, value)) {
                        return ruleBean.message
                    }
                    // An lmurl rule replaces the value with the normalized address from
                    // extractValidUrl, so later rules and the stored value see the normalized
                    // form.
                    if ("lmurl" == ruleBean.type) {
                        value = extractValidUrl(value, true)
                        if (TextUtils.isEmpty(value)) {
                            return "请输入有效网址"
                        }
                    }
                }
            }
        }
        inputValues[inputBean.name ?: "default"] = value
        return ""
    }


    /**
     * Writes the validated values into the shared extra object and returns it as JSON text. It
     * reads only inputValues, so rows must be validated first.
     */
    fun buildExtraString(): String {
        try {
            var path: String = ""
            var pageBuilder: String? = null
            if (jumpBean != null && jumpBean!!.inputs != null) {
                for (inputBean in jumpBean!!.inputs!!) {
                    var value = inputValues[inputBean.name ?: "default"] ?: ""
                    if (inputBean.bind != null && inputBean.bind == 0) { //网址
                        if ("schema" == jumpBean!!.type) {
                            //手动拼接，达到完整的输入内容
                            value = if (("tel" == jumpBean!!.schema)) (jumpBean!!.schema + ":" + value) else (jumpBean!!.schema + "://" + value)
                        }
                        extra.put(inputBean.name ?: "default", value)
                    } else if ("mp" == jumpBean!!.type || "mpa" == jumpBean!!.type) { //只有mp和mpa才存入app_schema 方便跳转用
                        // The query grows with each mp or mpa row and app_schema is rewritten each
                        // time, so after the loop it holds every row that is not bind 0, in input
                        // order.
                        if (TextUtils.isEmpty(pageBuilder)) {
                            pageBuilder = (WEIXIN + (inputBean.name ?: "default") + "="
                                    + URLEncoder.encode(value, "UTF-8"))
                        } else {
                            pageBuilder += (EXTRA_CON + (inputBean.name ?: "default") + "="
                                    + URLEncoder.encode(value, "UTF-8"))
                        }
                        extra.put("app_schema", pageBuilder)
                    } else if ("urlps" == jumpBean!!.type) {
                        if (jumpBean!!.bind != null) {
                            if (TextUtils.isEmpty(path)) {
                                // The same placeholder replacement as jumpToTarget is used,
                                // starting from bind.value. The result is saved under the bind
                                // name after each replacement.
                                path = jumpBean!!.bind!!.value
                            }
                            val uri = Uri.parse(path)
                            val key = "{" + (inputBean.name ?: "default") + "}"
                            if (key == uri.getQueryParameter(inputBean.name ?: "default")) {
                                // 如果当前的 {xxxx} 匹配代表该参数中包含此内容
                                val findValue = key
                                // The literal value "{SYS_UID}" is swapped for the logged-in uid
                                // from LoginCache before it is encoded.
                                val tempValue = if (("{SYS_UID}"== value)) {
                                    LoginCache.get("uid", "") as String
                                } else value

                                val valueStr: String = URLEncoder.encode(tempValue, "UTF-8" )
                                path = path.replace(findValue, valueStr)
                                extra.put(jumpBean!!.bind!!.name, path)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // On an exception a toast is shown, and extra is still returned with whatever was
            // written before the failure.
            showToast("数据异常")
        }

        return extra.toString()
    }

    companion object {
        /**
         * Prefix of the query string that jumpToTarget passes as the mini program page and that
         * buildExtraString saves as app_schema.
         */
        private const val WEIXIN = "lmjump://weixin?"
        /**
         * Separator between query parameters after the first one.
         */
        private const val EXTRA_CON = "&"
    }
}
