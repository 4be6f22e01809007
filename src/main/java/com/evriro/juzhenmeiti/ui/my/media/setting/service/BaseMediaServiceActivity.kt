/*
 * Turns one media service on and sets it up, or turns it off. The dictionary item and any stored
 * MediaServiceData come from the intent. It builds on BaseDirectLinkActivity, whose inherited
 * extra, jumpBean, buildInputItems, validatePopupInputs and buildExtraString hold and collect the
 * service's input fields. initView seeds extra from the stored JSON, finds the matching jump
 * config, and then builds the inputs. The switch shows or hides those inputs. Confirm then either
 * sends an ordered type/params body to updateService or, after a confirmation dialog, calls
 * deleteService. Both calls go through the CommonPresenter created in getPresenters, and
 * showSuccess routes back to the service list.
 */
package com.evriro.juzhenmeiti.ui.my.media.setting.service

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivityBaseMediaServiceItemBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.MediaServiceData
import com.evriro.juzhenmeiti.network.bean.MiNiProgramJumpBean
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.BaseDirectLinkActivity
import app.presenter.common.CommonPresenter
import app.presenter.common.CommonView
import app.pkg.PkgDataPresenter
import com.evriro.juzhenmeiti.base.BasePresenter
import dialog2.ConfirmDialog2
import app.config.AdsConfig
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import org.json.JSONObject

@Route(path = "/app/BaseMediaServiceActivity")
class BaseMediaServiceActivity : BaseDirectLinkActivity(), CommonView {

    private val binding by lazy { ActivityBaseMediaServiceItemBinding.inflate(layoutInflater) }

    /**
     * Assigned only in getPresenters, so any click that reaches updateService or deleteService
     * needs getPresenters to have run first.
     */
    private lateinit var mediaServicePresenter: CommonPresenter

    private var mediaId: String? = ""
    /**
     * An empty string means the media has no saved record for this service; updateSubmitButton
     * reads it to decide whether confirm can do anything.
     */
    private var serviceId = ""
    private var dictItem: DictItemData? = null
    private var mediaService: MediaServiceData? = null

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_media_service_item
    }

    override fun initView() {
        super.initView()
        mediaService = intent.getParcelableExtra("mediaService")
        serviceId = mediaService?._id ?: ""
        // When a stored extra string exists, the switch starts on and the inputs are visible
        // before parsing. If the string is not valid JSON, the exception is swallowed, extra keeps
        // its previous value, and the switch stays on.
        try {
            val extraJson = if (mediaService != null && !TextUtils.isEmpty(mediaService?.extra)) {
                binding.switchItem.setOn(true)
                binding.itemLayout.visibility = View.VISIBLE
                JSONObject(mediaService?.extra!!)
            } else {
                JSONObject()
            }
            // Assigned before buildInputItems runs at the end of initView.
            extra = extraJson
        } catch (_: Exception) {
        }
        mediaId = intent.getStringExtra("mediaId")
        // The cast yields null when the extra is missing, and every later use of dictItem goes
        // through safe calls.
        dictItem = intent.getSerializableExtra("dictItemData") as DictItemData?
        val jumpBeens = JsonUtils.parseArray(
            AdsConfig.AppUrls.getConfigString("jump"),
            MiNiProgramJumpBean::class.java
        )
        // Compares ids as strings, so a config id of 3 matches a jump_id of "3". When nothing
        // matches, jumpBean is null and confirm skips input validation.
        jumpBean = jumpBeens?.firstOrNull { it.id.toString() == dictItem?.jump_id }
        // Called after serviceId is set, because the enabled state depends on it.
        updateSubmitButton()
        binding.switchItem.leftTitle = dictItem?.name
        binding.hintText.text = dictItem?.remarks
        buildInputItems(binding.itemLayout)
    }

    override fun getPresenters(): ArrayList<out BasePresenter<*>> {
        val presenters = ArrayList<BasePresenter<*>>()
        // Both presenters are created here and kept in fields, directLinkPresenter being the
        // inherited one, so each is also in the list returned to the base class.
        directLinkPresenter = PkgDataPresenter()
        mediaServicePresenter = CommonPresenter()
        presenters.add(directLinkPresenter)
        presenters.add(mediaServicePresenter)
        return presenters
    }

    override fun initListener() {
        binding.mediaServiceBack.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.switchItem.rightContentSwitchView.setOnSwitchStateChangeListener { isShow ->
            binding.itemLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            updateSubmitButton()
        }
    }

    private fun updateSubmitButton() {
        // Confirm is disabled only when there is no saved service and the switch is off, because
        // then there is nothing to save or close. With serviceId "" and the switch off it is grey;
        // with a saved id and the switch off it is enabled and leads to a close dialog.
        if (TextUtils.isEmpty(serviceId) && !binding.switchItem.isOn()) {
            binding.confirmText.isEnabled = false
            binding.confirmText.setTextColor(Color.parseColor("#A4A4A4"))
            binding.confirmText.setBackgroundResource(R.drawable.shape_solid_e1_corner_6)
        } else {
            binding.confirmText.isEnabled = true
            binding.confirmText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.confirmText.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6)
        }
    }

    override fun showResult(result: String?) {

    }

    /**
     * Navigates to the list screen, whose onNewIntent reloads services when it receives this
     * intent.
     */
    override fun showSuccess() {
        ARouter.getInstance().build("/app/MediaServiceActivity").navigation()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_media_service_back -> {
                finish()
            }

            R.id.tv_confirm -> {
                if (binding.switchItem.isOn()) {
                    // Validation runs only when a jump config was matched; a non-empty message
                    // stops the submit.
                    if (jumpBean != null) {
                        val errorMessage = validatePopupInputs()
                        if (!TextUtils.isEmpty(errorMessage)) {
                            showToast(errorMessage)
                            return
                        }
                    }
                    // The true flag keeps insertion order, so "type" comes before "params" before
                    // toSortedJson runs.
                    val jsonObject = com.alibaba.fastjson.JSONObject(true)
                    jsonObject["type"] = dictItem?.id
                    val params: MutableMap<String, Any> = com.alibaba.fastjson.JSONObject(true)
                    // The inherited field values are serialized, turned back into a map and copied
                    // into an ordered map that becomes "params".
                    for (entry in JsonUtils.toMap(buildExtraString())
                        .entries) {
                        params[entry.key] = entry.value
                    }
                    jsonObject["params"] = params
                    showLoading()
                    val jsonString = JsonHelper.toSortedJson(jsonObject)
                    mediaServicePresenter.updateService(mediaId, serviceId, jsonString)
                } else {
                    // The dictionary item with id "17" gets a dialog that also reminds the user to
                    // save the customer registration form first.
                    if (dictItem?.id == "17") {
                        showCloseCustomerDialog()
                    } else {
                        showCloseServiceDialog()
                    }
                }
            }
        }
    }

    private fun showCloseServiceDialog() {
        val confirmDialog = ConfirmDialog2(mContext)
        // Listeners are attached right after show. Cancel only dismisses, while confirm dismisses,
        // shows loading and deletes by mediaId and serviceId.
        confirmDialog
            .setContent("关闭服务后，已输入和收集的信息将被删除无法恢复，确定关闭吗")
            .setTitleStyle(1)
            .setContentStyle(2)
            .setButtonTexts("取消", "确认")
            .show()
        confirmDialog
            .setOnButtonClickListeners(
                {
                    confirmDialog.dismiss()
                },
                {
                    confirmDialog.dismiss()
                    showLoading()
                    mediaServicePresenter.deleteService(mediaId, serviceId)
                }
            )
    }

    private fun showCloseCustomerDialog() {
        val confirmDialog = ConfirmDialog2(mContext)
        // Same flow as showCloseServiceDialog, with only the warning text differing.
        confirmDialog
            .setContent("请确保已保存客户登记表，关闭服务后，已输入和收集的信息将被删除无法恢复，确定关闭吗")
            .setTitleStyle(1)
            .setContentStyle(2)
            .setButtonTexts("取消", "确认")
            .show()
        confirmDialog
            .setOnButtonClickListeners(
                {
                    confirmDialog.dismiss()
                },
                {
                    confirmDialog.dismiss()
                    showLoading()
                    mediaServicePresenter.deleteService(mediaId, serviceId)
                }
            )
    }
}
