/*
 * Shows the option list of one question, with a footer that summarises the question-level related
 * questions, and opens OnlyDisplayLogicsActivity from either an option row or the footer. create
 * sets the question, the full question list and position directly on the instance. afterInflate
 * binds the views, builds the footer and registers for EventBus. loadData then attaches the
 * adapter, adds the footer and fills the summary. A RefreshTableLogics event redraws the rows, and
 * when it asks for a full reset it first clears every option's related list.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.BottomOptionsLogicsItemBinding
import com.evriro.juzhenmeiti.databinding.FragmentOptionsDisplayLogicsBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evriro.juzhenmeiti.base.BasePresenter
import java.io.Serializable

/**
 * 选项的显示逻辑设置页面，已设置显示逻辑的题目在页面上进行汇总展示
 */
class OptionsDisplayLogicsFragment() : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: FragmentOptionsDisplayLogicsBinding
    private var bean: InputBean? = null
    //获取所有题目的集合
    private var inputBeans: List<InputBean>? = null
    private var position = 0
    private lateinit var optionsDisplayLogicsAdapter: OptionsDisplayLogicsAdapter
    companion object {
        fun create(
            bean: InputBean?,
            inputBeans: List<InputBean>?,
            position: Int,
        ): OptionsDisplayLogicsFragment {
            return OptionsDisplayLogicsFragment().apply {
                this.bean = bean
                this.inputBeans = inputBeans
                this.position = position
            }
        }
    }


    /**
     * bottomBinding is lateinit and assigned in afterInflate, so this listener and loadData rely
     * on afterInflate having run first.
     */
    override fun initView() {
        bottomBinding.layout.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun afterInflate(rootView: View) {
        registerEventBus(this)
        binding = FragmentOptionsDisplayLogicsBinding.bind(rootView)
        binding.rvJumpQuestionList.layoutManager = LinearLayoutManager(mContext)
        //创建汇总视图
        bottomBinding = BottomOptionsLogicsItemBinding.inflate(layoutInflater,binding.rvJumpQuestionList,false)
    }
    private lateinit var bottomBinding : BottomOptionsLogicsItemBinding
    /**
     * Builds the footer text the same way the adapter builds row text. Ids map to codes from
     * inputBeans, with null for unmatched ids. The codes are sorted, and at most five are listed
     * before 等 and the total count.
     */
    fun showRelatedSummary(relatedIds: ArrayList<String>?) {
        if (relatedIds == null || relatedIds.isEmpty()) {
            bottomBinding.tvSelectValue.visibility = View.GONE
            bottomBinding.tvSetValue.text = ""
            return
        }


        //收集对应题目的 code
        val collectionOf = ArrayList<String?>()
        //通过id集合获取到对应的 code
        relatedIds.forEach {
            val codeInputBean = inputBeans?.firstOrNull() { input ->
                input.id == it
            }
            collectionOf.add(codeInputBean?.code)
        }
        //进行排序
        if (collectionOf.size > 1) {
            collectionOf.sortWith(FragmentCodeComparator())
        }
        //最多展示5个，不足五个全部展示
        if (collectionOf.size > 5) {
            val displayedCode = collectionOf.subList(0, 5)
            //展示前5个后，进行省略展示
            bottomBinding.tvSelectValue.text = "显示"+ displayedCode.joinToString("、") + "等" + collectionOf.size + "题"
        } else {
            bottomBinding.tvSelectValue.text = "显示"+ collectionOf.joinToString("、") + "题"
        }
        bottomBinding.tvSelectValue.visibility = View.VISIBLE
        bottomBinding.tvSetValue.text = "修改"
    }

    fun refreshOptions(){
        //刷新options
        optionsDisplayLogicsAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_options_display_logics
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_options_logics_item ->{
                //跳转到显示逻辑设置页面
                //如果已经设置了 jump_to，默认选中该题目
                var jumpToId = if (!TextUtils.isEmpty(bean?.jump_to)){
                    bean?.jump_to
                }else{
                    //未设置时，根据选项的跳转题目确定默认选中的题目
                    var position = 0
                    // With no stored jump_to, the default comes from the options. Any option that
                    // jumps to -1 gives -1 at once; otherwise the target with the largest index in
                    // inputBeans wins. For example, targets at indices 2, 5 and 3 pick the one at
                    // 5. When inputBeans is present, an unmatched target gets -1 from indexOfFirst
                    // and is skipped because the local position starts at 0, and if no target
                    // matches the result stays null.
                    var result: String? = null
                    val options = bean?.options
                    if (options != null) {
                        for (option in options) {
                            //1、有选项跳转到 -1 时，直接选中
                            if (option.jump_to == "-1") {
                                result = "-1"
                                break//直接中断
                            }

                            //2、否则选择位置索引最大的
                            //获取位置索引
                            val indexOfFirst =
                                inputBeans?.indexOfFirst { it.id == option.jump_to } ?: 0


                            if (indexOfFirst >= position) {
                                result = option.jump_to
                                position = indexOfFirst
                            }
                        }
                    }
                    result
                }

                // Outside the else block, position refers to the fragment's field again, not the
                // local index. No optionPosition is sent, so the activity posts -1 when confirmed.
                ARouter.getInstance()
                    .build("/app/OnlyDisplayLogicsActivity")
                    .withInt("position", position)
                    .withString("jumpToId", jumpToId)
                    .withStringArrayList("related", bean?.related)
                    .withSerializable(
                        "inputBeans", inputBeans as Serializable
                    )
                    .navigation()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
    /**
     * Runs on the main thread because it touches the adapter. It reads
     * optionsDisplayLogicsAdapter, which exists only after loadData has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(status: RefreshTableLogics) {
        //刷新当前数据
        if(status.isAllReset){
            //重置所有选项关联的题目
            bean?.options?.forEach{
                it.related = null
            }
        }
        //刷新options
        optionsDisplayLogicsAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        // The adapter gets the same bean and question list as this fragment, so the rows and the
        // footer resolve codes from the same data.
        optionsDisplayLogicsAdapter = OptionsDisplayLogicsAdapter(bean, inputBeans, position)
        binding.rvJumpQuestionList.adapter = optionsDisplayLogicsAdapter
        optionsDisplayLogicsAdapter.setNewData(bean?.options)
        //初始加载，可能需要展示默认选中的结果的汇总
        optionsDisplayLogicsAdapter.addFooterView(bottomBinding.root)
        showRelatedSummary(bean?.related)

    }

    /**
     * Same ordering as the adapter's CodeComparator: compareValues, with nulls first.
     */
    class FragmentCodeComparator : Comparator<String?> {
        override fun compare(
            o1: String?,
            o2: String?,
        ): Int {
            return compareValues(o1, o2)
        }
    }

}
