/*
 * Binds a fixed list of rich-text menu beans into a RecyclerView, drawing each one as a plain
 * icon, a selected icon or a color swatch, with a highlight frame when selected. The list is also
 * the selection state. Taps go to onItemClick, which rewrites the isSelect flags on the caller's
 * own bean objects, rebinds every row and passes the tapped item's type, value and new state to
 * onSelect. The RecyclerView is taken from the parent in onCreateViewHolder, and binding reads it
 * for the optional equal-width layout.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterRichEditMenuBinding
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean
import com.evriro.juzhenmeiti.utils.DensityUtils

/**
 * 富文本编辑菜单适配器
 */
class RichEditMenuAdapter(
    private val mContext: Context,
    private val menusList: List<RichEditMenuBean>,
    private val fullWidth: Boolean = false,
    private val onSelect: ((type: String, attributeVale: String, isSelect: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RichEditMenuAdapter.RichEditMenuViewHolder>() {

    /**
     * Set in onCreateViewHolder. A holder is always created before it is bound, so the !! in
     * binding finds this set whenever fullWidth is on.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Example: take items A, B and C, where B is a cancel-click item that is already selected.
     * Tapping B clears all three and then sets B to false, so no item stays highlighted and
     * onSelect reports false.
     */
    private fun onItemClick(
        richEditMenuBean: RichEditMenuBean,
        mAdapter: RecyclerView.Adapter<*>,
        position: Int,
        view: View
    ) {
        // Multi-select items flip only themselves; cancel-click items clear the rest and then
        // flip, so a second tap deselects; all other items become the sole selection.
        if (richEditMenuBean.isMutiple || richEditMenuBean.isCancelClick) {
            if (richEditMenuBean.isMutiple) {
                /*是否是点击多个*/
                menusList[position].isSelect = !menusList[position].isSelect
            } else if (menusList[position].isCancelClick) {
                /*是否需要点击选中再点击取消*/
                // 记录点击前的选中状态
                val sel = menusList[position].isSelect
                // The prior state is read before this reset, otherwise the toggle would always
                // turn the item on.
                menusList.forEach { it.isSelect = false }
                menusList[position].isSelect = !sel
            } else {
                menusList.forEachIndexed { index, richEditMenuBean ->
                    if (position == index) {
                        richEditMenuBean.isSelect = true
                    } else {
                        richEditMenuBean.isSelect = false
                    }
                }
            }
        } else {
            // Plain items always end with exactly one selected. Tapping a selected plain item
            // again keeps it selected and never clears it.
            menusList.forEachIndexed { index, richEditMenuBean ->
                if (position == index) {
                    richEditMenuBean.isSelect = true
                } else {
                    richEditMenuBean.isSelect = false
                }
            }
        }
        // A full rebind is needed because selecting one item can clear the highlight on any other.
        notifyDataSetChanged()
        // The callback gets the state after the change, so for multi-select and cancel-click items
        // isSelect may be false.
        onSelect?.invoke(
            richEditMenuBean.type,
            richEditMenuBean.attributeVale,
            richEditMenuBean.isSelect
        )
    }

    override fun onBindViewHolder(holder: RichEditMenuViewHolder, position: Int) {
        // For a color item with no icon, attributeVale must be a color string Color.parseColor
        // accepts, or binding throws.
        val richEditMenuBean = menusList[position]
        /*这里要特判颜色特殊情况*/
        if (richEditMenuBean.img == 0 && richEditMenuBean.type == "color") {
            /*外面初始化底色*/
            holder.binding.menuIcon.setBackgroundResource(R.drawable.shape_circle)
            (holder.binding.menuIcon.background as GradientDrawable)
                .setColor(Color.parseColor(richEditMenuBean.attributeVale))
            // The swatch is drawn as the tinted background, so the image is cleared to keep a
            // recycled icon from covering it.
            holder.binding.menuIcon.setImageResource(0)
            /*底部阴影*/
            holder.binding.defaultCircle
                .setBackgroundResource(R.drawable.shape_preview_bottom_color_bg)
        } else {
            // A color item that does have an icon still gets the bottom shadow ring. Every other
            // type has the ring cleared, so a recycled holder does not keep it.
            if (richEditMenuBean.type == "color") {
                holder.binding.defaultCircle
                    .setBackgroundResource(R.drawable.shape_preview_bottom_color_bg)
            } else {
                holder.binding.defaultCircle.setBackgroundResource(0)
            }
            // The background is reset because a recycled holder may still carry a tinted swatch
            // circle.
            holder.binding.menuIcon.setBackgroundResource(0)
            // Only this branch swaps icons by state. Swatch items show selection through the frame
            // below, not through a different image.
            if (richEditMenuBean.isSelect) {
                holder.binding.menuIcon.setImageResource(richEditMenuBean.selectImg)
            } else {
                holder.binding.menuIcon.setImageResource(richEditMenuBean.img)
            }
        }

        // Equal widths apply only with fewer than 9 items and after the list is measured; at 360px
        // and 4 items each cell is 90px wide and 50dp high.
        if (fullWidth && recyclerView!!.measuredWidth != 0 && menusList.size < 9) {
            val itemWidth = recyclerView!!.measuredWidth / menusList.size
            // The height is fixed at 50dp only in full-width mode. In other modes the item
            // layout's own size applies.
            val itemHeight = DensityUtils.dpToPx(mContext, 50)
            // The new params carry only a width and a height, so any margins the item layout
            // declared are dropped in this mode.
            val layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            holder.binding.contentLayout.layoutParams = layoutParams
        }
        /*选中背景*/
        if (richEditMenuBean.isSelect) {
            // A selectBg of 1 picks the color-style highlight; any other value gets the stroked
            // border.
            if (richEditMenuBean.selectBg == 1) {
                holder.binding.selectBackground.setBackgroundResource(R.drawable.shape_color_select_bg)
            } else {
                holder.binding.selectBackground.setBackgroundResource(R.drawable.shape_stroke_1_4694ff_corner_4)
            }
        } else {
            // Unselected rows clear the frame, so a recycled holder does not keep a previous
            // item's highlight.
            holder.binding.selectBackground
                .setBackgroundResource(0)
        }

        // The captured position is the one bound here, so a stale binding would report the wrong
        // index until the next rebind.
        holder.binding.contentLayout.setOnClickListener { onItemClick(richEditMenuBean, this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichEditMenuViewHolder {
        // The parent is cast to RecyclerView and kept for the width check in binding, so this
        // adapter must be attached directly to a RecyclerView.
        recyclerView = parent as RecyclerView
        // attachToParent is false because RecyclerView adds item views to itself.
        val mBinding = AdapterRichEditMenuBinding
            .inflate(LayoutInflater.from(mContext), parent, false)
        return RichEditMenuViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return menusList.size
    }

    /**
     * Holds the generated binding, so binding code reaches the icon, frame, shadow and layout
     * views directly.
     */
    inner class RichEditMenuViewHolder(val binding: AdapterRichEditMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
