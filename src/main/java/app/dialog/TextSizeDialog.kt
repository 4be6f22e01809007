/*
 * Shows a bottom sheet with a slider that changes the text zoom of the WebView passed in. onCreate
 * turns the current zoom percent into a slider grade from 1 to 4, with grade 2 as the default.
 * Each slider change is sent straight to zoom(), which maps callback indices 0 to 3 to zoom 80 to
 * 140 and sets the WebView's settings. The chosen zoom is not kept in the dialog, so reading it
 * back means asking the WebView.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogChangeWebTextSizeBinding

class TextSizeDialog constructor(private val cxt: Context , private val webView: WebView , textSizeLevel:Int) : Dialog(cxt, R.style.ActionSheetDialogStyle) {


    private val binding by lazy { DialogChangeWebTextSizeBinding.inflate(layoutInflater) }

    private val textSizeLevel = textSizeLevel

    /**
     * Index 2 sets 120%, and any index outside 0 to 3 falls back to 100%.
     */
    private fun zoom(index: Int) {
        when (index) {
            0 -> {
                webView.settings.textZoom = 80
            }
            1 -> {
                webView.settings.textZoom = 100
            }
            2 -> {
                webView.settings.textZoom = 120
            }
            3 -> {
                webView.settings.textZoom = 140
            }
            else -> {
                webView.settings.textZoom = 100
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Any level other than 80, 100, 120 or 140, such as 90, keeps grade 2.
        var sliderGrade = 2
        when (textSizeLevel) {
            80 -> {
                sliderGrade = 1
            }
            100 -> {
                sliderGrade = 2
            }
            120 -> {
                sliderGrade = 3
            }
            140 -> {
                sliderGrade = 4
            }

        }
        binding.fontResizeView.setSliderGrade(sliderGrade)

        binding.fontResizeView.setOnFontChangeListener {
            zoom(it)
        }
    }

    /**
     * The window is pinned to the bottom, stretched to full width and sized to its content.
     */
    override fun show() {
        super.show()
        val window: Window? = this.window
        val layoutParams = window?.attributes
        layoutParams?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if(window != null){
            window.attributes = layoutParams
        }
    }
}
