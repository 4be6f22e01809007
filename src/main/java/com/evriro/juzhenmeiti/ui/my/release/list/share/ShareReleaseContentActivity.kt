/*
 * Shares a release with one recipient, identified by a phone number and a receive code, and can
 * optionally attach a chosen put link. The share click checks the phone, then the code, then the
 * link, and toasts the first failure. On success it builds a JSON body, shows loading, and passes
 * the body with releaseId to SharePresenter. The presenter answers through showShareSuccess, whose
 * dialog closes the screen when dismissed. The link itself is picked in SelectPutLinkActivity and
 * comes back through onActivityResult with request code 101.
 */
package com.evriro.juzhenmeiti.ui.my.release.list.share

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import app.config.DictCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityShareReleaseContentBinding
import com.evriro.juzhenmeiti.network.bean.PutLinkMediaListData
import app.dialog.ShareSuccessDialog
import crypto.Base64Encoder
import com.alibaba.android.arouter.launcher.ARouter
import org.apache.commons.codec.digest.DigestUtils
import app.share.SharePresenter
import app.share.ShareView
import app.util2.CommonUtils
import app.util2.JsonHelper

/**
 * 用途：分享内容
 *
 */
@Route(path = "/app/ShareReleaseContentActivity")
class ShareReleaseContentActivity : BaseActivity<SharePresenter>(),ShareView {

    private val binding by lazy { ActivityShareReleaseContentBinding.inflate(layoutInflater) }

    /**
     * Never changed here; it is only sent to the link picker as "type".
     */
    private var shareType = 1

    /**
     * Starts empty, so the link check fails until a link has been picked. It is also sent back to
     * the picker as "id".
     */
    private var putLinkId : String? = ""
    private var releaseId : String?= ""


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_release_content
    }

    override fun initView() {
        releaseId = intent.getStringExtra("releaseId")

        // The tip text is rendered as HTML, so its markup shows up as formatting.
        binding.tvHint.text = Html.fromHtml(DictCache.getTip("make_share"))
    }

    override fun initListener() {
        binding.ivShareBack.setOnClickListener(this)
        binding.llPutLink.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)

        // The switch only shows or hides the link row. putLinkId is kept while the switch is off
        // but is submitted only when it is on.
        binding.switchPutLink.rightContentSwitchView.setOnSwitchStateChangeListener { isPermissionOn ->
            binding.llPutLinkView.visibility = if (isPermissionOn) View.VISIBLE else View.GONE
        }
    }

    override fun createPresenter(): SharePresenter {
        return SharePresenter(this,this)
    }

    override fun onClick(view: View?) {


        when(view?.id){

            R.id.iv_share_back -> finish()

            R.id.ll_put_link ->
            {
                ARouter.getInstance().build("/app/SelectPutLinkActivity")
                    .withString("id",putLinkId)
                    .withInt("type",shareType)
                    .navigation(this,101)
            }


            R.id.tv_share ->{
                // Stays empty on the success path, which returns before the toast is shown.
                var toast = ""

                val phone = binding.llPhone.rightEditTextContent
                if(TextUtils.isEmpty(phone)){
                    toast = "请输入接收人手机号码"
                }else if (!CommonUtils.validateByType("mobile", phone)) {
                    toast = "手机号输入有误，分享失败"
                }else{
                    val pwd = binding.llPwd.rightEditTextContent
                    if(TextUtils.isEmpty(pwd)){
                        toast = "请输入接收口令"
                    }else if(pwd.length < 6){
                        toast = "接收口令输入有误，分享失败"
                    }else if (binding.switchPutLink.isOn() && TextUtils.isEmpty(putLinkId)){
                        toast = "请选择投放链接再分享"
                    }else{

                        val jsonObject = JSONObject()
                        jsonObject["type"] = 0
                        // 接收人手机号只提交其 SHA-256 摘要
                        jsonObject["hash"] = Base64Encoder.encode(DigestUtils.sha256(phone))

                        jsonObject["code"] = pwd


                        // This re-reads the switch, so a link chosen earlier is ignored if the
                        // switch has since been turned off.
                        if (binding.switchPutLink.isOn() ){

                            jsonObject["isref"] = 1
                            jsonObject["href"] = putLinkId
                        }else{
                            jsonObject["isref"] = 0
                        }


                        showLoading()
                        // Loading stays visible until the presenter calls back; only the success
                        // callback is handled in this class.
                        presenter.share(releaseId, JsonHelper.toSortedJson(jsonObject))


                        return
                    }
                }
                showToast(toast)
            }
        }
    }

    override fun showShareSuccess() {

        var dialog = ShareSuccessDialog(mContext)
        dialog.show()

        // Closing the dialog by any means finishes the activity.
        dialog.setOnDismissListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick leaves the previous selection and label unchanged.
        if (resultCode == RESULT_OK) {

            when (requestCode) {

                101 -> {

                     val putLinkMediaListData = data?.getParcelableExtra<PutLinkMediaListData>("putlink")
                     // If the result holds no "putlink" parcel, putLinkId becomes null, which
                     // isEmpty treats like empty, so sharing with the switch on will ask for a
                     // link again.
                     putLinkId = putLinkMediaListData?._id
                     binding.llPutLink.rightContent = putLinkMediaListData?.name
                }


            }
        }
    }
}
