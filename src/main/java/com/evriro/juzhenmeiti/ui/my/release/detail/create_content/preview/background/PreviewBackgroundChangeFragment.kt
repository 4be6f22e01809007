/*
 * Shows a tabbed pager of background categories used to preview rich-edit content, built only
 * after the presenter returns the category list. loadData asks BackgroundClassPresenter for the
 * classes, and the presenter calls back showBackgroundClasses or showError. On success a local
 * "mine" entry is put in front, and each category gets one PreviewBackgroundChangeContentFragment
 * that shares the same article and sourceTag. Activity results are passed on to the child page
 * whose type is "mine".
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import ui.background.BackgroundClassPresenter
import ui.background.BackgroundClassView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentPreviewBackgroundChangeBinding
import com.evriro.juzhenmeiti.network.bean.BackgroundClassData
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import app.jsbridge.RichEditHandler

class PreviewBackgroundChangeFragment(
    private val richEditHandler: RichEditHandler? = null,
    private val richEditContent: RichEditContentBean? = null,
    private val sourceTag: String? = null
) : BaseFragment<BackgroundClassPresenter>(), BackgroundClassView {
    private lateinit var binding: FragmentPreviewBackgroundChangeBinding
    private val fragments = arrayListOf<Fragment>()
    private var previewTag = "previewBackground"

    override fun afterInflate(rootView: View) {
        binding = FragmentPreviewBackgroundChangeBinding.bind(rootView)
    }

    override fun getLayoutId(): Int = R.layout.fragment_preview_background_change

    override fun createPresenter() = BackgroundClassPresenter(mContext, this)

    override fun showBackgroundClasses(list: MutableList<BackgroundClassData>?) {
        if (list.isNullOrEmpty()) {
            showError("数据异常")
            return
        }
        // Clearing drops the pages from an earlier load, so a repeated callback does not add
        // duplicate tabs to the list the adapter wraps.
        if (fragments.isNotEmpty()) fragments.clear()
        // Inserting "mine" at index 0 before the loop always makes it the first tab, so the server
        // categories start at tab 1.
        list.add(0, BackgroundClassData("mine", "我的"))
        val adapter = ViewPagerAdapter(childFragmentManager, fragments)
        for (item in list) {
            adapter.addFragment(
                PreviewBackgroundChangeContentFragment.Factory.create(
                    item.id,
                    richEditContent?.article,
                    sourceTag
                ),
                item.name
            )
        }
        // The adapter is built before this check, but the binding is only touched while the
        // fragment is attached, because the callback can arrive after it has been detached.
        if (!isAdded) return
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Unless isself is exactly "1", the pager opens on tab 1, the first server category; for
        // example a null or "0" value skips the "mine" tab.
        if (richEditContent?.article?.isself != "1") {
            binding.tabLayout.currentTab = 1
        }
    }

    fun getPreviewTag() = previewTag

    override fun showError(errorMsg: String?) {
        showToast(errorMsg)
    }

    override fun initView() {

    }

    override fun loadData() {
        presenter.loadBackgroundClasses()
        // This keeps one page on each side of the current tab alive.
        binding.viewPager.offscreenPageLimit = 1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the child whose type is "mine" gets the result; if no child matches, the result
        // goes no further.
        if (childFragmentManager.fragments.size > 0) {
            val fragment = childFragmentManager.fragments.find {
                (it as PreviewBackgroundChangeContentFragment).type == "mine"
            }
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
