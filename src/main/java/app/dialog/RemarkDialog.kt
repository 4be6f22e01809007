/*
 * Lets the user edit a remark for targetId and saves it to the server through
 * ApiClient.updateRemarks, starting from the remark passed in. Confirm reads the input into
 * remark, rejects empty text, shows the fragment's loading state and posts a JSON body with a
 * "remarks" key. The callback clears loading. On errcode 0 the saved remark goes to the
 * RemarkListener before the dialog closes. The fragment supplies every toast and the loading
 * indicator.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonFragment
import com.evriro.juzhenmeiti.databinding.DialogMyReleaseRemarkBinding
import com.evriro.juzhenmeiti.network.bean.CommonBean
import app.api.ApiClient
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import okhttp3.Call
import app.callback.HttpCallback

class RemarkDialog( private val context: Context,
                    private val baseFragment: BaseCommonFragment,
                    private val targetId: String?,
                    private var remark : String?) :
    Dialog(context, R.style.Edit_Dialog), View.OnClickListener {

    private val binding: DialogMyReleaseRemarkBinding by lazy {
        DialogMyReleaseRemarkBinding.inflate(layoutInflater)
    }

    private var remarkListener: RemarkListener? = null
    interface RemarkListener {
        fun onRemarkSaved(remark: String?)
    }

    fun setOnRemarkSavedListener(listener: RemarkListener?) {
        remarkListener = listener
    }

    private fun initInput() {
        binding.inputEdit.requestFocus()
        // A null or empty remark leaves the field blank. Otherwise the text is filled in with the
        // cursor at its end.
        remark?.takeIf { !TextUtils.isEmpty(it) }?.run {
            binding.inputEdit.setText(this)
            binding.inputEdit.setSelection(length)
        }
    }

    /**
     * If parsing throws, the exception reaches the catch in onResponse, which shows a fixed
     * failure toast. The server's errmsg is toasted whether errCode is 0 or not.
     */
    private fun handleResponse(response : String?) {
        val result = JsonUtils.fromJson(response, CommonBean::class.java)
        val errCode = result.errcode
        val errMsg = result.errmsg
        if (errCode == 0) {
            remarkListener?.onRemarkSaved(remark)
            dismiss()
        }
        baseFragment.showToast(errMsg)
    }

    private fun bindClicks() {
        binding.cancelText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // remark is overwritten before it is checked, so the value later passed to
                // onRemarkSaved is exactly the text that was sent.
                remark = binding.inputEdit.text.toString()
                if (remark!!.isEmpty()) {
                    baseFragment.showToast("请输入备注，20字以内")
                    return
                }
                baseFragment.showLoading()
                val jsonObject = JSONObject()
                jsonObject["remarks"] = remark
                val apiClient = ApiClient.getInstance()
                // onError reports a failed request and onResponse a response body; both clear the
                // loading state first.
                apiClient.updateRemarks(targetId, jsonObject.toString(), object : HttpCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        baseFragment.dismissLoading()
                        baseFragment.showToast("${e?.message}")
                    }
                    override fun onResponse(response: String?, id: Int) {
                        try {
                            baseFragment.dismissLoading()
                            handleResponse(response)
                        } catch (e: Exception) {
                            baseFragment.showToast("添加备注失败")
                        }
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The dialog is left open when the user taps outside it.
        setCanceledOnTouchOutside(false)
        initInput()
        bindClicks()
    }

    override fun show() {
        super.show()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // The width is set to 78% of the screen width, e.g. 1080 px gives 842. The attributes are
        // then assigned back to the window so the width applies.
        window?.attributes?.width = (screenWidth * 0.78).toInt()
        window?.attributes = window?.attributes
    }

}
