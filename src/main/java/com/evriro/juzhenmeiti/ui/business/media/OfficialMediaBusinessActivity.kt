/*
 * Shows an official media's notification feed by hosting MediaBusinessNotifyFragment for the
 * PlaceBean passed in the "place" extra, under a title bar whose more button opens a popup linking
 * to a notify-list screen and a settings screen. initView copies the place's id and name into
 * mediaId and mediaName, which the popup routes and the back result reuse later. A MediaStop event
 * sets mediaStopped and swaps in a stopped-media placeholder, after which onBackPressed returns
 * mediaId to the caller.
 */
package com.evriro.juzhenmeiti.ui.business.media

import app.config.LoginCache

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityOfficialMediaBusinessBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.MediaStop
import com.evriro.juzhenmeiti.network.bean.PlaceBean
import com.evriro.juzhenmeiti.ui.business.media.notify.MediaBusinessNotifyFragment
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import app.util2.StringUtils
import popup.PopupDefaults
import app.statusbar.StatusBarHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/OfficialMediaBusinessActivity")
class OfficialMediaBusinessActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityOfficialMediaBusinessBinding.inflate(layoutInflater) }
    private var mediaName: String? = null
    private var mediaId: String? = null
    /**
     * Set only by showMediaStopView; decides whether onBackPressed puts mediaId into the result
     * intent.
     */
    private var mediaStopped = false
    /**
     * Cached popup, built on the first tap of ivNewRelease and reused for later taps.
     */
    private var moreMenuPopup: AttachListPopupView? = null

    override fun getLayoutView(): View? {
        return binding.root
    }

    override fun getLayoutId() = R.layout.activity_official_media_business

    override fun initView() {

        // A missing extra takes the run branch below, which shows the empty placeholder and hides
        // the more button and its label.
        val place = intent.getSerializableExtra("place") as PlaceBean?
        place?.run {
            mediaId = _id
            mediaName = name
            val author = place.author
            // Defaults to 0 when absent, so only an explicit 7 reaches the hide further down.
            val myFollowMedia = intent.getIntExtra("extra_status", 0)

            val fragment =
                MediaBusinessNotifyFragment.FACTORY.newInstance(_id, name, true, "")
            // replace swaps out any fragment already held in fragment_notify_content instead of
            // stacking another on top.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_notify_content, fragment).commit()

            binding.tvMediaName.text = mediaName
            // Only the media's author gets the more menu
            if (LoginCache.get("uid", "") as String == author?.getId()) {
                binding.ivNewRelease.visibility = View.VISIBLE
                binding.ivNewRelease.setImageResource(R.mipmap.media_more)
            } else {
                binding.ivNewRelease.visibility = View.INVISIBLE
            }

            // Checked after the author test so it overrides it: even the author sees no button
            // when extra_status is 7.
            if (myFollowMedia == 7) {
                binding.ivNewRelease.visibility = View.INVISIBLE
            }
            // The text label beside the icon copies the icon's final visibility.
            findViewById<View>(R.id.iv_new_release_word).visibility = binding.ivNewRelease.visibility
        } ?: run{
            binding.llNoMessage.root.visibility = View.VISIBLE
            binding.ivNewRelease.visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_new_release_word).visibility = View.INVISIBLE
        }
    }

    override fun initListener() {
        binding.ivMediaBack.setOnClickListener(this)
        binding.ivNewRelease.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.media_title_color))
        StatusBarHelper.setDarkStatusBar(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The result is RESULT_OK in both cases; the caller tells a stopped media apart only by
     * whether the mediaId extra is present.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (mediaStopped) {
            intent.putExtra("mediaId", mediaId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_back -> onBackPressed()
            R.id.iv_new_release -> {
                // Built once, so the anchor view and the two items are captured on the first tap
                // and reused afterwards.
                if (moreMenuPopup == null) {
                    val items = mutableListOf(
                        DictItemData("33", "动态管理"),
                        DictItemData("38", "媒体设置")
                    )
                    moreMenuPopup = PopupDefaults.Builder(this)
                        .withAutoDismiss(true)
                        .withAnchorView(v)
                        .withAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                        .buildAttachList(
                            items,
                            {
                                // Routes by item id: 33 opens the notify list with id and name, 38
                                // opens settings with id and the officialMedia flag.
                                when (it.id) {
                                    "33" -> ARouter.getInstance()
                                        .build(
                                            "/app/MediaNotifyListActivity"
                                        )
                                        .withString("mediaId", mediaId)
                                        .withString("mediaName", mediaName)
                                        .navigation()

                                    "38" -> ARouter.getInstance()
                                        .build("/app/MediaSettingActivity")
                                        .withString("mediaId", mediaId)
                                        .withString("flag", "officialMedia")
                                        .navigation()
                                }
                            },
                            R.drawable.home_media_more_bg
                        )
                }
                moreMenuPopup?.show()
            }
        }
    }

    /**
     * Delivered on the main thread because the handler changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMediaStopView(mediaStop: MediaStop) {
        mediaStopped = true
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.media_stop_hint)
        // Falls back to a fixed hint text when the message is empty or null.
        binding.llNoMessage.tvNoMessageHint.text =
            if (!StringUtils.isEmptyOrNull(mediaStop.getErrMsg())) mediaStop.getErrMsg() else "媒体已下架"
        binding.llNoMessage.root.visibility = View.VISIBLE
        // Hides the more button and its label even for the author, so a stopped media offers no
        // management menu.
        binding.ivNewRelease.visibility = View.INVISIBLE
        findViewById<View>(R.id.iv_new_release_word).visibility = View.INVISIBLE
    }
}
