/*
 * Lets the user pick one cover from a two-column grid of dictionary items, then submits it to the
 * server for the given detail id. onCreate inflates the binding, loads covers into the adapter,
 * and routes the cancel and confirm views to onClick. Confirming shows the host activity's loading
 * indicator and posts the selected item's value through ApiClient.changeCover. A zero error code
 * dismisses the dialog and passes the same value to select. The sheet is pinned to the bottom of
 * the screen at full width.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogChangeMediaBgBinding
import com.evriro.juzhenmeiti.network.bean.CommonBean
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.ui.dialog.adapter.MediaBgAdapter
import app.api.ApiClient
import okhttp3.Call as HttpCall
import app.callback.HttpCallback

class MediaBgDialog(
    private val mContext: BaseCommonActivity,
    private val detailId: String?,
    private val covers: List<DictItemData>,
    private val select: ((bg: String?) -> Unit)?
) : Dialog(mContext, R.style.ActionSheetDialogStyle), View.OnClickListener {

    /**
     * Assigned in init() during onCreate, so onClick and the response callback depend on the
     * dialog having been created first.
     */
    private lateinit var mediaBgAdapter: MediaBgAdapter
    private val binding by lazy { DialogChangeMediaBgBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init()

        bindListener()
    }

    private fun init() {
        binding.rvMediaBg.layoutManager = GridLayoutManager(mContext, 2)
        mediaBgAdapter = MediaBgAdapter()
        binding.rvMediaBg.adapter = mediaBgAdapter

        mediaBgAdapter.setNewData(covers)
    }

    private fun bindListener() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                dismiss()
            }

            R.id.sure -> {
                mContext.showLoading()
                val jsonObject = JSONObject()
                // Only the first item flagged isSelect counts. If no item is selected, the cover
                // entry is null.
                jsonObject["cover"] = mediaBgAdapter.data.firstOrNull { it.isSelect }?.value
                ApiClient.getInstance().changeCover(detailId, jsonObject.toString(), object : HttpCallback() {
                    override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                        mContext.dismissLoading()
                        mContext.showToast("${e?.message}")
                    }

                    override fun onResponse(response: String?, id: Int) {
                        try {
                            mContext.dismissLoading()

                            // Any exception thrown from here on is caught and shown as a generic
                            // data-error toast. Loading was already dismissed above, so the
                            // indicator never stays up.
                            val data = JsonUtils.fromJson(response, CommonBean::class.java)
                            val errCode = data.errcode
                            val errMsg = data.errmsg
                            if (errCode == 0) {
                                dismiss()
                                // The selection is read from the adapter again after dismiss().
                                // The server's errmsg is toasted for both zero and non-zero codes.
                                select?.invoke(mediaBgAdapter.data.firstOrNull { it.isSelect }?.value)
                            }
                            mContext.showToast(errMsg)
                        } catch (e: Exception) {
                            mContext.showToast("数据异常")
                        }
                    }
                })
            }
        }
    }

    /**
     * Window attributes are adjusted after super.show() so the dialog sits at the bottom, spans
     * the full width and is only as tall as its content.
     */
    override fun show() {
        super.show()
        val param = window?.attributes
        param?.gravity = Gravity.BOTTOM
        //使用ViewGroup.LayoutParams中的常量值
        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
        param?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = param
    }

}
