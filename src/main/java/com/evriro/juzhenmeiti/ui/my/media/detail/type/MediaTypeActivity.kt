/*
 * Shows a media category picker built from the "mediaTypeDatas" list passed in the intent, and
 * returns the chosen SubBean to the caller with RESULT_OK. initView flattens each category into a
 * title row followed by its sub-items, all in one subBeans list that the adapter displays. A tap
 * saves the position and bean in selectedIndex and selectedBean, checks the cached auth_state
 * against the item's auth level, and may then check the enterprise name against the item's rule.
 * It only marks the item through refreshSelection once every check passes. If no enterprise name
 * is cached, it asks the presenter for data, and showPersonalData finishes the same rule check.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.type

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.config.LoginCache
import dialog2.ConfirmDialog2
import com.alibaba.android.arouter.launcher.ARouter
import app.secure.EncryptedDataPresenter
import app.secure.EncryptedDataView
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaTypeBinding
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.PersonalData
import com.evriro.juzhenmeiti.network.bean.SubBean

/**
 *
 *@description 选择媒体分类
 *
 */
@Route(path = "/app/MediaTypeActivity")
class MediaTypeActivity : BaseActivity<EncryptedDataPresenter>(), EncryptedDataView {


    private val binding by lazy { ActivityMediaTypeBinding.inflate(layoutInflater) }

    /**
     * Each tip is read from DictCache once, on first use, and picked by the item's auth level and
     * type when a tap is blocked.
     */
    private val placeAuth by lazy { DictCache.getTip("place_auth") }
    private val personalTip by lazy { DictCache.getTip("place_auth1") }
    private val companyTip by lazy { DictCache.getTip("place_auth2") }
    private val companyPositionTip by lazy { DictCache.getTip("place_auth3") }
    private val conferenceTip by lazy { DictCache.getTip("place_auth4") }

    private var adapter: MediaTypeAdapter? = null
    /**
     * Flat list of title rows and sub-items; adapter positions index it directly, so selectedIndex
     * points into it.
     */
    private val subBeans = ArrayList<SubBean>()
    private var selectedIndex: Int = -1

    /**
     * Holds the tapped item between the click and a later showPersonalData callback, which has no
     * position of its own.
     */
    private var selectedBean: SubBean? = null


    /**
     * Retry dismisses the dialog, shows loading and repeats requestKeyExchange, the same request a
     * tap makes when no enterprise name is cached.
     */
    override fun showError() {
        val detailDialog = ConfirmDialog2(mContext)
        detailDialog.setBackCancelable(false)
            .message("获取数据失败，请重试")
            .setType(1)
            .setTextSize(17F)
            .setMode(2)
            .setButtons("取消", "重试")
            .setAutoDismiss(true)
            .show()
        detailDialog.setCanceledOnTouchOutside(false)
        detailDialog.setActions(
            {
                detailDialog.dismiss()
            },
            {
                detailDialog.dismiss()
                showLoading()
                presenter.requestKeyExchange()
            }
        )

    }

    override fun initData() {

        binding.rvMediaType.layoutManager = LinearLayoutManager(mContext)

    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_type
    }

    override fun initView() {

        val mediasTypeDatas =
            intent.getParcelableArrayListExtra<MediasTypeData>("mediaTypeDatas")
        val gid = intent.getStringExtra("gid")


        if (mediasTypeDatas != null) {

            // A non-empty gid means an item may already be preselected below, so confirm is
            // enabled without a tap.
            if (!TextUtils.isEmpty(gid)) {
                binding.tvMediaTypeConfirm.isEnabled = true
                binding.tvMediaTypeConfirm.setTextColor(Color.parseColor("#4694FF"))
            }

            subBeans.clear()

            for (bean in mediasTypeDatas) {
                val subBean = SubBean()
                subBean.name = bean.name
                subBean.tips = bean.tips
                subBean.flag = bean.flag
                subBean.type = bean.type

                // Categories become header rows carrying their tips, flag and type; their
                // sub-items follow them directly.
                subBean.isTitle = true

                subBeans.add(subBean)

                val subs = bean.sub
                if (subs != null) {
                    for (sub in subs) {
                        // Sub-items take the category's type, which later picks the auth tip for
                        // auth level 1.
                        sub.type = bean.type
                        // Marks the sub-item whose id equals the passed gid. With a null gid no
                        // item matches.
                        sub.isSelect = sub.id == gid

                    }

                    // Example: categories with 2 and 1 sub-items give 5 rows: title, sub, sub,
                    // title, sub.
                    subs.let { this.subBeans.addAll(it) }
                }
            }


            adapter = MediaTypeAdapter(mContext, this.subBeans)
            binding.rvMediaType.adapter = adapter

            adapter?.setOnItemClickListener { position, subBean ->
                selectedIndex = position
                selectedBean = subBean

                // auth_state falls back to 0 when nothing is cached. Each auth branch below blocks
                // a different set of states.
                val authState = LoginCache.get("auth_state", 0) as Int

                // 1. 是否需要认证
                when (subBean.auth) {

                    -1 -> Unit

                    // Level 0 blocks states 0 and 2, using the item's own auth tip or else
                    // personalTip.
                    0 -> {
                        if (authState == 0 || authState == 2) {
                            val message =
                                subBean.err_tips?.auth ?: personalTip
                            showAuthDialog(message)
                            return@setOnItemClickListener
                        }
                    }

                    // Level 1 blocks states 0 and 1. Its fallback tip depends on the inherited
                    // type: 1 company, 3 conference, 4 none, others company position.
                    1 -> {
                        if (authState == 0 || authState == 1) {

                            val message =
                                when (subBean.type) {
                                    1 -> subBean.err_tips?.auth ?: companyTip
                                    3 -> subBean.err_tips?.auth ?: conferenceTip
                                    4 -> subBean.err_tips?.auth ?: ""
                                    else -> subBean.err_tips?.auth ?: companyPositionTip
                                }
                            showAuthDialog(message)
                            return@setOnItemClickListener
                        }
                    }


                    2 -> {

                        // Level 2 blocks only state 0 and always shows the shared placeAuth tip.
                        if (authState == 0) {
                            showAuthDialog(placeAuth)
                            return@setOnItemClickListener
                        }

                    }
                }

                // Only level-1 items with a non-empty rule need the enterprise-name check. Every
                // other allowed tap is selected at once.
                if (subBean.auth == 1 && !TextUtils.isEmpty(subBean.rule)) {

                    val personalCache = LoginCache.get("personal_cache", "") as String
                    // 2. 是否有缓存
                    try {
                        val personalData = JsonUtils.fromJson(
                            personalCache,
                            PersonalData::class.java
                        )


                        // A cached enterprise name is checked right away. Without one, the name is
                        // fetched and the check resumes in showPersonalData.
                        val epName = personalData?.epauth?.ep_name
                        if (epName != null) {
                            checkRule(epName)
                        } else {
                            showLoading()
                            presenter.requestKeyExchange()
                        }
                    } catch (e: Exception) {
                    }

                } else {
                    refreshSelection()
                }

            }
        }

    }

    override fun initListener() {
        binding.ivMediaTypeBack.setOnClickListener(this)
        binding.tvMediaTypeConfirm.setOnClickListener(this)
    }

    /**
     * Finishes a rule check started by a tap that had no cached enterprise name. A null name fails
     * the check.
     */
    override fun showPersonalData(personalData: PersonalData?) {
        val epName = personalData?.epauth?.ep_name
        checkRule(epName)
    }

    override fun showCount(count: String?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_type_back -> {
                finish()
            }

            R.id.tv_media_type_confirm -> {

                // The adapter exists only when the intent carried category data, so confirm does
                // nothing otherwise.
                val mediaTypeAdapter = adapter ?: return

                // The result is read from the adapter, not from selectedBean, so a gid-preselected
                // item can also be confirmed.
                val subBean = mediaTypeAdapter.getSelectedBean()
                if (subBean === null) {
                    showToast("请选择媒体类别")
                    return
                }
                val intent = Intent()
                intent.putExtra("subBean", subBean)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun showAuthDialog(message: String) {
        val dialog = ConfirmDialog2(this)

        dialog
            .message(message)
            .setType(1)
            .setMode(2)
            .setButtons("取消", "去认证")
            .setAutoDismiss(true)
            .show()

        // Confirm opens the authentication screen through ARouter. Selection is left unchanged, so
        // the user must tap again after authenticating.
        dialog.setActions(
            onCancel = {
                dialog.dismiss()
            },
            onConfirm = {
                ARouter.getInstance()
                    .build("/app/AuthenticationActivity")
                    .navigation()
                dialog.dismiss()
            }
        )
    }

    private fun showKnownTipDialog(message: String) {
        val dialog = ConfirmDialog2(this)

        dialog
            .message(message)
            .setType(1)
            .setMode(1)
            .setButtons("我知道了")
            .setSingleButton(true)
            .show()

        dialog.setActions(
            {
                dialog.dismiss()
            }
        )
    }

    /**
     * Example: rule "A|B" and name "xBy" split into ["A","B"]. "B" is contained, so the item is
     * selected. A null name never matches, so the rule tip is shown.
     */
    private fun checkRule(epName: String?) {
        val subBean = selectedBean

        // 企业名称包含任一规则关键字（以“|”分隔）即可选择
        val rules: List<String>? = subBean?.rule?.split("|")
        val ruleContains = rules?.find { epName?.contains(it) == true }

        if (ruleContains != null) {
            refreshSelection()
        } else {
            val message = subBean?.err_tips?.rule ?: ""
            showKnownTipDialog(message)
        }
    }

    /**
     * Needs selectedIndex to have been set by a tap. It clears every flag so that only one row
     * stays marked.
     */
    private fun refreshSelection() {
        for (subBean in subBeans) {
            subBean.isSelect = false
        }
        val selectedSubBean = subBeans[selectedIndex]
        selectedSubBean.isSelect = true
        // Redraws the whole list, because both the old and the new selected rows change.
        adapter?.notifyDataSetChanged()

        binding.tvMediaTypeConfirm.isEnabled = true
        binding.tvMediaTypeConfirm.setTextColor(Color.parseColor("#4694FF"))

    }


    /**
     * The activity acts as both the context and the view for the presenter.
     */
    override fun createPresenter(): EncryptedDataPresenter {
        return EncryptedDataPresenter(this, this)
    }
}
