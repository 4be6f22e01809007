/*
 * Edits one release content item that carries a video: it reads a ContentBean from the intent,
 * lets the user record or pick a video, trims and uploads it, then sets a cover and an industry
 * class before handing the edited bean back as the activity result. Three presenters are created
 * in getPresenters and report back through the TableEndPageView, ContentTypeView and
 * CoverTitleView callbacks. Gallery picks go to the clip screen, and both the clip and record
 * screens return under request 0x01, which leads to the upload and then onUploadSuccess. The
 * content, body, video, coverType and contentGid fields hold the state shared by these callbacks,
 * and the submit button checks it through validationMessage.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.dialog.ClsSelectDialog
import app.api.ApiClient
import app.cover.CoverPresenter
import app.cover.CoverTitleView
import app.media2.ImageEngineFactory
import app.util2.FileUtils
import app.util2.LocationPermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityContentEditVideoBinding
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean.GetReleaseData.ContentBean
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean.GetReleaseData.ContentBean.BodyBean
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean.GetReleaseData.ContentBean.VideoBean
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData
import com.evriro.juzhenmeiti.network.bean.UploadImgBean.UploadImgData
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import java.io.File
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import contenttype.ContentTypePresenter
import contenttype.ContentTypeView
import com.evriro.juzhenmeiti.utils.ImageLoader

@Route(path = "/app/ContentEditVideoActivity")
class ContentEditVideoActivity : BaseMultiplePresenterActivity(), TableEndPageView, ContentTypeView, CoverTitleView {
    /**
     * Inflated lazily on first access, so getLayoutView and every click handler share one view
     * tree.
     */
    private val binding by lazy { ActivityContentEditVideoBinding.inflate(layoutInflater) }
    /**
     * The bean being edited, which is returned whole on submit or replaced whole by the cover
     * design result.
     */
    private var content: ContentBean? = null
    private var body: BodyBean? = null
    private var video: VideoBean? = null
    private var templateType: String? = null
    /**
     * Local path of the trimmed or recorded video from request 0x01, deleted after a successful
     * upload unless the user also saved it to the gallery.
     */
    private var videoPath: String? = null
    // -1000 marks that no cover type has been chosen
    private var coverType = -1000
    /**
     * Filled asynchronously by showCoverTitles, used to map a cover type id to its display name
     * and forwarded to the cover design screen.
     */
    private var coverTitles: ArrayList<CoverTitleBean>? = null

    /**
     * Stays null until onContentTypesLoaded runs, and the content type click loads it on demand
     * while it is null or empty.
     */
    private var releaseClasses: List<ReleaseClsData>? = null
    /**
     * Id of the chosen industry class, written into content.gid only on submit.
     */
    private var contentGid: String? = null
    private var releaseClsDialog: ClsSelectDialog? = null
    /**
     * Kept apart from 0x01 so the cover design result is not mistaken for a video result.
     */
    private val coverRequestCode = 0x0a
    private var savedToGallery = false

    private lateinit var contentPresenter: ImageUploadPresenter
    private lateinit var contentTypePresenter: ContentTypePresenter
    private lateinit var coverSelectPresenter: CoverPresenter

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_content_edit_video

    override fun initData() {
        // Only stored here so it can be forwarded to the cover design screen.
        templateType = intent.getStringExtra("templateType")
    }

    /**
     * A missing contentBody extra starts an empty bean, and an existing bean with no body gets a
     * new BodyBean attached so later writes to body reach content. Exceptions while reading the
     * intent are swallowed.
     */
    override fun initView() {
        try {
            content = intent.getSerializableExtra("contentBody") as ContentBean?
            if (content != null) {
                body = (content!!.body ?: BodyBean().also { content!!.body = it })

                if (content!!.isHas_video) {
                    video = content!!.video
                    showCover()
                }
                contentGid = content!!.gid
                coverType = content!!.cover_type
            } else {
                content = ContentBean()
            }
        } catch (e: Exception) {
        }

        // Uses presenters that are lateinit and assigned only in getPresenters, so that must run
        // before initView. The false flag keeps the class dialog from opening after the load.
        showLoading()
        coverSelectPresenter.loadCovers()
        contentTypePresenter.loadContentTypes(false)
    }

    override fun initListener() {
        binding.ivContentEditBack.setOnClickListener(this)
        binding.ivAddVideo.setOnClickListener(this)
        binding.ivChangeVideo.setOnClickListener(this)
        binding.tvContentVideoEditConfirm.setOnClickListener(this)
        binding.rlCoverSet.setOnClickListener(this)
        binding.ivVideoCover.setOnClickListener(this)
        binding.rlContentType.setOnClickListener(this)
    }

    /**
     * Assigns the three lateinit presenter fields and returns them in a fixed order.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val presenters = mutableListOf<BasePresenter<*>>()
        contentPresenter = ImageUploadPresenter()
        contentTypePresenter = ContentTypePresenter()
        coverSelectPresenter = CoverPresenter()
        presenters.add(contentPresenter)
        presenters.add(contentTypePresenter)
        presenters.add(coverSelectPresenter)
        return presenters
    }

    /**
     * The title is shown only when a cover type is already known. For example, an incoming
     * cover_type of 3 shows the name of the title whose id is 3.
     */
    override fun showCoverTitles(coverTitles: ArrayList<CoverTitleBean>?) {
        this.coverTitles = coverTitles
        if (coverType != -1000) {
            binding.tvCoverType.text = findCoverTitleName(coverType)
            updateSubmitButton()
        }
    }

    /**
     * Returns null when the titles are not loaded yet or no id matches, which leaves the cover
     * label empty.
     */
    private fun findCoverTitleName(id: Int): String? {
        val title = coverTitles?.firstOrNull { it.id == id }
        return title?.name
    }

    private fun showCover() {
        binding.ivAddVideo.visibility = View.GONE
        findViewById<View>(R.id.iv_add_video_word).visibility = View.GONE
        // coverResUrl is passed to the loader together with the screenshot value.
        val path = ApiClient.getInstance().coverResUrl
        ImageLoader.load(hostContext, video?.screenshot, path, 0, binding.ivVideoCover)
    }

    override fun onUploadSuccess(bean: UploadImgData?, resId: Int) {
        // Removes the temporary trimmed or recorded file once it has been uploaded, but keeps it
        // when it was saved to the gallery.
        if (!savedToGallery && !TextUtils.isEmpty(videoPath)) {
            FileUtils.deleteFile(videoPath)
        }

        // A fresh VideoBean replaces any earlier video and is attached to content at once. Missing
        // numeric fields in the response default to 0.
        val video = VideoBean()
        this.video = video
        content?.video = video
        video.let {
            it.id = bean?.id
            it.width = bean?.width ?: 0
            it.height = bean?.height ?: 0
            it.duration = bean?.duration ?: 0.0
            it.size = bean?.size
            it.screenshot = bean?.screenshot
            it.cls = bean?.cls ?: 0
            showCover()
            updateSubmitButton()
        }
    }

    override fun hideProgress() {
        // The dialog cannot be dismissed by touch or back, so the user must choose between exit
        // and retry. Retry reloads only the covers.
        val exitDialog = ConfirmDialog2(this)
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.setMessage("获取数据失败，是否重试？")
            .setMessageGravity(1)
            .setMessageSize(2)
            .setButtonTexts("退出", "重试")
            .setButtonsVisible(true)
            .show()
        exitDialog.setListeners({
            exitDialog.dismiss()
            finish()
        }, {
            exitDialog.dismiss()
            showLoading()
            coverSelectPresenter.loadCovers()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Single selection mode means only the first entry is used.
                val videoPath = PictureSelector.obtainSelectorList(data)
                if (videoPath != null && videoPath.size > 0) {
                    val url = FileUtils.resolveContentPath(hostContext, videoPath[0].path)
                    val postcard = ARouter.getInstance().build("/app/VideoClipActivity")
                    postcard.withString("videoUrl", url)
                    // The clip screen answers under 0x01, the same code the recorder uses, so both
                    // paths end in the upload branch below.
                    postcard.navigation(this, 0x01)
                }
            } else if (requestCode == 0x01) {
                this.videoPath = data?.getStringExtra("videoUrl")
                this.savedToGallery = data?.getBooleanExtra("isSaveGallery", false) ?: false
                val file = File(videoPath)
                showLoading()
                contentPresenter.uploadFile(file, "video")
            } else if (requestCode == coverRequestCode) {
                // The cover screen returns the whole edited bean, so content, body and video are
                // all replaced. A missing cover_type falls back to -1000, which matches no title
                // and leaves the cover label empty.
                content = data?.getSerializableExtra("contentBean") as ContentBean?
                body = content?.body
                video = content?.video
                binding.tvCoverType.text = findCoverTitleName(content?.cover_type ?: -1000)
                updateSubmitButton()
            }
        } else if (requestCode == 0x401) {
            requestRecordPermission()
        }
    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.iv_content_edit_back -> finish()
            // The add and change buttons open the same sheet, so picking again simply replaces the
            // current video after upload.
            R.id.iv_add_video, R.id.iv_change_video -> {
                val dialog = ActionSheetDialog(hostContext).build()
                dialog.addItem("拍摄", ActionSheetDialog.SheetItemColor.Black) { position ->
                    onCameraPermissionGranted(position)
                }
                dialog.addItem("从相册中获取", ActionSheetDialog.SheetItemColor.Black) { position ->
                    onStoragePermissionGranted(position)
                }
                dialog.show()
            }

            R.id.rl_cover_set -> {
                val cover = ARouter.getInstance().build("/app/CoverDesignActivity")
                // coverLimits is passed through unchanged from this screen's own intent.
                cover.withSerializable("coverLimits", intent.getSerializableExtra("coverLimits"))
                cover.withParcelableArrayList("coverTypes", coverTitles)
                cover.withSerializable("contentBody", content)
                cover.withString("templateType", templateType)
                cover.navigation(this, coverRequestCode)
            }

            R.id.rl_content_type -> {
                if (releaseClasses == null || releaseClasses!!.isEmpty()) {
                    showLoading()
                    contentTypePresenter.loadContentTypes(true)
                } else {
                    showReleaseClsDialog()
                }
            }

            // The video id is sent as videoPath for playback.
            R.id.iv_video_cover -> ARouter.getInstance()
                .build("/app/PlayVideoActivity")
                .withString("coverPath", video?.screenshot)
                .withString("videoPath", video?.id)
                .navigation()

            R.id.tv_content_video_edit_confirm -> {
                // Submit is allowed only when validation returns an empty message. The result uses
                // the key contentBean, the same key read back from the cover screen.
                val message = validationMessage
                if (TextUtils.isEmpty(message)) {
                    body?.content = video?.id
                    content?.gid = contentGid
                    content?.isHas_video = true

                    val intent = Intent()
                    intent.putExtra("contentBean", this.content)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showToast(message)
                }
            }
        }
    }

    private fun onCameraPermissionGranted(position: Int) {
        // The sheet position is not used.
        requestRecordPermission()
    }

    private fun onStoragePermissionGranted(position: Int) {
        // The gallery opens only from the permission callback.
        LocationPermissionHelper.requestPermissionGroup(hostContext, "STORAGE") {
            onStartGallery()
        }
    }

    private fun requestRecordPermission() {
        LocationPermissionHelper.requestPermissionGroup(hostContext, "RECORD_VIDEO") {
            startRecord()
        }
    }

    private fun startRecord() {
        ARouter.getInstance().build("/app/RecordActivity").navigation(this, 0x01)
    }

    private fun onStartGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewVideo(true)
            .isDisplayCamera(false)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onUploadFailed(msg: String?, resId: Int) {
        dismissLoading()
        showToast(msg)
    }

    override fun onContentTypesLoaded(data: List<ReleaseClsData>?, showDialog: Boolean) {
        this.releaseClasses = data
        // Marks the class that matches the incoming gid as selected and shows its name, so an
        // existing item's class appears already chosen.
        if (!TextUtils.isEmpty(contentGid)) {
            val clsData = data?.firstOrNull { it.id == contentGid }
            if (clsData != null) {
                clsData.isSelect = true
                binding.tvContentType.text = clsData.name
                updateSubmitButton()
            }
        }
        if (showDialog) {
            showReleaseClsDialog()
        }
    }

    /**
     * The dialog is built once and later calls only refresh its data. Its listener updates
     * contentGid and the label.
     */
    private fun showReleaseClsDialog() {
        if (releaseClsDialog == null) {
            releaseClsDialog = ClsSelectDialog(hostContext, releaseClasses)
            releaseClsDialog!!.setListener { data ->
                binding.tvContentType.text = data.name
                contentGid = data.id
                updateSubmitButton()
            }
        } else {
            releaseClsDialog!!.updateData(releaseClasses)
        }
        if (releaseClsDialog != null && !releaseClsDialog!!.isShowing) {
            releaseClsDialog!!.show()
        }
    }

    /**
     * The checks run in order: uploaded video id, then cover label text, then class label text.
     * The first failure wins and an empty string means valid, so the cover and class labels must
     * stay in sync with the state they stand for.
     */
    private val validationMessage: String
        get() = if (TextUtils.isEmpty(video?.id)) {
            "请上传视频"
        } else if (TextUtils.isEmpty(binding.tvCoverType.text.toString())) {
            "请设置封面"
        } else if (TextUtils.isEmpty(binding.tvContentType.text.toString())) {
            "请选择内容所属行业分类"
        } else {
            ""
        }

    private fun updateSubmitButton() {
        // Only the button's look changes with validity. Clicks still reach onClick, which shows
        // the validation message as a toast.
        if (TextUtils.isEmpty(validationMessage)) {
            binding.tvContentVideoEditConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContentVideoEditConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        } else {
            binding.tvContentVideoEditConfirm.setTextColor(Color.parseColor("#A4A4A4"))
            binding.tvContentVideoEditConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        }
    }
}
