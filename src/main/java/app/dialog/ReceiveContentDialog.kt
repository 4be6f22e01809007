/*
 * Requests a newly generated code from the server as soon as the dialog is created, displays it,
 * and lets the user copy it. requestCode runs in onCreate: it shows the fragment's loading
 * indicator and posts a nonce with a timestamp. A successful response stores the code in the code
 * field and shows it in the UI. The copy handler reads that same field, so copying does nothing
 * until a non-empty code has arrived. Taps outside the dialog do not close it.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.config.DictCache
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonFragment
import com.evriro.juzhenmeiti.databinding.DialogReceiveContentBinding
import com.evriro.juzhenmeiti.network.bean.GenMakeBean
import app.api.ApiClient
import okhttp3.Call as HttpCall
import app.callback.HttpCallback

class ReceiveContentDialog(private val mContext: Context, private val baseCommonFragment: BaseCommonFragment) : Dialog(mContext, R.style.MiddleDialog), View.OnClickListener {

    private val binding by lazy { DialogReceiveContentBinding.inflate(layoutInflater) }
    /**
     * Stays empty until a successful response arrives, and becomes null if that response has no
     * data. The copy branch treats both empty and null as nothing to copy.
     */
    private var code: String? = ""
    private var clipboardManager: ClipboardManager? = null
    /**
     * Assigned only inside the copy branch, right before it is used.
     */
    private lateinit var clipData: ClipData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        requestCode()
        bindListener()
    }

    private fun requestCode() {
        // 获取剪贴板管理器
        clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.pwdHintText.text = DictCache.getTip("make_code")
        baseCommonFragment.showLoading()

        // Passing true makes fastjson keep insertion order, so nonce precedes timestamp in the
        // serialized body.
        val jsonObject = JSONObject(true)
        jsonObject["nonce"] = CommonUtils.randomAlphanumeric(16)
        // Current epoch milliseconds, taken at the moment the dialog is created.
        jsonObject["timestamp"] = System.currentTimeMillis()
        ApiClient.getInstance().putGenMake(jsonObject.toString(), object : HttpCallback() {
            override fun onError(call: HttpCall?, e: java.lang.Exception?, id: Int) {
                baseCommonFragment.dismissLoading()
                baseCommonFragment.showToast("${e?.message}")
            }

            override fun onResponse(response: String?, id: Int) {
                try {
                    baseCommonFragment.dismissLoading()
                    val data = JsonUtils.fromJson(response, GenMakeBean::class.java)
                    val errCode = data.errcode
                    val errMsg = data.errmsg
                    // Only errcode 0 fills the code. Any other code shows errmsg and leaves code
                    // empty, so copy remains a no-op.
                    if (errCode == 0) {
                        code = data.data?.code
                        binding.pwdText.text = code
                    } else {
                        baseCommonFragment.showToast(errMsg)
                    }
                } catch (e: Exception) {
                    // Loading was dismissed at the top of the try, so a parse failure only adds
                    // this toast.
                    baseCommonFragment.showToast("生成口令失败")
                }
            }

        })
    }

    private fun bindListener() {
        binding.closeText.setOnClickListener(this)
        binding.copyText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_close -> {
                dismiss()
            }

            R.id.tv_copy -> {
                // Guards against copying while the request is pending or after it failed.
                if (TextUtils.isEmpty(code)) return
                clipData = ClipData.newPlainText("text", code)
                clipboardManager?.setPrimaryClip(clipData)
                baseCommonFragment.showToast("复制成功")
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val param = window?.attributes
        // For example, a 1080-pixel screen gives (1080 * 0.78).toInt() = 842.
        param?.width = (screenWidth * 0.78).toInt()
        window?.attributes = param
    }

}
