/*
 * Shows a server-defined registration form in a dialog, fills it through TableFormBuilder and
 * submits the entered values. onCreate picks one of two layouts by button style and binds the
 * shared views, then bindData draws the cover, title, fields and agreement line, and bindClicks
 * wires close and submit. Submitting validates the form, builds a JSON payload from the page URL's
 * query parameters and the visible inputs, and posts it; on success the dialog is replaced by
 * RegisterSuccessDialog carrying the returned data. registerData, when given, goes to the form
 * renderer and decides whether a submission updates an earlier record.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.api.ApiClient
import app.table.TableFormBuilder
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogCustomRegisterBinding
import com.evriro.juzhenmeiti.databinding.DialogCustomRegisterBtnSlideBinding
import com.evriro.juzhenmeiti.network.bean.CustomRegisterBean
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import okhttp3.Call as HttpCall
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.callback.HttpCallback

/**
 * Registration form dialog. An empty `from` marks preview mode, where submitting is refused.
 */
class CustomRegisterDialog constructor(
    private val activity: BaseCommonActivity,
    tableData: TableCollectionData?,
    url: String?,
    from: String?,
    fromType: Int,
    registerData: CustomRegisterData?
) : Dialog(activity, R.style.MiddleDialog), View.OnClickListener {

    /**
     * Both bindings are lazy, so only the one that onCreate picks is ever inflated.
     */
    private val binding by lazy { DialogCustomRegisterBinding.inflate(layoutInflater) }
    private val slideBinding by lazy { DialogCustomRegisterBtnSlideBinding.inflate(layoutInflater) }
    private lateinit var itemContainer: ConstraintLayout
    private lateinit var titleLayout: RelativeLayout
    private lateinit var userAgreeLayout: RelativeLayout
    private lateinit var itemLayout: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var topBgImage: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var submitView: TextView
    private lateinit var agreeView: TextView
    private lateinit var titleView: TextView
    private lateinit var topPlaceholder: View
    private lateinit var agreeCheckBox: CheckBox

    /**
     * Holds each field's view in layoutMap by item id, and the submit path reads it to skip fields
     * that are not visible.
     */
    private val formHelper = TableFormBuilder()
    private val url = url
    private val from = from
    private val fromType = fromType
    private val tableData = tableData
    private val registerData = registerData

    /**
     * With no cover image a white title bar and placeholder replace the image, and no scroll
     * listener is set, so the title stays white; with a cover the title starts transparent and
     * turns white on scroll.
     */
    private fun bindData() {
        // TextUtils.isEmpty also covers a null tableData or a null cover, so both take the
        // no-cover branch.
        if (TextUtils.isEmpty(tableData?.cover)) {
            topPlaceholder.visibility = View.VISIBLE
            topBgImage.visibility = View.GONE
            titleLayout.setBackgroundResource(R.color.white)
        } else {
            ImageLoader.loadImage(
                activity,
                tableData?.cover,
                "",
                0,
                topBgImage
            )

            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 处理ScrollView的滚动变化
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)

            })
        }

        // Null-safe fallbacks give a default title and button label when tableData or its fields
        // are missing.
        titleView.text = tableData?.title ?: "客户登记"
        submitView.text = tableData?.button?.label ?: "提交"

        formHelper.renderForm(activity, tableData, itemLayout, registerData)

        // Only agreement == 1 shows the consent line; any other value or a null table hides the
        // whole row, and submit then skips the checkbox check.
        val agreement = tableData?.agreement == 1
        if (agreement) {
            setAgreementText(activity, agreeView)
        } else {
            userAgreeLayout.visibility = View.GONE
        }
    }

    /**
     * Switches the title bar to white once scrolled past the cover minus 30 dp, e.g. a 600 px
     * cover at 3x density gives a 510 px threshold.
     */
    private fun onScrollChanged(
        scrollView: NestedScrollView,
        _scrollX: Int,
        _scrollY: Int,
        _oldScrollX: Int,
        _oldScrollY: Int
    ) {
        // The threshold is recomputed on every scroll from the image's measured height, so it
        // follows the image's final laid-out size.
        val imageBg =
            topBgImage.measuredHeight - DensityUtils.dp2px(activity, 30)

        val colorId = if (_scrollY > imageBg) R.color.white else R.color.transparent
        // Scrolling back above the threshold restores transparency, so the bar toggles in both
        // directions.
        titleLayout!!.setBackgroundResource(colorId)
    }

    /**
     * Any non-zero or missing errcode shows errmsg and keeps the form open; only success replaces
     * this dialog with the success dialog. A parse failure throws to the caller's catch, which
     * shows a generic failure toast.
     */
    private fun handleRegisterResult(resultPayload: String?) {
        val registerBean = JsonUtils.fromJson(resultPayload, CustomRegisterBean::class.java)
        val statusCode = registerBean.errcode
        val statusMessage = registerBean.errmsg
        // A null statusCode already satisfies != 0 in Kotlin, so null and nonzero codes both toast
        // statusMessage and keep the form open.
        if (statusCode != 0 || statusCode == null) {
            activity.showToast(statusMessage)
            return
        }
        // The form closes before RegisterSuccessDialog opens, handed the same table, url and
        // origin plus the server's returned data and true.
        dismiss()
        val params = RegisterSuccessDialog(
            activity,
            tableData,
            url,
            from,
            fromType,
            registerBean.data,
            true
        )
        params.show()
    }

    private fun submitRegister(tableId: String?, payload: String?) {
        // With limit_edit 0 and existing input, the previous record id is reused so the entry is
        // updated; otherwise an empty id submits a new record.
        val limitEdit = tableData?.limit_edit == 0
        // limit_edit==0 且已有登记内容时沿用原记录id，否则按新建提交
        val reserveId =
            if (limitEdit)
                (if (TextUtils.isEmpty(registerData?.inputContent)) "" else registerData?._id ?: "")
            else ""

        // Worked case: limit_edit 0 with inputContent present and _id "a1" sends "a1" as the
        // record id, while empty inputContent, a null _id or any other limit_edit sends "". The
        // table id and payload pass through unchanged.
        ApiClient.getInstance().updateCollectionTable(
            tableId,
            reserveId,
            payload,
            object : HttpCallback() {
                // A transport failure clears loading and toasts the exception message; a null
                // exception shows the text "null".
                override fun onFailure(call: HttpCall?, e: Exception?, status: Int) {
                    activity.dismissLoading()
                    activity.showToast("${e?.message}")
                }

                // Loading is dismissed before parsing so a malformed response still clears the
                // spinner.
                override fun onSuccess(data: String?, status: Int) {
                    try {
                        activity.dismissLoading()
                        handleRegisterResult(data)
                    } catch (e: Exception) {
                        // Reached on a parse failure or a null bean inside handleRegisterResult,
                        // and the form stays open.
                        activity.showToast("登记失败")
                    }
                }
            })
    }

    private fun bindClicks() {
        // Only close and submit are wired, and onClick dispatches on the view id.
        closeButton.setOnClickListener(this)
        submitView.setOnClickListener(this)
    }

    /**
     *	隐私政策
     */
    class AgreementSpan constructor(val context: Context, val dialog: CustomRegisterDialog) :
        ClickableSpan() {

        /**
         * The agreement dialog takes the form container's measured height so it covers the same
         * area; accepting it ticks the consent checkbox.
         */
        override fun onClick(widget: View) {
            // Reads private fields of the enclosing dialog, which a nested Kotlin class may do;
            // both fields are assigned in onCreate before any tap can reach this span.
            val height = dialog.itemContainer.measuredHeight
            val agreeDialog = RegisterAgreeDialog(context, height) {
                dialog.agreeCheckBox.isChecked = true
            }
            agreeDialog.show()
        }

        /**
         * Keeps the colour from ForegroundColorSpan and only drops the underline; super is not
         * called, so the default link styling is not applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            //去掉下划线
            ds.isUnderlineText = false
        }
    }

    /**
     * 设置用户协议
     */
    fun setAgreementText(context: Context, serviceProtocolView: TextView) {
        // The whole bracketed title carries both the color and the click span; LinkMovementMethod
        // is required for the ClickableSpan to receive taps, and a transparent highlight hides the
        // press tint.
        val agreementSpanBuilder = SpannableStringBuilder("《个人信息保护声明》")
        //协议文字颜色
        agreementSpanBuilder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.theme_color)),
            0,
            agreementSpanBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置点击触发
        agreementSpanBuilder.setSpan(
            AgreementSpan(context, this), 0, agreementSpanBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        serviceProtocolView.movementMethod = LinkMovementMethod.getInstance()
        serviceProtocolView.highlightColor = Color.TRANSPARENT
        // Setting text replaces the previous content, so repeated calls leave one prefix and one
        // link rather than duplicates.
        serviceProtocolView.text = "我已阅读并同意"
        serviceProtocolView.append(agreementSpanBuilder)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_submit -> {

                // An empty or null from means preview, and this check runs before any validation,
                // so no field gets marked.
                if (TextUtils.isEmpty(from)) {
                    activity.showToast("预览界面不支持该功能")
                    return
                }

                // Checks run in order: preview mode, required fields, then consent; each failure
                // shows one toast and stops.
                formHelper.markRequiredFields(tableData)
                // firstVisibleError gives the single message to show, or an empty result when the
                // form passes; only that one message is toasted.
                val errorMessage = formHelper.firstVisibleError(tableData)
                if (!TextUtils.isEmpty(errorMessage)) {
                    activity.showToast(errorMessage)
                    return
                }

                val agreement = tableData?.agreement == 1
                if (agreement && !agreeCheckBox.isChecked) {
                    activity.showToast("请先勾选同意后再进行登记")
                    return
                }

                try {
                    // getQueryParameter returns null for an absent key, so author or the table id
                    // may be null in the payload and request.
                    val queryUri = Uri.parse(url)
                    // JSONObject(true) keeps insertion order; the final string is still produced
                    // by toSortedJson.
                    val payload = JSONObject(true)
                    // The payload's keys are author, content, from and from_type, in that
                    // insertion order.
                    payload.put("author", queryUri.getQueryParameter("author"))


                    val contentField = JSONObject()
                    // Only visible fields with input are sent, so fields hidden by form logic
                    // never leak stale values; checkbox values are stored as JSON array text and
                    // sent as arrays.
                    tableData?.content?.forEach { item ->
                        val v = formHelper.layoutMap[item.id]
                        if (v?.visibility == View.VISIBLE && !TextUtils.isEmpty(item.inputContent)){
                            // Example: a checkbox item with inputContent ["A","B"] is sent as a
                            // JSON array of A and B, while a text item holding "abc" is sent as
                            // that string.
                            contentField.put(item.id, if(item.type == "checkbox") JSON.parseArray(item.inputContent) else item.inputContent)
                        }
                    }
                    payload.put("content",contentField)

                    // from and from_type are copied from the constructor arguments, and from is
                    // non-empty here because preview was refused above.
                    payload.put("from", from)
                    payload.put("from_type", fromType)
                    // Loading is shown just before the request, and both submitRegister callbacks
                    // dismiss it.
                    activity.showLoading()

                    // The table id comes from the page URL's "id" query parameter, as "author"
                    // does above.
                    val reserveId = queryUri.getQueryParameter("id")
                    val payloadJson = JsonHelper.toSortedJson(payload)
                    submitRegister(reserveId, payloadJson)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Button style 1 uses the standard layout and anything else the slide layout; both expose
        // the same views, so the lateinit fields must be assigned here before bindData or
        // bindClicks touch them.
        val styleType = tableData?.button?.style == 1
        if (styleType){
            setContentView(binding.root)
            itemContainer = binding.itemLayout
            titleLayout = binding.titleLayout
            userAgreeLayout = binding.userAgreeLayout
            itemLayout = binding.itemContainer
            scrollView = binding.scrollView
            topBgImage = binding.topBgImage
            closeButton = binding.closeImage
            titleView = binding.titleText
            submitView = binding.submitText
            agreeView = binding.agreeText
            topPlaceholder = binding.dividerView
            agreeCheckBox = binding.agreeCheckBox
        }else{
            setContentView(slideBinding.root)
            itemContainer = slideBinding.itemLayout
            titleLayout = slideBinding.titleLayout
            userAgreeLayout = slideBinding.userAgreeLayout
            itemLayout = slideBinding.itemContainer
            scrollView = slideBinding.scrollView
            topBgImage = slideBinding.topBgImage
            closeButton = slideBinding.closeImage
            titleView = slideBinding.titleText
            submitView = slideBinding.submitText
            agreeView = slideBinding.agreeText
            topPlaceholder = slideBinding.dividerView
            agreeCheckBox = slideBinding.agreeCheckBox
        }


        // Keyboard starts hidden and the window resizes so focused fields stay visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        // Keeps the title bar drawn above the scrolling content that can overlap it.
        titleLayout.bringToFront()
        bindData()
        bindClicks()
    }


    /**
     * Width is 92% of the screen; height stays as the layout defines.
     */
    override fun show() {
        super.show()
        val window: Window? = this.window
        val layoutParams = window?.attributes
        val screenWidth = ScreenUtils.getScreenWidth(activity).toInt()

        // Example: a 1080 px wide screen gives a dialog width of 993 px, since 1080 × 0.92 = 993.6
        // is truncated by toInt.
        layoutParams?.width = (screenWidth * 0.92).toInt()
        if(window != null){
            // The attributes are written back only when the window exists; otherwise the dialog
            // keeps its default width.
            window.attributes = layoutParams
        }
    }
}
