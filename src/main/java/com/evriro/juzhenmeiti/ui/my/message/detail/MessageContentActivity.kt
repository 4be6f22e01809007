/*
 * Shows one message passed in the "message" Parcelable extra: its title goes to a text view, its
 * HTML body is run through WebViewUtils.formatHtml and rendered in a WebView, and the presenter is
 * asked to mark it read when isread is not 1. The back icon is the only click target handled, and
 * it closes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.message.detail

import android.view.View
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMessageContentBinding
import com.evriro.juzhenmeiti.network.bean.MessageData
import messagecontent.MessageContentPresenter
import messagecontent.MessageContentView
import app.util2.WebViewUtils

@Route(path = "/app/MessageContentActivity")
class MessageContentActivity : BaseActivity<MessageContentPresenter>(), MessageContentView {

    private val bindingLazy = lazy { ActivityMessageContentBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_message_content

    override fun initView() {
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        binding.webview.setWebViewClient(object : WebViewClient() {
        })
        val data = intent.getParcelableExtra<MessageData>("message")
        if (data != null) {
            binding.tvMessageTitle.text = data.title
            // With a null base URL the page has no origin of its own; the formatted HTML string is
            // loaded directly as UTF-8 text/html.
            binding.webview.loadDataWithBaseURL(
                null,
                WebViewUtils.formatHtml(data.content),
                "text/html",
                "utf-8",
                null
            )
            if (data.isread != 1) {
                presenter.markAsRead(data._id ?: "")
            }
        }
    }

    override fun initListener() {
        binding.ivMessageDetailBack.setOnClickListener(this)
    }

    override fun createPresenter(): MessageContentPresenter = MessageContentPresenter(this, this)

    override fun onClick(view: View?) {
        when (view?.id ?: 0) {
            R.id.iv_message_detail_back -> {
                finish()
            }
        }
    }

}
