/*
 * Shows a piece of text and copies it to the clipboard as soon as the dialog is created. It then
 * offers buttons to open QQ or WeChat. Each open button first checks that the app is installed. If
 * not, it shows a toast and keeps the dialog open. Otherwise it dismisses the dialog and starts
 * the package's launch intent through the host context.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.ToastUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogCopyLinkBinding

class CopyLinkDialog(
    mContext: Context,
    private val text: String?
) : Dialog(mContext, R.style.MiddleDialog), View.OnClickListener {

    val hostContext: Context = mContext

    private val vb: DialogCopyLinkBinding by lazy {
        DialogCopyLinkBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily from the host context on first use, which is in onCreate.
     */
    private val clipboard: ClipboardManager by lazy {
        hostContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        vb.linkText.text = text

        // The copy happens when the dialog is created, not on a button tap. Closing with the close
        // icon still leaves the text on the clipboard.
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)

        vb.closeImage.setOnClickListener(this)
        vb.qqOpenButton.setOnClickListener(this)
        vb.wechatOpenButton.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        params?.width = DensityUtils.dpToPx(hostContext, 310)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    override fun onClick(v: View?) {
        // A click with no view is ignored.
        val id = v?.id ?: return

        when (id) {
            R.id.iv_close -> {
                dismiss()
                return
            }

            R.id.btn_qq_open -> {
                // The toast leaves the dialog open, so the user can pick the other app.
                if (!CommonUtils.isAppInstalled(hostContext, "com.tencent.mobileqq")) {
                    ToastUtils.show(hostContext, "您还未安装QQ客户端", Toast.LENGTH_SHORT)
                    return
                }
                // The dialog is dismissed before the launch, so it is gone when the user returns.
                dismiss()
                val intent =
                    hostContext.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
                hostContext.startActivity(intent)
            }

            // Same flow as the QQ branch, checked against the WeChat package name.
            R.id.btn_wechat_open -> {
                if (!CommonUtils.isAppInstalled(hostContext, "com.tencent.mm")) {
                    ToastUtils.show(hostContext, "您还未安装微信客户端", Toast.LENGTH_SHORT)
                    return
                }
                dismiss()
                val intent =
                    hostContext.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                hostContext.startActivity(intent)
            }
        }
    }
}
