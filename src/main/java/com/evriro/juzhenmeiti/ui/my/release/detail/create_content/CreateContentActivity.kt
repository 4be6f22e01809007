/*
 * Hosts an editor in which a list of content items, with a header item at index 0, is built from
 * text, title, video and image entries shown in a RecyclerView. Adapter callbacks send each entry
 * type to its own editor screen through ARouter. Images go instead to a gallery picker and then a
 * batch upload through ImageUploadPresenter. Edited items come back in onActivityResult carrying
 * their own position and add flag. Upload results are gathered by index until the batch is
 * complete, then inserted or merged. After most changes a delayed main-thread message clicks the
 * add button on the second-to-last row, and the edited flag decides whether back asks for
 * confirmation.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityCreateContentBinding
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.ImageUrlBean
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import com.evriro.juzhenmeiti.network.bean.SubTitleBean
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.evriro.juzhenmeiti.widget.select_label.ItemDragHelperCallBack
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.api.ApiClient
import app.media2.ImageEngineFactory
import app.media2.LubanCompressEngine
import app.util2.CacheUtils
import app.util2.ImageSelectHelper
import app.util2.LocationPermissionHelper
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import richedit.RichEditPresenter
import richedit.RichEditView
import upload3.ImageUploadPresenter
import upload3.TableEndPageView
import drag.DragListener
import richeditmenu.RichEditMenuType
import app.statusbar.StatusBarHelper
import java.util.TreeMap

open class CreateContentActivity :
    BaseMultiplePresenterActivity(),
    DragListener,
    RichEditView,
    TableEndPageView {

    /**
     * Request codes for the ARouter editor screens; onActivityResult reacts only to these three
     * codes with RESULT_OK.
     */
    private val requestCodeText = 1000
    private val requestCodeTitle = 1001
    private val requestCodeVideo = 1002
    val requestCodeImage = 1003
    val requestCodeExtra = 1004

    /**
     * Backing list shared with the adapter. The header item sits at index 0: initView seeds an
     * empty one, and showRichContent rebuilds it from the article.
     */
    private lateinit var contentsItem: ArrayList<Content>

    /**
     * Filled by onSubtitlesLoaded after initView calls loadSubtitles; it stays null until that
     * callback arrives.
     */
    var subtitleList: List<SubTitleBean>? = null
        private set

    /**
     * Set true once an editor or upload result is applied; onBackPressed reads it to choose
     * between the discard dialog and a plain finish.
     */
    var edited: Boolean = false

    val binding by lazy { ActivityCreateContentBinding.inflate(layoutInflater) }
    private val itemTouchHelper: ItemTouchHelper =
        ItemTouchHelper(ItemDragHelperCallBack(this))
    private val layoutManager = LinearLayoutManager(mContext)
    /**
     * Created in initData, and initView already assigns its contents, so initData must have run
     * before initView or this lateinit access throws.
     */
    lateinit var createContentAdapter: CreateContentAdapter

    var contentTitle: String? = null

    var editContent: RichEditContentBean? = null

    /** ===================== 图片上传（Presenter） ===================== */
    lateinit var contentPresenter: ImageUploadPresenter

    /**
     * Upper limit on media items across the whole list; openImagePicker subtracts the adapter's
     * current media count from it.
     */
    private val maxImageCount = 6

    lateinit var richEditTitlePresenter: RichEditPresenter
    private var uploadFiles: ArrayList<UploadFileBean>? = null

    /**
     * Captures the target position, add flag and item at the moment picked files are handed to
     * upload, because the upload callbacks carry only an index.
     */
    private lateinit var params: Params
    /**
     * Upload results keyed by the file's index in uploadFiles; cleared before each new pick so a
     * batch is complete when its size equals the file count.
     */
    private val imageUrlMap = HashMap<Int, ImageUrlBean>()

    data class Params(
        val position: Int,
        val isAdd: Boolean,
        val contentItem: Content?,
    )

    // 把 from 位置的项移动到 to 位置
    private fun swapContent(list: ArrayList<Content>, from: Int, to: Int) {
        // Removing first and then inserting shifts the items in between by one. For example,
        // moving 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        val item = list.removeAt(from)
        list.add(to, item)
    }

    /**
     * 打开图片选择界面
     */
    private fun openImagePicker(isAdd: Boolean, type: Int, position: Int, content: Content?) {
        // The picker cap is the remaining room, for example 6 − 4 existing media = 2 selectable.
        // At 0 or below only a toast is shown.
        val current = createContentAdapter.countMediaItems()
        val leftCount = maxImageCount - current
        if (leftCount <= 0) {
            showToast("最多上传${maxImageCount}张图片")
            return
        }

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(leftCount)
            .isPreviewImage(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(50))
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                    // 取消选择后触发底部添加按钮点击
                    handler.sendEmptyMessageDelayed(1, 500)
                }

                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result.isNullOrEmpty()) return
                    // Compressed files are turned into UploadFileBean entries by
                    // ImageSelectHelper; only then are params captured and the upload started.
                    imageUrlMap.clear()
                    ImageSelectHelper.uploadFiles(mContext, result, "content",
                        object : ImageSelectHelper.Callback {
                            override fun onResult(files: ArrayList<UploadFileBean>) {
                                uploadFiles = files
                                params = Params(position, isAdd, content)
                                startUpload()
                            }
                        })
                }
            })
    }

    /** 开始上传 */
    private fun startUpload() {
        showLoading()

        // One upload per file, each tagged with its list index. Results may arrive in any order
        // and are matched back through that index in onUploadResult.
        uploadFiles?.forEachIndexed { index, file ->
            contentPresenter.uploadImage(file.file, "", index)
        }
    }

    /** 填充图片内容并返回 */
    private fun fillImageContent(path: String, url: String, content: Content): Content {
        // Decodes only the bounds to read pixel width and height without loading the bitmap into
        // memory; the later option changes do not affect the sizes already read.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = 1
        options.inJustDecodeBounds = false
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        // Turns the item into an image entry: the add/position markers are cleared, type 1 is set,
        // and the stored URL is the resource base URL plus the returned upload id.
        content.run {
            addItem = null
            position = null
            img_width = imageWidth
            img_height = imageHeight
            type = 1
            img_url = ApiClient.getInstance().getResUrl() + url
        }
        return content
    }

    /**
     * 处理图片上传结果
     */
    private fun onUploadResult(index: Int, uploadId: String?) {
        // Failed uploads also arrive here with an empty id, so the count still reaches the file
        // total and the loading state is always dismissed.
        imageUrlMap[index] = ImageUrlBean(uploadId, uploadFiles!![index].file.absolutePath)

        if (imageUrlMap.size == uploadFiles!!.size) {
            dismissLoading()
            // Walks indexes from highest to lowest. Inserting each at the same position therefore
            // leaves them in pick order: indexes 2, 1, 0 inserted at p end up as 0, 1, 2 at p,
            // p+1, p+2.
            val sortedUrls = TreeMap(imageUrlMap).descendingMap()
            sortedUrls.values.forEach { uploadFile ->
                if (TextUtils.isEmpty(uploadFile.uploadId)) return@forEach

                if (params.isAdd) {
                    val content = Content()
                    fillImageContent(uploadFile.fileUrl!!, uploadFile.uploadId!!, content)
                    contentsItem.add(params.position, content)
                    createContentAdapter.notifyItemInserted(params.position)
                    createContentAdapter.notifyDataSetChanged()
                } else {
                    // When replacing, every successful result is written into the same existing
                    // item. Because the walk runs from high index to low, the lowest-index image
                    // is written last and is the one kept.
                    val existing = params.contentItem!!
                    fillImageContent(uploadFile.fileUrl!!, uploadFile.uploadId!!, existing)
                    createContentAdapter.notifyItemChanged(params.position)
                }
            }

            edited = true
            updateSubmitColor()
            handler.sendEmptyMessageDelayed(1, 500)
        }
    }

    /**
     * Main-looper handler. Message 1 is the only case handled, and it clicks the add button on the
     * second-to-last row; the delays used by callers give the list time to lay out.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    triggerAddBottomClick()
                }
            }
        }
    }

    override fun startDrag(baseViewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(baseViewHolder)
    }

    /**
     * Replaces the list with the loaded content and puts a header item holding the article title
     * and cover at index 0. A null bean or null content list throws here.
     */
    open fun showRichContent(bean: RichEditContentBean?) {
        contentsItem.clear()
        contentsItem.addAll(bean?.content!!)
        val content = Content()
        content.title = bean!!.article?.title
        content.img_url = bean.article?.cover_img_url
        contentsItem.add(0, content)
        createContentAdapter.contents = contentsItem
        updateSubmitColor()
        handler.sendEmptyMessageDelayed(1, 200)
    }

    fun updateSubmitColor() {
        // Blue (#4694FF) when validateTitle() returns an empty or null string, grey (#717171)
        // otherwise.
        val text: String = TextUtils.isEmpty(createContentAdapter.validateTitle()).let { isEmpty ->
            if (isEmpty) {
                "#4694FF"
            } else {
                "#717171"
            }
        }
        binding.tvContentEditView.setTextColor(Color.parseColor(text))
    }

    override fun initData() {
        binding.rvContentItem.layoutManager = layoutManager

        createContentAdapter = CreateContentAdapter(this, contentTitle) { isAdd, type, position, contentPassItem ->
            /**
             * 打开编辑界面前清除焦点
             */
            this@CreateContentActivity.window.decorView.clearFocus()

            // Existing items are edited in place; a new item gets the menu type. Position, add
            // flag and a "domid-<position>" id travel with it so the result can be placed back.
            val model = contentPassItem ?: Content().also { it.type = type }
            model.position = position
            model.addItem = isAdd
            model.domid = "domid-$position"

            when (type) {
                RichEditMenuType.text() -> {
                    // True when the item already has an image or video URL, so the text editor is
                    // opened as a description for that media.
                    val isImgDesc =
                        !TextUtils.isEmpty(model.img_url) || !TextUtils.isEmpty(model.video_url)
                    ARouter.getInstance()
                        .build("/app/RichEditTextActivity")
                        .withParcelable("content", model)
                        .withBoolean("isImgDesc", isImgDesc)
                        .withTransition(
                            R.anim.rich_dialog_bottom_slide_in,
                            R.anim.rich_dialog_bottom_no
                        )
                        .navigation(this@CreateContentActivity, requestCodeText)
                }
                RichEditMenuType.image() -> {
                    // Images need the STORAGE permission group first. The original, possibly null,
                    // item is passed on so the upload path can tell adding from replacing.
                    LocationPermissionHelper.requestPermissionGroup(
                        mContext,
                        "STORAGE",
                        { openImagePicker(isAdd, type, position, contentPassItem) }
                    )
                }
                RichEditMenuType.video() -> {
                    ARouter.getInstance()
                        .build("/app/RichEditVideoActivity")
                        .withParcelable("content", model)
                        .withTransition(
                            R.anim.rich_dialog_bottom_slide_in,
                            R.anim.rich_dialog_bottom_no
                        )
                        .navigation(this@CreateContentActivity, requestCodeVideo)
                }
                RichEditMenuType.title() -> {
                    ARouter.getInstance()
                        .build("/app/RichEditTitleActivity")
                        .withParcelable("content", model)
                        .withTransition(
                            R.anim.rich_dialog_bottom_slide_in,
                            R.anim.rich_dialog_bottom_no
                        )
                        .navigation(this@CreateContentActivity, requestCodeTitle)
                }
            }


        }

        createContentAdapter.setChangeListener(object : CreateContentAdapter.ContentChangeListener {
            override fun onContentChanged() {
                // Any content change in the adapter schedules the add-button click after 200 ms.
                handler.sendEmptyMessageDelayed(1, 200)
            }
        })
        createContentAdapter.setDragListener(this)
        binding.rvContentItem.adapter = createContentAdapter
        // Attaches drag support. Drags started through startDrag end up in onItemMoved, which
        // reorders contentsItem.
        itemTouchHelper.attachToRecyclerView(binding.rvContentItem)
    }

    fun triggerAddBottomClick() {
        //拿到倒数第二项的 View
        val lastCreateView: View? =
            layoutManager.findViewByPosition(createContentAdapter.itemCount - 2)

        //在这个 View 里面，找到要点的那个 ImageView
        val imageView = lastCreateView?.findViewById<ImageView>(R.id.iv_add_content_bottom)

        //触发点击
        imageView?.performClick()
    }


    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_create_content

    override fun initView() {
        binding.rvContentItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling settles and the list cannot scroll further down, the
                    // add-button click is sent at once instead of delayed.
                    val bottomEnable = binding.rvContentItem.canScrollVertically(1)
                    if (!bottomEnable) {
                        handler.sendEmptyMessage(1)
                    }
                }

            }
        })
        // Seeds the header slot at index 0 before subtitles load. Loading stays visible until a
        // later callback dismisses it.
        contentsItem = ArrayList()
        val content = Content()
        contentsItem.add(0, content)
        createContentAdapter.contents = contentsItem
        showLoading()

        richEditTitlePresenter.loadSubtitles()

    }

    override fun initListener() {
        binding.tvContentEditView.setOnClickListener(this)
        binding.ivContentEditBack.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.grey))
        StatusBarHelper.setLightStatusBar(this)
    }

    override fun refreshEditor() {
        super<RichEditView>.refreshEditor()
    }

    /**
     * The presenters are created here and not in a field initializer. initView calls
     * richEditTitlePresenter.loadSubtitles(), so getPresenters must have run before that.
     */
    override fun getPresenters(): MutableList<BasePresenter<*>> {
        val presenters: MutableList<BasePresenter<*>> = ArrayList()
        richEditTitlePresenter = RichEditPresenter()
        contentPresenter = ImageUploadPresenter()

        presenters.add(richEditTitlePresenter)
        presenters.add(contentPresenter)
        return presenters
    }

    override fun onUploadSuccess(data: UploadImgBean.UploadImgData?, index: Int) {
        // A missing data object yields a null id, which onUploadResult treats like a failure and
        // skips.
        onUploadResult(index, data?.id)
    }

    /** Show ConfirmDialog2 for discard confirmation */
    open fun showDiscardDialog() {
        val dialog = ConfirmDialog2(mContext)
        dialog.setMessage("确定放弃当前编辑内容吗？")
            .setType(1)
            .setButtonCount(2)
            .setButtonTexts("取消", "确定")
            .setCancelable(true)
            .show()

        dialog.setOnClickListeners(
            {
                // User chose cancel (取消)
                dialog.dismiss()
            },
            {
                dialog.dismiss()
                finish()
            }
        )
    }

    /**
     * Handle rich-edit dialog results (text/video/title)
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the text, video and title editors are applied; image edits come
        // through the upload path instead.
        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeText || requestCode == requestCodeVideo || requestCode == requestCodeTitle)) {
            val content: Content = data?.getParcelableExtra("content") ?: Content()
            val addItem = content.addItem
            val position = content.position
            // The returned item carries its own target slot. A missing position falls back to 0,
            // and the markers are cleared before it is stored.
            val pos = position ?: 0
            content.addItem = null
            content.position = null
            if (addItem == true) { // add
                contentsItem.add(pos, content)
                createContentAdapter.notifyItemInserted(pos)
                createContentAdapter.notifyDataSetChanged()
            } else { // update
                createContentAdapter.contents[pos] = content

                // An item returned from an editor as an image is stored as text, because these
                // editors only produce text, video or title content.
                if (content.type == RichEditMenuType.image()) {
                    // 将图片类型修改为文本类型
                    createContentAdapter.contents[pos].type = RichEditMenuType.text()
                }
                createContentAdapter.notifyItemChanged(pos)
            }
            edited = true
            updateSubmitColor()
        }
        // Runs for every result, including cancelled ones, so the add button is re-triggered after
        // any return from an editor.
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun onUploadFailed(message: String?, index: Int) {
        showToast(message)
        // An empty id marks this index as done so the batch can complete; onUploadResult skips it
        // when inserting.
        onUploadResult(index, "")
    }

    override fun onItemMoved(srcPosition: Int, targetPosition: Int) {
        val list = contentsItem
        // 边界防护，避免越界
        if (srcPosition >= list.size || targetPosition >= list.size) return
        swapContent(list, srcPosition, targetPosition)
        createContentAdapter.notifyItemMoved(srcPosition, targetPosition)
    }

    override fun onSubtitlesLoaded(sublist: List<SubTitleBean>) {
        subtitleList = sublist
    }


    override fun onBackPressed() {
        if (edited) {
            showDiscardDialog()
        } else {
            finish()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_content_edit_back -> onBackPressed()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the app's external cache and closes the adapter's popup if it is still showing.
        CacheUtils.clearExternalCache(applicationContext)
        createContentAdapter.popup?.let {
            if (it.isShowing)
                it.dismissPopup()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears focus when leaving the screen, as the adapter callback does before opening an
        // editor.
        this@CreateContentActivity.window.decorView.clearFocus()
    }
}
