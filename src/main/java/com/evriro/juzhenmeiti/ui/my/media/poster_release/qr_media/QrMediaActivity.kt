/*
 * Shows a QR code for a media item, or an agent code when the "flag" extra is "agent", and lets
 * the user copy a share link or open the poster screen. initView reads the launch extras, relabels
 * the screen for agents and builds the QR image URL from the stored "qr" config. A missing pubtype
 * list and the short link come from MediaPresenter, which answers through showPubType and showUrl.
 * Those callbacks store their results in fields that onClick reads later.
 */
package com.evriro.juzhenmeiti.ui.my.media.poster_release.qr_media

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityQrMediaBinding
import com.evriro.juzhenmeiti.network.bean.ScanBean
import com.bumptech.glide.Glide
import app.config.AdsConfig
import app.config.LoginCache
import app.dialog.CopyLinkDialog
import app.media.MediaPresenter
import app.media.MediaView
import app.statusbar.StatusBarHelper
import com.evriro.juzhenmeiti.utils.JsonUtils

@Route(path = "/app/QrMediaActivity")
class QrMediaActivity : BaseActivity<MediaPresenter>(), MediaView {
    private var qrUrl: String? = null
    /**
     * Set only by showUrl. While it is empty, tapping copy link asks the presenter for a short
     * link instead of opening the dialog.
     */
    private var copyLink: String? = null
    private var mediaId: String? = null
    private var mediaName: String? = null
    private var flag: String? = null
    /**
     * Holds the launch extra, or the value from showPubType. The poster tap forwards whatever it
     * holds, so a tap before loading finishes passes null.
     */
    private var pubtypes: ArrayList<Int>? = null
    /**
     * icode and uid are read from LoginCache on first use and become the c and ref query values in
     * loadQrCode.
     */
    private val icode by lazy { LoginCache.get("icode", "") as String }
    private val uid by lazy { LoginCache.get("uid", "") as String }
    private val binding by lazy { ActivityQrMediaBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_media
    }

    override fun initView() {
        window.attributes.screenBrightness = 0.9f
        mediaId = intent.getStringExtra("mediaId")
        mediaName = intent.getStringExtra("mediaName")
        pubtypes = intent.getIntegerArrayListExtra("pubtype")
        flag = intent.getStringExtra("flag")
        binding.mediaNameText.text = mediaName
        // The presenter is asked for types only when the launcher passed no pubtype list. The
        // answer arrives through showPubType.
        if (pubtypes == null) {
            val gid = intent.getStringExtra("gid")
            showLoading()
            presenter.loadMediaTypes(gid)
        }
        // Any other flag value, including null, keeps the default texts from the layout.
        if (flag == "agent") {
            binding.scanHintText.text = "扫一扫，即可快速投放和关注"
            binding.copyLinkText.text = "复制代理码链接"
            binding.mediaPosterText.text = "分享代理码"
            binding.qrMediaTitleText.text = "代理码"
            val drawable = resources.getDrawable(R.mipmap.agent_media_qr_share)
            val rightArrow = resources.getDrawable(R.mipmap.grey_arrow)
            binding.mediaPosterText.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null, rightArrow, null
            )
        }
        // Parses the JSON stored under the "qr" key of AdsConfig into a ScanBean, which loadQrCode
        // turns into the image URL.
        val bean = JsonUtils.fromJson(AdsConfig.getString("qr"), ScanBean::class.java)
        loadQrCode(bean)
        binding.copyLinkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.mediaPosterText.setOnClickListener(this)
        binding.qrMediaQrImage.setOnClickListener(this)
        binding.copyLinkText.setOnClickListener(this)
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.colorAccent))
        StatusBarHelper.setDarkStatusBar(this)
    }

    override fun createPresenter(): MediaPresenter {
        return MediaPresenter(this, this)
    }

    /**
     * Presenter callback for genQrShortUrl. Caching the link lets later copy taps open the dialog
     * without another request.
     */
    override fun showUrl(url: String) {
        copyLink = url
        CopyLinkDialog(hostContext, url).show()
    }

    override fun showPubType(pubTypes: ArrayList<Int>) {
        pubtypes = pubTypes
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.tv_media_poster -> {
                // Passes mode on with a default of 1 when the launcher gave none.
                ARouter.getInstance().build("/app/PosterReleaseActivity")
                    .withString("flag", flag)
                    .withString("mediaId", mediaId)
                    .withInt("mode", intent.getIntExtra("mode", 1))
                    .withString("mediaName", mediaName)
                    .withIntegerArrayList("pubtype", pubtypes)
                    .navigation()
            }
            // Tapping the image loads the same qrUrl again.
            R.id.iv_media_qr -> {
                try {
                    Glide.with(hostContext).load(qrUrl).placeholder(R.drawable.shape_solid_f5)
                        .into(binding.qrMediaQrImage)
                } catch (e: Exception) {
                }
            }
            R.id.tv_copy_link -> {
                if (!TextUtils.isEmpty(copyLink)) {
                    CopyLinkDialog(hostContext, copyLink).show()
                } else {
                    showLoading()
                    presenter.genQrShortUrl(mediaId, flag)
                }
            }
        }
    }

    /**
     * Only the first entry of qrimgs and of gen_qr is used. If either list is empty, the indexing
     * throws, the catch swallows it, and qrUrl stays null with no image loaded.
     */
    private fun loadQrCode(bean: ScanBean) {
        val qrImgs = bean.qrimgs
        val genQr = bean.gen_qr
        try {
            // Only the last path segment of the image path is kept. For example, qrimgs[0] =
            // "x/y/z.png" with gen_qr[0] = "G" gives "G?id=M&q=z.png&c=I". The agent branch adds
            // "&ref=U".
            val firstImgs = qrImgs[0].split("/")
            qrUrl = if (flag == "agent") {
                "${genQr[0]}?id=$mediaId&q=${firstImgs[firstImgs.size - 1]}&c=$icode&ref=$uid"
            } else {
                "${genQr[0]}?id=$mediaId&q=${firstImgs[firstImgs.size - 1]}&c=$icode"
            }
            Glide.with(hostContext).load(qrUrl).placeholder(R.drawable.shape_solid_f5)
                .into(binding.qrMediaQrImage)
        } catch (e: Exception) {
        }
    }

}
