/*
 * Shows one special authorization passed in through the intent: its name, status text and colour,
 * validity date and first image. initView fills the bound views and wires the click listeners only
 * when the parcelable is present; otherwise the screen keeps its layout defaults. The status row
 * can open a failure-reason dialog, and the resubmit button routes to the create screen with the
 * record's gid and id. initListener registers the back icon, which onClick handles.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.detail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import app.dialog.MessageDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySpecialAuthDetailBinding
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListData
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/app/SpecialAuthDetailActivity")
class SpecialAuthDetailActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivitySpecialAuthDetailBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_special_auth_detail

    override fun initView() {
        val specialAuthListData =
            intent.getParcelableExtra<SpecialAuthListData>("specialAuthListData")
        val name = intent.getStringExtra("name")
        if (specialAuthListData != null) {
            binding.tvSpecialAuthName.text = name
            // A missing extra leaves the status text blank, and a blank colour string keeps the
            // layout's default text colour.
            binding.tvSpecialAuthStatus.text = specialAuthListData.extra?.errmsg ?: ""
            val color = specialAuthListData.extra?.color
            if (!TextUtils.isEmpty(color)) {
                binding.tvSpecialAuthStatus.setTextColor(Color.parseColor(color))
            }
            val state = specialAuthListData.extra?.state
            val tips = specialAuthListData.extra?.tips
            // Only state 1 with non-empty tips makes the row clickable; in every other case the
            // status text's compound drawables are cleared.
            if (state == 1 && !TextUtils.isEmpty(tips)) {
                binding.rlSpecialAuthStatus.setOnClickListener { v: View? ->
                    showFailureReason(
                        this@SpecialAuthDetailActivity,
                        tips,
                        v
                    )
                }
            } else {
                binding.tvSpecialAuthStatus.setCompoundDrawables(null, null, null, null)
            }
            // valid_tp 0 shows no expiry. Otherwise valid_ts is read as epoch milliseconds and
            // formatted in the device time zone, e.g. 86400000 gives 1970-01-02 in UTC.
            if (specialAuthListData.valid_tp == 0) {
                binding.tvSpecialAuthValidity.text = "无限期"
            } else {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                binding.tvSpecialAuthValidity.text =
                    simpleDateFormat.format(Date(specialAuthListData.valid_ts.toLong()))
            }
            // Only the first content entry is loaded, appended as-is to the API client's
            // authResUrl; a null or empty list leaves the image untouched.
            if ((specialAuthListData.content?.size ?: 0) > 0) {
                val url =
                    ApiClient.getInstance().authResUrl +
                            specialAuthListData.content?.get(0)
                Glide.with(hostContext).load(url).into(binding.ivAuthImg)
            }
            // The resubmit button shows only for states 1 and 2, and a null state hides it; its
            // click listener is set either way.
            if (state != null && state == 1 || state != null && state == 2) {
                binding.btnAgainSubmit.visibility = View.VISIBLE
            } else {
                binding.btnAgainSubmit.visibility = View.GONE
            }
            binding.btnAgainSubmit.setOnClickListener { v: View? ->
                openCreateAuth(
                    name,
                    specialAuthListData,
                    v
                )
            }
        }
    }

    override fun initListener() {
        binding.ivSpecialAuthDetailBack.setOnClickListener(this)
    }

    /**
     * Shows a dialog titled 失败原因 with the tips text as its message.
     */
    private fun showFailureReason(context: Context, reason: String?, v: View?) {
        MessageDialog(hostContext, "失败原因", reason).show()
    }

    /**
     * Passes the name, gid and the record's _id as id, whereas the select list opens the same
     * route without an id.
     */
    private fun openCreateAuth(name: String?, specialAuthListData: SpecialAuthListData, v: View?) {
        ARouter.getInstance().build("/app/CreateSpecialAuthActivity").withSerializable("name", name)
            .withString("gid", specialAuthListData.gid).withString("id", specialAuthListData._id).navigation()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Only the back icon registered in initListener is acted on, and it finishes the activity.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_special_auth_detail_back) {
            finish()
        }
    }
}
