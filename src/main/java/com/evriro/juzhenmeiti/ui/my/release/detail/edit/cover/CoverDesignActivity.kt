/*
 * Lets the user pick a cover layout, type a title, attach up to three cropped and uploaded cover
 * images, and optionally choose a category and share image, then returns an edited release or
 * publishes a media notify. The starting state comes from the intent: either a notify's detail or
 * a release ContentBean, with the chosen images kept in coverMap under the keys "one", "two" and
 * "three". Tapping an image slot records coverKey, then runs gallery selection, compression,
 * cropping in IMGEditActivity, an optional rule-based pass through ImageSelectHelper, and an
 * upload whose callback stores the returned id in that slot. Each title edit, upload or category
 * choice reruns validateInput, which also refreshes coverTitle, and restyles the confirm button.
 * Confirm validates again, trims coverMap to the slots the layout uses, and either sets the result
 * intent or asks before calling createNotify.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityCoverDesignBinding
import com.evriro.juzhenmeiti.network.bean.CoverBean
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean
import com.evriro.juzhenmeiti.network.bean.CreateMediaNotifyData
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean.GetReleaseData.ContentBean
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailInfo
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import com.evriro.juzhenmeiti.network.bean.UpdateData
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean.UploadImgData
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import app.config.LoginCache
import app.config.ParamsCache
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.LocationPermissionHelper
import app.util2.RichTextHelper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.medianotify.MediaNotifyPresenter
import app.medianotify.MediaNotifyView
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import app.cover.CoverPresenter
import app.cover.CoverTitleView
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.api.ApiClient
import app.dialog.ChangeUsernameDialog
import app.dialog.ClsSelectDialog
import contenttype.ContentTypePresenter
import contenttype.ContentTypeView
import app.settings2.SettingPresenter as ChangePersonalDataPresenter
import app.settings2.SettingView as ChangePersonalDataView
import app.lifecycle.ActionListener
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import java.io.File

// Values of "cover_type"
private const val TYPE_NO_CONTENT = 0
/**
 * Layout codes compared against coverType and the ids in CoverTitleBean; any other value,
 * including TYPE_LEFT_BIG_IMG, inflates the left big-image layout in initCoverLayout.
 */
private const val TYPE_ONLY_IMG = 1
private const val TYPE_SINGLE_IMG = 2
private const val TYPE_THREE_IMG = 3
private const val TYPE_RIGHT_BIG_IMG = 4
private const val TYPE_LEFT_BIG_IMG = 5

/**
 * Request code for the gallery result, checked first in onActivityResult; it must differ from
 * cropRequestCode and shareCoverRequestCode.
 */
private const val requestCodePhotos = 188

/*
 * Lets the user choose the cover style, the title and the cover images of a release or a media notify.
 */
@Route(path = "/app/CoverDesignActivity")
class CoverDesignActivity : BaseMultiplePresenterActivity(), TableEndPageView, TextWatcher,
    ContentTypeView, MediaNotifyView, CoverTitleView, ChangePersonalDataView, TextView.OnEditorActionListener {
    /**
     * Template code from the intent; "0", "8" and "6" enable the category row, and those plus
     * "100" lock the title field.
     */
    private var templateType: String? = null
    /**
     * Image last sent to contentPresenter.uploadImage; showUploadResult shows this file in the
     * slot once the upload succeeds.
     */
    private var uploadFile: File? = null
    private var clipFile: File? = null // 裁剪后的文件
    private var sourceFile: File? = null // 原始文件
    /**
     * Built on confirm from coverMap in slot order, then copied into the release or sent as
     * "cover" for a notify.
     */
    private var coverList = ArrayList<String?>()
    /**
     * Cover layouts offered by the server; the entry marked isSelect supplies img_rule for
     * cropping and uploading.
     */
    private var coverTypes: ArrayList<CoverTitleBean>? = null
    /**
     * -1000 means no layout chosen yet; showCoverTypes then selects the first allowed type.
     */
    private var coverType: Int = -1000
    /**
     * Layout last inflated by initCoverLayout, so picking the same type again does not rebuild the
     * views.
     */
    private var lastCoverType: Int = -1000
    private var coverTitle: String? = null
    private var clsId: String? = null
    private var nickName: String? = null
    private var mediaId: String? = null
    private var notifyId: String? = null
    private var mediaName: String? = null
    private var editContent: RichEditContentBean? = null
    /**
     * "notify" switches the screen to publishing a media notify; any other value edits a release
     * and returns the result.
     */
    private var flag: String? = null
    private var clsList: List<ReleaseClsBean.ReleaseClsData>? = null
    private var clsDialog: ClsSelectDialog? = null
    /**
     * Ordered ids of the layouts that may be offered; their order sets the order of the picker.
     */
    private var coverLimits: List<Int>? = null
    private var shareImg: String? = null
    /**
     * Slot that the next upload fills, set by the image click just before the gallery opens.
     */
    private var coverKey: String? = null
    /**
     * Slot key to uploaded image id or stored path; a missing key means that slot has no image.
     */
    private var coverMap = HashMap<String?, String?>()


    /**
     * Inflated once, on first access, and returned by getLayoutView as the content view.
     */
    private val binding by lazy { ActivityCoverDesignBinding.inflate(layoutInflater) }
    private val screenWidth by lazy { ScreenUtils.getScreenWidth(mContext).toInt() }
    private lateinit var contentPresenter: ImageUploadPresenter
    private lateinit var contentTypePresenter: ContentTypePresenter
    private lateinit var notifyEditPresenter: MediaNotifyPresenter
    private lateinit var coverSelectPresenter: CoverPresenter
    private lateinit var changePersonalDataPresenter: ChangePersonalDataPresenter
    private var releaseContent: ContentBean? = null
    private lateinit var mEtInputCoverTitle: EditText
    private lateinit var mTvReleaseAuthor: TextView
    private lateinit var mIvEditName: ImageView
    private lateinit var ivCoverPhoto: ImageView
    private lateinit var ivTwoCoverPhoto: ImageView
    private lateinit var ivThreeCoverPhoto: ImageView
    private lateinit var mIvChangeCoverImage: ImageView
    private lateinit var mIvChangeTwoCoverImage: ImageView
    private lateinit var mIvChangeThreeCoverImage: ImageView
    /**
     * The crop request code and the share-cover request code must differ from each other and from
     * requestCodePhotos, because onActivityResult tells results apart only by the code.
     */
    private val cropRequestCode = 0x0B
    private val shareCoverRequestCode = 0x0C
    /**
     * Size limit in KB. It is passed to the compress engine, and after cropping a compressed source
     * file above maxFileSizeKb shl 10 bytes (50 * 1024 = 51200) is deleted.
     */
    private val maxFileSizeKb = 50
    /**
     * True only when the gallery returned a compressed copy distinct from the original, so only
     * that copy is deleted after cropping.
     */
    private var sourceIsCompressed = false

    override fun initData() {
        // Reads the launch arguments; initView reads the rest and depends on templateType and flag
        // being set here.
        templateType = intent?.getStringExtra("templateType")
        coverTypes = intent?.getParcelableArrayListExtra("coverTypes")
        // Without "coverLimits" showCoverTypes keeps no type at all.
        coverLimits = intent?.getSerializableExtra("coverLimits") as List<Int>?
        flag = intent?.getStringExtra("flag")
        // The category row stays visible only for templates "0", "8" and "6"; validateInput checks
        // for a category only while the row is visible.
        if (templateType != "0" && templateType != "8" && templateType != "6") {
            binding.view.visibility = View.GONE
            binding.rlContentType.visibility = View.GONE
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cover_design
    }

    override fun initView() {
        try {
            // Notify mode takes the media ids, the rich content and any existing notify detail
            // from the intent, and hides the WeChat share row.
            if (flag == "notify") {
                mediaId = intent?.getStringExtra("mediaId")
                mediaName = intent?.getStringExtra("mediaName")
                notifyId = intent?.getStringExtra("notifyId")
                editContent = intent?.getParcelableExtra<RichEditContentBean>("editContent")
                binding.tvContentEditConfirm.text = "发布"
                binding.rlWechatShareCover.visibility = View.GONE
                val notifyDetail = intent?.getParcelableExtra<MediaNotifyDetailInfo>("notifyDetail")
                if (notifyDetail != null) {
                    // A stored notify cover_type of 1 (TYPE_ONLY_IMG) opens as 2
                    // (TYPE_SINGLE_IMG); every other value is kept as it is.
                    if (notifyDetail.cover_type == 1) {
                        coverType = 2
                    } else {
                        coverType = notifyDetail.cover_type
                    }
                    val cover = notifyDetail.cover
                    // Copies up to three existing images into their slots in order; for example, a
                    // two-item list fills "one" and "two" and leaves "three" absent.
                    if (cover != null && cover.isNotEmpty()) {
                        coverMap["one"] = cover[0]
                        if (cover.size > 1) {
                            coverMap["two"] = cover[1]
                        }
                        if (cover.size > 2) {
                            coverMap["three"] = cover[2]
                        }
                    }
                }
                coverTitle = RichTextHelper.decode(editContent?.article?.title)
            } else {
                // Release mode starts from the existing ContentBean; its cover, type, share image
                // and category are used only if it already has a non-empty title.
                releaseContent =
                    intent?.getSerializableExtra("contentBody") as ContentBean?
                val title = releaseContent?.title
                if (title != null && !TextUtils.isEmpty(title)) {
                    val cover = releaseContent?.cover
                    coverType = releaseContent?.cover_type ?: -1000
                    if (cover != null && cover.size > 0) {
                        coverMap["one"] = cover[0]
                        if (cover.size > 1) {
                            coverMap["two"] = cover[1]
                        }
                        if (cover.size > 2) {
                            coverMap["three"] = cover[2]
                        }
                    }
                    shareImg = releaseContent?.share_img
                    showShareImage(shareImg)
                    if (templateType == "0" || templateType == "8" || templateType == "6") {
                        clsId = releaseContent?.gid
                        // Loads categories without opening the dialog, so onContentTypesLoaded can
                        // mark and show the category saved in gid.
                        contentTypePresenter.loadContentTypes(false)
                    }
                    coverTitle = releaseContent?.title
                }
            }
        } catch (e: Exception) {
        }
        // Cover layouts come from the intent first, then from the JSON cached under "cover_type",
        // and otherwise from the server, whose reply arrives in showCoverTitles.
        try {
            if (coverTypes == null) {
                val coverStr = ParamsCache.get(
                    "cover_type",
                    ""
                ) as String
                if (!TextUtils.isEmpty(coverStr)) {
                    val coverBean = JsonUtils.fromJson(
                        coverStr,
                        CoverBean::class.java
                    )
                    coverTypes = coverBean.data
                    showCoverTypes(coverTypes)
                } else {
                    showLoading()
                    coverSelectPresenter.loadCovers()
                }
            } else {
                showCoverTypes(coverTypes)
            }
        } catch (e: Exception) {
            // Any failure while parsing or showing the layouts shows the empty-state view in place
            // of the picker.
            binding.llNoMessage.root.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.rlContentType.setOnClickListener(this)
        binding.ivCoverDesignBack.setOnClickListener(this)
        binding.tvContentEditConfirm.setOnClickListener(this)
        binding.rlWechatShareCover.setOnClickListener(this)
    }

    /**
     * Single image, returned right after it is picked, and compressed by LubanCompressEngine with
     * the same KB limit that onActivityResult checks after cropping.
     */
    private fun openGallery() {
        PictureSelector.create(this@CoverDesignActivity)
            .openGallery(
                SelectMimeType.ofImage()
            )
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(maxFileSizeKb))
            .forResult(requestCodePhotos)
    }

    /**
     * Keeps, in coverLimits order, every allowed id that has a matching layout with flag 0. For
     * example, limits [3, 2] with layouts 1, 2 and 3, all with flag 0, give the picker order 3, 2.
     * If nothing is left, the picker and the cover area are not built.
     */
    private fun showCoverTypes(coverTypes: ArrayList<CoverTitleBean>?) {
        val newCoverTypes = ArrayList<CoverTitleBean>()
        coverLimits?.forEach { limitType ->
            val coverType = coverTypes?.firstOrNull { it.id == limitType }
            if (coverType != null && coverType.flag == 0) {
                newCoverTypes.add(coverType)
            }
        }
        if (newCoverTypes.size > 0) {
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.stackFromEnd = true
            binding.rvCoverType.layoutManager = layoutManager
            // With no saved type the first allowed layout is selected; otherwise the saved type is
            // marked, and if it is not in the list no item is marked.
            if (coverType == -1000) {
                newCoverTypes[0].isSelect = true
                coverType = newCoverTypes[0].id
            } else {
                newCoverTypes.forEach {
                    it.isSelect = it.id == coverType
                }
            }
            initCoverLayout()
            val adapter = CoverTypeSelectAdapter(mContext, newCoverTypes)
            binding.rvCoverType.adapter = adapter
            adapter.setClickListener(object : CoverTypeSelectAdapter.CoverTypeSelectListener {
                override fun onSelected(coverTitleBean: CoverTitleBean) {
                    // Saves the typed title before the layout is rebuilt, so the newly inflated
                    // field shows the same text.
                    coverTitle = mEtInputCoverTitle.text.toString()
                    coverType = coverTitleBean.id
                    if (lastCoverType == coverType) {
                        return
                    }
                    initCoverLayout()
                    updateConfirmButton()
                }
            })
        }
    }

    @SuppressLint("InflateParams")
    private fun initCoverLayout() {
        if (coverType == -1000) {
            return
        }
        lastCoverType = coverType
        binding.llCoverView.removeAllViews()
        val layoutId = when (coverType) {
            TYPE_NO_CONTENT -> R.layout.cover_design_only_title
            TYPE_ONLY_IMG -> R.layout.cover_design_only_cover
            TYPE_SINGLE_IMG -> R.layout.cover_design_single_cover
            TYPE_THREE_IMG -> R.layout.cover_design_three_cover
            TYPE_RIGHT_BIG_IMG -> R.layout.cover_design_right_cover
            else -> R.layout.cover_design_left_cover
        }
        // Each rebuild creates a new title field, so the text watcher and editor listener are
        // attached again to that new view.
        val view = LayoutInflater.from(mContext).inflate(layoutId, null)
        binding.llCoverView.addView(view)
        mEtInputCoverTitle = view.findViewById(R.id.et_input_cover_title)
        mEtInputCoverTitle.isEnabled =
            !(templateType == "6" || templateType == "0" || templateType == "8" || templateType == "100")
        mEtInputCoverTitle.addTextChangedListener(this)
        mEtInputCoverTitle.setOnEditorActionListener(this)
        mTvReleaseAuthor = view.findViewById(R.id.tv_release_author)
        mIvEditName = view.findViewById(R.id.iv_edit_name)
        nickName = LoginCache.get("nick_name", "无昵称") as String
        mTvReleaseAuthor.text = nickName
        // The edit-name icon and the tappable author text appear only while the cached nickname is
        // still the default placeholder.
        if (nickName == "无昵称") {
            mIvEditName.visibility = View.VISIBLE
            mIvEditName.setOnClickListener(this)
            mTvReleaseAuthor.setOnClickListener(this)
        } else {
            mIvEditName.visibility = View.GONE
            mIvEditName.setOnClickListener(null)
            mTvReleaseAuthor.setOnClickListener(null)
        }
        mEtInputCoverTitle.hint = "请输入标题(5~39个字符)"
        if (!TextUtils.isEmpty(coverTitle)) {
            mEtInputCoverTitle.setText(coverTitle)
        }
        KeyboardUtils.showSoftInput(mContext, mEtInputCoverTitle)
        // Every layout except title-only has a first image slot; the big side-image layouts also
        // size that slot and its hint to a third of the width.
        if (coverType != TYPE_NO_CONTENT) {
            mIvChangeCoverImage = findViewById(R.id.iv_change_cover_image)
            ivCoverPhoto = view.findViewById(R.id.iv_cover_photo)
            ivCoverPhoto.setOnClickListener(this)
            if (coverType == TYPE_RIGHT_BIG_IMG || coverType == TYPE_LEFT_BIG_IMG) {
                val ivHint = view.findViewById<ImageView?>(R.id.iv_img_hint)
                adjustImageSize(ivCoverPhoto)
                adjustImageSize(ivHint)
            }
        }
        // The three-image strip spans the screen less 34dp, with height = width / (1.52 * 3). For
        // example, 1080 px wide at density 3 gives 1080 - 102 = 978 wide and 978 / 4.56 = 214
        // high.
        if (coverType == TYPE_THREE_IMG) {
            val threeCoverLayout = view.findViewById<LinearLayout>(R.id.ll_three_content_item)
            val threeCoverWidth = screenWidth - DensityUtils.dp2px(mContext, 34)
            val coverHeight = (threeCoverWidth / (1.52 * 3)).toInt()
            val layoutParams = threeCoverLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = threeCoverWidth
            layoutParams.height = coverHeight
            threeCoverLayout.layoutParams = layoutParams
            ivTwoCoverPhoto = view.findViewById(R.id.iv_two_cover_photo)
            ivThreeCoverPhoto = view.findViewById(R.id.iv_three_cover_photo)
            mIvChangeTwoCoverImage = findViewById(R.id.iv_change_two_cover_image)
            mIvChangeThreeCoverImage = findViewById(R.id.iv_change_three_cover_image)
            ivTwoCoverPhoto.setOnClickListener(this)
            ivThreeCoverPhoto.setOnClickListener(this)
        }
        // Shows any images already held in coverMap in the slots the new layout has; slots "two"
        // and "three" appear only in the three-image layout.
        if (coverMap.size > 0) {
            when (coverType) {
                TYPE_THREE_IMG -> {
                    coverMap["one"]?.let {
                        ImageLoader.load(mContext, it, ApiClient.getInstance().resUrl, R.mipmap.home_img_default, ivCoverPhoto)
                        mIvChangeCoverImage.visibility = View.VISIBLE
                    }
                    coverMap["two"]?.let {
                        ImageLoader.load(mContext, it, ApiClient.getInstance().resUrl, R.mipmap.home_img_default, ivTwoCoverPhoto)
                        mIvChangeTwoCoverImage.visibility = View.VISIBLE
                    }
                    coverMap["three"]?.let {
                        ImageLoader.load(mContext, it, ApiClient.getInstance().resUrl, R.mipmap.home_img_default, ivThreeCoverPhoto)
                        mIvChangeThreeCoverImage.visibility = View.VISIBLE
                    }
                }
                TYPE_ONLY_IMG, TYPE_SINGLE_IMG -> {
                    coverMap["one"]?.let {
                        ImageLoader.load(mContext, it, ApiClient.getInstance().resUrl, R.mipmap.home_default, ivCoverPhoto)
                        mIvChangeCoverImage.visibility = View.VISIBLE
                    }
                }
                TYPE_RIGHT_BIG_IMG, TYPE_LEFT_BIG_IMG -> {
                    coverMap["one"]?.let {
                        ImageLoader.load(mContext, it, ApiClient.getInstance().resUrl, R.mipmap.home_img_default, ivCoverPhoto)
                        mIvChangeCoverImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun adjustImageSize(iv: ImageView?) {
        // One third of the screen less 40dp, at an aspect of 1.52:1. For example, 1080 px at
        // density 3 gives (1080 - 120) / 3 = 320 wide and 320 / 1.52 = 210 high.
        val widthSize = (screenWidth - DensityUtils.dp2px(mContext, 40)) / 3
        val lp = iv?.layoutParams as ConstraintLayout.LayoutParams
        lp.width = widthSize
        lp.height = (widthSize / 1.52).toInt()
        iv?.layoutParams = lp
    }

    /**
     * The crop is always written to the same imageClip.jpg path, so memory and disk caches are
     * skipped to keep an earlier crop from being shown.
     */
    private fun loadImage(file: File?, iv: ImageView) {
        Glide.with(mContext)
            .load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .into(iv)
    }

    /**
     * A null or empty share image leaves the preview as it is; nothing is hidden.
     */
    private fun showShareImage(shareImg: String?) {
        if (!TextUtils.isEmpty(shareImg)) {
            binding.ivShareWechatCoverImg.visibility = View.VISIBLE
            ImageLoader.load(mContext, shareImg, ApiClient.getInstance().resUrl, R.mipmap.notify_default_img, binding.ivShareWechatCoverImg)
        }
    }

    /**
     * The dialog is created once and reused; on later calls it only receives the current clsList,
     * and show is called only if it is not already showing.
     */
    private fun showClsDialog() {
        if (clsDialog == null) {
            clsDialog = ClsSelectDialog(mContext, clsList)
            clsDialog?.setListener { releaseClsData ->
                binding.tvContentType.text = releaseClsData.name
                clsId = releaseClsData.id
                updateConfirmButton()
            }
        } else {
            clsDialog?.updateData(clsList)
        }
        if (clsDialog != null && !clsDialog?.isShowing!!) {
            clsDialog?.show()
        }
    }

    /**
     * Assigns the lateinit presenters; initView calls contentTypePresenter and
     * coverSelectPresenter, so this must have run before it.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val presenters: MutableList<BasePresenter<*>> = ArrayList()
        contentPresenter = ImageUploadPresenter()
        contentTypePresenter = ContentTypePresenter()
        notifyEditPresenter = MediaNotifyPresenter()
        changePersonalDataPresenter = ChangePersonalDataPresenter()
        coverSelectPresenter = CoverPresenter()
        presenters.add(contentPresenter)
        presenters.add(contentTypePresenter)
        presenters.add(notifyEditPresenter)
        presenters.add(changePersonalDataPresenter)
        presenters.add(coverSelectPresenter)
        return presenters
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cover_design_back -> finish()
            R.id.rl_content_type -> {
                // Categories are fetched on the first tap, and the dialog opens from
                // onContentTypesLoaded because needShow is true; later taps reuse the cached list.
                if (clsList.isNullOrEmpty()) {
                    showLoading()
                    contentTypePresenter.loadContentTypes(true)
                } else {
                    showClsDialog()
                }
            }

            R.id.tv_release_author, R.id.iv_edit_name -> {
                val dialog = ChangeUsernameDialog(mContext, "设置昵称")
                dialog.show()
                dialog.setOnNameSubmitListener(object : ChangeUsernameDialog.OnNameSubmitListener {
                    override fun onNameSubmit(name: String) {
                        // The new name is kept in nickName but is written to LoginCache only when
                        // finishPage runs.
                        nickName = name
                        val jsonObject = JSONObject()
                        jsonObject["nick_name"] = name
                        showLoading()
                        changePersonalDataPresenter.saveSetting(jsonObject.toString())
                        dialog.dismiss()
                    }
                })
            }

            R.id.iv_cover_photo -> {
                // Each image slot records its key before asking for storage permission, and the
                // upload result is later stored under that key.
                coverKey = "one"
                LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE", ActionListener { openGallery() })
            }

            R.id.iv_two_cover_photo -> {
                coverKey = "two"
                LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE", ActionListener { openGallery() })
            }

            R.id.iv_three_cover_photo -> {
                coverKey = "three"
                LocationPermissionHelper.requestPermissionGroup(mContext, "STORAGE", ActionListener { openGallery() })
            }

            R.id.tv_content_edit_confirm -> {
                val validateMsg = validateInput()
                // validateInput returns an empty string when the input is valid; otherwise the
                // message is shown and nothing is saved or sent.
                if (validateMsg != "") {
                    showToast(validateMsg)
                    return
                }
                // Drops slots the chosen layout does not use: title-only clears all of them, the
                // three-image layout keeps all, and every other layout keeps only "one". For
                // example, switching from three images to a single image with all slots filled
                // sends just the first image.
                when (coverType) {
                    TYPE_NO_CONTENT -> coverMap.clear()
                    TYPE_THREE_IMG -> {}
                    else -> {
                        coverMap.remove("two")
                        coverMap.remove("three")
                    }
                }
                // The list takes the images in the key order "one", "two" and "three".
                coverList = ArrayList(listOf("one", "two", "three").filter { coverMap.containsKey(it) }.map { coverMap[it] })
                if (flag == "notify") {
                    showConfirmDialog()
                } else {
                    // Release mode writes cover, type, title and, only if one was chosen, the
                    // category back into the same ContentBean and returns it to the caller as
                    // "contentBean".
                    releaseContent?.cover = coverList
                    releaseContent?.cover_type = coverType
                    releaseContent?.title = coverTitle
                    if (!TextUtils.isEmpty(clsId)) {
                        releaseContent?.gid = clsId
                    }
                    val intent = Intent()
                    intent.putExtra("contentBean", releaseContent)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

            // Opens the share-cover editor with the current image; its result comes back under
            // shareCoverRequestCode.
            R.id.rl_wechat_share_cover -> ARouter.getInstance().build("/app/WechatShareCoverActivity")
                .withString("coverUrl", shareImg).navigation(this, shareCoverRequestCode)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every title change revalidates, which also refreshes coverTitle from the field with line
     * breaks removed.
     */
    override fun afterTextChanged(s: Editable?) {
        updateConfirmButton()
    }

    /**
     * Returning true consumes every keyboard action, so the action key does not move focus or
     * close the keyboard.
     */
    override fun onEditorAction(inputView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * Server result for the cover layouts requested in initView; it replaces the list and builds
     * the picker.
     */
    override fun showCoverTitles(data: ArrayList<CoverTitleBean>?) {
        coverTypes = data
        showCoverTypes(data)
    }

    /**
     * Stores the categories and, when a category id is already known, marks it and shows its name;
     * needShow is true only when the user tapped the category row.
     */
    override fun onContentTypesLoaded(data: List<ReleaseClsData>?, needShow: Boolean) {
        clsList = data
        if (!TextUtils.isEmpty(clsId)) {
            val cls = (data?.find { it.id == clsId })
            if (cls != null) {
                cls.isSelect = true
                binding.tvContentType.text = cls.name
                updateConfirmButton()
            }
        }
        if (needShow) {
            showClsDialog()
        }
    }


    override fun showCreateResult(data: CreateMediaNotifyData?) {
        // For an article whose flag is 0 the theme is also submitted, with the new notify's id as
        // "related" when one came back; the list screen then opens in either case.
        if (editContent?.article?.flag == 0) {
            val jsonObject = JSONObject()
            if (data != null) {
                jsonObject["related"] = data.id
            }
            notifyEditPresenter.submitNotify(editContent?.article?.theme, jsonObject.toString())
        }
        ARouter.getInstance().build("/app/MediaNotifyListActivity").withString("mediaId", mediaId)
            .withString("mediaName", mediaName).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun showUploadResult(result: UploadImgData?, type: Int) {
        dismissLoading()
        // The three-image layout stores the id under the slot the user tapped; every other layout
        // always stores it under "one".
        if (coverType == TYPE_THREE_IMG) {
            coverMap[coverKey] = result?.id
            when (coverKey) {
                "one" -> {
                    loadImage(uploadFile, ivCoverPhoto)
                    mIvChangeCoverImage.visibility = View.VISIBLE
                }
                "two" -> {
                    loadImage(uploadFile, ivTwoCoverPhoto)
                    mIvChangeTwoCoverImage.visibility = View.VISIBLE
                }
                "three" -> {
                    loadImage(uploadFile, ivThreeCoverPhoto)
                    mIvChangeThreeCoverImage.visibility = View.VISIBLE
                }
            }
        } else {
            coverMap["one"] = result?.id
            loadImage(uploadFile, ivCoverPhoto)
            mIvChangeCoverImage.visibility = View.VISIBLE
        }
        // An upload can complete the required images, so the confirm button style is refreshed.
        updateConfirmButton()
    }

    // ImageUploadPresenter reports the cover upload under the TableEndPageView names.
    override fun onUploadSuccess(uploadImgData: UploadImgData?, index: Int) = showUploadResult(uploadImgData, index)

    /**
     * Upload failures go to the same handler as showUploadError.
     */
    override fun onUploadFailed(error: String?, index: Int) = showUploadError(error, index)

    override fun showUploadError(msg: String?, type: Int) {
        dismissLoading()
        showToast(msg)
    }

    /**
     * Shows the empty-state view instead of hiding a progress indicator.
     */
    override fun hideProgress() {
        binding.llNoMessage.root.visibility = View.VISIBLE
    }

    /**
     * Runs after a nickname change: caches the name, posts an UpdateData with isUpdateInfo set on
     * the default EventBus, and hides the edit icon.
     */
    override fun finishPage() {
        LoginCache.put("nick_name", nickName)
        val updateData = UpdateData()
        updateData.isUpdateInfo = true
        org.greenrobot.eventbus.EventBus.getDefault().post(updateData)
        mIvEditName.visibility = View.GONE
        mTvReleaseAuthor.text = nickName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only results with RESULT_OK are handled; a cancelled pick, crop or share edit
            // changes nothing.
            if (requestCode == requestCodePhotos) {
                val selectList = PictureSelector.obtainSelectorList(data)
                // 图片压缩后路径，如压缩失败则为源文件路径
                val resultPath = selectList[0].compressPath ?: selectList[0].realPath
                // If compressPath is null or equal to realPath, the file is the original pick and
                // is never deleted.
                sourceIsCompressed = selectList[0].compressPath != null && selectList[0].compressPath != selectList[0].realPath
                sourceFile = File(FileUtils.resolveContentPath(mContext, resultPath))
                startCrop()
            } else if (requestCode == cropRequestCode) {
                // Deletes the compressed source file after cropping if it is larger than 50 KB
                // (maxFileSizeKb shl 10 = 51200 bytes).
                if (sourceIsCompressed && (sourceFile?.length() ?: 0L) > maxFileSizeKb shl 10) {
                    FileUtils.deleteFile(sourceFile?.absolutePath)
                }
                // With an img_rule on the selected layout, ImageSelectHelper processes the crop
                // first and its returned file is uploaded; without one, the crop is uploaded as it
                // is.
                val imgRule = coverTypes?.firstOrNull { it.isSelect }?.img_rule
                if (imgRule != null) {
                    ImageSelectHelper.upload(
                        mContext,
                        clipFile,
                        imgRule,
                        object : ImageSelectHelper.UploadCallback {
                            override fun onUploaded(bean: UploadFileBean?) {
                                uploadFile = bean?.file
                                showLoading()
                                contentPresenter.uploadImage(uploadFile, "", 0)
                            }
                        })
                } else {
                    uploadFile = clipFile
                    showLoading()
                    contentPresenter.uploadImage(clipFile, "", 0)
                }
            } else if (requestCode == shareCoverRequestCode) {
                shareImg = data?.getStringExtra("coverUrl")
                releaseContent?.share_img = shareImg
                showShareImage(shareImg)
            }
        }
    }

    /**
     * Sets the crop aspect from the selected layout's img_rule scale. For example, "16:9" gives 16
     * by 9 and "3" gives 3 by 1. A missing rule or a scale that fails to parse falls back to
     * 16:5.8 for TYPE_ONLY_IMG, 16:9 for TYPE_SINGLE_IMG, and 1.52:1 for every other layout.
     */
    private fun startCrop() {
        val oriFile = sourceFile
        // Does nothing, and opens no crop screen, when no source file was resolved or it is not a
        // regular file.
        if (oriFile == null || !oriFile.isFile) {
            return
        }
        if (oriFile.exists()) {
            var height = 1.0f
            var width = 0f
            try {
                val imgRule = coverTypes?.firstOrNull { it.isSelect }?.img_rule
                val scale = imgRule!!.scale
                val scaleArr = scale!!.split(":")
                width = (scaleArr[0].toFloat())
                height = (if (scaleArr.size == 1) {
                    1f
                } else {
                    (scaleArr[1].toFloat())
                })
            } catch (e: Exception) {
                if (coverType == TYPE_ONLY_IMG) {
                    width = 16f
                    height = 5.8f
                } else if (coverType == TYPE_SINGLE_IMG) {
                    width = 16f
                    height = 9f
                } else {
                    width = 1.52f
                }
            }
            // Every crop writes to this one path in the external cache directory, overwriting the
            // previous crop.
            clipFile = File(externalCacheDir, "imageClip.jpg")

            val photoUri = Uri.fromFile(oriFile)
            val intent = Intent(mContext, IMGEditActivity::class.java)
            intent.putExtra("IS_RESIZABLE", true)
            intent.putExtra("RESIZABLE_WIDTH", width)
            intent.putExtra("RESIZABLE_HEIGHT", height)
            intent.putExtra("IMAGE_URI", photoUri)
            intent.putExtra("IMAGE_SAVE_PATH", clipFile?.absolutePath)
            startActivityForResult(intent, cropRequestCode)
        }
    }

    /**
     * The publish request is sent only after the second button is pressed; the first button just
     * closes the dialog.
     */
    fun showConfirmDialog() {
        val confirmDialog = ConfirmDialog2(this@CoverDesignActivity)
        confirmDialog.setMessage("是否确定发布？")
        confirmDialog.setDialogType(1)
        confirmDialog.setButtonMode(2)
        confirmDialog.setButtonTexts("取消", "确定")
        confirmDialog.setCancelEnabled(true)
        confirmDialog.show()
        confirmDialog.setActions({
            confirmDialog.dismiss()
        }, {
            confirmDialog.dismiss()
            // The JSON keeps insertion order, and JsonHelper.toSortedJson turns it into the string
            // passed to createNotify together with notifyId.
            val jsonNotify = JSONObject(true)
            jsonNotify["content"] = JsonUtils.toJson(editContent)
            jsonNotify["cover"] = coverList
            jsonNotify["cover_type"] = coverType
            jsonNotify["place"] = mediaId
            jsonNotify["fmt"] = 3
            jsonNotify["template"] = 8
            jsonNotify["timestamp"] = System.currentTimeMillis()
            // The notify title comes from the rich content's article title, not from the cover
            // title field.
            jsonNotify["title"] = RichTextHelper.decode(editContent?.article?.title)

            showLoading()
            notifyEditPresenter.createNotify(notifyId, JsonHelper.toSortedJson(jsonNotify))
        })
    }

    private fun validateInput(): String {
        // Before any layout has been inflated there is no title field, so the input counts as
        // missing a title.
        if (!::mEtInputCoverTitle.isInitialized) {
            return "请输入标题"
        }
        // Also stores the cleaned title, so coverTitle matches what the user typed whenever
        // validation has run.
        coverTitle = mEtInputCoverTitle.text.toString().replace("\n", "")
        // Checks run in order: non-empty title, at least 5 characters, the images the layout needs
        // (none for title-only, three filled map entries for three images, a non-null "one"
        // otherwise), and finally a category if its row is visible. The first failing check gives
        // the message.
        return if (TextUtils.isEmpty(coverTitle)) {
            "请输入标题"
        } else if ((coverTitle?.length ?: 0) < 5) {
            "标题至少为5个字"
        } else if (coverType == TYPE_NO_CONTENT || (coverType == TYPE_THREE_IMG && coverMap.size >= 3) || (coverType != TYPE_THREE_IMG && coverMap["one"] != null)) {
            if (binding.rlContentType.visibility == View.VISIBLE
                && "" == binding.tvContentType.text.toString()
            ) {
                "请选择内容所属行业分类"
            } else {
                ""
            }
        } else {
            resources.getString(R.string.input_upload_cover)
        }
    }


    /**
     * Only changes the button's colours; the button stays clickable, and onClick validates again.
     */
    private fun updateConfirmButton() {
        val validateResult = validateInput()
        if (TextUtils.isEmpty(validateResult)) {
            binding.tvContentEditConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContentEditConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        } else {
            binding.tvContentEditConfirm.setTextColor(Color.parseColor("#A4A4A4"))
            binding.tvContentEditConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        }
    }
}
