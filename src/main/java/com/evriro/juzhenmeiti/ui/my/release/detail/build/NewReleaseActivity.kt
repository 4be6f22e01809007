/*
 * Holds one release object in memory and keeps the form rows in step with it. Each child screen is
 * opened with the current part of the release, and onActivityResult writes its answer back into
 * that object before showRelease redraws every row. Loads and saves go through the presenter:
 * onReleaseLoaded merges a server copy into the same object, and saves send the whole object from
 * bodyJson together with releaseId. The wallet balance is rechecked on every redraw and whenever a
 * wallet refresh event arrives, which needs the event-bus registration made in initData and
 * dropped in onDestroy.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AdsConfig
import app.config.WalletSettings
import app.payment.SelectOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityNewReleaseBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.NewReleaseWalletRefresh
import com.evriro.juzhenmeiti.network.bean.RewardBean
import com.evriro.juzhenmeiti.ui.my.release.detail.build.adapter.NewReleaseGroupSelectAdapter
import com.evriro.juzhenmeiti.ui.my.release.detail.build.adapter.NewReleaseTempleteAdapter
import com.evriro.juzhenmeiti.utils.JsonUtils
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 新建发布: targeting (age, sex, area, media type), the chosen media, the content, the reward plan, the
 * direct link, more functions and the display template of one release, saved as a draft or submitted.
 *
 * Extras: "flag" newRelease / edit / import / look, "id" of the release (edit, import, look), "releaseId"
 * of a release to copy, "rid" of the referrer, "type" (media type) and "place_data" (pre-chosen media).
 */
@Route(path = "/app/NewReleaseActivity")
class NewReleaseActivity : BaseActivity<NewReleasePresenter>(), NewReleaseView {

    private val binding by lazy { ActivityNewReleaseBinding.inflate(layoutInflater) }

    /**
     * flag decides look mode, where rows stay read-only and the bottom bar is hidden, and the
     * title; it is also forwarded to the reward and more-function screens.
     */
    private var flag: String? = null
    /**
     * Id sent with each save, where null creates a new record. It is set only for edit or look, or
     * from the id the server returns after a save, so later drafts update that record.
     */
    private var releaseId: String? = null
    private var rid: String? = null
    /**
     * The single release that every row shows and every child screen edits. onReleaseLoaded and
     * the result handlers may replace its contract or content objects, so methods read those parts
     * from release each time instead of keeping them.
     */
    private var release = GetReleaseBean.GetReleaseData()

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_new_release

    override fun createPresenter(): NewReleasePresenter = NewReleasePresenter(this, this)

    override fun initData() {
        // Registered first so that a wallet refresh posted while the screen lives reaches
        // onWalletRefresh.
        registerEventBus(this)
        flag = intent.getStringExtra("flag")
        rid = intent.getStringExtra("rid")
        // Gender and both age bounds start at -1. This is the same value AgeActivity and
        // SexActivity are given, and the one the result handlers fall back to when no choice comes
        // back.
        val match = release.contract.match
        match.gender = -1
        match.age.min = "-1"
        match.age.max = "-1"
        release.contract.reward = RewardBean()
        // A type extra that is not a number becomes 0, which the rows show as unchosen and
        // openMediaSelect refuses; for example "3" becomes 3 and "x" becomes 0.
        intent.getStringExtra("type")?.let { release.contract.place_type = it.toIntOrNull() ?: 0 }
        // Media chosen before this screen opened are taken in here, ahead of the first showRelease
        // in initView, so the media row already shows their count.
        val places = intent.getParcelableArrayListExtra<MediaDetailViewData>("place_data")
        if (places != null) setPlaces(places)
    }

    override fun initView() {
        binding.llNoNetwork.root.visibility = View.GONE
        binding.tvReleaseName.text = when (flag) {
            "look" -> "查看发布"
            "edit" -> "编辑发布"
            else -> "新建发布"
        }
        // Look mode hides the save and submit bar and the import entry, and onClick also blocks
        // the editing rows.
        if ("look" == flag) {
            binding.llBottom.visibility = View.GONE
            binding.tvImportContent.visibility = View.GONE
        }
        binding.rvSetGroup.layoutManager = LinearLayoutManager(this)
        val groups = PlaceChoiceListProvider.invoke()
        val groupAdapter = NewReleaseGroupSelectAdapter(this, groups)
        groupAdapter.setOptionSelectListener { _ ->
            release.contract.match.type = groups.firstOrNull { it.def == 0 }?.id ?: 0
        }
        binding.rvSetGroup.adapter = groupAdapter
        binding.rvDisplayTemplate.layoutManager = LinearLayoutManager(this)
        val templates = DictItemListProvider.invoke()
        // The template marked default (defaultX 0) is preset before the adapter exists; a pick in
        // the list overwrites it.
        templates.firstOrNull { it.defaultX == 0 }?.let { release.content.template = it.id }
        val templateAdapter = NewReleaseTempleteAdapter(this, templates)
        templateAdapter.setItemSelectListener { item -> release.content.template = item.id }
        binding.rvDisplayTemplate.adapter = templateAdapter
        // The first draw uses the defaults from initData, before any load answers.
        showRelease()
        // An id to edit, copy or look at, or a release chosen on the import screen, is loaded first.
        val id = intent.getStringExtra("id") ?: intent.getStringExtra("releaseId")
        if (!TextUtils.isEmpty(id)) {
            // A copy opened by releaseId leaves releaseId null, so saving it creates a new record.
            if ("edit" == flag || "look" == flag) releaseId = id
            showLoading()
            presenter.loadRelease(id)
        }
    }

    override fun initListener() {
        // One listener serves all rows and buttons, and onClick tells them apart by view.
        for (v in listOf(binding.ivNewReleaseBack, binding.ivReleaseHelp, binding.rlUserAge, binding.rlUserSex,
            binding.rlUserArea, binding.rlMediaType, binding.rlSelectMedia, binding.rlReleaseContent,
            binding.rlRewardPlan, binding.rlDirectLink, binding.rlMoreFun, binding.tvImportContent,
            binding.btnSaveDraft, binding.btnSubmitRelease)) {
            v.setOnClickListener(this)
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    private fun setPlaces(places: List<MediaDetailViewData>) {
        // place_desc keeps the full media for the media list and the reward price range, while
        // place keeps only the ids that are sent. Media without an id are left out of place but
        // stay in place_desc.
        release.contract.place_desc = ArrayList(places)
        release.contract.place = places.mapNotNull { it._id }
    }

    /** Writes every row from the release being edited. */
    private fun showRelease() {
        val contract = release.contract
        val match = contract.match
        val age = match.age
        // formatAgeRange takes the maximum first, then the minimum; a null age bean shows as -1 to
        // -1.
        binding.tvUserAge.text = SelectOptions.formatAgeRange(age?.max ?: "-1", age?.min ?: "-1")
        binding.tvUserSex.text = SelectOptions.genderName(match.gender)
        // Only the first address is shown, with the "中国/" prefix cut, so "中国/广东" shows as "广东".
        binding.tvUserArea.text = if (match.addr.isNullOrEmpty()) "不限" else match.addr!![0].replace("中国/", "")
        binding.tvMediaType.text = if (contract.place_type == 0) "请选择" else mediaTypeName(contract.place_type)
        val count = contract.place?.size ?: 0
        binding.tvSelectMedia.text = if (count == 0) "请选择" else "已选${count}个媒体"
        binding.tvPublishContent.text = if (TextUtils.isEmpty(release.content.title)) "请设置" else release.content.title
        val reward = contract.reward
        // The amount is divided by convertRatio for display, so amount 5000 with ratio 1000.0
        // shows 5.0 元. A missing reward or a count of 0 shows the prompt instead.
        binding.tvRewardPlan.text = if (reward == null || reward.count == 0) "请设置"
        else "${reward.count}人 共${reward.amount / convertRatio()}元"
        binding.tvDirectLinkHint.text = release.content.body?.btn_lable ?: ""
        // Each redraw rechecks the balance, because the reward may have changed.
        updateLackMoney()
    }

    /** The label of the media type among the place-choice group 0, as ReleaseMediaTypeActivity lists them. */
    private fun mediaTypeName(type: Int): String =
        PlaceChoiceListProvider.invoke().firstOrNull { it.id == 0 }?.options
            ?.firstOrNull { it.id == type.toString() }?.label ?: type.toString()

    /**
     * A setting that is missing, not a number or 0 gives 1000.0, which also keeps the division in
     * showRelease away from zero.
     */
    private fun convertRatio(): Double = WalletSettings.getWalletConvert().toDoubleOrNull()?.takeIf { it != 0.0 } ?: 1000.0

    /** The reward budget is compared with the free wallet balance; a shortfall shows the recharge hint. */
    private fun updateLackMoney(): Boolean {
        // An unreadable free balance counts as 0, so any positive amount then shows the hint. For
        // example, amount 2000 against free "1500" is lacking, but against "2000" it is not.
        val free = WalletSettings.getWalletFree().toDoubleOrNull() ?: 0.0
        val lack = (release.contract.reward?.amount ?: 0) > free
        binding.tvLackMoney.visibility = if (lack) View.VISIBLE else View.GONE
        // Returned so that validate can block submission on the same test.
        return lack
    }

    /**
     * Delivered through the event bus; only the hint is redrawn, from the wallet settings that
     * updateLackMoney reads.
     */
    @Subscribe
    fun onWalletRefresh(event: NewReleaseWalletRefresh) {
        updateLackMoney()
    }

    private fun bodyJson(): String {
        // Serializes the whole release and drops _id, since saveRelease puts the id in the URL,
        // and also drops extra; rid is added on top when known.
        val json = JSONObject(JsonUtils.toJson(release))
        json.remove("_id")
        json.remove("extra")
        if (!TextUtils.isEmpty(rid)) json.put("rid", rid)
        return json.toString()
    }

    private fun validate(): String? {
        val contract = release.contract
        // Checks run in a fixed order and the first message found is returned, or null when
        // submission may go on: media, then content title, then a reward with a count, then the
        // balance, which also updates the hint. Only submit calls this, so saving a draft skips
        // every check.
        return when {
            contract.place.isNullOrEmpty() -> "请选择媒体"
            TextUtils.isEmpty(release.content.title) -> "请设置发布内容"
            contract.reward == null || contract.reward.count == 0 -> "请设置奖赏计划"
            updateLackMoney() -> "账户余额不足"
            else -> null
        }
    }

    override fun onClick(v: View?) {
        // In look mode the editing rows do nothing, while help, the media list, the reward plan
        // and more functions still open.
        val look = "look" == flag
        val contract = release.contract
        val match = contract.match
        when (v) {
            binding.ivNewReleaseBack -> finish()
            binding.ivReleaseHelp -> ARouter.getInstance().build("/app/WebViewActivity")
                .withString("web_url", app.config.AdsConfig.getUrl("rule")).navigation()
            binding.rlUserAge -> if (!look) ARouter.getInstance().build("/app/AgeActivity")
                .withString("mixAge", match.age?.min ?: "-1").withString("maxAge", match.age?.max ?: "-1")
                .navigation(this, REQUEST_AGE)
            binding.rlUserSex -> if (!look) ARouter.getInstance().build("/app/SexActivity")
                .withInt("sexType", match.gender).navigation(this, REQUEST_SEX)
            // The area screen opens in the mode that matches what is stored. A position of at
            // least three numbers opens mode 1 with longitude, latitude and the kilometres cut to
            // an Int; an address alone opens mode 0; nothing stored opens it without a mode.
            binding.rlUserArea -> if (!look) {
                val position = match.position
                val postcard = ARouter.getInstance().build("/app/AreaFilterActivity")
                when {
                    position != null && position.size > 2 -> postcard.withInt("selectType", 1)
                        .withDouble("longitude", position[0]).withDouble("latitude", position[1])
                        .withInt("kilometre", position[2].toInt()).withString("address", match.addr?.firstOrNull())
                    !match.addr.isNullOrEmpty() -> postcard.withInt("selectType", 0).withString("address", match.addr!![0])
                }
                postcard.navigation(this, REQUEST_AREA)
            }
            binding.rlMediaType -> if (!look) ARouter.getInstance().build("/app/ReleaseMediaTypeActivity")
                .withString("modelId", contract.place_type.toString()).navigation(this, REQUEST_MEDIA_TYPE)
            binding.rlSelectMedia -> openMediaSelect(look)
            binding.rlReleaseContent -> if (!look) {
                // ContentDesignActivity has no route; it is started by class name.
                val intent = Intent().setClassName(this, "com.evriro.juzhenmeiti.ui.my.release.detail.content_design.ContentDesignActivity")
                // fmt (0 when there is no body) and the template are always sent; the content
                // itself goes only when a title or button label already exists.
                intent.putExtra("fmtType", release.content.body?.fmt ?: 0)
                intent.putExtra("templateType", release.content.template)
                if (!TextUtils.isEmpty(release.content.title) || !TextUtils.isEmpty(release.content.body?.btn_lable))
                    intent.putExtra("contentBody", release.content)
                startActivityForResult(intent, REQUEST_CONTENT)
            }
            binding.rlRewardPlan -> {
                // The price range of the chosen media bounds the reward screen, and with no media
                // both prices are 0.
                val places = contract.place_desc ?: emptyList()
                ARouter.getInstance().build("/app/RewardPlanActivity")
                    .withString("flag", flag)
                    .withSerializable("rewardBean", contract.reward ?: RewardBean())
                    .withInt("mediaPrice", places.maxOfOrNull { it.price } ?: 0)
                    .withInt("mediaMinPrice", places.minOfOrNull { it.price } ?: 0)
                    .navigation(this, REQUEST_REWARD)
            }
            binding.rlDirectLink -> if (!look) ARouter.getInstance().build("/app/DirectLinkActivity")
                .withSerializable("bodyBean", release.content.body).navigation(this, REQUEST_DIRECT_LINK)
            binding.rlMoreFun -> ARouter.getInstance().build("/app/ReleaseMoreFunActivity")
                .withString("flag", flag).withSerializable("contract", contract).navigation(this, REQUEST_MORE)
            binding.tvImportContent -> ARouter.getInstance().build("/app/ImportContentActivity")
                .withString("flag", "new_release").navigation(this, REQUEST_IMPORT)
            binding.btnSaveDraft -> {
                // Drafts are saved without validate.
                showLoading()
                presenter.saveRelease(releaseId, bodyJson(), false)
            }
            binding.btnSubmitRelease -> {
                val error = validate()
                if (error != null) {
                    showToast(error)
                    return
                }
                showLoading()
                presenter.saveRelease(releaseId, bodyJson(), true)
            }
        }
    }

    /** The chosen media type decides which selection screen opens; look mode only lists the media. */
    private fun openMediaSelect(look: Boolean) {
        val contract = release.contract
        // Copied into a new list widened to Parcelable, the element type that
        // withParcelableArrayList takes.
        val places = ArrayList<MediaDetailViewData>(contract.place_desc ?: emptyList())
        if (look) {
            // Look mode starts the list without a request code, so nothing comes back.
            ARouter.getInstance().build("/app/SelectMediaActivity").withString("flag", "look")
                .withString("modeId", contract.place_type.toString())
                .withParcelableArrayList("place_data", ArrayList<Parcelable>(places)).navigation()
            return
        }
        val path = when (contract.place_type) {
            0 -> {
                showToast("请先选择媒体类别")
                return
            }
            1 -> "/app/WeMediaSelectListActivity"
            3 -> "/app/ConferenceSearchMediaActivity"
            4 -> "/app/CommercialMediaActivity"
            // venues are picked on a map: map type 4 in the params is the TianDi map, as the other map screens choose
            else -> if (JsonUtils.fromJson(AdsConfig.AppUrls.getString("map"), MapParamsBean::class.java)?.type == 4)
                "/app/TianDiMapSelectLocationMediaActivity" else "/app/SelectLocationMediaActivity"
        }
        // Every selection screen gets multiple 0 alike, and its answer returns under
        // REQUEST_MEDIA.
        ARouter.getInstance().build(path).withInt("multiple", 0)
            .withParcelableArrayList("place_data", ArrayList<Parcelable>(places))
            .navigation(this, REQUEST_MEDIA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or an empty answer leaves the release and rows as they were; every
        // other answer ends in one showRelease.
        if (resultCode != RESULT_OK || data == null) return
        val contract = release.contract
        val match = contract.match
        when (requestCode) {
            REQUEST_AGE -> {
                // These keys match the ones onClick sends, so a chosen range goes back to
                // AgeActivity unchanged.
                match.age.min = data.getStringExtra("mixAge") ?: "-1"
                match.age.max = data.getStringExtra("maxAge") ?: "-1"
            }
            REQUEST_SEX -> match.gender = data.getIntExtra("sexType", -1)
            REQUEST_AREA -> {
                val address = data.getStringExtra("address")
                // Mode 0 keeps only the address and drops any old position. Mode 1 stores
                // longitude, latitude and kilometres as doubles, so 5 km becomes 5.0 and is sent
                // back to the area screen as 5. Any other mode clears the area.
                when (data.getIntExtra("selectType", -1)) {
                    0 -> {
                        match.addr = listOfNotNull(address)
                        match.position = null
                    }
                    1 -> {
                        match.addr = listOfNotNull(address)
                        match.position = listOf(data.getDoubleExtra("longitude", 0.0),
                            data.getDoubleExtra("latitude", 0.0), data.getIntExtra("kilometre", 0).toDouble())
                    }
                    else -> {
                        match.addr = null
                        match.position = null
                    }
                }
            }
            REQUEST_MEDIA_TYPE -> {
                val type = data.getStringExtra("modelId")?.toIntOrNull() ?: 0
                // Media of another type no longer fit, so a new type clears the chosen media.
                if (type != contract.place_type) setPlaces(emptyList())
                contract.place_type = type
            }
            // The returned list replaces the chosen media outright.
            REQUEST_MEDIA -> data.getParcelableArrayListExtra<MediaDetailViewData>("place_data")?.let { setPlaces(it) }
            // Content, direct link and more functions each replace their whole object with the one
            // returned.
            REQUEST_CONTENT -> (data.getSerializableExtra("contentBean") as GetReleaseBean.GetReleaseData.ContentBean?)
                ?.let { release.content = it }
            REQUEST_REWARD -> (data.getSerializableExtra("rewardBean") as RewardBean?)?.let { contract.reward = it }
            REQUEST_DIRECT_LINK -> (data.getSerializableExtra("bodyBean") as GetReleaseBean.GetReleaseData.ContentBean.BodyBean?)
                ?.let { release.content.body = it }
            REQUEST_MORE -> (data.getSerializableExtra("contract") as GetReleaseBean.GetReleaseData.ContractBean?)
                ?.let { release.contract = it }
            // An import only loads data through onReleaseLoaded and leaves releaseId untouched, so
            // the next save goes to the same record as before.
            REQUEST_IMPORT -> data.getStringExtra("releaseId")?.let {
                showLoading()
                presenter.loadRelease(it)
            }
        }
        showRelease()
    }

    /**
     * Merges a loaded release into the current one. A missing contract or content keeps the
     * current part, and a missing age or reward is created empty so that the rows and onClick find
     * an object there. Loading was already dismissed by the presenter.
     */
    override fun onReleaseLoaded(data: GetReleaseBean.GetReleaseData) {
        // A copied release keeps its targeting, media, content and reward but is saved as a new one.
        release.contract = data.contract ?: release.contract
        release.content = data.content ?: release.content
        if (release.contract.match.age == null) release.contract.match.age = release.contract.match.AgeBean()
        if (release.contract.reward == null) release.contract.reward = RewardBean()
        showRelease()
    }

    override fun onReleaseSaved(id: String?, submit: Boolean) {
        // An empty id keeps the old one, while a new id makes later draft saves update the record
        // just created.
        if (!TextUtils.isEmpty(id)) releaseId = id
        // Submitting opens the release list with flag wait and closes this screen; a draft keeps
        // the screen open for more edits.
        if (submit) {
            showToast("提交成功")
            ARouter.getInstance().build("/app/MyReleaseActivity").withString("flag", "wait").navigation()
            finish()
        } else {
            showToast("已保存到草稿箱")
        }
    }

    override fun onError(msg: String) {
        dismissLoading()
        showToast(msg)
    }

    /**
     * Each child screen has its own request code, and onActivityResult routes the answer by it.
     */
    companion object {
        private const val REQUEST_AGE = 0x101
        private const val REQUEST_SEX = 0x102
        private const val REQUEST_AREA = 0x103
        private const val REQUEST_MEDIA_TYPE = 0x104
        private const val REQUEST_MEDIA = 0x105
        private const val REQUEST_CONTENT = 0x106
        private const val REQUEST_REWARD = 0x107
        private const val REQUEST_DIRECT_LINK = 0x108
        private const val REQUEST_MORE = 0x109
        private const val REQUEST_IMPORT = 0x10A
    }
}
