/*
 * Shows a bottom-sheet slider with four font-scale steps and saves the chosen step under
 * "fontSizeScale" only once the user confirms a restart. On create, the stored scale picks the
 * slider's starting grade. The first slider change closes this sheet and opens a ConfirmDialog2
 * prompt. Only that prompt's restart callback writes the value, calls AppHolder's finishAll and
 * navigates to the splash route.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.config.ParamsCache
import app.util2.AppHolder
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogChangeWebTextSizeBinding
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2

class ChangeTextSizeDialog(mContext: Context) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    private val context: Context = mContext

    private val vb: DialogChangeWebTextSizeBinding by lazy {
        DialogChangeWebTextSizeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)

        // 将保存的缩放比例映射为滑块档位（从 1 开始）
        val savedScale = ParamsCache.get("fontSizeScale", 1.0f) as Float
        // Matching is exact on the stored float, so 1.15f gives grade 3. Any other value, even one
        // off by rounding, falls back to grade 2, the same grade as 1.0f.
        val currentGrade = when (savedScale) {
            0.85f -> 1
            1.0f -> 2
            1.15f -> 3
            1.3f -> 4
            else -> 2
        }
        vb.fontResizeView.setSliderGrade(currentGrade)

        vb.fontResizeView.setOnFontChangeListener { progress ->
            onSliderChanged(progress)
        }
    }

    private fun onSliderChanged(progress: Int) {
        // The listener reports a zero-based position, one below the grade given to setSliderGrade.
        // For example, progress 2 maps to 1.15f, which maps back to grade 3 on the next open.
        // Unknown positions become 1.0f.
        val fontScale = when (progress) {
            0 -> 0.85f
            1 -> 1.0f
            2 -> 1.15f
            3 -> 1.3f
            else -> 1.0f
        }

        // The new scale lives only in the lambda passed on from here, so cancelling the prompt
        // leaves the stored value unchanged.
        dismiss()
        showRestartDialog(fontScale)
    }

    private fun showRestartDialog(fontScale: Float) {
        val confirmDialog = ConfirmDialog2(getContext())
        confirmDialog.setMessage("调整字体需要重启星云才能生效，是否重启？")
            .setIconType(1)
            .setStyle(2)
            .setButtons("取消", "重启")
            .setCancelable(true)
            .show()

        // The first callback only closes the prompt; the second saves the scale and restarts.
        confirmDialog.setCallbacks(
            { dismissDialog(confirmDialog) },
            { applyFontScale(confirmDialog, fontScale) }
        )
    }

    private fun dismissDialog(dialog: ConfirmDialog2) {
        dialog.dismiss()
    }

    private fun applyFontScale(dialog: ConfirmDialog2, fontScale: Float) {
        dialog.dismiss()
        // The value is stored before finishAll and navigation, so it is already in ParamsCache
        // when the splash route opens.
        ParamsCache.put("fontSizeScale", fontScale)
        AppHolder.getInstance().finishAll()
        ARouter.getInstance()
            .build("/app/SplashActivity")
            .navigation()
    }

    /**
     * The attributes are changed after super.show() and then assigned back to the window, pinning
     * the sheet to the bottom at full width.
     */
    override fun show() {
        super.show()
        val params = window?.attributes
        params?.let { p ->
            p.gravity = Gravity.BOTTOM
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params
    }
}
