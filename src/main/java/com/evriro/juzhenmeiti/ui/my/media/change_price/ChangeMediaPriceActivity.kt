/*
 * Lets the user change a media item's per-reader price and the three reward amounts taken from it,
 * shows the resulting income range, then saves or returns the result. Amounts on screen are in
 * yuan, while the ratio extras, the saved RatioDesc and the submitted JSON use thousandths, so
 * values are divided or multiplied by 1000 on the way in and out. initView seeds the read reward
 * first and the two agent rewards after it, because some agent modes are computed from the read
 * reward. Each dialog callback changes one field and then refreshes the income range and the
 * percentages. On confirm, the "newMedia" flag picks between returning a result and submitting
 * through SubmitPresenter, whose onSaveSuccess callback opens the media settings screen.
 */
package com.evriro.juzhenmeiti.ui.my.media.change_price

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.config.DictCache
import app.dialog.SetMediaPriceDialog
import app.dialog.SetRewardDialog
import app.presenter.submit.SubmitPresenter
import app.presenter.submit.SubmitView
import app.util2.DecimalMath
import app.util2.JsonHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityChangeMediaPriceBinding
import com.evriro.juzhenmeiti.network.bean.AttrBean
import com.evriro.juzhenmeiti.network.bean.DictPlaceFeesBean
import com.evriro.juzhenmeiti.network.bean.RatioDesc
import com.alibaba.android.arouter.launcher.ARouter
import dialog2.ConfirmDialog2
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * @Describe 修改媒体价格页面 ChangeMediaPriceActivity
 */
@Route(path = "/app/ChangeMediaPriceActivity")
class ChangeMediaPriceActivity : BaseActivity<SubmitPresenter>(),SubmitView {
    private val binding: ActivityChangeMediaPriceBinding by lazy { ActivityChangeMediaPriceBinding.inflate(layoutInflater)}
    /**
     * Defaults below apply when the intent or the cached place-fee dictionary gives no value.
     */
    private var mediaPrice = 0.2
    /**
     * Reward settings carried in by the intent, in thousandths; -1 in a field means no value was
     * set.
     */
    private var ratio: RatioDesc?=null
    private var readReward = 0.1
    private var agentPutReward = 0.02
    private var agentReadReward = 0.01
    /**
     * Upper end of the income range: the price after the platform fee, minus the read reward.
     */
    private var predictIncome = 0.0
    /**
     * Lower end of the income range: also takes off the commission on the read reward and both
     * agent rewards; confirm is refused while it is negative.
     */
    private var minPredictIncome = 0.0
    /**
     * Only "newMedia" returns the edited values to the caller; any other value, including null,
     * submits them to the server.
     */
    private val flag: String? by lazy { intent.getStringExtra("flag") }
    /**
     * The two- and three-decimal display formats keep DecimalFormat's default HALF_EVEN rounding;
     * the "Sub" and "Add" formats get DOWN and HALF_UP rounding in initView.
     */
    private val integerFormat: NumberFormat= DecimalFormat("#####")
    private val twoDecimalFormat: NumberFormat = DecimalFormat("#####.##")
    private val threeDecimalFormat: NumberFormat = DecimalFormat("#####.###")
    private val dfThreeAdd: NumberFormat = DecimalFormat("#####.###")

    private val dfTwoSub: NumberFormat = DecimalFormat("#####.##")
    private val dfThreeSub: NumberFormat = DecimalFormat("#####.###")


    override fun createPresenter(): SubmitPresenter = SubmitPresenter(this,this)
    override fun getLayoutView(): View  = binding.root
    override fun getLayoutId(): Int = R.layout.activity_change_media_price
    /**
     * Cached dictionary that supplies labels, ratios, mode types and the *_change switches; when
     * it is null every lookup falls back to a hard-coded default.
     */
    private val placeFees: DictPlaceFeesBean? by lazy { DictCache.getPlaceFees() }
    private val priceBean by lazy { intent.getParcelableExtra<AttrBean>("priceBean") }



    override fun onSaveSuccess() {
         ARouter.getInstance().build("/app/MediaSettingActivity").navigation()
    }
    override fun initData() {
        // Labels come from the dictionary when present; the tips text is parsed as HTML and is
        // empty if absent.
        binding.readRewardHint.text = placeFees?.reward_label?:"阅读赏金"
        binding.agentPutRewardHint.text = placeFees?.commission_agent_put_label?:"代理投放赏金"
        binding.agentPutRewardPercent.text = placeFees?.commission_agent_put_remarks?:"(约10%)"
        binding.agentReadRewardHint.text = placeFees?.commission_agent_reward_label?:"代理阅读赏金"
        binding.agentReadRewardPercent.text = placeFees?.commission_agent_reward_remarks?:"(约5%)"
        binding.predictIncomeHint.text = placeFees?.place_remarks?:"媒体收益"
        binding.changePriceHint.text = Html.fromHtml(placeFees?.tips?:"")
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Rounding modes must be set before the update helpers below use these formats.
        integerFormat.roundingMode = RoundingMode.DOWN
        dfTwoSub.roundingMode = RoundingMode.DOWN
        dfThreeSub.roundingMode = RoundingMode.DOWN
        dfThreeAdd.roundingMode = RoundingMode.HALF_UP
        mediaPrice = intent.getDoubleExtra("mediaPrice", 0.2)
        binding.singlePrice.text = "${twoDecimalFormat.format(mediaPrice)}元/人"
        ratio = intent?.getParcelableExtra("ratio")
        if(ratio != null){
            // Ratio values are in thousandths, so a stored 100 gives 0.1 yuan; -1 means unset, and
            // the reward is then the price times the dictionary ratio (default 0.5).
            readReward = if(ratio!!.reward !=-1){
                 ratio!!.reward/1000.0
            }else{
                mediaPrice*(placeFees?.reward  ?:0.5)
            }
            binding.readRewardPrice.text = "${twoDecimalFormat.format(readReward)} 元"
            // The read reward is already set at this point, which the helpers need for modes 3 and
            // 4.
            if(ratio!!.commission_agent_put != -1.0){
                agentPutReward = ratio!!.commission_agent_put/1000
                binding.agentPutRewardPrice.text = "${threeDecimalFormat.format(agentPutReward)} 元"
            }else{
                updateAgentPutReward()
            }

            if(ratio!!.commission_agent_reward != -1.0){
                agentReadReward = ratio!!.commission_agent_reward/1000
                binding.agentReadRewardPrice.text = "${threeDecimalFormat.format(agentReadReward)} 元"
            }else{
                updateAgentReadReward()
            }
        }else{
            // An empty RatioDesc is created so that the confirm step has an object to fill in for
            // the "newMedia" result.
            ratio = RatioDesc()
            readReward = mediaPrice * ( placeFees?.reward?:0.5)
            binding.readRewardPrice.text = "${twoDecimalFormat.format(readReward)} 元"
            updateAgentPutReward()
            updateAgentReadReward()
        }
        binding.apply {
            // Each edit button is shown only when its *_change switch equals 0; with no dictionary
            // all three are hidden.
            setReward.visibility = if(placeFees?.reward_change == 0) VISIBLE else GONE
            setAgentPutReward.visibility = if(placeFees?.commission_agent_put_change ==0) VISIBLE else GONE
            setAgentReadReward.visibility = if(placeFees?.commission_agent_reward_change ==0) VISIBLE else GONE
        }

        // Runs last, after all three rewards are known, because both the range and the percentages
        // read them.
        updatePredictIncome()
        updatePercentTexts()
    }




    /**
     * The activity itself handles every click and sorts the views by id in onClick.
     */
    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.setPrice.setOnClickListener(this)
        binding.setReward.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        binding.setAgentReadReward.setOnClickListener(this)
        binding.setAgentPutReward.setOnClickListener(this)
        binding.setAgentReadReward.setOnClickListener(this)
        binding.setAgentPutReward.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_media_change_price_back->{
                finish()
            }
            R.id.tv_set_price->{
                // priceBean from the intent is passed straight to the price dialog.
                val dialog = SetMediaPriceDialog(this,priceBean)
                dialog.show()
                dialog.setOnPriceSetListener(object: SetMediaPriceDialog.PriceListener{
                    override fun onPriceSet(price: Double) {
                        mediaPrice = price
                        binding.singlePrice.text =
                            "${twoDecimalFormat.format(mediaPrice)}元/人"
                        // A new price resets the read reward to the maximum ratio and truncates it
                        // to two decimals, for example 0.35 × 0.5 = 0.175 shown and stored as
                        // 0.17; the stored value is truncated too, so later sums match the
                        // display.
                        readReward  = mediaPrice * (placeFees?.reward_max_ratio?:0.5)
                        binding.readRewardPrice.text = "${dfTwoSub.format(readReward)} 元"
                        readReward = dfTwoSub.format(readReward).toDouble()
                        // Agent rewards are recomputed from the new price only when
                        // price_change_sync is 0; otherwise they keep their earlier values.
                        if(placeFees?.price_change_sync ==0){
                            updateAgentPutReward()
                            updateAgentReadReward()
                        }
                        updatePredictIncome()
                        updatePercentTexts()
                    }

                } )
            }
            R.id.tv_set_reward->{
                // The ceiling is price times reward_max_ratio (default 0.5); the floor is
                // reward_min read as thousandths, so 100 becomes 0.1, with a default of 0.1 yuan.
                val maxReward = DecimalMath.multiply2(mediaPrice,(placeFees?.reward_max_ratio?:0.5))
                val dialog = SetRewardDialog(this,maxReward,placeFees?.reward_min?.run { this.toInt()/1000.0 }?:0.1,"reward")
                dialog.show()
                dialog.setListener(object: SetRewardDialog.OnRewardConfirmListener{
                    override fun onConfirm(reward: Double) {
                        readReward = reward
                        binding.readRewardPrice.text = "${twoDecimalFormat.format(readReward )} 元"
                        updatePredictIncome()
                        updatePercentTexts()
                    }
                })
            }

            R.id.tv_set_agent_read_reward->{
                // The floor is price times the minimum ratio, default 5%; -1.0 is passed where the
                // read-reward dialog gets a maximum.
                val min = DecimalMath.multiply2(placeFees?.commission_agent_reward_min_ratio?:0.05, mediaPrice)
                val dialog = SetRewardDialog(this,-1.0,min,"agentReadReward")
                dialog.show()
                dialog.setListener(object: SetRewardDialog.OnRewardConfirmListener{
                    override fun onConfirm(reward: Double) {
                        agentReadReward = reward
                        binding.agentReadRewardPrice.text = "${threeDecimalFormat.format(agentReadReward)} 元"
                        updatePredictIncome()
                        updatePercentTexts()
                    }
                })
            }

            R.id.tv_set_agent_put_reward->{
                // The same as the agent read reward, but with a default minimum ratio of 10%.
                val min = DecimalMath.multiply2(placeFees?.commission_agent_put_min_ratio?:0.1, mediaPrice)
                val dialog = SetRewardDialog(this,-1.0,min,"agentPutReward")
                dialog.show()
                dialog.setListener(object: SetRewardDialog.OnRewardConfirmListener{
                    override fun onConfirm(reward: Double) {
                        agentPutReward = reward
                        binding.agentPutRewardPrice.text = "${threeDecimalFormat.format(agentPutReward)} 元"
                        updatePredictIncome()
                        updatePercentTexts()
                    }
                })
            }

            R.id.tv_confirm->{

                // Checks run in order and stop at the first failure; with a price of 0.2 and
                // default ratios the agent put reward must be at least 0.02 and the agent read
                // reward at least 0.01.
                val minAgentReward = DecimalMath.multiply2((placeFees?.commission_agent_put_min_ratio?:0.1), mediaPrice)
                if(agentPutReward < minAgentReward){
                    showToast( "设置代理投放赏金不低于${threeDecimalFormat.format(minAgentReward)}")
                    return
                }
                val minReadReward = DecimalMath.multiply2((placeFees?.commission_agent_reward_min_ratio?:0.05), mediaPrice)
                if(agentReadReward < minReadReward ){
                    showToast( "设置代理阅读赏金不低于${threeDecimalFormat.format(minReadReward)}")
                    return
                }
                if (minPredictIncome < 0){
                    showPriceInsufficientDialog()
                    return
                }
                // Only fields whose *_change switch is 0 are overwritten and marked type 0, but
                // the switch values are always copied, with 0 when there is no dictionary.
                if(flag=="newMedia"){
                    if(placeFees?.reward_change == 0){
                        // Converts to thousandths; toInt truncates toward zero.
                        ratio?.reward = (readReward*1000).toInt()
                        ratio?.reward_type = 0
                    }
                    ratio?.reward_change = placeFees?.reward_change?:0
                    if(placeFees?.commission_agent_put_change == 0){
                        ratio?.commission_agent_put = agentPutReward*1000
                        ratio?.commission_agent_put_type = 0
                    }
                    ratio?.commission_agent_put_change = placeFees?.commission_agent_put_change?:0
                    if(placeFees?.commission_agent_reward_change ==0){
                        ratio?.commission_agent_reward = agentReadReward*1000
                        ratio?.commission_agent_reward_type = 0
                    }
                    ratio?.commission_agent_reward_change = placeFees?.commission_agent_reward_change?:0
                    val intent = Intent()
                    intent.putExtra("mediaPrice", mediaPrice)
                    // The caller gets the price in yuan and the updated RatioDesc as extras.
                    intent.putExtra("ratio",ratio as Parcelable)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }else{
                    // JSONObject(true) keeps keys in insertion order; the price is sent as a
                    // string in thousandths with at most two decimals, so 0.2 becomes "200".
                    val params = JSONObject(true)
                    params["price"] = twoDecimalFormat.format(mediaPrice * 1000.0).toString()
                    // This local map hides the ratio field and holds only the editable rewards.
                    val ratio : MutableMap<String,Any> = JSONObject(true)
                    if(placeFees?.reward_change == 0){
                        ratio["reward"] = twoDecimalFormat.format(readReward *1000.0).toString()
                        ratio["reward_type"] = 0
                    }

                    if(placeFees?.commission_agent_put_change ==0){
                        ratio["commission_agent_put"] = threeDecimalFormat.format(agentPutReward * 1000.0).toString()
                        ratio["commission_agent_put_type"] = 0
                    }
                    if(placeFees?.commission_agent_reward_change ==0){
                        ratio["commission_agent_reward"] = threeDecimalFormat.format(agentReadReward * 1000.0).toString()
                        ratio["commission_agent_reward_type"] = 0
                    }
                    params["ratio"] = ratio
                    val mediaId = intent.getStringExtra("mediaId")
                    // The loading state is shown before the request; onSaveSuccess is the only
                    // success path shown here.
                    showLoading()
                    presenter.submit(JsonHelper.toSortedJson(params),mediaId)
                }
            }
        }
    }

    /**
     * Shown when the lower income bound is negative, meaning the price cannot cover the rewards.
     */
    private fun showPriceInsufficientDialog() {

        val confirmDialog = ConfirmDialog2(hostContext)
        confirmDialog
            .setCancelable(true)
            .setContent("你的投放价格不足以赏金分配，请重新调整价格或赏金分配！")
            .setIcon(1)
            .setStyle(1)
            .setConfirmText("我知道了")
            .setCanceledOnTouchOutside(true)
            .show()
        confirmDialog.setOnConfirm {
            dismissDialog(confirmDialog)
        }
    }

    private fun dismissDialog(dialog: ConfirmDialog2) {
        dialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePercentTexts() {
        binding.run {
            readRewardPercent.text = "(约" + integerFormat.format((readReward /mediaPrice)*100)+"%)"
            // The base depends on the mode: 1 uses the price, 3 uses the read reward and 4 uses
            // the price minus the read reward; any other mode leaves the label text set in
            // initData.
            when(placeFees?.commission_agent_put_type){
                1->{
                    agentPutRewardPercent.text = "(约" + integerFormat.format((agentPutReward/mediaPrice)*100)+"%)"
                }
                3->{
                    agentPutRewardPercent.text = "(约" + integerFormat.format((agentPutReward/readReward)*100)+"%)"
                }
                4->{
                    agentPutRewardPercent.text = "(约" + integerFormat.format((agentPutReward / (mediaPrice-readReward))*100)+"%)"
                }
            }

            // Agent read reward modes 2 and 3 both measure against the read reward.
            when(placeFees?.commission_agent_reward_type){
                1->{
                    agentReadRewardPercent.text =
                        "(约" + integerFormat.format(agentReadReward /mediaPrice *100)+"%)"
                }
                2,3->{
                    agentReadRewardPercent.text =
                        "(约" + integerFormat.format(agentReadReward /readReward*100)+"%)"
                }
                4->{
                    agentReadRewardPercent.text =
                        "(约" + integerFormat.format(agentReadReward /(mediaPrice - readReward) *100)+"%)"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePredictIncome() {
        val commissionPercent =  placeFees?.commission_reward?:0.02
        val nextCommissionPercent = placeFees?.commission_next_reward?:0.1
        val commissionMultiplyNextPercent = DecimalMath.multiply2(commissionPercent, nextCommissionPercent)
        val totalRewardPercent = DecimalMath.add2(1.0, DecimalMath.add2((placeFees?.commission_reward?:0.02), commissionMultiplyNextPercent))
        val mediaPriceAfterFee = DecimalMath.multiply2(mediaPrice, 1 - (placeFees?.fee?:0.15))
        predictIncome = DecimalMath.subtract2(mediaPriceAfterFee, readReward )
        val readRewardMulTotalPercent =  DecimalMath.multiply2(readReward, totalRewardPercent)

        minPredictIncome =
            DecimalMath.subtract2(
                DecimalMath.subtract2(
                    DecimalMath.subtract2(mediaPriceAfterFee, readRewardMulTotalPercent),
                    agentPutReward
                ),
                agentReadReward
            )
        // Both bounds are truncated to three decimals, so 0.0378 is stored as 0.037, and the
        // confirm check uses that truncated lower bound.
        predictIncome = dfThreeSub.format(predictIncome).toDouble()
        minPredictIncome = dfThreeSub.format(minPredictIncome).toDouble()
        binding.predictIncome.text =
            "${threeDecimalFormat.format(minPredictIncome)}元~${threeDecimalFormat.format(predictIncome)}元"

    }
    @SuppressLint("SetTextI18n")
    private fun updateAgentPutReward(){
        when(placeFees?.commission_agent_put_type){
            -1->{
                binding.agentPutRewardLayout.visibility = GONE
            }
            1->{
                agentPutReward = DecimalMath.multiply2(mediaPrice,placeFees?.commission_agent_put?:0.1)
                binding.agentPutRewardPrice.text = "${dfThreeSub.format(agentPutReward)} 元"
            }
            3->{
                agentPutReward = DecimalMath.multiply2(readReward,placeFees?.commission_agent_put?:0.1)
                binding.agentPutRewardPrice.text = "${dfThreeSub.format(agentPutReward)} 元"
            }
            4->{
                agentPutReward = DecimalMath.multiply2(mediaPrice-readReward,placeFees?.commission_agent_put?:0.1)
                binding.agentPutRewardPrice.text = "${dfThreeSub.format(agentPutReward)} 元"
            }
        }
        // Truncated to three decimals even when no mode matched, so the stored value matches what
        // is shown.
        agentPutReward = dfThreeSub.format(agentPutReward).toDouble()
    }

    @SuppressLint("SetTextI18n")
    private fun updateAgentReadReward() {
        when(placeFees?.commission_agent_reward_type){
            -1->{
                binding.agentReadRewardLayout.visibility = GONE
            }
            1->{
                agentReadReward = DecimalMath.multiply2(mediaPrice, placeFees?.commission_agent_reward?:0.1)
                binding.agentReadRewardPrice.text = "${dfThreeAdd.format(agentReadReward)} 元"
            }
            2,3->{
                agentReadReward = DecimalMath.multiply2(readReward,placeFees?.commission_agent_reward?:0.1)
                binding.agentReadRewardPrice.text = "${dfThreeAdd.format(agentReadReward)} 元"
            }
            4->{
                agentReadReward = DecimalMath.multiply2((mediaPrice-readReward), placeFees?.commission_agent_reward?:0.1)
                binding.agentReadRewardPrice.text = "${dfThreeAdd.format(agentReadReward)} 元"
            }
        }
        agentReadReward = dfThreeAdd.format(agentReadReward).toDouble()
    }

}
