/*
 * A RecyclerView adapter that shows a row of colour swatches taken from GroupColorData.c1 and
 * highlights the one equal to selectedColor. Each bind picks one of three looks for its item.
 * Tapping an item stores its c1 as the selection, rebinds every row so the highlight moves, and
 * then passes the item to onColorSelected. setSelectedColor does not refresh the rows, so the
 * caller has to notify the adapter afterwards.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.type_setting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterPreviewTypeSettingItemBinding
import com.evriro.juzhenmeiti.network.bean.GroupColorData

class PreviewTypeSettingAdapter(
    private val context: Context,
    private var selectedColor: String?,
    private val colors: List<GroupColorData>?,
    private val onColorSelected: ((GroupColorData) -> Unit)?
) : RecyclerView.Adapter<PreviewTypeSettingAdapter.PreviewTypeSettingViewHolder>() {

    inner class PreviewTypeSettingViewHolder(val binding: AdapterPreviewTypeSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setSelectedColor(selectedColor: String?) {
        this.selectedColor = selectedColor
    }

    override fun getItemCount(): Int = colors?.size ?: 0

    override fun onBindViewHolder(holder: PreviewTypeSettingViewHolder, position: Int) {
        val item = colors?.get(position)
        // Only position 0 shows the extra view; the else branch resets holders that were recycled
        // from position 0.
        if (position == 0) {
            holder.binding.view.visibility = View.VISIBLE
        } else {
            holder.binding.view.visibility = View.GONE
        }
        // The branch order matters: an empty c1 shows the cancel icon, "#FFFFFF" shows the
        // no-setting icon, and any other value is parsed and painted into the circle shape.
        if (item?.c1 == "") {
            holder.binding.ivMenuImg.setBackgroundResource(0)
            holder.binding.ivMenuImg.setImageResource(R.mipmap.cancel_preview_bg_color)
        } else if (item?.c1 != "#FFFFFF") {
            // The image is cleared after the fill so that an icon left over from an earlier item
            // does not cover the colour.
            holder.binding.ivMenuImg.setBackgroundResource(R.drawable.shape_circle)
            (holder.binding.ivMenuImg.background as GradientDrawable).setColor(Color.parseColor(item?.c1))
            holder.binding.ivMenuImg.setImageResource(0)
        } else {
            holder.binding.ivMenuImg.setBackgroundResource(0)
            holder.binding.ivMenuImg.setImageResource(R.mipmap.no_setting_color)
        }
        // The match uses string equality on c1, so a null selection matches an item whose c1 is
        // null.
        if (selectedColor == item?.c1) {
            holder.binding.rlSelectBg.setBackgroundResource(R.drawable.shape_preview_bottom_color_select_bg)
        } else {
            holder.binding.rlSelectBg.setBackgroundResource(0)
        }
        holder.binding.itemLayout.setOnClickListener {
            selectedColor = item?.c1
            // The rows are redrawn before the callback runs, so the new highlight appears whatever
            // the listener does.
            notifyDataSetChanged()
            onColorSelected?.invoke(item!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewTypeSettingViewHolder {
        val binding = AdapterPreviewTypeSettingItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return PreviewTypeSettingViewHolder(binding)
    }
}
