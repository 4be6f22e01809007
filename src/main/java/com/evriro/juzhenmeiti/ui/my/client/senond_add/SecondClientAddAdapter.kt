/*
 * Binds FriendListData rows into a RecyclerView. Each row shows the display name, today's added
 * count, a role label derived from ep_state with the direct-client count, and a logo. Tapping a
 * row routes to LowerContributionActivity with those values. replaceItems and addAll change the
 * data without notifying the RecyclerView, so callers must call notifyDataSetChanged afterwards.
 */
package com.evriro.juzhenmeiti.ui.my.client.senond_add

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterSecondClientAddItemBinding
import com.evriro.juzhenmeiti.network.bean.FriendListData
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.api.ApiClient

class SecondClientAddAdapter(private val context: Context) : RecyclerView.Adapter<SecondClientAddAdapter.SecondClientAddHolder>() {
    /**
     * Null until the first replaceItems call. While it is null, getItemCount returns 0 and addAll
     * does nothing.
     */
    var items: ArrayList<FriendListData>? = null
        private set
    private val logoImgUrl by lazy { ApiClient.getInstance().logoResUrl }

    fun addAll(friendListDatas: ArrayList<FriendListData>) {
        items?.addAll(friendListDatas)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SecondClientAddHolder, position: Int) {
        val data = items?.get(position)
        data?.let {
            holder.binding.friendName.text = it.disp_name
            holder.binding.addFriendCount.text = "今日+${it.curdirect}"
            // Codes 10 and 11 reuse the labels of 2 and 3. Any other code, including 0, gets the
            // single base label.
            val friendType = when (it.ep_state) {
                1 -> "阅读、投放"
                2 -> "阅读、媒体"
                3 -> "阅读、投放、媒体"
                10 -> "阅读、媒体"
                11 -> "阅读、投放、媒体"
                else -> "阅读"
            }
            holder.binding.friendType.text = "$friendType       直属客户${it.direct}人"
            ImageLoader.loadImage(context, it.logo, logoImgUrl, R.mipmap.personal_default_img, holder.binding.friendImage)
            // The click lambda captures this row's data and its computed label, so the opened
            // screen receives the values as they were bound.
            holder.binding.contentLayout.setOnClickListener { _ ->
                ARouter.getInstance().build("/app/LowerContributionActivity")
                        .withString("id", it._id)
                        .withString("name", it.disp_name)
                        .withString("type", friendType)
                        .withString("screen_name", it.screen_name)
                        .withInt("direct", it.direct)
                        .navigation(context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondClientAddHolder {
        return SecondClientAddHolder(AdapterSecondClientAddItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun replaceItems(items: ArrayList<FriendListData>) {
        // The old list is emptied before the reference is switched. The new list is then kept by
        // reference, not copied.
        this.items?.clear()
        this.items = items
    }

    inner class SecondClientAddHolder(val binding: AdapterSecondClientAddItemBinding) : RecyclerView.ViewHolder(binding.root)
}
