/*
 * Lets the user attach qualification images and a validity date to one special qualification and
 * submit them. Each image goes from the gallery through compression, ImageSelectHelper.upload and
 * presenter.uploadFile. onUploadSuccess then appends the returned id and the local path to two
 * lists that are kept aligned by index. The date picker rejects days already past. Submitting
 * requires at least one image id and a date, posts a JSON body under the qualification id from the
 * intent and, on success, brings the list screen back to the top.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.create

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityCreateSpecialAuthBinding
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import app.config.DictCache
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.upload.UploadPresenter
import app.upload.UploadView
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.JsonHelper
import app.util2.LocationPermissionHelper
import app.picker.DateSelectCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.util.TimeZone

@Route(path = "/app/CreateSpecialAuthActivity")
class CreateSpecialAuthActivity : BaseActivity<UploadPresenter>(), UploadView {
    private val binding by lazy { ActivityCreateSpecialAuthBinding.inflate(layoutInflater) }
    private var photoAdapter: AuthPhotoUpAdapter? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Latest picker result. Both onActivityResult and onUploadSuccess read its first item, so the
     * recorded path comes from the same pick that was uploaded.
     */
    private var selectList: List<LocalMedia>? = null
    /**
     * Entry i here belongs with entry i of uploadedIds: uploads append to both lists, and deletes
     * remove the same index from both.
     */
    private var imagePaths = ArrayList<String>()
    private var uploadedIds = ArrayList<String>()
    /**
     * Empty until a date is picked, which the submit check relies on. After that it holds a
     * yyyy-MM-dd date or the no-limit label.
     */
    private var validityDate = ""
    private var specialId = ""
    /**
     * Picker timestamp, sent only when valid_tp is 1.
     */
    private var validTimestamp = 0L
    private var gid: String = ""
    private var specialName: String = ""

    // 点击位置为该值时表示添加图片
    private val addImagePosition = -1

    /**
     * Passed to LubanCompressEngine as its threshold.
     */
    private val compressThreshold = 50

    override fun createPresenter(): UploadPresenter = UploadPresenter(this, this)

    override fun initData() {
        binding.rvSpecialImg.layoutManager = LinearLayoutManager(mContext)
        photoAdapter = AuthPhotoUpAdapter(mContext, imagePaths, 1)
        binding.rvSpecialImg.adapter = photoAdapter
        // The adapter reports addImagePosition for the add tile, and storage permission is
        // requested before the gallery opens. Any other position opens a viewer over all current
        // paths.
        photoAdapter?.setOnImageClickListener { _, position ->
            if (position == addImagePosition) {
                LocationPermissionHelper.requestPermissionGroup(
                    mContext,
                    "STORAGE"
                ) { openGallery(this) }
            } else {
                ARouter.getInstance().build("/app/PictureViewActivity")
                    .withStringArrayList("imgs", imagePaths)
                    .withString("flag", "special_auth")
                    .navigation()
            }
        }
        // Both lists are trimmed at the same index so that uploadedIds stays aligned with the
        // images shown.
        photoAdapter?.setOnDeleteListener {
            uploadedIds.removeAt(it)
            imagePaths.removeAt(it)
            photoAdapter?.updateData(imagePaths)
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_create_special_auth

    override fun initView() {
        // Missing extras become empty strings. specialId is the request target, and gid goes into
        // the body.
        specialId = intent.getStringExtra("id") ?: ""
        specialName = intent.getStringExtra("name") ?: ""
        gid = intent.getStringExtra("gid") ?: ""
        binding.tvSpecialAuthName.setText(specialName)
        binding.tvSpecialAuthHint.setText(
            Html.fromHtml(DictCache.getTip("ep_material"))
        )
    }

    override fun initListener() {
        binding.ivCreateSpecialAuthBack.setOnClickListener(this)
        binding.rlAuthValidity.setOnClickListener(this)
        binding.btnSpeciaAuthenticationSubmit.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result is parsed as a picker selection. A null or empty selection does nothing.
        selectList = PictureSelector.obtainSelectorList(data)
        if (!selectList.isNullOrEmpty()) {
            //上传图片到自己服务器
            val filePath = FileUtils.resolveContentPath(mContext, selectList?.get(0)?.compressPath ?: selectList?.get(0)?.realPath)
            val file = File(filePath)
            ImageSelectHelper.upload(mContext, file, "ep", object : ImageSelectHelper.UploadCallback {
                override fun onUploaded(data: UploadFileBean?) {
                    showLoading()
                    // The file reference from the first upload is passed on with type "auth";
                    // onUploadSuccess receives the resulting id.
                    presenter.uploadFile("auth", data?.file)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_create_special_auth_back -> finish()
            R.id.rl_auth_validity -> showDatePicker()
            R.id.btn_specia_authentication_submit -> {
                // The checks run in order: first at least one uploaded image, then a chosen date.
                if (uploadedIds.size == 0) {
                    showToast("请上传资质图片")
                } else if (TextUtils.isEmpty(validityDate)) {
                    showToast("请选择证件有效期")
                } else {
                    // JSONObject(true) keeps insertion order. toSortedJson then produces the string
                    // that is actually posted.
                    val paramsJo = JSONObject(true)
                    paramsJo["gid"] = gid
                    // When validityDate equals this fixed label, valid_tp 0 is sent without
                    // valid_ts. Any other value sends valid_tp 1 with the stored picker timestamp,
                    // for example a body holding gid, valid_tp 1, valid_ts and content with the
                    // uploaded ids.
                    if ("\u65e0\u9650\u671f" == validityDate){
                        paramsJo["valid_tp"] = 0
                    }else{
                        paramsJo["valid_tp"] = 1
                        paramsJo["valid_ts"] = validTimestamp
                    }
                    paramsJo["content"] = uploadedIds
                    showLoading()
                    val paramsStr = JsonHelper.toSortedJson(paramsJo)
                    presenter.postRequest(specialId, paramsStr)
                }
            }
        }
    }

    /**
     * With CLEAR_TOP, if a list screen is already in the task, the activities above it are
     * finished, this one included.
     */
    override fun onSuccess() {
        ARouter.getInstance().build("/app/SpecialAuthListActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?) {
        data?.let { _ ->
            uploadedIds.add(data.id)
            // Stored at the same index as the id just added. The path falls back to the real path
            // that was uploaded when no compressed path exists.
            imagePaths.add(selectList?.get(0)?.compressPath ?: selectList?.get(0)?.realPath ?: "")
            photoAdapter?.updateData(imagePaths)
        }
    }

    /**
     * 显示日期选择器
     * 配置日期选择器参数并处理日期选择结果
     */
    private fun showDatePicker() {
        // Built on the first tap and reused afterwards, so its settings and callback are
        // configured only once.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(this, "noLimit").apply {
                setYearRange(20)
                setRange("add")
                setPickerTitle("请选择证件有效期至")
                setDateType(DateType.TYPE_YMD)
                setFormat("yyyy-MM-dd")
                setResultCallback(object : DateSelectCallback {
                    override fun onDateSelected(date: String?, timestamp: Long) {
                        // 校验是否过期
                        if ("不限" == date || timestamp >= System.currentTimeMillis() / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000) - TimeZone.getDefault().rawOffset) {
                            // The no-limit choice is stored as its own label. A null date becomes
                            // an empty string, which the submit check treats as no date.
                            validityDate = if ("不限" == date) "无限期" else date ?: ""
                            validTimestamp = timestamp
                            binding.tvAuthValidity.text = validityDate
                            binding.tvAuthValidity.setTextColor(Color.parseColor("#151518"))
                        } else {
                            showToast("证件已过期")
                        }
                    }

                    override fun onDateRangeSelected(date: String?, start: Long, end: Long) {}
                })
            }
        }
        datePickerDialog?.show()
    }

    /**
     * 打开相册选择图片
     * 配置图片选择器的参数和样式
     */
    private fun openGallery(activity: CreateSpecialAuthActivity) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(compressThreshold))
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}
