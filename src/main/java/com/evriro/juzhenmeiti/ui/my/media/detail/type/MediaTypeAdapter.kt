/*
 * Shows a flat list of SubBean rows in a RecyclerView, each either a section title or a selectable
 * media entry. getItemViewType maps isTitle to view type 1 (title) or 0 (content), and
 * onCreateViewHolder builds a holder from that same number, so the two must agree.
 * onBindViewHolder hides rows whose flag is nonzero and, for type 0 rows, also checks the cached
 * login role. Taps on content rows go to the listener given through setOnItemClickListener, and
 * getSelectedBean reads back the first row marked isSelect.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.type

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.LoginCache
import com.evriro.juzhenmeiti.databinding.AdapterMediaTypeContentItemBinding
import com.evriro.juzhenmeiti.databinding.AdapterMediaTypeTitleItemBinding
import com.evriro.juzhenmeiti.network.bean.SubBean
import com.bumptech.glide.Glide
import dialog2.ConfirmDialog2
import app.util2.MediaIconMapper

/**
 * items may be null; each method treats null like an empty list, for example getItemCount returns
 * 0.
 */
class MediaTypeAdapter(
    private val context: Context,
    private val items: ArrayList<SubBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * While this is null, taps on content rows do nothing.
   */
  private var onItemClickListener: ((position: Int, bean: SubBean) -> Unit)? = null

  override fun getItemViewType(position: Int): Int {
    items?.get(position)?.apply {
      return when (isTitle) {
        true -> 1
        else -> 0
      }
    }
    return 0
  }

  override fun getItemCount(): Int = items?.size ?: 0

  /**
   * Scans in list order and returns the first row whose isSelect is true, so with two selected
   * rows only the earlier one comes back; null when items is null or no row is selected.
   */
  fun getSelectedBean(): SubBean? {
    items ?: return null
    items.firstOrNull {
      return@firstOrNull it.isSelect
    }?.apply {
      return this
    }
    return null
  }

  fun setOnItemClickListener(listener: (position: Int, bean: SubBean) -> Unit) {
    onItemClickListener = listener
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    items?.get(position)?.apply {
      when (holder) {
        is MediaTypeTitleViewHolder -> {
          // Any nonzero flag collapses the title row and skips the rest of its binding; only flag
          // 0 shows it.
          if (flag != 0) {
            holder.binding.rlMediaTypeTitle.visibility = View.GONE
            return
          } else {
            if (type != 0) {
              holder.binding.rlMediaTypeTitle.visibility = View.VISIBLE
              holder.binding.tvMediaExplain.visibility = View.VISIBLE
            } else {
              (LoginCache.get("role", "") as String).apply {
                when (this) {
                  "0", "1" -> {
                    holder.binding.rlMediaTypeTitle.visibility = View.VISIBLE
                  }
                  else -> {
                    holder.binding.rlMediaTypeTitle.visibility = View.GONE
                    // This return leaves only the apply lambda, so the name text and tip click
                    // listener below are still bound on the hidden row.
                    return@apply
                  }
                }
              }
            }
            holder.binding.tvMediaTypeName.text = name
            holder.binding.tvMediaExplain.setOnClickListener {
              showTipDialog(name, tips)
            }
          }
        }
        is MediaTypeContentViewHolder -> {
          if (flag != 0) {
            holder.binding.clMediaSecondTypeItem.visibility = View.GONE
            return
          } else {
            // Content rows follow the same role rule as titles when type is 0, and are shown for
            // any other type.
            if (type == 0) {
              (LoginCache.get("role", "") as String).apply {
                when (this) {
                  "0", "1" -> {
                    holder.binding.clMediaSecondTypeItem.visibility = View.VISIBLE
                  }
                  else -> {
                    holder.binding.clMediaSecondTypeItem.visibility = View.GONE
                    return@apply
                  }
                }
              }
            } else {
              holder.binding.clMediaSecondTypeItem.visibility = View.VISIBLE
            }
            // The logo comes from MediaIconMapper keyed by the row id and is loaded through Glide.
            Glide.with(context).load(MediaIconMapper.getMediaIcon(id))
                .into(holder.binding.ivMediaLogo)
            holder.binding.tvMediaSecondTypeName.text = name
            holder.binding.tvMediaSecondExplain.text = remarks
            holder.binding.cbSelectMedia.isChecked = isSelect
            holder.binding.clMediaSecondTypeItem.setOnClickListener {
              // Passes the position captured at bind time together with the bean itself.
              onItemClickListener?.invoke(position, this)
            }
            holder.binding.cbSelectMedia.setOnClickListener {
              // The box is unchecked right on tap, so its shown state is set only from isSelect
              // when the row is bound again.
              holder.binding.cbSelectMedia.isChecked = false
              onItemClickListener?.invoke(position, this)
            }
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    when (viewType) {
      // Must match the value getItemViewType returns for title rows; every other value builds a
      // content row.
      1 -> {
        MediaTypeTitleViewHolder(AdapterMediaTypeTitleItemBinding.inflate(LayoutInflater.from(context), parent, false))
      }
      else -> {
        MediaTypeContentViewHolder(AdapterMediaTypeContentItemBinding.inflate(LayoutInflater.from(context), parent, false))
      }
    }

  private fun showTipDialog(name: String?, tip: String?) {
    val dialog = ConfirmDialog2(context)
    dialog.setTitle(name).titleTextSize(17f).setContentTextSize(14f).setContent(tip).setContentGravity(16).setStyle(1).setContentGravity(
        Gravity.START
    ).setButtonCount(1).setButtonTexts("我知道了").setTitleShown(true)
        .show()
    // The single button only dismisses the dialog.
    dialog.setOnButtonClickListeners({
      dismissDialog(dialog)
    })
  }

  private fun dismissDialog(dialog: ConfirmDialog2) {
    dialog.dismiss()
  }

  class MediaTypeTitleViewHolder(val binding: AdapterMediaTypeTitleItemBinding) : RecyclerView.ViewHolder(
      binding.root)

  class MediaTypeContentViewHolder(val binding: AdapterMediaTypeContentItemBinding) : RecyclerView.ViewHolder(
      binding.root)
}
