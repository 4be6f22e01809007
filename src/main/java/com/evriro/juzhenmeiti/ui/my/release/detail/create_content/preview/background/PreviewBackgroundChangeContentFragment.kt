/*
 * Shows a horizontal list of background templates for the article being previewed. The user can
 * pick a template, pick none, or pick or create their own draft template, and can favorite or
 * delete entries. Each choice is posted on EventBus as a PreviewBackgroundContentData plus a
 * ChangeBackgroundSelectStatus. The fragment also subscribes to ChangeBackgroundSelectStatus and
 * ChangeFavsSelectStatus to keep its selection and favorite marks in sync. Creating a template
 * runs in this order: storage permission, gallery pick with compression, crop screen (request
 * 666), onActivityResult, file upload, uploadImage, onUploadSuccess, createTemplate, then
 * onThemeUpdated, which posts the new id and reloads. selectedPosition links each adapter click to
 * the presenter callback that answers it.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterFragment
import com.evriro.juzhenmeiti.databinding.FragmentPreviewBackgroundChangeContentBinding
import com.evriro.juzhenmeiti.network.bean.Article
import com.evriro.juzhenmeiti.network.bean.ChangeBackgroundSelectStatus
import com.evriro.juzhenmeiti.network.bean.ChangeFavsSelectStatus
import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentData
import com.evriro.juzhenmeiti.network.bean.ThemeUpData
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.PreviewActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import org.greenrobot.eventbus.ThreadMode
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.api.ApiClient
import app.util2.CacheDirUtils
import app.util2.FileUtils
import app.util2.ImageSelectHelper
import app.util2.JsonHelper
import app.util2.LocationPermissionHelper
import ui.background.BackgroundContentPresenter
import ui.background.BackgroundView
import java.io.File

/**
 * Implements BackgroundView for the list, delete, favorite and theme callbacks, and
 * TableEndPageView for the image upload callbacks.
 */
class PreviewBackgroundChangeContentFragment : BaseMultiplePresenterFragment(), BackgroundView,
    TableEndPageView {
    /**
     * Its theme field holds the currently applied template id; null, empty or "0" is treated as no
     * theme throughout.
     */
    private var article: Article? = null
    private var themeKey: String? = ""
    private lateinit var previewBackgroundChangeContentPresenter: BackgroundContentPresenter
    private lateinit var contentPresenter: ImageUploadPresenter
    private lateinit var binding: FragmentPreviewBackgroundChangeContentBinding
    private var adapter: PreviewBackgroundChangeAdapter? = null

    /**
     * "mine" shows the draft slot instead of the no-theme slot, changes the empty hint, and
     * reloads after favorite changes instead of patching in place.
     */
    var type: String? = ""
    /**
     * The user's own draft template (flag 0 under "mine"), which is taken out of the list, shown
     * in the draft slot and posted again when that slot is tapped.
     */
    private var selectedBackground: PreviewBackgroundContentData? = null
    /**
     * Set from onThemeUpdated and passed to createTemplate; it stays "" until a theme update
     * arrives.
     */
    private var selectedThemeId: String? = ""
    /**
     * Index into adapter data, written by the delete and collect clicks and read by
     * onDeleteSuccess and onFavoriteChanged; it is -1 until one of those clicks happens.
     */
    private var selectedPosition = -1

    /**
     * Sent to the crop screen, read back from its result, and used to choose the "hposter" (0) or
     * "vposter" upload prefix and the bgtype JSON field.
     */
    private var bgType = 0
    /**
     * Width, height and byte size of the cropped file, filled in onActivityResult and sent with
     * the template in onUploadSuccess.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var fileSize = 0L
    /**
     * Set when favorites change under "mine" and cleared in onResume, which then reloads the list.
     */
    private var needRefresh = false


    /** 统一 UI 更新 */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> { // 成功加载
                    binding.rvBgList.visibility = View.VISIBLE
                    binding.tvNoMessageHint.visibility = View.GONE
                }
                2 -> { // 空数据
                    binding.rvBgList.visibility = View.GONE
                    binding.tvNoMessageHint.visibility = View.VISIBLE
                    binding.tvNoMessageHint.text = if (type == "mine") {
                        "收藏和创建的模板会在这里"
                    } else {
                        "该分类下还没有模板"
                    }
                    binding.tvNoMessageHint.isEnabled = false
                }
                3 -> { // 加载失败
                    binding.rvBgList.visibility = View.GONE
                    binding.tvNoMessageHint.visibility = View.VISIBLE
                    binding.tvNoMessageHint.text = Html.fromHtml(
                        "加载失败，<font color= \"#4694FF\">点击重试</font>"
                    )
                    binding.tvNoMessageHint.isEnabled = true
                }
            }
        }
    }


    /**
     * The lateinit presenters are first assigned here, so this must run before loadData or any
     * click or callback that uses them.
     */
    override fun getPresenters(): ArrayList<BasePresenter<*>> =
        ArrayList<BasePresenter<*>>().apply {
            previewBackgroundChangeContentPresenter = BackgroundContentPresenter()
            contentPresenter = ImageUploadPresenter()
            add(previewBackgroundChangeContentPresenter)
            add(contentPresenter)
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_background_change_content
    }

    /**
     * Reads type, so type must already be set, as Factory.create does, before the view is
     * inflated.
     */
    override fun afterInflate(rootView: View) {
        binding = FragmentPreviewBackgroundChangeContentBinding.bind(rootView)

        if (type == "mine") {
            binding.ivDraftTheme.visibility = View.VISIBLE
            binding.ivNoTheme.visibility = View.GONE
        } else {
            binding.ivDraftTheme.visibility = View.GONE
            binding.ivNoTheme.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.tvNoMessageHint.setOnClickListener(this)
        binding.ivDraftTheme.setOnClickListener(this)
        binding.tvChangeThemeImg.setOnClickListener(this)
        binding.ivNoTheme.setOnClickListener(this)
    }

    /**
     * The layout manager is attached before the first load so the adapter set in showBackgrounds
     * has a horizontal layout.
     */
    override fun loadData() {
        binding.rvBgList.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        loadBackgrounds()
    }

    private fun loadBackgrounds() {
        // getThemeId turns a missing or "0" theme into "", so the presenter never receives null
        // here.
        previewBackgroundChangeContentPresenter.updateContent(type, getThemeId())
    }

    private fun openImagePicker() {
        // Single image, returned as soon as it is tapped, no camera tile, compressed at
        // compressQuality; a cancel does nothing and the result goes to startCrop.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(compressQuality))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    startCrop(result)
                }
                override fun onCancel() {
                }
            })
    }

    private val compressQuality = 50

    /**
     * Only the first result is used, and the compressed path is preferred over the real path. The
     * crop output is the fixed CropImage.jpg in the cache dir, the same file onActivityResult
     * reads back.
     */
    private fun startCrop(list: List<LocalMedia>?) {
        if (list.isNullOrEmpty()) return
        val compressPath = list[0].compressPath
        val path = compressPath ?: list[0].realPath
        val realPath = FileUtils.resolveContentPath(mContext, path)
        val imageFile = File(realPath)
        val options = Bundle().apply {
            putParcelable(
                "com.yalantis.ucrop.InputUri",
                Uri.fromFile(imageFile)
            )
            putParcelable(
                "com.yalantis.ucrop.OutputUri",
                Uri.fromFile(
                    File(
                        CacheDirUtils.getCacheDir(mContext), "CropImage.jpg"
                    )
                )
            )
            // The current bgType is passed to the crop screen, which may return a different value
            // under the same key.
            putInt("bgtype", bgType)
        }
        ARouter.getInstance().build("/app/PosterThemeCropActivity")
            .with(options)
            .navigation(mContext as PreviewActivity, 666)
    }

    private fun postBackgroundEvent(data: PreviewBackgroundContentData?) {
        EventBus.getDefault().post(data)
    }

    /**
     * Cancel only dismisses; Delete shows loading and asks the presenter to delete, and
     * onDeleteSuccess later removes the row at selectedPosition.
     */
    fun showDeleteConfirm(id: String?) {
        val confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.setContent("确定删除该自定义模板吗").setContentStyle(1).setButtonCount(2)
            .setButtonTexts("取消", "删除").setOutsideCancelable(true).show()
        confirmDialog.setOnButtonClickListener(
            {
                confirmDialog.dismiss()
            },
            {
                showLoading()
                previewBackgroundChangeContentPresenter.deleteContent(id)
                confirmDialog.dismiss()
            })
    }

    /**
     * Clears every mark, then re-marks the article's current theme. Example: theme "t1" marks the
     * item with _id "t1" and makes the adapter selectable; theme "0" marks nothing and shows the
     * no-theme tick unless type is "mine".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeStatus(changeBackgroundSelectStatus: ChangeBackgroundSelectStatus) {
        adapter?.selectAll(false)
        var isSelect = false
        val theme = article?.theme

        if (!TextUtils.isEmpty(theme) && theme != "0") {
            if (type != "mine") {
                // Under "mine", ivSelect is left as it is here, because it may belong to the draft
                // slot.
                binding.ivSelect.visibility = View.GONE
            }
            adapter?.data
                ?.firstOrNull { it._id == article?.theme }
                ?.isSelect = true
            isSelect = true
        } else {
            binding.ivSelect.visibility = if (type == "mine") View.GONE else View.VISIBLE
        }

        adapter?.setSelectable(isSelect)
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFavsStatus(changeFavsSelectStatus: ChangeFavsSelectStatus) {
        // A "mine" list depends on favorites, so the reload waits for onResume; other lists patch
        // the matching item in place.
        if (type == "mine") {
            needRefresh = true
        } else {
            adapter?.data
                ?.firstOrNull { it._id == changeFavsSelectStatus.id }
                ?.favs = changeFavsSelectStatus.isFavs
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDeleteSuccess() {
        adapter?.data?.removeAt(selectedPosition)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Flips the local favs value (isFav true gives 0) and redraws, then posts the new value and id
     * read from selectedPosition. Under "mine" it also starts a reload, which replaces the adapter
     * later when the presenter answers.
     */
    override fun onFavoriteChanged(isFav: Boolean) {
        val data = adapter?.data?.get(selectedPosition)
        data?.favs = if (isFav) 0 else 1
        adapter?.notifyDataSetChanged()
        if (type == "mine") {
            loadBackgrounds()
        }
        val favs = adapter?.data?.get(selectedPosition)?.favs
        val id = adapter?.data?.get(selectedPosition)?._id
        EventBus.getDefault().post(ChangeFavsSelectStatus(favs, id))
    }

    /**
     * The new template is posted at once as the selection, marked as the user's own (isself "1")
     * and as a draft (flag 0), and then the list is reloaded.
     */
    override fun onThemeUpdated(data: ThemeUpData?) {
        selectedThemeId = data?._id
        val postData = PreviewBackgroundContentData().apply {
            _id = data?._id
            isself = "1"
            flag = 0
        }
        postBackgroundEvent(postData)
        showLoading()
        loadBackgrounds()
    }

    /**
     * A null or empty list shows the empty hint. Otherwise the article's theme is looked up.
     * Example: under "mine", a theme item with flag 0 is moved out of the list into the draft slot
     * and selected. In any other case, including a null or non-zero flag, it is just marked in the
     * list. hasTheme is true whenever the article has a theme, even if no item matches.
     */
    override fun showBackgrounds(list: ArrayList<PreviewBackgroundContentData>?) {
        if (list?.isNotEmpty() == true) {
            var hasTheme = false
            val themeId = article?.theme
            if (!TextUtils.isEmpty(themeId) && themeId != "0") {
                val theme =
                    list.firstOrNull { it._id == themeId }
                if (theme != null) {
                    val flag = theme.flag
                    if (flag == null || flag != 0 || type != "mine") {
                        theme.isSelect = true
                    } else {
                        // 自己的草稿模板显示在草稿位，不放进列表
                        bgType = theme.bgtype ?: 0
                        binding.tvChangeThemeImg.visibility = View.VISIBLE

                        val imgUrl =
                            if (theme.cover?.startsWith("http") == true)
                                theme.cover
                            else
                                ApiClient.getInstance().resUrl + theme.cover

                        Glide.with(mContext).load(imgUrl).into(
                            binding.ivDraftTheme
                        )

                        selectedBackground = theme
                        binding.ivSelect.visibility = View.VISIBLE
                        postBackgroundEvent(selectedBackground)
                        EventBus.getDefault()
                            .post(
                                ChangeBackgroundSelectStatus(
                                    false,
                                    selectedBackground?._id
                                )
                            )
                        // Removed after the events are posted so the adapter built below does not
                        // show the draft a second time.
                        list.remove(theme)
                    }
                }
                hasTheme = true
            } else {
                if (type != "mine") {
                    binding.ivSelect.visibility = View.VISIBLE
                }
            }

            // A tap on an item hides the no-theme/draft tick, then posts the item and a select
            // status with its id.
            adapter = PreviewBackgroundChangeAdapter(
                mContext,
                list,
                hasTheme,
            ) { item ->
                binding.ivSelect.visibility = View.GONE
                postBackgroundEvent(item)
                EventBus.getDefault()
                    .post(ChangeBackgroundSelectStatus(false, item._id))
            }

            adapter?.setOnItemActionListener(object : PreviewBackgroundChangeAdapter.OnItemActionListener {
                override fun onDeleteClick(position: Int, id: String?) {
                    selectedPosition = position
                    showDeleteConfirm(id)
                }

                // favs 0 adds a favorite; any other value, including null, removes it. The answer
                // comes back in onFavoriteChanged.
                override fun onCollectClick(position: Int) {
                    selectedPosition = position

                    val favs = adapter?.data?.get(position)?.favs
                    val id = adapter?.data?.get(position)?._id!!

                    if (favs == 0) {
                        previewBackgroundChangeContentPresenter.addFavorite(id)
                    } else {
                        previewBackgroundChangeContentPresenter.removeFavorite(id)
                    }
                }
            })

            binding.rvBgList.adapter = adapter
            uiHandler.sendEmptyMessage(1)
        } else uiHandler.sendEmptyMessage(2)
    }

    /**
     * The message is ignored; only the tappable retry hint is shown.
     */
    override fun showError(msg: String?) {
        uiHandler.sendEmptyMessage(3)
    }

    override fun onUploadFailed(msg: String?, what: Int) {
        showToast(msg)
    }

    /**
     * The same uploaded file id is used for both cover and bgimg. The keys are sorted by
     * JsonHelper before createTemplate is called with selectedThemeId.
     */
    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, what: Int) {
        val objContent = JSONObject()
        objContent.put("cover", data?.getId())
        objContent.put("bgimg", data?.getId())
        objContent.put("bgtype", bgType)
        objContent.put("size", fileSize)
        objContent.put("width", imageWidth)
        objContent.put("height", imageHeight)
        showLoading()
        val sortedJson = JsonHelper.toSortedJson(objContent)
        previewBackgroundChangeContentPresenter.createTemplate(selectedThemeId, sortedJson)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_no_message_hint -> loadBackgrounds()
            R.id.iv_draft_theme -> {
                // tvChangeThemeImg is only made visible once a draft has been placed in the slot,
                // so a tap selects the draft. Without a draft, the tap starts creating one after
                // the storage permission is granted.
                if (binding.tvChangeThemeImg.visibility == View.VISIBLE) {
                    binding.ivSelect.visibility = View.VISIBLE
                    postBackgroundEvent(selectedBackground)
                    EventBus.getDefault()
                        .post(
                            ChangeBackgroundSelectStatus(
                                false,
                                selectedBackground?._id
                            )
                        )
                } else {
                    LocationPermissionHelper.requestPermissionGroup(
                        mContext,
                        "STORAGE"
                    ) { openImagePicker() }
                }
            }

            R.id.iv_no_theme -> {
                // The id "0" with isself "0" stands for no background, matching the "0" checks on
                // article.theme.
                binding.ivSelect.visibility = View.VISIBLE
                val data = PreviewBackgroundContentData()
                data._id = "0"
                data.isself = "0"
                postBackgroundEvent(data)
                EventBus.getDefault().post(ChangeBackgroundSelectStatus(false, data._id))
            }

            R.id.tv_change_theme_img -> LocationPermissionHelper.requestPermissionGroup(
                mContext, "STORAGE"
            ) { openImagePicker() }
        }
    }

    override fun onDestroy() {
        // Registration happens in onResume and unregistering happens here, so events keep arriving
        // while the fragment is paused.
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onResume() {
        registerEventBus(this)
        super.onResume()

        // A deferred reload requested by updateFavsStatus under "mine"; the flag is cleared first
        // so it runs once.
        if (needRefresh) {
            needRefresh = false
            loadBackgrounds()
        }
    }

    /**
     * Only a successful crop with request code 666 is handled. Missing extras fall back to 0, and
     * the size comes from the fixed crop file that startCrop named.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666) {
                bgType = data?.getIntExtra("bgtype", 0) ?: 0
                imageWidth = data?.getIntExtra("com.yalantis.ucrop.ImageWidth", 0) ?: 0
                imageHeight = data?.getIntExtra("com.yalantis.ucrop.ImageHeight", 0) ?: 0
                val imageCropFile =
                    File(CacheDirUtils.getCacheDir(mContext) + "/CropImage.jpg")
                fileSize = FileUtils.fileSize(imageCropFile)
                val prefix = if (bgType == 0) "hposter" else "vposter"
                ImageSelectHelper.upload(
                    mContext,
                    imageCropFile,
                    prefix,
                    object : ImageSelectHelper.UploadCallback {
                        override fun onUploaded(uploadFileBean: UploadFileBean?) {
                            uploadFileBean?.let {
                                // Loading is only shown once the helper returns a non-null file;
                                // uploadImage then ends in onUploadSuccess or onUploadFailed.
                                showLoading()
                                contentPresenter.uploadImage(it.getFile(), "", 0)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Example: null or "0" gives "", "" stays "", and "t1" gives "t1".
     */
    private fun getThemeId(): String {
        val theme = article?.theme
        return if (theme == null || theme == "0") {
            ""
        } else {
            theme
        }
    }


    companion object Factory {
        /**
         * type, article and themeKey are set on the new instance before it is attached, so
         * afterInflate and loadData can read them.
         */
        fun create(
            type: String?,
            article: Article?,
            themeKey: String?
        ): PreviewBackgroundChangeContentFragment {
            return PreviewBackgroundChangeContentFragment().apply {
                this.type = type
                this.article = article
                this.themeKey = themeKey
            }
        }
    }

}
