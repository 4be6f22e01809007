/*
 * Runs the password-reset screen, where the user enters a phone number, an image captcha, a new
 * password and an SMS code. The image-code presenter supplies the captcha bitmap and token, which
 * are held in captchaToken. Sending the SMS request passes that token as a header, and its success
 * callback stores verToken and starts a countdown. The finish button checks the form, derives a
 * key from the phone and password, and posts the reset with both tokens as headers. validateForm
 * fills the shared phone, password and code fields that both requests read, so a reset needs a
 * captcha token, then an SMS token, then the final submit.
 */
package com.evriro.juzhenmeiti.ui.account.forget_password

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evriro.juzhenmeiti.base.BasePresenter
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.CryptoUtil
import forget_password.ForgetPasswordPresenter
import forget_password.ForgetPasswordView
import imagecode.ImageCodePresenter
import imagecode.ImageCodeView
import app.presenter.sms.VerCodePresenter
import app.presenter.sms.VerCodeView
import app.util2.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityForgetPasswordBinding
import com.evriro.juzhenmeiti.network.bean.VerCodeData
import com.bumptech.glide.Glide
import org.apache.commons.codec.digest.DigestUtils

// 忘记密码界面
@Route(path = "/app/ForgetPasswordActivity")
class ForgetPasswordActivity : BaseMultiplePresenterActivity(), ForgetPasswordView, ImageCodeView,
    VerCodeView {
    private lateinit var forgetPasswordPresenter: ForgetPasswordPresenter
    private lateinit var imageCodePresenter: ImageCodePresenter
    private lateinit var sendVerifyCodePresenter: VerCodePresenter
    private val binding by lazy {
        ActivityForgetPasswordBinding.inflate(layoutInflater)
    }
    /**
     * Set by setCaptchaToken from the image-code presenter and sent as the x-access-captcha header
     * on both the SMS request and the reset request.
     */
    private var captchaToken: String? = ""
    private var phone = ""
    private var password = ""
    private var code = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled only by a successful SMS request; while it is null or empty, the finish button
     * refuses to submit and asks for an SMS code.
     */
    private var verToken: String? = ""

    // 号码、图形验证码是否均输入完毕
    private var codeReady = false

    @SuppressLint("SetTextI18n")
    override fun showVerCodeData(data: VerCodeData?) {
        verToken = data?.token
        binding.etMessageCode.requestFocus()
        // 120000 ms total with 1000 ms ticks; the label shows whole seconds left, so at 65400 ms
        // remaining it reads 65.
        countDownTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendVerifyCode.text = "(${millisUntilFinished / 1000})重新获取"
            }

            // Only here, or in showError, are the send button and captcha image enabled again
            // after a send request disabled them.
            override fun onFinish() {
                binding.tvSendVerifyCode.isEnabled = true
                binding.checkView.isEnabled = true
                binding.tvSendVerifyCode.text = "重新获取"
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Cancelling stops pending ticks from writing to the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun initView() {
        // Loads a first captcha at once, which uses imageCodePresenter, so getPresenters must
        // already have created it.
        refreshImageCode()
    }

    override fun initListener() {
        binding.tvFinish.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.checkView.setOnClickListener(this)
        binding.tvSendVerifyCode.setOnClickListener(this)
        binding.ivViewPassword.setOnClickListener(this)
        binding.ivDeletePhone.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon and area-code color follow whether the phone field has any text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#000000"))
                    binding.ivDeletePhone.visibility = View.VISIBLE
                } else {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.ivDeletePhone.visibility = View.GONE
                }
                // 如果验证码状态可用则不做处理
                if (!codeReady) {
                    // 每次输入更新短信验证码按钮的状态(颜色)
                    updateSendButtonState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 如果验证码状态可用则不做处理
                if (!codeReady) {
                    // 每次输入更新短信验证码按钮的状态(颜色)
                    updateSendButtonState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Recolors the SMS send button from the current inputs: for example an 11-character phone with
     * a 4-character image code gives the active color and sets codeReady; any other lengths give
     * the grey color.
     */
    private fun updateSendButtonState() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etVerifyCode.text.toString()
        if (phone.length == 11 && code.length == 4) {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            codeReady = true
        } else {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#CCCCCC"))
        }
    }

    /**
     * Checks fields in order phone, password, image code, showing the first failing message and
     * stopping there. As a side effect it stores the trimmed values in the phone, password and
     * code fields that both requests read.
     */
    private fun validateForm(): Boolean {
        phone = binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToast(resources.getString(R.string.input_reg_phone))
            return false
        }
        if (!CommonUtils.validateByType("mobile", phone)) {
            showToast(resources.getString(R.string.input_legal_phone))
            return false
        }
        password = binding.etPassword.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            showToast(resources.getString(R.string.input_new_password))
            return false
        }
        if (!CommonUtils.isValidPassword(password)) {
            showToast(resources.getString(R.string.input_password_regex))
            return false
        }
        code = binding.etVerifyCode.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            showToast(resources.getString(R.string.input_code))
            return false
        }
        // A code shorter than 4 characters fails here, while longer codes pass.
        if (code.length < 4) {
            showToast(resources.getString(R.string.input_code_error))
            return false
        }
        return true
    }

    /**
     * Sending an SMS code also runs the full form check, so a valid new password is needed before
     * a code can be requested.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_forgot_password_back -> finish()
            R.id.tv_forget_password_finish -> {
                if (!validateForm()) return
                if (TextUtils.isEmpty(verToken)) {
                    showToast("请获取短信验证码")
                    return
                }
                val rcvCode = binding.etMessageCode.text.toString().trim()
                if (TextUtils.isEmpty(rcvCode)) {
                    showToast(resources.getString(R.string.input_message_code))
                    return
                }
                // The SMS code must have at least 6 characters; longer input is not rejected here.
                if (rcvCode.length < 6) {
                    showToast(resources.getString(R.string.message_code_error))
                    return
                }
                showLoading()
                ParamsCache.put("phone", phone)
                // The true flag asks fastjson for an ordered object, so the keys are serialized in
                // the order they are added below.
                val params = JSONObject(true)
                // The key is derived from the trimmed phone and new password, so the same
                // inputs always give the same key material sent as "secret".
                val derivedKey = CryptoUtil.deriveKey(phone, password)
                // The derived key is cached locally with an "@@" prefix before the reset
                // request is sent, so it is stored even if the reset later fails.
                LoginCache.put("token&privateKey", "@@${Base64Util.encode(derivedKey)}")
                params["code"] = code
                // The reset request identifies the user by the Base64 of the phone's SHA-256
                // digest, while the SMS request below sends the phone number itself.
                val base64EncoderPhone = Base64Encoder.encode(DigestUtils.sha256(phone))
                params["name"] = base64EncoderPhone.trim()
                params["secret"] = Base64Util.encode(derivedKey)
                params["vcode"] = rcvCode
                val map = HashMap<String, String?>()
                map["x-access-captcha"] = captchaToken
                map["x-access-vctoken"] = verToken
                // Both headers are sent: the captcha token and the SMS token returned by
                // showVerCodeData.
                forgetPasswordPresenter.resetPassword(params.toString(), map)

            }
            R.id.iv_delete_phone -> binding.etPhone.setText("")
            R.id.iv_view_password -> {
                // Switching the transformation method moves the cursor, so it is put back at the
                // end of any text afterwards.
                if (binding.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.ivViewPassword.setImageResource(R.mipmap.invisible_password)
                } else {
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.ivViewPassword.setImageResource(R.mipmap.view_password)
                }
                val password = binding.etPassword.text.toString()
                if (!TextUtils.isEmpty(password)) {
                    binding.etPassword.setSelection(password.length)
                }
            }
            R.id.checkview -> refreshImageCode()
            R.id.tv_forget_password_send_verify_code -> {
                if (validateForm()) {
                    // The button and captcha image stay disabled until either the countdown
                    // finishes or showError re-enables them.
                    binding.tvSendVerifyCode.isEnabled = false
                    binding.checkView.isEnabled = false
                    val map = HashMap<String, String?>()
                    map["x-access-captcha"] = captchaToken
                    val params = JSONObject(true)
                    params["code"] = code
                    params["name"] = phone
                    params["type"] = "sms"
                    sendVerifyCodePresenter.submitVerCode(params.toString(), map)
                }
            }
        }
    }

    /**
     * Shared error callback for the presenters; besides the toast it re-enables sending so a
     * failed SMS request can be retried.
     */
    override fun showError(info: String) {
        showToast(info)
        binding.tvSendVerifyCode.isEnabled = true
        binding.checkView.isEnabled = true
    }

    /**
     * Stores the phone again on success before closing the screen.
     */
    override fun onResetPasswordSuccess() {
        ParamsCache.put("phone", phone)
        finish()
    }

    override fun onImageCodeError(info: String?) {
        // 显示刷新图标并提示错误
        Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.checkView)
        showToast(info)
    }

    private fun refreshImageCode() {
        // Clears the typed image code because it belongs to the old captcha; this also fires the
        // text watcher.
        binding.etVerifyCode.setText("")
        imageCodePresenter.refresh()
    }

    override fun showImageCode(bitmap: Bitmap?) {
        // A null bitmap shows the same refresh icon as a load error.
        bitmap?.let {
            binding.checkView.setImageBitmap(bitmap)
        } ?: run {
            Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.checkView)
        }
    }

    override fun onNeedRefreshImageCode() {
        refreshImageCode()
    }

    override fun setCaptchaToken(token: String?) {
        captchaToken = token
    }

    /**
     * Creates all three presenters and assigns the lateinit fields; any use of those fields before
     * this call would throw.
     */
    override fun getPresenters(): MutableList<BasePresenter<*>> {
        val presenters = mutableListOf<BasePresenter<*>>()
        forgetPasswordPresenter = ForgetPasswordPresenter()
        imageCodePresenter = ImageCodePresenter()
        sendVerifyCodePresenter = VerCodePresenter()
        presenters.add(forgetPasswordPresenter)
        presenters.add(imageCodePresenter)
        presenters.add(sendVerifyCodePresenter)
        return presenters
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    /**
     * Returns the root of the lazily inflated binding, so the layout is inflated on first access
     * here or in any earlier binding use.
     */
    override fun getLayoutView(): View {
        return binding.root
    }

}
