/*
 * Collects a pay password twice, with one eye icon per field that switches it between masked and
 * plain text. When both entries pass validation, the password goes to the PasswordListener. Focus
 * changes decide which eye icon shows, so only the focused field's toggle is visible. Neither back
 * nor outside taps cancel the dialog, and confirming does not dismiss it. The class is open, so
 * subclasses inherit this whole flow.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogSetPayPasswordBinding
import com.evriro.juzhenmeiti.utils.ScreenUtils

open class SetPayPasswordDialog(private val activity: BaseCommonActivity) :
    Dialog(activity, R.style.Edit_Dialog), View.OnClickListener, View.OnFocusChangeListener {

    private val binding: DialogSetPayPasswordBinding by lazy {
        DialogSetPayPasswordBinding.inflate(layoutInflater)
    }
    private var passwordListener: PasswordListener? = null

    fun setOnPasswordSetListener(listener: PasswordListener?) {
        passwordListener = listener
    }

    private fun bindClicks() {
        binding.tvConfirm.setOnClickListener(this)
        binding.ivPayPasswordVisible.setOnClickListener(this)
        binding.ivConfirmPasswordVisible.setOnClickListener(this)
        // Both inputs share onFocusChange, which chooses the visible toggle by view id.
        binding.etPayPassword.onFocusChangeListener = this
        binding.etConfirmPayPassword.onFocusChangeListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_pay_password_visible -> {
                // A field showing plain text (HideReturnsTransformationMethod) is masked again and
                // gets the hidden icon. Any other transformation switches it to plain text with
                // the visible icon.
                if (binding.etPayPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.etPayPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    binding.ivPayPasswordVisible.setImageResource(R.mipmap.invisible_pay_password)
                } else {
                    binding.etPayPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.ivPayPasswordVisible.setImageResource(R.mipmap.visible_pay_password)
                }
                // After the transformation changes, the cursor is put back at the end of the text.
                // Empty text needs no selection, so the method returns early.
                val text = binding.etPayPassword.text.toString()
                if (TextUtils.isEmpty(text)) {
                    return
                } else {
                    binding.etPayPassword.setSelection(text.length)
                }
            }
            R.id.iv_confirm_pay_password_visible -> {
                // The same toggle as above, applied to the confirmation field and its icon.
                if (binding.etConfirmPayPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.etConfirmPayPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    binding.ivConfirmPasswordVisible.setImageResource(R.mipmap.invisible_pay_password)
                } else {
                    binding.etConfirmPayPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.ivConfirmPasswordVisible.setImageResource(R.mipmap.visible_pay_password)
                }
                val text = binding.etConfirmPayPassword.text.toString()
                if (TextUtils.isEmpty(text)) {
                    return
                } else {
                    binding.etConfirmPayPassword.setSelection(text.length)
                }
            }
            R.id.tv_confirm -> {
                // Validation stops at the first failure: an empty password (the toast shows the
                // field's hint), fewer than 6 characters, an empty or short confirmation, then a
                // mismatch. Only length is checked, so "12345" fails while "123456" and "1234567"
                // pass this step.
                val password = binding.etPayPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    activity.showToast(binding.etPayPassword.hint.toString())
                    return
                }
                if (password.length < 6) {
                    activity.showToast("请输入6位数字")
                    return
                }
                val confirmPassword = binding.etConfirmPayPassword.text.toString()
                if (TextUtils.isEmpty(confirmPassword)) {
                    activity.showToast(binding.etConfirmPayPassword.hint.toString())
                    return
                }
                if (confirmPassword.length < 6) {
                    activity.showToast("请输入6位数字")
                    return
                }
                if (password != confirmPassword) {
                    activity.showToast("两次输入的密码不一致")
                    return
                }
                // Nothing here dismisses the dialog; it stays open after the callback.
                passwordListener?.onPasswordSet(password)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The dialog ignores the back button and taps outside it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindClicks()
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Losing focus is ignored. Only the field that gains focus drives the icons, so exactly
        // one toggle is shown at a time.
        if (!hasFocus) {
            return
        }
        when (view?.id){
            R.id.et_pay_password -> {
                // 显示第一个密码可见按钮，隐藏第二个
                binding.ivPayPasswordVisible.visibility = View.VISIBLE
                binding.ivConfirmPasswordVisible.visibility = View.GONE
            }
            R.id.et_confirm_pay_password -> {
                // 显示第二个密码可见按钮，隐藏第一个
                binding.ivConfirmPasswordVisible.visibility = View.VISIBLE
                binding.ivPayPasswordVisible.visibility = View.GONE
            }
        }
    }

    override fun show() {
        super.show()
        window?.attributes?.let { params ->
            val width = ScreenUtils.getScreenWidth(activity).toInt()
            // The width is 77.33% of the screen width, e.g. 1080 px gives 835.
            params.width = (width * 0.7733).toInt()
            window?.attributes = params
        }
    }

    interface PasswordListener {
        fun onPasswordSet(password: String)
    }
}
