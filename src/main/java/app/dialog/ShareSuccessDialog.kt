/*
 * Shows a share-success message whose confirm text closes the dialog. The dialog's width is set to
 * 64% of the screen when shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogReleaseContentShareSuccessBinding

class ShareSuccessDialog(
    mContext: Context
) : Dialog(mContext, R.style.MiddleDialog), View.OnClickListener {

    private val context: Context = mContext
    private val vb: DialogReleaseContentShareSuccessBinding by lazy {
        DialogReleaseContentShareSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        bindClicks()
    }

    private fun bindClicks() {
        vb.confirmText.setOnClickListener(this)
    }

    /**
     * Clicks from any view other than tv_confirm do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> dismiss()
            else -> Unit
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        // For a 1080px-wide screen, this gives 1080 × 0.64 = 691.2, truncated to 691px. The height
        // keeps the layout's value.
        params?.width = (ScreenUtils.getScreenWidth(context) * 0.64).toInt()
        window?.attributes = params
    }
}
