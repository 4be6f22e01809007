/*
 * Shows a no-reward notice for a piece of content with the author's name, logo, badge and the
 * content title, plus a main button that either opens the content's link or just closes. bindData
 * picks the heading from isAnswerError and the button text from which of app_schema, web_url and
 * down_url are set. onClick repeats the same check to decide whether to call WebViewUtils.openLink
 * after closing. A tap outside does not close it, and show() sets a fixed 315 dp width.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import com.evriro.juzhenmeiti.utils.ImageLoader
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogDismissRewardBinding
import com.evriro.juzhenmeiti.network.bean.ContentDetailData

class RewardDismissDialog(
    mContext: Context,
    private val data: ContentDetailData?,
    private val isAnswerError: Boolean,
) : Dialog(mContext, R.style.MiddleDialog), View.OnClickListener {

    private val context: Context = mContext
    private val bindingLazy = lazy { DialogDismissRewardBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    /**
     * Read once when the dialog is built and passed to ImageLoader together with the author's
     * logo.
     */
    private val logoUrl: String = ApiClient.getInstance().getLogoResUrl()

    private fun bindData() {
        binding.rewardTitle.text = if (isAnswerError) "回答错误 未获得奖励" else "很遗憾未获得奖励"
        val extra = data?.extra
        // When extra or data is missing, only the heading is set and every other view keeps its
        // layout default.
        if (extra != null && data != null) {
            binding.authorName.text = extra.nick_name
            binding.contentTitle.text = extra.title
            ImageLoader.loadImage(
                getContext(),
                extra.logo,
                logoUrl,
                R.mipmap.personal_default_img,
                binding.authorImage,
            )

            // Both link branches show btn_lable. Only when schema, web URL and download URL are
            // all null does the button get fixed text and the dismiss text hide, because the
            // button then only closes the dialog.
            when {
                data.app_schema != null || data.web_url != null -> {
                    binding.shopAroundText.text = data.btn_lable
                }

                data.down_url != null -> {
                    binding.shopAroundText.text = data.btn_lable
                }

                else -> {
                    binding.shopAroundText.text = "我知道了"
                    binding.dismissText.visibility = View.GONE
                }
            }

            binding.authStatusImage.visibility = View.VISIBLE
            // 1 shows the personal badge, 2 or 3 show the company badge, and any other value hides
            // the badge.
            when (extra.auth_state) {
                1 -> binding.authStatusImage.setImageResource(R.mipmap.video_personal_auth_logo)
                2, 3 -> binding.authStatusImage.setImageResource(R.mipmap.max_home_company)
                else -> binding.authStatusImage.visibility = View.GONE
            }
        }
    }

    private fun bindListeners() {
        binding.dismissText.setOnClickListener(this)
        binding.shopAroundText.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_dismiss -> dismiss()

            R.id.tv_shop_around -> {
                dismiss()
                // The dialog closes in every case. openLink runs only under the same link
                // condition that gave the button its label. Unlike bindData, this check does not
                // look at extra.
                if (data != null &&
                    (data.app_schema != null ||
                        data.web_url != null ||
                        data.down_url != null)
                ) {
                    WebViewUtils.openLink(
                        getContext(),
                        data.web_url,
                        data.app_schema,
                        data.down_url,
                        data.btn_type,
                        data.app_name,
                        true,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only the two text views close the dialog, because touches outside are ignored.
        setCanceledOnTouchOutside(false)
        bindData()
        bindListeners()
    }

    override fun show() {
        super.show()
        val window = this.window
        val layoutParams = window?.attributes
        // 315 dp converted to pixels for the screen density, for example 945 px at a density of 3.
        layoutParams?.width = DensityUtils.dp2px(getContext(), 315)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.window?.attributes = layoutParams
    }
}
