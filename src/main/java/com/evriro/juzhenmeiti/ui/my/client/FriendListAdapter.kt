/*
 * Binds each FriendListData row to the friend item layout: name, formatted creation date, a label
 * derived from ep_state plus the direct-client count, and the avatar. Tapping a row routes to the
 * lower-contribution screen with the row's identity, the computed label and its direct count.
 */
package com.evriro.juzhenmeiti.ui.my.client

import android.annotation.SuppressLint
import android.view.View
import app.api.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.AdapterMyFriendItemBinding
import com.evriro.juzhenmeiti.network.bean.FriendListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evriro.juzhenmeiti.utils.ImageLoader
import java.text.SimpleDateFormat

class FriendListAdapter : BaseQuickAdapter<FriendListData, BaseViewHolder>(R.layout.adapter_my_friend_item) {

    /**
     * Resolved from ApiClient on first use, then reused for every row this adapter binds.
     */
    private val logoUrl by lazy { ApiClient.getInstance().logoResUrl }

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    private fun getLogoImgUrl() = logoUrl

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: FriendListData?) {
        // helper must be non-null here; the binding is re-created from the item view on each bind
        // rather than cached.
        val binding = AdapterMyFriendItemBinding.bind(helper!!.itemView)
        item?.apply {
            binding.tvFriendName.text = disp_name
            binding.tvFirendTime.text = dateFormat.format(created)
            // Codes 10 and 11 give the same labels as 2 and 3; any other code, including 0, falls
            // back to the single default label.
            val type = when (ep_state) {
                1 -> "阅读、投放"
                2 -> "阅读、媒体"
                3 -> "阅读、投放、媒体"
                10 -> "阅读、媒体"
                11 -> "阅读、投放、媒体"
                else -> "阅读"
            }

            // The today suffix appears only when curdirect is nonzero: direct=5 with curdirect=2
            // shows 5 plus a +2 today suffix, while curdirect=0 shows just 5.
            binding.tvFriendType.text = if (curdirect != 0) {
                "$type       直属客户${direct}人(今日+$curdirect)"
            } else {
                "$type       直属客户${direct}人"
            }
            ImageLoader.load(mContext, logo, getLogoImgUrl(), R.mipmap.personal_default_img, binding.ivFriendImg)
            binding.friendLayout.setOnClickListener {
                openLowerContribution(item, type, this@FriendListAdapter, it)
            }
        }
    }

    companion object {
        /**
         * Sends the computed label, not the raw ep_state, as the type extra; the adapter is passed
         * only for its context.
         */
        private fun openLowerContribution(item: FriendListData, type: String, adapter: FriendListAdapter, view: View?) {
            ARouter.getInstance().build("/app/LowerContributionActivity")
                    .withString("id", item._id)
                    .withString("name", item.disp_name)
                    .withString("type", type)
                    .withString("screen_name", item.screen_name)
                    .withInt("direct", item.direct)
                    .navigation(adapter.mContext)
        }
    }
}
