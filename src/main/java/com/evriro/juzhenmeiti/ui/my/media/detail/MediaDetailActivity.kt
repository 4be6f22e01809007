/*
 * Loads and shows the details of one media item, in a mode chosen by the "flag" intent extra.
 * initView reads the extras, shows loading and asks the presenter for media types. Its reply,
 * showMediaTypes, builds subBeanMap and inputDefault and only then starts one of five detail
 * loads, so the sub-type data always exists before any detail arrives. showMediaDetail and
 * showMediaDetailView fill the screen, and bindSubBean sets row visibility and labels from the
 * matching sub-type, falling back to inputDefault. Menu and button clicks go through the presenter
 * or ARouter, and showMediaStatus and showSuccess handle the replies.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View

import app.api.ApiClient
import app.config.AdsConfig
import app.config.LoginCache
import app.mvp.MediaDetailView
import app.mvp.MediaPresenter
import app.util2.FieldIconMapper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.MediaIconMapper

import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaDetailBinding
import com.evriro.juzhenmeiti.network.bean.AuthorBean
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.FieldBean
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.MediasTypeInputBean
import com.evriro.juzhenmeiti.network.bean.PnBean
import com.evriro.juzhenmeiti.network.bean.SubBean
import com.evriro.juzhenmeiti.network.bean.UpdateMediaData
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import popup.PopupDefaults
import org.greenrobot.eventbus.EventBus

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Screen reached through ARouter and bound to MediaPresenter, which calls back through the
 * MediaDetailView methods below.
 */
@Route(path = "/app/" + "MediaDetailActivity")
class MediaDetailActivity : BaseActivity<MediaPresenter>(), MediaDetailView {

    /**
     * Inflated on first access; getLayoutView hands its root to the base class, so every binding
     * reference shares this one inflation.
     */
    private val binding by lazy { ActivityMediaDetailBinding.inflate(layoutInflater) }

    /**
     * At most two decimals, trailing zeros dropped: a price of 1500 thousandths becomes 1.5 and
     * prints as "1.5".
     */
    private val priceFormat = DecimalFormat("####.##")
    /**
     * Reward amounts keep up to three decimals: 2500 thousandths gives 2.5, printed as "2.5".
     */
    private val ratioFormat = DecimalFormat("####.###")

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_media_detail

    /**
     * Mode key read in initView and used again in showMediaTypes; null or an unmatched value falls
     * through to loadMediaDetail.
     */
    private var flag: String? = null
    /**
     * Starts as an empty string, not null, so loadPlaceLinkItem gets "" when the "putlink" extra
     * is absent.
     */
    private var source: String? = ""
    /**
     * Sub-type id of the loaded media, used as the subBeanMap key and passed on to the QR screen.
     */
    private var gid: String? = null
    private var mediaName: String? = null
    /**
     * Replaced by the detail's mode, or 1 when the detail has none.
     */
    private var mode = 1
    /**
     * Index 0 is read as longitude and index 1 as latitude when opening the map.
     */
    private var coordinates: List<Double>? = null
    private var mediaId: String? = null
    private var viewType: String? = null
    private var linkId: String? = null
    /**
     * Echoed back unchanged in the selection result.
     */
    private var selectPosition = 0
    /**
     * Null until a detail arrives; while null, the more menu has no pin or unpin entry.
     */
    private var pnBean: PnBean? = null
    /**
     * Label and flag fallbacks taken from the first media type; used whenever a sub-type lacks its
     * own input entry.
     */
    private var inputDefault: MediasTypeInputBean? = null

    /**
     * Set from the sub-type; a value of 2 keeps the time-limit row hidden.
     */
    private var period = 0
    /**
     * Set from the sub-type; 0 keeps the location row hidden.
     */
    private var lbs = 0
    /**
     * Field choices of the current sub-type, used both to resolve the field name and to decide
     * whether the field row is shown.
     */
    private var fieldList: ArrayList<FieldBean>? = null
    /**
     * Null until media types arrive; keyed by sub-type id, and a repeated id keeps the last entry.
     */
    private var subBeanMap: HashMap<String?, SubBean?>? = null

    /**
     * Only "select" shows the bottom bar; "agent" and "putlink" leave the select button as the
     * layout defines it.
     */
    override fun initView() {
        flag = intent.getStringExtra("flag")
        mediaId = intent.getStringExtra("mediaId")
        when (flag) {
            "select_view" -> binding.btnSelectMedia.visibility = View.GONE
            "detail" -> binding.btnSelectMedia.visibility = View.GONE
            "select" -> {
                selectPosition = intent.getIntExtra("position", 0)
                binding.rlBottom.visibility = View.VISIBLE
                binding.btnSelectMedia.visibility = View.VISIBLE
            }

            "view" -> {
                viewType = intent.getStringExtra("type")
                binding.btnSelectMedia.visibility = View.GONE
            }

            "agent" -> {
                linkId = intent.getStringExtra("linkId")
            }

            "putlink" -> {
                source = intent.getStringExtra("source")
            }
        }

        // The detail request is not sent here; it is only started from showMediaTypes once the
        // types have loaded.
        showLoading()
        presenter.loadMediaTypes()
    }

    /**
     * The activity itself is the listener; onClick dispatches on the view id.
     */
    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivMediaMore.setOnClickListener(this)
        binding.rlMediaDynamic.setOnClickListener(this)
        binding.btnSelectMedia.setOnClickListener(this)
        binding.rlMediaLocation.setOnClickListener(this)
        binding.rbAgentQr.setOnClickListener(this)
        binding.rbAgentReport.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // Returns the position and the current mediaId with RESULT_OK; after a detail loads,
            // mediaId holds the server's _id.
            R.id.btn_select_media -> {
                val intent = Intent()
                intent.putExtra("position", selectPosition)
                intent.putExtra("mediaId", mediaId)
                setResult(RESULT_OK, intent)
                finish()
            }
            // Builds the menu in order: pin or unpin (only when pnBean exists, chosen by top ==
            // 0), then unfollow, then report when the user is not the author.
            R.id.iv_media_more -> {
                val popupData = ArrayList<DictItemData>()
                val menu = if (pnBean != null) {
                    if (pnBean?.top == 0) {
                        DictItemData("43", "置顶")
                    } else {
                        DictItemData("44", "取消置顶")
                    }
                } else {
                    null
                }
                menu?.let {
                    popupData.add(it)
                }
                popupData.add(DictItemData("41", "取消关注"))
                val uid = LoginCache.get("uid", "") as String
                // With no "authorBean" extra, authorId is null, which never equals the String uid,
                // so report is offered.
                val authorData = intent.getSerializableExtra("authorBean") as AuthorBean?
                val authorId = authorData?.id
                if (uid != authorId) {
                    popupData.add(DictItemData("42", "举报"))
                }
                PopupDefaults.Builder(hostContext)
                    .withAutoDismiss(true)
                    .withAnchorView(v)
                    .withAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                    .buildAttachList(popupData, { item -> onMoreMenuClick(item) }, R.drawable.release_help).show()
            }
            R.id.rl_media_dynamic -> {
                ARouter.getInstance()
                    .build("/app/" + "NotifyListActivity")
                    .withString("mediaId", mediaId)
                    .withString("mediaName", binding.tvMediaName.text.toString())
                    .navigation()
            }
            R.id.rl_media_location -> {
                // A "map" config whose type is 4 opens TianDiMapViewActivity; any other type, or a
                // config that parses to null, opens MapViewActivity.
                val mapParams = JsonUtils.fromJson(AdsConfig.AppUrls.getString("map"), MapParamsBean::class.java)
                val activityUrl = if (mapParams?.type == 4) {
                    "/app/" + "TianDiMapViewActivity"
                } else {
                    "/app/" + "MapViewActivity"
                }
                val postcard = ARouter.getInstance().build(activityUrl)
                // With fewer than two coordinates, the map opens without a position.
                coordinates?.takeIf { it.size > 1 }?.let {
                    postcard.withDouble("longitude", it[0]).withDouble("latitude", it[1])
                }
                postcard.navigation()
            }

            // Opens the report page in a web view, with mediaId appended to the management base
            // URL.
            R.id.rb_agent_report -> {
                ARouter.getInstance()
                    .build("/app/" + "WebViewActivity")
                    .withString("web_url", "${ApiClient.getInstance().getAdsMngBaseUrl()}api/v1/mng/placeref/rp/$mediaId")
                    .navigation()
            }

            R.id.rb_agent_qr -> {
                // Null when the types are not loaded or gid has no matching sub-type; the QR
                // screen then gets a null list.
                val pubTypes = subBeanMap?.get(gid)?.pubtype
                ARouter.getInstance()
                    .build("/app/" + "QrMediaActivity")
                    .withString("flag", flag)
                    .withInt("mode", mode)
                    .withString("mediaId", mediaId)
                    .withIntegerArrayList("pubtype", pubTypes)
                    .withString("mediaName", mediaName)
                    .withString("gid", gid)
                    .navigation()
            }
        }
    }

    /**
     * The ids match those added to the popup in onClick: 41 unfollow, 42 report, 43 pin, 44 unpin.
     */
    private fun onMoreMenuClick(item: DictItemData) {
        when (item.id) {
            "41" -> {
                //取消关注
                showUnfollowDialog()
            }

            "42" -> {
                //举报
                ARouter.getInstance()
                    .build("/app/" + "TipOffActivity")
                    .withString("contentId", mediaId)
                    .withString("flag", "media")
                    .navigation()
            }

            "43" -> {
                //媒体置顶
                presenter.pinMedia(mediaId)
            }

            "44" -> {
                //取消置顶
                presenter.unpinMedia(mediaId)
            }
        }
    }

    /**
     * Two-button confirm: the first button only closes the dialog, and the second shows loading
     * and asks the presenter to remove the media.
     */
    fun showUnfollowDialog() {
        val dialog = ConfirmDialog2(this)
        dialog.setContent(
            "取消关注本媒体后您将不再\n收到本媒体的信息")
            .setStyle(1)
            .setButtonCount(2)
            .setButtonTexts("仍然关注", "不再关注")
            .setButtonTextColors(Color.parseColor("#4694FF"), Color.parseColor("#151518"))
            .setStyleFlag(true)
        dialog.show()
        dialog.setOnButtonClickListeners({
            dismissDialog(dialog)
        }, {
            showLoading()
            presenter.removeMedia(mediaId)
            dialog.dismiss()
        })
    }

    private fun dismissDialog(confirmDialog: ConfirmDialog2?) {
        confirmDialog?.dismiss()
    }

    /**
     * Passes the activity as both context and view callback.
     */
    override fun createPresenter() = MediaPresenter(this, this)

    /**
     * A null or empty list returns early, so no detail request is ever made.
     */
    override fun showMediaTypes(mediaTypes: ArrayList<MediasTypeData>?) {
        if (mediaTypes.isNullOrEmpty()) return

        inputDefault = mediaTypes[0].input_default
        // Flattens every type's sub list into one map, so lookups by gid ignore which parent type
        // a sub-type came from.
        subBeanMap = hashMapOf()
        for (mediaTypesData in mediaTypes) {
            mediaTypesData.sub?.let {
                for (mediaTypeData in it) {
                    subBeanMap?.put(mediaTypeData.id, mediaTypeData)
                }
            }
        }
        // "select" and "select_view" use refreshMediaView, "view" uses refreshMediaDetail, "agent"
        // loads by linkId, "putlink" by source and mediaId; "detail" and null go to
        // reloadMediaDetail.
        when (flag) {
            "select", "select_view" -> loadSelectData()
            "view" -> loadViewData()
            "agent" -> loadAgentData()
            "putlink" -> loadPutlinkData()
            else -> loadMediaDetail()
        }
    }

    override fun showMediaView(flag: String?) {
    }

    /**
     * Null, or any exception while binding, ends in showError, which also reveals the no-message
     * view.
     */
    override fun showMediaDetail(mediaDetail: MediaDetailBean.DataBean?) {
        if (mediaDetail == null) {
            showError("数据异常")
            return
        }
        try {
            // Copies the outer extra onto place before binding, because the agent state check in
            // showMediaDetailView reads extra first.
            mediaDetail.place.extra = mediaDetail.extra
            showMediaDetailView(mediaDetail.place)

            pnBean = mediaDetail.place.pn
            // the more button is only offered for pn flag 0 or -1
            val top = pnBean?.flag == 0 || pnBean?.flag == -1
            if (!top) {
                binding.ivMediaMore.visibility = View.GONE
                findViewById<View>(R.id.iv_media_more_word).visibility = View.GONE
            } else {
                // viewType is only set in "view" mode; a type of "0" hides the more button even
                // when the pn flag allows it.
                if ("0" != viewType) {
                    binding.ivMediaMore.visibility = View.VISIBLE
                    findViewById<View>(R.id.iv_media_more_word).visibility = View.VISIBLE
                } else {
                    binding.ivMediaMore.visibility = View.GONE
                    findViewById<View>(R.id.iv_media_more_word).visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            showError("数据异常")
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun showMediaDetailView(
        mediaDetailView: MediaDetailViewData?,
    ) {
        // Null leaves every field and view unchanged.
        if (mediaDetailView == null) return

        // Overwrites the id from the intent; every later action uses the server's id.
        mediaId = mediaDetailView._id
        gid = mediaDetailView.gid
        coordinates = mediaDetailView.position
        mediaName = mediaDetailView.name
        mode = mediaDetailView.mode ?: 1

        // Type 1 picks the icon by field, any other type by gid; both show the same placeholder
        // while loading.
        if (mediaDetailView.type == 1) {
            Glide.with(hostContext)
                .load(FieldIconMapper.getFieldIcon(mediaDetailView.field))
                .placeholder(R.mipmap.sousuoliebiao_qita)
                .into(binding.ivMediaLogo)
        } else {
            Glide.with(hostContext)
                .load(MediaIconMapper.getMediaIcon(gid))
                .placeholder(R.mipmap.sousuoliebiao_qita)
                .into(binding.ivMediaLogo)
        }
        // Skipped entirely when the map is null or empty; a gid with no sub-type shows the
        // no-message view instead of the content.
        subBeanMap?.takeIf { it.isNotEmpty() }?.let {
            subBeanMap?.get(gid)?.let { subBean ->
                bindSubBean(subBean)
                binding.tvMediaType.text = subBean.name
                // bindSubBean has just set fieldList, so this linear search uses the current
                // sub-type's fields; no match or no list gives null text.
                binding.tvMediaField.text = fieldList?.let {
                    for (field in it) {
                        if (field.id == mediaDetailView.field) {
                            return@let field.name
                        }
                    }
                    return@let null
                }
                binding.scContent.visibility = View.VISIBLE
            } ?: run {
                binding.llNoMessage.root.visibility = View.VISIBLE
            }
        }
        // Price arrives in thousandths: 1500 becomes 1.5 and shows as "1.5元/人".
        binding.tvPriceLimit.text = "${priceFormat.format((mediaDetailView.price / 1000.0))}元/人"
        binding.tvMediaName.text = mediaDetailView.name
        binding.tvMediaLocation.text = mediaDetailView.addr_desc
        binding.tvMediaAuthor.text = mediaDetailView.author?.full_name ?: ""
        // Runs after bindSubBean, so the description replaces any label set there.
        binding.tvIntroduce.text = mediaDetailView.desc
        // A null user count hides the row, even if bindSubBean made it visible.
        if (mediaDetailView.num?.user != null) {
            binding.tvFollowCount.text = mediaDetailView.num?.user
        } else {
            binding.rlFollowCount.visibility = View.GONE
        }

        val ratio = mediaDetailView.ratio_desc
        if (ratio != null) {
            binding.llReward.visibility = View.VISIBLE
            // -1.0 marks a missing reward and hides its row; 2500 shows as "2.5 元".
            if (ratio.commission_agent_reward != -1.0) {
                binding.tvAgentReadReward.text =
                    "${ratioFormat.format(ratio.commission_agent_reward / 1000.0)} 元"
            } else {
                binding.rlAgentReadReward.visibility = View.GONE
            }
            if (ratio.commission_agent_put != -1.0) {
                binding.tvAgentReleaseReward.text = "${ratioFormat.format(ratio.commission_agent_put / 1000.0)} 元"
            } else {
                binding.rlAgentReleaseReward.visibility = View.GONE
            }
            // Agent mode shows the bottom bar; the state from extra wins over the item's own
            // state, and any state but 0 hides the QR button.
            if ("agent" == flag) {
                binding.rlBottom.visibility = View.VISIBLE
                binding.rgBottom.visibility = View.VISIBLE
                val state = mediaDetailView.extra?.state ?: mediaDetailView.state
                if (state != 0) {
                    binding.rbAgentQr.visibility = View.GONE
                    binding.bottomView.visibility = View.GONE
                }
            }
        } else {
            binding.llReward.visibility = View.GONE
        }
        mediaDetailView.match?.let {
            // time_tp 0 shows the unlimited text; any other value formats start and end as dates.
            if (it.time_tp == 0) {
                binding.tvTimeLimit.text = "不限"
            } else {
                val startTs = it.start_ts
                val endTs = it.end_ts
                // Timestamps are read as epoch milliseconds and formatted in the device's default
                // time zone.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val start = format.format(Date(startTs))
                val end = format.format(Date(endTs))
                binding.tvTimeLimit.text = "${start}至$end"
                val validEnd = it.valid_end_ts
                if (validEnd != 0L) {
                    binding.tvReleaseData.text = "${format.format(Date(validEnd))}前"
                    return
                }
            }
            binding.rlReleaseData.visibility = View.GONE
        }
    }

    override fun showReleaseSuccess() {
    }

    /**
     * Flips the local top value so the next menu offers the opposite item: put true sets 1, which
     * offers id 44.
     */
    override fun showMediaStatus(put: Boolean) {
        pnBean?.top = if (put) 1 else 0
    }

    /**
     * Posts an UpdateMediaData event only when the user is not the author, then opens the main
     * screen with flag "media".
     */
    override fun showSuccess() {
        val uid = LoginCache.get("uid", "") as String
        val authorData = intent.getSerializableExtra("authorBean") as AuthorBean?
        if (uid != authorData?.id) {
            EventBus.getDefault().post(UpdateMediaData(mediaId))
        }
        ARouter.getInstance().build("/app/" + "MainActivity")
            .withString("flag", "media")
            .navigation()
    }

    /**
     * Also used for detail failures; the no-message view stays visible once shown.
     */
    override fun showError(message: String?) {
        showToast(message)
        binding.llNoMessage.root.visibility = View.VISIBLE
    }

    /**
     * Agent mode loads by linkId rather than mediaId.
     */
    private fun loadAgentData() {
        showLoading()
        presenter.loadMediaDetail(linkId)
    }

    /**
     * source is "" unless the "putlink" extra supplied one.
     */
    private fun loadPutlinkData() {
        showLoading()
        presenter.loadPlaceLinkItem(source, mediaId)
    }

    private fun loadViewData() {
        showLoading()
        presenter.refreshMediaDetail(mediaId)
    }

    private fun loadMediaDetail() {
        showLoading()
        presenter.reloadMediaDetail(mediaId)
    }

    private fun loadSelectData() {
        showLoading()
        presenter.refreshMediaView(mediaId)
    }

    /**
     * Sets period, lbs and fieldList first, because both the per-entry checks and the default
     * helpers read them.
     */
    private fun bindSubBean(subBean: SubBean?) {
        if (subBean == null) return

        period = subBean.period
        lbs = subBean.lbs
        fieldList = subBean.field
        try {
            // Each input entry present on the sub-type sets its own row; a missing entry falls
            // back to its inputDefault helper, and a missing input or any exception applies all
            // defaults.
            if (subBean.input != null) {

                if (subBean.input?.author != null) {
                    binding.tvMediaCreateHint.text = subBean.input?.author?.label
                } else {
                    bindAuthorDefault()
                }

                if (subBean.input?.gid != null) {
                    binding.tvMediaTypeHint.text = subBean.input?.gid?.label
                } else {
                    bindGidDefault()
                }

                if (subBean.input?.field != null) {
                    // Needs more than one field and flag 0: two fields with flag 0 show the row, a
                    // single field hides it.
                    binding.rlMediaField.visibility =
                        if (fieldList?.size ?: 0 > 1 && subBean.input?.field?.flag == 0) View.VISIBLE else View.GONE
                    binding.tvMediaFieldHint.text = subBean.input?.field?.label
                } else {
                    bindFieldDefault()
                }

                if (subBean.input?.position != null) {
                    // Location shows only when lbs is non-zero and the flag is 0.
                    binding.rlMediaLocation.visibility =
                        if (lbs != 0 && subBean.input?.position?.flag == 0) View.VISIBLE else View.GONE
                    binding.tvMediaLocationHint.text = subBean.input?.position?.label
                } else {
                    bindPositionDefault()
                }

                if (subBean.input?.ts != null) {
                    // Time limit shows only when period is not 2 and the flag is 0.
                    binding.rlTimeLimit.visibility =
                        if (period != 2 && subBean.input?.ts?.flag == 0) View.VISIBLE else View.GONE
                    binding.tvTimeLimitHint.text = subBean.input?.ts?.label
                } else {
                    bindTsDefault()
                }

                if (subBean.input?.price != null) {
                    // Price and validity rows depend only on their flag being 0.
                    binding.rlPriceLimit.visibility = if (subBean.input?.price?.flag == 0)
                        View.VISIBLE
                    else View.GONE
                    binding.tvPriceLimitHint.text = subBean.input?.price?.label
                } else {
                    bindPriceDefault()
                }

                if (subBean.input?.valid_ts != null) {
                    binding.rlReleaseData.visibility = if (subBean.input?.valid_ts?.flag == 0)
                        View.VISIBLE
                    else View.GONE
                    binding.tvReleaseDataHint.text = subBean.input?.valid_ts?.label
                } else {
                    bindValidTsDefault()
                }

                if (subBean.input?.desc != null) {
                    binding.tvIntroduce.text = subBean.input?.desc?.label
                } else {
                    bindDescDefault()
                }

                if (subBean.input?.num_user != null) {
                    // A null flag hides the row, the same as any non-zero flag.
                    binding.rlFollowCount.visibility =
                        if (subBean.input?.num_user?.flag != null && subBean.input?.num_user?.flag == 0)
                            View.VISIBLE else View.GONE
                    binding.tvFollowCountHint.text = subBean.input?.num_user?.label
                } else {
                    bindNumUserDefault()
                }
            } else {
                bindAllDefaults()
            }
        } catch (e: Exception) {
            bindAllDefaults()
        }
    }

    /**
     * Applies every fallback; used when the sub-type has no input at all or binding threw.
     */
    private fun bindAllDefaults() {
        bindAuthorDefault()
        bindGidDefault()
        bindFieldDefault()
        bindPositionDefault()
        bindTsDefault()
        bindDescDefault()
        bindPriceDefault()
        bindValidTsDefault()
        bindNumUserDefault()
    }

    /**
     * Without a default entry, only the label is set; the row keeps its current visibility.
     */
    private fun bindNumUserDefault() {
        if (inputDefault != null && inputDefault?.num_user != null) {
            binding.rlFollowCount.visibility =
                if (inputDefault?.num_user?.flag == 0) View.VISIBLE else View.GONE
            binding.tvFollowCountHint.text = inputDefault?.num_user?.label
        } else {
            binding.tvFollowCountHint.text = "关注量"
        }
    }

    /**
     * Without a default entry, the release row is hidden and a fixed label is used.
     */
    private fun bindValidTsDefault() {
        if (inputDefault != null && inputDefault?.valid_ts != null) {
            binding.rlReleaseData.visibility = if (inputDefault?.valid_ts?.flag == 0) View.VISIBLE else View.GONE
            binding.tvReleaseDataHint.text = inputDefault?.valid_ts?.label
        } else {
            binding.rlReleaseData.visibility = View.GONE
            binding.tvReleaseDataHint.text = "投放期"
        }
    }

    /**
     * Without a default entry, the price row is hidden and a fixed label is used.
     */
    private fun bindPriceDefault() {
        if (inputDefault != null && inputDefault?.price != null) {
            binding.rlPriceLimit.visibility = if (inputDefault?.price?.flag == 0) View.VISIBLE else View.GONE
            binding.tvPriceLimitHint.text = inputDefault?.price?.label
        } else {
            binding.rlPriceLimit.visibility = View.GONE
            binding.tvPriceLimitHint.text = "价 格"
        }
    }

    /**
     * Uses the same period and flag rule as bindSubBean; without a default entry, the row is
     * hidden.
     */
    private fun bindTsDefault() {
        if (inputDefault != null && inputDefault?.ts != null) {
            binding.rlTimeLimit.visibility =
                if (period != 2 && inputDefault?.ts?.flag == 0) View.VISIBLE else View.GONE
            binding.tvTimeLimitHint.text = inputDefault?.ts?.label
        } else {
            binding.rlTimeLimit.visibility = View.GONE
            binding.tvTimeLimitHint.text = "有效期"
        }
    }

    /**
     * Only sets text; showMediaDetailView later replaces it with the description.
     */
    private fun bindDescDefault() {
        if (inputDefault != null && inputDefault?.desc != null) {
            binding.tvIntroduce.text = inputDefault?.desc?.label
        } else {
            binding.tvIntroduce.text = "简 介"
        }
    }

    /**
     * Uses the same lbs and flag rule as bindSubBean; without a default entry, the row is hidden.
     */
    private fun bindPositionDefault() {
        if (inputDefault != null && inputDefault?.position != null) {
            binding.rlMediaLocation.visibility =
                if (lbs != 0 && inputDefault?.position?.flag == 0) View.VISIBLE else View.GONE
            binding.tvMediaLocationHint.text = inputDefault?.position?.label
        } else {
            binding.rlMediaLocation.visibility = View.GONE
            binding.tvMediaLocationHint.text = "位 置"
        }
    }

    /**
     * Uses the same more-than-one-field rule as bindSubBean, so it must run after fieldList is
     * set.
     */
    private fun bindFieldDefault() {
        if (inputDefault != null && inputDefault?.field != null) {
            binding.rlMediaField.visibility =
                if (fieldList?.size ?: 0 > 1 && inputDefault?.field?.flag == 0) View.VISIBLE else View.GONE
            binding.tvMediaFieldHint.text = inputDefault?.field?.label
        } else {
            binding.rlMediaField.visibility = View.GONE
            binding.tvMediaFieldHint.text = "领 域"
        }
    }

    /**
     * Changes only the label; the type row's visibility is left alone.
     */
    private fun bindGidDefault() {
        if (inputDefault != null && inputDefault?.gid != null) {
            binding.tvMediaTypeHint.text = inputDefault?.gid?.label
        } else {
            binding.tvMediaTypeHint.text = "类 别"
        }
    }

    /**
     * Changes only the creator label; no row visibility depends on it.
     */
    private fun bindAuthorDefault() {
        if (inputDefault != null && inputDefault?.author != null) {
            binding.tvMediaCreateHint.text = inputDefault?.author?.label
        } else {
            binding.tvMediaCreateHint.text = "创建者"
        }
    }
}
