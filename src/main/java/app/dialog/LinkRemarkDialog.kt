/*
 * Collects one remark text in a dialog sized to the activity's display. onCreate inflates the
 * binding, focuses and optionally prefills the input, and wires both buttons to onClick. show sets
 * the width only after super.show has created and displayed the window. onClick either closes the
 * dialog or checks the input and passes it on.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogSetLinkRemarkBinding

/**
 * Dialog for entering a link remark; onConfirm only ever receives non-empty text.
 */
class LinkRemarkDialog(
    private val activity: BaseCommonActivity,
    private val initialText: String?,
    private val onConfirm: ((String) -> Unit)?
) : Dialog(activity, R.style.Edit_Dialog), View.OnClickListener {

    /**
     * Lazily inflated; setContentView in onCreate is the first read, and onClick later reads the
     * same instance.
     */
    private val binding by lazy { DialogSetLinkRemarkBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.remarkInput.requestFocus()
        // A null or empty initialText leaves the input blank, and the cursor is not moved.
        if (!TextUtils.isEmpty(initialText)) {
            binding.remarkInput.setText(initialText)
            // Puts the cursor at the end of the prefilled text.
            binding.remarkInput.setSelection(initialText?.length ?: 0)
        }

        setListener()
    }

    private fun setListener() {
        binding.cancelText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        var layoutParams: WindowManager.LayoutParams? = null
        val dm = DisplayMetrics()
        // The width is taken from the activity's default display rather than from the dialog's own
        // window, so it does not depend on the dialog's current size.
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        // If the dialog has no window, layoutParams stays null and the safe calls skip the width
        // change.
        layoutParams = window?.attributes
        // 78% of the display width, e.g. 842 px on a 1080 px wide display.
        layoutParams?.width = (width * 0.78).toInt()
        window?.setAttributes(layoutParams)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Cancel closes the dialog without calling onConfirm.
            R.id.tv_cancel -> dismiss()

            R.id.tv_confirm -> {
                val remarkContent = binding.remarkInput.text.toString()
                // Empty input keeps the dialog open with a prompt; whitespace-only text is
                // accepted.
                if (TextUtils.isEmpty(remarkContent)) {
                    activity.showToast("请输入备注")
                    return
                }
                // Dismissed before the callback runs, so onConfirm is free to open another dialog.
                dismiss()
                onConfirm?.invoke(remarkContent)
            }
        }
    }
}
