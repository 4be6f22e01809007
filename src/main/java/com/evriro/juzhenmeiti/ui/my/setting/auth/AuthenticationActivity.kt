/*
 * Screen that shows the personal and company authentication status and opens the matching detail
 * screens. It first shows the JSON cached under "personal_cache" if there is any, otherwise a
 * loading state, then asks the presenter for fresh data, which arrives through showPersonalData or
 * showError. showAuthStatus stores authBean, epauthBean and authCertified, and onClick reads them
 * to decide whether to block a tap, open a screen or ask for company authentication first. The
 * special-qualification count is requested again on every onResume, and an AuthNotify event starts
 * another load. A benefits dialog opens automatically once, tracked by the ParamsCache key
 * "isFirstAuth".
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.dialog.AuthAdvantageDialog
import app.config.DictCache
import app.config.LoginCache
import app.config.ParamsCache
import app.secure.EncryptedDataPresenter
import app.secure.EncryptedDataView
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAuthenticationBinding
import com.evriro.juzhenmeiti.network.bean.AuthBean
import com.evriro.juzhenmeiti.network.bean.AuthNotify
import com.evriro.juzhenmeiti.network.bean.EpauthBean
import com.evriro.juzhenmeiti.network.bean.PersonalData
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/AuthenticationActivity")
class AuthenticationActivity : BaseActivity<EncryptedDataPresenter>(), EncryptedDataView {

    // ViewBinding懒加载
    private val binding by lazy {
        ActivityAuthenticationBinding.inflate(layoutInflater)
    }

    // 权益提示弹窗 懒加载
    private val advantageDialog: AuthAdvantageDialog by lazy {
        AuthAdvantageDialog(mContext)
    }


    // 缓存数据
    private var personalCache: String? = null

    // 个人认证状态
    private var authBean: AuthBean? = null

    // 官方认证状态
    private var authCertified = 0

    // 企业机构认证状态
    private var epauthBean: EpauthBean? = null

    //获取View
    override fun getLayoutView() = binding.root

    //获取layout id
    override fun getLayoutId() = R.layout.activity_authentication

    override fun initView() {
        // The flag is set right after the first automatic showing, so later visits skip it; the
        // btn_auth_advantage button can still open the dialog at any time.
        val dialogShown = ParamsCache.get("isFirstAuth", false) as Boolean
        if (!dialogShown) {
            advantageDialog.show()
            ParamsCache.put("isFirstAuth", true)
        }
        // 认证信息
        personalCache = LoginCache.get("personal_cache", "") as String
        // Cached data is drawn at once, and because personalCache is then non-empty, a later
        // showError leaves this content in place.
        if (!TextUtils.isEmpty(personalCache)) {
            try {
                val personalData = JsonUtils.fromJson(personalCache, PersonalData::class.java)
                showAuthStatus(personalData)
            } catch (_: Exception) {
            }
        } else {
            showLoading()
        }
        // 查询后台 获取个人认证状态
        loadAuthData()

        // 提示内容
        val authGuide = DictCache.getTip("auth_guide")
        binding.hintText.text = Html.fromHtml(authGuide)
    }

    override fun initListener() {
        binding.personalAuthenticationLayout.setOnClickListener(this)
        binding.companyAuthenticationLayout.setOnClickListener(this)
        binding.authAdvantageButton.setOnClickListener(this)
        binding.authenticationBack.setOnClickListener(this)
        binding.noNetworkBinding.tvRefresh.setOnClickListener(this)
        binding.companySpecialAuthenticationLayout.setOnClickListener(this)
    }


    /**
     * 查询后台 获取个人认证状态
     */
    private fun loadAuthData() {
        // Loading starts with the presenter's requestKeyExchange; the screen is redrawn only when
        // the presenter calls showPersonalData or showError.
        presenter.requestKeyExchange()
    }

    override fun showPersonalData(personalData: PersonalData?) {
        try {
            // Null data is ignored, so whatever is on screen, cached content or the loading state,
            // stays as it is.
            personalData?.let {
                showAuthStatus(personalData)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 显示认证信息
     */
    private fun showAuthStatus(personalData: PersonalData) {
        // 隐藏网路异常布局
        binding.noNetworkBinding.root.visibility = View.GONE
        // 认证内容布局
        binding.authContentLayout.visibility = View.VISIBLE

        // 认证状态
        val companyAuthState = personalData.auth_state
        // 官方认证
        authCertified = personalData.auth_certified
        // 个人实名认证
        authBean = personalData.auth
        // 企业机构认证
        epauthBean = personalData.epauth

        // When auth_state is 3 the company shows as verified, and the personal label depends only
        // on authCertified. Otherwise an empty name or ep_name means "未认证". For example, a
        // personal record with a name, state 1 and authCertified 0 falls to the else branch and
        // shows "继续认证". A company record with state 2 shows "认证失败".
        if (companyAuthState == 3) {
            binding.companyAuthStatusText.text = "已认证"
            binding.personalStatusText.text = if (authCertified == 1) "已认证" else "继续认证"
        } else {
            binding.personalStatusText.text = if (!TextUtils.isEmpty(authBean?.name)) {
                when (authBean?.state) {
                    0 -> "认证中"
                    -1 -> "未认证"
                    2 -> "认证失败"
                    else -> if (authCertified == 1) "已认证" else "继续认证"
                }
            } else "未认证"

            binding.companyAuthStatusText.text = if (!TextUtils.isEmpty(epauthBean?.ep_name)) {
                when (epauthBean?.state) {
                    0 -> "认证中"
                    -1 -> "未认证"
                    1 -> "已认证"
                    else -> "认证失败"
                }
            } else "未认证"
        }

        // 认证状态颜色
        applyStatusColor(binding.personalStatusText)
        applyStatusColor(binding.companyAuthStatusText)
    }

    private fun applyStatusColor(view: TextView) {
        // The color is chosen by matching the displayed label, so any label changed in
        // showAuthStatus must also be changed here, or it falls through to grey #767676.
        val colorStr = when (view.text.toString()) {
            "已认证" -> "#151518"
            "认证中" -> "#FFCE39"
            "认证失败" -> "#FF0B00"
            "继续认证" -> "#FFCE39"
            else -> "#767676"
        }
        view.setTextColor(Color.parseColor(colorStr))
    }


    override fun showError() {
        // The error layout replaces the content only when there was no cache; with a cache, the
        // old data stays shown and loading is not dismissed here.
        if (TextUtils.isEmpty(personalCache)) {
            binding.noNetworkBinding.root.visibility = View.VISIBLE
            binding.authContentLayout.visibility = View.GONE
            dismissLoading()
        }
    }

    override fun createPresenter(): EncryptedDataPresenter {
        return EncryptedDataPresenter(this, this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_authentication_back -> finish()
            // 重新加载
            R.id.tv_refresh -> {
                loadAuthData()
            }

            R.id.rl_personal_authentication -> {
                // Only a record under review (state 0) is blocked; a null authBean passes and is
                // sent on as a null parcelable.
                if (authBean != null && authBean?.state == 0) {
                    showToast("个人实名认证中，暂时无法查看")
                    return
                }
                ARouter.getInstance().build("/app/PersonalAuthenticationActivity")
                    .withParcelable("authBean", authBean)
                    .withInt("authCertified", authCertified).navigation()
            }

            R.id.rl_company_authentication -> {

                // A null epauthBean is not blocked and opens company authentication with a null
                // "epauth".
                if (epauthBean?.state == 0) {
                    showToast("企业机构认证中，暂时无法查看")
                } else {
                    openCompanyAuth()
                }
            }

            R.id.rl_company_special_authentication -> {
                // Special qualification needs company state 1; a null record or any state other
                // than 0 or 1 shows the prompt, and its "去认证" button opens company authentication.
                epauthBean?.also {
                    if (it.state == 1) {
                        ARouter.getInstance().build("/app/SpecialAuthListActivity").navigation()
                    } else if (it.state == 0) {
                        showToast("企业机构认证中")
                    } else {
                        showCompanyVerificationDialog()
                    }
                } ?: run {
                    showCompanyVerificationDialog()
                }
            }

            R.id.btn_auth_advantage -> {
                advantageDialog.show()
            }

        }
    }


    /////================企业机构认证 start========================

    /**
     * 显示企业机构认证提示弹窗
     */
    private fun showCompanyVerificationDialog() {
        val confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.showTitle(true)
            .content("请先通过企业机构认证后再进行特殊资质认证")
            .contentTextSize(17f).style(1).buttonCount(2).buttonText("取消", "去认证").dimEnabled(true).show()
        confirmDialog.setOnButtonClickListeners(
            { dismissVerifyDialog(confirmDialog) },
            { goToCompanyVerification(this, confirmDialog) }
        )
    }

    /**
     * 取消认证
     */
    private fun dismissVerifyDialog(dialog: ConfirmDialog2) {
        dialog.dismiss()
    }

    /**
     * 去认证
     */
    private fun goToCompanyVerification(activity: AuthenticationActivity, dialog: ConfirmDialog2) {
        activity.openCompanyAuth()
        dialog.dismiss()
    }

    /**
     * 跳转到企业认证页面
     */
    private fun openCompanyAuth() {
        ARouter.getInstance().build("/app/CompanyAuthenticationActivity").withParcelable("epauth", epauthBean)
            .navigation()
    }

    ///================企业机构认证 end========================

    override fun onResume() {
        super.onResume()
        // The count is requested on every resume, so it updates after returning from
        // SpecialAuthListActivity or other screens.
        presenter.requestCount()
    }

    override fun onPause() {
        super.onPause()
        // The benefits dialog is closed whenever the screen is paused.
        advantageDialog.dismiss()
    }

    // 刷新认证
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAuthData(authNotify: AuthNotify?) {
        // The event's content is not read; any AuthNotify reloads the status on the main thread.
        loadAuthData()
    }

    override fun showCount(specialAuthCount: String?) {
        // The count string is shown as received; a null value leaves the text empty.
        binding.companySpecialAuthNumText.text = specialAuthCount
    }
}
