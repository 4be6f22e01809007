/*
 * Shows a text field, optionally prefilled, and passes the typed text to a callback the caller
 * sets when the confirm button is pressed. The binding is inflated on first access, which is in
 * onCreate when the content view is set. onCreate then fills the field and wires both buttons to
 * onClick, which closes the dialog after either button. show() sets the width after the base show,
 * once the window exists.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogInputRemarkBinding

class EditRemarkDialog(
    mContext: Context,
    private val initialText: String?,
) : Dialog(mContext, R.style.Edit_Dialog), View.OnClickListener {

    private val context: Context = mContext
    private val bindingLazy = lazy { DialogInputRemarkBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    private var onConfirmListener: ((String) -> Unit)? = null

    private fun fillInput() {
        initialText?.let {
            binding.inputEdit.setText(it)
            // Puts the cursor after the last character, for example at index 5 for a five-letter
            // text.
            binding.inputEdit.setSelection(it.length)
        }
        binding.inputEdit.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    /**
     * The callback can be set before or after show(), because onClick reads it at click time. If
     * it is null, confirm only closes the dialog.
     */
    fun setOnConfirmListener(listener: ((String) -> Unit)?) {
        onConfirmListener = listener
    }

    /**
     * A click from any other id returns early and leaves the dialog open.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {}
            R.id.btn_confirm -> {
                onConfirmListener?.invoke(binding.inputEdit.text.toString())
            }
            else -> return
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fillInput()
        bindListeners()
    }

    override fun show() {
        super.show()
        val window = this.window
        val layoutParams = window?.attributes
        // For example, a 1080 px screen gives 1080 × 0.773 = 834.84, which is cut to 834 px.
        val width = ScreenUtils.getScreenWidth(context).toInt()
        // Dialog takes 77.3% of the screen width
        layoutParams?.width = (width * 0.773).toInt()
        this.window?.attributes = layoutParams
    }
}
