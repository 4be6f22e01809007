/*
 * Adjusts the shared web screen according to the inherited flag before the page is loaded. help
 * shows a feedback link, home_release hides the title bar, and qrlogin appends signed login
 * parameters to url. initView extends the user agent and loads whatever url holds at that moment,
 * so the qrlogin rewrite takes effect only if initData has already run.
 */
package com.evriro.juzhenmeiti.ui.web

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.SignUtil
import com.alibaba.android.arouter.launcher.ARouter
import app.config.LoginCache

@Route(path = "/app/WebViewActivity")
class WebViewActivity : BaseWebviewActivity() {

    override fun initData() {
        super.initData()
        when (flag) {
            "help" -> {
                isDebugEnabled = false
                binding.tvFeedback.visibility = View.VISIBLE
            }
            "home_release" -> {
                isDebugEnabled = false
                binding.clTitle.visibility = View.GONE
            }
            "liangMeiBridge" -> {
                isDebugEnabled = true
            }
            "qrlogin" -> {
                isDebugEnabled = true
                val token = intent.getStringExtra("hash")
                // The cached value is read as token@@base64PrivateKey. If splitting on @@ gives
                // fewer than two parts, the method returns early and url stays unsigned.
                val tokenPrivateKey = LoginCache.get("token&privateKey", "") as String
                val privateKeyRes = tokenPrivateKey.split("@@")
                if (privateKeyRes.size < 2) return
                val privateKey = Base64Util.decode(privateKeyRes[1])
                val encode = Base64Encoder.encode(token)
                // Signs the Base64 form of the hash extra with the decoded private key.
                val sign = SignUtil.sign(encode, privateKey)
                // The parameters are joined with &, so url must already contain a query. For
                // example, ...?a=1 becomes ...?a=1&timestamp=<ms>&token=<cached
                // token>&sign=<signature>.
                val url = this.url + "&timestamp=" + System.currentTimeMillis() + "&token=" + privateKeyRes[0] + "&sign=" + sign
                this.url = url
            }
            else -> isDebugEnabled = false
        }
    }

    override fun initView() {
        super.initView()
        val userAgentString = binding.webView.settings.userAgentString
        // Appends a fixed client marker to the existing user agent instead of replacing it, so
        // pages still receive the platform string.
        binding.webView.settings.userAgentString = "$userAgentString MicroMessenger/8.0.19.2080"
        loadPage(url)
    }

    override fun initListener() {
        super.initListener()
        binding.tvFeedback.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // super.onClick runs first, so clicks handled by the base screen keep working.
        super.onClick(v)
        when (v?.id) {
            R.id.tv_feedback -> {
                ARouter.getInstance().build("/app/FeedbackActivity").navigation()
            }
        }
    }
}
