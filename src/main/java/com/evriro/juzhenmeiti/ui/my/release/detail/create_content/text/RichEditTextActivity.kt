/*
 * Hosts a web-backed rich text editor that edits the HTML text of a `Content` object passed in
 * through the intent and returns the edited object as the activity result. `initView` reads the
 * extras and configures the editor, and `initData` prepares the menu selection flags in
 * `menuStore`. `initListener` wires the toolbar clicks and the editor's decoration callback.
 * Toolbar buttons open a `MenuPopup` whose adapters call `applyFormat` and then
 * `updateToolbarIcon`. The editor reports its active formats to `onDecorationChanged`, which
 * rewrites the same `menuStore` flags and refreshes the toolbar icons, so both directions share
 * one set of menu lists. `contentHtml` is kept current by `onInserted` and decides whether
 * formatting uses the editor's `setAll*` calls or the plain ones.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.text

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evriro.juzhenmeiti.base.BasePresenter
import keyboard.EditorTextListener
import popup.BasePopupWindow
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.RichTextHelper
import app.util2.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityRichEditTextBinding
import com.evriro.juzhenmeiti.network.bean.Content
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.menu.RichEditMenuAdapter
import com.evriro.juzhenmeiti.widget.rich_editor.RichEditor
import com.evriro.juzhenmeiti.widget.rich_editor.config.EditorOpType
import richeditmenu.RichEditMenus

@Route(path = "/app/RichEditTextActivity")
class RichEditTextActivity : BaseActivity<BasePresenter<*>>(), EditorTextListener {
    /**
     * Parcelable read from the "content" extra; only its `text` is overwritten on submit before it
     * is sent back.
     */
    private var content: Content? = null
    /**
     * Seeded from `content.text` and then replaced by each `onInserted` call; `hasContentText`
     * reads it.
     */
    private var contentHtml: String? = null//输入html文本

    /**
     * Nullable because it is assigned from a null-safe intent call, so checks compare against true
     * or false explicitly.
     */
    private var isImageDesc: Boolean? = false//是否为图片描述
    private val binding: ActivityRichEditTextBinding by lazy { ActivityRichEditTextBinding.inflate(layoutInflater) }
    /**
     * Shared, mutable menu lists: popups display them and the decoration callback flips their
     * `isSelect` flags in place.
     */
    private val menuStore by lazy { RichEditMenus() }

    /**
     * Holds the last popup so a second toolbar press can dismiss it instead of stacking another.
     */
    private var popupWindow: BasePopupWindow? = null
    /**
     * Assigned by `MenuPopup.onViewCreated`, so it stays null until a popup has been shown;
     * callers use `?.` for that reason.
     */
    private var primaryMenuAdapter: RichEditMenuAdapter? = null
    private var secondaryMenuAdapter: RichEditMenuAdapter? = null

    // 1：编辑器获取焦点并弹出键盘；2：模拟点击编辑器右下角
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.richEditor.focusEditor()
                    KeyboardUtils.showKeyboard(hostContext, binding.richEditor)
                }

                2 -> {
                    // Passes width and height as coordinates, which places the synthetic tap at
                    // the editor's bottom-right corner.
                    simulateTapAt(binding.richEditor, binding.richEditor.width.toFloat(), binding.richEditor.height.toFloat())
                }
            }
        }
    }

    /**
     * Failures from the editor are ignored.
     */
    override fun onFailed(text: String?) {}

    override fun onInserted(html: String?, text: String?) {
        contentHtml = html
    }

    /**
     * `isReady` is not used. The tap is queued at 200 ms and the focus-plus-keyboard message at
     * 400 ms, so the tap always reaches the editor before focus is requested.
     */
    private fun onInitialLoad(isReady: Boolean) {
        uiHandler.sendEmptyMessageDelayed(2, 200)
        uiHandler.sendEmptyMessageDelayed(1, 400)
    }

    /**
     * Validation runs only for normal content; image descriptions may be empty. For example, a
     * `plainText` of " <br><br> " trims to "<br><br>", and the regex replace leaves "", so the
     * toast is shown and nothing is returned.
     */
    private fun submitContent(html: String?, text: String?) {
        val plainText = RichTextHelper.filterHtml(text)
        if (isImageDesc == false) {
            if (TextUtils.isEmpty(plainText)) {
                ToastUtils.show(hostContext, "请填写内容正文", Toast.LENGTH_SHORT)
                return
            }
            var cleaned = plainText!!.trim()
            cleaned = cleaned.replace("<br>".toRegex(), "")
            if (cleaned == "") {
                ToastUtils.show(hostContext, "请填写内容正文", Toast.LENGTH_SHORT)
                return
            }
        }

        // For image descriptions an empty `plainText` is stored as is; otherwise the editor's
        // `text` argument, not `html`, becomes `content.text`.
        if (isImageDesc == true) {
            if (TextUtils.isEmpty(plainText)) {
                content?.text = plainText
            } else {
                content?.text = text
            }
        } else {
            content?.text = text
        }

        // The result travels under the "content" key, and `finish` then plays the slide-out
        // animation.
        val resultIntent = Intent()
        resultIntent.putExtra("content", content)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Rebuilds every menu's selection from scratch: all six groups are cleared first, then each
     * reported `EditorOpType` re-marks its matching entry by `attributeVale`, so any format
     * missing from `selectedList` ends up unselected.
     */
    private fun onDecorationChanged(text: String, selectedList: List<EditorOpType?>, result: String?) {
        for (item in menuStore.styleMenus) {
            item.isSelect = false
        }
        for (item in menuStore.paragraphMenus) {
            item.isSelect = false
        }
        for (item in menuStore.fontSizeMenus) {
            item.isSelect = false
        }
        for (item in menuStore.alignMenus) {
            item.isSelect = false
        }
        for (item in menuStore.colorMenus) {
            item.isSelect = false
        }
        for (item in menuStore.indentMenus) {
            item.isSelect = false
        }
        for (type in selectedList.filterNotNull()) {
            when (type) {
                EditorOpType.BOLD -> menuStore.styleMenus.firstOrNull { it.attributeVale == "bold" }?.isSelect = true
                EditorOpType.ITALIC -> menuStore.styleMenus.firstOrNull { it.attributeVale == "italic" }?.isSelect = true
                EditorOpType.UNDERLINE -> menuStore.styleMenus.firstOrNull { it.attributeVale == "underline" }?.isSelect = true
                EditorOpType.ORDEREDLIST -> menuStore.paragraphMenus.firstOrNull { it.attributeVale == "order_paragraph" }?.isSelect = true
                EditorOpType.UNORDEREDLIST -> menuStore.paragraphMenus.firstOrNull { it.attributeVale == "unorder_paragraph" }?.isSelect = true
                EditorOpType.FONTSIZE -> {
                    // The size value is lowercased to match `attributeVale` keys such as "small",
                    // "large" or "x-large", the same keys `applyFormat` handles.
                    val tag = type.value.toString().lowercase()
                    menuStore.fontSizeMenus.firstOrNull { it.attributeVale == tag }?.isSelect = true
                }
                EditorOpType.JUSTIFYLEFT -> menuStore.alignMenus.firstOrNull { it.attributeVale == "left" }?.isSelect = true
                EditorOpType.JUSTIFYCENTER -> menuStore.alignMenus.firstOrNull { it.attributeVale == "center" }?.isSelect = true
                EditorOpType.JUSTIFYRIGHT -> menuStore.alignMenus.firstOrNull { it.attributeVale == "right" }?.isSelect = true
                EditorOpType.BLOCKQUOTE -> {
                    menuStore.indentMenus.firstOrNull { it.attributeVale == "indent" }?.isSelect = true
                    // Only this case refreshes the secondary adapter, because the indent entries
                    // live in `secondaryMenus`.
                    secondaryMenuAdapter?.notifyDataSetChanged()
                }
                EditorOpType.FORECOLOR -> {
                    // "#151519" is the editor's default font colour set in `initView`, so it
                    // selects the empty-valued "clear colour" entry that `initData` inserts.
                    if (type.value.toString() == "#151519") {
                        menuStore.colorMenus.firstOrNull { it.attributeVale == "" }?.isSelect = true
                    } else {
                        // Uppercasing matches the colour keys, e.g. "#ff3b30" becomes "#FF3B30".
                        val tag = type.value.toString().uppercase()
                        menuStore.colorMenus.firstOrNull { it.attributeVale == tag }?.isSelect = true
                    }
                }
                EditorOpType.KEYBOARD -> {
                    // The keyboard state must be numeric; 0 hides the keyboard and any other
                    // number is ignored.
                    val state = type.value.toString().toInt()
                    if (state == 0) KeyboardUtils.hideKeyboard(hostContext, binding.richEditor)
                }
                else -> {}
            }
        }
        // `indentMenus` is cleared above but has no toolbar icon of its own, so it is not passed
        // here.
        updateToolbarIcon(menuStore.styleMenus)
        updateToolbarIcon(menuStore.paragraphMenus)
        updateToolbarIcon(menuStore.fontSizeMenus)
        updateToolbarIcon(menuStore.alignMenus)
        updateToolbarIcon(menuStore.colorMenus)
    }

    /**
     * Turns one group's selected items into a comma-joined key in list order and picks the toolbar
     * icon from it. For example, bold and italic selected give "bold,italic", which maps to the
     * bold-italic icon. `items[0]` means the list must not be empty, and the style keys assume the
     * list order bold, underline, italic.
     */
    private fun updateToolbarIcon(items: List<RichEditMenuBean>) {
        val xmlName = items[0].type
        val valid = ArrayList<RichEditMenuBean>()
        for (item in items) {
            if (item.isSelect) valid.add(item)
        }
        var combined = ""
        for (item in valid) {
            combined += item.attributeVale + ","
        }
        // Drops the trailing comma, so "bold,italic," becomes "bold,italic".
        if (!TextUtils.isEmpty(combined)) {
            combined = combined.substring(0, combined.length - 1)
        }
        val lowered = combined.lowercase()

        when (lowered) {
            "bold,underline,italic" -> binding.btnBold.setImageResource(R.mipmap.rich_text_bold_italic_underline_style)
            "bold,italic" -> binding.btnBold.setImageResource(R.mipmap.rich_text_bold_italic_style)
            "underline,italic" -> binding.btnBold.setImageResource(R.mipmap.rich_text_italic_underline_style)
            "bold,underline" -> binding.btnBold.setImageResource(R.mipmap.rich_text_bold_underline_style)
            "bold" -> binding.btnBold.setImageResource(R.mipmap.rich_text_bold)
            "italic" -> binding.btnBold.setImageResource(R.mipmap.rich_text_italic_style)
            "underline" -> binding.btnBold.setImageResource(R.mipmap.rich_text_underline_style)
            "" -> {
                // Nothing is selected, so the group's default icon is restored, chosen by the
                // group's `type`.
                when (xmlName) {
                    "align" -> binding.btnAlign.setImageResource(R.mipmap.rich_text_left_align)
                    "size" -> binding.btnSize.setImageResource(R.mipmap.rich_edit_set_text_size)
                    "style" -> binding.btnBold.setImageResource(R.mipmap.rich_text_default_style)
                    "paragraph" -> binding.btnParagraph.setImageResource(R.mipmap.rich_text_unorder_paragraph)
                    "color" -> binding.ivColor.setImageResource(R.mipmap.rich_text_set_color)
                }
            }
            "left" -> binding.btnAlign.setImageResource(R.mipmap.rich_text_left_align)
            "right" -> binding.btnAlign.setImageResource(R.mipmap.rich_text_right_align)
            "center" -> binding.btnAlign.setImageResource(R.mipmap.rich_text_center_align)
            "large" -> binding.btnSize.setImageResource(R.mipmap.rich_edit_set_text_size)
            "small" -> binding.btnSize.setImageResource(R.mipmap.rich_text_small_size)
            "x-large" -> binding.btnSize.setImageResource(R.mipmap.rich_text_large_size)
            "order_paragraph" -> binding.btnParagraph.setImageResource(R.mipmap.rich_text_order_paragraph)
            "unorder_paragraph" -> binding.btnParagraph.setImageResource(R.mipmap.rich_text_unorder_paragraph)
        }
        // 选中了具体颜色时，用圆形背景显示该颜色并清除图标
        if (xmlName == "color" && combined.contains("#")) {
            // `combined` is handed whole to `Color.parseColor`, so this expects exactly one colour
            // entry to be selected, e.g. "#FF3B30".
            binding.ivColor.setBackgroundResource(R.drawable.shape_circle)
            val drawable = binding.ivColor.background as GradientDrawable
            drawable.setColor(Color.parseColor(combined))
            binding.ivColor.setImageResource(0)
        }
        // The popup's list reads the same beans, so it is refreshed to show the new flags.
        primaryMenuAdapter?.notifyDataSetChanged()
    }

    /**
     * Colour items are dispatched by `type`; everything else is dispatched by `attributeValue`.
     * When `contentHtml` is non-empty the `setAll*` variants are used, otherwise the plain ones.
     * Font sizes map small to 2, large to 4 and x-large to 5. `positive` matters only for
     * "indent", where it chooses indent or outdent.
     */
    private fun applyFormat(type: String?, attributeValue: String?, positive: Boolean) {
        when (type) {
            "color" -> {
                if (attributeValue == "") {
                    binding.richEditor.removeTextColor()
                } else if (hasContentText()) {
                    binding.richEditor.setAllTextColor(attributeValue)
                } else {
                    binding.richEditor.setTextColor(attributeValue)
                }
            }

            else -> {
                when (attributeValue) {
                    "left" -> binding.richEditor.setAlignLeft()
                    "right" -> binding.richEditor.setAlignRight()
                    "center" -> binding.richEditor.setAlignCenter()
                    "bold" -> if (hasContentText()) binding.richEditor.setAllBold() else binding.richEditor.setBold()
                    "italic" -> if (hasContentText()) binding.richEditor.setAllItalic() else binding.richEditor.setItalic()
                    "underline" -> if (hasContentText()) binding.richEditor.setAllUnderline() else binding.richEditor.setUnderline()
                    "small" -> if (hasContentText()) binding.richEditor.setAllFontSize(2) else binding.richEditor.setFontSize(2)
                    "large" -> if (hasContentText()) binding.richEditor.setAllFontSize(4) else binding.richEditor.setFontSize(4)
                    "x-large" -> if (hasContentText()) binding.richEditor.setAllFontSize(5) else binding.richEditor.setFontSize(5)
                    "order_paragraph" -> binding.richEditor.setOrderedList()
                    "unorder_paragraph" -> binding.richEditor.setUnorderedList()
                    "indent" -> if (positive) binding.richEditor.setIndent() else binding.richEditor.setOutdent()
                    else -> {}
                }
            }
        }
    }

    private fun showMenuPopup(anchor: View, label: String, primaryItems: List<RichEditMenuBean>, secondaryItems: List<RichEditMenuBean>?) {
        // Pressing any toolbar button while a popup is open only closes that popup; a second press
        // is needed to open the new one.
        if (popupWindow?.isShowing() == true) {
            popupWindow?.dismissPopup(false)
            return
        }
        val contentView = LayoutInflater.from(hostContext).inflate(R.layout.rich_edit_menu_popup, null)
        // Passing `this` lets the popup install its adapters into this activity's fields and call
        // its formatting methods.
        popupWindow = MenuPopup(anchor, label, this, primaryItems, secondaryItems, contentView).setArrowSize(6)
            .setPopupBackground(Color.parseColor("#FFFFFF")).setCornerRadius(8).setArrowHeight(3).setBorderColor(Color.parseColor("#DCDCDC"))
        popupWindow?.show()
    }

    /**
     * Left alignment starts selected. The clear-colour entry is put at index 0 only when it is not
     * already there, so running this again does not add a duplicate.
     */
    override fun initData() {
        for (item in menuStore.alignMenus) {
            item.isSelect = false
        }
        menuStore.alignMenus.firstOrNull { it.attributeVale == "left" }?.isSelect = true

        if (menuStore.colorMenus.isEmpty() || menuStore.colorMenus[0].attributeVale != "") {
            menuStore.colorMenus.add(0, RichEditMenuBean("color", R.mipmap.cancel_preview_bg_color, R.mipmap.cancel_preview_bg_color, "", 1))
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_rich_edit_text

    override fun initView() {
        // The extra keys are "content" and "isImgDesc"; both reads yield null or false when the
        // intent lacks them.
        content = intent?.getParcelableExtra("content")
        isImageDesc = intent?.getBooleanExtra("isImgDesc", false)
        contentHtml = content?.text
        binding.richEditor.setPlaceholder("请输入正文")
        binding.richEditor.setPadding(17, 17, 17, 17)
        binding.richEditor.setEditorFontColor("#151519")
        binding.richEditor.setEditorFontSize(18)
        if (isImageDesc == true) binding.richEditor.setImageDescMode()
        // Escaped quotes are restored before loading, e.g. `<p style=\"x\">` becomes `<p
        // style="x">`.
        if (!TextUtils.isEmpty(contentHtml)) binding.richEditor.setHtml(contentHtml?.replace("\\\"", "\""))
        binding.richEditor.setOnTextChangeListener(this)
        // The focus-and-tap sequence starts only after the editor reports its initial load.
        binding.richEditor.setOnInitialLoadListener(object : RichEditor.OnInitialLoadListener {
            override fun onLoaded(isReady: Boolean) {
                onInitialLoad(isReady)
            }
        })
    }

    /**
     * The activity itself handles clicks; `onClick` routes them by view id.
     */
    override fun initListener() {
        binding.tvContentEditCancel.setOnClickListener(this)
        binding.tvContentEditFinish.setOnClickListener(this)
        binding.btnBold.setOnClickListener(this)
        binding.btnSize.setOnClickListener(this)
        binding.btnAlign.setOnClickListener(this)
        binding.btnParagraph.setOnClickListener(this)
        binding.rlEditorColor.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        binding.btnRedo.setOnClickListener(this)
        binding.richEditor.setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
            override fun onStateChangeListener(text: String, types: List<EditorOpType?>, value: String?) {
                onDecorationChanged(text, types, value)
            }
        })
    }

    override fun createPresenter(): BasePresenter<*>? = null

    /**
     * A null view returns early. The finish button fetches the HTML asynchronously and submits
     * only inside the callback.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {
            R.id.tv_content_edit_cancel -> finish()
            R.id.tv_content_edit_finish -> binding.richEditor.getHtml(object : RichEditor.OnGetHtmlListener {
                override fun onHtmlResult(html: String?, text: String?) {
                    submitContent(html, text)
                }
            })
            R.id.editor_action_undo -> binding.richEditor.undo()
            R.id.editor_action_redo -> binding.richEditor.redo()
            // Alignment is the only popup with a second row, which holds the indent items.
            R.id.editor_action_align -> showMenuPopup(v, "对齐", menuStore.alignMenus, menuStore.indentMenus)
            R.id.editor_action_bold -> showMenuPopup(v, "样式", menuStore.styleMenus, null)
            R.id.editor_action_size -> showMenuPopup(v, "字号", menuStore.fontSizeMenus, null)
            R.id.editor_action_paragraph -> showMenuPopup(v, "段落", menuStore.paragraphMenus, null)
            R.id.rl_editor_color -> showMenuPopup(v, "颜色", menuStore.colorMenus, null)
        }
    }

    /**
     * True once the editor has reported or been seeded with non-empty HTML.
     */
    private fun hasContentText(): Boolean = !TextUtils.isEmpty(contentHtml)

    override fun onStateChanged(type: Int, code: Int, msg: String?) {}

    /**
     * Every exit path, cancel or submit, goes through here and plays the same exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.rich_dialog_bottom_no, R.anim.rich_dialog_bottom_slide_out)
    }

    /**
     * 依次派发按下、抬起事件，模拟点击 view 中的某个坐标点
     *
     * @param view 被点击的 view
     * @param x    x 坐标，相对点
     * @param y    y 坐标，相对点
     */
    private fun simulateTapAt(view: View, x: Float, y: Float) {

        // The down event has downTime `now` and eventTime 100 ms later; the up event shifts both
        // times by 1000 ms. Both use the same view-relative coordinates.
        val now = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100
        val down = MotionEvent.obtain(now, eventTime, MotionEvent.ACTION_DOWN, x, y, 0)
        view.dispatchTouchEvent(down)

        val up = MotionEvent.obtain(now + 1000, eventTime + 1000, MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(up)

    }

    /**
     * Nested class rather than inner, so it takes the activity explicitly. Because it is nested,
     * it may write the activity's private adapter fields and call its private methods.
     */
    class MenuPopup(
        anchor: View,
        private val typeText: String?,
        private val activity: RichEditTextActivity,
        private val primaryMenus: List<RichEditMenuBean>,
        private val secondaryMenus: List<RichEditMenuBean>?,
        contentView: View
    ) : BasePopupWindow(anchor, contentView) {

        override fun onViewCreated(contentView: View?) {
            super.onViewCreated(contentView)
            val titleView = contentView?.findViewById<TextView>(R.id.tv_type_hint)
            titleView?.text = typeText

            val primaryRecyclerView = contentView?.findViewById<RecyclerView>(R.id.rv_menu_list)
            primaryRecyclerView?.layoutManager = LinearLayoutManager(activity.hostContext, LinearLayoutManager.HORIZONTAL, false)
            // Primary items always pass `positive` as false, since only the indent items use it.
            activity.primaryMenuAdapter = RichEditMenuAdapter(activity.hostContext, primaryMenus) { menuType, attributeVale, _ ->
                activity.applyFormat(menuType, attributeVale, false)
                activity.updateToolbarIcon(primaryMenus)
            }
            primaryRecyclerView?.adapter = activity.primaryMenuAdapter

            val secondaryContainer = contentView?.findViewById<RelativeLayout>(R.id.rl_add_item)
            if (secondaryMenus != null) {
                secondaryContainer?.visibility = View.VISIBLE
                val secondaryRecyclerView = contentView?.findViewById<RecyclerView>(R.id.rv_add_menu_list)
                secondaryRecyclerView?.layoutManager = LinearLayoutManager(activity.hostContext, LinearLayoutManager.HORIZONTAL, false)
                // Secondary items forward `positive`, so one row can both indent and outdent;
                // afterwards the primary group's icon is refreshed.
                activity.secondaryMenuAdapter = RichEditMenuAdapter(activity.hostContext, secondaryMenus) { menuType, attributeVale, positive ->
                    activity.applyFormat(menuType, attributeVale, positive)
                    activity.updateToolbarIcon(primaryMenus)
                }
                secondaryRecyclerView?.adapter = activity.secondaryMenuAdapter
            } else {
                // Popups opened without secondary items hide the second row entirely.
                secondaryContainer?.visibility = View.GONE
            }
        }
    }
}
