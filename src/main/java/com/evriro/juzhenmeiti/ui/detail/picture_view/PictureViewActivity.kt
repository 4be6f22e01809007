/*
 * Shows a full-screen pager over the image paths passed in the intent, with one PhotoFragment per
 * path. initData reads the position, the "imgs" list and the flag, then sets up either the title
 * bar or the page counter. initView builds the adapter from those fields, so it relies on initData
 * having set them. With flag "special_auth", the title bar is shown below the status bar, the
 * counter is hidden and saving is off. Otherwise the counter is shown and every page allows
 * saving, and a page listener keeps the counter in step with the selected page.
 */
package com.evriro.juzhenmeiti.ui.detail.picture_view

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPictureViewBinding
import com.evriro.juzhenmeiti.base.BasePresenter
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.statusbar.StatusBarHelper

@Route(path = "/app/PictureViewActivity")
class PictureViewActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Inflated on first use, so getLayoutView and every later requireBinding call share one
     * binding.
     */
    private val bindingLazy = lazy {
        ActivityPictureViewBinding.inflate(layoutInflater)
    }
    private fun requireBinding(): ActivityPictureViewBinding = bindingLazy.value

    private var imageList: ArrayList<String>? = null
    private var position = 0
    private var canSave = false
    /**
     * Overwritten in initData with the intent extra, which is null when the extra is absent.
     */
    private var flag: String? = ""

     protected override fun setStatusBar() {
        StatusBarHelper.setFullScreenTransparent(this)
    }

     override fun getLayoutId(): Int {
        return R.layout.activity_picture_view
    }

     protected override fun createPresenter(): BasePresenter<*>? {
        return null
    }

      override fun getLayoutView(): View? {
        return requireBinding().root
    }

    @SuppressLint("SetTextI18n")
      override fun initData() {
        // Falls back to page 0 when the extra is missing.
        position = intent.getIntExtra("position", 0)
        imageList = intent.getStringArrayListExtra("imgs")
        // 获取 flag 参数
        flag = intent.getStringExtra("flag")

        if ("special_auth" == flag) {
            // Moves the title bar down by the status bar height, because setStatusBar makes the
            // window full screen and transparent.
            val layoutParams = requireBinding().rlPictureTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = CommonUtils.getStatusBarHeight(hostContext)
            requireBinding().rlPictureTitle.layoutParams = layoutParams
            requireBinding().rlPictureTitle.visibility = View.VISIBLE
            canSave = false
            requireBinding().tvPhotoNum.visibility = View.GONE

        } else {
            canSave = true
            requireBinding().tvPhotoNum.visibility = View.VISIBLE
            requireBinding().rlPictureTitle.visibility = View.GONE
            // The counter is one-based, so position 2 with five images reads "3/5".
            requireBinding().tvPhotoNum.text = "${position + 1}/${imageList?.size}"
        }
        //根据导航栏高度调整页码位置
        val numberLayout = requireBinding().tvPhotoNum.layoutParams as ConstraintLayout.LayoutParams
        // Places the counter 20 dp above the navigation offset reported by CommonUtils, with the
        // 20 dp converted to pixels for the current density.
        numberLayout.bottomMargin = CommonUtils.getNavigationOffset(hostContext) + DensityUtils.dpToPx(
            hostContext,20
        )
        requireBinding().tvPhotoNum.layoutParams = numberLayout

    }

      override fun initView() {
        // Create our adapter
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // With no list, the adapter stays empty.
        if (imageList != null) {
            // Add each image from the intent's list to our adapter
            for (item in imageList!!) {
                // Each page gets an empty title and the same canSave and flag values.
                adapter.addFragment(PhotoFragment.newInstance(item, canSave, flag), "")
            }
        }

        // Add our adapter to the ViewPager
        requireBinding().vpPhoto.adapter = adapter
        // Set after the adapter is attached, so the pager opens on the index from the intent.
        requireBinding().vpPhoto.currentItem = position
    }

      override fun initListener() {
        requireBinding().contentLayout.setOnClickListener(this)
        requireBinding().ivBack.setOnClickListener(this)
        requireBinding().vpPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(page: Int) {
                // Uses the same one-based format as initData, refreshed each time a page is
                // selected.
                requireBinding().tvPhotoNum.text = (page + 1).toString() + "/" + imageList?.size
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
           // Clicks with id cl_picture_view or iv_back close the viewer; other ids are ignored.
           R.id.cl_picture_view, R.id.iv_back-> {
                finish()
           }
        }
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only to the first fragment the manager lists, and only when at
        // least one exists. There, PhotoFragment reacts to request code 1025.
        val fragList = supportFragmentManager.fragments
        if (fragList.size > 0) {
            fragList[0].onActivityResult(requestCode, resultCode, data)
        }
    }
}
