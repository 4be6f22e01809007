/*
 * Binds a phone number to a pending third-party login, identified by the `wcode` and `session`
 * extras this activity is started with. The flow runs in two steps. The send-code click posts the
 * phone to `VerCodePresenter`, and its `showVerCodeData` callback stores a `token` and starts a
 * resend countdown. The login click then builds a key-sorted JSON body and passes it to
 * `LoginPresenter.bindAuth`, with the stored token as a header. The presenters call back into
 * `onLoginComplete`, `onTokenExpired` or the `showError` overloads, which close the login screens
 * or report the failure.
 */
package com.evriro.juzhenmeiti.ui.account.login.third_login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import app.config.LoginCache
import app.config.ParamsCache
import crypto.Base64Encoder
import crypto.Base64Util
import crypto.CryptoUtil
import crypto.KeyHolder
import app.presenter.login.LoginPresenter
import app.presenter.login.LoginView
import app.presenter.sms.VerCodePresenter
import app.presenter.sms.VerCodeView
import app.scan.ScanHandler
import app.util2.AppConfig
import app.util2.AppHolder
import app.util2.CommonUtils
import app.util2.JsonHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityBindPhoneBinding
import com.evriro.juzhenmeiti.network.bean.VerCodeData
import com.evriro.juzhenmeiti.utils.regutil.RegUtil
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import java.util.Random

@Route(path = "/app/BindPhoneActivity")
class BindPhoneActivity : BaseMultiplePresenterActivity(), LoginView, VerCodeView {
    /**
     * Created in `getPresenters` together with `loginPresenter`; both click paths use them, so
     * they must exist before any click arrives.
     */
    private lateinit var sendVerifyCodePresenter: VerCodePresenter
    private var phone: String? = null
    /**
     * SMS verification token returned by the send-code call; login refuses to proceed while it is
     * empty, and it is sent as the `x-access-vctoken` header.
     */
    private var token: String? = null
    /**
     * Starts as the intent extra and is overwritten by every send-code response, even with null
     * when the result is null.
     */
    private var session: String? = null
    /**
     * Intent extra sent both as `code` in the send-code request and as `code` and `wcode` in the
     * bind request.
     */
    private var wcode: String? = null

    private var countDownTimer: CountDownTimer? = null
    private lateinit var loginPresenter: LoginPresenter

    /**
     * Inflated on first access, which is normally `getLayoutView`, so every later `binding` use
     * refers to the same view tree.
     */
    private val binding: ActivityBindPhoneBinding by lazy {
        ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    /**
     * Called after a send-code request succeeds: it keeps the token and session for the bind
     * request, moves focus to the code field and starts a 120-second timer ticking each second.
     */
    override fun showVerCodeData(result: VerCodeData?) {
        token = result?.token
        session = result?.session
        binding.etLoginMessageCode.requestFocus()
        // 120 second resend countdown
        countDownTimer = object : CountDownTimer(120000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendVerifyCode.text = "(" + millisUntilFinished / 1000 + ")重新获取"
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            }

            // Re-enables the send button that `onClick` disabled before the request, so a new code
            // can be requested.
            override fun onFinish() {
                binding.tvSendVerifyCode.isEnabled = true
                binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
                binding.tvSendVerifyCode.text = "重新获取"
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Reads the third-party identifiers from the intent and pushes the title bar down by the
     * status bar height.
     */
    override fun initView() {
        session = intent.getStringExtra("session")
        wcode = intent.getStringExtra("wcode")
        val paramsTitle = binding.rlBindPhoneTitle.layoutParams as RelativeLayout.LayoutParams
        paramsTitle.topMargin = CommonUtils.getStatusBarHeight(hostContext)
        binding.rlBindPhoneTitle.layoutParams = paramsTitle
        binding.tvHint.text = "绑定后\n您可以用微信或手机号登录亮媒"
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSendVerifyCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.ivDeletePhone.setOnClickListener(this)
        binding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Greys the area prefix and hides the delete icon while the field is empty, and shows
            // them again once it has text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.ivDeletePhone.visibility = View.GONE
                } else {
                    binding.tvPhoneArea.setTextColor(Color.parseColor("#000000"))
                    binding.ivDeletePhone.visibility = View.VISIBLE
                }
                // Once `phoneEntered` is true this check is skipped, so the button colour is no
                // longer refreshed on later edits.
                if (!phoneEntered) {
                    refreshSubmitButton()
                }
            }
        })
    }

    /**
     * Only the send button's colour changes here, not its enabled state; exactly 11 characters
     * counts as a full number.
     */
    private fun refreshSubmitButton() {
        if (binding.etLoginPhone.text.toString().length == 11) {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#4694FF"))
            phoneEntered = true
        } else {
            binding.tvSendVerifyCode.setTextColor(Color.parseColor("#CCCCCC"))
        }

    }

    /**
     * Assigns the lateinit presenter fields as a side effect and returns them in a fixed order,
     * login first.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val presenters: MutableList<BasePresenter<*>> = ArrayList()
        loginPresenter = LoginPresenter()
        sendVerifyCodePresenter = VerCodePresenter()
        presenters.add(loginPresenter)
        presenters.add(sendVerifyCodePresenter)
        return presenters
    }

    override fun onLoginSucceeded(msg: String?) {

    }

    override fun showSession(msg: String?) {
        showToast(msg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_delete_phone -> {
                binding.etLoginPhone.setText("")
            }
            R.id.tv_send_verify_code -> {
                // `validatePhone` also stores the trimmed number in `phone`, which the request
                // below reads.
                if (!validatePhone()) {
                    return
                }
                // Stays disabled until the countdown finishes or the one-argument `showError`
                // runs.
                binding.tvSendVerifyCode.isEnabled = false
                val map = HashMap<String, String>()
                // `JSONObject(true)` keeps insertion order in fastjson, so the fields serialize in
                // the order they are added.
                val params: JSONObject = JSONObject(true)
                params["code"] = wcode
                params["name"] = phone
                params["session"] = session
                params["type"] = "sms"
                params["vtype"] = 1
                sendVerifyCodePresenter.submitVerCode(params.toString(), map)
            }
            R.id.tv_login -> {
                if (!validatePhone()) {
                    return
                }
                var authCode: String? = ""
                if (TextUtils.isEmpty(token)) {
                    showToast("请获取短信验证码")
                    return
                }
                authCode = binding.etLoginMessageCode.text.toString()
                if (TextUtils.isEmpty(authCode)) {
                    showToast("请填写短信验证码")
                } else if (authCode.length < 6) {
                    showToast(resources.getString(R.string.message_code_error))
                } else {
                    showLoading()
                    val params: JSONObject = JSONObject(true)
                    val random = Random()
                    // `nextInt(6)` yields 0..5, so the random key has 6 to 11 letters.
                    val length = random.nextInt(6) + 6
                    val randomToken = CommonUtils.randomLetters(length)
                    ParamsCache.put("phone", phone)
                    // The phone is encrypted with the random letters. The Base64 result is cached
                    // with an "@@" prefix under `token&privateKey` and also sent unprefixed as
                    // `secret`.
                    val verify = CryptoUtil.encrypt(phone, randomToken)
                    LoginCache.put("token&privateKey", "@@" + Base64Util.encode(verify))
                    val secrets = Base64Util.encode(verify)
                    // A fresh key pair per attempt: the public key goes into the body, and the
                    // whole pair is handed to `bindAuth`.
                    val keys = KeyHolder.create(true)
                    params.put("appid", AppConfig.getInstance().getAppId(hostContext))
                    params.put("key", Base64Encoder.encode(keys.publicKey))
                    params["type"] = 1
                    params["vtype"] = 1
                    params["code"] = wcode
                    params["wcode"] = wcode
                    params["session"] = session
                    params["name"] = phone
                    //新的验证码
                    params["vcode"] = authCode
                    //渠道
                    params["icode"] = RegUtil.getIcode(hostContext)
                    params["secret_state"] = -1
                    //新的加密后的姓名
                    params["secret"] = secrets
                    val headers = HashMap<String, String>()
                    headers["x-access-otoken"] = "1"
                    // `token` was checked non-empty above, so `!!` does not throw here.
                    headers["x-access-vctoken"] = token!!
                    // The body is serialized with sorted keys before it is passed to `bindAuth`.
                    val source = JsonHelper.toSortedJson(params)
                    loginPresenter.bindAuth(source, true, headers, keys)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns false after showing a toast for an empty or non-mobile value; either way `phone`
     * keeps the trimmed text.
     */
    private fun validatePhone(): Boolean {
        phone = binding.etLoginPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号")
            return false
        }
        if (!CommonUtils.validateByType("mobile", phone)) {
            showToast(resources.getString(R.string.input_legal_phone))
            return false
        }
        return true
    }

    /**
     * Set once an 11-character number is typed and never cleared in this activity.
     */
    private var phoneEntered = false

    /**
     * Cancelling the timer stops `onTick` and `onFinish` from touching views after the activity is
     * gone.
     */
    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

    }

    /**
     * Finishes every tracked activity, routes onward, then finishes this one.
     */
    override fun onLoginComplete() {
        AppHolder.getInstance().finishAll()
        ScanHandler.routeAfterLogin()
        finish()
    }

    /**
     * Reported by the login presenter for the bind request; it is shown as a one-button dialog
     * rather than a toast.
     */
    override fun onTokenExpired() {
        showDialog("当前输入的手机号已绑定其他微信\n请更换手机号后重试")
    }


    override fun showError(errorMsg: String?, isTokenExpire: Boolean) {
        showToast(errorMsg)
    }

    /**
     * The dialog can be cancelled, and its single confirm button only dismisses it.
     */
    private fun showDialog(contentStr: String) {
        val confirmDialog = ConfirmDialog2(hostContext)
        confirmDialog.setTextSize(14.toFloat())
            .setContent(contentStr)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setButtonCount(1)
            .setConfirmText("确定")
            .setCancelable(true)
            .setTextColor(Color.parseColor("#151518"))
            .show()
        confirmDialog.setOnConfirm {
            confirmDialog.dismiss()
        }
    }

    /**
     * Unlike the two-argument overload, this one also re-enables the send button, so a failed
     * send-code request can be retried at once.
     */
    override fun showError(errorMsg: String?) {
        showToast(errorMsg)
        binding.tvSendVerifyCode.isEnabled = true
    }
}
