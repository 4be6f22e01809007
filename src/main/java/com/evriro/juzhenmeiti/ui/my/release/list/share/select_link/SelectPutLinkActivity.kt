/*
 * Shows two BaseSelectPutLinkFragment pages in a tabbed pager and closes on the back button. The
 * fragments pick the link, set this activity's result and finish it.
 */
package com.evriro.juzhenmeiti.ui.my.release.list.share.select_link

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySelectPutLinkBinding
import com.evriro.juzhenmeiti.base.BasePresenter

@SuppressLint("NonConstantResourceId")
@Route(path = "/app/SelectPutLinkActivity")
class SelectPutLinkActivity : BaseActivity<BasePresenter<*>>(){
    private val binding by lazy { ActivitySelectPutLinkBinding.inflate(layoutInflater) }
    
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_select_put_link
    
    override fun initView() {
        // A type of 0 opens on the second tab; any other value, or a missing extra (default 1),
        // stays on the first tab.
        val type = intent.getIntExtra("type", 1)
        val id = intent.getStringExtra("id")
        val titleArr = arrayOf("代理的媒体", "自己的媒体")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The first tab uses fragment type 1 and the second uses type 0, and both get the same id
        // so either can pre-mark it.
        adapter.addFragment(BaseSelectPutLinkFragment.newInstance(1, id), titleArr[0])
        adapter.addFragment(BaseSelectPutLinkFragment.newInstance(0, id), titleArr[1])
        binding.pager.adapter = adapter
        binding.tabLayout.setViewPager(binding.pager)

        if (type == 0){
            binding.pager.currentItem = 1
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
    }
    
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_select_put_link_back -> {
                finish()
            }
        }
    }
    
    override fun createPresenter(): BasePresenter<*>? = null
}
