/*
 * Binds an invite code to the user once, after checking that the code names a real user. A code
 * arrives in one of four ways: from the cache when already set (then the field is locked), from
 * the "code" extra, from typing, or from a QR scan through CaptureActivity and HomeScanPresenter.
 * Each six-character code goes to InvitePresenter.queryInvitedName, whose answer sets userFound
 * through showInvitedUser or showInviteFailure. Submitting needs userFound and a confirmed dialog;
 * success caches the code and returns RESULT_OK. Both presenters are lateinit and created in
 * getPresenters, so that must run before initView or any text change uses them.
 */
package com.evriro.juzhenmeiti.ui.my.service

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivitySetInviteCodeBinding
import com.evriro.juzhenmeiti.network.bean.HomeScanBean
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean
import app.config.DictCache
import app.config.LoginCache
import app.scan2.HomeScanPresenter
import app.scan2.ScanView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import invite.InvitePresenter
import invite.InviteView

@Route(path = "/app/SetInviteCodeActivity")
class SetInviteCodeActivity : BaseMultiplePresenterActivity(),
    InviteView,
    ScanView,
    TextWatcher {

    private lateinit var setInviteCodePresenter: InvitePresenter
    private lateinit var capturePresenter: HomeScanPresenter
    /**
     * True only while the latest lookup answer found a user; submit refuses to proceed without it.
     */
    private var userFound = false

    /**
     * Updated only when submit is pressed, so onInviteSuccess caches the code that was actually
     * sent.
     */
    private var inviteCode: String = ""
    private val bindingLazy = lazy { ActivitySetInviteCodeBinding.inflate(layoutInflater) }
    private val binding by bindingLazy
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId() = R.layout.activity_set_invite_code
    override fun initView() {
        binding.tvCustomHint.text = Html.fromHtml(DictCache.getTip("seticode"))
        // setFriend is 1 once a code has been accepted; the stored code is then shown read-only,
        // and the scan and submit controls are hidden.
        val setFriend = LoginCache.get("setFriend", 0) as Int
        val inviteCodeStr: String?
        if (setFriend == 1) {
            inviteCodeStr = LoginCache.get("friend", "") as String
            binding.etSetServiceInvitationCode.hint = ""
            binding.etSetServiceInvitationCode.isEnabled = false
            binding.ivScan.visibility = View.GONE
            findViewById<View>(R.id.iv_scan_word).visibility = View.GONE
            binding.tvSetServiceSubmit.visibility = View.GONE
        } else {
            inviteCodeStr = intent.getStringExtra("code")
            binding.etSetServiceInvitationCode.hint =
                this.resources.getString(R.string.set_setvice_invitation_code_hint)
        }
        if (!TextUtils.isEmpty(inviteCodeStr)) {
            binding.etSetServiceInvitationCode.setText(inviteCodeStr)
            // Lookups run only for six-character codes, the same rule afterTextChanged applies.
            if (inviteCodeStr != null && inviteCodeStr.length == 6) {
                setInviteCodePresenter.queryInvitedName(inviteCodeStr)
            }
        }

    }

    override fun initListener() {
        binding.ivSetInviteCodeBack.setOnClickListener(this)
        binding.tvSetServiceSubmit.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.etSetServiceInvitationCode.addTextChangedListener(this)
    }


    override fun getPresenters(): List<BasePresenter<*>> {
        //初始化Presenter
        val list: MutableList<BasePresenter<*>> = ArrayList()
        capturePresenter = HomeScanPresenter()
        setInviteCodePresenter = InvitePresenter()
        list.add(setInviteCodePresenter)
        list.add(capturePresenter)
        return list
    }

    override fun showError(errMsg: String?) {
        showToast(errMsg)
        dismissLoading()
    }


    /**
     * Every edit that leaves exactly six characters starts a lookup; any edit clears userFound
     * until a lookup for the new text answers.
     */
    override fun afterTextChanged(s: Editable?) {
        userFound = false
        // This local shadows the inviteCode field, which only the submit click updates.
        val inviteCode = s.toString()
        if (inviteCode.length == 6) {
            setInviteCodePresenter.queryInvitedName(inviteCode)
        }
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun showInvitedUser(userData: InvitedNameBean.UserData?) {
        // A null userData still counts as found and leaves the name blank.
        binding.tvUserName.text = userData?.nick_name
        userFound = true
    }

    override fun showInviteFailure() {
        // Shows that no user was found for the entered code.
        binding.tvUserName.text = "未查找到该用户"
        userFound = false
    }

    /**
     * The request is sent only from the dialog's confirm button; cancelling closes the dialog
     * and the loading indicator.
     */
    fun confirmSubmit(params: JSONObject) {
        val dialog = ConfirmDialog2(this)
        dialog.setContent("一经确认不能修改，是否提交").setStyle(1).setButtonCount(2)
            .setButtonTexts("确定提交", "我再想想").setButtonTextColors(
                Color.parseColor("#4694FF"),
                Color.parseColor("#717171")
            ).setTitleVisible(true)
            .show()
        // The first listener sends the request and the second only closes; the dialog is already
        // showing when they are attached.
        dialog.setButtonClickListeners({
            onConfirmSubmit(dialog, this, params)
        }, {
            onCancelSubmit(dialog)
        })
    }

    private fun onConfirmSubmit(
        dialog: ConfirmDialog2,
        activity: SetInviteCodeActivity,
        params: JSONObject
    ) {
        dialog.dismiss()
        activity.showLoading()
        // Loading is cleared by showError on failure; on success onInviteSuccess finishes the
        // activity.
        activity.setInviteCodePresenter.submitInvite(params.toString())
    }

    private fun onCancelSubmit(
        dialog: ConfirmDialog2
    ) {
        dialog.dismiss()
        dismissLoading()
    }


    override fun onInviteSuccess() {
        // A later visit to this screen reads these two entries and shows the code locked.
        LoginCache.put("setFriend", 1)
        LoginCache.put("friend", inviteCode)
        setResult(RESULT_OK)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_set_invite_code_back -> finish()
            R.id.tv_set_service_submit -> {
                inviteCode = binding.etSetServiceInvitationCode.text.toString()
                if (TextUtils.isEmpty(inviteCode)) {
                    showToast(this.resources.getString(R.string.set_setvice_invitation_code_hint))
                } else {
                    if (userFound) {
                        // fastjson's ordered flag keeps insertion order, so the body serializes as
                        // icode and then timestamp.
                        val params = JSONObject(true)
                        params["icode"] = inviteCode
                        params["timestamp"] = System.currentTimeMillis()
                        confirmSubmit(params)
                    } else {
                        // Asks the user to check the code; any length other than six never gets
                        // looked up, so such codes always land here.
                        showToast("请检查邀请码是否正确")
                    }
                }
            }

            R.id.iv_scan -> {
                ARouter.getInstance().build("/app/CaptureActivity").withString(
                    "flag",
                    "invite"
                ).navigation(this, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one the scan button passes to navigation.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            val addr = data.getStringExtra("addr")
            // The scanned addr goes to the scan presenter with a fixed "0,0" second argument; the
            // answer comes back in showScanResult.
            addr?.let { capturePresenter.submitScan(it,"0,0") }
        }
    }

    override fun showScanResult(homeScanData: HomeScanBean.HomeScanData, ocr: String) {
        dismissLoading()
        // A null type becomes "" and falls to the error toast; accepted types without an icode do
        // nothing.
        when (homeScanData.type ?: "") {
            "icode", "invite", "place" -> {
                homeScanData.info?.icode?.let {
                    binding.etSetServiceInvitationCode.setText(it)
                    // setText also fires afterTextChanged, which queries only six-character codes;
                    // this explicit call queries the icode whatever its length.
                    setInviteCodePresenter.queryInvitedName(it)
                }
            }
            else -> showToast("邀请二维码不正确")
        }
    }


}
