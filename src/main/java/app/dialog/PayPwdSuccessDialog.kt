/*
 * Confirms that a payment password was set, changed or reset, with the message picked from flag.
 * The dialog cannot be cancelled by back press or outside touch, so the confirm control is the way
 * out. Confirming dismisses it and then notifies PayPwdListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogPayPwdSuccessBinding

/**
 * flag "set" or "change" picks its own message; any other value shows the reset message.
 */
class PayPwdSuccessDialog(private val activity: BaseCommonActivity, private val flag: String) : Dialog(activity, R.style.MiddleDialog), View.OnClickListener {

    private var listener: PayPwdListener? = null
    private val binding: DialogPayPwdSuccessBinding by lazy { DialogPayPwdSuccessBinding.inflate(layoutInflater) }

    fun setListener(listener: PayPwdListener?) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                // Dismisses first, so the listener runs after the dialog is gone.
                dismiss()
                listener?.onConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press and outside taps are both blocked, so only the confirm click closes the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.successHintText.text = if ("set" == flag) {
            "密码设置成功"
        } else {
            if ("change" == flag) {
                "密码修改成功"
            } else {
                "密码重置成功"
            }
        }
        binding.confirmText.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        val dm = DisplayMetrics()
        // Width is 45% of the display width, truncated; for example, 1080 px gives 486 px. The
        // height is left unchanged.
        activity.windowManager.defaultDisplay.getMetrics(dm) //设置dialog宽度
        val lp = window?.attributes
        lp?.width = (dm.widthPixels * 0.45).toInt()
        window?.attributes = lp
    }

    interface PayPwdListener {
        fun onConfirm()
    }
}
