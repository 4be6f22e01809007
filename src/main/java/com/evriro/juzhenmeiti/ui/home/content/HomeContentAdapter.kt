/*
 * Binds a list of home feed content rows to eight view holder layouts, picked from each item's
 * cell style and cover type. getItemViewType chooses the layout, onCreateViewHolder inflates it,
 * and onBindViewHolder fills it. The bind step shares bindBaseInfo for author, time, title and
 * reward, and bindSelectState for multi-select checkboxes. The activity captured at construction
 * decides three things: whether items are unwrapped from their contract, whether checkboxes and
 * darker text are used, and whether author taps navigate. The data mutators do not notify the
 * RecyclerView themselves, except setAllSelected.
 */
package com.evriro.juzhenmeiti.ui.home.content

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.util2.AppHolder
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.ScreenUtils
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.AuthorBean
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData
import com.evriro.juzhenmeiti.network.bean.RewardBean
import com.evriro.juzhenmeiti.network.bean.UserStatusBean
import com.evriro.juzhenmeiti.ui.business.BusinessActivity
import com.evriro.juzhenmeiti.ui.my.collection.MyCollectionActivity
import com.evriro.juzhenmeiti.ui.my.history.MyHistoryActivity
import com.evriro.juzhenmeiti.ui.my.media.list.view.MediaAdvViewActivity
import com.evriro.juzhenmeiti.ui.search.SearchActivity
import com.evriro.juzhenmeiti.widget.MaxHeightWebView
import com.evriro.juzhenmeiti.widget.textview.ETextView
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter

class HomeContentAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Screen width in pixels; every cover and WebView size below is derived from it.
     */
    private val screenWidth = ScreenUtils.getScreenWidth(context).toInt()
    /**
     * Read once when the adapter is built, so all later activity checks refer to that activity,
     * not to whichever one is current at bind time.
     */
    private val activity = AppHolder.getInstance().getActivity()
    private var dataList = ArrayList<HomeClassContentData>()
    /**
     * Base resource URL handed to ImageLoader with each cover path.
     */
    private val resUrl: String = ApiClient.getInstance().resUrl

    private var itemClickListener: ((HomeClassContentData) -> Unit)? = null
    private var selectChangeListener: ((Boolean, Int) -> Unit)? = null
    private var contentListener: IContentBindListener? = null
    /**
     * Only the value "media_view" changes behaviour, in bindRewardState.
     */
    private var pageSource: String? = null

    constructor(context: Context, homeClassContentDatas: ArrayList<HomeClassContentData>) : this(context) {
        dataList = homeClassContentDatas
    }

    /**
     * 浏览历史点击时用于判断返回正确内容数据
     */
    private fun getItem(position: Int): HomeClassContentData {
        // In history, collection and search screens a row wraps the real content in contract; the
        // row itself is used when contract is null. Selection flags stay on the outer row, which
        // is why bindSelectState reads dataList directly.
        return when (activity) {
            is MyHistoryActivity, is MyCollectionActivity, is SearchActivity -> dataList[position].contract
                ?: dataList[position]
            else -> dataList[position]
        }
    }

    /**
     * Appends without notifying; the caller must trigger a refresh.
     */
    fun addData(list: List<HomeClassContentData>) {
        dataList.addAll(list)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null cell_style is treated as 6, the empty layout. For example, cell_style 0 with
        // cover_type 8 gives type 2 (HomeContentViewHolder), while cell_style 2 gives type 7 (web
        // content) whatever the cover type is.
        return when (getItem(position).cell_style ?: 6) {
            0 -> {
                when (getItem(position).content.cover_type) {
                    0 -> 0
                    1 -> 1
                    2, 6, 8 -> 2
                    3 -> 3
                    4, 7 -> 4
                    5 -> 5
                    else -> 6
                }
            }
            // Types 7 and 6 are never produced by the cover_type branch except as its fallback, so
            // unknown cover types also land on the empty layout.
            1, 2 -> 7
            6, -1 -> 6
            else -> 6
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits by the caller change what the adapter
     * shows.
     */
    fun getDataList(): java.util.ArrayList<HomeClassContentData> {
        return dataList
    }

    fun hasSelected(): Boolean = dataList.any { it.isSelect }

    fun getSelectedCount(): Int = dataList.count { it.isSelect }

    /**
     * This is the only bulk mutator that also redraws every row, so checkbox states update at
     * once.
     */
    fun setAllSelected(isSelect: Boolean) {
        dataList.forEach { it.isSelect = isSelect }
        notifyDataSetChanged()
    }

    /**
     * The old list is cleared before the reference is swapped. No notify is sent, so the caller
     * must refresh.
     */
    fun setDataList(homeClassContentData: ArrayList<HomeClassContentData>) {
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        dataList = homeClassContentData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is caught and dropped, so a row can be left partly bound
        // with recycled content.
        try {
            val homeClassContentData = getItem(position)
            // The listener sees every bound item, including empty-layout rows.
            contentListener?.onBindData(homeClassContentData)
            when (holder) {
                is HomeContentOnlyTextViewHolder -> {
                    bindBaseInfo(homeClassContentData, holder, position)
                }
                is ContentLeftImageViewHolder -> {
                    bindBaseInfo(homeClassContentData, holder, position)
                    // Cover width is a third of the screen minus a 41dp margin, and height follows
                    // a fixed ratio. For example, at 1080px width with 41dp = 123px: (1080 − 123)
                    // / 3 = 319, and 319 / 1.52 gives 209.
                    val imgWidth = (screenWidth - DensityUtils.dp2px(context, 41)) / 3
                    val imgHeight = (imgWidth / 1.52).toInt()
                    val layoutParams =
                        holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    holder.cardView.layoutParams = layoutParams
                    // Makes the title at least as tall as the cover, so a short title does not
                    // shrink the row below the image.
                    holder.businessContent?.minHeight = layoutParams.height
                    val imageList = homeClassContentData.content.cover
                    if (null != imageList && imageList.size > 0) {
                        ImageLoader.loadImage(context, imageList[0], resUrl, R.mipmap.home_img_default, holder.coverImage)
                    }
                }
                is ContentThreeImageViewHolder -> {
                    // The three-image strip spans the screen minus 34dp, and the height is that
                    // width divided by a fixed factor.
                    val imgWidth = (screenWidth - DensityUtils.dp2px(context, 34))
                    val imgHeight = (imgWidth / 4.5600000000000005).toInt()
                    val layoutParams =
                        holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    holder.cardView.layoutParams = layoutParams
                    bindBaseInfo(homeClassContentData, holder, position)
                    val imageList = homeClassContentData.content.cover
                    // Covers load only when at least three exist; with fewer, none of the three
                    // images is loaded.
                    if (null != imageList && imageList.size > 2) {
                        ImageLoader.loadImage(
                            context,
                            imageList[0],
                            resUrl,
                            R.mipmap.home_img_default,
                            holder.coverImage
                        )

                        ImageLoader.loadImage(
                            context,
                            imageList[1],
                            resUrl,
                            R.mipmap.home_img_default,
                            holder.twoCoverImage
                        )

                        ImageLoader.loadImage(
                            context,
                            imageList[2],
                            resUrl,
                            R.mipmap.home_img_default,
                            holder.threeCoverImage
                        )
                    }
                }
                is ContentRightImageViewHolder -> {
                    // The duration shows for cover type 7 or any item flagged as having video, but
                    // never for cover type 3.
                    if (homeClassContentData.content.cover_type != 3
                        && (
                            homeClassContentData.content.cover_type == 7
                                || homeClassContentData.content.isHas_video
                            )
                    ) {
                        holder.durationText.visibility = View.VISIBLE
                        holder.durationText.text = homeClassContentData.content.video.duration
                    } else {
                        holder.durationText.visibility = View.GONE
                    }

                    val imgWidth = (screenWidth - DensityUtils.dp2px(context, 41)) / 3
                    val imgHeight = (imgWidth / 1.52).toInt()
                    val layoutParams =
                        holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    holder.cardView.layoutParams = layoutParams
                    holder.businessContent?.minHeight = layoutParams.height
                    bindBaseInfo(homeClassContentData, holder, position)
                    val imageList = homeClassContentData.content.cover
                    if (null != imageList && imageList.size > 0) {
                        ImageLoader.loadImage(
                            context,
                            imageList[0],
                            resUrl,
                            R.mipmap.home_img_default,
                            holder.coverImage
                        )
                    }
                }
                is HomeContentOnlyImgViewHolder -> {
                    bindBaseInfo(homeClassContentData, holder, position)
                    val imageList = homeClassContentData.content.cover
                    if (null != imageList && imageList.size > 0) {
                        ImageLoader.loadImage(context, imageList[0], resUrl, R.mipmap.home_only_img, holder.coverImage)
                    }
                }
                is HomeContentViewHolder -> {
                    bindBaseInfo(homeClassContentData, holder, position)
                    if (homeClassContentData.content.isHas_video) {
                        holder.playIcon.visibility = View.VISIBLE
                        holder.durationText.visibility = View.VISIBLE
                        holder.durationText.text = homeClassContentData.content.video.duration
                    } else {
                        holder.playIcon.visibility = View.GONE
                        holder.durationText.visibility = View.GONE
                    }
                    val imageList = homeClassContentData.content.cover
                    if (null != imageList && imageList.size > 0) {
                        ImageLoader.loadImage(context, imageList[0], resUrl, R.mipmap.home_default, holder.coverImage)
                    }
                }
                is WebContentViewHolder -> {
                    // Cell style 1 hides the author and reward bars and skips bindBaseInfo
                    // entirely; any other style reaching this holder (cell style 2) shows them.
                    if (homeClassContentData.cell_style == 1) {
                        holder.companyLayout.visibility = View.GONE
                        holder.rewardLayout.visibility = View.GONE
                    } else {
                        holder.companyLayout.visibility = View.VISIBLE
                        holder.rewardLayout.visibility = View.VISIBLE
                        bindBaseInfo(homeClassContentData, holder, position)
                    }
                    // This holder returns early below, so its selection state must be bound here
                    // rather than at the shared call after the when.
                    bindSelectState(dataList[position], holder)

                    // Caps the WebView at a 16:9 box of the screen width, using integer math. For
                    // example, 1080 / 16 = 67, and 67 × 9 = 603, not 607.5.
                    val maxHeight = screenWidth / 16 * 9
                    val dpHeight = DensityUtils.dp2px(context, homeClassContentData.style_js.height)
                    if (dpHeight > maxHeight) {
                        val layoutParams =
                            holder.webView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = maxHeight
                        holder.webView.layoutParams = layoutParams
                    } else if (dpHeight > 0) {
                        val layoutParams =
                            holder.webView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = dpHeight
                        holder.webView.layoutParams = layoutParams
                    }
                    // fmt 0 means the body is an HTML fragment wrapped by WebViewUtils; any other
                    // value treats the body as a URL to load.
                    if (homeClassContentData.style_js.fmt == 0) {
                        holder.webView.loadDataWithBaseURL(
                            null,
                            WebViewUtils.formatHtml(homeClassContentData.style_js.body),
                            "text/html",
                            "utf-8",
                            null
                        )
                    } else {
                        holder.webView.loadUrl(homeClassContentData.style_js.body)
                    }
                    return
                }
                else -> return
            }
            // Only BaseViewHolder subtypes reach this cast, because the web holder and the empty
            // holder both return earlier.
            bindSelectState(dataList[position], holder as BaseViewHolder)
        } catch (e: Exception) {

        }
    }

    private fun bindSelectState(data: HomeClassContentData, holder: BaseViewHolder) {
        // Checkbox handling exists only in history and collection screens; elsewhere the checkbox
        // views are left as inflated.
        if (activity is MyHistoryActivity || activity is MyCollectionActivity) {
            holder.checkBox.isChecked = data.isSelect
            if (data.isVisibility) {
                // In edit mode the content shifts 41dp right to make room for the checkbox, and it
                // snaps back to 0 otherwise.
                holder.contentItem.x = DensityUtils.dp2px(context, 41).toFloat()
                holder.checkBox.visibility = View.VISIBLE
            } else {
                holder.contentItem.x = 0f
                holder.checkBox.visibility = View.GONE
            }
            // The listener is reset on every bind, so it always writes to the current row's data.
            // After each toggle it reports whether anything is selected and how many items are.
            holder.checkBox.setOnClickListener {
                data.isSelect = holder.checkBox.isChecked
                selectChangeListener?.invoke(hasSelected(), getSelectedCount())
            }
        }
    }

    private fun bindBaseInfo(
        homeClassContentData: HomeClassContentData,
        holder: BaseViewHolder,
        position: Int
    ) {
        val authorBean = homeClassContentData.author
        holder.businessName.text = authorBean.nick_name
        holder.companyLogo.visibility = View.VISIBLE
        when {
            // auth_state 1 shows the personal badge, 2 or 3 shows the member badge, and any other
            // value hides the logo.
            authorBean.auth_state == 1 -> holder.companyLogo.setImageResource(R.mipmap.personal_auth_logo)
            authorBean.auth_state == 2 || authorBean.auth_state == 3 -> holder.companyLogo.setImageResource(
                R.mipmap.member_logo
            )
            else -> holder.companyLogo.visibility = View.GONE
        }

        // The timestamp is normalised first and then shown as a relative day label.
        val normalizeDate = CommonUtils.normalizeDate(homeClassContentData.timestamp)
        holder.releaseTime.text = CommonUtils.formatRelativeDay(normalizeDate)

        // Newlines are flattened to spaces so the title renders as one continuous run of text.
        val title = homeClassContentData.content.title.replace(Regex("\n"), " ")
        holder.businessContent?.setCustomText(title)
        val userStatusBean = homeClassContentData.user_status
        // Reward method 0 means there is no reward. In that case the bar is hidden and the item is
        // marked as already rewarded in user_status, which changes the data, not just the view.
        if (homeClassContentData.reward.method != 0) {
            bindRewardState(holder, userStatusBean, homeClassContentData)
        } else {
            holder.businessContent?.setTextColor(Color.parseColor("#99000000"))
            holder.rewardLayout.visibility = View.GONE
            userStatusBean.isReward = true
        }

        holder.companyLayout.setOnClickListener {
            openBusinessPage(authorBean, "content")
        }
        // Only cell style 0 rows are clickable. Other rows clear the listener, so a recycled
        // holder cannot keep a previous row's click handler.
        if (homeClassContentData.cell_style == 0) {
            holder.contentItem.setOnClickListener {
                itemClickListener?.invoke(homeClassContentData)
            }
        } else {
            holder.contentItem.setOnClickListener(null)
        }
        // Runs after the reward branches, so in history and collection screens this title color
        // overrides whatever the reward logic chose.
        if (activity is MyHistoryActivity || activity is MyCollectionActivity) {
            holder.businessContent?.setTextColor(Color.parseColor("#151518"))
        }
    }

    private fun bindRewardState(
        holder: BaseViewHolder,
        userStatusBean: UserStatusBean,
        homeClassContentData: HomeClassContentData
    ) {
        val rewardBean: RewardBean
        // On the "media_view" page the reward is always shown, with no checks. Elsewhere it is
        // hidden when the user already has it, when the content type is not 0, or when reward_type
        // is 0.
        if ("media_view" != pageSource) {
            when {
                userStatusBean.isReward || homeClassContentData.content.type != 0 || homeClassContentData.content.reward_type == 0 -> {
                    holder.businessContent?.setTextColor(Color.parseColor("#99000000"))
                    holder.rewardLayout.visibility = View.GONE
                    return
                }
                else -> {
                    rewardBean = homeClassContentData.reward
                    // A second gate: a zero or negative quantity, or method 0, also hides the
                    // reward.
                    if (rewardBean.quant <= 0 || rewardBean.method == 0) {
                        holder.businessContent?.setTextColor(Color.parseColor("#99000000"))
                        holder.rewardLayout.visibility = View.GONE
                        return
                    }
                }
            }
        } else {
            rewardBean = homeClassContentData.reward
        }
        bindRewardText(holder, rewardBean)
    }

    private fun bindRewardText(holder: BaseViewHolder, rewardBean: RewardBean) {
        holder.rewardLayout.visibility = View.VISIBLE

        holder.businessContent?.setTextColor(Color.parseColor("#151518"))

        val redEnvelopeMoney = holder.redEnvelopeMoney
        // Type 0 shows the fixed amount label at 13sp; any other type shows a random-amount label
        // at 11sp.
        if (rewardBean.type == 0) {
            redEnvelopeMoney.text = rewardBean.quant_label
            redEnvelopeMoney.textSize = 13f
        } else {
            redEnvelopeMoney.text = "拼手气"
            redEnvelopeMoney.textSize = 11f
        }
        // Methods 1 and 2 each set their own color. Any other method keeps whatever color the
        // recycled view already had.
        when (rewardBean.method) {
            1 -> redEnvelopeMoney.setTextColor(Color.parseColor("#FF6B6B"))
            2 -> redEnvelopeMoney.setTextColor(Color.parseColor("#4694FF"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 6 and any unlisted value inflate the empty layout, which onBindViewHolder leaves
        // unbound.
        return when (viewType) {
            0 -> HomeContentOnlyTextViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_only_title, parent, false)
            )

            1 -> HomeContentOnlyImgViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_only_img, parent, false)
            )

            2 -> HomeContentViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_item, parent, false)
            )

            3 -> ContentThreeImageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_and_three_img, parent, false)
            )

            4 -> ContentRightImageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_and_right_img, parent, false)
            )

            5 -> ContentLeftImageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_business_content_and_left_img, parent, false)
            )

            7 -> WebContentViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.web_layout, parent, false)
            )

            else -> EmptyLayoutViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.empty_layout, parent, false)
            )
        }
    }

    /**
     * Looks up the views shared by every content layout; each inflated layout must contain these
     * ids. Only the title view is nullable.
     */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val companyLayout: LinearLayout = itemView.findViewById(R.id.ll_company_content)
        val businessName: TextView = itemView.findViewById(R.id.tv_business_name)
        val releaseTime: TextView = itemView.findViewById(R.id.tv_release_time)
        val companyLogo: ImageView = itemView.findViewById(R.id.iv_company_logo)
        val rewardLayout: LinearLayout = itemView.findViewById(R.id.ll_reward)
        val redEnvelopeMoney: TextView = itemView.findViewById(R.id.tv_red_envelopes_money)
        val businessContent: ETextView? = itemView.findViewById(R.id.tv_business_content)
        val contentItem: ConstraintLayout = itemView.findViewById(R.id.cl_content_item)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_check_item)
    }

    // 无图
    inner class HomeContentOnlyTextViewHolder(itemView: View) : BaseViewHolder(itemView)

    // 单张图片
    inner class HomeContentOnlyImgViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    inner class HomeContentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
        val durationText: TextView = itemView.findViewById(R.id.tv_video_durtion)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    inner class EmptyLayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ContentThreeImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
        val twoCoverImage: ImageView = itemView.findViewById(R.id.iv_two_cover_photo)
        val threeCoverImage: ImageView = itemView.findViewById(R.id.iv_three_cover_photo)
    }

    inner class ContentRightImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val durationText: TextView = itemView.findViewById(R.id.tv_video_durtion)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    inner class ContentLeftImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    inner class WebContentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val webView: MaxHeightWebView = itemView.findViewById(R.id.web_home_content)

        /**
         * Sizes the view to the same 16:9 cap used in onBindViewHolder, and routes load errors to
         * the fallback client, which calls back into this adapter.
         */
        init {
            WebViewUtils.initWebView(context, webView, true)
            webView.setMaxHeight(screenWidth / 16 * 9)
            WebViewUtils.initWebView(context, webView, true)
            webView.webViewClient = ErrorFallbackWebViewClient(this@HomeContentAdapter)
        }
    }

    /**
     * 用户点击跳转到企业主页
     *
     */
    private fun openBusinessPage(bean: AuthorBean, flag: String) {
        // Navigation is skipped when the adapter was built in the media view or business screens.
        if (activity !is MediaAdvViewActivity && activity !is BusinessActivity) {
            // Opens the business page through ARouter, passing the author's id, nickname and the
            // caller's flag.
            ARouter.getInstance().build("/app/BusinessActivity")
                .withString("id", bean.id)
                .withString("name", bean.nick_name)
                .withString("flag", flag)
                .navigation()
        }
    }

    /**
     * Fired only from rows with cell style 0, as set up in bindBaseInfo.
     */
    fun setItemClickListener(itemClickListener: ((HomeClassContentData) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun setSelectChangeListener(onSelectChangeListener: (Boolean, Int) -> Unit) {
        selectChangeListener = onSelectChangeListener
    }

    /**
     * Toggles checkbox edit mode for every row without notifying; the caller must refresh for the
     * checkboxes to appear.
     */
    fun setAllVisibility(isShow: Boolean) {
        dataList.forEach { it.isVisibility = isShow }
    }

    fun setContentListener(listener: IContentBindListener?) {
        contentListener = listener
    }

    fun setPageSource(source: String?) {
        pageSource = source
    }

    /**
     * Injects a javascript: URL into the page that gives each img a 100% max width and automatic
     * height, so images fit the view.
     */
    internal fun scaleImagesToWidth(webView: WebView?) {
        webView?.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i {" +
                    "var img = objs[i]; " +
                    " img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                    "}" +
                    "})()"
        )
    }

    /**
     * Called for every item at the start of onBindViewHolder, before any view is filled.
     */
    interface IContentBindListener {
        fun onBindData(bean: HomeClassContentData)
    }

}
