/*
 * Lets the user pick, crop and upload a share cover image, then hands the resulting id back to the
 * caller as the coverUrl result. A tap on the cover or reset button opens a single-image gallery
 * with compression. onActivityResult sends the chosen file to IMGEditActivity with the configured
 * aspect ratio, and once cropping returns it uploads the cropped file through
 * ImageUploadPresenter, going first through ImageSelectHelper when an upload rule exists.
 * onUploadSuccess stores the returned id and shows the cropped file, and the finish button returns
 * whatever coverUrl holds, including an empty string after a delete.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.api.ApiClient
import app.config.DictCache
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.LocationPermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityWechatShareCoverBinding
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.statusbar.StatusBarHelper

@Route(path = "/app/WechatShareCoverActivity")
class WechatShareCoverActivity : BaseActivity<ImageUploadPresenter>(), TableEndPageView {
    private val binding by lazy {
        ActivityWechatShareCoverBinding.inflate(layoutInflater)
    }
    /**
     * Holds the incoming cover value, then the id from the latest successful upload, or an empty
     * string once deleted; it is returned as the coverUrl result.
     */
    private var coverUrl: String? = null
    /**
     * Used both as the compress engine's argument and, multiplied by 1024 into bytes, as the
     * threshold for deleting the picked compressed copy.
     */
    private val maxFileSizeKb = 50
    private val cropRequestCode = 11
    /**
     * Crop aspect ratio passed to IMGEditActivity; it defaults to 5:4.
     */
    private var cropWidth: Float = 5f
    private var cropHeight: Float = 4f
    private var uploadRule: UploadRuleBean? = null
    /**
     * Set only when a picked file exists in the CHOOSE_REQUEST branch, and the crop result and
     * onUploadSuccess both read it, so that branch must have run first. It is always the same
     * imageClip.jpg in the external cache and is overwritten by each crop.
     */
    private lateinit var mImageFile: File
    private lateinit var file: File
    private var isCompressedCopy = false

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_wechat_share_cover

    override fun initView() {
        try {
            uploadRule = DictCache.getUploadRule("share_cover")
            // A scale such as "16:9" gives 16f and 9f. A missing rule, a value without a colon or
            // a non-number throws, and the catch restores 5:4.
            val scale = uploadRule?.scale?.split(":")
            cropWidth = scale!![0].toFloat()
            cropHeight = scale[1].toFloat()
        } catch (e: Exception) {
            cropWidth = 5f
            cropHeight = 4f
        }
        coverUrl = intent.getStringExtra("coverUrl")
        // With an existing cover, the delete and reset controls replace the upload prompt; the
        // same three-pair visibility toggle recurs in the delete branch and in onUploadSuccess.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(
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

    override fun initListener() {
        binding.tvContentEditCancel.setOnClickListener(this)
        binding.tvContentEditFinish.setOnClickListener(this)
        binding.ivCoverImg.setOnClickListener(this)
        binding.ivDeleteCover.setOnClickListener(this)
        binding.ivResetCover.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.transparent))
        StatusBarHelper.setLightStatusBar(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.rich_dialog_bottom_no, R.anim.rich_dialog_bottom_slide_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectedMedia = PictureSelector.obtainSelectorList(data)
                // Prefers the compressed copy; isCompressedCopy records which path was taken, so
                // that only a compressed copy is ever deleted later.
                val imagePath = selectedMedia[0].compressPath ?: selectedMedia[0].realPath
                isCompressedCopy = selectedMedia[0].compressPath != null
                val realPath = FileUtils.resolveContentPath(mContext, imagePath)
                file = File(realPath)
                // If the resolved path is not an existing file, nothing happens and no crop is
                // started.
                if (file.isFile && file.exists()) {
                    mImageFile = File(externalCacheDir, "imageClip.jpg")
                    val intent = Intent(mContext, IMGEditActivity::class.java).apply {
                        putExtra("IS_RESIZABLE", true)
                        putExtra("RESIZABLE_WIDTH", cropWidth)
                        putExtra("RESIZABLE_HEIGHT", cropHeight)
                        putExtra("IMAGE_URI", Uri.fromFile(file))
                        putExtra("IMAGE_SAVE_PATH", mImageFile.absolutePath)
                    }
                    startActivityForResult(intent, cropRequestCode)
                }

            } else if (requestCode == cropRequestCode) {
                // 裁剪后的图片路径

                if (isCompressedCopy && file.length() > maxFileSizeKb * 1024) {
                    // The picked compressed copy is removed when it is over 50 KB (50 × 1024 = 51200
                    // bytes); the cropped copy in mImageFile is what gets uploaded.
                    FileUtils.deleteFile(file.absolutePath)
                }
                // With an upload rule, the cropped file first goes through ImageSelectHelper, and
                // the file from its callback is what the presenter uploads; without a rule, the
                // cropped file is uploaded directly. The loading indicator is dismissed in
                // onUploadFailed or in loadImage.
                if (uploadRule != null) {
                    ImageSelectHelper.upload(mContext, mImageFile, uploadRule!!,
                        object : ImageSelectHelper.UploadCallback {
                            override fun onUploaded(data: UploadFileBean?) {
                                showLoading()
                                presenter.uploadImage(data?.file, "", 0)
                            }
                        })
                } else {
                    showLoading()
                    presenter.uploadImage(mImageFile, "", 0)
                }
            }
        }
    }

    private fun loadImage(imageFile: File?, imageView: ImageView?) {
        dismissLoading()
        // Both caches are skipped because every crop is written to the same imageClip.jpg path, so
        // a cached result could show an earlier crop.
        Glide.with(mContext)
            .load(imageFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cover_img, R.id.iv_reset_cover -> {
                // Storage permission is requested first, and the gallery result comes back to
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE") {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageSpanCount(4)
                        .setImageEngine(ImageEngineFactory.create())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .isSelectZoomAnim(true)
                        .setCompressEngine(LubanCompressEngine(maxFileSizeKb))
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
                return
            }

            R.id.iv_delete_cover -> {
                // Clears the cover only locally; the empty coverUrl reaches the caller once the
                // finish button is tapped.
                coverUrl = ""
                binding.ivDeleteCover.visibility = View.GONE
                findViewById<View>(R.id.iv_delete_cover_word).visibility = View.GONE
                binding.ivResetCover.visibility = View.GONE
                findViewById<View>(R.id.iv_reset_cover_word).visibility = View.GONE
                binding.ivUploadImg.visibility = View.VISIBLE
                findViewById<View>(R.id.iv_upload_img_word).visibility = View.VISIBLE
                binding.ivCoverImg.setImageResource(0)
                return
            }

            R.id.tv_content_edit_finish -> {
                var intent = Intent()
                intent.putExtra("coverUrl", coverUrl)
                setResult(RESULT_OK, intent)
                finish()
            }

            // Cancel closes without calling setResult, so the caller gets the default canceled
            // result and no coverUrl.
            R.id.tv_content_edit_cancel -> {
                finish()
            }
        }
    }

    override fun createPresenter(): ImageUploadPresenter {
        return ImageUploadPresenter(this, this)
    }

    override fun onUploadFailed(errorMsg: String?, errorCode: Int) {
        dismissLoading()
        showToast(errorMsg)
    }

    override fun onUploadSuccess(bean: UploadImgBean.UploadImgData?, requestCode: Int) {
        // A null bean shows a toast and leaves coverUrl and the views unchanged.
        if (bean != null) {
            coverUrl = bean.id
            binding.ivDeleteCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_delete_cover_word).visibility = View.VISIBLE
            binding.ivResetCover.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_reset_cover_word).visibility = View.VISIBLE
            binding.ivUploadImg.visibility = View.GONE
            findViewById<View>(R.id.iv_upload_img_word).visibility = View.GONE
            loadImage(mImageFile, binding.ivCoverImg)
        } else {
            showToast("数据错误")
        }
    }
}
