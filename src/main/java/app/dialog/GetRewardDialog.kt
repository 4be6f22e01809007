/*
 * Displays a reward the user has earned: the amount, the currency symbol, and the author and title
 * of the content it came from, plus a button that opens that content's link. onCreate fills the
 * views from the given answer and content and then wires the two buttons. The action button's
 * label and the result of pressing it both depend on which of app_schema, web_url and down_url are
 * set; with none of them set, the button only closes the dialog. Tapping outside the dialog does
 * not close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogGetRewardBinding
import com.evriro.juzhenmeiti.network.bean.AnswerData
import com.evriro.juzhenmeiti.network.bean.ContentDetailData
import app.api.ApiClient
import app.config.WalletSettings
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.utils.ImageLoader
import java.text.DecimalFormat

/**
 * 恭喜获得赏金弹框
 */
class GetRewardDialog(
    private val context: Context,
    private val answer: AnswerData?,
    private val content: ContentDetailData?,
    private val isAnswered: Boolean
) : Dialog(context, R.style.MiddleDialog), View.OnClickListener {

    private val binding by lazy { DialogGetRewardBinding.inflate(layoutInflater) }

    /**
     * Shows at most two decimals and drops trailing zeros, so 12.50 shows as 12.5.
     */
    private val df = DecimalFormat("#######.##")

    private val picUrlPre = ApiClient.getInstance().getLogoResUrl()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        fillContent()

        bindClickListeners()
    }

    private fun fillContent() {
        // The heading differs between a correct answer and other rewards.
        binding.rewardTitleText.text = if (isAnswered) "答对了 获得" else "恭喜您获得"
        binding.rewardNumText.text = df.format(answer?.reward)
        binding.rewardCoinText.text = WalletSettings.getSymbolCn()

        val extra = content?.extra
        // Everything below, including the button label, is filled only when the content has extra
        // data. Otherwise the layout's own texts remain.
        extra?.let {
            binding.authorName.text = it.nick_name
            binding.contentTitle.text = it.title
            ImageLoader.load(
                context,
                it.logo,
                picUrlPre,
                R.mipmap.personal_default_img,
                binding.authorImage
            )

            // If any of the three link fields is set, the button shows btn_lable. If all are null,
            // it reads "我知道了" and the separate dismiss button is hidden, leaving this button as
            // the only way out.
            if (content?.app_schema == null) {
                if (content?.web_url == null) {
                    if (content?.down_url == null) {
                        binding.shopAroundText.text = "我知道了"
                        binding.dismissText.visibility = View.GONE
                    } else {
                        binding.shopAroundText.text = content?.btn_lable
                    }
                } else {
                    binding.shopAroundText.text = content?.btn_lable
                }
            } else {
                binding.shopAroundText.text = content.btn_lable
            }

            binding.authStatusImage.visibility = View.VISIBLE
            // 1 marks a verified person and 2 or 3 a verified company. Any other state hides the
            // badge.
            when (it.auth_state) {
                // 已认证用户
                1 -> binding.authStatusImage.setImageResource(R.mipmap.video_personal_auth_logo)
                // 已认证企业用户
                2, 3 -> binding.authStatusImage.setImageResource(R.mipmap.max_home_company)
                else -> binding.authStatusImage.visibility = View.GONE
            }
        }
    }

    private fun bindClickListeners() {
        binding.dismissText.setOnClickListener(this)
        binding.shopAroundText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_dismiss -> dismiss()
            R.id.tv_shop_around -> {
                dismiss()
                // This is the same test as in fillContent, so with no link target the tap only
                // dismisses. Reaching openLink means at least one field was non-null, so content
                // itself is non-null.
                if (content?.app_schema == null) {
                    if (content?.web_url == null) {
                        if (content?.down_url == null) return
                    }
                }

                WebViewUtils.openLink(
                    getContext(),
                    content!!.web_url,
                    content.app_schema,
                    content.down_url,
                    content.btn_type,
                    content.app_name,
                    true
                )
            }
        }
    }

    override fun show() {
        super.show()
        val dialogWindow = this.window
        val p = dialogWindow?.attributes // 获取对话框当前的参数值
        // Width is fixed at 315dp converted to pixels, and height follows the content.
        p?.width = DensityUtils.dpToPx(context, 315) // 宽度设置为315dp
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = p
    }

}
