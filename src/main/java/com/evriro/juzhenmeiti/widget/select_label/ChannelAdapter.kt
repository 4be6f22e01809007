/*
 * Shows a list of channels in a RecyclerView with two row layouts: type 1 gets a title row and
 * every other type gets a channel cell. Type 3 cells are the movable ones. Binding tags them, and
 * they start a drag through the DragListener on long press, or in edit mode on touch down or move.
 * setEditMode restyles attached cells by that tag. It walks the RecyclerView captured in
 * onCreateViewHolder, so before the first holder exists it only stores the flag.
 */
package com.evriro.juzhenmeiti.widget.select_label

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import drag.DragListener

/**
 * A null list gives zero items, and a null entry reports type 0 and is left unbound.
 */
class ChannelAdapter(
    private val mContext: Context,
    private val channels: List<Channel?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten from the parent on every onCreateViewHolder.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Fired by a type 3 long press only while edit mode is off, just before the drag starts.
     */
    private var longPressCallback: (() -> Unit)? = null
    private var dragListener: DragListener? = null
    /**
     * The listeners read this when an event arrives, not at bind time, so toggling it changes how
     * cells that are already bound behave.
     */
    private var editMode = false

    fun setLongPressCallback(callback: (() -> Unit)?) {
        longPressCallback = callback
    }

    fun setDragListener(dragListener: DragListener?) {
        this.dragListener = dragListener
    }

    /**
     * Only children attached right now are restyled. A cell turns blue only if its text view is
     * tagged true and edit mode is on; title rows, type 5 cells and untagged views get the grey
     * border.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        val count = recyclerView?.childCount
        for (i in 0..(count ?: 0)) {
            val itemView = recyclerView?.getChildAt(i)
            val textView = itemView?.findViewById<TextView>(R.id.tv_channel)
            textView?.run {
                val movable = if (tag == null) false else tag as Boolean
                if (movable && editMode) {
                    setBackgroundResource(R.drawable.shape_solid_ff_stroke_1_4694ff_corner_4)
                    setTextColor(Color.parseColor("#4694FF"))
                } else {
                    setBackgroundResource(R.drawable.shape_solid_ff_stroke_1_d2_corner_4)
                    setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return channels?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return channels?.get(position)?.itemType ?: 0
    }

    inner class TypeMyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
    }

    inner class TypeNormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rl_item_view)
        val channelText: TextView = itemView.findViewById(R.id.tv_channel)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = channels?.get(position)
        if (channel != null) {
            when (channel.itemType) {
                1 -> {
                    val myHolder = holder as TypeMyViewHolder
                    myHolder.titleView.text = channel.title
                }
                5 -> {
                    val normalHolder = holder as TypeNormalViewHolder
                    normalHolder.channelText.text = channel.title
                }
                3 -> {
                    val normalHolder = holder as TypeNormalViewHolder
                    normalHolder.channelText.text = channel.title
                    // 标记为编辑模式下可高亮的频道
                    normalHolder.channelText.tag = true
                    // Consumes the long press. Outside edit mode the callback runs first, and the
                    // drag starts in both modes.
                    normalHolder.itemLayout.setOnLongClickListener { view ->
                        if (!editMode) {
                            longPressCallback?.invoke()
                        }
                        // 长按 拖拽移动
                        dragListener?.startDrag(holder)
                        true
                    }
                    // Returns false so the view's own handling, including long click, still runs.
                    // Outside edit mode the touch is ignored.
                    normalHolder.itemLayout.setOnTouchListener { view, event ->
                        if (!editMode) {
                            return@setOnTouchListener false
                        }
                        when (event.action) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                                // 编辑模式下，将点击事件作为 拖拽移动 的开始事件
                                dragListener?.startDrag(holder)
                            }
                        }
                        false
                    }
                }
            }
        }
    }

    /**
     * Types 3 and 5, and the 0 given to null entries, all get the channel cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.recyclerView = parent as RecyclerView
        if (viewType == 1) {
            // 生成类型1的VH
            return TypeMyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_channel_title, parent, false)
            )
        } else {
            // 生成类型2的VH
            return TypeNormalViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_channel, parent, false)
            )
        }
    }

}
