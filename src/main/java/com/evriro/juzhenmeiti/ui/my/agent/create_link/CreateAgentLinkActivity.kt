/*
 * Hosts one BaseCreateAgentLinkFragment tab per placement type in a ViewPager, passing along the
 * flag read from the launching intent. Tabs come from the dictionary choice with id 0, or from a
 * fixed four-tab fallback when that choice or its options are missing. A help dialog appears
 * automatically on first launch, tracked in ParamsCache, and the help icon can reopen it at any
 * time.
 */
package com.evriro.juzhenmeiti.ui.my.agent.create_link

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityCreateAgentLinkBinding

import app.config.DictCache
import app.config.ParamsCache

import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2

@Route(path = "/app/CreateAgentLinkActivity")
class CreateAgentLinkActivity : BaseActivity<BasePresenter<*>>() {
    // 先初始化viewbinding
    private val binding: ActivityCreateAgentLinkBinding by lazy {
        ActivityCreateAgentLinkBinding.inflate(layoutInflater)
    }
    /**
     * Read in initData and handed to every tab fragment. It may be null if the intent lacks it.
     */
    private var flag: String? = ""

    override fun initData() {
        //区分我的代理
        flag = intent.getStringExtra("flag")
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int {
        return R.layout.activity_create_agent_link
    }

    override fun initView() {
        val first = DictCache.getPlaceChoices().firstOrNull { it.id == 0 }
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The let yields true once options is non-null, even when the list is empty, so only a
        // missing choice or null options triggers the fallback. An option with a null id becomes
        // place type 0.
        if (first?.options?.let { opts ->
            for (opt in opts) {
                adapter.addFragment(
                    BaseCreateAgentLinkFragment.newInstance(opt.id?.toInt() ?: 0, flag),
                    opt.label
                )
            }
            true
        } ?: false) { /* 从 DictCache 填充成功 */ }
        else {
            // The fallback order maps the tab labels to place types 2, 4, 3 and 1.
            val arr = arrayOf("场所", "商协会", "会务活动", "自媒体")
            adapter.addFragment(BaseCreateAgentLinkFragment.newInstance(2, flag), arr[0])
            adapter.addFragment(BaseCreateAgentLinkFragment.newInstance(4, flag), arr[1])
            adapter.addFragment(BaseCreateAgentLinkFragment.newInstance(3, flag), arr[2])
            adapter.addFragment(BaseCreateAgentLinkFragment.newInstance(1, flag), arr[3])
        }
        binding.vpTypeMediaData.adapter = adapter
        binding.tabCreateLinkType.setViewPager(binding.vpTypeMediaData)
        // Stored as true right after the first showing, so later launches skip the automatic
        // dialog.
        val isShown = ParamsCache.get("isShowCreateLinkDialog", false) as Boolean
        if (!isShown) {
            showCreateLinkDialog()
            ParamsCache.put("isShowCreateLinkDialog", true)
        }
    }

    override fun initListener() {
        binding.ivCreateAgentLinkBack.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_help -> {
                //显示弹框
                showCreateLinkDialog()
            }
            R.id.iv_create_agent_link_back -> {
                finish()
            }
        }
    }

     /**
      * The message text comes from the dictionary tip keyed "placelink_create", and confirming
      * dismisses the dialog.
      */
     private fun showCreateLinkDialog() {
        val dialog = ConfirmDialog2(hostContext)
        dialog.setCancelable(true)
            .setMessage(DictCache.getTip("placelink_create"))
            .setIconType(1)
            .setButtonType(1)
            .setConfirmText("我知道了")
            .setCloseOnTouch(true)
            .show()
        dialog.setOnConfirm {
            dismissDialog(dialog)
        }
    }
    
    private fun dismissDialog(dialog: ConfirmDialog2) {
        dialog.dismiss()
    }
}
