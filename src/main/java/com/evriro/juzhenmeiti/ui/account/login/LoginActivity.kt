/*
 * Runs the login screen: a phone number, password and image captcha are checked locally and sent
 * through LoginPresenter, and WeChat authorization is the other way in. ImageCodePresenter
 * supplies captcha bitmaps through showImageCode and a captcha token through setCaptchaToken, and
 * that token goes out as a header with the password login. For WeChat, a tap calls
 * loginWithCode("wx"). The server reply reaches onLoginSucceeded, which registers the WeChat API
 * and sends an auth request; the SDK response comes back over EventBus to updateData, which calls
 * bindAuth. getPresenters must run before initView, because resetImageCode uses the lateinit
 * imageCodePresenter that getPresenters assigns.
 */
package com.evriro.juzhenmeiti.ui.account.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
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
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.application.AppContext
import com.evriro.juzhenmeiti.application.AppGlobals
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityLoginBinding
import com.evriro.juzhenmeiti.network.bean.ThirdAuthBean
import com.evriro.juzhenmeiti.utils.regutil.RegUtil
import com.bumptech.glide.Glide
import com.taobao.sophix.SophixManager
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.config.AppState
import app.config.AppUrls
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.CryptoUtil
import crypto.KeyHolder
import app.dialog.AgreementDialog
import imagecode.ImageCodePresenter
import imagecode.ImageCodeView
import app.presenter.login.LoginPresenter
import app.presenter.login.LoginView
import com.evriro.juzhenmeiti.base.BasePresenter
import app.scan.ScanHandler
import app.util2.AppConfig
import app.util2.AppHolder
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.KeyboardListener
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.WebViewUtils

import org.apache.commons.codec.digest.DigestUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import web.BaseWebViewClient

/**
 * Registered with ARouter under this path, so other screens open it with build(path).navigation().
 */
@Route(path = "/app/LoginActivity")
class LoginActivity : BaseMultiplePresenterActivity(), LoginView, ImageCodeView, View.OnFocusChangeListener {
    /**
     * Inflated on first access; getLayoutView returns its root, so the content view and every
     * binding lookup share one instance.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * The focused view last recorded by the handler or by the keyboard-hidden callback;
     * onKeyboardShown compares it with the current focus.
     */
    private var focusView: View? = null
    /**
     * Empty until ImageCodePresenter calls setCaptchaToken; sent as the x-access-captcha header by
     * submitPhoneLogin.
     */
    private var captchaToken = ""
    /**
     * Created on demand by showAgreementHint; the checkbox click and onDestroy cancel it and set
     * it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    private lateinit var loginPresenter: LoginPresenter
    private lateinit var imageCodePresenter: ImageCodePresenter

    /**
     * Replaced with a fresh KeyHolder on every password or WeChat login request; its public key
     * goes into the request body and the holder itself goes to the presenter.
     */
    private var loginKeyPair: KeyHolder? = null
    /**
     * Code from the last successful WeChat auth response, forwarded to the phone-binding screen by
     * showSession.
     */
    private var wxCode: String? = null

    // Scrolls the form up when the image code input gains focus
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 comes from onFocusChange 250 ms after an input gains focus; the scroll
            // only happens if the captcha input holds focus when the message runs.
            if (msg.what == 1) {
                focusView = this@LoginActivity.focusedView
                if (focusView === binding.verifyCodeInput) {
                    // The target y is the agreement layout height plus 30dp; for example, a 120 px
                    // layout and 30dp = 90 px at density 3 scroll to y = 210.
                    binding.loginScrollView.smoothScrollTo(
                        0,
                        binding.userAgreeLayout.height +  DensityUtils.dpToPx(hostContext, 30),
                    )
                }
            }
        }
    }

    override fun initData() {
        val layoutParams = binding.goRegisterText.layoutParams as ConstraintLayout.LayoutParams
        // Moves the register link down by the status bar height so it clears the status bar.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(hostContext)
        binding.goRegisterText.layoutParams = layoutParams
        // Empties LoginCache before this screen writes new credentials into it in
        // submitPhoneLogin.
        LoginCache.clearAll()
    }

    override fun getLayoutId(): Int = R.layout.activity_login
    override fun getLayoutView(): View = binding.root


    override fun initView() {
        showPolicyIfNeeded()
        resetImageCode()
        // A remote value of 0 shows only passive agreement text; any other value, including the
        // default 1 when unset, shows the checkbox layout that showAgreementHint checks.
        if (AppUrls.getInt("ask_login_style", 1) == 0) {
            binding.serviceProtocolText.visibility = View.VISIBLE
            binding.userAgreeLayout.visibility = View.GONE
            ScanHandler.setAgreementText(hostContext, binding.serviceProtocolText, "登录即表示同意")
        } else {
            binding.serviceProtocolText.visibility = View.GONE
            binding.userAgreeLayout.visibility = View.VISIBLE
            ScanHandler.setAgreementText(hostContext, binding.agreeText, "同意")
        }
    }


    private fun showPolicyIfNeeded() {
        // Runs only while "isAgree" is not stored as true; once it is, this method does not call
        // initSdks at all.
        if (!(ParamsCache.get("isAgree", false) as Boolean)) {
            // With policy_first at 0, SDK setup waits until the user accepts in the dialog, and
            // the callback stores "isAgree"; with any other value the SDKs start at once and
            // nothing is stored.
            if (AppUrls.getInt("policy_first", 0) == 0) {
                val dialog = AgreementDialog(this)
                dialog.show()
                dialog.setIntoAppCallback {
                    ParamsCache.put("isAgree", true)
                    initSdks()
                }
            } else {
                initSdks()
            }
        }
    }

    private fun initSdks() {
        // Starts the map SDK and sets its coordinate type to GCJ02, then starts crash reporting
        // and checks for a hot patch.
        SDKInitializer.initialize(AppContext.instance)
        SDKInitializer.setCoordType(CoordType.GCJ02)
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
        SophixManager.getInstance().queryAndLoadNewPatch()
        // "isFirstOpen" defaults to true and is set to false right after, so this block runs on
        // the first pass through here only.
        if (ParamsCache.get("isFirstOpen", true) as Boolean) {
            AppState.getInstance().firstLaunch = true
            // Posting to the decor view queues the web page load on the main thread after the
            // current work has finished.
            window.decorView.post { this.loadIcodeWebPage(this) }
            ParamsCache.put("isFirstOpen", false)
        }
    }

    private fun loadIcodeWebPage(activity: LoginActivity) {
        // Loads the page only when RegUtil returns an empty icode.
        if (TextUtils.isEmpty(RegUtil.getIcode(activity.hostContext))) {
            val webSettings: WebSettings = activity.binding.iCodeWebView.settings
            webSettings.javaScriptEnabled = true
            activity.binding.iCodeWebView.webViewClient = object : BaseWebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (!url.isNullOrEmpty() && url.startsWith("liangmei://")) {
                        val q = Uri.parse(url).getQueryParameter("q")
                        if (!TextUtils.isEmpty(q)) {
                            WebViewUtils.openUrl(activity.hostContext, url, false, false)
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            val icodeUrl: String = AppUrls.getString("icode")
            activity.binding.iCodeWebView.loadUrl(icodeUrl)
        }
    }

    private val focusedView: View?
        get() = window?.decorView?.findFocus()

    override fun initListener() {
        binding.forgotPasswordText.setOnClickListener(this)
        binding.goRegisterText.setOnClickListener(this)
        binding.loginText.setOnClickListener(this)
        binding.codeImage.setOnClickListener(this)
        binding.msgLoginImage.setOnClickListener(this)
        binding.viewPasswordButton.setOnClickListener(this)
        // The three inputs share onFocusChange, which schedules the captcha scroll.
        binding.phoneInput.onFocusChangeListener = this
        binding.passwordInput.onFocusChangeListener = this
        binding.verifyCodeInput.onFocusChangeListener = this
        binding.wechatLoginImage.setOnClickListener(this)
        binding.deletePhoneButton.setOnClickListener(this)
        binding.agreeCheckBox.setOnClickListener(this)
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A non-empty phone field darkens the area code and shows the delete button;
                // clearing it greys the area code and hides the button.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.phoneAreaText.setTextColor(Color.parseColor("#000000"))
                    binding.deletePhoneButton.visibility = View.VISIBLE
                } else {
                    binding.phoneAreaText.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.deletePhoneButton.visibility = View.GONE
                }
            }
        })
        KeyboardListener.observe(
            this,
            object : KeyboardListener.KeyboardCallback {
                override fun onKeyboardShown(heightDp: Int) {
                    // The logo and register link reappear only if focus is still on the view
                    // recorded when the keyboard last hid.
                    if (focusView === focusedView) {
                        binding.logoImage.visibility = View.VISIBLE
                        binding.goRegisterText.visibility = View.VISIBLE
                    }
                }

                override fun onKeyboardHidden(heightDp: Int) {
                    binding.logoImage.visibility = View.GONE
                    binding.goRegisterText.visibility = View.GONE
                    // Records the focus at hide time for the comparison in onKeyboardShown.
                    focusView = focusedView
                }
            })
    }

    private fun resetImageCode() {
        // Clears the typed code so it can't be submitted against the new captcha.
        binding.verifyCodeInput.setText("")
        imageCodePresenter.refresh()
    }

    private fun registerWechat(appId: String?) {
        val api = WXAPIFactory.createWXAPI(this, appId, false)
        // Stored globally because onLoginSucceeded sends the auth request through AppGlobals.wxApi
        // rather than a local reference.
        AppGlobals.wxApi = api
        api.registerApp(appId)
    }

    override fun showImageCode(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.codeImage.setImageBitmap(bitmap)
        } else {
            // With no bitmap, the refresh icon stands in, so tapping it fetches a new captcha.
            Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.codeImage)
        }
    }

    override fun onImageCodeError(errMsg: String?) {
        Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.codeImage)
        showToast(errMsg)
    }

    override fun getPresenters(): List<BasePresenter<*>> {
        // Creating the presenters here also assigns the lateinit fields as a side effect; the list
        // holds the login presenter first, then the image code presenter.
        return ArrayList<BasePresenter<*>>().apply {
            this@LoginActivity.loginPresenter = LoginPresenter()
            this@LoginActivity.imageCodePresenter = ImageCodePresenter()
            add(loginPresenter)
            add(imageCodePresenter)
        }
    }

    override fun setCaptchaToken(token: String) {
        captchaToken = token
    }

    override fun onLoginSucceeded(data: String?) {
        // Reads the server's WeChat auth parameters: errcode 0 with data starts the SDK request,
        // errcode 0 without data does nothing, and any other errcode shows errmsg.
        val wxModel = JsonUtils.fromJson(data, ThirdAuthBean::class.java)
        val code = wxModel.errcode
        val message = wxModel.errmsg
        if (code == 0) {
            val dataModel = wxModel.data
            if (dataModel != null) {
                val appId = dataModel.appid

                registerWechat(appId)

                val scope = dataModel.scope
                val state = dataModel.state

                // Scope and state come straight from the server; the SDK's answer arrives later in
                // updateData.
                val req: SendAuth.Req = SendAuth.Req()
                req.scope = scope
                req.state = state

                AppGlobals.wxApi.sendReq(req)
            }
        } else {
            showToast(message)
        }
    }

    override fun onTokenExpired() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Handles clicks by view id for every listener set in initListener.
            R.id.iv_code_img -> resetImageCode()
            R.id.iv_delete_phone -> binding.phoneInput.setText("")
            R.id.tv_go_register -> {
                ARouter.getInstance().build("/app/RegisterActivity").navigation()
            }

            R.id.iv_wechat_login -> {
                // The agreement gate comes before the install check, so without consent neither
                // the check nor the request happens.
                if (showAgreementHint()) {
                    return
                }
                val packageName = "com.tencent.mm"
                val isInstalled = CommonUtils.isAppInstalled(hostContext, packageName)
                if (isInstalled) {
                    showLoading()
                    // The server's answer to this call arrives in onLoginSucceeded.
                    loginPresenter.loginWithCode("wx")
                } else {
                    showToast("您还未安装微信客户端")
                }
            }

            R.id.iv_view_password -> {
                // HideReturnsTransformationMethod means the password is currently visible, so this
                // branch masks it again and shows the matching icon.
                if (binding.passwordInput.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.viewPasswordButton.setImageResource(R.mipmap.invisible_password)
                } else {
                    binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.viewPasswordButton.setImageResource(R.mipmap.view_password)
                }
                val content = binding.passwordInput.text.toString()
                if (!TextUtils.isEmpty(content)) {
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of any typed text.
                    binding.passwordInput.setSelection(content.length)
                }
            }

            R.id.tv_forgot_password -> {
                ARouter.getInstance().build("/app/ForgetPasswordActivity").navigation()
            }

            R.id.iv_msg_login -> {
                // Stops this screen from receiving WeChat responses while the SMS screen is on
                // top; onResume registers again on return.
                unregisterEventBus(this)
                ARouter.getInstance().build("/app/SmsLoginActivity")
                    .withString("flag", intent.getStringExtra("flag"))
                    .navigation()
            }

            R.id.cb_agree -> {
                // Checking the box hides the hint and drops the timer, so the next hint builds a
                // new one.
                binding.agreeToast.root.visibility = View.INVISIBLE
                countDownTimer?.cancel()
                countDownTimer = null
            }

            R.id.tv_login -> {
                val phone = binding.phoneInput.text.toString().trim()
                // The checks run in order (empty phone, phone format, empty password, password
                // under 6, empty code, code under 4), and the first failure picks the toast text;
                // for example, a valid phone with password "12345" yields input_password_error and
                // the captcha is never read.
                val msg = if (TextUtils.isEmpty(phone)) {
                    R.string.input_phone
                } else if (!CommonUtils.validateByType("mobile", phone)) {
                    R.string.input_legal_phone
                } else {
                    val password = binding.passwordInput.text.toString().trim()
                    if (TextUtils.isEmpty(password)) {
                        R.string.input_password
                    } else if (password.length < 6) {
                        R.string.input_password_error
                    } else {
                        val code = binding.verifyCodeInput.text.toString().trim()
                        if (TextUtils.isEmpty(code)) {
                            R.string.input_code
                        } else if (code.length < 4) {
                            R.string.input_code_error
                        } else {
                            // Only input that passes every check reaches here, and the agreement
                            // gate still applies after the keyboard is hidden.
                            KeyboardUtils.hideSoftInput(hostContext, currentFocus)
                            if (showAgreementHint()) {
                                return
                            }
                            submitPhoneLogin(phone, code, password)
                            return
                        }
                    }
                }
                showToast(resources.getString(msg))
                return
            }
        }
    }

    override fun onDestroy() {
        dismissLoading()
        unregisterEventBus(this)
        super.onDestroy()
        // Cancelling here keeps onFinish from touching the hint view after the screen is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus loss schedules nothing; the handler later checks which view holds focus.
            handler.sendEmptyMessageDelayed(1, 250)
        }
    }

    override fun onLoginComplete() {
        // Every activity tracked by AppHolder is finished before routing, so the next screen
        // starts without the earlier ones behind it.
        AppHolder.getInstance().finishAll()
        // The "capture" flag from the launching intent sends the user to the scanner; any other
        // value, or none, goes to ScanHandler's default route.
        if ("capture" == intent.getStringExtra("flag")) {
            ARouter.getInstance().build("/app/CaptureActivity").navigation()
        } else {
            ScanHandler.routeAfterLogin()
        }
        finish()
    }

    override fun showError(message: String?, showInputCode: Boolean) {
        showToast(message)
        // Presenters set showInputCode when the captcha must be redone, so the old code is cleared
        // and a new image is fetched.
        if (showInputCode) {
            resetImageCode()
        }
    }

    override fun showSession(session: String?) {
        // wxCode is still null here if no WeChat response has come in.
        ARouter.getInstance().build("/app/BindPhoneActivity")
            .withString("session", session)
            .withString("wcode", wxCode)
            .navigation()
    }


    private fun submitPhoneLogin(phone: String, code: String, password: String) {
        showLoading()
        // Saved so onResume can refill the phone field on a later visit.
        ParamsCache.put("phone", phone)
        // fastjson's ordered JSONObject keeps keys in insertion order in the serialized string.
        val json = JSONObject(true)
        // The encrypted phone and password are kept Base64-encoded behind a "@@" prefix under this
        // LoginCache key.
        LoginCache.put("token&privateKey", "@@" + Base64Util.encode(CryptoUtil.encrypt(phone, password)))
        loginKeyPair = KeyHolder.generate(true)
        json.put("appid", AppConfig.getInstance().getAppId(hostContext))
        json.put("code", code)
        json.put("key", Base64Encoder.encode(loginKeyPair?.publicKey))
        // Sends the Base64 form of the 32-byte SHA-256 digest of the phone number, not the number
        // itself.
        json.put("name", Base64Encoder.encode(DigestUtils.sha256(phone)))
        val headerMap = HashMap<String, String>()
        headerMap["x-access-captcha"] = captchaToken
        // The captcha token may still be empty if setCaptchaToken has not been called yet.
        headerMap["x-access-otoken"] = "1"
        loginPresenter.loginWithPassword(json.toString(), headerMap, loginKeyPair)
    }

    // Shows a hint next to the checkbox while the agreement is not accepted; returns true if login must stop
    private fun showAgreementHint(): Boolean {
        // Only the checkbox layout, shown when ask_login_style is not 0, can block login here.
        if (binding.userAgreeLayout.visibility == View.VISIBLE && !binding.agreeCheckBox.isChecked) {
            // While the hint is already showing, the timer is not restarted, but login is still
            // blocked.
            if (binding.agreeToast.root.visibility != View.VISIBLE) {
                binding.agreeToast.root.visibility = View.VISIBLE
                binding.agreeToast.text.text = "请先勾选同意后再进行登录"
                // Places the hint 15dp to the right of the checkbox's x position.
                binding.agreeToast.root.x = binding.agreeCheckBox.x + DensityUtils.dpToPx(hostContext, 15)
                if (countDownTimer == null) {
                    // Runs for 4 s; ticks are ignored and onFinish hides the hint.
                    countDownTimer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            binding.agreeToast.root.visibility = View.INVISIBLE
                        }
                    }
                }
                countDownTimer?.start()
            }
            return true
        } else {
            return false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // Registration is repeated on every resume to balance the unregister in the SMS-login
        // click and in onDestroy.
        registerEventBus(this)
        val phone = ParamsCache.get("phone", "") as String
        // The saved phone fills the field only when the field is empty, so text the user has typed
        // is never overwritten.
        if (!TextUtils.isEmpty(phone) && TextUtils.isEmpty(binding.phoneInput.text.toString())) {
            binding.phoneInput.setText(phone)
            binding.phoneInput.setSelection(phone.length)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(resp: BaseResp?) {
        // A null response or a non-zero errCode is ignored, and no loading indicator is shown.
        if (resp != null && resp.errCode == 0) {
            // Only a successful SendAuth response, carrying the WeChat code, is expected here.
            val accessInfo = resp as SendAuth.Resp
            wxCode = accessInfo.code
            showLoading()
            val json = JSONObject(true)
            loginKeyPair = KeyHolder.generate(true)
            json.put("appid", AppConfig.getInstance().getAppId(hostContext))
            json.put("key", Base64Encoder.encode(loginKeyPair?.publicKey))
            json.put("type", 1)
            json.put("wcode", wxCode)
            // Unlike the password login, this request carries no captcha header, only
            // x-access-otoken.
            val headerMap = HashMap<String, String>()
            headerMap["x-access-otoken"] = "1"
            loginPresenter.bindAuth(json.toString(), false, headerMap, loginKeyPair)
        }
    }

}
