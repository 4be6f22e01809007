/*
 * Shows the options of one choice question as a list, with a footer row that displays and edits
 * the question-level jump target. newInstance stores the question, the full question list and the
 * position before the fragment is shown. afterInflate binds the views and registers with EventBus,
 * and loadData builds the adapter, attaches the footer and fills its label. A click on
 * rl_options_logics_item works out which related list to send and opens the
 * /app/OnlyJumpLogicsActivity route. A RefreshTableLogics event with isAllReset clears every
 * option's jump target before the list redraws.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.BottomOptionsLogicsItemBinding
import com.evriro.juzhenmeiti.databinding.FragmentOptionsJumpLogicsBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics
import com.evriro.juzhenmeiti.base.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

//选择一项 多选一跳转逻辑管理界面
class OptionsJumpLogicsFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * The question being edited; its options fill the list, and its jump_to and related drive the
     * footer label and the picker launch. It is set only through newInstance.
     */
    private var inputBean: InputBean? = null
    /**
     * Every question of the form; it is searched by id to rank related targets and is passed whole
     * to the picker.
     */
    private var inputBeans: List<InputBean>? = null
    /**
     * Index handed to the adapter and forwarded as "position" to the picker route.
     */
    private var position: Int = 0

    private lateinit var binding: FragmentOptionsJumpLogicsBinding
    /**
     * Footer row inflated in afterInflate and attached below the options in loadData; it shows the
     * current jump target.
     */
    private lateinit var bottomBinding: BottomOptionsLogicsItemBinding
    private lateinit var optionsJumpLogicsAdapter: OptionsJumpLogicsAdapter

    override fun initView() {
    // bottomBinding is lateinit and assigned in afterInflate, so this must run after that or it
    // throws UninitializedPropertyAccessException.
    bottomBinding.layout.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun afterInflate(rootView: View) {
        // Paired with the unregister in onDestroy, so refreshStatus receives events only between
        // the two.
        registerEventBus(this)
        binding = FragmentOptionsJumpLogicsBinding.bind(rootView)
        binding.rvJumpQuestionList.layoutManager = LinearLayoutManager(mContext)
        // Inflated against the RecyclerView with attachToRoot false, so it gets that parent's
        // layout params but is added later as the adapter footer.
        bottomBinding = BottomOptionsLogicsItemBinding.inflate(layoutInflater, binding.rvJumpQuestionList, false)
    }

    fun updateJumpLabel(jumpToId: String?) {
        if (!TextUtils.isEmpty(jumpToId)){
            // "-1" marks a jump to the end of the form; any other id is shown as a number by
            // stripping "field_", e.g. "field_7" gives "跳至7题".
            if(jumpToId == "-1"){
                bottomBinding.tvSelectValue.text = "跳至末尾结束填写"
            }else{
                bottomBinding.tvSelectValue.text = "跳至${jumpToId?.replace("field_","")}题"
            }
            bottomBinding.tvSelectValue.visibility = View.VISIBLE
            bottomBinding.tvSetValue.text = "修改"
        }else{
            // A null or empty jump target hides the label and clears the action text.
            bottomBinding.tvSelectValue.visibility = View.GONE
            bottomBinding.tvSetValue.text = ""
        }
    }

    fun refreshAdapter() {
        // Needs loadData to have created the adapter first.
        optionsJumpLogicsAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_options_jump_logics
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //选择跳转题目
            R.id.rl_options_logics_item -> {
                var related: java.util.ArrayList<String>? = null
                var minIndex: Int = Int.MAX_VALUE
                // A related list on the question itself wins; the options are scanned only when it
                // is null or empty.
                if (!inputBean?.getRelated().isNullOrEmpty()) {
                    related = inputBean?.getRelated()
                } else {
                    // Picks the option whose related ids reach the earliest question in
                    // inputBeans. Example: option A, related to questions at indices 4 and 1,
                    // scores 1; option B, related to index 2, scores 2; so A's list is sent. Ties
                    // keep the earlier option because the test is strict.
                    inputBean?.options?.forEach { option ->
                        var currentMin = if (!option.getRelated().isNullOrEmpty()) {
                            // Starts from the first related id's index; Int.MAX_VALUE when the
                            // option has none, so such an option is never chosen.
                            inputBeans?.indexOfFirst { it.getId() == option.getRelated()?.get(0) } ?: 0
                        } else {
                            Int.MAX_VALUE
                        }
                        option.getRelated()?.forEach { relatedId ->
                            val index = inputBeans?.indexOfFirst { it.getId() == relatedId } ?: 0
                            if (index < currentMin) {
                                currentMin = index
                            }
                        }
                        if (currentMin < minIndex) {
                            minIndex = currentMin
                            related = option.getRelated()
                        }
                    }
                }
                // related stays null when nothing has a related list; the picker also gets the
                // question's current jump_to and the full question list.
                ARouter.getInstance().build("/app/OnlyJumpLogicsActivity")
                    .withInt("position",position)
                    .withStringArrayList("related", related)
                    .withString("jumpToId", inputBean?.getJump_to())
                    .withSerializable("inputBeans", inputBeans as Serializable)
                    .navigation()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(status: RefreshTableLogics) {
        if(status.isAllReset){
            // A full reset clears the jump target of every option of this question before the list
            // redraws.
            inputBean?.getOptions()?.forEach { dictItemData ->
                dictItemData.setJump_to("")
            }
        }
        optionsJumpLogicsAdapter.notifyDataSetChanged()
    }


    override fun loadData() {
        // Options go in through setNewData before the footer is added, and the footer label is
        // then filled from the question-level jump_to.
        optionsJumpLogicsAdapter = OptionsJumpLogicsAdapter(inputBeans,position,inputBean)
        binding.rvJumpQuestionList.adapter = optionsJumpLogicsAdapter
        optionsJumpLogicsAdapter.setNewData(inputBean?.getOptions())
        optionsJumpLogicsAdapter.addFooterView(bottomBinding.root)
        updateJumpLabel(inputBean?.getJump_to())
    }

    companion object {
        fun newInstance(inputBean: InputBean?, bean: List<InputBean>?,position: Int): OptionsJumpLogicsFragment {
            val fragment = OptionsJumpLogicsFragment()
            // Fields are assigned directly, so loadData and onClick read whatever was passed here.
            fragment.inputBean = inputBean
            fragment.inputBeans = bean
            fragment.position = position
            return fragment
        }
    }

}
