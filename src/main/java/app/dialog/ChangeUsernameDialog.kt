/*
 * Collects a new user name in a 310dp-wide dialog, checks it and passes it to a listener. The
 * title shows the current name when one is given. Save runs three checks in order and stops at the
 * first failure with a toast: the input must be non-empty, at least two characters long, and
 * accepted by CommonUtils.isAlphanumericOrChinese. Only a name that passes reaches
 * OnNameSubmitListener, after which the dialog closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.ToastUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogChangeUsernameBinding

class ChangeUsernameDialog(
    mContext: Context,
    private val username: String?
) : Dialog(mContext, R.style.Edit_Dialog), View.OnClickListener {

    private val context: Context = mContext

    private var listener: OnNameSubmitListener? = null

    private val vb: DialogChangeUsernameBinding by lazy {
        DialogChangeUsernameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initInput()
        bindClicks()
    }

    private fun initInput() {
        // The existing name goes into the title, not the input field. Null or empty leaves the
        // layout's own title text.
        if (!TextUtils.isEmpty(username)) {
            vb.tvTitle.text = username
        }
        // Making the field focusable and requesting focus puts the cursor in it as soon as the
        // dialog's content is set.
        vb.etUserName.isFocusable = true
        vb.etUserName.isFocusableInTouchMode = true
        vb.etUserName.requestFocus()
    }

    private fun bindClicks() {
        vb.tvCancel.setOnClickListener(this)
        vb.tvSave.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()

            R.id.tv_save -> {
                val name = vb.etUserName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(
                        getContext(),
                        getContext().resources.getString(R.string.input_name),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                // Length counts UTF-16 chars. A single Chinese character such as "中" has length 1
                // and is rejected, while "中文" has length 2 and passes.
                if (name.length < 2) {
                    ToastUtils.show(
                        getContext(),
                        getContext().resources.getString(R.string.input_name_hint),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                if (!CommonUtils.isAlphanumericOrChinese(name)) {
                    ToastUtils.show(
                        getContext(),
                        getContext().resources.getString(R.string.change_name_hint),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                // With no listener set, the name is silently dropped, but the dialog still closes.
                listener?.onNameSubmit(name)
                dismiss()
            }
        }
    }

    /**
     * Can be called before or after show(); only the listener held at the moment Save is tapped is
     * used.
     */
    fun setOnNameSubmitListener(listener: OnNameSubmitListener?) {
        this.listener = listener
    }

    interface OnNameSubmitListener {
        fun onNameSubmit(name: String)
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        // 310dp is converted to pixels for the current density; the height follows the content.
        params?.width = DensityUtils.dpToPx(context, 310)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
