/*
 * Shows a swipeable banner of poster images for one media item and lets the user save the poster
 * on screen, share it, or open or share a linked mini program. On start, initView reads the intent
 * extras and parses the cached "qr" config into a ScanBean. bindScanData then builds four parallel
 * lists: generated image URLs, banner URLs, mini-program image URLs and merged templates, with one
 * shared index per accepted template. The banner page listener keeps selectPosition and
 * currentSimplate in step with the page shown, and that template's bntype decides which bottom
 * buttons are visible. Save and share both go through a storage permission request whose callback
 * picks the action from the sharing flag.
 */
package com.evriro.juzhenmeiti.ui.my.media.poster_release

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityPosterReleaseBinding
import com.evriro.juzhenmeiti.network.bean.ScanBean
import com.evriro.juzhenmeiti.network.bean.SimplateBean
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.evriro.juzhenmeiti.utils.share.SharePlatform
import com.evriro.juzhenmeiti.utils.share.ShareType
import com.evriro.juzhenmeiti.widget.xbanner.XBanner
import app.config.AppUrls
import app.config.LoginCache
import app.dialog.ImageShareDialog
import com.evriro.juzhenmeiti.utils.ImageLoadCallback
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.evriro.juzhenmeiti.base.BasePresenter
import listener.QqShareListener
import app.share.sdk.ShareParams
import com.tencent.tauth.Tencent
import app.util2.BitmapUtils
import app.util2.FieldCopier.INSTANCE as FieldCopier
import app.util2.GsonUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper

@Route(path = "/app/PosterReleaseActivity")
class PosterReleaseActivity : BaseActivity<BasePresenter<*>>() {
    private val binding by lazy { ActivityPosterReleaseBinding.inflate(layoutInflater) }
    private var mediaId: String? = null
    private var mode: Int = 1
    private var mediaName: String? = null
    /**
     * Read once on first use from LoginCache; the cast assumes the stored value is a String.
     */
    private val uid by lazy { LoginCache.get("uid", "") as String }
    private val icode by lazy { LoginCache.get("icode", "") as String }
    /**
     * genUrls, bannerUrls, mpUrls and simplates are filled together in bindScanData, so index i in
     * each refers to the same template and selectPosition indexes all four.
     */
    private var genUrls = arrayListOf<String>()
    private var bannerUrls = arrayListOf<String>()
    private var mpUrls = arrayListOf<String>()
    /**
     * Only templates whose pubtype appears in this list are accepted; when the extra is absent the
     * list stays null and no template passes the filter.
     */
    private var pubTypes: List<Int>? = null
    private var simplates: ArrayList<SimplateBean> = arrayListOf()
    private var selectPosition = 0
    private var flag: String? = null
    private var posterTitle: String? = null
    /** 当前轮播项的 SimplateBean，用于 onClick 读取 bntype 等信息 */
    private var currentSimplate: SimplateBean? = null

    /**
     * 标记本次存储权限请求的用途：
     * - true：用户点击"分享"按钮，权限通过后弹出分享弹窗
     * - false：用户点击"保存"按钮，权限通过后保存图片
     */
    private var sharing = false

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_poster_release
    }

    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        mode = intent.getIntExtra("mode", 1)
        mediaName = intent.getStringExtra("mediaName")
        pubTypes = intent.getIntegerArrayListExtra("pubtype")
        flag = intent.getStringExtra("flag")
        // The same "agent" flag also makes URL building and path placeholders carry a ref value
        // equal to uid.
        if ("agent" == flag)
            binding.tvPosterTitle.text = "代理码海报"
        val qrJson = AppUrls.get("qr")
        // The parsed config supplies the QR image list and templates that bindScanData turns into
        // banner data.
        val scanResult = JsonUtils.parseJson(qrJson, ScanBean::class.java)
        bindScanData(scanResult)
        // Each banner page loads its model's URL as a bitmap and shows it with rounded corners;
        // the start and failure callbacks are empty, so a failed load leaves the ImageView
        // unchanged.
        binding.xbanner.loadImage { banner: XBanner, model: Any?, view: View?, position: Int ->
            ImageLoader.loadBitmap(
                hostContext,
                model.toString(),
                object : ImageLoadCallback {
                    override fun onLoadStart() {
                    }

                    override fun onBitmapLoaded(resource: Bitmap) {
                        (view as ImageView).setImageBitmap(
                            BitmapUtils.roundCorners(
                                hostContext, resource
                            )
                        )
                    }

                    override fun onLoadFailed() {
                    }
                })
        }


        binding.xbanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Save, share and mini-program actions later read selectPosition; the try/catch skips
            // the button update when position is past the end of simplates.
            override fun onPageSelected(position: Int) {
                selectPosition = position
                try {
                    val currentBean = simplates[selectPosition]
                    updateButtonsVisibility(currentBean)
                } catch (_: Exception) {
                }
            }
        })

    }

    override fun initListener() {
        binding.ivPosterBack.setOnClickListener(this)
        binding.btnSavePhoto.setOnClickListener(this)
        binding.btnSaveGallery.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnShareSmallRoutine.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The callback runs after the STORAGE group is granted and reads sharing at that moment, so
     * the last tapped button decides between the share dialog and saving.
     */
    private fun requestStoragePermission() {
        LocationPermissionHelper.requestPermissionGroup(
            hostContext,
            "STORAGE"
        ) {
            if (sharing) showShareDialog() else saveCurrentPoster()
        }
    }

    private fun saveCurrentPoster() {
        // Only the empty list is guarded; selectPosition is expected to be in range because banner
        // pages come from the same index.
        if (genUrls.isNotEmpty()) {
            ImageLoader.saveImage(this, genUrls[selectPosition], true)
        }
    }

    private fun showShareDialog() {
        if (genUrls.isNotEmpty()) {
            val simplateBean = simplates[selectPosition]
            // Example: title "{name} poster" with mediaName "Shop" gives "Shop poster"; a null
            // mediaName removes the placeholder.
            posterTitle = (simplateBean?.title ?: "").replace("{name}", mediaName ?: "")
            ImageShareDialog(
                this,
                genUrls[selectPosition],
                posterTitle,
                "media_poster"
            ).show()
        }
    }

    private fun shareMiniProgram() {
        // Returns silently when no template has been recorded, e.g. when bindScanData accepted
        // none.
        val bean = currentSimplate ?: return
        // Reads icode again from LoginCache here instead of using the lazy field.
        val icode = LoginCache.get("icode", "") as String
        val image = mpUrls[selectPosition]
        val params = ShareParams(
            SharePlatform.WeChatMini,
            ShareType.MINI
        )
        params.put("imgPath", image)
        params.put("webUrl", bean.web_url)
        params.put("appId", bean.appid)
        params.put("mType", bean.mtype)
        params.put("userName", bean.user_name)
        var path: String? = null
        // Placeholders in the template path are filled from the current user and media. For
        // example, path "p?u={uid}&r={ref}" with uid "u1" becomes "p?u=u1&r=u1" in agent mode and
        // "p?u=u1&r=" otherwise; a null path stays null.
        if ("agent" == flag) {
            path = bean.path?.replace("{uid}", uid)?.replace("{pid}", mediaId ?: "")
                ?.replace("{icode}", icode)?.replace("{ref}", uid)
                ?.replace("{mode}", mode.toString())
        } else {
            path = bean.path?.replace("{uid}", uid)?.replace("{pid}", mediaId ?: "")
                ?.replace("{icode}", icode)?.replace("{ref}", "")
                ?.replace("{mode}", mode.toString())
        }
        params.put("path", path)
        params.put("shareTicket", bean.shareTicket)
        var title = bean.title?.replace("{name}", mediaName ?: "")
        params.put("title", title)
        params.put("desc", bean.desc)
        params.put("isPrivateMessage", bean.isPrivateMessage)
        params.put("disableForward", bean.disableForward)
        params.share(this)
    }

    /**
     * Records the template so later clicks act on the page shown. Each branch sets only some
     * views, so a view not named keeps the visibility left by the previous page; btnSaveGallery,
     * for instance, is changed only for bntype 2 and 4. bntype 0 and 1 fall to the else branch.
     */
    private fun updateButtonsVisibility(simplateBean: SimplateBean?) {
        // 保存当前轮播项，供 onClick 读取 bntype 等信息
        currentSimplate = simplateBean
        simplateBean?.let {
            when (it.bntype) {
                2 -> {
                    binding.llMediaCodeBottom.visibility = View.VISIBLE
                    binding.btnSavePhoto.visibility = View.INVISIBLE
                    binding.btnShareSmallRoutine.visibility = View.INVISIBLE
                    binding.btnSaveGallery.visibility = View.GONE
                }
                3, 5 -> {
                    binding.btnSavePhoto.visibility = View.INVISIBLE
                    binding.llMediaCodeBottom.visibility = View.INVISIBLE
                    binding.btnShareSmallRoutine.visibility = View.VISIBLE
                }
                4 -> {
                    binding.llMediaCodeBottom.visibility = View.VISIBLE
                    binding.btnSaveGallery.visibility = View.VISIBLE
                    binding.btnSavePhoto.visibility = View.INVISIBLE
                    binding.btnShareSmallRoutine.visibility = View.INVISIBLE
                }
                else -> {
                    binding.btnSavePhoto.visibility = View.VISIBLE
                    binding.llMediaCodeBottom.visibility = View.INVISIBLE
                    binding.btnShareSmallRoutine.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun showMiniMenu() {
        if (mpUrls.isNotEmpty()) {
            val bean = currentSimplate
            // bntype 5 shares at once and 3 offers a sheet to open or share; any other type does
            // nothing here.
            when (bean?.bntype) {
                5 -> {
                    //分享小程序
                    shareMiniProgram()
                }

                3 -> {
                    val dialog = ActionSheetDialog(hostContext).build()
                        .addItem(
                            "打开微信小程序",
                            ActionSheetDialog.SheetItemColor.Black
                        ) { this@PosterReleaseActivity.openMiniProgram(it) }
                        .addItem(
                            "分享小程序到微信",
                            ActionSheetDialog.SheetItemColor.Black
                        ) { this@PosterReleaseActivity.shareMiniProgramToWeChat(it) }
                    dialog.show()
                }
            }
        }
    }

    private fun openMiniProgram(which: Int) {
        val bean = currentSimplate ?: return
        // Only app identity and path are sent, unlike shareMiniProgram, so the mini program is
        // opened without image, title or description.
        val params = ShareParams(
            SharePlatform.WeChatMini,
            ShareType.OpenMini
        ) // 調起小程序(不分享媒體)
        params.put("appId", bean.appid)
        params.put("mType", bean.mtype)
        params.put("userName", bean.user_name)
        var path: String? = null
        if ("agent" == flag) {
            path =
                bean.path?.replace("{uid}", uid)?.replace("{pid}", mediaId ?: "")
                    ?.replace("{icode}", icode)
                    ?.replace("{ref}", uid)
                    ?.replace("{mode}", mode.toString())
        } else {
            path =
                bean.path?.replace("{uid}", uid)?.replace("{pid}", mediaId ?: "")
                    ?.replace("{icode}", icode)
                    ?.replace("{ref}", "")
                    ?.replace("{mode}", mode.toString())
        }
        params.put("path", path)
        params.share(this)
    }

    /**
     * The sheet item index is not used; this item always shares the current template.
     */
    private fun shareMiniProgramToWeChat(which: Int) {
        shareMiniProgram()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the Tencent SDK first. The request code then picks extra
        // handling: 1025 repeats the storage permission request, and 10100 with result code 10103,
        // 10104 or 11103 passes the data to Tencent.handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, QqShareListener())
        when (requestCode) {
            1025 ->
                requestStoragePermission()

            10100 ->
                when (resultCode) {
                    10103, 10104, 11103 ->
                        Tencent.handleResultData(data, QqShareListener())
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator when the screen leaves the foreground.
        dismissLoading()
    }

    fun bindScanData(data: ScanBean) {
        val qrimgs = data.qrimgs
        val mainSites = data.simplates_new
        try {
            // q is the last slash-separated segment of the first qrimgs entry, so "a/b/xyz" gives
            // "xyz". An empty qrimgs throws here, and the catch skips the whole binding.
            val info = qrimgs[0].split("/".toRegex())
            for (i in mainSites.indices) {
                if (pubTypes?.contains(mainSites[i].pubtype) == true && mainSites[i].bntype in 0..5
                ) {
                    // Example: gen_url "G", mediaId "m1", icode "c1" and uid "u1" build
                    // "G?id=m1&q=xyz&c=c1&ref=u1" in agent mode and "G?id=m1&q=xyz&c=c1"
                    // otherwise. The banner and mini-program URLs follow the same pattern from url
                    // and gen_mpurl.
                    val genUrl = StringBuilder()
                    genUrl.append(mainSites[i].gen_url).append("?id=").append(mediaId)
                        .append("&q=").append(info[info.size - 1])
                        .append("&c=")
                    if ("agent" == flag)
                        genUrl.append(icode).append("&ref=").append(uid)
                    else
                        genUrl.append(icode)
                    genUrls.add(genUrl.toString())
                    val bannerUrl = StringBuilder()
                    bannerUrl.append(mainSites[i].url).append("?id=").append(mediaId)
                        .append("&q=").append(info[info.size - 1])
                        .append("&c=")
                    if ("agent" == flag)
                        bannerUrl.append(icode).append("&ref=").append(uid)
                    else
                        bannerUrl.append(icode)
                    bannerUrls.add(bannerUrl.toString())
                    val mpUrl = StringBuilder()
                    mpUrl.append(mainSites[i].gen_mpurl).append("?id=").append(mediaId)
                        .append("&q=").append(info[info.size - 1])
                        .append("&c=")
                    if ("agent" == flag)
                        mpUrl.append(icode).append("&ref=").append(uid)
                    else
                        mpUrl.append(icode)
                    mpUrls.add(mpUrl.toString())
                    val convertedBean =
                        GsonUtils.convert(data.dict, SimplateBean::class.java)
                    val newSimplate = FieldCopier.copyAll(mainSites[i], convertedBean)
                    simplates.add(newSimplate)
                }
            }
            // 初始值的按钮更新确保放在数据装载完毕
            updateButtonsVisibility(simplates[0])
            binding.xbanner.setBannerData(bannerUrls)
        } catch (_: Exception) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_poster_back -> finish()
            // Both save buttons take one path; setting sharing to false makes the permission
            // callback save instead of showing the share dialog.
            R.id.btn_save_photo, R.id.btn_save_gallery -> {
                sharing = false
                requestStoragePermission()
            }

            R.id.btn_share -> {
                sharing = true
                requestStoragePermission()
            }

            R.id.btn_share_small_routine -> {
                showMiniMenu()
            }
        }
    }
}
