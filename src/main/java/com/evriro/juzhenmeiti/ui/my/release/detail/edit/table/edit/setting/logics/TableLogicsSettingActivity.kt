/*
 * Lets the user edit the display logic (related) and jump logic (jump_to) of one form input, shown
 * as up to two pager tabs. initView reads the position, the current InputBean and the full
 * InputBean list from the intent. The bean's set.logics value picks the tabs: 0 gives both, 1
 * display only, 2 jump only. Inputs with options get option-level fragments, others plain ones.
 * Confirm writes plain-fragment choices back into the bean and posts it with its position over
 * EventBus; reset clears the bean and its options. For inputs with options, RefreshOptionLogics
 * events change the bean directly on the main thread.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableLogicsSettingBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshOptionLogics
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics
import com.evriro.juzhenmeiti.network.bean.TableLogicsSettingBean
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display.DisplayLogicsFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display.OptionsDisplayLogicsFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump.JumpLogicsFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump.OptionsJumpLogicsFragment
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/TableLogicsSettingActivity")
class TableLogicsSettingActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityTableLogicsSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_table_logics_setting

    override fun initView() {
        position = intent.getIntExtra("position", 0)
        inputBean = intent.getSerializableExtra("currentInputBean") as InputBean?
        inputBeans = intent.getSerializableExtra("inputBeans") as List<InputBean>?
        val titles = arrayOf("显示逻辑", "跳转逻辑")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val logics = inputBean?.set?.logics
        // Any logics value other than 0, 1 or 2, including null, adds no fragment and leaves the
        // pager empty.
        if (inputBean?.options?.isNotEmpty() == true) {
            if (logics == 0 || logics == 1) {
                optionsDisplayLogicsFragment =
                    OptionsDisplayLogicsFragment.create(inputBean, inputBeans, position)
                adapter.addFragment(optionsDisplayLogicsFragment, titles[0])
            }
            if (logics == 0 || logics == 2) {
                optionsJumpLogicsFragment =
                    OptionsJumpLogicsFragment.newInstance(inputBean, inputBeans, position)
                adapter.addFragment(optionsJumpLogicsFragment, titles[1])
            }
        } else {
            if (logics == 0 || logics == 1) {
                // Plain inputs pass the bean's current jump_to and related values so the fragments
                // can show them as already chosen.
                displayLogicsFragment = DisplayLogicsFragment.Companion.newInstance(
                    inputBean?.jump_to, inputBean?.related, inputBeans, position
                )
                adapter.addFragment(displayLogicsFragment, titles[0])
            }
            if (logics == 0 || logics == 2) {
                jumpLogicsFragment = JumpLogicsFragment.newInstance(
                    inputBean?.jump_to, inputBean?.related, inputBeans, position
                )
                adapter.addFragment(jumpLogicsFragment, titles[1])
            }
        }
        // With a single tab the tab strip adds nothing, so it is hidden; the pager still shows
        // that one page.
        if (adapter.count == 1) {
            binding.tabTableLogics.visibility = View.GONE
        }
        binding.vpTableLogics.adapter = adapter
        binding.tabTableLogics.setViewPager(binding.vpTableLogics)

    }

    override fun initListener() {
        binding.ivTableLogicsBack.setOnClickListener(this)
        binding.clLogicsBottom.tvReset.setOnClickListener(this)
        binding.clLogicsBottom.tvConfirm.setOnClickListener(this)

    }

    override fun createPresenter(): BasePresenter<*>? = null

    private var position = 0
    private var inputBean: InputBean? = null
    private var inputBeans: List<InputBean>? = null
    /**
     * Only the fragments created in initView are initialized. onClick checks isInitialized before
     * reading them, but refreshStatus does not, so it assumes the input has options and that the
     * matching option tab was created.
     */
    private lateinit var displayLogicsFragment: DisplayLogicsFragment
    private lateinit var jumpLogicsFragment: JumpLogicsFragment
    private lateinit var optionsDisplayLogicsFragment: OptionsDisplayLogicsFragment
    private lateinit var optionsJumpLogicsFragment: OptionsJumpLogicsFragment

    fun showResetDialog() {
        val confirmDialog = ConfirmDialog2(hostContext).apply {
            setContent("重置后，会清除所有已设置的项，请确认是否重置")
                .setContentStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setButtonTexts("取消", "确定")
                .show()
        }
        // The first button only closes the dialog; the second clears the logic.
        confirmDialog.setOnButtonClickListeners({ dismissDialog(confirmDialog) }, { confirmReset(confirmDialog) })
    }

    private fun dismissDialog(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
    }

    /**
     * Both logics are cleared at input level and on every option, because refreshStatus may have
     * stored them in either place. The same bean object is then shared with later confirm posts.
     */
    private fun confirmReset(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
        inputBean?.jump_to = null
        inputBean?.related = null

        inputBean?.options?.let {
            it.forEach {
                it.jump_to = null
                it.related = null
            }

        }

        EventBus.getDefault().post(RefreshTableLogics(true))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_table_logics_back -> finish()
            R.id.tv_confirm -> {
                // The run block lets return@run skip the write-back for option inputs while still
                // posting the bean and finishing.
                run {

                    //有选项的情况里是逻辑跳转在另外的地方
                    if (inputBean?.options?.isNotEmpty() == true) return@run

                    // Only tabs that exist write back; with logics 1, jump_to keeps whatever value
                    // it already had.
                    if (::jumpLogicsFragment.isInitialized) {
                        inputBean?.jump_to = jumpLogicsFragment.getSelectedId()
                    }
                    if (::displayLogicsFragment.isInitialized) {
                        inputBean?.related = displayLogicsFragment.getSelectedIds()
                    }
                }
                EventBus.getDefault().post(TableLogicsSettingBean(position, inputBean))
                finish()
            }
            R.id.tv_reset -> showResetDialog()
        }
    }

    /**
     * position -1 means the choice applies to the whole input; any other value indexes into
     * options. An empty jumpToId leaves the jump logic unchanged, and a null related leaves the
     * display logic unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(status: RefreshOptionLogics) {

        if (status.jumpToId != "") {
            // Choosing at input level wipes per-option values, so only one level holds a jump at a
            // time.
            if (status.position == -1) {
                inputBean?.options?.forEach { it.jump_to = null }
                inputBean?.jump_to = status.jumpToId
                optionsJumpLogicsFragment.updateJumpLabel(status.jumpToId)
            } else {
                // When switching from input level to per-option, the input value is first copied
                // to every option and then cleared. Example: the input has jump_to "A" and the
                // event has position 2 and "B". Every option gets "A", the input's jump_to becomes
                // null, and option 2 becomes "B".
                if (!TextUtils.isEmpty(inputBean?.jump_to)) {
                    inputBean?.options?.forEach { it.jump_to = inputBean?.jump_to }
                    inputBean?.jump_to = null
                    optionsJumpLogicsFragment.updateJumpLabel(null)
                }
                // List.get throws if position is outside the options list.
                inputBean?.options?.get(status.position)?.jump_to = status.jumpToId
            }
            optionsJumpLogicsFragment.refreshAdapter()
        }

        if (status.related != null) {
            if (status.position == -1) {
                inputBean?.options?.forEach { it.related = null }
                inputBean?.related = status.related
                optionsDisplayLogicsFragment.showRelatedSummary(status.related)
            } else {
                // This mirrors the jump branch: input-level related is pushed down to every option
                // before the single option is overwritten.
                if (inputBean?.related?.isNotEmpty() == true) {
                    inputBean?.options?.forEach { it.related = inputBean?.related }
                    inputBean?.related = null
                    optionsDisplayLogicsFragment.showRelatedSummary(null)
                }

                inputBean?.options?.get(status.position)?.related = status.related
            }
            optionsDisplayLogicsFragment.refreshOptions()
        }


    }
}
