/*
 * Lets a signed-in user replace the login password by entering the old password, a new one and a
 * confirmation. A click on the finish view runs the checks in order: old password non-empty, new
 * password non-empty, new password passing CommonUtils.isValidPassword, confirmation non-empty,
 * confirmation equal to the new password. The first failure shows a toast and stops. Otherwise it
 * builds an ordered JSON body and passes it, with the new secret, to UploadPresenter.submit. When
 * the showSuccess callback arrives, it routes to the login screen, clears app data and logs out
 * through the presenter.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.change_login_password

import android.text.TextUtils
import android.view.View
import upload.UploadPresenter
import upload.UploadView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityChangeLoginPasswordBinding
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Util
import crypto.CryptoUtil
import crypto.SignUtil
import app.util2.AppCleaner
import app.util2.CommonUtils
import app.util2.JsonHelper

@Route(path = "/app/ChangeLoginPasswordActivity")
class ChangeLoginPasswordActivity : BaseActivity<UploadPresenter>(), UploadView {
    /**
     * Inflated on first access, which getLayoutView triggers by returning binding.root.
     */
    private val binding by lazy {
        ActivityChangeLoginPasswordBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_login_password
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
    }

    /**
     * Read from ParamsCache only on the first submission, and then kept for the life of the
     * activity; falls back to "".
     */
    private val phone: String by lazy {
        ParamsCache.get("phone", "") as String
    }

    /**
     * The activity itself is the listener for both views, so onClick dispatches on the view id.
     */
    override fun initListener() {
        binding.ivChangeLoginPasswordBack.setOnClickListener(this)
        binding.tvChangeLoginPasswordFinish.setOnClickListener(this)
    }

    override fun createPresenter() = UploadPresenter(this, this)

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_change_login_password_back -> finish()
            R.id.tv_change_login_password_finish -> {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
                // abc\n" becomes "abc".
                val oldPassword = binding.etOriginalLoginPassword.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(oldPassword)) {
                    showToast(resources.getString(R.string.old_password))
                    return
                }
                val newPassword = binding.etSetNewLoginPassword.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(newPassword)) {
                    showToast(resources.getString(R.string.new_password))
                    return
                }
                if (!CommonUtils.isValidPassword(newPassword)) {
                    showToast(resources.getString(R.string.input_password_regex))
                } else {
                    val confirmPassword =
                        binding.etConfirmNewLoginPassword.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(confirmPassword)) {
                        showToast(resources.getString(R.string.confirm_password))
                        return
                    }
                    if (newPassword != confirmPassword) {
                        showToast(resources.getString(R.string.no_different))
                        return
                    }
                    showLoading()
                    // Falls back to "" when LoginCache has no uid.
                    val uid = LoginCache.get("uid", "") as String
                    val secret = CryptoUtil.encrypt(phone, oldPassword)
                    val newSecret = CryptoUtil.encrypt(phone, newPassword)
                    // Passing true makes the fastjson object keep insertion order; osign is added
                    // after secret and type, so only those two keys go into the signed JSON.
                    val params = JSONObject(true)
                    params.put("secret", Base64Util.encode(newSecret))
                    params.put("type", 0)
                    // Sign the body so far with a key derived from the old password
                    params.put(
                        "osign",
                        SignUtil.sign(CryptoUtil.encrypt(JsonHelper.toSortedJson(params), uid), secret)
                    )
                    // The encrypted new secret is passed unencoded, beside its Base64 form in the
                    // body.
                    presenter.submit(params, newSecret)
                }
            }
        }
    }

    /**
     * Navigates first, then clears app data, then calls logout on the presenter.
     */
    override fun showSuccess() {
        ARouter.getInstance().build("/app/LoginActivity").navigation()
        AppCleaner().clearAppData(hostContext)
        presenter.logout()
    }
}
