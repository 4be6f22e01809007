/*
 * Lets the user pick, crop and upload a cover image, then hands the resulting id back to the
 * caller. initData takes the crop aspect ratio from the cached "cover_type" JSON, falling back to
 * 16:9, and shows any incoming cover. Tapping the cover or reset opens a single-image gallery with
 * compression. The picked file goes to IMGEditActivity with the ratio, and the crop is saved as
 * imageClip.jpg in the external cache. The crop result is uploaded, through ImageSelectHelper when
 * a rule exists and directly otherwise. onUploadSuccess stores the returned id and shows the local
 * crop. The pick step must set file and imageFile before the crop result arrives, since both are
 * lateinit.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.cover

import app.config.ParamsCache

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityRichEditCoverBinding
import com.evriro.juzhenmeiti.network.bean.CoverBean
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean
import upload3.ImageUploadPresenter as ReleaseEditPresenter
import upload3.TableEndPageView as ReleaseEditView
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.media2.ImageEngineFactory
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.statusbar.StatusBarHelper
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.media2.LubanCompressEngine
import com.luck.picture.lib.config.PictureConfig
import app.api.ApiClient
import java.io.File

@Route(path = "/app/RichEditCoverActivity")
class RichEditCoverActivity : BaseActivity<ReleaseEditPresenter>(), ReleaseEditView {

    private val binding: ActivityRichEditCoverBinding by lazy {
        ActivityRichEditCoverBinding.inflate(layoutInflater)
    }

    /**
     * Serves as the compressor threshold and, in onActivityResult, as the size (51,200 bytes)
     * above which the picked file is deleted.
     */
    private val maxSizeKb = 50
    private lateinit var file: File

    // 裁剪图片
    private val cropRequestCode = 0x0b
    /**
     * Crop output path, assigned before cropping and read again when the crop returns and on
     * upload success.
     */
    private lateinit var imageFile: File

    // 默认封面比例
    private var widthRatio = 16.0f
    private var heightRatio = 9.0f
    /**
     * Holds the incoming cover value, then the uploaded id, or "" after delete. It is returned as
     * is by the finish button.
     */
    private var coverUrl: String? = null
    /**
     * Stays null when the cache is empty or has no entry with id 2, which makes uploads skip the
     * rule check.
     */
    private var imgRule: UploadRuleBean? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId() = R.layout.activity_rich_edit_cover

    override fun initListener() {
        binding.tvContentEditCancel.setOnClickListener(this)
        binding.tvContentEditFinish.setOnClickListener(this)
        binding.ivCoverImg.setOnClickListener(this)
        binding.ivDeleteCover.setOnClickListener(this)
    }

    override fun setStatusBar() {
        // Below API 23 the status bar is left as the base class sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.transparent))
            StatusBarHelper.setDarkStatusBar(this)
        }
    }

    override fun createPresenter(): ReleaseEditPresenter {
        return ReleaseEditPresenter(this, this)
    }

    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, index: Int) {
        data?.let {
            // The uploaded id, not a URL, is what gets returned to the caller.
            coverUrl = it.id
            binding.ivDeleteCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_delete_cover_word).visibility = View.VISIBLE
            binding.ivResetCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_reset_cover_word).visibility = View.VISIBLE
            binding.ivUploadImg.visibility = View.GONE
            findViewById<View>(R.id.iv_upload_img_word).visibility = View.GONE
            // Shows the local cropped file instead of fetching the upload. loadImage also hides
            // the loading shown before the upload.
            loadImage(imageFile, binding.ivCoverImg)
        } ?: run {
            showToast("数据错误")
        }
    }

    /**
     * Every exit path, cancel and finish alike, goes through here and gets the bottom slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        // 动画
        overridePendingTransition(R.anim.rich_dialog_bottom_no, R.anim.rich_dialog_bottom_slide_out)
    }

    override fun initData() {
        try {
            // Rule规则使用自己本地存储的json， 取scale字段，如1:1
            val resultStr = ParamsCache.get("cover_type", "") as String
            if (!TextUtils.isEmpty(resultStr)) {
                val coverBean = JsonUtils.fromJson(resultStr, CoverBean::class.java)
                // Only the entry with id 2 is used. If it or its scale is missing, split!! throws
                // and the catch restores 16:9. A scale of "4:3" gives 4.0f and 3.0f.
                val notRequireCover = coverBean.data.find {
                    it.id == 2
                }
                imgRule = notRequireCover?.img_rule
                val split = imgRule?.scale?.split(":")
                widthRatio = split!![0].toFloat()
                heightRatio = split[1].toFloat()
            }
        } catch (e: Exception) {
            // 默认16：9
            widthRatio = 16.0f
            heightRatio = 9.0f
        }
        coverUrl = intent.getStringExtra("coverUrl")
        if (!TextUtils.isEmpty(coverUrl)) {
            // An existing cover is loaded from the resource base URL, with notify_default_img as
            // placeholder. The buttons switch to the delete/reset state, as after an upload.
            ImageLoader.loadImage(
                mContext,
                coverUrl,
                ApiClient.getInstance().getResUrl(),
                R.mipmap.notify_default_img,
                binding.ivCoverImg
            )
            binding.ivDeleteCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_delete_cover_word).visibility = View.VISIBLE
            binding.ivResetCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_reset_cover_word).visibility = View.VISIBLE
            binding.ivUploadImg.visibility = View.GONE
            findViewById<View>(R.id.iv_upload_img_word).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_content_edit_cancel -> finish()
            R.id.iv_cover_img, R.id.iv_reset_cover -> {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageSpanCount(4)
                    .setImageEngine(ImageEngineFactory.create())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .isSelectZoomAnim(true) // 图片列表点击 缩放效果
                    .setCompressEngine(LubanCompressEngine(maxSizeKb))// 压缩，小于maxSizeKb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            R.id.iv_delete_cover -> {
                coverUrl = ""
                binding.ivDeleteCover.visibility = View.GONE
                findViewById<View>(R.id.iv_delete_cover_word).visibility = View.GONE
                binding.ivResetCover.visibility = View.GONE
                findViewById<View>(R.id.iv_reset_cover_word).visibility = View.GONE
                binding.ivUploadImg.visibility = View.VISIBLE
                findViewById<View>(R.id.iv_upload_img_word).visibility = View.VISIBLE
                // Resource id 0 clears the drawable, leaving the view empty.
                binding.ivCoverImg.setImageResource(0)
            }
            R.id.tv_content_edit_finish -> {
                val intent = Intent()
                intent.putExtra("coverUrl", coverUrl)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                val selectList = PictureSelector.obtainSelectorList(data)
                // Uses the compressed path of the single selected image, resolved to a real file
                // path.
                val fullPath: String = FileUtils.resolveContentPath(mContext, selectList[0].compressPath)
                file = File(fullPath)
                // If the path is not an existing file nothing happens: no crop and no message.
                if (file.isFile && file.exists()) {
                    // The fixed name means each crop overwrites the previous one.
                    imageFile = File(externalCacheDir, "imageClip.jpg")
                    val intentCrop = Intent(mContext, IMGEditActivity::class.java)
                    intentCrop.putExtra("IS_RESIZABLE", true)
                    intentCrop.putExtra("RESIZABLE_WIDTH", widthRatio)
                    intentCrop.putExtra("RESIZABLE_HEIGHT", heightRatio)

                    intentCrop.putExtra("IMAGE_URI", Uri.fromFile(file))
                    intentCrop.putExtra("IMAGE_SAVE_PATH", imageFile.absolutePath)
                    startActivityForResult(intentCrop, cropRequestCode)
                }
            } else if (requestCode == cropRequestCode) {
                // 裁剪结果
                if (file.length() > maxSizeKb * 1024) {
                    FileUtils.deleteFile(file.absolutePath)
                }
                // With a rule, showLoading and the upload run only when the helper calls
                // onUploaded, using the file it returns.
                imgRule?.let {
                    // 图片规则校验
                    ImageSelectHelper.upload(mContext, imageFile, it, object : ImageSelectHelper.UploadCallback {
                        override fun onUploaded(upLoadFileData: UploadFileBean?) {
                            showLoading()
                            presenter.uploadImage(upLoadFileData?.file, "", 0)
                        }
                    })
                } ?: kotlin.run {
                    showLoading()
                    presenter.uploadImage(imageFile, "", 0)
                }
            }
        }
    }

    private fun loadImage(file: File, imageView: ImageView) {
        hideLoading()
        // Both caches are skipped because imageClip.jpg keeps the same path across crops, so a
        // cached entry would show an earlier crop.
        Glide.with(mContext).load(file).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    /**
     * On failure the cover and button state are left as they were; only the loading is hidden and
     * the message shown.
     */
    override fun onUploadFailed(errorMsg: String, status: Int) {
        hideLoading()
        showToast(errorMsg)
    }
}
