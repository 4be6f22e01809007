/*
 * Shows a centered informational dialog that closes when its single button view is tapped. Each
 * time it is shown, it resizes its window to a fraction of the screen width.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogAuthAdvantageBinding

class AuthAdvantageDialog(private val mContext: Context) : Dialog(mContext, R.style.MiddleDialog) {

    private val binding by lazy { DialogAuthAdvantageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvIKnow.setOnClickListener { dismissOnClick(it) }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    override fun show() {
        super.show()
        val param = window?.attributes
        val screenWidth = ScreenUtils.getScreenWidth(mContext).toInt()
        // The width is written after super.show(), so it applies to the window that is now
        // showing. For example, a 1080-pixel screen gives (1080 * 0.72).toInt() = 777.
        param?.width = (screenWidth * 0.72).toInt()
        window?.attributes = param
    }

}
