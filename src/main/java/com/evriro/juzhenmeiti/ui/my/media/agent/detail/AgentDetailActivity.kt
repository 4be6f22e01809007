/*
 * Shows one agent's details passed in through the intent, loads its follower count and a monthly
 * statistics summary through AgentPresenter, and lets the user stop or resume the agent. initView
 * fills the static fields and sends both requests, and the presenter answers through
 * showAgentFollowNum, showAgentStatistics and showActionResult. The fields dateUnit and
 * currentMonth are shared by the statistics request, the date picker callback and the jump to the
 * ad list, so a month picked here is also the month forwarded there. The stop/resume button's
 * visible text decides which dialog and action run, so the labels set in initView and
 * showActionResult must match the string compared in onClick.
 */
package com.evriro.juzhenmeiti.ui.my.media.agent.detail

import agent.AgentPresenter
import agent.AgentView
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.config.DictCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAgentDetailBinding
import com.evriro.juzhenmeiti.network.bean.AgentFollowNumData
import com.evriro.juzhenmeiti.network.bean.AgentManagerData
import com.evriro.juzhenmeiti.network.bean.AgentStatisticsData
import com.evriro.juzhenmeiti.network.bean.RefreshAgentManagerList
import com.evriro.juzhenmeiti.widget.data_picker.DatePicker
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import dialog2.ConfirmDialog2
import org.greenrobot.eventbus.EventBus
import app.picker.DateSelectCallback
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * AgentDetailActivity
 *
 * 代理商详情页面：展示代理商基础信息、所选月份统计，提供日期切换、状态变更等操作
 */
@Route(path = "/app/AgentDetailActivity")
class AgentDetailActivity : BaseActivity<AgentPresenter>(), AgentView {

    // 当前代理商数据，用于启停等操作
    private var agentData: AgentManagerData? = null

    // 返回时用于定位列表中对应条目
    private var listPosition = 0

    // 日期选择器
    private var datePicker: DatePicker? = null

    // 统计查询参数：日期单位
    private var dateUnit = "month"

    // 统计查询参数：所选月份（yyyy-MM）
    private var currentMonth =
        SimpleDateFormat("yyyy-MM").format(Date(System.currentTimeMillis()))

    private val binding by lazy {
        ActivityAgentDetailBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_detail
    }

    /**
     * 展示推广统计数据
     */
    @SuppressLint("SetTextI18n")
    override fun showAgentStatistics(data: AgentStatisticsData?) {
        // A null response or a null field renders as 0 instead of the word null.
        binding.advNumText.text = "${data?.put ?: 0} 条"
        binding.followAddNumText.text = "${data?.user ?: 0} 人"
    }

    /**
     * 初始化视图：填充代理商基础信息与状态，加载统计数据
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun initView() {
        // Defaults to 0 when the caller sends no position; the value is only passed back to the
        // list in showActionResult.
        listPosition = intent.getIntExtra("position", 0)
        // 获取代理商数据
        agentData = intent.getParcelableExtra("agentManagerData")
        binding.agentNameText.text = agentData?.disp_name
        // 时间戳转换成日期
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // created is read as epoch milliseconds, and a missing agent formats timestamp 0 in the
        // device time zone.
        binding.agentJoinDateText.text =
            simpleDateFormat.format(Date(agentData?.created ?: 0))
        // 10 表示状态为终止，其余为正常
        when (agentData?.extra?.state == 10) {
            true -> {
                // 达人是终止状态，则是已终止，按钮点击变为恢复代理
                binding.stopAgentText.text = "恢复代理"
                binding.stopAgentText.setTextColor(Color.parseColor("#4694FF"))
                binding.agentStatusText.text = "已终止"
                binding.agentStatusText.setTextColor(Color.parseColor("#FF4343"))
            }
            // A null agent or null extra makes the comparison false, so such data falls into this
            // normal branch.
            false -> {
                binding.agentStatusText.text = "正常"
                binding.agentStatusText.setTextColor(Color.parseColor("#151518"))
                binding.stopAgentText.text = "终止代理"
                binding.stopAgentText.setTextColor(Color.parseColor("#FF4343"))
            }
        }
        // state 不为 0 或 7 时不能进行操作
        val state = intent.getIntExtra("state", 0)
        // This state comes from a separate intent extra, not from agentData; when it is absent it
        // defaults to 0 and the button stays visible.
        if (state != 0 && state != 7) {
            binding.stopAgentText.visibility = View.GONE
        }
        binding.queryDateText.text = currentMonth
        showLoading()
        // The follower count and statistics are requested back to back, and nothing here orders
        // their two callbacks.
        presenter.requestFollowNum(agentData?._id)
        getAgentStatistics()
    }

    /**
     * 展示关注数量
     */
    @SuppressLint("SetTextI18n")
    override fun showAgentFollowNum(data: AgentFollowNumData?) {
        binding.agentFollowText.text = "${data?.total ?: 0} 人"
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.stopAgentText.setOnClickListener(this)
        binding.queryDateLayout.setOnClickListener(this)
        binding.advNumLayout.setOnClickListener(this)
    }

    override fun showActionResult(action: String) {
        // After a stop, control moves to the manager list with the saved position; this screen is
        // not finished here.
        if (action == "stop") {
            // 跳转到代理商管理列表
            ARouter.getInstance().build("/app/AgentManagerActivity")
                .withInt("position", listPosition)
                .navigation()
        } else if (action == "go") {
            // Switching the label back to 终止代理 makes the next tap open the stop dialog, and the
            // posted event carries listPosition so the list can refresh that row.
            binding.stopAgentText.text = "终止代理"
            binding.stopAgentText.setTextColor(Color.parseColor("#FF4343"))
            binding.agentStatusText.text = "正常"
            binding.agentStatusText.setTextColor(Color.parseColor("#151518"))
            EventBus.getDefault().post(RefreshAgentManagerList(listPosition))
        }
    }

    override fun createPresenter(): AgentPresenter {
        return AgentPresenter(this, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_agent_detail_back -> {
                finish()
            }

            R.id.ll_query_date -> {
                showDatePicker()
            }

            R.id.rl_adv_num -> {
                // Forwards the current query values, so after a picker selection the ad list opens
                // for the same month and unit shown here.
                ARouter.getInstance().build("/app/MediaAdvViewActivity")
                    .withString("agentId", agentData?._id)
                    .withString("month", currentMonth)
                    .withString("type", dateUnit)
                    .withString("agentName", agentData?.disp_name)
                    .navigation()
            }

            R.id.tv_stop_agent -> {
                // 根据按钮文字执行终止或恢复操作
                if (binding.stopAgentText.text.toString() == "终止代理") {
                    showStopDialog()
                } else {
                    showResumeDialog()
                }
            }
        }
    }

    private fun getAgentStatistics() {
        // fastjson's ordered flag keeps insertion order, so the body serializes with month first
        // and type second.
        val jsonObject = JSONObject(true)
        jsonObject["month"] = currentMonth
        jsonObject["type"] = dateUnit
        showLoading()
        presenter.requestStatistics(jsonObject.toString(), agentData?._id)
    }

    /**
     * 显示终止代理确认弹窗
     */
    private fun showStopDialog() {
        val dialog = ConfirmDialog2(hostContext)
        dialog.setContentVisible(true).setContent(DictCache.getTip("agent_cancel"))
            .setContentGravity(1).setButtonCount(2)
            .setButtonTexts("取消", "确定").setOutsideCancelable(true).show()
        // The listener is attached after show(); the first lambda handles cancel and the second
        // handles confirm.
        dialog.setOnButtonClickListener({
            // 取消按钮操作
            dismissStopDialog(dialog)
        }, {
            // 确认按钮操作
            stopAgent(dialog)
        })
    }

    private fun dismissStopDialog(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
    }

    private fun stopAgent(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
        showLoading()
        // The action string "stop" comes back unchanged to showActionResult, which branches on it;
        // the id is null if no agent extra was passed.
        presenter.requestAgentAction("stop", agentData?._id)
    }

    /**
     * 显示恢复代理确认弹窗
     */
    private fun showResumeDialog() {
        val dialog = ConfirmDialog2(hostContext)
        dialog.setContentVisible(true).setContent(DictCache.getTip("agent_resume"))
            .setContentGravity(1).setButtonCount(2)
            .setButtonTexts("取消", "确定").setOutsideCancelable(true).show()
        dialog.setOnButtonClickListener({
            // 取消按钮操作
            dismissResumeDialog(dialog)
        }, {
            // 确认按钮操作
            resumeAgent(dialog)
        })
    }

    private fun dismissResumeDialog(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
    }

    private fun resumeAgent(confirmDialog: ConfirmDialog2) {
        confirmDialog.dismiss()
        showLoading()
        // "go" is the action string showActionResult checks to restore the normal labels in place.
        presenter.requestAgentAction("go", agentData?._id)
    }

    /**
     * 显示日期选择器
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // The picker is built once and reused, so the initial date is read from the text only on
        // the first open, and later opens keep the picker's own state.
        if (datePicker == null) {
            datePicker = DatePicker(this).apply {
                setDateType(DateType.TYPE_YM)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val time = binding.queryDateText.text.toString()
                // A parse failure yields null instead of throwing, and the emptiness check below
                // looks at the text rather than at the parsed date.
                val date = try {
                    sdf.parse(time)
                } catch (e: ParseException) {
                    null
                }
                if (!TextUtils.isEmpty(time)) {
                    setInitialDate(date)
                }
                // 设置时间回调
                setResultListener(object : DateSelectCallback {
                    override fun onDateSelected(date: String, timestamp: Long) {
                        // With TYPE_YM set above this resolves to "month"; only a picker switched
                        // to TYPE_YMD would send "day".
                        dateUnit = if (datePicker?.getDateType() ==
                            DateType.TYPE_YMD
                        ) {
                            "day"
                        } else {
                            "month"
                        }
                        // The picked string replaces the month used by the label, the statistics
                        // query and the ad list navigation, and the statistics are requested
                        // again.
                        currentMonth = date
                        binding.queryDateText.text = currentMonth
                        getAgentStatistics()
                    }

                    override fun onDateRangeSelected(time: String, start: Long, end: Long) {
                        // 日期区间选择回调（当前为月选择，忽略）
                    }
                })
            }
        }
        datePicker?.show()
    }
}
