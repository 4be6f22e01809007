/*
 * Shows a media's published notifications in a RecyclerView and runs the edit and delete actions
 * for each row. getItemViewType reads each notification's cover type, and onCreateViewHolder picks
 * one of four holders for it. onBindViewHolder sizes and loads the covers for the chosen holder,
 * then bindItemFields fills the shared time, title, status and click fields. The overflow icon
 * opens an action sheet: edit fetches the full notification and routes to an editor, and delete
 * asks for confirmation, sends the request and reports success to the owner through
 * RefreshCallback. notifyList is the caller's own list, and appendData changes it in place.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.callback.HttpCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.CommonBean
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailBean
import com.evriro.juzhenmeiti.network.bean.MediaNotifyListData
import com.evriro.juzhenmeiti.network.bean.MediaNotifyListExtraBean
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog
import com.evriro.juzhenmeiti.widget.RoundCornerImageView
import app.dialog.MessageDialog
import okhttp3.Call as HttpCall
import com.evriro.juzhenmeiti.utils.ImageLoader
import dialog2.ConfirmDialog2
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.RichTextHelper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import java.text.SimpleDateFormat

/**
 * Binds a media's notification list, choosing one of four row layouts from each notification's
 * cover type. Every layout shares the fields in BaseViewHolder, which bindItemFields fills.
 */
class MediaNotifyListAdapter(
    private val activity: MediaNotifyListActivity,
    private val notifyList: MutableList<MediaNotifyListData>,
    private val mediaId: String,
    private val mediaName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction and never reassigned in this adapter, so every cover size computed
     * in onBindViewHolder uses this width.
     */
    private var screenWidth = ScreenUtils.getScreenWidth(activity).toInt()
    /**
     * Base URL passed to ImageLoader with every cover path.
     */
    private val resUrl: String = ApiClient.getInstance().resUrl
    /**
     * One formatter is shared by all rows. It uses the device's default time zone and locale at
     * minute precision.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Set through setRefreshCallback. While it is null, a successful delete changes nothing on
     * screen.
     */
    private var callback: RefreshCallback? = null

    /**
     * A missing notify or cover_type gives 0, so that row gets the title-only layout.
     */
    override fun getItemViewType(position: Int): Int {
        val releaseNotifyBean = notifyList[position]
        return releaseNotifyBean.notify?.cover_type ?: 0
    }

    /**
     * Types 1 and 2 share the single-cover layout. Any value other than 1 to 4, including 0, falls
     * through to the title-only layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1 || viewType == 2) {
            return MediaNotifyListViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.adapter_media_notify_list_item, parent, false))
        } else if (viewType == 3) {
            return MediaNotifyListThreeImgViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.adapter_media_notify_list_item_three_img, parent, false))
        } else if (viewType == 4) {
            return MediaNotifyListRightImgViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.adapter_media_notify_list_item_right_img, parent, false))
        } else {
            return MediaNotifyListOnlyTitleViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.adapter_media_notify_list_item_only_title, parent, false))
        }
    }

    /**
     * Replaces any earlier callback. Passing null stops delete results from triggering a reload.
     */
    fun setRefreshCallback(callback: RefreshCallback?) {
        this.callback = callback
    }

    /**
     * All binding runs inside one try. Any exception, such as a null notify or extra reaching
     * bindItemFields or a layout-params cast failing, blanks the row and clears its listeners
     * instead of crashing the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val placeAndNotifyBean = notifyList[position]
            // Destructures the row into its notify and extra parts. Either one may be null at this
            // point.
            val (notify, notifyExtra) = placeAndNotifyBean
            when (holder) {
                is MediaNotifyListViewHolder -> {
                    val cover = notify?.cover
                    if (cover != null && cover.isNotEmpty()) {
                        ImageLoader.load(
                            activity,
                            cover.get(0),
                            resUrl,
                            R.mipmap.notify_default_img,
                            holder.coverImage
                        )
                    }
                }
                is MediaNotifyListOnlyTitleViewHolder -> {

                }
                is MediaNotifyListRightImgViewHolder -> {
                    // The right-hand cover takes a third of the width left after 50dp of margins,
                    // at a 228:150 width-to-height ratio. For example, a 1080px screen at 3x
                    // density gives (1080 - 150) / 3 = 310px wide and 310 / 1.52 ≈ 203px high.
                    val imageWidth = (screenWidth - DensityUtils.dp2px(activity, 50)) / 3
                    val imgHeight = (imageWidth / (228.0 / 150.0)).toInt()
                    val layoutParams =
                        holder.coverImage.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imageWidth
                    layoutParams.height = imgHeight
                    val cover = notify?.cover
                    if (cover != null && cover.isNotEmpty()) {
                        ImageLoader.load(
                            activity,
                            cover.get(0),
                            resUrl,
                            R.mipmap.notify_default_img,
                            holder.coverImage
                        )
                    }
                }
                is MediaNotifyListThreeImgViewHolder -> {
                    val layoutParams =
                        holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                    // The three-image card spans the screen minus 40dp. On a 1080px screen at 3x
                    // density that is 1080 - 120 = 960px wide and 960 / 4.56 ≈ 210px high.
                    val imgWidth = screenWidth - DensityUtils.dp2px(activity, 40)
                    // width-to-height ratio of the three-image card
                    val imgHeight = (imgWidth / 4.5600000000000005).toInt()
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    // Assigning the params back makes the card request a new layout at the changed
                    // size.
                    holder.cardView.layoutParams = layoutParams
                    val cover = notify?.cover
                    // The three covers are loaded only when at least three URLs exist. With fewer,
                    // none of the three images is loaded.
                    if (cover != null && cover.size > 2) {
                        ImageLoader.load(
                                activity,
                                cover[0],
                            resUrl,
                            R.mipmap.notify_default_img,
                            holder.firstImage)
                        ImageLoader.load(
                                activity,
                                cover[1],
                            resUrl,
                            R.mipmap.notify_default_img,
                            holder.secondImage)
                        ImageLoader.load(
                                activity,
                                cover[2],
                            resUrl,
                            R.mipmap.notify_default_img,
                            holder.thirdImage
                        )
                    }
                }
                else -> return
            }
            // Every holder created by onCreateViewHolder extends BaseViewHolder, so this cast
            // holds for all four row types.
            bindItemFields(holder as BaseViewHolder, position, notify, notifyExtra)
        }catch (exception :Exception){
            (holder as? BaseViewHolder)?.let {
                // Only the texts, the error icon and the listeners are reset here. Covers, the
                // status colour and topView keep their last values.
                it.timeText.text = ""
                it.titleText.text = ""
                it.statusText.text = ""
                it.errorIcon.visibility = View.GONE
                it.statusLayout.setOnClickListener(null)
                it.contentLayout.setOnClickListener(null)
                it.operaIcon.setOnClickListener(null)
            }
        }

    }

    override fun getItemCount(): Int {
        return notifyList.size
    }

    /**
     * Fills the fields common to every layout and attaches the row's click handlers. It runs last
     * in onBindViewHolder, after the holder-specific cover work. Both notify and notifyExtra are
     * asserted non-null, so a missing one throws here and onBindViewHolder's catch handles it.
     */
    private fun bindItemFields(
        holder: BaseViewHolder,
        position: Int,
        notify: HomeMediaNotifyListData?,
        notifyExtra: MediaNotifyListExtraBean?) {
        // Only the first row shows the top spacer. The else branch hides it again on recycled
        // views that were once row 0.
        if (position == 0) {
            holder.topView.visibility = View.VISIBLE
        } else {
            holder.topView.visibility = View.GONE
        }
        // The server timestamp goes through normalizeDate before the shared formatter turns it
        // into minute-precision text.
        val formatTime = CommonUtils.normalizeDate(notify!!.timestamp)
        holder.timeText.text = dateFormat.format(formatTime)
        val formatTitle = RichTextHelper.decode(notify.title)
        holder.titleText.text = formatTitle
        // errmsg holds the status text itself, not only an error. It is shown whatever aud is.
        val errmsg = notifyExtra!!.errmsg
        // When aud is 1, the text before the first "(" is shown as the status. The rest, with ")"
        // removed, is shown in a dialog on tap. For example, "Rejected(title too long)" shows
        // "Rejected", and the dialog shows "title too long". Without a "(" the tap does nothing.
        if (notifyExtra.aud == 1) {
            // the message reads "status(reason)"; the reason is shown on click
            val arrayText = errmsg!!.split("\\(".toRegex()).toTypedArray()
            // The split uses a regex on "(". So "A(b)(c)" gives "A", "b)" and "c)", and only the
            // second piece reaches the dialog, as "b".
            holder.statusText.text = arrayText[0]
            holder.errorIcon.visibility = View.VISIBLE
            // The listener captures this row's arrayText, so it stays tied to this notification
            // until the holder is bound again.
            holder.statusLayout.setOnClickListener {
                if (arrayText.size > 1) {
                    val realText = arrayText[1].replace("\\)".toRegex(), "")
                    MessageDialog(activity, "失败原因", realText).show()
                }
            }
        } else {
            holder.statusText.text = errmsg
            // The listener and icon are reset because a recycled holder may still carry the aud ==
            // 1 click handler from an earlier row.
            holder.statusLayout.setOnClickListener(null)
            holder.errorIcon.visibility = View.GONE
        }
        val status = notifyExtra.state
        // States 2 and 4 are shown in red, 3 and 5 in blue, and every other state in green.
        val colorStr = when (status) {
                2, 4 -> "#FF0B00"
                3, 5 -> "#4694FF"
                else -> "#32B021"
        }
        holder.statusText.setTextColor(Color.parseColor(colorStr))
        // A tap on the row opens the detail page with the list entry itself. The flag release_list
        // makes the detail page fetch through its media-specific request, which also takes
        // mediaId.
        holder.contentLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/app/MediaNotifyDetailActivity")
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .withString("flag", "release_list")
                .withParcelable("notify", notify)
                .navigation()

        }
        // The menu is built from the state captured at bind time, not re-read when the icon is
        // tapped.
        holder.operaIcon.setOnClickListener { showActionMenu(status, notify._id) }
    }

    /**
     * States 0 and 4 offer edit and delete, and states 3 and 5 offer delete only. Any other state
     * still shows the sheet, but with no items added here.
     */
    private fun showActionMenu(status: Int, noticeId: String?) {
        // A new sheet is built on every tap, so items from earlier taps never pile up.
        val actionSheetDialog = ActionSheetDialog(activity).build()
        when (status) {
            0, 4 -> {
                // Edit is added before delete, which fixes their order in the sheet.
                addEditItem(actionSheetDialog, noticeId)
                addDeleteItem(actionSheetDialog, noticeId)
            }
            3, 5 -> {
                addDeleteItem(actionSheetDialog, noticeId)
            }
        }
        actionSheetDialog.show()
    }


    /**
     * Tapping delete only opens a confirmation. No request is sent until confirmDelete's confirm
     * action runs.
     */
    private fun addDeleteItem(actionSheetDialog: ActionSheetDialog,
        notifyId: String?) {
        actionSheetDialog.addItem("删除", ActionSheetDialog.SheetItemColor.Black) {
            confirmDelete(notifyId)
        }
    }

    /**
     * Edit always passes this adapter's mediaId as the place id for the detail request.
     */
    private fun addEditItem(actionSheetDialog: ActionSheetDialog,
        noticeId: String?) {
        actionSheetDialog.addItem("编辑", ActionSheetDialog.SheetItemColor.Black) {
            requestEdit(mediaId, noticeId)
        }
    }

    /**
     * Loads the full notification before opening an editor. A network error, or any exception
     * while handling the response, opens the create page instead.
     */
    private fun requestEdit(
        placeId: String,
        noticeId: String?) {
        // Every showLoading here is matched by a dismissLoading on both the response path and the
        // error path.
        activity.showLoading()
        ApiClient.getInstance().getPlaceNotify(placeId, noticeId, object : HttpCallback() {
            override fun onResponse(response: String, id: Int) {
                try {
                    // The loading indicator is dismissed before parsing, so it is already gone if
                    // navigateByDetail throws and the catch opens the create page.
                    activity.dismissLoading()
                    navigateByDetail(response, noticeId)
                }catch (e :Exception){
                    openCreatePage()
                }
            }

            override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                activity.dismissLoading()
                openCreatePage()
            }
        })
    }
    /**
     * Sends an action for a notification. Its result is always handled as a delete, since "del" is
     * the only action passed here.
     */
    private fun requestNotifyAction(notifyId: String?, action: String) {
        // No loading indicator is shown for this request.
        ApiClient.getInstance()
            .updatePlaceNotify(notifyId, action, object : HttpCallback() {
                override fun onResponse(response: String, code: Int) {
                    handleDeleteResult(response)
                }

                override fun onError(call: HttpCall, e: Exception, code: Int) {
                    // Concatenating with "" turns a null message into the text "null".
                    activity.showToast("" + e.message)
                }
            })
    }

    /**
     * The parsed result is destructured, so CommonBean's first two components must be errcode and
     * errmsg, in that order.
     */
    private fun handleDeleteResult(response: String?) {
        // An errcode of 0 asks the owner to reload the list through the refresh callback.
        // Otherwise the server message is shown as a toast.
        val (errcode, errmsg) = JsonUtils.fromJson(response, CommonBean::class.java)
        if (errcode == 0) {
            callback?.onRefresh()
        } else {
            activity.showToast(errmsg)
        }
    }

    /**
     * Appends to the shared list and rebinds every row, not just the new ones.
     */
    fun appendData(mediaNotifyListDatas: List<MediaNotifyListData>) {
        // The list is the one passed to the constructor, so the caller sees the added entries too.
        notifyList.addAll(mediaNotifyListDatas)
        notifyDataSetChanged()
    }

    /**
     * Called from requestEdit's response callback. Any parse or navigation exception propagates to
     * that callback's catch, which opens the create page.
     */
    private fun navigateByDetail(response: String?,
        noticeId: String?) {

        val notifyDetailBean = JsonUtils.fromJson(response, MediaNotifyDetailBean::class.java)
        val errcode = notifyDetailBean.errcode
        if (errcode == 0) {
            val notifyDetail = notifyDetailBean.data?.notify
            // Formats 2 and 3 open the rich-text editor, and every other format, or a missing
            // detail, opens the plain editor. The detail is passed under the key "notifyDeatil",
            // which the receiving page must read with the same spelling.
            val isRichText = notifyDetail?.fmt == 2 || notifyDetail?.fmt == 3
            val path = if (isRichText) "/app/NotifyRichEditCreateActivity" else "/app/NotifyEditActivity"
            ARouter.getInstance()
                .build(path)
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .withString("notifyId", noticeId)
                .withParcelable("notifyDeatil", notifyDetail)
                .navigation()
        } else {
            // A non-zero errcode does not show an error. It opens the rich-text create page with
            // only the media id and name.
            openCreatePage()
        }
    }

    /**
     * Every failure path of the edit flow lands here. The user always reaches an editor, but it
     * carries no notifyId and no detail.
     */
    private fun openCreatePage() {
        ARouter.getInstance()
            .build("/app/NotifyRichEditCreateActivity")
            .withString("mediaId", mediaId)
            .withString("mediaName", mediaName)
            .navigation()
    }

    /**
     * setActions takes the cancel action first and the confirm action second.
     */
    private fun confirmDelete(noticeId: String?) {
        val confirmDialog = ConfirmDialog2(activity)
        confirmDialog.setMessage("是否删除本条动态？")
            .setMessageSize(17f)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setMaxLines(2)
            .setButtonTexts("取消", "确定")
            .setCancelable(true)
            .show()
        // The actions are attached after show(). Cancel only dismisses the dialog, and confirm
        // sends "del" and then dismisses.
        confirmDialog.setActions({ confirmDialog.dismiss() }, {
            // The request is sent before the dialog is dismissed. Its result arrives later in
            // handleDeleteResult.
            requestNotifyAction(noticeId, "del")
            confirmDialog.dismiss()
        })
    }

    /**
     * Implemented by the owner to reload the list after a successful delete.
     */
    interface RefreshCallback {
        fun onRefresh()
    }

    /**
     * Holds the card that onBindViewHolder resizes on each bind, and three cover slots that are
     * filled only when at least three covers exist.
     */
    inner class MediaNotifyListThreeImgViewHolder
    internal constructor(
        itemView: View) : BaseViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val firstImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
        val secondImage: ImageView = itemView.findViewById(R.id.iv_two_cover_photo)
        val thirdImage: ImageView = itemView.findViewById(R.id.iv_three_cover_photo)
    }

    /**
     * On every bind, onBindViewHolder resizes its cover to a third of the available width.
     */
    inner class MediaNotifyListRightImgViewHolder
    internal constructor(
        itemView: View) : BaseViewHolder(itemView) {
        val coverImage: RoundCornerImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    /**
     * Used for both cover types 1 and 2. Its cover keeps the size set in its layout.
     */
    inner class MediaNotifyListViewHolder
    internal constructor(
        itemView: View) : BaseViewHolder(itemView) {
        val coverImage: RoundCornerImageView = itemView.findViewById(R.id.iv_cover_img)

    }
    /**
     * Adds no views of its own, so every field it shows comes from BaseViewHolder.
     */
    inner class MediaNotifyListOnlyTitleViewHolder
    internal constructor(
        itemView: View) : BaseViewHolder(itemView) {

    }

    /**
     * The ids looked up here must exist in all four row layouts, because every holder type runs
     * these lookups.
     */
    open inner class BaseViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Visible only on the first row.
         */
        val topView: View = itemView.findViewById(R.id.top_view)
        val timeText: TextView = itemView.findViewById(R.id.tv_release_item_time)
        val titleText: TextView = itemView.findViewById(R.id.tv_release_notify_title)
        /**
         * Tap target for the failure-reason dialog. Its listener is cleared whenever aud is not 1.
         */
        val statusLayout: RelativeLayout = itemView.findViewById(R.id.rl_release_notify_status)
        val statusText: TextView = itemView.findViewById(R.id.tv_release_notify_status)
        val errorIcon: ImageView = itemView.findViewById(R.id.iv_error_into)
        /**
         * Opens the action sheet for the state the row had when it was bound.
         */
        val operaIcon: ImageView = itemView.findViewById(R.id.iv_opera)
        val contentLayout: ConstraintLayout = itemView.findViewById(R.id.cl_release_notify_item)

    }
}
