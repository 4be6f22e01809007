/*
 * Settings screen that shows the app version, the combined size of three cache directories and a
 * push-notification toggle, and sends each row tap to another screen by its ARouter path. Clearing
 * the cache and logging out each go through a two-button ConfirmDialog2, and only its confirm
 * button does the work. The cache is cleared in two stages: files and Glide's memory cache on the
 * UI thread, then Glide's disk cache on a new thread, which posts the "0KB" result back to the UI
 * thread. The toggle and initView share the LoginCache key "switch_push", where 0 means push is
 * on.
 */
package com.evriro.juzhenmeiti.ui.my.setting

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySettingBinding
import app.presenter.refresh.RefreshView
import app.presenter.refresh.SilentRefreshPresenter
import app.config.AppState
import app.config.AppUrls
import app.config.DictCache
import app.config.LoginCache
import app.util2.AppCleaner
import app.util2.CacheUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.ShortcutUtils
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import java.io.File

@Route(path = "/app/SettingActivity")
class SettingActivity : BaseActivity<SilentRefreshPresenter>(), RefreshView {
    // ViewBinding懒加载
    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    //获取View
    override fun getLayoutView() = binding.root

    //获取layout id
    override fun getLayoutId() = R.layout.activity_setting

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 运行版本
        binding.tvVersion.text = "版本 ${ScreenUtils.getVersionName(mContext)}"
        // 显示缓存大小
        try {
            // The list is typed File? because externalCacheDir and getExternalFilesDir(null) can
            // return null when shared storage is unavailable; if the size lookup throws, the text
            // keeps its layout value.
            val dirs = mutableListOf<File?>()
            dirs.add(Glide.getPhotoCacheDir(mContext))
            dirs.add(externalCacheDir)
            dirs.add(getExternalFilesDir(null))
            binding.tvCacheSize.text = CacheUtils.getFormattedCacheSize(dirs)
        } catch (e: Exception) {
        }
        // 显示推送开关状态
        // switch_push 为0时推送开关打开
        if (LoginCache.get("switch_push", 0) == 0) {
            // Only the on state is set here, so any stored value other than 0 leaves the switch at
            // its layout default; the default of 0 makes a missing key count as push enabled.
            binding.switchPush.setOn(true)
        }
    }

    /**
     * Every row shares this activity as its click listener, so onClick tells them apart by view
     * id; only the switch has its own lambda.
     */
    override fun initListener() {
        binding.ivSettingBack.setOnClickListener(this)
        binding.rlSettingPersonalData.setOnClickListener(this)
        binding.rlSettingAccountSecurity.setOnClickListener(this)
        binding.rlSettingAuthentication.setOnClickListener(this)
        binding.rlSettingClearCache.setOnClickListener(this)
        binding.rlSettingErvicesProvider.setOnClickListener(this)
        binding.rlSettingHelpAndFeedback.setOnClickListener(this)
        binding.rlSettingAbout.setOnClickListener(this)
        binding.btnLoginOut.setOnClickListener(this)
        binding.tvAddScanShortcut.setOnClickListener(this)
        binding.switchPush.setOnSwitchStateChangeListener {
            setPushSwitch(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_setting_back -> finish()
            R.id.rl_setting_personal_data -> ARouter.getInstance().build("/app/PersonalDataActivity").navigation()
            R.id.rl_setting_account_security -> ARouter.getInstance().build("/app/AcountSecurityActivity").navigation()
            R.id.rl_setting_authentication -> ARouter.getInstance().build("/app/AuthenticationActivity").navigation()
            R.id.rl_setting_clear_cache -> showClearCacheDialog()
            R.id.rl_setting_ervices_provider -> ARouter.getInstance().build("/app/SetInviteCodeActivity").navigation()
            R.id.rl_setting_help_and_feedback -> {
                // The help page is the URL stored under "faq", opened in WebViewActivity with flag
                // "help".
                val helpWeb = AppUrls.getUrl("faq")
                ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", helpWeb).withString("flag", "help")
                    .navigation()
            }

            R.id.rl_setting_about -> ARouter.getInstance().build("/app/AboutUsActivity").navigation()
            R.id.btn_login_out -> showLogoutDialog()
            R.id.tv_add_scan_shortcut -> ShortcutUtils.createDesktopShortcut(mContext, "亮媒扫码")
        }
    }

    /**
     * 跳转到登录页面
     */
    private fun navigateToLogin() {
        // The login screen is requested first, then AppCleaner clears the app data with this
        // context; this activity is not finished here.
        ARouter.getInstance().build("/app/LoginActivity").navigation()
        val appCleaner = AppCleaner()
        appCleaner.clearAppData(mContext)
    }


    /**
     * 清除缓存 的弹窗
     */
    private fun showClearCacheDialog() {
        val confirmDialog = ConfirmDialog2(mContext)
        confirmDialog.showTitle(false)
            .content(DictCache.getTip("clean_cache"))
            .style(1).contentTextSize(17f).buttonCount(2)
            .buttonText("取消", "确认").dimEnabled(true).show()

        // The first lambda belongs to the left "取消" button and the second to "确认", in the same
        // order as buttonText.
        confirmDialog.setOnButtonClickListeners(
            {
                dismissClearCacheDialog(confirmDialog)
            },
            {
                clearCacheConfirmed(confirmDialog, this)
            }
        )
    }

    /** 取消清除缓存 */
    private fun dismissClearCacheDialog(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
    }

    /** 确认清除缓存 */
    private fun clearCacheConfirmed(confirmDialog: ConfirmDialog2, activity: SettingActivity) {
        confirmDialog.dismiss()
        // 清除应用的缓存
        CacheUtils.clearExternalCache(activity.applicationContext)
        CacheUtils.clearInternalCache(activity.applicationContext)
        // Glide 磁盘缓存在子线程中清除
        Glide.get(activity.applicationContext).clearMemory()
        Thread { clearGlideDiskCache(activity) }.start()
    }

    private fun clearGlideDiskCache(activity: SettingActivity) {
        Glide.get(activity.applicationContext).clearDiskCache()
        // The view can only be changed on the UI thread, so the result is posted back after the
        // disk cache is cleared.
        activity.runOnUiThread {
            showClearCacheResult(activity)
        }
    }

    private fun showClearCacheResult(activity: SettingActivity) {
        try {
            // The size is shown as a fixed "0KB" and is not measured again.
            activity.binding.tvCacheSize.text = "0KB"
            activity.showToast("清理成功")
        } catch (e: Exception) {
        }
    }

    /** 退出登录的弹窗 */
    private fun showLogoutDialog() {
        val confirmDialog = ConfirmDialog2(this)
        confirmDialog.showTitle(false)
            .content("确定退出登录？")
            .style(1).contentTextSize(17f).buttonCount(2)
            .buttonText("取消", "确定").dimEnabled(true).show()

        confirmDialog.setOnButtonClickListeners(
            {
                dismissLogoutDialog(confirmDialog)
            },
            {
                confirmLogout(this, confirmDialog)
            }
        )
    }

    /** 取消退出登录 */
    private fun dismissLogoutDialog(dialog: ConfirmDialog2) {
        dialog.dismiss()
    }

    /** 确认退出登录 */
    private fun confirmLogout(activity: SettingActivity, dialog: ConfirmDialog2) {
        // The logout request goes out before the logged-in flag is dropped and data is cleared,
        // so it still runs with the current session.
        activity.presenter.requestLogout()
        // Dismissing the dialog comes last, after the flag is cleared and the login screen and
        // data clearing have started.
        AppState.getInstance().loggedIn = false
        activity.navigateToLogin()
        dialog.dismiss()
    }

    /**
     * 设置推送开关状态
     */
    private fun setPushSwitch(isCheck: Boolean) {
        // 开关打开时存0，关闭时存1
        LoginCache.put("switch_push", if (isCheck) 0 else 1)
    }


    override fun createPresenter(): SilentRefreshPresenter {
        return SilentRefreshPresenter(this, this)
    }
}
