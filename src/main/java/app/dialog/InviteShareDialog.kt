/*
 * Shows a bottom sheet with a horizontal list of share targets and starts a WeChat mini-program
 * share when the one entry is tapped. Tapping that entry closes the sheet. loadShareData then
 * parses the stored "place" JSON, picks the invited or put template by type, and passes it with
 * the dict to FieldCopier.copyAll. shareMiniProgram builds ShareParams from that result and puts
 * the invite code, id and name into its templates. The type also changes the title when it is
 * "put", and show() pins the window to the bottom at full width.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AdsConfig
import app.config.LoginCache
import app.share.sdk.ShareParams
import app.util2.FieldCopier
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogInviteAgentShareBinding
import com.evriro.juzhenmeiti.network.bean.PlaceShareBean
import com.evriro.juzhenmeiti.network.bean.ShareBean
import com.evriro.juzhenmeiti.network.bean.SimplateBean
import com.evriro.juzhenmeiti.ui.my.invitation.share.ShareAdapter
import com.evriro.juzhenmeiti.utils.share.SharePlatform
import com.evriro.juzhenmeiti.utils.share.ShareType

class InviteShareDialog(
    mContext: BaseCommonActivity,
    private val type: String?,
    private val id: String,
    private val name: String,
) : Dialog(mContext, R.style.ActionSheetDialogStyle), View.OnClickListener {

    private val activity: BaseCommonActivity = mContext
    private val bindingLazy = lazy { DialogInviteAgentShareBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /**
     * The list has a single entry. The listener matches on the label string, so the label here and
     * the check in onShare must stay the same.
     */
    private fun setupShareList() {
        val dataList = arrayListOf(
            ShareBean("微信小程序", R.mipmap.mini_program),
        )
        val adapter = ShareAdapter(activity, dataList)
        adapter.setOnShareListener(object : ShareAdapter.OnShareListener {
            override fun onShare(label: String) {
                if (label == "微信小程序") {
                    // The sheet closes before the share starts, so it is gone even when the
                    // template turns out to be null and nothing is shared.
                    dismiss()
                    handleMiniShareClick()
                }
            }
        })
        binding.shareList.adapter = adapter
    }

    private fun bindListeners() {
        binding.dismissImage.setOnClickListener(this)
    }

    private fun handleMiniShareClick() {
        val data = loadShareData()
        shareMiniProgram(data)
    }

    /**
     * A null template ends the call silently, with no share and no message.
     */
    private fun shareMiniProgram(bean: SimplateBean?) {
        bean?.let {
            // The cached value is cast to String, so an entry of another type throws
            // ClassCastException.
            val icode = LoginCache.get("icode", "") as String
            val params =
                ShareParams(SharePlatform.WeChatMini, ShareType.MINI).apply {
                    put("imgPath", it.gen_mpurl)
                    put("webUrl", it.web_url)
                    put("appId", it.appid)
                    put("mType", it.mtype)
                    put("userName", it.user_name)
                    // Fill the path template with the invite code and the place id
                    put(
                        "path",
                        it.path?.replace("{icode}", icode)
                            ?.replace("{pid}", id)
                            ?.replace("{pref}", id),
                    )
                    put("shareTicket", it.shareTicket)
                    // Title template example: "Join {name}" with name "Shop A" becomes "Join Shop
                    // A". A null title stays null.
                    put("title", it.title?.replace("{name}", name))
                    put("desc", it.desc)
                    put("isPrivateMessage", it.isPrivateMessage)
                    put("disableForward", it.disableForward)
                }
            params.share(activity)
        }
    }

    private fun loadShareData(): SimplateBean? {
        val placeModel =
            JsonUtils.fromJson(
                AdsConfig.AppUrls.getString("place"),
                PlaceShareBean::class.java,
            )
        // Any other type, null included, selects the put template.
        val simplate = if (type == "invite") {
            placeModel?.agent?.invited
        } else {
            placeModel?.agent?.put
        }
        // placeModel can be null when the stored JSON does not parse, so both the template and the
        // dict may be null here.
        return FieldCopier.INSTANCE.copyAll(simplate, placeModel?.dict)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.shareList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Only "put" changes the title. Every other type keeps the text from the layout.
        if (type == "put") {
            binding.titleText.text = "分享投放链接"
        }
        setupShareList()
        bindListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), which has already run onCreate and attached the window.
        val window = window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Clears the decor padding so the sheet reaches both edges of the screen.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = attributes
    }
}
