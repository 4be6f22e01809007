/*
 * Runs the phone-number registration screen: the user enters a phone number, a password and an
 * image captcha, asks for an SMS code, then submits. Three presenters report back through the view
 * callbacks below: ImageCodePresenter delivers the captcha image and token, VerCodePresenter
 * delivers the SMS token that starts the resend countdown, and LoginPresenter finishes
 * registration. The captcha token and the SMS token are stored in fields and sent back as request
 * headers, so registering needs both earlier round trips to have finished. Two countdown timers
 * and a main-thread Handler drive the delayed UI changes, and onDestroy cancels both timers.
 */
package com.evriro.juzhenmeiti.ui.account.register

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityRegisterBinding
import com.evriro.juzhenmeiti.network.bean.VerCodeData
import com.evriro.juzhenmeiti.utils.regutil.RegUtil
import com.bumptech.glide.Glide
import com.evriro.juzhenmeiti.base.BasePresenter
import app.config.AppUrls
import app.config.LoginCache
import app.config.ParamsCache
import app.util2.AppHolder
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import imagecode.ImageCodePresenter
import imagecode.ImageCodeView
import app.presenter.sms.VerCodePresenter
import app.presenter.sms.VerCodeView
import app.presenter.login.LoginPresenter
import app.presenter.login.LoginView
import app.scan.ScanHandler
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.CryptoUtil
import crypto.KeyHolder

@Route(path = "/app/RegisterActivity")
class RegisterActivity : BaseMultiplePresenterActivity(), LoginView, ImageCodeView, VerCodeView {

    private val binding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var imageCodePresenter: ImageCodePresenter
    private lateinit var sendVerifyCodePresenter: VerCodePresenter
    private var phone: String? = null
    private var code: String? = null
    private var password: String? = null
    /**
     * Filled in by setCaptchaToken and sent as the x-access-captcha header on both the SMS request
     * and the register request.
     */
    private var captchaToken: String = ""
    /**
     * Filled in from the SMS response in showVerCodeData; while it is null or empty, the register
     * click stops with a toast.
     */
    private var verifyToken: String? = ""
    private var resendTimer: CountDownTimer? = null
    private var agreeTipTimer: CountDownTimer? = null
    /**
     * Set to true the first time updateSubmitButton sees a valid-length phone number and code, and
     * never set back to false here. After that, the text watchers stop recolouring the send
     * button.
     */
    private var formValid = false
    /**
     * Handles only message 1, which is posted 250 ms after the SMS code field gains focus. It
     * scrolls the form down by the agreement row's height plus 100 dp.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                binding.scrollRegister.smoothScrollTo(0, binding.rlUserAgree.height + DensityUtils.dp(hostContext, 100))
            }
        }
    }

    /**
     * Colours the send-code text gray unless the phone number has exactly 11 characters and the
     * image code exactly 4. For example, 11 and 4 turn it blue and latch formValid, while 11 and 5
     * stay gray. It only recolours and never enables or disables the button.
     */
    private fun updateSubmitButton() {
        val phone = binding.etRegisterPhone.text.toString()
        val code = binding.etRegisterVerifyCode.text.toString()
        if (phone.length != 11 || code.length != 4) {
            binding.tvRegisterSendVerifyCode.setTextColor(Color.parseColor("#CCCCCC"))
        } else {
            binding.tvRegisterSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            formValid = true
        }
    }

    /**
     * Checks the phone number, then the password, then the image code, and stops at the first
     * failure with a toast. As it goes, it stores the trimmed values in the phone, password and
     * code fields, which the click handlers read afterwards. So even sending an SMS needs a valid
     * password.
     */
    private fun validateInput(): Boolean {
        phone = binding.etRegisterPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号")
            return false
        }
        if (!CommonUtils.validateByType("mobile", phone)) {
            showToast(resources.getString(R.string.input_legal_phone))
            return false
        }

        password = binding.etRegisterPassword.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            showToast(resources.getString(R.string.input_password))
            return false
        }
        if (!CommonUtils.isValidPassword(password)) {
            showToast(resources.getString(R.string.input_password_regex))
            return false
        }

        code = binding.etRegisterVerifyCode.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            showToast(resources.getString(R.string.input_code))
            return false
        }
        // Only a minimum length is enforced here: a 3-character code fails, but a 5-character code
        // passes.
        if (null != code && code!!.length < 4) {
            showToast(resources.getString(R.string.input_code_error))
            return false
        }
        return true
    }

    /**
     * 未勾选用户同意时给出提示，并返回true阻断后续操作
     */
    private fun showAgreementTip(): Boolean {
        // The check applies only when the checkbox row is visible, which initView arranges when
        // ask_login_style is not 0. If the tip is already showing, the timer is not restarted, but
        // the action is still blocked.
        if (binding.rlUserAgree.visibility == View.VISIBLE && !binding.cbAgree.isChecked) {
            if (binding.agreeToast.root.visibility != View.VISIBLE) {
                binding.agreeToast.root.visibility = View.VISIBLE
                binding.agreeToast.text.text = "请先勾选同意后再进行注册"
                binding.agreeToast.root.x = binding.cbAgree.x + DensityUtils.dp(hostContext, 15)
                // The timer is built once and reused. Tapping the checkbox cancels it and sets it
                // to null, so the next tip builds a new one that hides the tip after 4 s.
                if (agreeTipTimer == null) {
                    agreeTipTimer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            binding.agreeToast.root.visibility = View.INVISIBLE
                        }
                    }
                }
                agreeTipTimer?.start()
            }
            return true
        }
        return false
    }

    /**
     * Clears the typed image code and asks for a new image. The result comes back through
     * showImageCode or onImageCodeError.
     */
    private fun resetImageCode() {
        binding.etRegisterVerifyCode.setText("")
        imageCodePresenter.refresh()
    }

    override fun initData() {
        // Pushes the title bar down by the status bar height and pulls the scroll view up by the
        // same amount. With a 72 px status bar, the title gets a top margin of 72 and the scroll
        // view −72.
        val titleParams = binding.rlRegisterTitle.layoutParams as RelativeLayout.LayoutParams
        titleParams.topMargin = CommonUtils.getStatusBarHeight(hostContext)
        binding.rlRegisterTitle.layoutParams = titleParams
        val scrollParams = binding.scrollRegister.layoutParams as RelativeLayout.LayoutParams
        scrollParams.topMargin = -CommonUtils.getStatusBarHeight(hostContext)
        binding.scrollRegister.layoutParams = scrollParams
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    @SuppressLint("SetTextI18n")
    override fun showVerCodeData(data: VerCodeData?) {
        // A null data object stores a null token, which later blocks registering just as an empty
        // token does.
        verifyToken = data?.token
        // Moving focus here fires the focus listener, which scrolls the form.
        binding.etRegistMessageCode.requestFocus()

        // Counts down 120 s in 1 s ticks. A tick at 119000 ms left shows "(119)" before the label.
        // On finish, it re-enables the send button and the captcha image that the send click
        // disabled.
        resendTimer = object : CountDownTimer(120 * 1000, 1000) {
            override fun onFinish() {
                binding.tvRegisterSendVerifyCode.isEnabled = true
                binding.checkview.isEnabled = true
                binding.tvRegisterSendVerifyCode.text = "重新获取"
                binding.tvRegisterSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvRegisterSendVerifyCode.text = "(" + (millisUntilFinished / 1000) + ")重新获取"
            }
        }.also { it.start() }
    }

    override fun showImageCode(bitmap: Bitmap?) {
        // When no bitmap arrives, it shows the refresh placeholder so the user can tap to retry.
        if (null != bitmap) binding.checkview.setImageBitmap(bitmap)
        else Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.checkview)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // This runs through imageCodePresenter, so getPresenters must already have assigned it.
        resetImageCode()
        // When the config key is missing, it defaults to 1, which shows the checkbox row. Style 0
        // hides the checkbox, so showAgreementTip never blocks and the confirm text itself states
        // agreement.
        if (AppUrls.getConfig("ask_login_style", 1) == 0) {
            binding.tvRegisterConfirm.text = "同意协议并注册"
            binding.tvServiceProtocol.visibility = View.VISIBLE
            binding.rlUserAgree.visibility = View.GONE
            ScanHandler.setAgreementText(hostContext, binding.tvServiceProtocol, "登录即表示同意")
        } else {
            binding.tvRegisterConfirm.text = "注册"
            binding.tvServiceProtocol.visibility = View.GONE
            binding.rlUserAgree.visibility = View.VISIBLE
            ScanHandler.setAgreementText(hostContext, binding.tvAgree, "同意")
        }
    }

    /**
     * 初始化监听相关事件
     */
    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.checkview.setOnClickListener(this)
        binding.tvRegisterSendVerifyCode.setOnClickListener(this)
        binding.tvRegisterConfirm.setOnClickListener(this)
        binding.ivViewPassword.setOnClickListener(this)
        binding.cbAgree.setOnClickListener(this)
        binding.ivDeletePhone.setOnClickListener(this)

        //焦点改变监听
        binding.etRegistMessageCode.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> {
                    when (v?.id) {
                        R.id.et_regist_message_code -> {
                            handler.sendEmptyMessageDelayed(1, 250)
                        }
                        else -> {

                        }
                    }
                }
                else -> {
                }
            }
        }

        //手机号输入框监听
        binding.etRegisterPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the clear button and darkens the area-code label while the phone field has
            // text, and reverses both when it is emptied.
            override fun afterTextChanged(editable: Editable?) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#000000"))
                    binding.ivDeletePhone.visibility = View.VISIBLE
                } else {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.ivDeletePhone.visibility = View.GONE
                }
                if (!formValid) updateSubmitButton()
            }
        })

        //验证码输入框
        binding.etRegisterVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (!formValid) updateSubmitButton()
            }
        })
    }

    override fun onImageCodeError(message: String) {
        Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.checkview)
        showToast(message)
    }

    /**
     * Also assigns the three lateinit presenters. Any use of them before this call throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val list = ArrayList<BasePresenter<*>>()
        loginPresenter = LoginPresenter()
        imageCodePresenter = ImageCodePresenter()
        sendVerifyCodePresenter = VerCodePresenter()
        list.add(loginPresenter)
        list.add(imageCodePresenter)
        list.add(sendVerifyCodePresenter)
        return list
    }

    /**
     * The token-expiry, session and login-success callbacks are left empty on this screen.
     */
    override fun onTokenExpired() {}
    override fun setCaptchaToken(token: String) {
        captchaToken = token
    }

    override fun showSession(session: String) {}
    override fun onLoginSucceeded(result: String) {}

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_back -> {
                finish()
            }

            R.id.tv_register_send_verify_code -> {
                if (!validateInput()) return
                // Disables the send button and the captcha image so neither can be tapped again.
                // They come back when the countdown ends or showError(String?) reports a failure.
                binding.tvRegisterSendVerifyCode.isEnabled = false
                binding.checkview.isEnabled = false
                val map = HashMap<String, String?>()
                map["x-access-captcha"] = captchaToken
                // JSONObject(true) keeps keys in insertion order, so the body lists code, name and
                // type in that order.
                val json = JSONObject(true)
                json["code"] = code
                json["name"] = phone
                json["type"] = "sms"
                sendVerifyCodePresenter.submitVerCode(json.toString(), map)
            }

            R.id.iv_view_password -> {
                val iconRes: Int
                // Switches between showing and masking the password and swaps the eye icon to
                // match. It then puts the cursor back at the end of the text.
                if (binding.etRegisterPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.etRegisterPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    iconRes = R.mipmap.invisible_password
                    binding.ivViewPassword.setImageResource(iconRes)
                } else {
                    binding.etRegisterPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iconRes = R.mipmap.view_password
                    binding.ivViewPassword.setImageResource(iconRes)
                }
                val pwd = binding.etRegisterPassword.text.toString()
                if (!TextUtils.isEmpty(pwd)) {
                    binding.etRegisterPassword.setSelection(pwd.length)
                }
            }

            R.id.tv_register_confirm -> {
                if (!validateInput()) return
                // Checks run in this order: form fields, SMS token, SMS code present, SMS code
                // length, then the agreement. A 5-digit SMS code is rejected, and so is 6 digits
                // with no token.
                if (TextUtils.isEmpty(verifyToken)) {
                    showToast("请获取短信验证码")
                    return
                }
                val msgCode = binding.etRegistMessageCode.text.toString().trim()
                if (TextUtils.isEmpty(msgCode)) {
                    showToast(resources.getString(R.string.input_message_code))
                    return
                }
                if (null != msgCode && msgCode.length < 6) {
                    showToast(resources.getString(R.string.message_code_error))
                    return
                }
                // The keyboard is hidden before the agreement check, so it is gone even when the
                // tip then blocks registration.
                KeyboardUtils.hideKeyboard(hostContext, currentFocus)

                if (showAgreementTip()) return

                showLoading()
                ParamsCache.put("phone", phone)
                val json = JSONObject(true)
                // The phone number is encrypted under the password before anything else uses it;
                // the same ciphertext feeds both the cached value and the "secret" field, so both
                // must come from this one result.
                val derivedKey = CryptoUtil.encrypt(phone, password)
                // The cached value is the same Base64 text as secret with "@@" in front; the
                // request itself sends it without the prefix.
                LoginCache.put("token&privateKey", "@@" + Base64Util.encode(derivedKey))
                val secret = Base64Util.encode(derivedKey)
                // The public half is sent Base64-encoded as "key". The same holder object is
                // passed to register together with the request.
                val keyHolder = KeyHolder.create(true)
                json["auto"] = 1
                json["code"] = code
                json["icode"] = RegUtil.getIcode(hostContext)
                json["name"] = phone
                json["key"] = Base64Encoder.encode(keyHolder.publicKey())
                json["secret"] = secret
                json["vcode"] = msgCode

                // Besides the captcha token, the SMS token from showVerCodeData goes in
                // x-access-vctoken, and x-access-otoken is always "1".
                val map = HashMap<String, String?>()
                map["x-access-captcha"] = captchaToken
                map["x-access-otoken"] = "1"
                map["x-access-vctoken"] = verifyToken

                // The body is serialized with JsonHelper.toSortedJson, not json.toString().
                loginPresenter.register(JsonHelper.toSortedJson(json), map, keyHolder)
            }

            //协议勾选点击
            R.id.cb_agree -> {
                binding.agreeToast.root.visibility = View.INVISIBLE
                agreeTipTimer?.let {
                    it.cancel()
                    agreeTipTimer = null
                }
            }

            // Tapping the captcha image loads a new one; this is impossible while the SMS
            // countdown has it disabled.
            R.id.checkview -> {
                resetImageCode()
            }

            R.id.iv_delete_phone -> {
                binding.etRegisterPhone.setText("")
            }

            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        // Cancelling the timers keeps their onFinish from touching the views after the screen is
        // destroyed.
        resendTimer?.let {
            it.cancel()
            resendTimer = null
        }
        agreeTipTimer?.let {
            it.cancel()
            agreeTipTimer = null
        }
    }

    /**
     * Finishes every activity tracked by AppHolder, routes onward, and then finishes this screen
     * too.
     */
    override fun onLoginComplete() {
        AppHolder.getInstance().finishAll()
        ScanHandler.routeAfterLogin()
        finish()
    }

    /**
     * Undoes the send-code disabling, so a failed SMS request can be retried at once.
     */
    override fun showError(message: String?) {
        showToast(message)
        binding.tvRegisterSendVerifyCode.isEnabled = true
        binding.checkview.isEnabled = true
    }

    override fun showError(message: String, resetCode: Boolean) {
        showToast(message)
        // Refreshing also clears the typed image code, because resetImageCode empties that field.
        if (resetCode) resetImageCode()
    }
}
