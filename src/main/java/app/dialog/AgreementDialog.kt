/*
 * Shows the policy page from the configured "policy_first" URL in a WebView inside a dialog that
 * cannot be cancelled, so the user must press one of its two buttons. onCreate inflates the
 * layout, wires the buttons and starts loading, and the chrome client copies each page title it
 * receives into the header. Exit dismisses the dialog and finishes the host activity. Accept
 * dismisses it and runs the callback given to setIntoAppCallback, which must be set before that
 * button is pressed to have any effect.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogAgreeBinding
import app.config.AdsConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.WebViewUtils
import web.BaseWebViewClient
import web.ProgressWebChromeClient

/**
 * 用户协议弹框
 */
class AgreementDialog(private val activity: BaseCommonActivity) : Dialog(activity, R.style.MiddleDialog), View.OnClickListener {

    private val binding by lazy { DialogAgreeBinding.inflate(layoutInflater) }

    /**
     * Null means accepting only closes the dialog.
     */
    private var onIntoApp: (() -> Unit)? = null

    fun setIntoAppCallback(callback: (() -> Unit)?) {
        onIntoApp = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bindClickListeners()
        loadPolicy()
    }

    private fun loadPolicy() {
        val domainUrl = AdsConfig.AppUrls.getUrl("policy_first")
        WebViewUtils.initWebView(activity, binding.webAgree, true)
        // Links tapped inside the policy go through this client instead of navigating the embedded
        // view.
        binding.webAgree.webViewClient = AgreementWebViewClient(domainUrl)
        binding.webAgree.webChromeClient = object : ProgressWebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                binding.tvAgreeTitle.text = title
            }
        }
        binding.webAgree.loadUrl(domainUrl)
    }

    class AgreementWebViewClient(domainUrl: String) : BaseWebViewClient(domainUrl) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Any http or https link is handed to the "/app/WebViewActivity" route with the URL as
            // "web_url". Returning true keeps the dialog on the policy page, and other schemes
            // fall through to the base client.
            if (url?.startsWith("http") == true){
                ARouter.getInstance()
                    .build("/app/WebViewActivity")
                    .withString("web_url", url)
                    .navigation()
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private fun bindClickListeners() {
        binding.tvExit.setOnClickListener(this)
        binding.tvIntoApp.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_exit -> {
                dismiss()
                activity.finish()
            }
            R.id.tv_into_app -> {
                dismiss()
                onIntoApp?.invoke()
            }
        }
    }

    override fun show() {
        // The window size is set after super.show(), as 75% by 65% of the screen: a 1080×2340
        // screen gives 810×1521 px.
        super.show()
        val dm = DisplayMetrics()
        //获取屏幕宽、高用
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val dialogWindow = this.window
        val p = dialogWindow?.attributes // 获取对话框当前的参数值

        p?.width = (dm.widthPixels * 0.75).toInt() // 宽度设置为屏幕的0.75
        p?.height = (dm.heightPixels * 0.65).toInt()

        dialogWindow?.attributes = p
    }

}
