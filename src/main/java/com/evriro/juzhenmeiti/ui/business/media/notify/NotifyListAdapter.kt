/*
 * Renders a media's notice list in a RecyclerView, choosing one of four row layouts from each
 * item's cover_type. getItemViewType passes cover_type straight to onCreateViewHolder, which maps
 * 1 and 2 to a single-cover row, 3 to a three-image row, 4 to a right-image row and every other
 * value to a title-only row. onBindViewHolder sizes and loads the cover images for the holder's
 * kind. bindItem then fills in the time, title and click handling that every holder inherits from
 * BaseViewHolder. The backing list belongs to the adapter and changes only through appendData and
 * replaceData.
 */
package com.evriro.juzhenmeiti.ui.business.media.notify

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.RichTextHelper
import com.evriro.juzhenmeiti.utils.ScreenUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData
import com.evriro.juzhenmeiti.widget.RoundCornerImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.utils.ImageLoader
import java.text.SimpleDateFormat

/**
 * 媒体通告列表适配器
 */
class NotifyListAdapter(
    private val mContext: Context,
    private val mediaId: String?,
    private val mediaName: String?,
    private val mediaNotifyListDatas: ArrayList<HomeMediaNotifyListData> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction, so every row sizes its images from this width even if the screen
     * width changes later.
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth(mContext).toInt()
    /**
     * Formats to minute precision with no seconds, using the default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Base resource URL handed to ImageLoader along with each cover path; it is fetched once per
     * adapter.
     */
    private val resUrl: String = ApiClient.getInstance().resUrl

    /**
     * Only grows the backing list; new rows appear once the caller notifies the adapter of the
     * change.
     */
    fun appendData(mediaNotifyListDatas: ArrayList<HomeMediaNotifyListData>) {
        this.mediaNotifyListDatas.addAll(mediaNotifyListDatas)
    }

    /**
     * Clears before copying, so passing the adapter's own backing list would leave it empty; like
     * appendData, it does not notify the adapter.
     */
    fun replaceData(mediaNotifyListDatas: ArrayList<HomeMediaNotifyListData>) {
        this.mediaNotifyListDatas.clear()
        this.mediaNotifyListDatas.addAll(mediaNotifyListDatas)
    }

    override fun getItemCount(): Int = mediaNotifyListDatas.size

    /**
     * cover_type is returned unchanged as the view type, so equal types share recycled holders and
     * onCreateViewHolder decides the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mediaNotifyListDatas[position].cover_type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val data = mediaNotifyListDatas[position]
            // Dispatch is on the holder class, not on cover_type, so types 1 and 2 bind
            // identically.
            when (holder) {
                is NotifyListOnlyTitleViewHolder -> {
                    // 仅展示标题
                }
                is NotifyListViewHolder -> {
                    // Only the first cover is shown; a null or empty list skips loading.
                    data.cover?.let { covers ->
                        if (covers.isNotEmpty()) {
                            ImageLoader.load(
                                mContext,
                                covers[0],
                                resUrl,
                                R.mipmap.notify_default_img,
                                holder.coverImage
                            )
                        }
                    }
                }
                is NotifyListRightImgViewHolder -> {
                    // Width is a third of the screen after subtracting 41dp. For example, with
                    // screenWidth 1080 and dp2px returning 123, width is (1080 - 123) / 3 = 319
                    // and height is 319 / 1.52, truncated to 209.
                    val imgWidth = (screenWidth - DensityUtils.dp2px(mContext, 41)) / 3
                    val imgHeight = (imgWidth / 1.52).toInt()
                    // The existing params object is changed in place and is not reassigned to the
                    // view here.
                    val layoutParams = holder.coverImage.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    data.cover?.let { covers ->
                        if (covers.isNotEmpty()) {
                            ImageLoader.load(
                                mContext,
                                covers[0],
                                resUrl,
                                R.mipmap.notify_default_img,
                                holder.coverImage
                            )
                        }
                    }
                }
                is NotifyListThreeImgViewHolder -> {
                    // The three-image strip spans the screen minus 32dp. For example, screenWidth
                    // 1080 and dp2px returning 96 give width 984 and height 984 / 4.56, truncated
                    // to 215.
                    val imgWidth = screenWidth - DensityUtils.dp2px(mContext, 32)
                    val imgHeight = (imgWidth / 4.5600000000000005).toInt()
                    val layoutParams = holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = imgWidth
                    layoutParams.height = imgHeight
                    // Reassigning the params makes the CardView request a new layout at the new
                    // size.
                    holder.cardView.layoutParams = layoutParams
                    data.cover?.let { covers ->
                        if (covers.size > 2) {
                            ImageLoader.load(
                                mContext,
                                covers[0],
                                resUrl,
                                R.mipmap.notify_default_img,
                                holder.coverImage
                            )
                            ImageLoader.load(
                                mContext,
                                covers[1],
                                resUrl,
                                R.mipmap.notify_default_img,
                                holder.secondCoverImage
                            )
                            ImageLoader.load(
                                mContext,
                                covers[2],
                                resUrl,
                                R.mipmap.notify_default_img,
                                holder.thirdCoverImage
                            )
                        }
                    }
                }
                else -> return
            }
            // Reached only from the four holder branches, since the else branch returns first;
            // each of those holders extends BaseViewHolder, so the cast holds.
            bindItem(holder as BaseViewHolder, data)
        } catch (e: Exception) {
        }
    }

    /**
     * viewType is the cover_type from getItemViewType; for example, 0 and 5 both fall through to
     * the title-only layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 2 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notify_list_item, parent, false)
                NotifyListViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notify_list_item_three_img, parent, false)
                NotifyListThreeImgViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notify_list_item_right_img, parent, false)
                NotifyListRightImgViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notify_list_item_only_title, parent, false)
                NotifyListOnlyTitleViewHolder(view)
            }
        }
    }

    /**
     * Views are looked up once per holder. Every inflated layout must contain these three ids,
     * because a missing view makes these non-null properties throw during construction.
     */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.tv_release_item_time)
        val titleView: TextView = itemView.findViewById(R.id.tv_release_notify_title)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.cl_notify_item)
    }

    /**
     * Adds no views, so rows with an unrecognised cover_type show only time and title.
     */
    inner class NotifyListOnlyTitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * Used for both cover_type 1 and 2.
     */
    inner class NotifyListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverImage: RoundCornerImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    inner class NotifyListThreeImgViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_img)
        val secondCoverImage: ImageView = itemView.findViewById(R.id.iv_two_cover_photo)
        val thirdCoverImage: ImageView = itemView.findViewById(R.id.iv_three_cover_photo)
    }

    inner class NotifyListRightImgViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverImage: RoundCornerImageView = itemView.findViewById(R.id.iv_cover_img)
    }

    /**
     * Fills the parts common to every row type and sets the click target; it runs after the
     * type-specific image work.
     */
    private fun bindItem(holder: BaseViewHolder, data: HomeMediaNotifyListData) {
        // timestamp goes through CommonUtils.normalizeDate before it is formatted with the shared
        // pattern.
        holder.timeView.text = dateFormat.format(CommonUtils.normalizeDate(data.timestamp))
        holder.titleView.text = RichTextHelper.decode(data.title)
        // read == 1 greys the title; any other value, including 0, uses the darker color.
        holder.titleView.setTextColor(Color.parseColor(if (data.read == 1) "#717171" else "#151518"))
        holder.itemLayout.setOnClickListener {
            // The detail screen receives the adapter's mediaId and mediaName plus the whole item
            // as a Parcelable. The lambda captures this row's data at bind time, so rebinding
            // replaces the listener.
            ARouter.getInstance().build("/app/MediaNotifyDetailActivity")
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .withParcelable("notify", data)
                .navigation()
        }
    }
}
