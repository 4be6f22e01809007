/*
 * Holds every setting in plain fields and touches the views only in show(). The first show()
 * builds the window once, and every show() then copies the fields onto the views through
 * applyStyle(). So a setter called while the dialog is open shows its effect only after the next
 * show(). Cancel behaviour and the dismiss listener are the exception: they act on the Dialog at
 * once.
 */
package dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Fluent base of ConfirmDialog2: keeps the title, content and button texts, colours, sizes and
 * click actions, builds the dialog from the subclass's createView() on show() and styles it with
 * applyStyle(). Every setter returns the dialog itself so calls chain.
 *
 * Buttons: with one button only the middle one shows; with two, the left (cancel) and right
 * (confirm) ones. Texts and actions given as a list follow that order: one value goes to the single
 * (confirm) button, two go to left and right, a third to the middle one. A button without an
 * action dismisses the dialog; with autoDismiss the dialog also closes after the action ran.
 *
 * Callers name the same setter in several ways (setMessage/setContent/content, ...); each name
 * below is one of those and does the same as the first of its group.
 */
abstract class ConfirmDialogActions<T : ConfirmDialogActions<T>>(@JvmField protected val context: Context) {
    /**
     * One Dialog per object, reused by every show() and dismiss(); a dismissed dialog can be shown
     * again.
     */
    @JvmField protected val dialog: Dialog = Dialog(context)
    /**
     * The views exist from construction, so createView() and applyStyle() can use them. The first
     * show() sets the orientations of the two layouts.
     */
    @JvmField protected val containerLayout: LinearLayout = LinearLayout(context)
    @JvmField protected val buttonBar: LinearLayout = LinearLayout(context)
    @JvmField protected val titleView: TextView = TextView(context)
    @JvmField protected val contentView: TextView = TextView(context)
    @JvmField protected val leftButton: TextView = TextView(context)
    @JvmField protected val middleButton: TextView = TextView(context)
    @JvmField protected val rightButton: TextView = TextView(context)

    @JvmField protected var title: String? = null
    @JvmField protected var content: String? = null
    /**
     * Colours are ARGB Ints and sizes are in sp, the units that TextView.setTextColor and its
     * textSize property use.
     */
    @JvmField protected var titleTextColor: Int = Color.BLACK
    @JvmField protected var titleTextSize: Float = 20f
    @JvmField protected var contentTextColor: Int = Color.BLACK
    @JvmField protected var contentTextSize: Float = 17f
    /**
     * CENTER_VERTICAL alone leaves the text at the start horizontally, because TextView adds START
     * when no horizontal gravity is given.
     */
    @JvmField protected var contentGravity: Int = android.view.Gravity.CENTER_VERTICAL
    @JvmField protected var contentMaxLines: Int = 0
    /**
     * applyStyle turns false into GONE, so a hidden part takes no room and the dialog shrinks
     * around the rest.
     */
    @JvmField protected var contentVisible: Boolean = true
    @JvmField protected var buttonsVisible: Boolean = true
    @JvmField protected var isTitleShow: Boolean = true
    @JvmField protected var buttonNum: Int = 2
    @JvmField protected var leftButtonText: String = "取消"
    @JvmField protected var rightButtonText: String = "确定"
    @JvmField protected var middleButtonText: String = "确定"
    @JvmField protected var leftButtonTextColor: Int = Color.BLACK
    @JvmField protected var rightButtonTextColor: Int = Color.BLACK
    @JvmField protected var middleButtonTextColor: Int = Color.BLACK
    @JvmField protected var buttonTextSize: Float = 15f
    @JvmField protected var cornerRadius: Float = 10f
    @JvmField protected var bgColor: Int = Color.WHITE
    @JvmField protected var pressColor: Int = Color.parseColor("#E3E3E3")
    /**
     * show() reads this: false clears FLAG_DIM_BEHIND on the window just before the dialog
     * appears.
     */
    @JvmField protected var dimEnabled: Boolean = true
    /**
     * Only matters for buttons that have an action; a button without one dismisses anyway.
     */
    @JvmField protected var autoDismiss: Boolean = false
    /**
     * Null means the button only dismisses; setActions and setOnConfirmListener fill these fields.
     */
    @JvmField protected var leftAction: Runnable? = null
    @JvmField protected var rightAction: Runnable? = null
    @JvmField protected var middleAction: Runnable? = null
    private var viewCreated = false

    /** Builds the dialog's view from titleView, contentView and the buttons. */
    abstract fun createView(): View

    /** Sets the subclass's layout mode (how title and content are laid out). */
    abstract fun setLayoutMode(layoutMode: Int): T

    /** Applies the texts, colours, sizes and visibilities held here to the views. */
    open fun applyStyle() {
        titleView.text = title
        titleView.setTextColor(titleTextColor)
        titleView.textSize = titleTextSize
        titleView.visibility = if (isTitleShow) View.VISIBLE else View.GONE
        contentView.text = content
        contentView.setTextColor(contentTextColor)
        contentView.textSize = contentTextSize
        contentView.gravity = contentGravity
        // Only a positive limit is applied. Zero or less leaves the view's current maxLines, so a
        // limit from an earlier show stays after setMaxLines(0).
        if (contentMaxLines > 0) contentView.maxLines = contentMaxLines
        contentView.visibility = if (contentVisible) View.VISIBLE else View.GONE
        buttonBar.visibility = if (buttonsVisible) View.VISIBLE else View.GONE
        leftButton.text = leftButtonText
        rightButton.text = rightButtonText
        middleButton.text = middleButtonText
        leftButton.setTextColor(leftButtonTextColor)
        rightButton.setTextColor(rightButtonTextColor)
        middleButton.setTextColor(middleButtonTextColor)
        for (button in arrayOf(leftButton, middleButton, rightButton)) {
            button.textSize = buttonTextSize
            button.gravity = android.view.Gravity.CENTER
        }
    }

    /**
     * Rounds to the nearest pixel. Example: 285dp at density 2.75 is 783.75; adding 0.5 gives
     * 784.25, which truncates to 784.
     */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The unchecked cast holds when each subclass names itself as T, as in class X :
     * ConfirmDialogActions<X>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    /**
     * Every button click ends here. With no action the dialog is only dismissed. Otherwise the
     * action runs first, and the dialog closes afterwards only when autoDismiss is set, so an
     * action can leave the dialog open or close it itself.
     */
    private fun onButton(action: Runnable?) {
        if (action == null) {
            dismiss()
            return
        }
        action.run()
        if (autoDismiss) dismiss()
    }

    /**
     * Can be called again after dismiss(): the setup block runs once, while applyStyle runs on
     * every call.
     */
    fun show() {
        if (!viewCreated) {
            viewCreated = true
            // Orientations are set before createView() runs, so the subclass receives both layouts
            // ready to fill.
            containerLayout.orientation = LinearLayout.VERTICAL
            buttonBar.orientation = LinearLayout.HORIZONTAL
            // requestWindowFeature has to come before setContentView, because Android throws when
            // a feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Fixed width of 285dp, converted to pixels by dp2px; the height wraps the content.
            dialog.setContentView(createView(), ViewGroup.LayoutParams(dp2px(285f), ViewGroup.LayoutParams.WRAP_CONTENT))
            // A transparent window background leaves only the content view's own background
            // visible, without the dialog's default frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The lambdas read leftAction and the other action fields at click time, so actions
            // set after the first show() still take effect.
            leftButton.setOnClickListener { onButton(leftAction) }
            rightButton.setOnClickListener { onButton(rightAction) }
            middleButton.setOnClickListener { onButton(middleAction) }
        }
        applyStyle()
        if (!dimEnabled) dialog.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing

    /**
     * Forwarded to the Dialog, so it fires on every dismissal, including those made by onButton.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): T = self().also { dialog.setOnDismissListener(listener) }

    // Title text
    fun setTitle(title: String?): T = self().also { this.title = title }
    /**
     * A null title only empties the title view; showTitle(false) is what removes it.
     */
    fun title(title: String?): T = setTitle(title)
    fun setTitleText(title: String?): T = setTitle(title)

    // Content text
    fun setMessage(content: String?): T = self().also { this.content = content }
    /**
     * The same holds for content: setContentVisible(false) hides it, while a null message only
     * empties it.
     */
    fun setContent(content: String?): T = setMessage(content)
    fun setContentText(content: String?): T = setMessage(content)
    fun content(content: String?): T = setMessage(content)
    fun message(content: String?): T = setMessage(content)

    // Number of buttons (1 or 2)
    fun setButtonCount(num: Int): T = self().also { buttonNum = num }
    fun btnNum(num: Int): T = setButtonCount(num)
    fun buttonCount(num: Int): T = setButtonCount(num)
    fun setButtonMode(num: Int): T = setButtonCount(num)
    fun setButtonStyle(num: Int): T = setButtonCount(num)
    fun setButtonType(num: Int): T = setButtonCount(num)
    fun setMode(num: Int): T = setButtonCount(num)
    fun setIcon(num: Int): T = setButtonCount(num)
    /**
     * false leaves the count as it was instead of switching to two; setDoubleButtonStyle(false)
     * likewise changes nothing.
     */
    fun setSingleButton(single: Boolean): T = if (single) setButtonCount(1) else self()
    fun setSingleButtonStyle(single: Boolean): T = setSingleButton(single)
    fun setDoubleButtonStyle(double: Boolean): T = if (double) setButtonCount(2) else self()

    // Button texts, in the order described above
    fun setButtonTexts(vararg texts: String): T {
        // Example: ("No", "Yes") sets left and right and keeps the middle default. ("OK") sets
        // both middle and right and leaves left as it was. Passing no texts changes nothing.
        when (texts.size) {
            0 -> {}
            1 -> { middleButtonText = texts[0]; rightButtonText = texts[0] }
            else -> {
                leftButtonText = texts[0]
                rightButtonText = texts[1]
                if (texts.size > 2) middleButtonText = texts[2]
            }
        }
        return self()
    }
    fun btnText(vararg texts: String): T = setButtonTexts(*texts)
    fun buttonTexts(vararg texts: String): T = setButtonTexts(*texts)
    fun buttonText(vararg texts: String): T = setButtonTexts(*texts)
    fun setButtonText(vararg texts: String): T = setButtonTexts(*texts)
    fun setButtons(vararg texts: String): T = setButtonTexts(*texts)
    /**
     * Passes a single text, so the confirm text lands on both the middle and the right button.
     */
    fun setConfirmText(text: String): T = setButtonTexts(text)

    // Left and right button text colours
    fun setButtonTextColors(left: Int, right: Int): T = self().also { leftButtonTextColor = left; rightButtonTextColor = right }
    /**
     * Only left and right are covered; the middle button keeps middleButtonTextColor, which stays
     * black unless a subclass changes it.
     */
    fun setButtonTextColor(left: Int, right: Int): T = setButtonTextColors(left, right)
    fun setButtonColors(left: Int, right: Int): T = setButtonTextColors(left, right)

    // Button actions, in the order described above
    @JvmOverloads
    fun setActions(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T {
        // A lone first argument is treated as the confirm action: setActions(r) puts r on both
        // middle and right and leaves left alone. With a second or third argument the values go to
        // left, right and middle in that order. setActions(a, null, c) leaves right without an
        // action, so that button just dismisses.
        if (onConfirm == null && onMiddle == null) {
            middleAction = onCancel
            rightAction = onCancel
        } else {
            leftAction = onCancel
            rightAction = onConfirm
            if (onMiddle != null) middleAction = onMiddle
        }
        return self()
    }
    @JvmOverloads fun setOnButtonClickListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnButtonClickListener(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setButtonClickListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnBtnClick(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setButtonActions(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setCallbacks(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setButtonListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setClickListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnButtonClick(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnButtonListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnClick(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)
    @JvmOverloads fun setOnClickListeners(onCancel: Runnable?, onConfirm: Runnable? = null, onMiddle: Runnable? = null): T = setActions(onCancel, onConfirm, onMiddle)

    // Action of the confirm button (the right one, or the single one)
    fun setOnConfirmListener(action: Runnable?): T = self().also { rightAction = action; middleAction = action }
    /**
     * Sets right and middle together, so the confirm action is in place whichever button count the
     * layout shows; left is untouched.
     */
    fun setOnConfirm(action: Runnable?): T = setOnConfirmListener(action)
    fun setOnConfirmClickListener(action: Runnable?): T = setOnConfirmListener(action)

    // Layout mode
    fun setStyle(mode: Int): T = setLayoutMode(mode)
    /**
     * Only the subclass's setLayoutMode gives the Int a meaning.
     */
    fun style(mode: Int): T = setLayoutMode(mode)
    fun setType(mode: Int): T = setLayoutMode(mode)
    fun setContentStyle(mode: Int): T = setLayoutMode(mode)
    fun setTitleStyle(mode: Int): T = setLayoutMode(mode)
    fun setTheme(mode: Int): T = setLayoutMode(mode)
    fun setDialogType(mode: Int): T = setLayoutMode(mode)
    fun setLevel(mode: Int): T = setLayoutMode(mode)
    fun setIconType(mode: Int): T = setLayoutMode(mode)
    fun setIconStyle(mode: Int): T = setLayoutMode(mode)
    fun setTitleType(mode: Int): T = setLayoutMode(mode)
    fun setMessageStyle(mode: Int): T = setLayoutMode(mode)
    fun setContentType(mode: Int): T = setLayoutMode(mode)

    // Closing by touching outside
    fun setCanceledOnTouchOutside(cancel: Boolean): T = self().also { dialog.setCanceledOnTouchOutside(cancel) }
    /**
     * Android's Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it can
     * undo an earlier setCancelable(false).
     */
    fun setOutsideCancelable(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)
    fun setTouchOutsideCancel(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)
    fun setCancelOutside(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)
    fun setCloseOnTouch(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)
    fun setCancelOnTouchOutside(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)
    fun setCancelEnabled(cancel: Boolean): T = setCanceledOnTouchOutside(cancel)

    // Closing with the back key
    fun setCancelable(cancel: Boolean): T = self().also { dialog.setCancelable(cancel) }
    /**
     * With false, Android's Dialog ignores both the back key and outside touches, whatever
     * setCanceledOnTouchOutside set.
     */
    fun setBackCancelable(cancel: Boolean): T = setCancelable(cancel)
    fun setCanceledOnBack(cancel: Boolean): T = setCancelable(cancel)

    fun dimEnabled(enabled: Boolean): T = self().also { dimEnabled = enabled }
    fun setAutoDismiss(enabled: Boolean): T = self().also { autoDismiss = enabled }

    // Title visibility
    fun showTitle(show: Boolean): T = self().also { isTitleShow = show }
    fun titleVisible(show: Boolean): T = showTitle(show)
    fun setTitleVisible(show: Boolean): T = showTitle(show)
    fun setTitleShown(show: Boolean): T = showTitle(show)
    fun setStyleFlag(show: Boolean): T = showTitle(show)
    /**
     * setHideTitle inverts its argument: true hides the title.
     */
    fun setHideTitle(hide: Boolean): T = showTitle(!hide)

    fun setContentVisible(visible: Boolean): T = self().also { contentVisible = visible }
    fun setButtonsVisible(visible: Boolean): T = self().also { buttonsVisible = visible }

    // Content text size
    fun contentTextSize(size: Float): T = self().also { contentTextSize = size }
    fun setContentTextSize(size: Float): T = contentTextSize(size)
    fun setTextSize(size: Float): T = contentTextSize(size)
    fun setMessageSize(size: Float): T = contentTextSize(size)
    /**
     * The Int overload only widens its value to Float, so 16 and 16f give the same size.
     */
    fun setMessageSize(size: Int): T = contentTextSize(size.toFloat())
    /**
     * This is the only title-size setter, and this class has no setter for the title colour.
     */
    fun titleTextSize(size: Float): T = self().also { titleTextSize = size }

    // Content text colour
    fun contentTextColor(color: Int): T = self().also { contentTextColor = color }
    /**
     * Takes a colour value such as Color.RED, not a resource id, because the value goes to
     * TextView.setTextColor(int).
     */
    fun setContentTextColor(color: Int): T = contentTextColor(color)
    fun setTextColor(color: Int): T = contentTextColor(color)

    // Content gravity (android.view.Gravity)
    fun contentGravity(gravity: Int): T = self().also { contentGravity = gravity }
    /**
     * Replaces the whole gravity: passing CENTER_HORIZONTAL alone drops the default
     * CENTER_VERTICAL.
     */
    fun setContentGravity(gravity: Int): T = contentGravity(gravity)
    fun setGravity(gravity: Int): T = contentGravity(gravity)
    fun setMessageGravity(gravity: Int): T = contentGravity(gravity)
    fun setContentAlignment(gravity: Int): T = contentGravity(gravity)
    fun setContentAlign(gravity: Int): T = contentGravity(gravity)
    /**
     * false keeps the current gravity rather than restoring the default.
     */
    fun setContentCentered(centered: Boolean): T = if (centered) contentGravity(android.view.Gravity.CENTER) else self()

    /**
     * Limits the content text only, and is read on the next show().
     */
    fun setMaxLines(lines: Int): T = self().also { contentMaxLines = lines }
}
