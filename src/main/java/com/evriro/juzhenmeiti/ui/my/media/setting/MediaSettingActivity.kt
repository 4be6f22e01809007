/*
 * Shows the settings for one media item and lets the user open its introduction, price and service
 * screens, toggle its mode, or stop it. initView reads the ids from the intent and asks for the
 * media types. showMediaTypes builds the description and price attribute beans from the subtype
 * matching gid, then requests the detail, which showDetail renders into review labels and the mode
 * switch. Toggling the switch submits the new mode through the release presenter, whose success or
 * error callback updates the switch. The lateinit presenters are assigned in getPresenters and
 * used from initView onward, so they must be created before initView runs.
 */
package com.evriro.juzhenmeiti.ui.my.media.setting

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.config.DictCache
import app.util2.FieldCopier.INSTANCE as FieldCopier
import app.util2.GsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaSettingBinding
import com.evriro.juzhenmeiti.network.bean.AttrBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean
import com.evriro.juzhenmeiti.network.bean.MediaStop
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.MediasTypeInputBean
import dialog2.ConfirmDialog2
import com.evriro.juzhenmeiti.base.BasePresenter
import action2.OperatePresenter
import action2.OperateView
import org.greenrobot.eventbus.EventBus
import media.release.MediaReleasePresenter
import media.release.MediaReleaseView
import app.mediatype.MediaSettingPresenter
import app.mediatype.MediaSettingView

@Route(path = "/app/MediaSettingActivity")
class MediaSettingActivity : BaseMultiplePresenterActivity(),
    MediaSettingView, OperateView, MediaReleaseView {

    private var mediaId: String? = null

    /**
     * Subtype id that showMediaTypes matches against each type's sub list.
     */
    private var gid: String? = null

    private lateinit var operatePresenter: OperatePresenter
    private lateinit var mediaSettingPresenter: MediaSettingPresenter
    private lateinit var mediaIntroducePresenter: MediaReleasePresenter
    private var mediaDetail: MediaDetailBean.DataBean? = null
    private var descAttrBean: AttrBean? = null
    private var priceAttrBean: AttrBean? = null
    /**
     * Taken from extra.change of the detail, and 0 when it is missing; -1 blocks opening the
     * introduction screen in onClick.
     */
    private var changeState: Int = 0

    private val binding: ActivityMediaSettingBinding by lazy {
        ActivityMediaSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId() = R.layout.activity_media_setting

    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        gid = intent.getStringExtra("gid")
        // Media launched with this flag get no price-change entry.
        if (intent.getStringExtra("flag") == "officialMedia") {
            binding.rlChangeMediaPrice.visibility = View.GONE
        }
        // The service entry is only shown when service items are available
        val items = DictCache.getPlaceServiceItems()
        if (items.isNotEmpty()) {
            binding.rlMediaServiceSetting.visibility = View.VISIBLE
        }
        // Starts the load chain: the types arrive in showMediaTypes, which then fetches the
        // detail.
        showLoading()
        mediaSettingPresenter.fetchMediaTypes()
    }

    override fun initListener() {
        binding.ivMediaSettingBack.setOnClickListener(this)
        binding.rlMediaIntroduce.setOnClickListener(this)
        binding.rlChangeMediaPrice.setOnClickListener(this)
        binding.tvStopMedia.setOnClickListener(this)
        binding.rlMediaServiceSetting.setOnClickListener(this)
    }

    override fun getPresenters(): List<BasePresenter<*>> {
        val presenters = ArrayList<BasePresenter<*>>()
        operatePresenter = OperatePresenter()
        mediaSettingPresenter = MediaSettingPresenter()
        mediaIntroducePresenter = MediaReleasePresenter()
        presenters.add(operatePresenter)
        presenters.add(mediaSettingPresenter)
        presenters.add(mediaIntroducePresenter)
        return presenters
    }

    private fun showStopDialog() {
        val dialog = ConfirmDialog2(hostContext)
        // Texts are cancel then confirm; setOnClickListeners below takes the handlers in that same
        // order.
        dialog.setContent("是否终止本媒体？").setContentType(1).setButtonType(2).setButtonTexts("取消", "确定").setOutsideCancelable(true).show()
        dialog.setOnClickListeners({ dialog.dismiss() }, {
            showLoading()
            // The outcome returns through onOperateResult, which closes this screen.
            operatePresenter.submit(mediaId, "stop")
            dialog.dismiss()
        })
    }

    override fun showDetail(mediaDetail: MediaDetailBean.DataBean?) {
        this.mediaDetail = mediaDetail
        changeState = mediaDetail?.extra?.change ?: 0
        if (changeState != 0) {
            // 媒介简介
            if (mediaDetail?.change?.desc_his == null || mediaDetail?.change?.desc_his?.flag != 0) {
                // The label is shown when the history is absent or its flag is nonzero; flag -1
                // reads as under review, 1 as failed, and any other value keeps the layout's text.
                binding.tvState.visibility = View.VISIBLE
                val descFlag = mediaDetail?.change?.desc_his?.flag
                if (descFlag == -1) {
                    binding.tvState.text = "变更审核中"
                    binding.tvState.setTextColor(Color.parseColor("#4694ff"))
                } else if (descFlag == 1) {
                    binding.tvState.text = "审核失败"
                    binding.tvState.setTextColor(Color.parseColor("#FF4343"))
                }
            }
            // 媒介模式
            if (mediaDetail?.change?.mode_his == null || mediaDetail?.change?.mode_his?.flag != 0) {
                binding.tvSwitchStatus.visibility = View.VISIBLE
                val modeFlag = mediaDetail?.change?.mode_his?.flag
                if (modeFlag == -1) {
                    binding.tvSwitchStatus.text = "变更审核中"
                    binding.tvSwitchStatus.setTextColor(Color.parseColor("#4694ff"))
                    // The switch stays disabled while a mode change awaits review.
                    binding.switchView.isEnabled = false
                } else if (modeFlag == 1) {
                    binding.tvSwitchStatus.text = "审核失败"
                    binding.tvSwitchStatus.setTextColor(Color.parseColor("#FF4343"))
                }
                // During a change the switch shows the requested mode, not the current place mode;
                // if mode_his.flag is 0 the switch is left as it was.
                binding.switchView.isOn = mediaDetail?.change?.mode == 0
            }
        } else {
            binding.switchView.isOn = mediaDetail?.place?.mode == 0
        }

        // Registered again on every detail refresh. Turning the switch off sends mode 1 and
        // turning it on sends mode 0, as JSON like {"mode":1}.
        binding.switchView.setOnSwitchStateChangeListener { isChecked ->
            showLoading()
            val modeObj = JSONObject()
            val modeValue = if (!isChecked) 1 else 0
            modeObj.put("mode",modeValue)
            mediaIntroducePresenter.submitRelease(modeObj.toString(), mediaId)
        }
    }

    override fun showMediaTypes(mediaList: java.util.ArrayList<MediasTypeData>?) {
        mediaList?.forEach { it ->
            if (it.sub?.find { sub -> sub.id == gid } != null) {
                // Passes the subtype's desc input and the type's default desc, parsed from
                // input_default, to FieldCopier.copyAll.
                descAttrBean =
                    FieldCopier.copyAll(
                        it.sub.find { sub -> sub.id == gid }?.input?.desc,
                        GsonUtils.convert(
                            it.input_default,
                            MediasTypeInputBean::class.java
                        )?.desc
                    )
                // The price attributes are built the same way from the price input.
                priceAttrBean =
                    FieldCopier.copyAll(
                        it.sub.find { sub -> sub.id == gid }?.input?.price,
                        GsonUtils.convert(
                            it.input_default,
                            MediasTypeInputBean::class.java
                        )?.price
                    )
                // Only the first matching media type is used
                refreshMediaDetail()
                return
            }
        }
        // With no match both attribute beans stay null, but the detail is still loaded.
        refreshMediaDetail()
    }

    override fun onOperateResult(errMsg: String?, mediaId: String?, type: String?) {
        // Subscribers get the error message and id; the screen finishes whether or not errMsg is
        // set.
        val mediaStopBean = MediaStop()
        mediaStopBean.errMsg = errMsg
        mediaStopBean.mediaId = mediaId
        EventBus.getDefault().post(mediaStopBean)
        finish()
    }

    override fun showError(errMsg: String?) {
        // Any failure only reveals the empty-state view; the loading state is not ended here.
        binding.llNoMessage.root.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_setting_back -> {
                finish()
            }

            R.id.rl_media_introduce -> {
                // Only -1 blocks; other nonzero change states still open the introduction.
                if (changeState == -1) {
                    showToast("变更审核中，暂时不能查看")
                    return
                }
                ARouter.getInstance().build("/app/MediaIntroduceActivity")
                    .withString("mediaId", mediaId)
                    .withString("desc", mediaDetail?.place?.desc)
                    .withParcelable("descAttrBean", descAttrBean)
                    .navigation()
            }

            R.id.rl_change_media_price -> {
                ARouter.getInstance().build("/app/ChangeMediaPriceActivity")
                    .withParcelable("ratio", mediaDetail?.place?.ratio_desc)
                    .withDouble("mediaPrice", (mediaDetail?.place?.price ?: 200) / 1000.0)
                    .withString("mediaId", mediaId)
                    .withParcelable("priceBean", priceAttrBean)
                    .withString("flag", "changeMedia")
                    .navigation()
            }

            R.id.tv_stop_media -> {
                showStopDialog()
            }

            R.id.rl_media_service_setting -> {
                ARouter.getInstance().build("/app/MediaServiceActivity")
                    .withString("mediaId", mediaId)
                    .navigation()
            }
        }
    }

    /**
     * Re-fetches the detail but keeps the mediaId and gid read in initView.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        refreshMediaDetail()
    }

    private fun refreshMediaDetail() {
        showLoading()
        mediaSettingPresenter.fetchDetail(mediaId)
    }

    /**
     * After a successful submit the switch shows under review and stays disabled until a later
     * detail says otherwise.
     */
    override fun showReleaseSuccess(msg: String?) {
        showToast(msg)
        binding.tvSwitchStatus.visibility = View.VISIBLE
        binding.tvSwitchStatus.text = "变更审核中"
        binding.tvSwitchStatus.setTextColor(Color.parseColor("#4694ff"))
        binding.switchView.isEnabled = false
    }

    override fun showReleaseError(errMsg: String?) {
        showToast(errMsg)
        // Flips the switch back to the state it had before the failed submit.
        binding.switchView.setOn(!binding.switchView.isOn, true)
    }
}
