/*
 * Shows the result of a submitted registration and decides which follow-up buttons appear.
 * onCreate fills the texts either from tableData.over or from the registration timestamp. It then
 * applies the single-submission rule from limit_one and limit_edit, which can override what the
 * over buttons turned on. Tapping continue either opens CustomRegisterDialog at once or posts from
 * and fromType to postCollectionTable. In the second case it opens CustomRegisterDialog with the
 * returned data once errcode is 0. The activity shows loading before the request, and each
 * callback dismisses it.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.api.ApiClient
import app.callback.HttpCallback
import okhttp3.Call as HttpCall
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogCustomRegisterSuccessBinding
import com.evriro.juzhenmeiti.network.bean.CustomRegisterBean
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

/**
 * Success dialog shown after a registration form is submitted; it shows either the table's
 * configured "over" content or a plain registration time, and can offer to register again.
 */
class RegisterSuccessDialog(
    private val activity: BaseCommonActivity,
    private val tableData: TableCollectionData?,
    private val url: String?,
    private val from: String?,
    private val fromType: Int,
    private val registerData: CustomRegisterData?,
    private val showOver: Boolean = false
) : Dialog(activity, R.style.MiddleDialog), View.OnClickListener {

    private val binding by lazy { DialogCustomRegisterSuccessBinding.inflate(layoutInflater) }
    /**
     * Uses the default locale and time zone, and serves both the remarks placeholder and the plain
     * registration-time line.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With showOver, texts and button visibility come from tableData.over; when over is null
        // the layout keeps its defaults.
        if (showOver) {
            val over = tableData?.over
            if (over != null) {
                if (!TextUtils.isEmpty(over.remarks)) {
                    binding.registerTimeText.visibility = View.VISIBLE
                    // The {SYS_SUBMIT_TS} placeholder in remarks is replaced by the submit date,
                    // formatted yyyy-MM-dd.
                    binding.registerTimeText.text = over.remarks?.replace("{SYS_SUBMIT_TS}", dateFormat.format(Date(registerData?.timestamp ?: 0L))
                        ?: dateFormat.format(Date()))
                } else {
                    binding.registerTimeText.visibility = View.GONE
                }

                // An empty txt hides the status text instead of keeping the layout's default
                // wording.
                if (!TextUtils.isEmpty(over.txt)) {
                    binding.registerStatusText.text = over.txt
                } else {
                    binding.registerStatusText.visibility = View.GONE
                }

                // The continue button starts hidden; only a "continue" entry in over.button
                // reveals it, and only a "close" entry turns the close button on.
                binding.customRegisterText.visibility = View.GONE
                // A null or empty button list leaves continue hidden and the close button as the
                // layout sets it.
                over.button?.let { list ->
                    if (list.isNotEmpty()) {
                        for (btn in list) {
                            // Every entry is checked against both types, so one list can turn on
                            // both buttons; any other type value is ignored.
                            if (btn.type == "continue") binding.customRegisterText.visibility = View.VISIBLE
                            if (btn.type == "close") binding.closeText.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // Without showOver, only the time line is filled, and the status text and buttons keep
            // their layout state. A null registerData or timestamp formats Date(0L), the epoch,
            // which prints as 1970-01-01 in a UTC time zone.
            binding.registerTimeText.text = "登记时间：" + (dateFormat.format(Date(registerData?.timestamp ?: 0L)) ?: dateFormat.format(Date()))
        }

        // Runs after the showOver block, so for single-submission tables (limit_one == 1) it hides
        // the continue button again unless limit_edit is exactly 0.
        val limitOne = tableData?.limit_one
        if (tableData != null && limitOne != null && limitOne == 1) {
            val limitEdit = tableData.limit_edit
            // A null limit_edit is treated like any non-zero value, so continue stays hidden.
            if (limitEdit == null || limitEdit != 0) {
                binding.customRegisterText.visibility = View.GONE
            }
        }

        setListener()
    }

    private fun setListener() {
        binding.customRegisterText.setOnClickListener(this)
        binding.closeText.setOnClickListener(this)
    }

    /**
     * The dialog takes 92% of the screen width, e.g. 993 px on a 1080 px wide screen.
     */
    override fun show() {
        super.show()
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        val width = ScreenUtils.getScreenWidth(activity).toInt()
        layoutParams?.width = (width * 0.92).toInt()
        window?.setAttributes(layoutParams)
    }

    override fun onClick(view: View?) {
        handleClick(view)
    }

    private fun handleClick(view: View?) {
        when (view?.id) {
            // Close only dismisses; no request is made.
            R.id.tv_close -> dismiss()

            R.id.tv_custom_register -> {
                // For single-submission tables the entry is posted again through the API, with
                // out=1 when limit_edit is 0; other tables open the form dialog directly.
                if (tableData != null && tableData.limit_one != null && tableData.limit_one == 1) {
                    try {
                        // Passing true makes the fastjson object keep insertion order, so the body
                        // keys serialize as from, from_type, then out.
                        val jsonObject = com.alibaba.fastjson.JSONObject(true)
                        jsonObject.put("from", from)
                        jsonObject.put("from_type", fromType)
                        if (tableData.limit_edit != null && tableData.limit_edit == 0) {
                            jsonObject.put("out", 1)
                        }
                        // The table id is read from the id query parameter of url; the loading
                        // indicator stays up until a callback dismisses it.
                        val uri = Uri.parse(url)
                        activity.showLoading()
                        requestCustomRegister(uri.getQueryParameter("id"), jsonObject.toString())
                    } catch (e: Exception) {
                        // Any exception while building the body or starting the request ends here,
                        // including one thrown before showLoading ran. The indicator is dismissed
                        // and no message is shown.
                        activity.dismissLoading()
                    }
                } else {
                    // The new form dialog gets the same table, url and source, plus the original
                    // registerData.
                    dismiss()
                    CustomRegisterDialog(activity, tableData, url, from, fromType, registerData).show()
                }
            }
        }
    }

    /**
     * id is the table id taken from url, and params is the JSON body. Both callbacks end the
     * loading state that handleClick started.
     */
    private fun requestCustomRegister(id: String?, params: String) {
        ApiClient.getInstance().postCollectionTable(id, params, object : HttpCallback() {
            override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                activity.dismissLoading()
                // In Kotlin, appending "" to a null message produces the text "null", so a failure
                // without a message still shows a toast.
                activity.showToast(e?.message + "")
            }

            override fun onResponse(rspJson: String?, id: Int) {
                try {
                    activity.dismissLoading()
                    // A null body throws here and ends in the same generic toast as a parse
                    // failure.
                    handleRegisterResult(rspJson!!)
                } catch (e: Exception) {
                    activity.showToast("数据异常")
                }
            }
        })
    }

    private fun handleRegisterResult(rspJson: String) {
        // A parse failure here propagates to onResponse's catch, which shows the generic toast.
        val bean = JsonUtils.fromJson(rspJson, CustomRegisterBean::class.java)
        val errcode = bean.errcode
        val errmsg = bean.errmsg

        // Only errcode 0 counts as success; a null or other errcode shows errmsg instead.
        if (errcode != null && errcode == 0) {
            try {
                // data.content is read from the raw JSON and copied onto the bean; if it is absent
                // the bean is passed on without it.
                val content = JSONObject(rspJson).getJSONObject("data").getString("content")
                // When bean.data is null, the safe call skips the copy without an error.
                bean.data?.inputContent = content
            } catch (e: Exception) {
            }
            // The following dialog receives the server's data rather than the registerData this
            // dialog was built with.
            dismiss()
            CustomRegisterDialog(activity, tableData, url, from, fromType, bean.data).show()
        } else {
            activity.showToast(errmsg)
        }
    }
}
