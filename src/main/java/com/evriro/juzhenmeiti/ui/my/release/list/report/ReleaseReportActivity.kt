/*
 * Offers two report views for a single release. The release id and scheme are read from extras in
 * initView, before any click can use them. One option opens WebViewActivity at a URL built from
 * ApiClient's adsMngBaseUrl and the release id. The other passes the scheme and release id
 * unchanged to CustomRegisterReportActivity.
 */
package com.evriro.juzhenmeiti.ui.my.release.list.report

import android.view.View
import app.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityReleaseReportBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/ReleaseReportActivity")
class ReleaseReportActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityReleaseReportBinding.inflate(layoutInflater) }

    /**
     * Both fields stay null when the starting intent lacks the matching extra.
     */
    private var releaseId:String? = null
    private var scheme:String? = null

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_release_report
    }

    override fun initView() {
        releaseId = intent.getStringExtra("releaseId")
        scheme = intent.getStringExtra("scheme")
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.releaseReport.setOnClickListener(this)
        binding.tableReport.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {

        when(view?.id){

            R.id.iv_release_report_back -> finish()

            R.id.ll_release_report ->{
                // No separator is added, so adsMngBaseUrl must end with "/". For example, base
                // "…/" and id "abc" give "…/api/v1/mng/ads/rp/abc". A null releaseId becomes the
                // text "null" in the path.
                var url = ApiClient.getInstance().adsMngBaseUrl+"api/v1/mng/ads/rp/$releaseId"
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("web_url",url)
                    .navigation()
            }

            R.id.ll_table_report ->{

                // Either extra may be null here if it was missing from this screen's own intent.
                ARouter.getInstance().build("/app/CustomRegisterReportActivity")
                    .withString("scheme",scheme)
                    .withString("releaseId",releaseId)
                    .navigation()
            }

        }
    }
}
