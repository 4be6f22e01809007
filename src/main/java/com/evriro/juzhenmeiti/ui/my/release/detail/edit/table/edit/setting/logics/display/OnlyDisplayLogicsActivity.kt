/*
 * Shows a DisplayLogicsFragment for choosing which questions one option reveals, then returns the
 * choice through EventBus. initView reads position, optionPosition, jumpToId, the related id list
 * and the question list from the intent. It pre-marks the related questions as selected and then
 * installs the fragment. The confirm button asks that fragment for its selected ids, posts them in
 * a RefreshOptionLogics tagged with optionPosition, and closes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityOnlyDisplayLogicsBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshOptionLogics
import org.greenrobot.eventbus.EventBus
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/OnlyDisplayLogicsActivity")
class OnlyDisplayLogicsActivity : BaseActivity<BasePresenter<*>>() {

    private lateinit var displayLogicsFragment: DisplayLogicsFragment
    private var jumpToId: String? = null
    private var relatedIds: List<String>? = null
    private var inputBeans: List<InputBean>? = null


    private var position = 0
    private val binding by lazy { ActivityOnlyDisplayLogicsBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_only_display_logics
    /**
     * Index of the option row being edited. It stays -1 when the launcher sends no optionPosition,
     * as the fragment's summary footer does, and that -1 is what confirm posts back.
     */
    private var optionPosition = -1
    override fun initView() {
        //获取 position
        position = intent.getIntExtra("position", 0)
        //选项的 position
        optionPosition = intent.getIntExtra("optionPosition", -1)
        //获取跳转题目 id
        jumpToId = intent.getStringExtra("jumpToId")
        //获取关联题目 id 集合
        relatedIds = intent.getStringArrayListExtra("related")
        //获取需要使用的所有题目集合
        inputBeans = intent.getSerializableExtra("inputBeans") as List<InputBean>?
        inputBeans?.forEach {
            // Sets isSelect on each question whose id is in relatedIds before the fragment is
            // created, so the list opens with the existing choice ticked. A null relatedIds
            // selects nothing.
            if (relatedIds?.contains(it.id) == true) {
                it.isSelect = true
            }
        }
        displayLogicsFragment =
            DisplayLogicsFragment.Companion.newInstance(jumpToId, relatedIds, inputBeans, position)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_display_logics_content, displayLogicsFragment)
            .commit()
    }

    override fun initListener() {
        binding.displayLogicsBack.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_only_display_logics_back -> {
                finish()
            }

            R.id.tv_confirm -> {
                //发送当前选中的题目 id 集合
                val selectedIds = displayLogicsFragment.getSelectedIds()
                // The event is posted before finish so the subscriber gets the new related ids
                // keyed by optionPosition. Back finishes without posting anything.
                EventBus.getDefault()
                    .post(
                        RefreshOptionLogics(
                            optionPosition,
                            related = selectedIds
                        )
                    )
                finish()
            }
        }
    }
}
