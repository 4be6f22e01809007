/*
 * Lets the user attach one video to a Content item received in the intent and returns the updated
 * item to the caller. Tapping add or change opens an action sheet, and each choice first asks for
 * a permission group. Recording returns under request code 1. A gallery pick is sent on to the
 * clip screen, whose result also returns under request code 1. That branch uploads the file
 * through the presenter, and onUploadSuccess copies the server's URLs and metadata into content.
 * videoPath and saveToGallery are set in onActivityResult and read in onUploadSuccess.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import app.util2.FileUtils
import app.util2.LocationPermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityRichEditVideoBinding
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.media2.ImageEngineFactory
import app.statusbar.StatusBarHelper

@Route(path = "/app/RichEditVideoActivity")
class RichEditVideoActivity : BaseActivity<ImageUploadPresenter>(), TableEndPageView {
    /**
     * Local file of the latest recorded or clipped video; it is deleted after a successful upload
     * unless saveToGallery is true.
     */
    private var videoPath: String? = null
    private var saveToGallery = false
    /**
     * Item being edited. If the intent has no "content" extra, it stays null: every ?. assignment
     * below does nothing, and Finish always shows the upload toast.
     */
    private var content: Content? = null

    private val binding: ActivityRichEditVideoBinding by lazy {
        ActivityRichEditVideoBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rich_edit_video
    }

    override fun initView() {
        // 获取intent数据
        content = intent?.getParcelableExtra("content")
        // A thumbnail that is already present means the item has a video, so the cover replaces
        // the add button at once.
        if (!TextUtils.isEmpty(content?.video_thumbnail)) {
            initVideoCover()
        }
    }

    override fun initListener() {
        // 取消
        binding.tvContentEditCancel.setOnClickListener(this)
        // 上传视频
        binding.ivAddVideo.setOnClickListener(this)
        // 替换视频
        binding.ivChangeVideo.setOnClickListener(this)
        // 播放视频
        binding.ivVideoCover.setOnClickListener(this)
        // 完成
        binding.tvContentEditFinish.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.transparent))
        StatusBarHelper.setDarkStatusBar(this)
    }

    override fun createPresenter(): ImageUploadPresenter {
        return ImageUploadPresenter(this, this)
    }

    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, type: Int) {
        // The user's local copy is kept when they asked to save to the gallery; otherwise the
        // temporary file is removed once the server has it.
        if (!saveToGallery && !TextUtils.isEmpty(videoPath)) {
            // 删除掉原视频
            FileUtils.deleteFile(videoPath)
        }
        // Both URLs are built by appending the returned id or screenshot name to base URLs from
        // ApiClient.
        content?.video_url =
            ApiClient.getInstance().getVideoResUrl() + data?.id
        content?.video_thumbnail =
            ApiClient.getInstance().getCoverResUrl() + data?.screenshot
        content?.video_length = data?.duration
        content?.video_width = data?.width
        content?.video_height = data?.height
        // Refreshes the cover from the new thumbnail, so picking again replaces the shown video.
        initVideoCover()
    }

    /**
     * 初始化视频封面
     */
    private fun initVideoCover() {
        // Hides both the add icon and its label, so only the cover and the change button stay
        // usable.
        binding.ivAddVideo.visibility = View.GONE
        findViewById<View>(R.id.iv_add_video_word).visibility = View.GONE
        ImageLoader.loadImage(
            mContext,
            content?.video_thumbnail,
            "",
            0,
            binding.ivVideoCover
        )
    }

    /**
     * 申请录制权限后打开录制页面
     */
    private fun requestRecordPermission() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "RECORD_VIDEO") {
            openRecord()
        }
    }

    private fun openRecord() {
        // Request code 1 is shared with the clip screen, so both results go through the same
        // upload branch in onActivityResult.
        ARouter.getInstance().build("/app/RecordActivity").navigation(this, 1)
    }

    /**
     * 申请存储权限后打开相册选择视频
     */
    private fun requestStoragePermission() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE") {
            openGallery()
        }
    }

    private fun openGallery() {
        // Single video selection with direct return and no camera tile; the result arrives under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create()).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true)
            .isPreviewVideo(true).isDisplayCamera(false).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                videoPath = data?.getStringExtra("videoUrl")
                saveToGallery = data?.getBooleanExtra("isSaveGallery", false) ?: false
                // 录制视频后，上传视频
                val file = File(videoPath)
                // The loading indicator is dismissed in onUploadFailed.
                showLoading()
                presenter.uploadFile(file, "video")
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList != null && selectList.size > 0) {
                    // Only the first selected item is used, which matches the single-selection
                    // picker.
                    var videoUrl = selectList[0].path
                    videoUrl = FileUtils.resolveContentPath(mContext, videoUrl)

                    // The picked file is not uploaded here; it is uploaded when the clip screen
                    // returns under request code 1.
                    ARouter.getInstance().build("/app/VideoClipActivity")
                        .withString("videoUrl", videoUrl)
                        .navigation(this, 1)
                }
            }
        } else if (requestCode == 1025) {
            // 重新申请录制权限
            requestRecordPermission()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_content_edit_cancel -> {
                finish()
            }
            // Add and change share one sheet; a new upload overwrites the video fields on content.
            R.id.iv_add_video, R.id.iv_change_video -> {
                val actionSheetDialog = ActionSheetDialog(this).build()
                actionSheetDialog.addItem("拍摄", ActionSheetDialog.SheetItemColor.Black) { which ->
                    // 权限适配
                    requestRecordPermission()
                }
                actionSheetDialog.addItem("从相册中获取", ActionSheetDialog.SheetItemColor.Black) { which ->
                    // 权限适配
                    requestStoragePermission()
                }
                actionSheetDialog.show()
            }
            R.id.iv_video_cover -> {
                // 播放视频
                ARouter.getInstance().build("/app/PlayVideoActivity")
                    .withString("coverPath", content?.video_thumbnail)
                    .withString("videoPath", content?.video_url)
                    .navigation()
            }
            R.id.tv_content_edit_finish -> {
                // Finishing requires a successfully uploaded video_url; a local video that has not
                // been uploaded does not count.
                if (TextUtils.isEmpty(content?.video_url)) {
                    showToast("请上传视频")
                } else {
                    val intent = Intent()
                    // The result goes back under the same "content" key that initView reads.
                    intent.putExtra("content", content)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

        }
    }

    /**
     * The local file is not deleted on failure, so the user can choose the video again.
     */
    override fun onUploadFailed(message: String?, type: Int) {
        dismissLoading()
        showToast(message)
    }

    /**
     * The cancel and finish paths both call this method, so both use the bottom slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.rich_dialog_bottom_no, R.anim.rich_dialog_bottom_slide_out)
    }
}
