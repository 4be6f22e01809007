/*
 * Collects a user's gender and birth year on a screen that the back key cannot close, then submits
 * them as one JSON profile update. A cached info_state decides which sections are shown and which
 * fields are sent. initView hides a section, updateConfirmState enables the confirm button once
 * the visible fields are filled, and the confirm click validates the input and opens a warning
 * dialog whose confirm button calls submitProfile. When the UserInfoView callback onLoginSuccess
 * arrives, info_state is cached as 1 and the main screen opens. The skip button also opens the
 * main screen, but it records only the skip time.
 */
package com.evriro.juzhenmeiti.ui.account.register

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.config.LoginCache
import app.config.ParamsCache
import dialog2.ConfirmDialog2
import app.login.UserInfoPresenter
import app.login.UserInfoView
import app.picker.DateSelectCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySetAgeBinding
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** 填写性别/年龄 */
@Route(path = "/app/SetAgeActivity")
class SetAgeActivity : BaseActivity<UserInfoPresenter>(), UserInfoView {

    private val binding: ActivitySetAgeBinding by lazy {
        ActivitySetAgeBinding.inflate(layoutInflater)
    }

    /** 0：用户未填写信息，1：已更新，2：未填写性别，3：未填写年龄 */
    private var infoState = 0
    /**
     * Stays -1 until confirm; it becomes 1 for man and 0 for woman, and only in states 0 and 2.
     */
    private var gender = -1
    /**
     * Set only by the picker callback and turned into a full date string in submitProfile.
     */
    private var birthYear: String? = null
    private var datePicker: DatePickerDialog? = null
    private var dialog: ConfirmDialog2? = null
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
        // A missing key yields 0, so the full form is shown; the cast expects the cached value to
        // be an Int.
        infoState = LoginCache.get(
            "info_state",
            0
        ) as Int
        // State 1 and any other value leave both sections visible and keep the layout's own title.
        when (infoState) {
            0 -> binding.info.tvTitle.setText("欢迎来到亮媒")
            2 -> {
                binding.info.tvTitle.setText("请选择您的性别")
                binding.info.genderLayout.visibility = View.GONE
            }
            3 -> {
                binding.info.tvTitle.setText("请选择您的年龄")
                binding.info.birthLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_age
    }

    override fun initListener() {
        binding.info.genderLayout.setOnClickListener(this)
        binding.info.rbMan.setOnClickListener(this)
        binding.info.rbWoman.setOnClickListener(this)
        binding.info.btnConfirm.setOnClickListener(this)
        binding.tvJump.setOnClickListener(this)
    }

    override fun createPresenter(): UserInfoPresenter {
        return UserInfoPresenter(this, this)
    }

    override fun onLoginSuccess() {
        navigateToMain()
    }

    override fun onClick(view: View?) {
        /**
         * rl_set_age
         * rb_man
         * rb_woman
         * tv_confirm
         */
        val viewId = view?.id
        when (viewId) {
            R.id.rl_set_age -> {
                //显示选择年龄弹窗
                showBirthPicker()

            }
            R.id.rb_man,
            R.id.rb_woman -> {
                // Picking a gender may complete the form, so the button state is rechecked before
                // deciding whether to open the picker.
                updateConfirmState()
                val yearText = binding.info.tvBirthday.text.toString()
                //尚未选择年份时弹出选择框
                if (binding.info.genderLayout.visibility == View.GONE || "请选择" != yearText) {
                    return
                }
                showBirthPicker()
            }
            R.id.tv_confirm -> {
                //下一步之前选择性别和年龄
                if (infoState == 0 || infoState == 2) {
                    if (!binding.info.rbMan.isChecked && !binding.info.rbWoman.isChecked) {
                        showToast("请选择性别")
                        return
                    }
                    gender = if (binding.info.rbMan.isChecked) 1 else 0
                }
                if (infoState == 0 || infoState == 3) {
                    // The year check reads the label, not birthYear; the label moves away from 请选择
                    // only in the picker callback.
                    if ("请选择" == binding.info.tvBirthday.text.toString()) {
                        showToast("请选择出生年份")
                        return
                    }
                }
                // Nothing is submitted until the dialog's confirm button is pressed.
                showGenderDialog()
            }
            R.id.tv_jump -> {
                //保存跳过本次填写时间
                ParamsCache.put("set_age_time", System.currentTimeMillis())
                ARouter.getInstance().build("/app/MainActivity").navigation()
                finish()
            }
        }
    }

    /**
     * Because super is not called, leaving is possible only through skip or the navigation after a
     * successful submit.
     */
    override fun onBackPressed() {
        //禁止点击返回
    }

    private fun submitProfile() {
        showLoading()
        // The true flag makes fastjson keep keys in insertion order.
        val json = JSONObject(true)
        if (infoState == 0 || infoState == 3)
            // Only the year is collected; e.g. birthYear "1995" is sent as "1995-01-01".
            json["birthday"] = "$birthYear-01-01"
        if (infoState == 0 || infoState == 2)
            json["gender"] = gender

        //上传信息
        presenter.login(json.toString())
    }

    private fun navigateToMain() {
        // Caching 1 makes initView's when fall through to else the next time.
        LoginCache.put("info_state", 1)
        ARouter.getInstance().build("/app/MainActivity").navigation()
        finish()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun showBirthPicker() {
        // The picker is built once and reused, so its default year and callback are fixed at first
        // open.
        if (datePicker == null) {
            datePicker = DatePickerDialog(this)
            //设置内容区域为底部
            datePicker!!.setDialogGravity(Gravity.BOTTOM)
            datePicker!!.setRange("age")
            datePicker!!.setPickerTitle("请选择你的出生年份")
            datePicker!!.setDateType(DateType.TYPE_Y)
            val sdf = SimpleDateFormat("yyyy")
            // 设置默认值
            val years = Calendar.getInstance().get(Calendar.YEAR) - 30
            val defaultYear = "${years}年"
            var defaultDate: Date? = null
            try {
                defaultDate = sdf.parse(defaultYear)
            } catch (e: ParseException) {
            }
            datePicker!!.setDate(defaultDate)
            //配置格式---年
            datePicker!!.setFormat("yyyy")

            // the age picker ends at this year: DatePickerDialog has no separate end date
            datePicker!!.setResultCallback(object : DateSelectCallback {
                override fun onDateSelected(text: String, unDefined: Long) {

                    // The label gets 年 appended, so it no longer equals 请选择 and both year checks
                    // pass.
                    birthYear = text
                    binding.info.tvBirthday.setText(text + "年")
                    binding.info.tvBirthday.setTextColor(Color.parseColor("#151518"))
                    binding.info.tvBirthday.getPaint().setFakeBoldText(true)
                    binding.info.tvBirthday.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )

                    updateConfirmState()
                }

                override fun onDateRangeSelected(text: String, unDefined: Long, timestamp: Long) {

                }
            })
        }
        datePicker?.show()
    }


    /**
     * Only ever enables the button. yearDone depends on genderLayout and genderDone on
     * birthLayout, each true when that layout is GONE; e.g. in state 3 genderDone is true at once,
     * so a year alone enables the button.
     */
    private fun updateConfirmState() {
        val yearText = binding.info.tvBirthday.text.toString()
        val yearDone =
            binding.info.genderLayout.visibility == View.GONE || "请选择" != yearText
        val genderDone = binding.info.birthLayout.visibility == View.GONE ||
                binding.info.rbWoman.isChecked || binding.info.rbMan.isChecked
        if (yearDone && genderDone) {
            binding.info.btnConfirm.setEnabled(true)
            binding.info.btnConfirm.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_20)
        }
    }

    fun showGenderDialog() {

        // A new dialog replaces the field on each call, and the callbacks dismiss whichever dialog
        // the field then holds.
        dialog = ConfirmDialog2(this)
        dialog!!.setContent(
            "性别、年龄一旦选定将无法更改"
        )
        dialog!!.setDialogType(1)
        dialog!!.setButtonCount(2)
        dialog!!.setButtonText(
            "确定提交", "我再想想"
        )
        dialog!!.setButtonTextColor(
            Color.parseColor("#4694FF"),
            Color.parseColor("#717171")
        )
        dialog!!.setCancelOutside(true)
        dialog!!.show()
        dialog?.setOnButtonClick(
            { onAgeDialogConfirm(this) },
            { onAgeDialogCancel(this) },
        )
    }

    /**
     * Submits first; submitProfile shows loading before the dialog is dismissed.
     */
    private fun onAgeDialogConfirm(activity: SetAgeActivity) {
        activity.submitProfile()
        activity.dialog?.dismiss()
    }

    private fun onAgeDialogCancel(activity: SetAgeActivity) {
        activity.dialog?.dismiss()
    }
}
