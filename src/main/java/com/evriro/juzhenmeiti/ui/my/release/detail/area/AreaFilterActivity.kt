/*
 * Lets the user pick an area filter in one of three modes and hands the choice back to the caller
 * as a result Intent. The modes are no limit, an administrative division from AreaPicker, or a map
 * location plus a coverage radius. selectType records the mode, and initView restores it from the
 * launching intent's extras. Each radio button clears every filter field before switching modes.
 * The location arrives through onActivityResult from one of two map routes chosen by the remote
 * "map" config, the radius from a SinglePickerDialog and the division from AreaPicker, and each
 * change calls updateConfirmButton, which restyles the button from getValidationError. Confirm
 * re-runs that validation and only returns RESULT_OK with kilometre, address, coordinates and
 * selectType when it passes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.area

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.config.AdsConfig
import com.evriro.juzhenmeiti.base.BasePresenter
import app.payment.SelectOptions
import app.util2.AreaPicker
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityAreaFilterBinding
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import picker.SinglePickerDialog

@Route(path = "/app/AreaFilterActivity")
class AreaFilterActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Coordinates of the picked location; they stay 0.0 until restored from the intent or returned
     * by a map screen, and go back to 0.0 whenever the mode changes.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Coverage radius in kilometres, set from the range dialog label or restored from the
     * "kilometre" extra.
     */
    private var kilometre = 0
    /**
     * In division mode this holds the picked path with a "中国/" prefix, which is stripped only for
     * display; in location mode it holds the place name returned by the map.
     */
    private var address: String? = null
    /**
     * Passed to both map routes; onActivityResult only accepts a location result that carries this
     * same code.
     */
    private val requestCode = 2
    private val binding by lazy { ActivityAreaFilterBinding.inflate(layoutInflater) }
    /**
     * Both pickers are created lazily and then reused, so their listeners are registered only
     * once.
     */
    private var cityPicker: AreaPicker? = null
    private var rangeDialog: SinglePickerDialog? = null


    /**
     * 跳转到地图
     */
    private fun requestLocation() {
        // The map is opened only from the permission callback, after the location permission group
        // has been requested.
        LocationPermissionHelper.requestPermissionGroup(
            mContext,
            "LOCATION"
        ) { navigateToMap() }
    }

    private fun navigateToMap() {

        // If the "map" config fails to parse, mapType stays 0 and MapActivity is used; only type 4
        // selects TianDiMapActivity, so {"type":4} gives 1 and a missing or other type gives 0.
        val mMapParamsBean = JsonUtils.fromJson(
            AdsConfig.AppUrls.getString("map"),
            MapParamsBean::class.java
        )
        var mapType = 0
        if (mMapParamsBean == null) {
            mapType = 0
        } else {
            val type = mMapParamsBean.type
            if (type != null && type == 4) {
                mapType = 1
            }
        }
        // Both routes receive the current coordinates, which are 0.0 when nothing has been picked
        // yet.
        if (mapType != 0) {
            ARouter.getInstance().build("/app/TianDiMapActivity")
                .withDouble("latitude", latitude)
                .withDouble("longitude", longitude)
                .navigation(this, requestCode)
        } else {
            ARouter.getInstance().build("/app/MapActivity")
                .withDouble("latitude", latitude)
                .withDouble("longitude", longitude)
                .navigation(this, requestCode)
        }
    }

    /**
     * Mode code returned to the caller: -1 for no limit, 0 for division and 1 for location.
     */
    private var selectType = -1

    /**
     * The button is only restyled, not disabled; the confirm click repeats the check and shows the
     * message as a toast.
     */
    private fun updateConfirmButton() {
        if (TextUtils.isEmpty(getValidationError())) {
            binding.confirmText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.confirmText.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        } else {
            binding.confirmText.setTextColor(Color.parseColor("#A4A4A4"))
            binding.confirmText.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        }
    }

    /**
     * 校验条件返回提示文字
     */
    private fun getValidationError(): String {
        // No-limit mode matches neither branch and always passes. Location mode checks the
        // location before the range, so only the first missing field's message is returned, and an
        // empty string means valid.
        if (binding.administrativeDivisionRadio.isChecked) {
            if (TextUtils.isEmpty(binding.administrativeDivisionText.text.toString())) return "请选择行政区域"
        } else if (binding.useLocationRadio.isChecked) {
            if (TextUtils.isEmpty(binding.selectLocationText.text.toString())) return "请选择位置定位"
            if (TextUtils.isEmpty(binding.locationRangeText.text.toString())) return "请选择覆盖范围"
        }
        return ""
    }

    /**
     * 重置筛选相关状态
     */
    private fun resetFilter() {
        // Clearing the data fields and all three texts keeps values from the previous mode out of
        // the result; callers set selectType themselves afterwards.
        selectType = -1
        address = ""
        kilometre = 0
        latitude = 0.0
        longitude = 0.0
        binding.selectLocationText.text = ""
        binding.locationRangeText.text = ""
        binding.administrativeDivisionText.text = ""
    }

    /**
     * 覆盖范围选择弹窗（使用 SinglePickerDialog）
     */
    private fun showRangeDialog() {
        // The dialog is built only on the first opening, so its preselection comes from the range
        // text at that moment, with the "请选择" placeholder treated as none. Later openings reuse
        // the same instance without passing the text again.
        val rangeList = SelectOptions.getDistanceOptions()
        if (rangeDialog == null) {
            val currentText = binding.locationRangeText.text.toString()
            rangeDialog = SinglePickerDialog(
                mContext,
                rangeList,
                if (currentText == "请选择") "" else currentText
            )
            rangeDialog?.setDialogTitle("请选择覆盖范围")
            rangeDialog?.setListener { content ->
                binding.locationRangeText.text = rangeList[content]
                // The listener receives an index into rangeList, and the chosen label maps to
                // kilometres, e.g. "周围4公里" gives 4; any label not listed here gives 2.
                kilometre = when (rangeList[content]) {
                    "周围1公里" -> 1
                    "周围2公里" -> 2
                    "周围4公里" -> 4
                    "周围6公里" -> 6
                    "周围8公里" -> 8
                    "周围10公里" -> 10
                    else -> 2
                }
                updateConfirmButton()
            }
        }
        rangeDialog?.show()
    }

    /**
     * 行政区划弹窗（使用 AreaPicker）
     */
    private fun showAreaPicker() {
        // Unlike the range dialog, the current division text is passed to show on every opening,
        // not only when the picker is created.
        val currentText = binding.administrativeDivisionText.text.toString()
        if (cityPicker == null) {
            cityPicker = AreaPicker()
            cityPicker?.setListener(object : AreaPicker.AreaSelectListener {
                override fun onAreaSelected(
                    splicingCityAll: String,
                    searchCityByMap: String,
                    lastCity: String,
                    title: String?
                ) {
                    // The prefix is stored but removed for display, so a picked splicingCityAll of
                    // X gives address "中国/X" and shows X.
                    address = "中国/" + splicingCityAll
                    binding.administrativeDivisionText.text = address?.replace("中国/", "")
                    updateConfirmButton()
                }
            })
        }
        cityPicker?.show(mContext, currentText, true)
    }

    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_area_filter
    /**
     * No presenter is used; all state lives in this activity.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Mode 0 restores the address and shows the division row. Mode 1 restores coordinates,
        // address and kilometre and shows the location row. Any other value, including a missing
        // extra, checks the no-limit radio.
        selectType = intent.getIntExtra("selectType", -1)
        when (selectType) {
            0 -> {
                binding.administrativeDivisionRadio.isChecked = true
                address = intent.getStringExtra("address")
                binding.administrativeDivisionLayout.visibility = View.VISIBLE
                binding.useLocationLayout.visibility = View.GONE
                binding.administrativeDivisionText.text = address?.replace("中国/", "")
            }
            1 -> {
                binding.useLocationRadio.isChecked = true
                latitude = intent.getDoubleExtra("latitude", 0.0)
                longitude = intent.getDoubleExtra("longitude", 0.0)
                address = intent.getStringExtra("address")
                kilometre = intent.getIntExtra("kilometre", 0)
                binding.administrativeDivisionLayout.visibility = View.GONE
                binding.useLocationLayout.visibility = View.VISIBLE
                binding.selectLocationText.text = address
                // The label is rebuilt from the number, e.g. 6 gives "周围6公里", the same form as the
                // range dialog's labels.
                binding.locationRangeText.text = "周围${kilometre}公里"
            }
            else -> binding.noLimitRadio.isChecked = true
        }
        // Restyles once so the button matches the restored state before any interaction.
        updateConfirmButton()
    }

    /**
     * Every view registered here is dispatched through onClick by its id.
     */
    override fun initListener() {
        binding.areaFilterBack.setOnClickListener(this)
        binding.administrativeDivisionLayout.setOnClickListener(this)
        binding.useLocationRow.setOnClickListener(this)
        binding.locationRangeLayout.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.noLimitRadio.setOnClickListener(this)
        binding.administrativeDivisionRadio.setOnClickListener(this)
        binding.useLocationRadio.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the map request updates the location. Missing coordinate extras
        // become 0.0, and a missing name clears both address and text.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                longitude = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                latitude = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                address = data?.getStringExtra("name")
                binding.selectLocationText.text = address
                updateConfirmButton()
            }
        } else if (requestCode == 0x401) {
            requestLocation()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_area_filter_back -> finish()
            R.id.rl_administrative_division -> showAreaPicker()
            R.id.rl_use_location -> requestLocation()
            R.id.rl_location_range -> showRangeDialog()
            // Each radio clears all fields first, so tapping the already-checked radio also wipes
            // the current selection.
            R.id.rb_no_limit -> {
                resetFilter()
                selectType = -1
                binding.administrativeDivisionLayout.visibility = View.GONE
                binding.useLocationLayout.visibility = View.GONE
                updateConfirmButton()
            }
            R.id.rb_administrative_division -> {
                resetFilter()
                selectType = 0
                binding.administrativeDivisionLayout.visibility = View.VISIBLE
                binding.useLocationLayout.visibility = View.GONE
                updateConfirmButton()
            }
            R.id.rb_use_location -> {
                resetFilter()
                selectType = 1
                binding.administrativeDivisionLayout.visibility = View.GONE
                binding.useLocationLayout.visibility = View.VISIBLE
                updateConfirmButton()
            }
            R.id.tv_confirm -> {
                val errorMsg = getValidationError()
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg)
                    return
                }
                // All five extras are sent in every mode; those the mode does not use keep their
                // cleared or default values.
                val intent = Intent().apply {
                    putExtra("kilometre", kilometre)
                    putExtra("address", address)
                    putExtra("latitude", latitude)
                    putExtra("longitude", longitude)
                    putExtra("selectType", selectType)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
