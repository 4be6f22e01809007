/*
 * Hosts a JumpLogicsFragment for one option and reports back the jump target picked for it.
 * initView reads the launch extras and passes them to the fragment. Confirming posts
 * RefreshOptionLogics with optionPosition and the fragment's selected id, then closes. Back closes
 * without posting anything.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityOnlyJumpLogicsBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshOptionLogics
import com.evriro.juzhenmeiti.base.BasePresenter
import org.greenrobot.eventbus.EventBus

/**
 * 跳转逻辑页
 * */
@Route(path = "/app/OnlyJumpLogicsActivity")
class OnlyJumpLogicsActivity : BaseActivity<BasePresenter<*>>() {
    private var position: Int = 0
    /**
     * This is -1 when the launcher sent no optionPosition extra. Its only use is being echoed in
     * the confirm event, so the receiver knows which option row to update.
     */
    private var optionPosition: Int = -1
    private var jumpToId: String? = null
    private var related: List<String>? = null
    private var inputBeans: List<InputBean>? = null

    private lateinit var jumpLogicsFragment: JumpLogicsFragment

    private val binding by lazy {
        ActivityOnlyJumpLogicsBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_only_jump_logics
    }

    override fun initView() {
        position = intent.getIntExtra("position", 0)
        optionPosition = intent.getIntExtra("optionPosition", -1)
        jumpToId = intent.getStringExtra("jumpToId")
        related = intent.getStringArrayListExtra("related")
        // The cast is unchecked: the Serializable extra is assumed to be a List of InputBean.
        inputBeans = intent.getSerializableExtra("inputBeans") as List<InputBean>?
        jumpLogicsFragment = JumpLogicsFragment.newInstance(jumpToId, related, inputBeans, position)
        // replace puts the fragment into the content container. Calling getSelectedId relies on
        // the fragment's afterInflate having already created its adapter.
        supportFragmentManager.beginTransaction().
        replace(R.id.fragment_jump_logics_content, jumpLogicsFragment).
        commit()

    }

    override fun initListener() {
        binding.jumpLogicsBack.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {
         when (view?.id) {

            R.id.iv_only_jump_logics_back -> {
                finish()
            }

            R.id.tv_confirm -> {
                // The id posted here is "-1" when the fragment's end-of-form option was chosen.
                EventBus.getDefault().post(RefreshOptionLogics(optionPosition,jumpLogicsFragment.getSelectedId()))
                finish()
            }

        }
    }


}
