/*
 * Sets a new login password, confirmed by an SMS code. getPresenters creates two presenters, one
 * to submit the password and one to send the code. Sending a code first validates the passwords,
 * then disables the send button and calls sendVerCode. showVerCodeData stores the returned token
 * and starts a 120-second countdown that re-enables the button. Finish validates the passwords
 * again, requires a code of at least six characters and a non-empty token, then submitPassword
 * posts the body with the token as a header. showError re-enables the send button, and onDestroy
 * cancels the countdown.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.change_login_password.set

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivitySetLoginPasswordBinding
import com.evriro.juzhenmeiti.network.bean.VerCodeData
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Util
import crypto.CryptoUtil
import com.evriro.juzhenmeiti.base.BasePresenter
import setpassword.SetLoginPasswordPresenter
import setpassword.SetLoginPasswordView
import app.presenter.sms.VerCodePresenter
import app.presenter.sms.VerCodeView
import app.util2.AppCleaner
import app.util2.CommonUtils

@Route(path = "/app/SetLoginPasswordActivity")
class SetLoginPasswordActivity : BaseMultiplePresenterActivity(), SetLoginPasswordView,
    VerCodeView {
    private val binding by lazy {
        ActivitySetLoginPasswordBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_login_password
    }

    override fun getLayoutView(): View = binding.root

    override fun initView() {
        // Shows the masked phone from LoginCache, or "" if none is cached.
        val hiddenPhone = LoginCache.get("hide_phone", "") as String
        binding.tvSetPasswordPhone.text = hiddenPhone
    }

    override fun initListener() {
        binding.ivSetPasswordBack.setOnClickListener(this)
        binding.tvSetPasswordFinish.setOnClickListener(this)
        binding.tvSendVerifyCode.setOnClickListener(this)
    }

    /**
     * Created on each successful code send and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Mirrors the change-password screen, but ends by calling complete on the password presenter.
     */
    override fun showSuccess() {
        ARouter.getInstance().build("/app/LoginActivity").navigation()
        AppCleaner().clearAppData(hostContext)
        setLoginPasswordPresenter.complete()
    }

    private lateinit var setLoginPasswordPresenter: SetLoginPasswordPresenter
    private lateinit var sendVerifyCodePresenter: VerCodePresenter
    /**
     * This is the only place the lateinit presenter fields are assigned, so onClick and
     * showSuccess depend on it having run first.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val list = ArrayList<BasePresenter<*>>()
        setLoginPasswordPresenter = SetLoginPasswordPresenter()
        sendVerifyCodePresenter = VerCodePresenter()
        list.add(setLoginPasswordPresenter)
        list.add(sendVerifyCodePresenter)
        return list
    }

    /**
     * Assigned by checkPasswords on every call; submitPassword reads it only after checkPasswords
     * has returned true.
     */
    private lateinit var password: String
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_set_password_back -> finish()
            // The button stays disabled until the countdown finishes or showError runs.
            R.id.tv_send_verify_code -> if (checkPasswords()) {
                binding.tvSendVerifyCode.isEnabled = false
                val data = JSONObject(true).apply {
                    put("ts", System.currentTimeMillis())
                    put("type", "sms")
                }
                // This presenter takes the JSON as a string, unlike submit, which takes the
                // object.
                sendVerifyCodePresenter.sendVerCode(data.toString())
            }

            R.id.tv_set_password_finish -> {
                if (!checkPasswords()) return
                // The code is not trimmed, so surrounding spaces count toward its length.
                val inputVerCode = binding.etMessageCode.text.toString()
                if (TextUtils.isEmpty(inputVerCode)) {
                    showToast(resources.getString(R.string.input_message_code))
                } else {
                    // Any length of six or more passes; "12345" is rejected, "123456" is accepted.
                    if (inputVerCode.length < 6) {
                        showToast(resources.getString(R.string.message_code_error))
                    } else {
                        // token stays "" until showVerCodeData runs, so pressing finish before a
                        // code has arrived only shows a prompt.
                        if (TextUtils.isEmpty(token)) {
                            showToast(resources.getString(R.string.get_message_code))
                            return
                        }
                        submitPassword(password, inputVerCode)
                    }
                }
            }
        }
    }

    private fun checkPasswords(): Boolean {
        // The passwords here are compared untrimmed, unlike in the change-password screen.
        password = binding.etSetLoginPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码")
            return false
        }
        if (!CommonUtils.isValidPassword(password)) {
            showToast(resources.getString(R.string.input_password_regex))
            return false
        }
        val confirmPassword = binding.etConfirmLoginPassword.text.toString()
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请确认登录密码")
            return false
        }
        if (password != confirmPassword) {
            showToast(resources.getString(R.string.no_different))
            return false
        }
        return true
    }

    private fun submitPassword(newPassword: String, inputVerCode: String) {
        showLoading()
        val headers = HashMap<String, String>().apply {
            this["x-access-vctoken"] = token
        }
        val phone = ParamsCache.get("phone", "") as String
        val secret = CryptoUtil.encrypt(phone, newPassword)
        val body = JSONObject(true).apply {
            put("secret", Base64Util.encode(secret))
            put("timestamp", System.currentTimeMillis())
            // The change-password screen sends type 0; this flow sends 1 together with the SMS
            // code.
            put("type", 1)
            put("vcode", inputVerCode)
        }
        setLoginPasswordPresenter.submit(body, secret, headers)
    }

    private var token: String = ""
    override fun showVerCodeData(data: VerCodeData?) {
        // The !! throws if data is null; a null token becomes "", which still blocks submission.
        token = data!!.token ?: ""
        binding.etMessageCode.requestFocus()
        // The timer runs 120000 ms and ticks every 1000 ms. The label uses integer division, so
        // 119500 ms remaining shows "119秒后重发".
        countDownTimer = object : CountDownTimer(120000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendVerifyCode.text = "${millisUntilFinished / 1000}秒后重发"
            }

            // Restores the button's enabled state and its original label so that a new code can be
            // requested.
            override fun onFinish() {
                binding.tvSendVerifyCode.isEnabled = true
                binding.tvSendVerifyCode.text = "获取验证码"
            }
        }.start()
    }

    /**
     * Re-enables the send button whichever presenter reported the error.
     */
    override fun showError(msg: String?) {
        showLongToast(msg)
        binding.tvSendVerifyCode.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the binding after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }
}
