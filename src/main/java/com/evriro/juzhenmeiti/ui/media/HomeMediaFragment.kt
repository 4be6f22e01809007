/*
 * Runs the media home screen: a title bar pushed below the status bar, a tab strip over a
 * five-page category pager, and search and scan buttons. Scan turns the ARouter capture route into
 * a plain Intent and starts it through the result launcher registered in initView. An OK result's
 * "addr" extra goes to presenter.submitScan, which answers through showError or showScanResult,
 * and both dismiss the loading shown before the submit. afterInflate must run before initView and
 * loadData, since both read the lateinit binding it sets.
 */
package com.evriro.juzhenmeiti.ui.media

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentHomeMediaBinding
import com.evriro.juzhenmeiti.network.bean.HomeScanBean
import com.evriro.juzhenmeiti.ui.media.base.BaseHomeMediaFragment
import com.evriro.juzhenmeiti.ui.media.follow.FollowMediaFragment
import app.scan2.HomeScanPresenter
import app.scan2.ScanView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.scan.ScanHandler
import app.util2.CommonUtils

class HomeMediaFragment : BaseFragment<HomeScanPresenter>(), ScanView {
    private lateinit var binding: FragmentHomeMediaBinding
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        binding.ivMediaSearch.setOnClickListener(this)
        binding.ivMediaScan.setOnClickListener(this)
        // Registered during setup because AndroidX requires registration before the fragment is
        // started; only RESULT_OK results are acted on, so backing out of the scanner does
        // nothing.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent = result.data!!
                    val ids = data.getStringExtra("addr")
                    showLoading()
                    presenter.submitScan(ids, "0,0")
                }
            }
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentHomeMediaBinding.bind(rootView)
        // The cast requires rlTitle's parent to be a RelativeLayout; assigning layoutParams back
        // is what applies the new top margin.
        val params = binding.rlTitle.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.rlTitle.layoutParams = params
    }

    override fun createPresenter(): HomeScanPresenter {
        return HomeScanPresenter(mContext, this)
    }


    override fun showError(message: String?) {
        showToast(message)
        dismissLoading()
    }

    override fun showScanResult(data: HomeScanBean.HomeScanData?, type: String?) {
        dismissLoading()
        // Only a "place" result with non-null info opens the business view, and its return skips
        // the toast; "place" with null info toasts the first message, and any other type or null
        // data toasts the second.
        val message = if ("place" == data?.type) {
            data.info?.let { ScanHandler.openMediaBusiness(it, "scan"); return }
                ?: "数据返回异常"
        } else "媒体二维码不正确"
        showToast(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_media
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_search -> {
                // 跳转到媒体搜索界面
                ARouter.getInstance().build("/app/HomeMediaSearchActivity").navigation()
            }
            R.id.iv_media_scan -> {
                // 点击扫一扫，直接跳转到扫码页
                val postcard = ARouter.getInstance()
                    .build("/app/CaptureActivity")
                    .withString("flag", "media")
                // completion looks up the route and fills postcard.destination and extras, so the
                // capture screen can start through resultLauncher and its result returns to the
                // callback set in initView.
                LogisticsCenter.completion(postcard)
                val intent = Intent(activity, postcard.destination)
                intent.putExtras(postcard.extras)
                resultLauncher?.launch(intent)
            }
        }
    }

    override fun loadData() {
        val categories =
            arrayOf("关注", "场所", "自媒体", "会务活动", "商协会")
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        // Tab position and the number given to newInstance differ: tab 1 gets 2, tab 2 gets 1, and
        // tabs 3 and 4 get 3 and 4, the same pairing the search screen uses.
        viewPagerAdapter.addFragment(FollowMediaFragment(), categories[0])/*关注*/
        viewPagerAdapter.addFragment(
            BaseHomeMediaFragment.factory.newInstance(2), categories[1]
        )/*场所*/
        viewPagerAdapter.addFragment(
            BaseHomeMediaFragment.factory.newInstance(1), categories[2]
        )/*自媒体*/
        viewPagerAdapter.addFragment(
            BaseHomeMediaFragment.factory.newInstance(3), categories[3]
        )/*会务活动*/
        viewPagerAdapter.addFragment(
            BaseHomeMediaFragment.factory.newInstance(4), categories[4]
        )/*商协会*/
        binding.viewpagerMediaHomeClass.adapter = viewPagerAdapter
        binding.tabMediaHomeClass.setViewPager(binding.viewpagerMediaHomeClass)
        binding.viewpagerMediaHomeClass.setNoScroll(true)
    }

}
