/*
 * Shows a preview of a table-form content item. getBrowseLayoutId parses the JSON body into
 * TableCollectionData and picks one of four layouts from the button style and whether a cover
 * exists. initData then binds views and loads the cover, initView sets up the reward row and
 * agreement line, and loadContent fills in the title, description and button label and has
 * TableFormBuilder render the fields into llItem. All three read tableData, which only
 * getBrowseLayoutId assigns. The confirm and reward actions show a toast saying the preview screen
 * does not support the feature, except that reward scrolls to the bottom when the page can scroll.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.browse

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import app.api.ApiClient
import app.dialog.RegisterAgreeDialog
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.table.TableFormBuilder
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.TableCollectionData

@Route(path = "/app/ContentBrowseTableActivity")
class ContentBrowseTableActivity : BaseContentBrowseActivity() {
    private lateinit var tvConfirm: TextView
    private lateinit var cbAgree: CheckBox
    private lateinit var tvAgree: TextView
    private lateinit var rlUserAgree: RelativeLayout
    /**
     * Null until getBrowseLayoutId parses the body; every read uses safe calls, so a failed parse
     * falls back to empty text and default styles.
     */
    private var tableData: TableCollectionData? = null
    private val contentRenderer = TableFormBuilder()
    private lateinit var llItem: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var ivContentBrowseBack: ImageView
    private lateinit var mIvCollection: ImageView
    private lateinit var mIvShare: ImageView
    private lateinit var mTvClickReward: TextView
    private lateinit var mRlReward: RelativeLayout
    private lateinit var tvContentName: TextView
    private lateinit var tvContentDetailDesc: TextView
    /**
     * The lateinit views are bound here, and reading them before this runs throws. The cover image
     * is looked up only under the same non-empty cover check that chose a cover layout.
     */
    override fun initData() {
        super.initData()
        llItem = findViewById(R.id.ll_item)
        scrollView = findViewById(R.id.scroll_view)
        mIvShare = findViewById(R.id.iv_share)
        mIvCollection = findViewById(R.id.iv_collection)
        mRlReward = findViewById(R.id.rl_reward)
        mTvClickReward = findViewById(R.id.tv_click_reward)
        ivContentBrowseBack = findViewById(R.id.iv_content_browse_back)
        tvContentName = findViewById(R.id.tv_content_name)
        tvContentDetailDesc = findViewById(R.id.tv_content_detail_desc)
        cbAgree = findViewById(R.id.cb_agree)
        tvAgree = findViewById(R.id.tv_agree)
        rlUserAgree = findViewById(R.id.rl_user_agree)
        tvConfirm = findViewById(R.id.tv_confirm)
        if (!TextUtils.isEmpty(tableData?.cover)) {
            ImageLoader.load(
                mContext,
                tableData?.cover,
                ApiClient.getInstance().resUrl,
                0,
                findViewById(R.id.iv_cover_img)
            )
        }
    }

    override fun initView() {
        super.initView()
        mRlReward.visibility = View.VISIBLE
        mTvClickReward.visibility = View.GONE
        // The agreement row shows only when the field is exactly 1; a missing value counts as 0
        // and hides it.
        val agreement = (tableData?.agreement ?: 0) == 1
        if (agreement) {
            setAgreementText(mContext, tvAgree)
        } else {
            rlUserAgree.visibility = View.GONE
        }
    }


    override fun initListener() {
        super.initListener()
        ivContentBrowseBack.setOnClickListener(this)
        mIvShare.setOnClickListener(this)
        mIvCollection.setOnClickListener(this)

        tvConfirm.setOnClickListener(this)
        mRlReward.setOnClickListener(this)
    }

    /**
     * Button style 1 chooses the ordinary-button layouts, and any other or missing style chooses
     * the slide-button ones. A non-empty cover picks the cover variant, so style 2 with a cover
     * gives the have_cover_btn_slide layout.
     */
    override fun getBrowseLayoutId(): Int {
        tableData =
            JsonUtils.fromJson(contentBean.body.content, TableCollectionData::class.java)
        val buttonStyle = tableData?.button?.style ?: 0
        return if (buttonStyle == 1) {
            if (!TextUtils.isEmpty(tableData?.cover)) {
                //有封面、普通按钮
                R.layout.activity_content_browse_table_have_cover
            } else {
                //无封面、普通按钮
                R.layout.activity_content_browse_table
            }
        } else {
            if (!TextUtils.isEmpty(tableData?.cover)) {
                //有封面、滑动按钮
                R.layout.activity_content_browse_table_have_cover_btn_slide
            } else {
                //无封面、滑动按钮
                R.layout.activity_content_browse_table_btn_slide
            }
        }
    }

    /**
     * The base class handles the click first, then the ids below are handled here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.iv_content_browse_back -> {
                finish()
            }

            R.id.tv_confirm -> {
                showToast("预览界面不支持该功能")
            }

            // The reward row scrolls to the bottom if the scroll view can move in either
            // direction; a page that fits on screen gets the toast instead.
            R.id.rl_reward -> {
                var canScroll = false
                if (scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1))
                    canScroll = true
                if (canScroll) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                } else {
                    showToast("预览界面不支持该功能")
                }
            }

            else -> {
            }
        }
    }

    override fun loadContent() {
        tvContentName.text = tableData?.title
        if (TextUtils.isEmpty(tableData?.desc)) {
            tvContentDetailDesc.visibility = View.GONE
        } else {
            tvContentDetailDesc.text = tableData?.desc
        }

        tvConfirm.text = tableData?.button?.label
        // Builds the form field views from tableData into llItem.
        contentRenderer.renderForm(mContext, tableData, llItem, null)
    }

    override fun onCustomRegisterData(body: CustomRegisterData?) {
    }

    /**
     * 设置用户协议文本样式
     */
    fun setAgreementText(mContext: Context, mTvServiceProtocol: TextView) {
        // 创建 SpannableStringBuilder
        val builder = SpannableStringBuilder("《个人信息保护声明》")
        // Both spans cover the whole title. The prefix is set as plain text and the builder
        // appended after it, so only the title is coloured and tappable.
        builder.setSpan(
            ForegroundColorSpan(
                mContext.resources.getColor(R.color.theme_color)
            ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            PrivacySpan(mContext, this),
            0,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap background.
        mTvServiceProtocol.movementMethod = LinkMovementMethod.getInstance()
        mTvServiceProtocol.highlightColor = Color.TRANSPARENT
        mTvServiceProtocol.text = "我已阅读并同意"
        mTvServiceProtocol.append(builder)
    }

    /**
     * 个人信息保护声明跳转
     */
    class PrivacySpan(private val context: Context, private val activity: ContentBrowseTableActivity) :
        ClickableSpan() {
        /**
         * Opens RegisterAgreeDialog with 450dp converted to pixels; the lambda passed to it checks
         * cbAgree on the hosting activity.
         */
        override fun onClick(widget: View) {
            // 显示协议对话框
            RegisterAgreeDialog(
                context,
                DensityUtils.dp2px(context, 450),
                { activity.cbAgree.isChecked = true })
                .show()
        }

        /**
         * Does not call super, so neither an underline nor the default link colour is applied; the
         * colour comes from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
