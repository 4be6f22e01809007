/*
 * Shows a dialog that loads the "policy_table" page from AdsConfig into a WebView, with two views
 * that can close it. The binding is inflated lazily, attached in onCreate, and then the WebView
 * and click handlers are set up. Only the already-read view runs the optional callback. show()
 * then sizes the window to 92% of the screen width and the height the caller passed in.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.config.AdsConfig
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogCustomRegisterAgreeBinding

//知情同意
class RegisterAgreeDialog constructor(
    private val context: Context,
    private val height: Int,
    private val listener: (() -> Unit)?
) : Dialog(context, R.style.MiddleDialog), View.OnClickListener {

    private val binding by lazy { DialogCustomRegisterAgreeBinding.inflate(layoutInflater) }

    private fun initWebView() {
        val url = AdsConfig.AppUrls.getPageUrl("policy_table")
        WebViewUtils.initWebView(context, binding.agreementWebView, true)
        binding.agreementWebView.loadUrl(url)
    }

    private fun initListener() {
        binding.closeImage.setOnClickListener(this)
        binding.alreadyReadText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.iv_close -> {
                // Closing through the close image dismisses without calling the listener.
                dismiss()
            }
            R.id.tv_already_read -> {
                // The dialog is dismissed before the callback runs, so any follow-up screen opens
                // after it has gone.
                dismiss()
                listener?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initWebView()
        initListener()
    }

    override fun show() {
        super.show()
        // Window size is applied after super.show(); if window is null the layout is left
        // unchanged.
        val window: Window? = this.window
        val layoutParams = window?.attributes
        val screenWidth = ScreenUtils.getScreenWidth(context).toInt()

        // For example, a 1080-pixel-wide screen gives 1080 * 0.92 = 993.6, truncated to 993.
        layoutParams?.width = (screenWidth * 0.92).toInt()
        layoutParams?.height = height
        if(window != null){
            window.attributes = layoutParams
        }
    }
}
