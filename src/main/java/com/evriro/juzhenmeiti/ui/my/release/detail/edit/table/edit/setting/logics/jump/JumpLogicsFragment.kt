/*
 * Shows the questions one form question can jump to, with a footer checkbox below them for jumping
 * to the end, and keeps the two in step. JumpLogicsAdapter holds the selection. The footer writes
 * "-1" into it, and the adapter's callback unchecks the footer. Footer clicks are broadcast as
 * RefreshTableLogics, and the same event type comes back to reset the selection or disable the
 * footer when related ids exist. afterInflate must run before the other methods, because it
 * creates the lateinit bindings and the adapter.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.BottomJumpLogicsItemBinding
import com.evriro.juzhenmeiti.databinding.FragmentJumpLogicsBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics
import com.evriro.juzhenmeiti.base.BasePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JumpLogicsFragment : BaseFragment<BasePresenter<*>>() {

    companion object {
        /**
         * Arguments go straight into fields rather than a Bundle. afterInflate reads them once
         * when it builds the adapter.
         */
        fun newInstance(
            jumpToId: String?, relatedIds: List<String>?, inputBeans: List<InputBean>?,
            position: Int
        ): JumpLogicsFragment {
            val args = JumpLogicsFragment()
            args.jumpToId = jumpToId
            args.relatedIds = relatedIds
            args.inputBeans = inputBeans
            args.position = position
            return args
        }
    }

    private var jumpToId: String? = null

    /**
     * While this list is non-empty, the footer's end option is disabled.
     */
    private var relatedIds: List<String>? = null

    private var inputBeans: List<InputBean>? = null

    private var position = 0

    private lateinit var binding: FragmentJumpLogicsBinding

    private lateinit var bottomBinding: BottomJumpLogicsItemBinding

    private lateinit var jumpLogicsAdapter: JumpLogicsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_jump_logics

    override fun afterInflate(rootView: View) {
        registerEventBus(this)
        binding = FragmentJumpLogicsBinding.bind(rootView)
        binding.rvJumpQuestionList.layoutManager = LinearLayoutManager(mContext)
        // The footer is inflated against the RecyclerView but not attached to it. addFooterView
        // then places it below the rows.
        bottomBinding = BottomJumpLogicsItemBinding.inflate(layoutInflater, binding.rvJumpQuestionList, false)
        // The callback clears the footer checkbox, so a row choice and the end option are not both
        // shown as checked.
        jumpLogicsAdapter = JumpLogicsAdapter(inputBeans, position, jumpToId, relatedIds) {
            bottomBinding.cbSelect.isChecked = false
        }
        binding.rvJumpQuestionList.adapter = jumpLogicsAdapter
        jumpLogicsAdapter.addFooterView(bottomBinding.root)
    }

    override fun initView() {
        bottomBinding.cbSelect.setOnClickListener(this)
    }

    override fun loadData() {
        updateBottomCheck()
    }

    private fun updateBottomCheck() {
        // When related ids exist, the footer is greyed out and disabled. The else branch only ever
        // checks the box and never unchecks it.
        if (!relatedIds.isNullOrEmpty()) {
            val unableClick: Drawable = mContext.resources.getDrawable(R.mipmap.filter_unable_click)
            bottomBinding.cbSelect.buttonDrawable = unableClick
            bottomBinding.tvName.setTextColor(Color.parseColor("#A4A4A4"))
            bottomBinding.cbSelect.isEnabled = false
        } else {
            val click: Drawable = mContext.resources.getDrawable(R.drawable.selector_filter_check)
            bottomBinding.cbSelect.buttonDrawable = click
            bottomBinding.tvName.setTextColor(Color.parseColor("#151518"))
            bottomBinding.cbSelect.isEnabled = true
            // "-1" is the value that means jump to the end of the form.
            if (getSelectedId() == "-1") {
                bottomBinding.cbSelect.isChecked = true
            }
        }
    }

    fun getSelectedId(): String? {
        return jumpLogicsAdapter.getSelectedId()
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.cb_select -> {
                // Checking the footer selects "-1", and unchecking sets the selection to null. The
                // adapter is then redrawn with that value.
                jumpToId = if (bottomBinding.cbSelect.isChecked) {
                    "-1"
                } else {
                    null
                }
                jumpLogicsAdapter.setSelectedId(jumpToId)
                jumpLogicsAdapter.notifyDataSetChanged()
                // This fragment is itself subscribed to RefreshTableLogics, so refreshStatus also
                // runs for this post.
                EventBus.getDefault().post(RefreshTableLogics(false, jumpToId))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with registerEventBus in afterInflate.
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(status: RefreshTableLogics) {
        // A full reset clears the adapter selection and the footer check before the new related
        // ids are applied.
        if (status.isAllReset) {
            jumpLogicsAdapter.setSelectedId(null)
            bottomBinding.cbSelect.isChecked = false
        }
        relatedIds = status.relatedIds
        updateBottomCheck()
        jumpLogicsAdapter.setSelectedIds(status.relatedIds)
    }

}
