/*
 * Runs the personal identity verification screen. If the user is already certified it shows a
 * read-only summary; otherwise it collects a name, an ID number and photos of the card's front and
 * back. A photo comes from the camera (request codes 1 and 2) or from the gallery and then a crop
 * screen (request 100). Each file is uploaded in two steps, and showUploadResult stores the
 * returned id for the side named by currentImgType. That field must be set before the picker
 * opens. Submit checks the fields, sends JSON through the presenter, and onSubmitSuccess posts
 * AuthNotify and closes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.personal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPersonalAuthenticationBinding
import com.evriro.juzhenmeiti.network.bean.AuthBean
import com.evriro.juzhenmeiti.network.bean.AuthNotify
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import camera.CameraPicker
import app.config.AdsConfig
import app.config.DictCache
import app.dialog.MessageDialog
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import com.bumptech.glide.load.engine.DiskCacheStrategy
import keyboard.KeyboardHelper
import org.greenrobot.eventbus.EventBus
import upload2.UploadPresenter
import upload2.UploadView
import app.util2.CacheDirUtils
import app.util2.CommonUtils
import app.util2.FileUtils
import app.util2.IdCardValidator
import app.util2.ImageSelectHelper
import app.util2.JsonHelper
import java.io.File

/**
 * Registered with ARouter so other screens can open it by this path and pass the "authBean" and
 * "authCertified" extras read in initData.
 */
@Route(path = "/app/PersonalAuthenticationActivity")
class PersonalAuthenticationActivity : BaseActivity<UploadPresenter>(), UploadView {
    /**
     * Inflated lazily on first access; getLayoutView hands its root to the base class, so later
     * uses share this same view tree.
     */
    private val binding by lazy {
        ActivityPersonalAuthenticationBinding.inflate(layoutInflater)
    }

    override fun getLayoutView() = binding.root

    override fun getLayoutId() = R.layout.activity_personal_authentication

    /**
     * Adds the status bar height as a top margin so the custom title bar sits below the status
     * bar.
     */
    override fun setStatusBar() {
        val params = binding.rlPersonalAuthenticationTitle.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.rlPersonalAuthenticationTitle.layoutParams = params
    }

    /**
     * Side markers compared with currentImgType: 0 is the front of the card and 1 is the back.
     */
    private val backImgType = 1
    /**
     * Handed to LubanCompressEngine for gallery picks only; camera shots skip that engine.
     */
    private val compressThreshold = 50
    private val frontImgType = 0
    /**
     * Mode 1 sends only the two photos for a record whose name and ID are already known. Mode 2
     * also checks and sends the name and ID number. The value is sent as "auth".
     */
    private var authMode = 2
    /**
     * Server ids of the uploaded photos; both must be non-empty before submit goes ahead.
     */
    private var frontImgId: String? = null
    private var backImgId: String? = null
    private var personalName: String? = null
    private var personalIdCard: String? = null
    /**
     * Set each time the source dialog opens. A later upload result is stored under whichever side
     * was tapped most recently.
     */
    private var currentImgType = 0
    /**
     * File returned by the first upload step, shown in the preview once the presenter reports the
     * server id.
     */
    private var tmpFile: File? = null
    private var messageDialog: MessageDialog? = null

    private var authBean: AuthBean? = null

    /**
     * Presenter callback after a successful submit: the event lets other screens refresh before
     * this one closes.
     */
    override fun onSubmitSuccess() {
        EventBus.getDefault().post(AuthNotify())
        finish()
    }

    /**
     * Picks one of three layouts from authCertified and authBean.state. With a null authBean,
     * state is null and the editable form in mode 2 is shown.
     */
    override fun initData() {
        authBean = intent.getParcelableExtra("authBean")
        val authCertified = intent.getIntExtra("authCertified", 0)
        val state = authBean?.state
        // For example, authCertified 1 with state 0 and a non-empty name shows the finished
        // summary. It returns before the keyboard helper and the form are set up.
        if (authCertified == 1 && (state == 0 || state == 1) && !TextUtils.isEmpty(authBean?.name)) {
            binding.scPersonalAuth.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
            binding.rlPersonalAuthenticationFinish.visibility = View.VISIBLE
            binding.rlRoot.setBackgroundColor(resources.getColor(R.color.grey))
            binding.tvPersonalName.text = authBean?.name
            binding.tvPersonalIdCard.text = authBean?.icard
            return
        }
        // State 2 shows the failure-cause link and opens the reason dialog at once; an empty
        // message is passed as "".
        if (state == 2) {
            binding.tvFailureCause.visibility = View.VISIBLE
            val msg: String? = if (TextUtils.isEmpty(authBean?.msg)) "" else authBean?.msg
            messageDialog = MessageDialog(mContext, "失败原因", msg)
            messageDialog?.show()
        }

        // Kept so onBackPressed can close this keyboard before leaving the screen.
        keyboardHelper =
            KeyboardHelper(this)
                .attach(
                    binding.etRelaIdCard
                )

        // The if-expression both sets the mode and its field locks and yields the tip text for the
        // image hint.
        binding.tvImgHint.text =
            if (state == 1 && authCertified == 0) {
                authMode = 1
                binding.tvTitle.text = "身份验证"
                binding.btnSubmit.text = "提交验证"
                binding.etRealName.setText(authBean?.name)
                binding.etRealName.isEnabled = false
                binding.etRelaIdCard.setText(authBean?.icard)
                binding.etRelaIdCard.isEnabled = false
                Html.fromHtml(DictCache.getTip("pe_auth2"))
            } else {
                authMode = 2
                Html.fromHtml(DictCache.getTip("pe_auth"))
            }

        binding.scPersonalAuth.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.rlPersonalAuthenticationFinish.visibility = View.GONE
        binding.rlRoot.setBackgroundColor(resources.getColor(R.color.white))
        // 授权样式为 0 时显示服务协议同意项
        val authStyle = AdsConfig.AppUrls.getInt("ask_auth_style", 1)
        if (authStyle == 0) {
            binding.clAuthAgree.visibility = View.VISIBLE
            binding.btnSubmit.text = resources.getString(R.string.agree_service_submit)
        } else {
            binding.clAuthAgree.visibility = View.GONE
            binding.btnSubmit.text = resources.getString(R.string.submit)
        }
    }

    /**
     * Every listener is this activity, so all taps go through onClick's when by view id.
     */
    override fun initListener() {
        binding.ivPersonalAuthenticationTitleBack.setOnClickListener(this)
        binding.clFrontageImg.setOnClickListener(this)
        binding.clBackImg.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.tvServiceProtocol.setOnClickListener(this)
        binding.tvFailureCause.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_personal_authentication_title_back -> {
                finish()
            }
            R.id.cl_frontage_img -> {
                showImageSourceDialog(frontImgType)
            }
            R.id.cl_back_img -> {
                showImageSourceDialog(backImgType)
            }
            R.id.tv_failure_cause -> {
                val msg: String? = if (TextUtils.isEmpty(authBean?.msg)) "" else authBean?.msg
                messageDialog = MessageDialog(mContext, "失败原因", msg)
                messageDialog?.show()
            }
            R.id.tv_service_protocol -> {
                val msg: String? = AdsConfig.AppUrls.getString("auth_protocol")
                messageDialog = MessageDialog(mContext, "认证服务协议", msg)
                messageDialog?.show()
            }
            // In mode 1 the name and ID checks are skipped. Otherwise the name needs at least 2
            // characters and the ID must pass IdCardValidator. Both photo ids are then required in
            // every mode.
            R.id.btn_personal_authentication_submit -> {
                if (authMode != 1) {
                    personalName = binding.etRealName.text.toString()
                    if (TextUtils.isEmpty(personalName) || (personalName?.length ?: 0) < 2) {
                        showToast(resources.getString(R.string.input_personal_name))
                        return
                    }

                }
                if (authMode != 1) {
                    personalIdCard = binding.etRelaIdCard.text.toString()
                    if (TextUtils.isEmpty(personalIdCard)) {
                        showToast(resources.getString(R.string.input_id_card))
                        return
                    }

                    val validator = IdCardValidator()
                    if (!validator.validate(personalIdCard)) {
                        showToast(resources.getString(R.string.input_legal_id_card))
                        return
                    }
                }

                if (TextUtils.isEmpty(frontImgId)) {
                    showToast(resources.getString(R.string.input_frontage_img))
                    return
                }
                if (TextUtils.isEmpty(backImgId)) {
                    showToast(resources.getString(R.string.input_back_img))
                    return
                }
                // Loading stays up until the presenter responds; nothing here hides it.
                showLoading()

                // The true argument keeps insertion order. In mode 2 the map holds auth 2, corp 0,
                // imgs with pic1 and pic2, then icard and name, before JsonHelper.toSortedJson
                // serializes it.
                val params = JSONObject(true)
                params["auth"] = authMode
                params["corp"] = 0

                val imgParams = JSONObject(true)
                imgParams["pic1"] = frontImgId
                imgParams["pic2"] = backImgId
                params["imgs"] = imgParams

                if (authMode != 1) {
                    params["icard"] = personalIdCard
                    params["name"] = personalName
                }
                presenter.submit(JsonHelper.toSortedJson(params))
            }
        }
    }

    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Clears focus on the ID field when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.etRelaIdCard.clearFocus()
    }

    /**
     * The first back press only hides the ID keyboard when it is showing; a second press leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (keyboardHelper != null && keyboardHelper?.isShowing == true) {
            keyboardHelper?.hide(binding.etRelaIdCard)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stores the side before either picker starts, because the result callbacks receive no side
     * information.
     */
    private fun showImageSourceDialog(type: Int) {
        currentImgType = type
        val dialog =
            ActionSheetDialog(mContext).build()
        dialog.addItem("拍照", ActionSheetDialog.SheetItemColor.Black) { which ->
            openCamera(
                which
            )
        }
        dialog.addItem("从相册选择", ActionSheetDialog.SheetItemColor.Black) { which ->
            openGallery(
                which
            )
        }
        dialog.show()
    }

    /**
     * Request code 1 means front and 2 means back. onActivityResult handles both the same way and
     * relies on currentImgType.
     */
    private fun openCamera(which: Int) {
        CameraPicker.from(this)
            .openCamera(if (currentImgType == frontImgType) 1 else 2)
    }

    /**
     * Single image, no camera tile, returns directly after one pick. Results arrive under
     * PictureConfig.CHOOSE_REQUEST and then go to cropImage.
     */
    private fun openGallery(which: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewImage(false)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .isDisplayCamera(false)
            .isDirectReturnSingle(true)
            .setCompressEngine(LubanCompressEngine(compressThreshold))
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Two-step upload: ImageSelectHelper processes the file under the "icard" rule, then the
     * presenter uploads the returned file under "auth". A null bean ends the flow with no message.
     */
    private fun uploadImage(file: File) {
        ImageSelectHelper.upload(mContext, file, "icard", object : ImageSelectHelper.UploadCallback {
            override fun onUploaded(uploadedFile: UploadFileBean?) {
                uploadedFile?.let {
                    tmpFile = it.file
                    showLoading()
                    presenter.upload(tmpFile, "auth")
                }
            }
        })
    }

    /**
     * A null data yields a null id, which leaves that side failing the submit check.
     */
    override fun showUploadResult(data: UploadImgBean.UploadImgData?) {
        val imgId = data?.id

        if (currentImgType == frontImgType) {
            frontImgId = imgId
            // Memory and disk caches are skipped so each preview reads the file as it is now.
            Glide.with(mContext)
                .load(tmpFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivFrontageImg)
        } else {
            backImgId = imgId
            Glide.with(mContext)
                .load(tmpFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivBackImg)
        }
    }

    override fun createPresenter(): UploadPresenter {
        return UploadPresenter(this, this)
    }

    /**
     * Only RESULT_OK results are handled; a cancelled camera, gallery or crop leaves the state as
     * it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1, 2 -> {
                    val imagePath = CameraPicker.getPath(data)
                    uploadImage(File(imagePath))
                }
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择回调
                    if (data != null) {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        cropImage(selectList)
                    }
                }
                // Crop result: rebuilds the same fixed output path that cropImage passed as the
                // output Uri.
                100 -> {
                    val imagePath = CacheDirUtils.getCacheDir(mContext) + "/" + "CropImage.jpg"
                    uploadImage(File(imagePath))
                }
            }
        }
    }

    /**
     * Uses the "icard" upload rule's "w:h" scale as the crop ratio, so "16:10" gives 16 and 10. A
     * missing or malformed rule falls back to 85.6 by 54. If only the second part fails, width is
     * reset and height stays 54.
     */
    private fun cropImage(selectList: List<LocalMedia>?) {
        if (selectList != null && selectList.isNotEmpty()) {
            var width = 85.6f
            var height = 54f
            try {
                val scale =
                    DictCache.getUploadRule(
                        "icard"
                    ).scale!!.split(":").toTypedArray()
                width = scale[0].toFloat()
                height = scale[1].toFloat()
            } catch (e: Exception) {
                width = 85.6f
            }
            val compressPath = selectList[0].compressPath
            // Prefers the compressed copy, otherwise the real path. It is then resolved to a file
            // path for Uri.fromFile.
            val sourcePath = compressPath ?: selectList[0].realPath
            val path = FileUtils.resolveContentPath(mContext, sourcePath)
            val file = File(path)
            val extras = Bundle()
            //设置裁剪后图片的宽高比
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", width)
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", height)
            // uCrop extras: the picked file is the input, and the output always overwrites
            // CropImage.jpg in the cache dir.
            extras.putParcelable("com.yalantis.ucrop.InputUri", Uri.fromFile(file))
            extras.putParcelable(
                "com.yalantis.ucrop.OutputUri",
                Uri.fromFile(File(CacheDirUtils.getCacheDir(mContext), "CropImage.jpg"))
            )
            // Request code 100 brings the crop result back to onActivityResult.
            ARouter.getInstance().build("/app/CropActivity").with(extras)
                .navigation(this, 100)
        }
    }

}
