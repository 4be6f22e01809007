/*
 * Hosts three BaseImportReleaseFragment tabs, for status 0, -1 and 1, in a pager and lets the user
 * confirm one picked release. A fragment calls showMessage when an item is picked, which stores
 * the id and enables the confirm button; fragments read the id back through getSelectedId. On
 * confirm, the flag extra decides whether to open the new-release screen through ARouter or to
 * return the id to the caller as RESULT_OK. Back only finishes the page.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityImportContentBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import message.MessageView
import app.statusbar.StatusBarHelper

/**
 *引用发稿内容页面
 */
@Route(path = "/app/ImportContentActivity")
open class ImportContentActivity : BaseActivity<BasePresenter<*>?>(), MessageView {
    /**
     * Inflated lazily on first access, so getLayoutView and later view setup share one binding.
     */
    private val binding: ActivityImportContentBinding by lazy { ActivityImportContentBinding.inflate(layoutInflater) }

    /**
     * 页面来源标识
     */
    private var flag: String? = null

    /**
     * showMessage sets this and enables confirm together, so confirm becomes usable only once a
     * tab has reported a pick.
     */
    private var selectedId = ""

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_import_content
    }

    override fun initView() {
        flag = intent.getStringExtra("flag")
        val titles = arrayOf("待发布", "草稿箱", "已发布")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(BaseImportReleaseFragment.newInstance(0), titles[0])
        adapter.addFragment(BaseImportReleaseFragment.newInstance(-1), titles[1])
        adapter.addFragment(BaseImportReleaseFragment.newInstance(1), titles[2])
        binding.releasePager.adapter = adapter
        binding.releaseTabLayout.setViewPager(binding.releasePager)
        // Only the value already opens the third tab, without animation; any other or missing
        // value leaves the pager on its first tab.
        when (intent.getStringExtra("flag_layout")) {
            "already" -> {
                binding.releasePager.setCurrentItem(2, false)
            }
        }
    }

    override fun initListener() {
        binding.confirmText.setOnClickListener(this)
        binding.releaseBack.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.media_title_color))
        StatusBarHelper.setDarkStatusBar(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    fun getSelectedId(): String {
        return this.selectedId
    }

    override fun showMessage(id: String) {
        this.selectedId = id
        binding.confirmText.isEnabled = true
        binding.confirmText.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Back and confirm both reach finish(); any other view returns early and leaves the page open.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_import_release_back -> {
                // 返回时直接关闭页面
            }
            // With flag home_release, the picked id opens the new-release screen; otherwise it is
            // handed back to the caller as RESULT_OK with releaseFlag set to import.
            R.id.tv_confirm -> if ("home_release" == flag) {
                ARouter.getInstance().build("/app/NewReleaseActivity").withString("releaseId", this.selectedId).withString("flag", "newRelease").navigation()
            } else {
                val intent = Intent()
                intent.putExtra("releaseId", this.selectedId)
                intent.putExtra("releaseFlag", "import")
                setResult(Activity.RESULT_OK, intent)
            }
            else -> return
        }
        finish()
    }
}
