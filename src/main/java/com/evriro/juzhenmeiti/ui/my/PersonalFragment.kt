/*
 * Shows the user's profile header and a menu of rows, each of which opens a routed screen. Data
 * reaches showUserInfo through PersonalPresenter, first from a JSON cache in LoginCache and then
 * from the network. Pull-to-refresh, EventBus UpdateData events and onResume all trigger the same
 * presenter request. The dataChanged and lastSyncTime fields are shared across these paths:
 * showUserInfo clears the flag and records the time, and onResume reads both to decide whether to
 * reload.
 */
package com.evriro.juzhenmeiti.ui.my

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentPersonalBinding
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData
import com.evriro.juzhenmeiti.network.bean.UpdateData
import app.api.ApiClient
import app.config.LoginCache
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.codefew.listener.OnRefreshListener
import userinfo.PersonalPresenter
import userinfo.PersonalView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.codefew.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class PersonalFragment : BaseFragment<PersonalPresenter>(), PersonalView, OnRefreshListener {

    private lateinit var binding: FragmentPersonalBinding
    /**
     * Base URL passed to ImageLoader along with the user's logo; it is read once from ApiClient in
     * afterInflate.
     */
    private var logoResUrl: String? = null
    /**
     * Set by an UpdateData event that only marks data as changed, so the next onResume reloads;
     * showUserInfo clears it.
     */
    private var dataChanged: Boolean = false
    /**
     * Time of the last showUserInfo call in milliseconds; it stays 0 until the first call, which
     * keeps onResume from reloading on age alone.
     */
    private var lastSyncTime: Long = 0

    /**
     * onClick maps each view id to a route, so a new row needs both a listener here and a branch
     * there.
     */
    override fun initListener() {
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.tvPersonalName.setOnClickListener(this)
        binding.tvPersonalPhone.setOnClickListener(this)
        binding.rlPersonalRelease.setOnClickListener(this)
        binding.rlPersonalMedia.setOnClickListener(this)
        binding.rlPersonalClient.setOnClickListener(this)
        binding.rlPersonalFriendInvitation.setOnClickListener(this)
        binding.rlPersonalHistory.setOnClickListener(this)
        binding.rlPersonalCollection.setOnClickListener(this)
        binding.rlPersonalSetting.setOnClickListener(this)
        binding.rlPersonalMessage.setOnClickListener(this)
        binding.ivPersonalImg.setOnClickListener(this)
        binding.btnAuthCompany.setOnClickListener(this)

        binding.rlTest.setOnClickListener(this)
        binding.rlPersonalAgent.setOnClickListener(this)
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentPersonalBinding.bind(rootView)
        registerEventBus(this)
        logoResUrl = ApiClient.getInstance().getLogoResUrl()
        val layoutParams = binding.rlPersonalBg.layoutParams
        // Header height is 18% of the screen height plus the status bar; for example, a 2000 px
        // screen and a 60 px bar give 360 + 60 = 420 px.
        layoutParams.height = (ScreenUtils.getScreenHeight(mContext) * 0.18).toInt() +
                CommonUtils.getStatusBarHeight(mContext)
        val params = binding.ivPersonalImg.layoutParams as RelativeLayout.LayoutParams
        // Moves the avatar below the status bar by the same amount that was added to the header.
        params.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.ivPersonalImg.layoutParams = params
    }

    override fun createPresenter(): PersonalPresenter {
        return PersonalPresenter(mContext, this)
    }

    override fun showError(error: String?) {
        showToast(error)
        // Ends the spinner so a failed pull-to-refresh does not stay busy; lastSyncTime is left
        // unchanged, so the age check in onResume still counts from the last success.
        binding.refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.getPersonalSimpleData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal
    }

    override fun onClick(v: View?) {
        // Ids that are not listed fall to else and return early, so navigation never runs with an
        // empty path.
        var path = ""
        when (v?.id) {
            // These three views share the profile-details route.
            R.id.tv_personal_name,
            R.id.tv_personal_phone,
            R.id.iv_personal_img -> path = "/app/PersonalDataActivity"
            R.id.btn_auth_company -> path = "/app/AuthenticationActivity"
            R.id.rl_personal_release -> path = "/app/MyReleaseActivity"
            R.id.rl_personal_media -> path = "/app/MediaListActivity"
            R.id.rl_personal_client -> path = "/app/MyClientActivity"
            R.id.rl_personal_friend_invitation -> path = "/app/InvitationActivity"
            R.id.rl_personal_history -> path = "/app/MyHistoryActivity"
            R.id.rl_personal_collection -> path = "/app/MyCollectionActivity"
            R.id.rl_personal_setting -> path = "/app/SettingActivity"
            R.id.rl_personal_message -> path = "/app/MyMessageActivity"
            R.id.rl_personal_agent -> path = "/app/MyAgentActivity"
            R.id.rl_test -> {
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("flag", "liangMeiBridge")
                        .withString("web_url", "https://web.example/demo/demo.html?kk=333")
                        .navigation()
                return
            }
            else -> return
        }
        ARouter.getInstance().build(path).navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onResume() {
        super.onResume()

        var refresh = false
        // auth_state defaults to 0 when nothing is cached; the cast expects an Int to have been
        // stored.
        val authState = LoginCache.get("auth_state", 0) as Int

        // Reload once the last sync is older than the interval for the current auth state
        if (lastSyncTime != 0L) {
            val interval = System.currentTimeMillis() - lastSyncTime
            // State 3 waits 2 hours (7,200,000 ms) and every other state waits 10 minutes (600,000
            // ms); for example, a sync 15 minutes ago triggers a reload for state 1 but not for
            // state 3.
            refresh = if (authState == 3) {
                interval >= 7200000L
            } else {
                interval >= 600000L
            }
        }

        if (dataChanged || refresh) {
            presenter.getPersonalSimpleData()
        }
    }

    override fun showUserInfo(userInfo: SimpleUserInfoData?) {
        // This also runs for cached data from loadData, so a cache load counts as a sync for the
        // onResume interval.
        dataChanged = false
        lastSyncTime = System.currentTimeMillis()

        binding.refreshLayout.finishRefresh()
        if (userInfo != null) {
            val nickName = userInfo.nick_name
            // Shows a fixed placeholder when the nickname is null; an empty string is shown as it
            // is.
            binding.tvPersonalName.text = if (nickName == null) "无昵称" else nickName
            ImageLoader.load(mContext, userInfo.logo, logoResUrl, R.mipmap.personal_default_img,
                    binding.ivPersonalImg)
            binding.tvPersonalPhone.text = userInfo.screen_name
        }
    }

    /**
     * Delivered on the main thread, so it can touch views; isUpdateInfo reloads at once and takes
     * priority over isDataChange, which only defers the reload to the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(updateData: UpdateData) {
        if (updateData.isUpdateInfo) {
            presenter.getPersonalSimpleData()
        } else if (updateData.isDataChange) {
            dataChanged = true
        }
    }

    override fun loadData() {
        val personalCache = LoginCache.get("personal_simple_cache", "") as String
        if (!TextUtils.isEmpty(personalCache)) {
            // A cache entry that fails to parse is skipped without a spinner or an error, and the
            // network request below still runs.
            try {
                val bean = JsonUtils.fromJson(personalCache, SimpleUserInfoBean::class.java)
                this.showUserInfo(bean.data)
            } catch (e: Exception) {
                // ignore
            }
        } else {
            // The spinner appears only when there is no cached copy to show.
            showLoading()
        }
        // Always requests fresh data, even after the cached copy has been shown.
        presenter.getPersonalSimpleData()
    }
}
