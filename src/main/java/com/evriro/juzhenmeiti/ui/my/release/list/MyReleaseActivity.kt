/*
 * Hosts the user's release lists in three tabs, each a BaseReleaseFragment built with a status
 * code. The "flag" extra chooses the opening tab. The new-release button opens the creation screen
 * only when RealNameGate.checkPermit passes. Each time the screen resumes with a nonzero cached
 * "ads_permit", it posts an UpdateData event so listeners can reload.
 */
package com.evriro.juzhenmeiti.ui.my.release.list

import android.view.View
import app.config.LoginCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMyReleaseBinding
import com.evriro.juzhenmeiti.network.bean.UpdateData
import com.alibaba.android.arouter.launcher.ARouter
import app.realname.RealNameGate
import com.evriro.juzhenmeiti.base.BasePresenter
import app.statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/MyReleaseActivity")
class MyReleaseActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityMyReleaseBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_release
    }

    override fun initView() {
        // The titles mean pending, drafts and published, and their indexes must stay aligned with
        // the fragments added below.
        val titles = arrayOf("待发布", "草稿箱", "已发布")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The status codes are 0 for pending, -1 for drafts and 1 for published, so the tab order
        // differs from the numeric order.
        adapter.addFragment(BaseReleaseFragment.factory.newInstance(0),titles[0])
        adapter.addFragment(BaseReleaseFragment.factory.newInstance(-1),titles[1])
        adapter.addFragment(BaseReleaseFragment.factory.newInstance(1),titles[2])

        binding.releasePager.adapter = adapter
        // The tab strip is bound only after the pager has its adapter, so it can read the pages
        // and titles.
        binding.tabLayout.setViewPager(binding.releasePager)

        // Accepted flags are "wait", "draft" and "already"; a null or unknown flag leaves the
        // pager on its first page. setCurrentItem is called with false, so the tab switch happens
        // without animation.
        when(intent.getStringExtra("flag")){

            "wait" -> binding.releasePager.setCurrentItem(0,false)
            "draft" -> binding.releasePager.setCurrentItem(1,false)
            "already" -> binding.releasePager.setCurrentItem(2,false)


        }


    }

    override fun initListener() {
        binding.newBuildText.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)

    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.media_title_color))
        StatusBarHelper.setDarkStatusBar(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {

        when(view?.id){

            R.id.tv_new_build -> {
                // Navigation happens only when checkPermit returns true; otherwise this click does
                // nothing here.
                if(RealNameGate.checkPermit(mContext)){
                    ARouter.getInstance().build("/app/NewReleaseActivity")
                        .withString("flag","newRelease")
                        .navigation()
                }

            }

            R.id.iv_my_release_back -> finish()


        }
    }


    /**
     * This runs on every resume, including the first one and each return from the creation screen,
     * so the lists get a refresh signal every time.
     */
    override fun onResume() {
        super.onResume()

        // 有广告发布权限时通知刷新
        if(LoginCache.get("ads_permit",0) as Int != 0){
            val data = UpdateData()
            data.isUpdateInfo = true
            EventBus.getDefault().post(data)
        }
    }
}
