/*
 * Shows a swipeable banner of invitation posters described by the "imgs" JSON config, and lets the
 * user save a poster, share it or send it as a WeChat mini-program card. initView fills three
 * parallel lists from poster_simplates in one loop: the banner image URLs, genUrls and genMpUrls.
 * As a result, a banner page index selects matching entries in each list. Changing position
 * recomputes currentPoster and the visibility of the three buttons. Saving and sharing both pass
 * through a storage permission request, and isSharing, set in onClick, decides which of the two
 * runs in the callback.
 */
package com.evriro.juzhenmeiti.ui.my.invitation.poster

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPostersInvitationBinding
import com.evriro.juzhenmeiti.network.bean.ImgsBean
import com.evriro.juzhenmeiti.network.bean.SimplateBean
import com.evriro.juzhenmeiti.utils.share.SharePlatform
import com.evriro.juzhenmeiti.utils.share.ShareType
import app.config.AdsConfig
import app.config.LoginCache
import app.dialog.ImageShareDialog
import com.evriro.juzhenmeiti.utils.ImageLoadCallback
import com.evriro.juzhenmeiti.utils.ImageLoader
import listener.QqShareListener
import com.evriro.juzhenmeiti.base.BasePresenter
import com.tencent.tauth.Tencent
import app.share.sdk.ShareParams
import app.util2.BitmapUtils
import app.util2.FieldCopier
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper

@Route(path = "/app/PostersInvitationActivity")
class PostersInvitationActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityPostersInvitationBinding.inflate(layoutInflater) }

    /**
     * The parsed poster list, or null until initView succeeds. Its indices match the banner pages.
     */
    private var posterSimplates: ArrayList<SimplateBean>? = null

    /**
     * Template built from dict and the selected poster, used by the share dialog and by the
     * mini-program parameters.
     */
    private var currentPoster: SimplateBean? = null

    private var dict: SimplateBean? = null

    /**
     * Generated poster image URLs, one per poster in list order, so genUrls[position] is the
     * poster on the visible page.
     */
    private val genUrls = arrayListOf<String?>()

    /**
     * Mini-program image URLs, filled in the same loop as genUrls, so both lists always have the
     * same length.
     */
    private val genMpUrls = arrayListOf<String?>()

    /**
     * Written by onClick just before the permission request and read in its callback to choose
     * between sharing and saving.
     */
    private var isSharing = false

    /**
     * Runs on every page change. A button is shown only when its flag is exactly 0; a null flag or
     * a missing poster counts as 1 and hides it. For example, btn_save 0, btn_poster 1 and btn_mp
     * null leave only the save button visible.
     */
    private var position = 0
        set(value) {
            try {
                currentPoster = FieldCopier.INSTANCE.copyAll(dict, posterSimplates?.get(value))
                binding.apply {
                    tvSavePhoto.visibility =
                        if ((posterSimplates?.get(value)?.btn_save ?: 1) == 0) View.VISIBLE else View.GONE

                    tvPosterShare.visibility =
                        if ((posterSimplates?.get(value)?.btn_poster ?: 1) == 0) View.VISIBLE else View.GONE

                    tvPosterShareMini.visibility =
                        if ((posterSimplates?.get(value)?.btn_mp ?: 1) == 0) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {

            }
            // The assignment sits after the try block, so position follows the banner even when
            // the update failed.
            field = value
        }

    private val icode by lazy { LoginCache.get("icode", "") as String }

    /**
     * Besides the save and share buttons, a result for request code 1025 also calls this method.
     */
    private fun requestStoragePermission() {
        LocationPermissionHelper.requestPermissionGroup(
            mContext,
            "STORAGE"
        ) {
            // share or save the current poster once the permission request is handled
            if (isSharing) sharePoster() else savePoster()
        }
    }

    private fun savePoster() {
        // Only emptiness is checked, so position must be a valid index. A gen_url of p2.png with
        // code AB12 saves p2.png?c=AB12.
        if (genUrls.size > 0) {
            ("${genUrls[position]}?c=${icode}").let {
                ImageLoader.saveImage(this@PostersInvitationActivity, it, false)
            }
        }
    }

    private fun sharePoster() {
        if (genUrls.size > 0) {
            // The dialog gets both the poster URL and the mini-program URL at the same index;
            // checking only genUrls is enough because both lists have the same length.
            ImageShareDialog(this@PostersInvitationActivity, ("${genUrls[position]}?c=${icode}"),
                ("${genMpUrls[position]}?c=${icode}"), currentPoster).show()
        }
    }

    private fun shareMiniProgram() {
        // This path needs no storage permission. If currentPoster is null, only imgPath is set.
        if (genMpUrls.isNotEmpty()) {
            (("${genMpUrls[position]}?c=${icode}")).let {
                ShareParams(SharePlatform.WeChatMini, ShareType.MINI).apply {
                    put("imgPath", it)
                    currentPoster?.let { bean ->
                        put("webUrl", bean.web_url)
                        put("appId", bean.appid)
                        put("mType", bean.mtype)
                        put("userName", bean.user_name)
                        // Replaces the {icode} placeholder in the configured path, so
                        // pages/index?c={icode} becomes pages/index?c=AB12.
                        put("path", bean.path?.replace("{icode}", icode))
                        put("shareTicket", bean.shareTicket)
                        put("title", bean.title)
                        put("desc", bean.desc)
                        put("isPrivateMessage", bean.isPrivateMessage)
                        put("disableForward", bean.disableForward)
                    }
                }.share(this)
            }
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_posters_invitation

    /**
     * All setup runs inside one try block. An exception anywhere, including reading the first
     * poster of an empty list, shows the toast and skips the remaining steps.
     */
    override fun initView() {
        try {
            JsonUtils.fromJson(
                AdsConfig.AppUrls.getString("imgs"),
                ImgsBean::class.java
            ).let {
                dict = it.dict
                val imageUrls = arrayListOf<String?>()
                posterSimplates = it.poster_simplates
                posterSimplates?.forEach {
                    imageUrls.add(it.url)
                    genUrls.add(it.gen_url)
                    genMpUrls.add(it.gen_mpurl)
                }
                binding.xBanner.setBannerData(imageUrls)
            }
            // The model is the image URL from imageUrls. The loaded bitmap gets rounded corners
            // before display, and a failed load leaves the view unchanged.
            binding.xBanner.loadImage { banner, model, view, position ->
                ImageLoader.loadBitmap(mContext, model.toString(), object :
                    ImageLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        (view as ImageView).setImageBitmap(
                            BitmapUtils.roundCorners(
                                mContext, bitmap
                            )
                        )
                    }

                    override fun onLoadFailed() {

                    }

                    override fun onLoadStart() {

                    }

                })
            }
            binding.xBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Assigning through the property setter is what refreshes currentPoster and
                    // the buttons for the new page.
                    this@PostersInvitationActivity.position = position
                }

            })
            // This repeats the setter's work for page 0, because the initial value of position
            // never goes through the setter.
            binding.apply {
                currentPoster = FieldCopier.INSTANCE.copyAll(dict, posterSimplates?.get(0))
                tvSavePhoto.visibility =
                    if ((posterSimplates?.get(0)?.btn_save ?: 1) == 0) View.VISIBLE else View.GONE

                tvPosterShare.visibility =
                    if ((posterSimplates?.get(0)?.btn_poster ?: 1) == 0) View.VISIBLE else View.GONE

                tvPosterShareMini.visibility =
                    if ((posterSimplates?.get(0)?.btn_mp ?: 1) == 0) View.VISIBLE else View.GONE

            }
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    override fun initListener() {
        binding.ivPosterInvitationBack.setOnClickListener(this)
        binding.tvSavePhoto.setOnClickListener(this)
        binding.tvPosterShare.setOnClickListener(this)
        binding.tvPosterShareMini.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, QqShareListener())
        when (requestCode) {
            // Repeats the storage permission request, whose callback then saves or shares
            // according to the last isSharing value.
            1025 -> {
                requestStoragePermission()
            }
            10100 -> {
                if (resultCode == 10103
                    || (resultCode == 10104 || resultCode == 11103)
                ) {
                    Tencent.handleResultData(data, QqShareListener())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_poster_invitation_back -> {
                finish()
            }
            R.id.tv_save_photo -> {
                isSharing = false
                requestStoragePermission()
            }
            R.id.tv_poster_share -> {
                isSharing = true
                // Sets the flag before the request so that the permission callback shares instead
                // of saving.
                requestStoragePermission()
            }
            R.id.tv_poster_share_mini -> {
                shareMiniProgram()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator from the base activity whenever the screen pauses, such as
        // when a share app comes to the front.
        dismissLoading()
    }
}
