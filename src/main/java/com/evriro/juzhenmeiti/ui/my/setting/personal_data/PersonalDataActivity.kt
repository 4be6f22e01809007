/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birth year, home place
 * and, for an approved enterprise, the company logo. On start it draws the cached profile, then
 * creates an ECDH key pair, sends the public key in a request header and decrypts the encrypted
 * reply in showCipher. Each text edit sets pendingField, updates the view and sends a one-field
 * JSON body; onSuccess then copies that field into personalData, saves it as the cache and posts
 * an UpdateData event. Image edits run picker, crop and compress, file upload, image upload, then
 * an update carrying the returned id.
 */
package com.evriro.juzhenmeiti.ui.my.setting.personal_data

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import app.picker.DateSelectCallback
import app.config.LoginCache
import app.config.DictCache
import crypto.Base64Encoder
import crypto.EcdhUtil
import app.dialog.ChangeUsernameDialog
import org.greenrobot.eventbus.EventBus
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.media2.CropOptionsBuilder
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.media2.PictureCropEngine
import app.profile.UploadPresenter
import app.profile.UploadView
import app.scan.ScanHandler
import app.util2.AreaPicker
import app.util2.CipherDataParser
import app.util2.CommonUtils
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPersonalDataBinding
import com.evriro.juzhenmeiti.network.bean.BaseCipherData
import com.evriro.juzhenmeiti.network.bean.PersonalData
import com.evriro.juzhenmeiti.network.bean.UpdateData
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.yalantis.ucrop.UCrop
import picker.SinglePickerDialog
import java.io.File
import java.security.KeyPair
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Reachable through ARouter by this path; the activity is also the presenter's UploadView, so the
 * presenter's results come back through the overridden callbacks in this class.
 */
@Route(path = "/app/PersonalDataActivity")
class PersonalDataActivity : BaseActivity<UploadPresenter>(), UploadView {

    // 1 = personal avatar, 2 = company logo
    private var uploadType = 0
    // Field changed by the last update request, applied to the cached data in onSuccess
    private var pendingField = 0
    /**
     * File last passed to uploadImage; showUploadedImage loads it straight into the avatar or logo
     * view, so the new picture shows without waiting for a server URL.
     */
    private var uploadFile: File? = null
    /**
     * Id returned by the image upload; it is sent as "logo" and, in onSuccess, stored as logo for
     * pendingField 6 or as epauth.logo for pendingField 7.
     */
    private var uploadedImageId: String? = null
    /**
     * Working copy of the profile: filled from the cache, replaced by decrypted server data,
     * changed field by field in onSuccess and written back to the cache there.
     */
    private var personalData: PersonalData? = null

    /**
     * Created in initView; the public half goes out in the request header and the same pair is
     * passed to the decryption in showCipher, so it must not be regenerated between the request
     * and the reply.
     */
    private var keyPair: KeyPair? = null

    /**
     * Built on the first tap on the sex row and reused afterwards.
     */
    private var genderDialog: SinglePickerDialog? = null

    /**
     * Built on the first tap on the age row and reused, so its callback and default year are set
     * only once.
     */
    private var birthdayPicker: DatePickerDialog? = null

    /**
     * 1 for male and 0 for female, as mapped in showGenderDialog.
     */
    private var gender = 0
    /**
     * Held as the first day of the chosen year, in "yyyy-01-01" form.
     */
    private var birthday: String? = null

    private var addressPicker: AreaPicker? = null
    /**
     * Inflated on first use; getLayoutView hands its root to the base class.
     */
    private val binding: ActivityPersonalDataBinding by lazy {
        ActivityPersonalDataBinding.inflate(layoutInflater)
    }

    override fun showCipher(cipherData: BaseCipherData) {
        // Any failure to decrypt or parse is swallowed, leaving whatever the cached profile
        // already drew.
        try {
            val data = CipherDataParser.decryptAndParse(cipherData, keyPair, PersonalData::class.java)
            // A null result keeps the earlier profile; bindPersonalData also returns at once on
            // null.
            personalData = data ?: personalData
            ScanHandler.notifyAuthChanged(data)
            bindPersonalData(data)
            ScanHandler.cachePayInfo(data)
        } catch (e: Exception) {
        }
    }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_data


    override fun initView() {
        // With "" as the default, an unset cache key yields an empty string and the parse is
        // skipped.
        val cacheData = LoginCache.get("personal_cache", "") as String
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                personalData = JsonUtils.parse(cacheData, PersonalData::class.java)
                bindPersonalData(personalData)
            } catch (e: Exception) {
            }
        }
        // On success the encrypted reply arrives in showCipher; if key generation or the request
        // throws, only the loading state is dismissed.
        try {
            val headerMap = HashMap<String, String>()
            keyPair = EcdhUtil.generateKeyPair()
            val clientPublicKeyB64 = Base64Encoder.encode(EcdhUtil.getPublicKey(keyPair))
            headerMap["x-access-key"] = clientPublicKeyB64
            presenter.fetchWithHeaders(headerMap)
        } catch (e: Exception) {
            dismissLoading()
        }
    }


    /**
     * Every row and image is routed to onClick, which dispatches on the view id.
     */
    override fun initListener() {
        binding.personalDataBack.setOnClickListener(this)
        binding.rlPersonalBirthdayAddress.setOnClickListener(this)
        binding.personalImage.setOnClickListener(this)
        binding.rlPersonalName.setOnClickListener(this)
        binding.companyImage.setOnClickListener(this)
        binding.rlPersonalSex.setOnClickListener(this)
        binding.rlPersonalAge.setOnClickListener(this)
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    /**
     * uploadType 1 sends the id through submitUpdate, the same encrypted path as the other field
     * edits; any other value sends it through submitCommon. Both skip Glide's memory and disk
     * cache so a reused local file path still shows the new picture.
     */
    override fun showUploadedImage(bean: UploadImgBean.UploadImgData?) {
        uploadedImageId = bean?.id
        if (uploadType == 1) {
            Glide.with(mContext).load(uploadFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.personalImage)
            val body = JSONObject()
            body["logo"] = uploadedImageId
            submitUpdate(body.toString())
        } else {
            Glide.with(mContext).load(uploadFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.companyImage)
            val body = JSONObject()
            body["logo"] = uploadedImageId
            presenter.submitCommon(body.toString())
        }
    }


    override fun createPresenter(): UploadPresenter {
        return UploadPresenter(this, this)
    }


    private fun openImagePicker() {
        // 200 by 200 is kept when DictCache has no "logo" rule or throws; a rule of 300 by 300
        // would give a square crop capped at 300 pixels.
        var width = 200
        var height = 200
        try {
            val rule = DictCache.getUploadRule("logo")
            width = rule.width
            height = rule.height
        } catch (_: Exception) {
        }
        val cropOptions: UCrop.Options = CropOptionsBuilder.create()
            .setShowCropFrame(false)
            .setShowCropGrid(false)
            .setCircleDimmedLayer(true)
            .setCircleStrokeColor(Color.parseColor("#FFFFFF"))
            .setAspectRatio(width.toFloat(), height.toFloat())
            .setMaxResultSize(width, height)
            .setHideBottomControls(true)
            .setDimmedLayerColor(Color.parseColor("#66000000"))
            .build()
        // Single-image gallery in four columns, cropped then compressed; the result comes back to
        // onActivityResult under REQUEST_CHOOSE_IMG.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewImage(false)
            .isSelectZoomAnim(true)
            .setCropEngine(PictureCropEngine(cropOptions))
            .setCompressEngine(LubanCompressEngine(compressThreshold))
            .forResult(REQUEST_CHOOSE_IMG)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPersonalData(data: PersonalData?) {
        if (data == null) return
        // info_state locks fields: sex is locked unless the state is 0 or 2, age unless it is 0 or
        // 3. So state 1 locks both, 2 locks only age, 3 locks only sex, and 0 locks neither.
        val infoState = LoginCache.get("info_state", 0) as Int
        if (infoState != 0 && infoState != 2) {
            // Gender 0 shows "女" (female) and any other value "男" (male), matching the 1/0 mapping
            // used by the gender picker.
            binding.tvSex.text = if (data.gender == 0) "女" else "男"
            binding.rlPersonalSex.isEnabled = false
            binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        val logoPath = data.logo
        val logoBaseUrl = ApiClient.getInstance().getLogoResUrl()
        ImageLoader.loadImage(
            mContext,
            logoPath,
            logoBaseUrl,
            R.mipmap.personal_default_img,
            binding.personalImage
        )
        if (infoState != 0 && infoState != 3) {
            try {
                val birthdayStr = data.birthday
                if (!TextUtils.isEmpty(birthdayStr)) {
                    // If getAge throws, the row is left enabled and keeps its arrow.
                    binding.tvPersonalAge.text = "${CommonUtils.getAge(birthdayStr)}"
                    binding.rlPersonalAge.isEnabled = false
                    binding.tvPersonalAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } catch (e: Exception) {
            }
        }
        // The stored home place carries the "中国/" prefix; it is stripped for display and added
        // back when the address picker saves.
        binding.tvPersonalBirthdayAddress.text = data.homeplace?.replace("中国/", "")
        binding.tvPersonalName.text = data.nick_name
        val epauth = data.epauth
        // The enterprise row is shown only for an epauth with state 1; the early return leaves the
        // company views untouched otherwise.
        if (epauth == null || epauth.state != 1) {
            binding.rlEnterprise.visibility = View.GONE
            return
        }
        binding.rlEnterprise.visibility = View.VISIBLE
        ImageLoader.loadImage(
            mContext,
            epauth.logo,
            logoBaseUrl,
            R.mipmap.default_company_img,
            binding.companyImage
        )
        binding.tvCompanyName.text = epauth.ep_name
        binding.tvCompanyShortName.text = epauth.nick_name
    }

    /**
     * Every single-field profile edit goes through requestCipher; its success is reported to
     * onSuccess.
     */
    private fun submitUpdate(body: String) {
        presenter.requestCipher(body)
    }


    override fun onSuccess() {
        // Each value is read back from the view or field that the edit handler set before sending;
        // any other pendingField leaves personalData unchanged, but the cache is still rewritten
        // and the event still posted.
        when (pendingField) {
            1 -> personalData?.nick_name = binding.tvPersonalName.text.toString()
            2 -> personalData?.gender = gender
            3 -> personalData?.birthday = birthday
            4 -> personalData?.homeplace = binding.tvPersonalBirthdayAddress.text.toString()
            6 -> personalData?.logo = uploadedImageId
            7 -> personalData?.epauth?.logo = uploadedImageId
        }
        // Saved so the next initView can draw the profile before the network reply arrives.
        LoginCache.put("personal_cache", JsonUtils.toJson(personalData))
        val updateData = UpdateData()
        updateData.isDataChange = true
        EventBus.getDefault().post(updateData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image-picker request is handled; a cancelled pick gives null data and does
        // nothing.
        if (requestCode == REQUEST_CHOOSE_IMG && data != null) {
            val selectList = PictureSelector.obtainSelectorList(data)
            if (!selectList.isNullOrEmpty()) {
                val media = selectList[0]
                // The compressed file is preferred; realPath is used when compression produced
                // none, and a content path is resolved to a file path.
                val path = media.compressPath ?: media.realPath
                val resolvedPath = FileUtils.resolveContentPath(mContext, path)
                val fileFromPath = File(resolvedPath)
                ImageSelectHelper.upload(
                    mContext,
                    fileFromPath,
                    "logo",
                    object : ImageSelectHelper.UploadCallback {
                        override fun onUploaded(bean: UploadFileBean?) {
                            if (bean != null) {
                                // Loading is shown only once the file upload returns a bean; the
                                // presenter's image upload result then comes back in
                                // showUploadedImage.
                                showLoading()
                                uploadFile = bean.file
                                presenter.uploadImage(uploadFile, "logo")
                            }
                        }
                    })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        when (view.id) {
            // After the storage permission group is granted, uploadType and pendingField are set
            // before the picker opens, because showUploadedImage and onSuccess read them later.
            R.id.iv_company_img -> LocationPermissionHelper.requestPermissionGroup(
                mContext,
                "STORAGE"
            ) {
                uploadType = 2
                pendingField = 7
                openImagePicker()
            }
            R.id.iv_personal_data_back -> finish()
            R.id.iv_personal_img -> LocationPermissionHelper.requestPermissionGroup(
                mContext,
                "STORAGE"
            ) {
                uploadType = 1
                pendingField = 6
                openImagePicker()
            }
            R.id.rl_personal_age -> {
                if (birthdayPicker == null) {
                    birthdayPicker = DatePickerDialog(this)
                    // the dialog always sits at the bottom (gravity 80) and needs no key
                    birthdayPicker!!.setPickerTitle("请选择你的出生年份")
                    birthdayPicker!!.setDateType(DateType.TYPE_Y)
                    val sdf = SimpleDateFormat("yyyy")
                    val cal = Calendar.getInstance()
                    // The default shown year is the current year minus 30; if parsing the year
                    // text fails, defaultDate stays null.
                    val defaultStr = "${cal[Calendar.YEAR] - 30}年"
                    var defaultDate: Date? = null
                    try {
                        defaultDate = sdf.parse(defaultStr)
                    } catch (_: ParseException) {
                    }
                    birthdayPicker!!.setDate(defaultDate)
                    birthdayPicker!!.setFormat("yyyy")
                    // The year picker is given no range limit.
                    birthdayPicker!!.setRange(null)
                    birthdayPicker!!.setResultCallback(object : DateSelectCallback {
                        @SuppressLint("SetTextI18n")
                        override fun onDateSelected(date: String, timestamp: Long) {
                            pendingField = 3
                            // A picked year such as "1990" becomes "1990-01-01"; the age shown is
                            // computed from that date and the row is locked once chosen.
                            birthday = "$date-01-01"
                            binding.tvPersonalAge.text = "${CommonUtils.getAge("$date-01-01")}"
                            binding.rlPersonalAge.isEnabled = false
                            binding.tvPersonalAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            val updateBody = JSONObject(true)
                            updateBody["birthday"] = birthday
                            submitUpdate(updateBody.toString())
                        }

                        override fun onDateRangeSelected(date: String, start: Long, end: Long) {}
                    })
                }
                birthdayPicker!!.show()
            }
            R.id.rl_personal_birthday_address -> {
                // The address currently shown is passed to the picker, presumably as its starting
                // selection.
                val currentAddress = binding.tvPersonalBirthdayAddress.text.toString()
                if (addressPicker == null) {
                    addressPicker = AreaPicker()
                    addressPicker!!.setListener(object : AreaPicker.AreaSelectListener {
                        override fun onAreaSelected(splicingCityAll: String, searchCityByMap: String, lastCity: String, cityCode: String?) {
                            pendingField = 4
                            binding.tvPersonalBirthdayAddress.text = splicingCityAll
                            val body = JSONObject()
                            // The "中国/" prefix is added back here so the stored form matches what
                            // bindPersonalData strips.
                            body["homeplace"] = "中国/$splicingCityAll"
                            submitUpdate(body.toString())
                        }
                    })
                }
                addressPicker?.show(mContext, currentAddress, false)
            }
            R.id.rl_personal_name -> {
                // The title is "设置昵称" (set nickname) when no name is shown, otherwise "修改昵称"
                // (change nickname).
                val dialogTitle = if (TextUtils.isEmpty(binding.tvPersonalName.text.toString())) "设置昵称" else "修改昵称"
                val nameDialog = ChangeUsernameDialog(mContext, dialogTitle)
                nameDialog.show()
                nameDialog.setOnNameSubmitListener(object : ChangeUsernameDialog.OnNameSubmitListener {
                    override fun onNameSubmit(nickName: String) {
                        pendingField = 1
                        binding.tvPersonalName.text = nickName
                        val updateBody = JSONObject()
                        updateBody["nick_name"] = nickName
                        submitUpdate(updateBody.toString())
                    }
                })
            }
            R.id.rl_personal_sex -> showGenderDialog()
        }
    }

    /**
     * Index 0 ("男") maps to gender 1 and index 1 ("女") to gender 0; the dialog and its listener
     * are created once and reused.
     */
    private fun showGenderDialog() {
        val genderOptions = ArrayList<String>().apply {
            add("男")
            add("女")
        }
        if (genderDialog == null) {
            genderDialog = SinglePickerDialog(mContext, genderOptions).apply {
                setDialogTitle("请设置性别")
            }
            genderDialog!!.setListener { index ->
                val selected = genderOptions[index]
                gender = if ("男" == selected) 1 else 0
                pendingField = 2
                binding.tvSex.text = selected
                // As with age, the sex row is locked after a choice and its arrow removed, so it
                // can be set only once from this screen.
                binding.rlPersonalSex.isEnabled = false
                binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                val updateBody = JSONObject()
                updateBody["gender"] = gender
                submitUpdate(updateBody.toString())
            }
        }
        genderDialog?.show()
    }

    companion object {
        /**
         * Request code that ties the gallery result to onActivityResult.
         */
        private const val REQUEST_CHOOSE_IMG = 188
    }

    /**
     * Threshold passed to the Luban compress engine.
     */
    private val compressThreshold = 50
}
