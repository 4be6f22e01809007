/*
 * Collects a feedback or complaint message, a contact email, a feedback type and up to four
 * photos, and hands the result to FeedbackPresenter as a JSON string. initView builds the type
 * list from DictCache and sets the photo grid, which reads the same imagePaths list the activity
 * fills. Chosen pictures come back through onActivityResult and are uploaded one by one, each
 * tagged with its index. The presenter answers through onUploadSuccess or onUploadFailed, and the
 * batch is merged into imagePaths and imageIds only once every index has answered. imagePaths and
 * imageIds stay the same length so that a delete can remove the same position from both.
 */
package com.evriro.juzhenmeiti.ui.my.setting.help.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityFeedbackBinding
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import app.util2.CommonUtils
import app.util2.FileUtils
import app.util2.LocationPermissionHelper
import app.config.DictCache
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import picker.SinglePickerDialog
import mvp.FeedbackPresenter
import mvp.FeedbackView
import java.io.File
import java.util.TreeMap

@Route(path = "/app/FeedbackActivity")
class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackView {

    /**
     * Built on the first tap of the type label and reused afterwards, so its starting selection is
     * whatever label was showing at that moment.
     */
    private var typePickerDialog: SinglePickerDialog? = null

    override fun closePage() {
        finish()
    }

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this, this)
    }

    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View? {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }


    /**
     * 添加图片的位置
     */
    private val addButtonPosition = -1

    private val compressLimit = 50

    /**
     * 反馈类型id
     */
    private var selectedType = "0"
    private var photoAdapter: FeedbackPhotoUpAdapter? = null
    private val imagePaths = ArrayList<String>()
    /**
     * Holds the most recent picker batch; its indices are the keys of uploadedImageIds.
     */
    private var selectedMedia: List<LocalMedia> = ArrayList()
    /**
     * Maps a batch index to the returned image id, or to an empty string when that upload failed
     * or returned no id; it is cleared for every new batch.
     */
    private val uploadedImageIds = HashMap<Int, String>()
    /**
     * Kept in step with imagePaths: entry n of each list belongs to the same photo.
     */
    private val imageIds = ArrayList<String>()

    /************************************ 上传类型数据所需数据 ************************************/
    private val typeNames = ArrayList<String>()
    /**
     * Keyed by display name, so if two cached items share a name, the later id wins while
     * typeNames lists the name twice.
     */
    private val typeIdMap = HashMap<String, String>()

    override fun initView() {

        val gridLayoutManager = GridLayoutManager(mContext, 4)
        binding.rvFeedbackImg.layoutManager = gridLayoutManager
        // The adapter receives imagePaths itself, and after every change to that list updateData
        // is called to refresh the grid.
        photoAdapter = FeedbackPhotoUpAdapter(mContext, imagePaths, 4)
        photoAdapter?.apply {
            setOnDeleteListener {
                // Both lists are removed at the same index so that ids and thumbnails stay paired.
                imageIds.removeAt(it)
                imagePaths.removeAt(it)
                photoAdapter?.updateData(imagePaths)
            }
            binding.rvFeedbackImg.setHasFixedSize(true)
            binding.rvFeedbackImg.adapter = this
        }

        val flag = intent.getStringExtra("flag")

        // If reading the cache throws, the defaults remain: selectedType stays "0" and the type
        // label is left unset.
        try {
            val feedbackLists = DictCache.getFeedbackItems()

            // 从缓存构建类型列表
            for (item in feedbackLists) {
                val name = item.name ?: ""
                typeNames.add(name)
                typeIdMap[name] = item.id ?: ""
            }

            if ("appeal" == flag) {
                // 侵权投诉
                binding.tvSuggestType.text = "侵权投诉"
                // Uses the cached id for the complaint entry, or a fixed id when the cache has no
                // item with that name.
                selectedType = typeIdMap["侵权投诉"] ?: "2"
            } else {
                // 意见反馈
                if (typeNames.isNotEmpty()) {
                    binding.tvSuggestType.text = typeNames[0]
                    selectedType = typeIdMap[typeNames[0]] ?: ""
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun initListener() {
        binding.tvFeedbackSubmit.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvSuggestType.setOnClickListener(this)
        // 点击图片触发相机相册选取
        photoAdapter?.setOnImageClickListener { _, position ->
            if (position == addButtonPosition) {
                LocationPermissionHelper.requestPermissionGroup(
                    mContext,
                    "STORAGE"
                ) {
                    // 打开图片选择器
                    PictureSelector.create(this@FeedbackActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageSpanCount(4)
                        .setImageEngine(ImageEngineFactory.create())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(4 - imagePaths.size)
                        .isPreviewImage(true)
                        .isSelectZoomAnim(true)
                        .setCompressEngine(LubanCompressEngine(compressLimit))
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
            }
        }
        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 300 and does not trim or block longer input.
                binding.tvTextCount.text = "${s.toString().length}/300"
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_feedback_back -> finish()

            R.id.tv_feedback_submit -> {
                var msg: String
                val content = binding.etFeedbackContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    msg = "请输入反馈内容"
                } else {
                    val contact = binding.etContract.text.toString().trim()
                    if (TextUtils.isEmpty(contact)) {
                        msg = "请输入联系方式"
                    } else {
                        // Content, contact and email format are checked in that order, and the
                        // toast names the first check that fails.
                        if (CommonUtils.validateByType("email", contact)) {
                            showLoading()

                            /*参数转json */
                            val json = JSONObject(true)
                            json["contact"] = contact
                            json["content"] = content
                            // Holds only the ids of uploads that succeeded; failed photos are
                            // never added.
                            json["imgs"] = imageIds
                            json["type"] = selectedType
                            /*上传json字符串*/
                            presenter.submitFeedback(json.toString())
                            // Returning here skips the toast at the end of the branch once the
                            // request has been sent.
                            return
                        } else {
                            msg = "请输入正确的联系邮箱"
                        }
                    }
                }
                showToast(msg)
            }

            R.id.tv_suggest_type -> {
                showTypePicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The batch is replaced on every result, whatever its request code, and uploads start only
        // when the list is not empty.
        selectedMedia = PictureSelector.obtainSelectorList(data)
        uploadedImageIds.clear()
        if (selectedMedia.isNotEmpty()) {
            showLoading()
            for (i in selectedMedia.indices) {
                // Uses the compressed file when the compress engine produced one, otherwise the
                // original path.
                val photoPath = selectedMedia[i].compressPath
                    ?: selectedMedia[i].realPath
                val filePath = FileUtils.resolveContentPath(mContext, photoPath)
                // Starts one upload per picture and passes the index, so replies arriving in any
                // order can be matched back to their picture.
                presenter.uploadImage(
                    File(filePath),
                    i
                )
            }
        }
    }

    override fun onUploadFailed(message: String, index: Int) {
        showToast(message)
        // A failure still fills its slot, so the completion check in submitUploadedImages can be
        // reached.
        uploadedImageIds[index] = ""
        submitUploadedImages()
    }

    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, index: Int) {
        uploadedImageIds[index] = data?.id ?: ""
        submitUploadedImages()
    }


   private fun submitUploadedImages() {
        // Runs after every reply but does nothing until every picture in the batch has a slot
        // filled.
        if (selectedMedia.size == uploadedImageIds.size) {
            dismissLoading()
            // 确保按顺序添加，提交图片id
            val sortedData = TreeMap(uploadedImageIds)
            for ((index, id) in sortedData) {
                // Empty ids mark failed uploads, and those photos are dropped so that neither list
                // gets an entry.
                if (!TextUtils.isEmpty(id)){
                    imagePaths.add(selectedMedia[index].compressPath ?: selectedMedia[index].realPath)
                    imageIds.add(id)
                }

            }
            photoAdapter?.updateData(imagePaths)
        }
    }

    /************************************ 反馈类型选择 ************************************/

    private fun showTypePicker() {
        if (typePickerDialog == null) {
            // typeNames is passed once, so the dialog shows the list as it stood when it was first
            // created.
            typePickerDialog = SinglePickerDialog(mContext, typeNames, binding.tvSuggestType.text.toString())
            typePickerDialog?.setDialogTitle("请选择反馈类型")
            typePickerDialog?.setListener { position -> onTypeSelected(position) }
        }
        typePickerDialog?.show()
    }

    private fun onTypeSelected(position: Int) {
        // position indexes typeNames, and the id is looked up by the name at that position.
        binding.tvSuggestType.text = typeNames[position]
        selectedType = typeIdMap[typeNames[position]] ?: ""
    }
}
