/*
 * Drives the list in the article editor: row 0 edits the title held in contents[0], the following
 * rows show one paragraph each from contents[1..], then a row that has only a bottom add button,
 * then an empty footer. Taps on a paragraph and picks in the type popup go back through the
 * constructor callback, so the activity creates or edits paragraphs. Deletions and finished drags
 * report through ContentChangeListener. Drags are started by DragListener from long presses or the
 * handle, and the holder's ItemMoveListener hooks hide the add icons while a row moves and rebind
 * every row when it stops. buildRichEditContent validates the title and packages the list,
 * together with cached login data, for submission.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.config.LoginCache
import popup.BasePopupWindow
import app.recycler.drag.ItemMoveListener
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.RichTextHelper
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.ToastUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterCreateContentEmptyItemBinding
import com.evriro.juzhenmeiti.databinding.AdapterCreateContentItemBinding
import com.evriro.juzhenmeiti.databinding.AdapterCreateContentTitleBinding
import com.evriro.juzhenmeiti.network.bean.Article
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.ContentTypeBean
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import com.evriro.juzhenmeiti.network.bean.SubTitleBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.type.CreateContentTypeAdapter
import com.bumptech.glide.Glide
import dialog2.ConfirmDialog2
import drag.DragListener
import richeditmenu.RichEditMenuType

/**
 * The callback gets isAdd = true with a null content when a type is picked in the popup, and false
 * with the bound content when an existing paragraph's text or image is tapped; position is the
 * adapter row the action came from.
 */
class CreateContentAdapter(
    private val mContext: CreateContentActivity,
    private val mode: String?,
    private val callback:
        ((
            isAdd: Boolean,
            contentType: Int,
            position: Int,
            content: Content?,
        ) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 内容改变监听回调
    fun interface ContentChangeListener {
        fun onContentChanged()
    }

    /**
     * Assigning a new list refreshes every row. Changes made in place, such as removal in the
     * delete dialog, send their own notifications.
     */
    var contents: ArrayList<Content> = ArrayList()
        set(contentsItem) {
            field = contentsItem
            notifyDataSetChanged()
        }
    /**
     * Holds the last created type popup so showTypePopup can toggle it and the popup's own type
     * click can dismiss it.
     */
    var popup: BasePopupWindow? = null
        private set
    private var dragListener: DragListener? = null
    // 内容改变监听器
    private var changeListener: ContentChangeListener? = null
    /**
     * Row layout for a list with n contents: row 0 is the title, rows 1..n-1 are paragraphs, row n
     * (itemCount - 2) is the bottom add row, row n+1 is the empty footer. For example, 3 contents
     * give rows 0 to 4.
     */
    private val titleViewType = 1
    private val contentViewType = 2
    private val emptyViewType = 3

    fun setDragListener(dragListener: DragListener?) {
        this.dragListener = dragListener
    }

    fun setChangeListener(changeListener: ContentChangeListener?) {
        this.changeListener = changeListener
    }

    /**
     * Each call first hides the keyboard and clears focus. If a popup is showing or active, the
     * call only dismisses it and opens nothing, so a second tap on an add button closes the popup.
     */
    private fun showTypePopup(
        anchor: View,
        position: Int,
        bottom: Boolean = false,
    ) {
        KeyboardUtils.hideSoftInput(mContext, mContext.window.currentFocus)
        mContext.window.decorView.clearFocus()
        if (popup != null && popup!!.isShowing || (popup != null && popup!!.isActive)) {
            popup!!.dismissPopup(false)
        } else {
            popup =
                ContentTypePopup(anchor,
                    this@CreateContentAdapter,
                    position,
                    LayoutInflater.from(mContext).inflate(R.layout.custom_bubble_attach_popup, null))
                    .setArrowWidth(6)
                    .setPopupBackground(Color.parseColor("#FFFFFF"))
                    .setCornerRadius(10)
                    .setArrowHeight(3)
                    .setBorderColor(Color.parseColor("#DCDCDC"))
            // The first paragraph row and the bottom add row (only when opened from the bottom
            // button) get a fixed width, gravity and vertical offset.
            if (position == 1 || itemCount - 2 == position && bottom) {
                popup?.setPopupWidth(144)
                popup?.setGravity(129)
                popup?.setYOffset(6)
            }
            // itemCount is 3 only when contents holds just the title entry. In that case the popup
            // is not outside-touchable, so it stays open while the article has no paragraphs.
            popup?.setOutsideTouchable(itemCount != 3)
            popup?.show()
        }
    }

    private var recyclerView: RecyclerView? = null

    /**
     * The index is the bound row position, which equals the index into contents because the title
     * row and contents[0] share index 0.
     */
    private fun showDeleteDialog(position: Int) {
        val dialog = ConfirmDialog2(mContext)
        dialog.setMessage("确认要删除当前文章段落")
            .setLayoutMode(1)
            .setIconStyle(2)
            .setButtonTexts("取消", "确定")
            .setCancelOnTouchOutside(true)
            .show()

        // Cancel also fires the change listener, so listeners cannot assume something was actually
        // removed.
        dialog.setButtonActions({
            dialog.dismiss()
            changeListener?.onContentChanged()
        }, {
            dialog.dismiss()
            // After the removal, notifyDataSetChanged rebinds every row, so the position captured
            // by each click listener matches the shortened list again.
            contents.removeAt(position)
            notifyItemRemoved(position)
            notifyDataSetChanged()
            mContext.updateSubmitColor()
            changeListener?.onContentChanged() // 通知内容已删除
        })
    }

    // 记录是否有item正在移动
    var moving = false

    /**
     * Runs when a drag starts. Visible children are mapped to adapter positions by adding the
     * first visible index. It depends on recyclerView having been captured in onCreateViewHolder
     * and on a LinearLayoutManager or subclass. The icons come back only when rows are rebound, as
     * the move-end hook does.
     */
    fun hideAddIcons() {
        val childCount = recyclerView?.childCount ?: 0
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        for (i in 0 until childCount) {
            val childView = recyclerView?.getChildAt(i)
            val addView = childView?.findViewById<ImageView>(
                R.id.iv_add_content)
            addView?.visibility = View.INVISIBLE
            childView?.findViewById<View>(R.id.iv_add_content_word)?.visibility = View.INVISIBLE

            // 位置是倒数第二个时隐藏底部添加按钮
            val actualPosition = firstVisibleItem + i
            // Only the bottom add row gets its bottom button removed. Other rows only have their
            // top add icons hidden.
            if (actualPosition == itemCount - 2) {
                val bottomAddView = childView?.findViewById<ImageView>(
                    R.id.iv_add_content_bottom)
                bottomAddView?.visibility = View.GONE
            }
        }
    }

    /**
     * Two extra rows beyond contents: the bottom add row and the empty footer. The title row
     * reuses contents[0].
     */
    override fun getItemCount(): Int {
        return contents.size + 2
    }

    /**
     * The bottom add row (itemCount - 2) also gets the content view type and is told apart only
     * during binding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> titleViewType
            itemCount - 1 -> emptyViewType
            else -> contentViewType
        }
    }

    /**
     * Returns an empty string when valid, otherwise the message to show. Checks run in order:
     * empty title, then in release mode fewer than 5 characters, then no paragraphs (contents has
     * only the title entry). contents must hold at least one entry, or contents[0] throws.
     */
    fun validateTitle(): String {
        val title = contents[0].title ?: ""
        if (TextUtils.isEmpty(title)) {
            return "请输入标题"
        } else {
            if (mode == "release") {
                if (title.length < 5) {
                    return "标题至少5个字"
                }
            }
            if (contents.size == 1) {
                return "请编辑内容"
            }
        }
        return ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // content stays null for the bottom add row and the footer, because their positions are at
        // or past contents.size.
        var content: Content? = null
        if (position < contents.size) {
            content = contents[position]
            // The id is renewed on every bind, so after a move or delete it follows the entry's
            // current position.
            content.domid = "domid-$position"
        }
        // 标题处理
        if (holder is CreateContentTitleHolder) {
            val titleEd = holder.binding.titleEditText
            // The old watcher is removed before setText, so filling the field does not mark the
            // activity as edited or write back into the previous entry.
            holder.titleWatcher?.let { titleEd.removeTextChangedListener(it) }
            titleEd.setText(RichTextHelper.decode((content?.title)))
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Each edit stores the raw text on the title entry and refreshes the submit
                // button's colour.
                override fun afterTextChanged(s: Editable?) {
                    mContext.edited = true
                    content?.title = s.toString()
                    mContext.updateSubmitColor()
                }
            }
            holder.titleWatcher = watcher
            titleEd.addTextChangedListener(watcher)

            // Release mode allows 39 characters and states the 5 to 39 range in the hint. Other
            // modes allow 38.
            if (mode == "release") {
                titleEd.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(39))
                titleEd.hint = "点击输入标题（5-39个字）"
            } else {
                titleEd.hint = "请输入标题，38字以内"
                titleEd.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(38))
            }
        } else if (holder is CreateContentHolder) {
            if (content != null) {
                // Text and image paragraphs share one layout. The image view is shown only when
                // img_url is non-empty, so a text-only paragraph shows just its text.
                if (content.type == RichEditMenuType.textType() || content.type == RichEditMenuType.imageType()) {
                    holder.binding.contentText.text =
                        RichTextHelper.decode(content.text)
                    if (TextUtils.isEmpty(content.img_url)) {
                        holder.binding.contentImage.visibility = View.GONE
                    } else {
                        holder.binding.contentImage.visibility = View.VISIBLE
                        holder.binding.contentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(mContext)
                            .load(content.img_url)
                            .into(holder.binding.contentImage)
                    }
                    holder.binding.contentImage.setPadding(0, 0, 0, 0)
                    holder.binding.playImage.visibility = View.GONE
                } else if (content.type == RichEditMenuType.videoType()) {
                    holder.binding.contentImage.visibility = View.VISIBLE
                    holder.binding.contentText.text =
                        RichTextHelper.decode(content.text)
                    holder.binding.contentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.binding.contentImage.setPadding(0, 0, 0, 0)
                    Glide.with(mContext)
                        .load(content.video_thumbnail)
                        .into(holder.binding.contentImage)
                    holder.binding.playImage.visibility = View.VISIBLE
                } else if (content.type == RichEditMenuType.subTitleType()) {
                    holder.binding.contentImage.visibility = View.VISIBLE
                    holder.binding.contentImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    holder.binding.contentImage.setPadding(
                        DensityUtils.dp2px(mContext, 6),
                        0,
                        DensityUtils.dp2px(mContext, 6),
                        0,
                    )
                    val subTitle: SubTitleBean? =
                        mContext.subtitleList?.firstOrNull { style ->
                            style.id == content.style_id
                        }
                    val itemBuilder =
                        if (subTitle != null) {
                            Glide.with(mContext).load(subTitle.img)
                        } else {
                            Glide.with(mContext).load(content.img_url)
                        }

                    val b =
                        itemBuilder.into(holder.binding.contentImage)
                    if (b == null) {
                        Glide.with(mContext)
                            .load(content.img_url)
                            .into(holder.binding.contentImage)
                    }
                    holder.binding.playImage.visibility = View.GONE
                    holder.binding.contentText.text = content.title
                } else {
                    // Other types only reset the image view's padding, visibility and scale. Text
                    // and image content are not set here.
                    holder.binding.contentImage.setPadding(0, 0, 0, 0)
                    holder.binding.contentImage.visibility = View.VISIBLE
                    holder.binding.contentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.binding.playImage.visibility = View.GONE
                }
            }

            // Tapping the text opens the subtitle editor for subtitle rows and the text editor for
            // every other type, video included.
            holder.binding.contentText.setOnClickListener {
                callback?.invoke(false,
                    if (content?.type ==
                        RichEditMenuType.subTitleType()
                    ) {
                        RichEditMenuType.subTitleType()
                    } else {
                        RichEditMenuType.textType()
                    },
                    position,
                    content)
            }
            holder.binding.positionText.text = "$position"
            // Tapping the image picks the editor by type: subtitle, video, and image for all
            // others, text rows included.
            holder.binding.contentImage.setOnClickListener {
                callback?.invoke(false,
                    if (content?.type ==
                        RichEditMenuType.subTitleType()
                    ) {
                        RichEditMenuType.subTitleType()
                    } else if (content?.type == RichEditMenuType.videoType()) {
                        RichEditMenuType.videoType()
                    } else {
                        RichEditMenuType.imageType()
                    }, position, content)
            }
            // Rebinding makes the word add icon visible again after hideAddIcons hid it during a
            // drag.
            holder.itemView.findViewById<View>(R.id.iv_add_content_word).visibility = View.VISIBLE
            // The bottom add row hides the paragraph body and the top add button and shows only
            // the bottom add button. Its listeners are still attached with a null content.
            if (position == itemCount - 2) {
                holder.binding.addImage.visibility = View.GONE
                holder.binding.addBottomImage.visibility = View.VISIBLE
                holder.binding.contentLayout.visibility = View.GONE
            } else {
                holder.binding.addImage.visibility = View.VISIBLE
                holder.binding.contentLayout.visibility = View.VISIBLE
                holder.binding.addBottomImage.visibility = View.GONE
            }

            // 只在这些内容区域添加长按事件，不包括按钮
            holder.binding.contentLayout.setOnLongClickListener {
                dragListener?.startDrag(holder)
                return@setOnLongClickListener true
            }
            holder.binding.contentText.setOnLongClickListener {
                dragListener?.startDrag(holder)
                return@setOnLongClickListener true
            }
            holder.binding.contentImage.setOnLongClickListener {
                dragListener?.startDrag(holder)
                return@setOnLongClickListener true
            }

            // 为拖拽图标添加触摸监听，实现拖动功能
            holder.binding.dragSortImage.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Dragging starts on the first touch of the handle, with no long press.
                    // Because false is returned, the rest of the gesture still reaches the view
                    // and the drag helper.
                    dragListener?.startDrag(holder)
                }
                // 返回false，不消费该事件
                false
            }

            holder.binding.addImage.setOnClickListener { anchor ->
                showTypePopup(anchor, position)
            }

            // The list is scrolled to the footer before the popup opens. bottom = true selects the
            // bottom placement in showTypePopup.
            holder.binding.addBottomImage.setOnClickListener { anchor ->
                recyclerView?.scrollToPosition(itemCount - 1)
                showTypePopup(anchor, position, true)
            }
            // position here is the one captured at bind time. It is refreshed by the full rebind
            // after every delete or move.
            holder.binding.deleteImage.setOnClickListener {
                showDeleteDialog(position)
            }
        } else if (holder is CreateContentEmptyHolder) {
        }
    }

    inner class CreateContentTitleHolder(
        val binding: AdapterCreateContentTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the watcher added by the last bind so the next bind can remove it before adding a
         * new one.
         */
        var titleWatcher: TextWatcher? = null
    }

    inner class CreateContentEmptyHolder(
        private val binding: AdapterCreateContentEmptyItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CreateContentHolder(val binding: AdapterCreateContentItemBinding) : RecyclerView.ViewHolder(binding.root),
        ItemMoveListener {
        /**
         * Each paragraph holder looks up the vibrator once. It gives a 70 ms pulse when a drag
         * starts and at each step.
         */
        private val vibrator =
            mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        /**
         * Reset when a move starts and set by any step, so the end hook can tell a long press
         * without movement from a real drag.
         */
        private var hasMoved = false

        /**
         * The moving flag is true from this call until onItemHolderMoveEnd. Raising elevation by
         * 3dp lifts the dragged row visually.
         */
        override fun onItemHolderMoveStart() {
            hasMoved = false
            moving = true
            hideAddIcons()
            vibrator.vibrate(70) //震动70毫秒
            binding.contentLayout.elevation = DensityUtils.dp2px(mContext, 3).toFloat()
        }

        override fun onItemHolderMoving(
            fromPosition: Int,
            toPosition: Int,
        ) {
            hasMoved = true
            // No pulse when the row lands on the bottom add row's position.
            if (toPosition != itemCount - 2) vibrator.vibrate(70) //震动70毫秒
        }

        /**
         * notifyDataSetChanged rebinds every row, which restores the add icons hidden at drag
         * start and refreshes positions, domids and captured indices. A press with no movement
         * shows a hint about dragging instead. The listener is notified in both cases.
         */
        override fun onItemHolderMoveEnd() {
            moving = false
            notifyDataSetChanged()
            binding.contentLayout.elevation = 0f
            if (!hasMoved) {
                ToastUtils.showWithGravity(mContext,
                    "长按段落并拖拽可调整顺序",
                    0,
                    Gravity.CENTER)
            }
            // 通知内容已移动
            changeListener?.onContentChanged()
        }
    }

    /**
     * Returns null after toasting the message when validateTitle fails. Otherwise the article
     * header takes the title and cover from contents[0], and the paragraph list is a new list
     * holding contents[1..]; the Content objects themselves are shared, not copied.
     */
    fun buildRichEditContent(): RichEditContentBean? {
        val message = validateTitle()
        if (!TextUtils.isEmpty(message)) {
            mContext.showToast(message)
            return null
        }

        val richEditContent = RichEditContentBean()
        val article = Article()
        // create_time and timestamp come from two separate clock reads.
        article.create_time = System.currentTimeMillis()
        article.timestamp = System.currentTimeMillis()
        article.title = contents[0].title
        article.cover_img_url = contents[0].img_url
        // An empty cached nickname or logo becomes null, not an empty string. The avatar is the
        // API client's logo base URL followed by the cached logo value.
        val nickName = LoginCache.get("nick_name", "") as String
        article.author = if (TextUtils.isEmpty(nickName)) null else nickName
        val logo = LoginCache.get("logo", "") as String
        article.avatar = if (TextUtils.isEmpty(logo)) null else ApiClient.getInstance()
            .logoResUrl + logo
        article.vip_level = LoginCache.get("auth_state", 0) as Int
        richEditContent.article = article

        val contentsList = ArrayList<Content>()
        // subList(1, size) is empty when only the title entry exists, but validateTitle has
        // already rejected that case.
        contentsList.addAll(contents.subList(1, contents.size))
        richEditContent.content = contentsList
        return richEditContent
    }

    // 统计有图片地址且type为1或2的段落数
    fun countMediaItems(): Int {
        // The loop covers every entry, including contents[0], so the title entry counts too when
        // its img_url and type match.
        var count = 0
        for (content in contents) {
            if (!TextUtils.isEmpty(content.img_url) && (content.type == 1 || content.type == 2)) {
                count++
            }
        }
        return count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Stores the hosting RecyclerView for hideAddIcons and the scroll in the bottom add
        // button, so both need at least one holder to have been created.
        recyclerView = parent as RecyclerView
        return if (viewType == titleViewType) {
            val binding =
                AdapterCreateContentTitleBinding.inflate(LayoutInflater.from(mContext),
                    parent,
                    false)
            CreateContentTitleHolder(binding)
        } else if (viewType == emptyViewType) {
            val binding =
                AdapterCreateContentEmptyItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            CreateContentEmptyHolder(binding)
        } else {
            val binding =
                AdapterCreateContentItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            CreateContentHolder(binding)
        }
    }

    /**
     * Opens from an add button with a 4-column grid of four choices. position is the row whose
     * button was tapped.
     */
    private inner class ContentTypePopup(
        anchorView: View?,
        private val adapter: CreateContentAdapter,
        private val position: Int,
        contentView: View?,
    ) : BasePopupWindow(anchorView, contentView) {
        override fun onViewCreated(contentView: View?) {
            super.onViewCreated(contentView)
            val rvContentType = contentView?.findViewById<RecyclerView>(
                R.id.rv_content_type)
            rvContentType?.layoutManager = GridLayoutManager(adapter.mContext, 4)
            val list = ArrayList<ContentTypeBean>()
            list.add(ContentTypeBean("图片",
                RichEditMenuType.imageType(),
                R.mipmap.rich_add_img))
            list.add(ContentTypeBean("文字",
                RichEditMenuType.textType(),
                R.mipmap.rich_add_text))
            list.add(ContentTypeBean("小标题",
                RichEditMenuType.subTitleType(),
                R.mipmap.rich_add_title))
            list.add(ContentTypeBean("视频",
                RichEditMenuType.videoType(),
                R.mipmap.rich_add_video))

            val typeAdapter = CreateContentTypeAdapter(adapter.mContext, list)
            // Picking a type closes the adapter's current popup, then reports an add (isAdd =
            // true, null content) for the stored row position.
            typeAdapter.setOnTypeClickListener { type ->
                adapter.popup?.dismissPopup()
                adapter.callback?.invoke(true, type, position, null)
            }
            rvContentType?.adapter = typeAdapter
        }
    }
}
