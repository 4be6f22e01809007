/*
 * Lets the user edit a link's display text and URL for a table entry, prefilled from tableData's
 * over fields. Confirm returns both strings through the callback and closes the dialog. Test opens
 * the typed URL in a web view without closing the dialog. Both actions refuse an empty link, and
 * only Test also checks the scheme.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogTableAddJumpLinkBinding
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import app.util2.WebViewUtils

/**
 * tableData may be null, leaving both fields empty; a null callback makes Confirm simply close the
 * dialog.
 */
class JumpLinkDialog(private val activity: BaseCommonActivity, private val tableData: TableCollectionData?,
                     private val callback: ((titleText: String, url: String) -> Unit)?)
    : Dialog(activity, R.style.dialog_style), View.OnClickListener {

    private val binding: DialogTableAddJumpLinkBinding by lazy { DialogTableAddJumpLinkBinding.inflate(layoutInflater) }

    private fun bindTableData() {
        binding.etInputText.setText(tableData?.over?.link_name)
        binding.etInputLink.setText(tableData?.over?.link_href)
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvTest.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            // Only the link is required; an empty display name is still passed to the callback.
            R.id.tv_confirm -> {
                val jumpLink = binding.etInputLink.text.toString()
                if (TextUtils.isEmpty(jumpLink)) {
                    activity.showToast("请输入链接")
                    return
                }
                val jumpName = binding.etInputText.text.toString()
                callback?.invoke(jumpName, jumpLink)
                dismiss()
            }
            R.id.tv_test -> {
                val jumpLink = binding.etInputLink.text.toString()
                if (TextUtils.isEmpty(jumpLink)) {
                    activity.showToast("请输入链接")
                    return
                }
                if (!jumpLink.startsWith("http")) {
                    activity.showToast("请输入正确的链接")
                    return
                }
                // The dialog stays open, so the user can return and confirm afterwards.
                WebViewUtils.openLink(activity, jumpLink, "", "", 0, "", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindTableData()
        bindClickListeners()
    }

    /**
     * Docked to the bottom at full width, as in the other bottom dialogs.
     */
    override fun show() {
        super.show()
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }
}
