/*
 * Shows the page for opening a media item. It takes the media id and name from the intent, then
 * reads the stored "qr" config and keeps its first confirmed template, with fields filled from the
 * config's dict. It builds a share image URL, loads the guide image and starts a ten-second
 * countdown on the confirm button. A confirm click shares a WeChat mini program built from that
 * template. onDestroy cancels the countdown.
 */
package com.evriro.juzhenmeiti.ui.my.media.list.open_media

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityOpenMediaBinding
import com.evriro.juzhenmeiti.network.bean.ScanBean
import com.evriro.juzhenmeiti.network.bean.SimplateBean
import com.evriro.juzhenmeiti.utils.share.SharePlatform
import com.evriro.juzhenmeiti.utils.share.ShareType
import com.bumptech.glide.Glide
import app.config.AdsConfig
import app.config.LoginCache
import com.evriro.juzhenmeiti.base.BasePresenter
import app.share.sdk.ShareParams
import app.util2.FieldCopier
import com.evriro.juzhenmeiti.utils.JsonUtils

@Route(path = "/app/OpenMediaActivity")
class OpenMediaActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Set in initView from the intent, or empty when the extra is absent; fills the {pid}
     * placeholder and the id query parameter.
     */
    private lateinit var mediaId: String
    /**
     * Replaces {name} in the shared title.
     */
    private lateinit var mediaName: String
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null when no template is confirmed or parsing fails, and then a confirm click does
     * nothing.
     */
    private var simplateBean: SimplateBean? = null
    private val binding by lazy { ActivityOpenMediaBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_open_media

    /**
     * Stays empty until initView builds it, so a share made before that carries an empty imgPath.
     */
    private var imgPath = ""
    override fun initView() {
        mediaId = intent.getStringExtra("mediaId") ?: ""
        mediaName = intent.getStringExtra("mediaName") ?: ""
        try {
            // Any exception from parsing, a cast or indexing below lands in the empty catch, so
            // the screen then shows no guide image and no countdown.
            val scanBean = JsonUtils.fromJson(AdsConfig.getString("qr"), ScanBean::class.java)
            val icode = LoginCache.get("icode", "") as String
            val simplateBeanTemp = scanBean.simplates_new?.firstOrNull {
                it.confirm == true
            }
            simplateBean = simplateBeanTemp
            // Replaces the raw template with the result of copying scanBean.dict into it.
            simplateBean = FieldCopier.INSTANCE.copyAll(simplateBeanTemp, scanBean.dict)
            simplateBean?.let {
                // Only the last path segment of the first QR image is kept, e.g. "a/b/qr1.png"
                // gives "qr1.png" as the q parameter.
                val split = scanBean.qrimgs[0].split("/")
                imgPath = "${it.gen_mpurl}?id=$mediaId&q=${split[split.size - 1]}&c=$icode"
                Glide.with(mContext).load(simplateBean?.explain_url).into(binding.ivGuide)
                countDownTimer = object : CountDownTimer(10000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows whole seconds rounded up, e.g. 9500 ms left gives 9 + 1 = 10s and
                        // 400 ms gives 1s.
                        binding.tvConfirm.text = "立即开通(${millisUntilFinished / 1000 + 1}s)"
                    }

                    // The button gets its enabled state, blue background and white text only when
                    // the countdown ends.
                    override fun onFinish() {
                        binding.tvConfirm.text = "立即开通"
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
                        binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                countDownTimer?.start()
            }
        } catch (e: Exception) {

        }
    }

    override fun initListener() {
        binding.ivOpenMediaBack.setOnClickListener(this)

        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_open_media_back -> {
                finish()
            }
            R.id.tv_confirm -> {
                shareMiniProgram()
            }
        }
    }

    private fun shareMiniProgram() {
        simplateBean?.let {
            val icode = LoginCache.get("icode", "") as String
            val uid = LoginCache.get("uid", "") as String
            val shareParams = ShareParams(SharePlatform.WeChatMini, ShareType.MINI)
            shareParams.put("imgPath", imgPath)
            shareParams.put("webUrl", it.web_url)
            shareParams.put("appId", it.appid)
            shareParams.put("mType", it.mtype)
            shareParams.put("userName", it.user_name)
            // Each placeholder is replaced in turn, e.g. "p?u={uid}&m={pid}" with uid "7" and
            // media "m1" becomes "p?u=7&m=m1"; a null path stays null.
            shareParams.put("path", it.path?.replace("{uid}",uid)?.replace("{pid}",mediaId)?.replace("{icode}",icode))
            shareParams.put("shareTicket", it.shareTicket)
            shareParams.put("title", it.title?.replace("{name}",mediaName))
            shareParams.put("desc", it.desc)
            shareParams.put("isPrivateMessage", it.isPrivateMessage)
            shareParams.put("disableForward", it.disableForward)
            shareParams.share(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from updating the binding after the activity is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }


}
