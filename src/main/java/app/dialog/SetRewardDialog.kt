/*
 * Asks for a reward amount, with the text and limits chosen by flag. "agentPutReward" and
 * "agentReadReward" use three decimals and only a lower bound, while any other flag uses two
 * decimals and shows the min–max range. The rounding modes are set at the start of setupContent,
 * before any formatting. On confirm, the typed amount is checked against min, and also against max
 * only for flag "reward". A rejected entry clears the field and shows a toast; an accepted one
 * dismisses the dialog and passes the value to the listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogSetReadRewardBinding
import app.util2.DecimalInputFilter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 赏金设置 弹框
 */
@SuppressLint("SetTextI18n")
class SetRewardDialog(
    private val activity: BaseCommonActivity, private var max: Double, private val min: Double,private val flag:String
) : Dialog(activity, R.style.Edit_Dialog), View.OnClickListener {

    private val binding by lazy { DialogSetReadRewardBinding.inflate(layoutInflater) }

    /**
     * Receives the accepted amount after the dialog is dismissed. If it is null, the value is
     * dropped.
     */
    private var listener: OnRewardConfirmListener? = null

    private val df: NumberFormat = DecimalFormat("#####.##") // 赏金提示

    /**
     * df3 and df3HalfUp share one pattern and differ only in the rounding set in setupContent:
     * 0.0016 shows as 0.001 with df3 and as 0.002 with df3HalfUp.
     */
    private val df3: NumberFormat = DecimalFormat("#####.###") // 直接装正数舍弃末尾的0

    private val df3HalfUp: NumberFormat = DecimalFormat("#####.###") // 把小数点后第四位四舍五入

    interface OnRewardConfirmListener {
        fun onConfirm(coin: Double)
    }

    fun setListener(listener: OnRewardConfirmListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupContent()

        bindClickListeners()
    }

    private fun setupContent() {
        // DOWN truncates, so a max of 12.349 is shown as 12.34 rather than 12.35.
        df.roundingMode = RoundingMode.DOWN
        // 用于装正数，舍弃小数点后末尾的0，例如100.50，装进去则变为100.5
        df3.roundingMode = RoundingMode.DOWN
        df3HalfUp.roundingMode = RoundingMode.HALF_UP

        binding.etInputReadReward.requestFocus()

        when{
            flag=="agentPutReward"->{//投放
                // 保留3位小数（舍去）
                if (max < 0) {
                    max = 0.0
                }
                binding.tvTitle.text = "设置代理投放赏金"
                binding.tvSetHint.text = "设置不低于${df3.format(min)}"
                binding.etInputReadReward.filters = arrayOf(DecimalInputFilter(5, 3, binding.etInputReadReward, 0.0))
            }
            flag=="agentReadReward"->{//阅读最小金额
                // 保留3位小数
                if (max < 0) {
                    max = 0.0
                }
                binding.tvTitle.text = "设置代理阅读赏金"
                binding.tvSetHint.text = "设置不低于${df3HalfUp.format(min)}"
                binding.etInputReadReward.filters = arrayOf(DecimalInputFilter(5, 3, binding.etInputReadReward, 0.0))
            }
            else->{
                // 保留两位小数
                binding.etInputReadReward.filters = arrayOf(DecimalInputFilter(5, 2, binding.etInputReadReward, 0.0))
                binding.tvSetHint.text = "设置区间 ${df.format(min)} - ${df.format(max)} 之间"
            }
        }
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                val input = binding.etInputReadReward.text.toString()
                if (!TextUtils.isEmpty(input)) {
                    val reward = input.toDouble()
                    // Flags other than "reward" reject only amounts below min. The toast shows min
                    // in the same format as that flag's hint.
                    if (flag!="reward"){
                        if (reward<min){
                            binding.etInputReadReward.setText("")
                            val df = if ("agentReadReward"==flag)df3HalfUp else df3
                            return activity.showToast("设置不低于${df.format(min)}")
                        }
                    }else{
                        if (reward > max || reward < min) {
                            binding.etInputReadReward.setText("")
                            return activity.showToast("赏金须在${df.format(min)}元-${df.format(max)}元之间！")
                        }
                    }
                    dismiss()
                    listener?.onConfirm(reward)
                } else {
                    // Empty input shows the dialog title as the toast.
                    activity.showToast(binding.tvTitle.text.toString())
                }
            }
        }
    }

    override fun show() {
        super.show()
        val dm = DisplayMetrics()
        //获取屏幕宽、高用
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val dialogWindow = this.window
        val p = dialogWindow?.attributes // 获取对话框当前的参数值

        // Only the width is changed, to 78% of the screen: a 1080px screen gives 842px.
        p?.width = (dm.widthPixels * 0.78).toInt() // 宽度设置为屏幕的0.78

        dialogWindow?.attributes = p
    }

}
