/*
 * Plays a single video full screen from paths passed in the intent. initView builds the video
 * address, sends it through the app proxy, sets the cover image as the player thumbnail and starts
 * playback at once. initData moves the back button below the status bar, because setStatusBar
 * makes the window full screen and transparent. A back press goes to the player first, and leaving
 * the screen releases every player.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.play

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClient
import app.util2.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.application.AppGlobals
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPlayVideoBinding
import com.evriro.juzhenmeiti.widget.jz_video.Jzvd
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.statusbar.StatusBarHelper

/**
 * Description: 视频预览
 */
@Route(path = "/app/PlayVideoActivity")
class PlayVideoActivity : BaseActivity<BasePresenter<*>>() {
    private val binding: ActivityPlayVideoBinding by lazy { ActivityPlayVideoBinding.inflate(layoutInflater) }

    override fun initData() {
        binding.jzVideo.setSingleVideo(true)
        val layoutParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        // The bar is transparent and the layout runs under it, so without this top margin the back
        // button would sit beneath the status bar.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(hostContext)
        binding.ivBack.layoutParams = layoutParams
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_play_video

    override fun initView() {
        val coverPath = intent.getStringExtra("coverPath")
        val videoPath = intent.getStringExtra("videoPath")
        val videoPrefixUrl = ApiClient.getInstance().getVideoResUrl()
        val coverPrefixUrl = ApiClient.getInstance().getCoverResUrl()
        // A path beginning with "http" (which also covers "https") is used as is. Any other path
        // is treated as relative and is appended to the API's video base URL.
        val url = if (videoPath?.startsWith("http") == true) {
            AppGlobals.getProxy(this@PlayVideoActivity).getProxyUrl(videoPath)
        } else {
            AppGlobals.getProxy(this@PlayVideoActivity).getProxyUrl(videoPrefixUrl + videoPath)
        }
        binding.jzVideo.setUp(url, "")
        ImageLoader.loadImage(hostContext, coverPath, coverPrefixUrl, 0, binding.jzVideo.thumbImageView)
        binding.jzVideo.startVideo()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setFullScreenTransparent(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the press has been consumed and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.iv_back) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing in onPause stops playback and frees the players whenever the screen is left,
        // not only when it is finished.
        Jzvd.releaseAllVideos()
    }

}
