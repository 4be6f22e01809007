/*
 * Shows a form-style collection page and handles filling it in, submitting it and claiming a
 * reward for it. Content detail arrives through showContentDetail or onCollectionLoaded, is parsed
 * into collectionData, and setupContentView swaps in one of four layouts before the presenter is
 * asked for any existing record. Presenter callbacks then feed renderContent, which builds the
 * form through formBuilder. Confirm clicks validate the form, collect the visible answers and
 * submit them, and a successful registration triggers requestReward. collectionData, registerData,
 * pendingRegisterData and rewarded are shared by these callbacks, so setupContentView must run
 * before renderContent touches any view.
 */
package com.evriro.juzhenmeiti.ui.detail.table

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.AnswerData
import com.evriro.juzhenmeiti.network.bean.ContentDetailData
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.QuestionBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity

import app.api.ApiClient
import app.config.WalletSettings
import app.dialog.RegisterAgreeDialog
import app.table.TableFormBuilder
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.KeyboardListener

import java.text.DecimalFormat

@Route(path = "/app/ContentDetailTableActivity")
class ContentDetailTableActivity : BaseContentDetailActivity() {

    private lateinit var rlContentBottom: RelativeLayout
    private lateinit var llItem: LinearLayout

    private lateinit var llNoMessage: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var ivContentDetailBack: ImageView
    private lateinit var tvClickReward: TextView
    private lateinit var rlReward: RelativeLayout
    private lateinit var tvContentName: TextView
    private lateinit var tvContentDetailDesc: TextView


    private lateinit var tvConfirm: TextView
    private lateinit var cbAgree: CheckBox
    private lateinit var tvAgree: TextView
    private lateinit var rlUserAgree: RelativeLayout
    /**
     * Keeps the form built by renderContent; onClick reads its layoutMap, keyed by field id, to
     * skip hidden fields.
     */
    private val formBuilder = TableFormBuilder()

    /**
     * Set in onCollectionLoaded or showContentDetail; its button style, cover, agreement and limit
     * flags drive the layout, the validation and the confirm button state.
     */
    private var collectionData: TableCollectionData? = null
    private var registerData: CustomRegisterData? = null
    /**
     * Record from the last successful registration; it is used for the reward request and, when
     * limit_edit is 0, as the record a later submit refers to.
     */
    private var pendingRegisterData: CustomRegisterData? = null
    /**
     * setRewardState always sets this to true and only showRewardEntry clears it; while it is
     * false, back presses are blocked and reward requests are sent.
     */
    private var rewarded = false
    /**
     * Prints at most two fraction digits without trailing zeros, rounding half-even: 2.0 prints as
     * "2", 1.5 as "1.5" and 0.125 as "0.12".
     */
    private val decimalFormat = DecimalFormat("#######.##")

    /**
     * Initial layout, used before the collection data chooses one in setupContentView.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_content_detail_table_btn_slide_cons
    }

    /**
     * setupContentView calls this again after setContentView, so every lateinit view is re-bound
     * to the newly inflated tree.
     */
    override fun initData() {
        super.initData()
        rlContentBottom = findViewById(R.id.rl_content_bottom)
        llItem = findViewById(R.id.ll_item)
        llNoMessage = findViewById(R.id.ll_no_message)
        scrollView = findViewById(R.id.scroll_view)
        shareIcon = findViewById(R.id.iv_share)
        collectionIcon = findViewById(R.id.iv_collection)
        rlReward = findViewById(R.id.rl_reward)
        tvClickReward = findViewById(R.id.tv_click_reward)
        ivContentDetailBack = findViewById(R.id.iv_content_detail_back)
        tvContentName = findViewById(R.id.tv_content_name)
        tvContentDetailDesc = findViewById(R.id.tv_content_detail_desc)
        cbAgree = findViewById(R.id.cb_agree)
        tvAgree = findViewById(R.id.tv_agree)
        rlUserAgree = findViewById(R.id.rl_user_agree)
        tvConfirm = findViewById(R.id.tv_confirm)
        bottomBar = findViewById(R.id.ll_delete_adv)
        moreIcon = findViewById(R.id.iv_detail_more)
        goButton = findViewById(R.id.tv_shop_around)
        progressView = findViewById(R.id.tv_content_detail_name)
        nextRewardIcon = findViewById(R.id.iv_next_reward)
        // In the media_view entry, the isAgentJump extra decides whether the title is blanked or
        // the management bar is shown; the reward row is always visible there.
        if ("media_view" == entryFlag) {
            isActive = intent.getBooleanExtra("isAgentJump", false)
            if (isActive) {
                progressView.text = ""
            } else {
                bottomBar.visibility = View.VISIBLE
                progressView.text = "资讯管理"
            }
            moreIcon.visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_detail_more_word).visibility = View.INVISIBLE
            tvClickReward.visibility = View.GONE
            rlReward.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(label)) {
                progressView.visibility = View.GONE
            } else {
                progressView.text = label
            }
        }
        // The collection icon mirrors the stored favourite flag.
        if (null != userStatus) {
            if (userStatus.isFavs) {
                collectionIcon.setImageResource(R.mipmap.content_detail_collection)
            } else {
                collectionIcon.setImageResource(R.mipmap.content_collection)
            }
        }
    }

    /**
     * Rebuilds the view for the loaded collection, then asks the presenter for the record; a
     * limit_edit of 0 adds out=1 to the request body.
     */
    override fun onCollectionLoaded(data: TableCollectionData?, tableLink: String?) {
        collectionData = data
        setupContentView()
        try {
            // The table link is a URI whose "id" query parameter names the register record. A parse
            // failure is swallowed and no request is made.
            val addressUri = Uri.parse(tableLink)
            showLoading()
            // The true argument keeps the keys in insertion order when the object is serialized.
            val jsonObject = JSONObject(true)
            jsonObject["from"] = contentData._id
            jsonObject["from_type"] = 1
            if (data?.limit_edit == 0) {
                jsonObject["out"] = 1
            }
            tablePresenter.submitTable(addressUri.getQueryParameter("id"), jsonObject.toString(), tableLink, data)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Brings the empty-state view to the front so it covers any partially built form.
     */
    override fun onRequestFailed() {
        super.onRequestFailed()
        llNoMessage.bringToFront()
        llNoMessage.visibility = View.VISIBLE
    }

    /**
     * Every listener routes to onClick; setupContentView calls this again after re-binding the
     * views.
     */
    override fun initListener() {
        super.initListener()
        ivContentDetailBack.setOnClickListener(this)
        moreIcon.setOnClickListener(this)
        shareIcon.setOnClickListener(this)
        collectionIcon.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        rlReward.setOnClickListener(this)
        bottomBar.setOnClickListener(this)
    }

    // Shows the bottom bar again once the soft keyboard has been hidden
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 comes from onKeyboardHidden after a 150 ms delay. The agreement row is
            // only restored under the same style condition that hid it, and only when an agreement
            // is required.
            when (msg.what) {
                1 -> {
                    rlContentBottom.visibility = View.VISIBLE
                    if (collectionData?.button?.style != 0 && collectionData?.agreement == 1) {
                        rlUserAgree.visibility = View.VISIBLE
                    }
                    tvConfirm.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Lets the keyboard callback in setupContentView reach the handler.
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * An existing record was found: it is stored, the confirm button state is set and the form is
     * rendered with its values filled in.
     */
    override fun onRegisterDataSubmitted(
        registerData: CustomRegisterData?,
        tableLink: String?,
        tableData: TableCollectionData?
    ) {
        this.registerData = registerData
        updateConfirmButton()
        renderContent(registerData)
    }

    /**
     * No record exists yet, so the form is rendered empty.
     */
    override fun onRegisterConfirmRequired(tableLink: String?, tableData: TableCollectionData?) {
        renderContent(null)
    }

    /**
     * Keeps the new record for later reward or edit requests, asks for the reward and opens the
     * end page with the current collection data.
     */
    override fun onRegisterSuccess(registerData: CustomRegisterData?) {
        super.onRegisterSuccess(registerData)
        pendingRegisterData = registerData
        requestReward(false, registerData)
        updateConfirmButton()
        ARouter.getInstance().build("/app/ContentDetailTableEndPageActivity")
            .withSerializable("tableCollectionData", collectionData).navigation()
    }

    /**
     * A format-2 item whose content contains "lmjump" is treated as a link, and its id and self
     * query parameters go to submitModify. Any other item's content is parsed as the collection
     * JSON, the view is rebuilt, and the item's own id is used to query the record, with an empty
     * link.
     */
    override fun showContentDetail(contentDetailData: ContentDetailData?) {
        super.showContentDetail(contentDetailData)
        showLoading()
        if (contentDetailData != null && contentDetailData.fmt == 2 && contentDetailData.content?.contains(
                "lmjump"
            ) == true
        ) {
            var addressUri: Uri? = null
            try {
                addressUri = Uri.parse(contentDetailData.content)
                showLoading()
                tablePresenter.submitModify(
                    addressUri.getQueryParameter("id"),
                    addressUri.getQueryParameter("self"),
                    contentDetailData.content
                )
            } catch (ignored: Exception) {
            }
        } else {

            collectionData = JsonUtils.fromJson(
                contentDetailData?.content,
                TableCollectionData::class.java
            )
            setupContentView()
            try {
                showLoading()
                val jsonObject = JSONObject(true)
                jsonObject["from"] = contentDetailData?._id
                jsonObject["from_type"] = 1
                if (collectionData?.limit_edit == 0) {
                    jsonObject["out"] = 1
                }
                tablePresenter.submitTable(
                    contentDetailData?._id,
                    jsonObject.toString(),
                    "",
                    collectionData
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Outside media_view, a question that is not usable marks the reward as done and hides its
     * entry; state 2 also shows the ended dialog. A null question likewise marks it done.
     */
    override fun showQuestion(question: QuestionBean.QuestionData?) {
        questionData = question
        if (null != question) {
            if ("media_view" != entryFlag && !question.isUsable) {
                setRewardState(true)
                rlReward.visibility = View.GONE
                if (question.state == 2 && "media_view" != entryFlag) {
                    showRewardEndedDialog()
                }
            } else {
                showRewardEntry()
            }
        } else {
            setRewardState(true)
        }
    }

    /**
     * answerData is force-unwrapped, so a null answer throws. A reward of 3.456 is shown as 3.46
     * after the wallet symbol, and the entry is then hidden.
     */
    override fun showAnswer(answerData: AnswerData?) {
        super.showAnswer(answerData)
        val symbol = WalletSettings.getSymbol()
        showToast("奖励${symbol}${decimalFormat.format(answerData!!.reward)}个")
        setRewardState(true)
        rlReward.visibility = View.GONE
    }

    /**
     * Marks the reward as done so that an error no longer blocks the back press.
     */
    override fun showError(errorStr: String?) {
        super.showError(errorStr)
        rlReward.visibility = View.GONE
        setRewardState(true)
    }

    /**
     * Shows only the empty-state view; the message is not displayed and super is not called.
     */
    override fun showErrorMessage(msg: String?) {

        llNoMessage.bringToFront()
        llNoMessage.visibility = View.VISIBLE
    }

    /**
     * Leaving is blocked with a prompt while an unclaimed reward exists for loaded content and a
     * loaded question, except in media_view.
     */
    override fun onBackPressed() {
        if (!rewarded && contentData != null && questionData != null && "media_view" != entryFlag) {
            showMessageDialog("填完能领赏哦!")
        } else {
            saveStatusAndFinish()
        }
    }

   /**
    * The prefix is plain text and the appended part is coloured and clickable. LinkMovementMethod
    * is required for ClickableSpan to receive taps, and the transparent highlight removes the
    * press background.
    */
   fun setAgreementText(context: Context, tvServiceProtocol: TextView) {
        val privacyPolicySpan = SpannableStringBuilder("《个人信息保护声明》")
        privacyPolicySpan.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.theme_color)),
            0,
            privacyPolicySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicySpan.setSpan(
            PrivacyClickSpan(context, this),
            0,
            privacyPolicySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvServiceProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvServiceProtocol.highlightColor = Color.TRANSPARENT
        tvServiceProtocol.text = "我已阅读并同意"
        tvServiceProtocol.append(privacyPolicySpan)
    }

     /**
      * Opens RegisterAgreeDialog with a height of 450dp converted to pixels; the callback it
      * receives ticks cbAgree on the activity.
      */
     class PrivacyClickSpan(private val context: Context,private val activity: ContentDetailTableActivity) : ClickableSpan() {
          /**
           * Written as a function type so the dialog can invoke it as a plain callback.
           */
          class AgreementCheckAction(private val activity: ContentDetailTableActivity) : () -> Unit {
            override fun invoke() {
                checkAgreement()
            }

            private fun checkAgreement() {
                activity.cbAgree.isChecked = true
            }
        }

        override fun onClick(widget: View) {
            val dialog = RegisterAgreeDialog(context, DensityUtils.dp2px(context, 450), AgreementCheckAction(activity))
            dialog.show()
        }

        /**
         * super is not called, so ClickableSpan's default link colour and underline are never
         * applied and the ForegroundColorSpan colour shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Button style 1 picks the fixed-button layouts and any other style the sliding ones; a
     * non-empty cover picks the cover variant. For example, style 1 with a cover uses the
     * have_cover_cons layout.
     */
    private fun setupContentView() {
        val layoutId = if (collectionData?.button?.style == 1) {
            if (!TextUtils.isEmpty(collectionData?.cover)) {
                R.layout.activity_content_detail_table_have_cover_cons
            } else {
                R.layout.activity_content_detail_table_cons
            }
        } else {
            if (!TextUtils.isEmpty(collectionData?.cover)) {
                R.layout.activity_content_detail_table_have_cover_btn_slide_cons
            } else {
                R.layout.activity_content_detail_table_btn_slide_cons
            }
        }
        // Replacing the content view discards the old views, which is why initData and
        // initListener follow.
        setContentView(layoutId)
        initData()
        // Hide the bottom bar while the soft keyboard is open
        KeyboardListener.observe(this, object : KeyboardListener.KeyboardCallback {
            override fun onKeyboardHidden(height: Int) {
                // The delay gives the layout time to settle after the keyboard closes before the
                // bottom bar returns through the handler.
                getHandler().sendEmptyMessageDelayed(1, 150L)
            }

            override fun onKeyboardShown(height: Int) {
                rlContentBottom.visibility = View.GONE
                // With style 0 the agreement row and confirm button stay visible while typing;
                // only the bottom container is hidden.
                if (collectionData?.button?.style != 0) {
                    rlUserAgree.visibility = View.GONE
                    tvConfirm.visibility = View.GONE
                }
            }
        })
        initListener()
        if (!TextUtils.isEmpty(collectionData?.cover)) {
            val ivCoverImg = findViewById<ImageView>(R.id.iv_cover_img)
            ImageLoader.loadImage(
                hostContext,
                collectionData?.cover,
                ApiClient.getInstance().getResUrl(),
                0,
                ivCoverImg
            )
        }
        tvClickReward.visibility = View.GONE
        // The agreement row is only kept when the collection requires consent.
        if (collectionData?.agreement == 1) {
            setAgreementText(hostContext, tvAgree)
        } else {
            rlUserAgree.visibility = View.GONE
        }
    }

    /**
     * Fills the header and button label, with a default label when none is set. The form is built
     * into llItem and prefilled from registerData when it is not null.
     */
    private fun renderContent(registerData: CustomRegisterData?) {
        tvContentName.text = collectionData?.title
        if (TextUtils.isEmpty(collectionData?.desc)) {
            tvContentDetailDesc.visibility = View.GONE
        } else {
            tvContentDetailDesc.text = collectionData?.desc
        }
        tvConfirm.text = collectionData?.button?.label ?: "点此提交"
        formBuilder.renderForm(hostContext, collectionData, llItem, registerData)
    }

    /**
     * Whatever the argument, the reward is recorded as taken in both the field and userStatus; the
     * argument only controls the next-reward icon.
     */
    private fun setRewardState(isComplete: Boolean) {
        rewarded = true
        userStatus.isReward = true
        if (isComplete) {
            showNextRewardIcon()
        }
    }

    /**
     * With limit_one 1 and limit_edit 1 the button is greyed out and disabled; with limit_edit 0
     * it stays enabled whatever limit_one is.
     */
    private fun updateConfirmButton() {
        if (collectionData?.limit_one == 1 && collectionData?.limit_edit != 0) {
            tvConfirm.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
            tvConfirm.setTextColor(Color.parseColor("#A4A4A4"))
            tvConfirm.isEnabled = false
        } else {

            tvConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
            tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            tvConfirm.isEnabled = true
        }
    }

    /**
     * Nothing is sent once rewarded is true or before a question is loaded. The da value joins the
     * record's fields as a query string, for example _id=a1&timestamp=100&sign=s; a null record
     * yields the text null in each slot.
     */
    private fun requestReward(redirect: Boolean, registerData: CustomRegisterData?) {
        if (redirect) {
            showLoading()
        }
        if (!rewarded) {
            questionData?.let {
                val answer = JSONObject(true)
                answer["da"] = "_id=${registerData?._id}&timestamp=${registerData?.timestamp}&sign=${registerData?.sign}"
                answer["qs"] = it.qs
                submitAnswer(answer.toString())
            }
        }
    }

    /**
     * Makes the reward claimable again and shows its row.
     */
    private fun showRewardEntry() {
        rewarded = false
        rlReward.visibility = View.VISIBLE
        tvClickReward.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_content_detail_back -> onBackPressed()
            R.id.tv_confirm -> {
                // Required fields are marked first so that firstVisibleError can report the first
                // unmet one; any error is shown as a toast and nothing is sent.
                if ("media_view" != entryFlag) {
                    formBuilder.markRequiredFields(collectionData)
                    val firstError = formBuilder.firstVisibleError(collectionData)
                    if (firstError.isNullOrEmpty()) {
                        // When consent is required, the checkbox must be ticked before submitting.
                        if (collectionData?.agreement == 1 && !cbAgree.isChecked) {
                            showToast("请先勾选同意后再进行登记")
                        } else {
                            try {
                                val jsonObject = JSONObject(true)
                                jsonObject["author"] = contentData.extra?.author
                                val contentObject = JSONObject()
                                // Only fields whose layout is visible and that have input are
                                // sent. checkbox and daterange values are parsed as JSON arrays,
                                // and number and integer values are converted to Long. A value
                                // such as 1.5 makes toLong throw, the catch below swallows the
                                // exception and no request is made.
                                collectionData?.content?.forEach {
                                    val layout =
                                        formBuilder.layoutMap[it.id] as LinearLayout?
                                    if (layout != null && layout.visibility == View.VISIBLE &&
                                        !TextUtils.isEmpty(it.inputContent)
                                    ) {
                                        val inputValue = when {
                                            it.type == "checkbox" || it.type == "daterange" -> {
                                                JSON.parseArray(it.inputContent)
                                            }

                                            it.type == "number" || it.type == "integer" -> {
                                                it.inputContent?.toLong()
                                            }

                                            else -> {
                                                it.inputContent
                                            }
                                        }
                                        contentObject[it.id] = inputValue
                                    }
                                }
                                jsonObject["content"] = contentObject
                                jsonObject["self"] = 2
                                jsonObject["from"] = contentData._id
                                jsonObject["from_type"] = 1
                                // When limit_edit is 0, the record from the last successful
                                // registration takes precedence over the one loaded earlier.
                                if (collectionData?.limit_edit == 0) {
                                    registerData = pendingRegisterData ?: registerData
                                }
                                showLoading()
                                tablePresenter.submitRegister(contentData._id, JsonHelper.toSortedJson(jsonObject), collectionData, registerData)
                            } catch (ignored: Exception) {
                            }
                        }
                    } else {
                        showToast(firstError)
                    }
                } else {
                    // In media_view, submitting is refused, with a message that depends on
                    // isActive.
                    showToast(if (isActive) "当前页不支持该功能！" else "下架界面不支持该功能")
                }
            }

            // If a registration succeeded but the reward was not yet claimed, it is claimed now.
            // Otherwise the page scrolls to the bottom when it can scroll, and a toast is shown
            // when it cannot.
            R.id.rl_reward -> {
                val pendingData = pendingRegisterData
                if (pendingData != null && !rewarded) {
                    requestReward(false, pendingData)
                } else {
                    if (scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)) {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                    } else {
                        showToast("请填写完成后再试")
                    }
                }
            }
        }
    }
}
