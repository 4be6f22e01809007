/*
 * Runs the SMS-code login screen, with a WeChat sign-in as a second path. For SMS login,
 * validateInputs reads the phone number and the image code and needs the captcha token from
 * setCaptchaToken. The send button then asks VerCodePresenter for a code, and showVerCodeData
 * stores the returned vcToken. The login button needs that vcToken and a six-character SMS code
 * before it builds the request for LoginPresenter.authenticate. The WeChat path runs
 * loginWithCode("wx"), then onLoginSucceeded sends a SendAuth request, and updateData turns the
 * returned code into a bindAuth call. Both paths share the fields captcha, imageCode, phone,
 * vcToken, keyPair and wechatCode.
 */
package com.evriro.juzhenmeiti.ui.account.login.sms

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
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.application.AppGlobals
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivitySmsLoginBinding
import com.evriro.juzhenmeiti.network.bean.ThirdAuthBean
import com.evriro.juzhenmeiti.network.bean.VerCodeData
import com.evriro.juzhenmeiti.utils.regutil.RegUtil
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.config.AdsConfig
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.CryptoUtil
import crypto.KeyHolder
import imagecode.ImageCodePresenter
import imagecode.ImageCodeView
import app.presenter.login.LoginPresenter
import app.presenter.login.LoginView
import com.evriro.juzhenmeiti.base.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import app.scan.ScanHandler
import app.util2.AppConfig
import app.util2.AppHolder
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.KeyboardListener
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.presenter.sms.VerCodePresenter
import app.presenter.sms.VerCodeView

import java.security.SecureRandom

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The intent's "flag" extra is used twice: onClick passes it on to the password login route, and
 * onLoginComplete checks it for "capture".
 */
@Route(path = "/app/SmsLoginActivity")
class SmsLoginActivity : BaseMultiplePresenterActivity(),
    LoginView,
    ImageCodeView,
    VerCodeView {

    /**
     * Inflated on first access, and getLayoutView returns its root, so every binding reference in
     * this class works on that one view tree.
     */
    private val binding by lazy { ActivitySmsLoginBinding.inflate(layoutInflater) }
    /**
     * These three lateinit presenters are assigned only in getPresenters, and initView already
     * uses imageCodePresenter through resetImageCode. So getPresenters must run before initView,
     * or the access throws.
     */
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var imageCodePresenter: ImageCodePresenter
    private lateinit var sendVerifyCodePresenter: VerCodePresenter

    //图形验证码token
    private var captcha: String = ""

    //发送短信验证码token
    private var vcToken: String = ""
    /**
     * Trimmed text of the image-code field, captured by validateInputs and sent as "code" in both
     * the SMS request and the login body; it stays null until the first validation reaches it.
     */
    private var imageCode: String? = null
    /**
     * The 120-second resend countdown started by showVerCodeData and cancelled in onDestroy.
     */
    private var smsTimer: CountDownTimer? = null
    /**
     * Created on demand by showAgreementTipIfUnchecked and reused. A tap on the checkbox cancels
     * it and sets it to null, so the next tip builds a new one.
     */
    private var agreeTipTimer: CountDownTimer? = null
    /**
     * Once true, the text watchers stop calling refreshLoginButton, and nothing in this class sets
     * it back to false.
     */
    private var formValid = false
    /**
     * Written by validateInputs on each send or login tap, then used in the SMS request, the login
     * body and ParamsCache.
     */
    private var phone: String = ""
    /**
     * Regenerated for each login attempt and each WeChat bind, then handed to the presenter
     * together with the request that carries its public key.
     */
    private var keyPair: KeyHolder? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_login
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * LoginCache is cleared before anything else, and resetImageCode then asks for a fresh
     * captcha.
     */
    override fun initView() {
        //清除登录信息
        LoginCache.clearAll()
        //刷新图形验证码
        resetImageCode()

        // ask_login_style 0 shows only the protocol text with "登录即表示同意". Any other value,
        // including the default 1, shows the checkbox row, and showAgreementTipIfUnchecked tests
        // that row's visibility.
        if (AdsConfig.AppUrls.getInt("ask_login_style", 1) == 0) {
            binding.tvServiceProtocol.visibility = View.VISIBLE
            binding.rlUserAgree.visibility = View.GONE
            ScanHandler.setAgreementText(
                hostContext,
                binding.tvServiceProtocol,
                "登录即表示同意"
            )
            binding.tvServiceProtocol.append("\n未注册的手机号验证通过后将自动注册")
        } else {
            binding.tvServiceProtocol.visibility = View.GONE
            binding.rlUserAgree.visibility = View.VISIBLE
            ScanHandler.setAgreementText(hostContext, binding.tvAgree, "同意")
            binding.tvAgree.append("未注册的手机号验证通过后将自动注册")
        }
    }

    /**
     * All seven clickable views share this activity as listener and are told apart by id in
     * onClick.
     */
    override fun initListener() {
        binding.tvSendVerifyCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.ivPwdLogin.setOnClickListener(this)
        binding.ivCodeImg.setOnClickListener(this)
        binding.ivDeletePhone.setOnClickListener(this)
        binding.ivWechatLogin.setOnClickListener(this)
        binding.cbAgree.setOnClickListener(this)
        // Focusing the SMS-code field posts message 1 to scrollHandler after 250 ms, and the
        // handler then scrolls scrollLogin.
        binding.etLoginMessageCode.setOnFocusChangeListener { view, isFocus ->
            if (isFocus && view?.id == R.id.et_login_message_code) {
                scrollHandler.sendEmptyMessageDelayed(1, 250)
            }
        }
        // The logo is visible only while the soft keyboard is shown.
        KeyboardListener.observe(
            this,
            object : KeyboardListener.KeyboardCallback {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    binding.ivLoginLogo.visibility = View.VISIBLE
                }

                override fun onKeyboardHidden(keyboardHeight: Int) {
                    binding.ivLoginLogo.visibility = View.GONE
                }
            })
        binding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The area-code colour and the delete icon follow whether the phone field is empty.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#000000"))
                    binding.ivDeletePhone.visibility = View.VISIBLE
                } else {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.ivDeletePhone.visibility = View.GONE
                }
                if (!formValid) {
                    refreshLoginButton()
                }
            }
        })
        binding.etLoginVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!formValid) {
                    refreshLoginButton()
                }
            }
        })
    }

    /**
     * Checks only lengths, with no format check. For example, an 11-character phone and a
     * 4-character image code turn tvSendVerifyCode blue and set formValid, while a 3-character
     * code leaves it grey.
     */
    private fun refreshLoginButton() {
        val phoneInput = binding.etLoginPhone.text.toString()
        val codeInput = binding.etLoginVerifyCode.text.toString()
        if (phoneInput.length == 11 && codeInput.length == 4) {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            formValid = true
        } else {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#CCCCCC"))
        }
    }

    /**
     * Builds the three presenters, stores them in the lateinit fields and returns them in the
     * order login, image code, SMS code.
     */
    override fun getPresenters(): MutableList<BasePresenter<*>> {
        val presenters = ArrayList<BasePresenter<*>>()
        loginPresenter = LoginPresenter()
        imageCodePresenter = ImageCodePresenter()
        sendVerifyCodePresenter = VerCodePresenter()
        presenters.add(loginPresenter)
        presenters.add(imageCodePresenter)
        presenters.add(sendVerifyCodePresenter)
        return presenters
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // validateInputs fills phone and imageCode first. Both the send button and the captcha
            // image stay disabled until the countdown's onFinish or showError(String) enables them
            // again.
            R.id.tv_send_verify_code -> {
                if (validateInputs()) {
                    binding.tvSendVerifyCode.isEnabled = false
                    binding.ivCodeImg.isEnabled = false
                    val headMap = HashMap<String, String>()
                    headMap["x-access-captcha"] = captcha
                    // JSONObject(true) keeps keys in insertion order, so the body is serialized as
                    // code, name, type.
                    val dataObject = JSONObject(true)
                    dataObject["code"] = imageCode
                    dataObject["name"] = phone
                    dataObject["type"] = "sms"
                    sendVerifyCodePresenter.submitVerCode(
                        dataObject.toString(),
                        headMap
                    )
                }
            }
            R.id.iv_delete_phone -> {
                binding.etLoginPhone.setText("")
            }
            R.id.iv_code_img -> {
                resetImageCode()
            }
            R.id.iv_pwd_login -> {
                ARouter.getInstance().build("/app/LoginActivity")
                    .withString("flag", intent.getStringExtra("flag")).navigation()
            }
            // The agreement check runs before the installed-app check, so an unchecked box shows
            // only the tip.
            R.id.iv_wechat_login -> {
                if (showAgreementTipIfUnchecked()) {
                    return
                }
                if (CommonUtils.isAppInstalled(hostContext, "com.tencent.mm")) {
                    showLoading()
                    loginPresenter.loginWithCode(
                        "wx"
                    )
                } else {
                    showToast("您还未安装微信客户端")
                }
            }
            // Checking the box hides the tip at once and drops its timer.
            R.id.cb_agree -> {
                binding.agreeToastBinding.root.visibility = View.INVISIBLE
                agreeTipTimer?.cancel()
                agreeTipTimer = null
            }
            // Checks run in this order: inputs, then a vcToken from a sent SMS, then a non-empty
            // SMS code of at least six characters. The first failure sets message for the toast at
            // the end, and the success path returns before it.
            R.id.tv_login -> {
                if (!validateInputs()) {
                    return
                }
                var message: String? = null
                if (TextUtils.isEmpty(vcToken)) {
                    message = "请获取短信验证码"
                } else {
                    val smsCode = binding.etLoginMessageCode.text.toString()
                    if (TextUtils.isEmpty(smsCode)) {
                        message = "请填写短信验证码"
                    } else if (smsCode.length < 6) {
                        message = resources.getString(R.string.message_code_error)
                    } else {
                        KeyboardUtils.hideSoftInput(hostContext, currentFocus)
                        if (showAgreementTipIfUnchecked()) {
                            return
                        }
                        showLoading()
                        // nextInt(6) gives 0 to 5, so randomCode has 6 to 11 letters; for example,
                        // 3 gives 9.
                        val random = SecureRandom()
                        val randomCode =
                            CommonUtils.randomLetters(random.nextInt(6) + 6)
                        // onResume reads this value back to prefill the phone field.
                        ParamsCache.put("phone", phone)
                        val encrypt = CryptoUtil.encrypt(phone, randomCode)
                        // The same ciphertext is stored locally under an "@@" prefix with
                        // Base64Util, and sent as "secret" in the same Base64 encoding. Both
                        // encodings come from one encrypt call, so they describe the same value.
                        LoginCache.put("token&privateKey", "@@" + Base64Util.encode((encrypt)))
                        val randomCodeEncrypt = Base64Util.encode((encrypt))
                        // A fresh key pair is made for each attempt. Its public key goes out as
                        // "key", and the same object goes to authenticate.
                        keyPair = KeyHolder.generate(true)
                        val jsonObject = JSONObject(true)
                        jsonObject["appid"] = AppConfig.instance().getAppId(hostContext)
                        jsonObject["auto"] = 1
                        jsonObject["name"] = phone
                        jsonObject["secret_state"] = -1
                        jsonObject["code"] = imageCode
                        jsonObject["vcode"] = smsCode
                        jsonObject["icode"] = RegUtil.getIcode(
                            hostContext
                        )
                        jsonObject["key"] = Base64Encoder.encode(
                            keyPair?.publicKey
                        )
                        jsonObject["secret"] = randomCodeEncrypt
                        val headMap = HashMap<String, String>()
                        headMap["x-access-captcha"] = captcha
                        headMap["x-access-otoken"] = "1"
                        headMap["x-access-vctoken"] = vcToken
                        // The body is serialized by JsonHelper.toSortedJson, and the headers carry
                        // the captcha token, the SMS token and x-access-otoken "1".
                        loginPresenter.authenticate(
                            JsonHelper.toSortedJson(
                                jsonObject
                            ), headMap, keyPair
                        )
                        return
                    }
                }
                showToast(message)
            }
        }
    }

    /**
     * Returns false and shows the toast for the first failed check. phone is always overwritten,
     * but imageCode is read only once the phone passes, so an invalid phone leaves the previous
     * imageCode in place.
     */
    private fun validateInputs(): Boolean {
        var message: String? = null
        phone = binding.etLoginPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            message = "请输入手机号"
        } else if (!CommonUtils.validateByType(
                "mobile",
                phone
            )
        ) {
            message = resources.getString(R.string.input_legal_phone)
        } else {
            imageCode = binding.etLoginVerifyCode.text.toString().trim()
            if (TextUtils.isEmpty(imageCode)) {
                message = "请填写图形验证码"
            } else if (imageCode?.length ?: 0 < 4) {
                message = resources.getString(R.string.input_code_error)
            } else if (TextUtils.isEmpty(captcha)) {
                message = "请刷新图形验证码"
            }
        }
        if (!TextUtils.isEmpty(message)) {
            showToast(message)
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun showVerCodeData(data: VerCodeData?) {
        vcToken = data?.token ?: ""
        binding.etLoginMessageCode.requestFocus()
        smsTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendVerifyCode.text = "(${millisUntilFinished / 1000})重新获取"
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            }

            override fun onFinish() {
                binding.tvSendVerifyCode.isEnabled = true
                binding.ivCodeImg.isEnabled = true
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
                binding.tvSendVerifyCode.text = "重新获取"
            }
        }
        smsTimer?.start()
    }

    /**
     * Deliberately left empty, so an expired token causes no action on this screen.
     */
    override fun onTokenExpired() {}

    /**
     * Opens the bind-phone screen with the session and the WeChat code saved by updateData.
     */
    override fun showSession(session: String?) {
        ARouter.getInstance().build("/app/BindPhoneActivity")
            .withString("session", session).withString("wcode", wechatCode).navigation()
    }

    /**
     * All tracked activities are closed first, then the "capture" flag picks the next screen, and
     * this activity finishes last.
     */
    override fun onLoginComplete() {
        AppHolder.getInstance().finishAll()
        if ("capture" == intent.getStringExtra("flag")) {
            ARouter.getInstance().build("/app/CaptureActivity")
                .navigation()
        } else {
            ScanHandler.routeAfterLogin()
        }
        finish()
    }

    /**
     * The field is cleared so that a code for the old image is not sent. The result comes back
     * through showImageCode and setCaptchaToken, or through onImageCodeError.
     */
    private fun resetImageCode() {
        binding.etLoginVerifyCode.setText("")
        imageCodePresenter.refresh()
    }

    /**
     * With no bitmap, a refresh placeholder appears, and tapping it calls resetImageCode again.
     */
    override fun showImageCode(bitmap: Bitmap?) {
        if (null != bitmap) {
            binding.ivCodeImg.setImageBitmap(bitmap)
        } else {
            Glide.with(hostContext).load(R.mipmap.refresh_code)
                .into(binding.ivCodeImg)
        }
    }

    /**
     * Null is stored as "", which makes validateInputs block with "请刷新图形验证码".
     */
    override fun setCaptchaToken(captcha: String?) {
        this.captcha = captcha ?: ""
    }

    override fun onImageCodeError(msg: String?) {
        Glide.with(hostContext).load(R.mipmap.refresh_code)
            .into(binding.ivCodeImg)
        showToast(msg)
    }

    /**
     * When the presenter flags it, a new captcha is fetched and the image-code field is cleared.
     */
    override fun showError(errorMsg: String?, isRegeneratedImageCode: Boolean) {
        showToast(errorMsg)
        if (isRegeneratedImageCode) {
            resetImageCode()
        }
    }

    /**
     * Enables the two controls again that the send click disabled.
     */
    override fun showError(errorMsg: String?) {
        showToast(errorMsg)
        binding.tvSendVerifyCode.isEnabled = true
        binding.ivCodeImg.isEnabled = true
    }

    /**
     * Returns true, so the caller must stop, only when the checkbox row is visible and unchecked.
     * In style 0 the row is GONE, so this returns false. The tip sits 15 dp to the right of the
     * checkbox and hides after 4 s. Taps while it is showing do not restart the timer.
     */
    private fun showAgreementTipIfUnchecked(): Boolean {
        if (binding.rlUserAgree.visibility == View.VISIBLE && !binding.cbAgree.isChecked) {
            if (binding.agreeToastBinding.root.visibility != View.VISIBLE) {
                binding.agreeToastBinding.root.visibility = View.VISIBLE
                binding.agreeToastBinding.text.text = "请先勾选同意后再进行注册"
                binding.agreeToastBinding.root.x =
                    binding.cbAgree.x + DensityUtils.dip2px(hostContext, 15)
                if (null == agreeTipTimer) {
                    agreeTipTimer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            binding.agreeToastBinding.root.visibility = View.INVISIBLE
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
     * Runs on the main looper and reacts only to what == 1. The target y is the agreement row's
     * height plus 35 dp.
     */
    private var scrollHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //滑动位置
                binding.scrollLogin.smoothScrollTo(
                    0,
                    binding.rlUserAgree.height + DensityUtils.dip2px(
                        hostContext,
                        35
                    )
                )
            }
        }
    }

    /**
     * Cancelling both timers stops their tick and finish callbacks from touching the binding after
     * destroy.
     */
    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        smsTimer?.cancel()
        smsTimer = null
        agreeTipTimer?.cancel()
        agreeTipTimer = null
    }

    /**
     * The saved phone number fills the field only when the field is empty, and the cursor is
     * placed at its end.
     */
    override fun onResume() {
        super.onResume()
        val phoneNum = ParamsCache.get("phone", "") as String
        if (!TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(binding.etLoginPhone.text.toString())) {
            binding.etLoginPhone.setText(phoneNum)
            binding.etLoginPhone.setSelection(phoneNum.length)
        }
    }

    /**
     * Set in updateData and forwarded by showSession to the bind-phone screen.
     */
    private var wechatCode: String? = null
    /**
     * A result with code 0 and data registers the returned appid and sends a SendAuth request with
     * the server's scope and state. A non-zero code shows the message. Code 0 with null data does
     * nothing.
     */
    override fun onLoginSucceeded(result: String?) {
        val authBean = JsonUtils.fromJson(result, ThirdAuthBean::class.java)
        val (code, message, dataBean) = authBean
        if (code == 0) {
            if (null != dataBean) {
                registerWechatApp(dataBean.appid)
                val scope = dataBean.scope
                val state = dataBean.state
                val request = SendAuth.Req()
                request.scope = scope
                request.state = state
                AppGlobals.wxApi.sendReq(request)
            }
        } else {
            showToast(message)
        }
    }

    /**
     * Replaces the shared AppGlobals.wxApi with an instance for this appId before it is used.
     */
    private fun registerWechatApp(appId: String?) {
        AppGlobals.wxApi = WXAPIFactory.createWXAPI(this, appId, false)
        AppGlobals.wxApi.registerApp(appId)
    }

    /**
     * Runs on the main thread for each BaseResp posted to EventBus, and only ERR_OK goes on. The
     * response is cast to SendAuth.Resp to read the code. Unlike SMS login, the body is appid,
     * key, type 1 and wcode, and the only header is x-access-otoken, with no captcha or SMS token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(resp: BaseResp?) {
        if (null != resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            wechatCode = (resp as SendAuth.Resp).code
            showLoading()
            val jsonObject = JSONObject(true)
            keyPair = KeyHolder.generate(true)
            jsonObject["appid"] = AppConfig.instance().getAppId(hostContext)
            jsonObject["key"] = Base64Encoder.encode(
                keyPair?.publicKey
            )
            jsonObject["type"] = 1
            jsonObject["wcode"] = wechatCode
            val map = HashMap<String, String>()
            map["x-access-otoken"] = "1"
            loginPresenter.bindAuth(
                jsonObject.toString(),
                false,
                map,
                keyPair
            )
        }
    }
}
