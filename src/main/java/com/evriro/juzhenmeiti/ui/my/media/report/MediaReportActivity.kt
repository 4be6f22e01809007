/*
 * Offers two report entries for a media item, both driven by the mediaId and scheme extras read in
 * initView. One opens WebViewActivity on a report URL built from the ads management base URL. The
 * other opens CustomRegisterReportActivity with both extras. No presenter is created, so the
 * screen sends no requests of its own.
 */
package com.evriro.juzhenmeiti.ui.my.media.report

import android.view.View
import app.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaReportBinding
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/MediaReportActivity")
class MediaReportActivity : BaseActivity<BasePresenter<*>>() {
    private var mediaId: String? = null
    private var scheme: String? = null
    private val binding by lazy { ActivityMediaReportBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_report
    }

    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        scheme = intent.getStringExtra("scheme")
    }

    override fun initListener() {
        binding.ivMediaReportBack.setOnClickListener(this)
        binding.llCustomRegisterReport.setOnClickListener(this)
        binding.llMediaReport.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_media_report_back -> {
                finish()
            }
            R.id.ll_media_report -> {
                // The path is appended directly to the base URL, so the base must end with a
                // slash. For example, base "B/" and mediaId 42 give "B/api/v1/mng/place/rp/42".
                val url = "${ApiClient.getInstance().getAdsMngBaseUrl()}api/v1/mng/place/rp/$mediaId"
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("web_url", url)
                    .navigation()
            }
            R.id.ll_custom_register_report -> {
                // scheme is not used on this screen and is passed on unchanged together with
                // mediaId.
                ARouter.getInstance().build("/app/CustomRegisterReportActivity")
                    .withString("scheme", scheme)
                    .withString("mediaId", mediaId)
                    .navigation()
            }
        }
    }
}
