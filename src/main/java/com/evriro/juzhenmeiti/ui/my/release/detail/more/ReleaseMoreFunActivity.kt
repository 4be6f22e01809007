package com.evriro.juzhenmeiti.ui.my.release.detail.more

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.payment.SelectOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityReleaseMoreFunBinding
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.RewardBean

/**
 * 更多功能 of a release: the platform, the new-user condition and the reward way. Reads the "contract"
 * extra (ContractBean) and returns it changed under the same key; "flag" look only shows it.
 */
@Route(path = "/app/ReleaseMoreFunActivity")
class ReleaseMoreFunActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityReleaseMoreFunBinding.inflate(layoutInflater) }
    private var contract = GetReleaseBean.GetReleaseData.ContractBean()
    private var look = false

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_release_more_fun

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        look = "look" == intent.getStringExtra("flag")
        (intent.getSerializableExtra("contract") as GetReleaseBean.GetReleaseData.ContractBean?)?.let { contract = it }
        if (contract.reward == null) contract.reward = RewardBean()
        if (look) binding.confirm.visibility = View.GONE
        val ways = DictCache.getRewardWayItems() ?: emptyList()
        ways.forEach { it.defaultX = if (it.id == contract.reward.method.toString()) 0 else 1 }
        val adapter = RewardStyleAdapter(this, ways)
        adapter.setOnSelectListener { item ->
            if (!look) contract.reward.method = item.id?.toIntOrNull() ?: 0
        }
        binding.rewardStyleList.layoutManager = LinearLayoutManager(this)
        binding.rewardStyleList.adapter = adapter
        showValues()
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.platform.setOnClickListener(this)
        binding.newUser.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    private fun showValues() {
        val match = contract.match
        binding.platform.rightContent = SelectOptions.platformName(match.hd_platform?.firstOrNull())
        binding.newUser.rightContent = DictCache.getNuserItems()?.firstOrNull { it.id == match.nuser }?.name ?: "不限"
    }

    private fun pick(names: List<String>, onPicked: (Int) -> Unit) {
        if (look) return
        AlertDialog.Builder(this).setItems(names.toTypedArray()) { _, which ->
            onPicked(which)
            showValues()
        }.show()
    }

    override fun onClick(v: View?) {
        val match = contract.match
        when (v) {
            binding.backButton -> finish()
            binding.platform -> pick(SelectOptions.getPlatformOptions()) { i ->
                // The option order is no limit, ios, android, wxa (SelectOptions.platformName).
                match.hd_platform = listOf("", "ios", "android", "wxa")[i].let { if (it.isEmpty()) null else listOf(it) }
            }
            binding.newUser -> {
                val items = DictCache.getNuserItems() ?: emptyList()
                pick(items.map { it.name ?: "" }) { i -> match.nuser = items[i].id }
            }
            binding.confirm -> {
                setResult(RESULT_OK, Intent().putExtra("contract", contract))
                finish()
            }
        }
    }

    companion object {
        /** Shows the values again once the screen resumes (ReleaseMoreFunCallback). */
        @JvmStatic
        fun handleResume(activity: ReleaseMoreFunActivity) {
            activity.showValues()
        }
    }
}
