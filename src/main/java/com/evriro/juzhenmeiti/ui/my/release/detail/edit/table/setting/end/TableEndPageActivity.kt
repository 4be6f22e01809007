/*
 * Edits the closing page of a table form: a remark, one cover image and an optional jump link, all
 * held in the `over` part of the passed-in collection data. Picking a cover runs in stages:
 * storage permission, then the single-image picker, then a crop screen, then an upload. The
 * presenter's callbacks then write the returned id back through bindCoverImage. Link and image
 * edits change collectionData in place as they happen. Confirm copies the remark in, posts the
 * whole object on EventBus and closes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.end

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableEndPageBinding
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableSetItem
import com.evriro.juzhenmeiti.network.bean.TableSettingPageBean
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.dialog.JumpLinkDialog
import app.api.ApiClient
import app.config.DictCache
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.LocationPermissionHelper
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import com.evriro.juzhenmeiti.utils.ImageLoader
import org.greenrobot.eventbus.EventBus
import java.io.File

@Route(path = "/app/TableEndPageActivity")
class TableEndPageActivity : BaseActivity<ImageUploadPresenter>(), TableEndPageView {

    /**
     * Crop output file. It is assigned when a picked image arrives and read when the crop result
     * returns, so the crop result depends on that pick having run first in this instance.
     */
    private lateinit var mImageFile: File
    private val clipRequestCode: Int = 11
    private lateinit var file: File
    /**
     * Records whether the picker supplied a compressed copy rather than the original, so only such
     * copies are candidates for deletion after cropping.
     */
    private var isCompressedCopy = false
    private var collectionData: TableCollectionData? = null
    private val binding by lazy { ActivityTableEndPageBinding.inflate(layoutInflater) }
    /**
     * One limit used twice: as the compression target handed to the picker, and as the kilobyte
     * threshold for deleting the source once cropping returns.
     */
    private val maxKb: Int = 100

    /**
     * Allows a single image only and returns straight after it is chosen; the result comes back
     * through onActivityResult under CHOOSE_REQUEST.
     */
    private fun configureImagePicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(maxKb))
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_table_end_page
    override fun initView() {
        // The cast is non-null, so the screen must be started with this extra; without it initView
        // throws.
        collectionData = intent.getSerializableExtra("tableCollectionData") as TableCollectionData
        binding.etInputRemark.setText(collectionData?.over?.remarks)
        val img = collectionData?.over?.imgs
        // Only the first stored image is shown, since the page holds a single cover.
        if (!img.isNullOrEmpty()) {
            bindCoverImage(img[0])
        }
        val jump = collectionData?.over
        bindLinkText(jump?.link_name, jump?.link_href)
    }
    override fun initListener() {
        binding.ivTableEndPageBack.setOnClickListener(this)
        binding.tvAddJumpLink.setOnClickListener(this)
        binding.tvUploadImgHint.setOnClickListener(this)
        binding.ivImgDelete.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvLink.setOnClickListener(this)
    }

    /**
     * The returned id, not a local path, becomes the stored cover value.
     */
    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, index: Int) {
        dismissLoading()
        if (data != null) {
            bindCoverImage(data.id)
        } else showToast("数据错误")
    }

    override fun createPresenter(): ImageUploadPresenter = ImageUploadPresenter(this, this)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val result = PictureSelector.obtainSelectorList(data)
                // The compressed path is preferred; the real path is used only when the picker
                // produced no compressed copy.
                val path = result[0].compressPath ?: result[0].realPath
                isCompressedCopy = result[0].compressPath != null
                val resolvedPath = FileUtils.resolveContentPath(mContext, path)
                file = File(resolvedPath)
                val rule = DictCache.getUploadRule("table_cover")
                // Defaults give a 1 : 0.4 crop. A scale of "16:9" yields 16 and 9. If the rule or
                // its scale is null, the forced unwrap throws and the catch keeps 1 and 0.4. A
                // bare "3" sets x to 3, fails on index 1, and is reset to 1 with y still 0.4.
                var x = 1f
                var y = 0.4f
                // Crop ratio comes from the rule's "width:height" scale; width falls back to 1 on any parse failure
                try {
                    val split = rule?.scale?.split(":")
                    x = split!![0].toFloat()
                    y = split[1].toFloat()
                } catch (e: Exception) { x = 1f }
                // A fixed name in the external cache directory, so each crop overwrites the
                // previous one.
                mImageFile = File(mContext.getExternalCacheDir(), "imageClip.jpg")

                val intent = Intent(mContext, IMGEditActivity::class.java)
                intent.putExtra("IS_RESIZABLE", true)
                intent.putExtra("RESIZABLE_WIDTH", x)
                intent.putExtra("RESIZABLE_HEIGHT", y)
                intent.putExtra("IMAGE_URI", Uri.fromFile(file))
                intent.putExtra("IMAGE_SAVE_PATH", mImageFile.getAbsolutePath())
                startActivityForResult(intent, clipRequestCode)
            } else if (requestCode == clipRequestCode) {
                // The size check reads the picked source file, not the cropped output; 100 shl 10
                // is 102400 bytes, so a compressed source over 100 KB is deleted after cropping while the
                // crop in mImageFile is still uploaded.
                if (isCompressedCopy && file.length() > (maxKb shl 10)) {
                    FileUtils.deleteFile(file.absolutePath)
                }
                val uploadRule = DictCache.getUploadRule("table_cover")
                // With an upload rule, the cropped file goes through ImageSelectHelper first and
                // its callback passes the resulting file to the presenter; with no rule the
                // cropped file goes to the presenter directly.
                if (uploadRule != null)
                    ImageSelectHelper.upload(
                        mContext,
                        mImageFile,
                        uploadRule,
                        object : ImageSelectHelper.UploadCallback {
                            override fun onUploaded(data: UploadFileBean?) {
                                // Each loading indicator shown here is dismissed in
                                // onUploadSuccess or onUploadFailed.
                                showLoading()
                                presenter.uploadImage(data?.file, "", 0)
                            }
                        })
                else {
                    showLoading()
                    presenter.uploadImage(mImageFile, "", 0)
                }
            }
        }
    }

    /**
     * Branches that keep the screen open return early. Only back and confirm reach finish(), and
     * the empty back branch closes without posting anything.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_table_end_page_back -> {}
            R.id.tv_upload_img_hint -> {
                // The picker opens only from the granted-permission callback.
                LocationPermissionHelper.requestPermissionGroup(
                    mContext,
                    "STORAGE"
                ) { configureImagePicker() }
                return
            }
            R.id.iv_img_delete -> {
                // An empty string takes the clearing path of bindCoverImage, which nulls the
                // stored image list.
                bindCoverImage("")
                return
            }
            R.id.tv_add_jump_link,
            R.id.tv_link -> {
                // The dialog receives the current data, and its callback writes the new name and
                // href into it before refreshing the link text.
                JumpLinkDialog(this@TableEndPageActivity, collectionData) { name, href ->
                    collectionData?.over?.link_name = name
                    collectionData?.over?.link_href = href
                    bindLinkText(name, href)
                }.show()
                return
            }
            R.id.tv_confirm -> {
                val remark = binding.etInputRemark.getText().toString()
                collectionData?.over?.remarks = remark
                // The tableSetItem extra is cast non-null here, so confirm needs it present too.
                val tag = intent.getSerializableExtra("tableSetItem") as TableSetItem
                // The posted object is the same instance edited throughout, carrying the remark,
                // image and link changes.
                EventBus.getDefault().post(TableSettingPageBean(306, tag, collectionData))
            }

            else -> return
        }
        finish()
    }

    /**
     * Keeps the view and collectionData.over.imgs in step: a non-empty value becomes a one-element
     * list and is shown, while null or empty clears the list and brings back the upload hint.
     */
    private fun bindCoverImage(file: String?) {
        if (!TextUtils.isEmpty(file)) {
            collectionData?.over?.imgs = arrayListOf(file!!)
            binding.tvUploadImgHint.visibility = View.GONE
            binding.rlImg.visibility = View.VISIBLE
            ImageLoader.load(
                mContext,
                file,
                ApiClient.getInstance().resUrl,
                0,
                binding.ivImage
            )
        } else {
            collectionData?.over?.imgs = null
            binding.ivImage.setImageDrawable(null)
            binding.rlImg.visibility = View.GONE
            binding.tvUploadImgHint.visibility = View.VISIBLE
        }
    }

    private fun bindLinkText(name: String?, href: String?) {
        // When both are empty the views are left as they are, so clearing a link in the dialog
        // does not bring back the add-link prompt.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(href)) return
        binding.tvAddJumpLink.visibility = View.GONE
        binding.tvLink.visibility = View.VISIBLE
        binding.tvLink.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        // The name takes priority; the href is displayed only when no name is set.
        if (!TextUtils.isEmpty(name)) binding.tvLink.text = name
        else binding.tvLink.text = href
    }

    override fun onUploadFailed(msg: String?, index: Int) {
        dismissLoading()
        showToast(msg)
    }

}
