/*
 * Lets the user edit a release's extra settings, all kept in one ContractBean that initView reads
 * from the "contract" extra. Each picker, the date dialog and the filter screen's result write
 * straight into that bean and then call showValues to redraw the summary rows. The sponsor radios
 * are copied into contract.author only when confirm is tapped (applySponsor), just before the bean
 * goes back as the "contract" result. The back button finishes without setting any result. In look
 * mode confirm is hidden and the pickers return early, but the filter screen still opens, with the
 * "look" flag passed on.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.more

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.payment.SelectOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityReleaseMoreFunBinding
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.RewardBean
import com.evriro.juzhenmeiti.widget.data_picker.ReleaseDatePickerDialog
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 更多功能 of a release: the platform, the new-user condition, the release time (reward start_ts/end_ts),
 * the releases filtered out (match.filter.exclude), the sponsor (author) and the reward way. Reads the
 * "contract" extra (ContractBean) and returns it changed under the same key; "flag" look only shows it.
 */
@Route(path = "/app/ReleaseMoreFunActivity")
class ReleaseMoreFunActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { ActivityReleaseMoreFunBinding.inflate(layoutInflater) }
    /**
     * Starts as an empty bean, so the screen still works when no "contract" extra is passed;
     * initView replaces it when one is.
     */
    private var contract = GetReleaseBean.GetReleaseData.ContractBean()
    /**
     * Set in initView from flag "look"; guards pick, pickReleaseTime and the reward-way listener,
     * and hides confirm.
     */
    private var look = false
    /**
     * Built on first use and then kept, so its starting text is the range as it was at that first
     * opening.
     */
    private var dateDialog: ReleaseDatePickerDialog? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_release_more_fun

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        look = "look" == intent.getStringExtra("flag")
        (intent.getSerializableExtra("contract") as GetReleaseBean.GetReleaseData.ContractBean?)?.let { contract = it }
        // A missing reward is filled in here, so the later reads of reward.method, start_ts and
        // end_ts have an object to work on.
        if (contract.reward == null) contract.reward = RewardBean()
        if (look) binding.confirm.visibility = View.GONE
        // A null list from the cache gives an empty reward-way list.
        val ways = DictCache.getRewardWayItems() ?: emptyList()
        // The method is compared as text: with method 2, the item with id "2" gets defaultX 0 and
        // every other item gets 1.
        ways.forEach { it.defaultX = if (it.id == contract.reward.method.toString()) 0 else 1 }
        val adapter = RewardStyleAdapter(this, ways)
        // A null or non-numeric item id stores method 0.
        adapter.setOnSelectListener { item ->
            if (!look) contract.reward.method = item.id?.toIntOrNull() ?: 0
        }
        binding.rewardStyleList.layoutManager = LinearLayoutManager(this)
        binding.rewardStyleList.adapter = adapter
        val author = contract.author
        // The saved author decides the radio. person 1 wins; otherwise a non-empty full_name means
        // custom; otherwise company. For example, person 0 with full_name "X" checks customRadio.
        when {
            author.person == 1 -> binding.personalRadio.isChecked = true
            !author.full_name.isNullOrEmpty() -> binding.customRadio.isChecked = true
            else -> binding.companyRadio.isChecked = true
        }
        // Both name fields are filled even while they are hidden, so switching to custom shows the
        // saved names.
        binding.inputCompanyName.rightContent = author.full_name ?: ""
        binding.inputShortName.rightContent = author.nick_name ?: ""
        // Checking a radio above happens before the listener is attached, so the first visibility
        // has to be set by this direct call.
        showSponsorInputs()
        binding.sponsorGroup.setOnCheckedChangeListener { _, _ -> showSponsorInputs() }
        showValues()
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.platform.setOnClickListener(this)
        binding.newUser.setOnClickListener(this)
        binding.releaseTime.setOnClickListener(this)
        binding.releaseFilter.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    /**
     * Rebuilds every summary row from the current bean; it runs after each picker, the date dialog
     * and the filter result.
     */
    private fun showValues() {
        val match = contract.match
        binding.platform.rightContent = SelectOptions.platformName(match.hd_platform?.firstOrNull())
        // An unknown nuser id or a missing dictionary shows "不限".
        binding.newUser.rightContent = DictCache.getNuserItems()?.firstOrNull { it.id == match.nuser }?.name ?: "不限"
        binding.releaseTime.rightContent = rangeText() ?: "未选择"
        // A null filter or exclude list counts as 0; three excluded ids show "已选3个".
        val filtered = match.filter?.exclude?.size ?: 0
        binding.releaseFilter.rightContent = if (filtered == 0) "不限" else "已选${filtered}个"
    }

    /** The release's start and end days as the date picker writes them ("yyyy-MM-dd至yyyy-MM-dd"), null when unset. */
    private fun rangeText(): String? {
        val reward = contract.reward
        // Either timestamp being 0 counts as unset.
        if (reward.start_ts == 0L || reward.end_ts == 0L) return null
        // Date takes milliseconds, and SimpleDateFormat uses the default time zone, so the shown
        // days follow the device's zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(reward.start_ts)) + "至" + format.format(Date(reward.end_ts))
    }

    /** The company and short name fields belong to a custom sponsor only. */
    private fun showSponsorInputs() {
        val custom = binding.customRadio.isChecked
        binding.inputCompany.visibility = if (custom) View.VISIBLE else View.GONE
        binding.inputShortCompany.visibility = if (custom) View.VISIBLE else View.GONE
    }

    /** 个人 publishes as the person (author.person 1); 企业 and a custom sponsor as a company, the latter under the names typed in. */
    private fun applySponsor() {
        val author = contract.author
        // Both 企业 and custom store person 0; the two differ only in whether the names are kept.
        author.person = if (binding.personalRadio.isChecked) 1 else 0
        // Names are cleared for a non-custom sponsor, so the next initView falls through to
        // companyRadio instead of customRadio.
        if (binding.customRadio.isChecked) {
            author.full_name = binding.inputCompanyName.rightEditTextContent
            author.nick_name = binding.inputShortName.rightEditTextContent
        } else {
            author.full_name = null
            author.nick_name = null
        }
    }

    private fun pickReleaseTime() {
        if (look) return
        var dialog = dateDialog
        if (dialog == null) {
            dialog = ReleaseDatePickerDialog(this, rangeText() ?: "未选择", null)
            dialog.setListener { _, start, end, _ ->
                contract.reward.start_ts = start
                contract.reward.end_ts = end
                showValues()
                // The field already holds this dialog by the time the listener can fire, because
                // it is assigned before show.
                dateDialog?.dismiss()
            }
            dateDialog = dialog
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the filter screen with data is used; a cancel keeps the old
        // exclude list.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            if (contract.match.filter == null) contract.match.filter = contract.match.FilterBean()
            // A missing "filterIds" extra stores null, which showValues counts as 0.
            @Suppress("UNCHECKED_CAST")
            contract.match.filter.exclude = data.getSerializableExtra("filterIds") as List<String>?
            showValues()
        }
    }

    /**
     * Shows a plain list dialog; the tapped index goes to onPicked and then the rows are redrawn.
     * In look mode nothing opens.
     */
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
            // Index 0 gives a null platform list (no limit); index 2 stores listOf("android").
            binding.platform -> pick(SelectOptions.getPlatformOptions()) { i ->
                // The option order is no limit, ios, android, wxa (SelectOptions.platformName).
                match.hd_platform = listOf("", "ios", "android", "wxa")[i].let { if (it.isEmpty()) null else listOf(it) }
            }
            binding.newUser -> {
                // Names and ids come from the same list, so index i maps back to items[i]. A null
                // name shows as empty text.
                val items = DictCache.getNuserItems() ?: emptyList()
                pick(items.map { it.name ?: "" }) { i -> match.nuser = items[i].id }
            }
            binding.releaseTime -> pickReleaseTime()
            // The current ids are sent as an ArrayList, empty when there are none, and come back
            // through onActivityResult under REQUEST_FILTER.
            binding.releaseFilter -> ARouter.getInstance().build("/app/ReleaseFilterActivity")
                .withString("flag", if (look) "look" else null)
                .withSerializable("filterIds", ArrayList(match.filter?.exclude ?: emptyList()) as Serializable)
                .navigation(this, REQUEST_FILTER)
            binding.confirm -> {
                // The sponsor is written into the bean only here, right before the result is set.
                applySponsor()
                setResult(RESULT_OK, Intent().putExtra("contract", contract))
                finish()
            }
        }
    }

    companion object {
        private const val REQUEST_FILTER = 0x201

        /** Shows the values again once the screen resumes (ReleaseMoreFunCallback). */
        @JvmStatic
        fun handleResume(activity: ReleaseMoreFunActivity) {
            activity.showValues()
        }
    }
}
