/*
 * Lists the place-service types from DictCache for one media and shows whether each is enabled.
 * Tapping a row opens BaseMediaServiceActivity. initView renders the rows at once, all off while
 * nothing is loaded, then asks the presenter to load the media's services. showResult parses the
 * reply, attaches each service's raw params JSON as its extra, and renders again. onNewIntent
 * repeats the load and posts a RefreshServiceData event.
 */
package com.evriro.juzhenmeiti.ui.my.media.setting.service

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaServiceBinding
import com.evriro.juzhenmeiti.network.bean.MediaServiceBean
import com.evriro.juzhenmeiti.network.bean.MediaServiceData
import com.evriro.juzhenmeiti.network.bean.RefreshServiceData
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout
import app.presenter.common.CommonPresenter
import app.presenter.common.CommonView
import app.config.DictCache
import com.evriro.juzhenmeiti.utils.DensityUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Route(path = "/app/MediaServiceActivity")
class MediaServiceActivity : BaseActivity<CommonPresenter>(), CommonView {

    /**
     * Stays null until a successful load, and while null every row reads as not enabled.
     */
    private var mediaServices: List<MediaServiceData>? = null

    private var mediaId: String? = null

    private val binding by lazy { ActivityMediaServiceBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_service
    }

    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        // Rendering before the request lets the rows appear immediately; showResult rebuilds them
        // once data arrives.
        renderServices()
        showLoading()
        presenter.loadServices(mediaId)
    }

    override fun initListener() {
        binding.ivMediaServiceBack.setOnClickListener(this)
    }

    override fun createPresenter(): CommonPresenter {
        return CommonPresenter(this, this)
    }

    override fun showResult(result: String?) {
        val mediaServicesData =
            JsonUtils.parseObject(
                result,
                MediaServiceBean::class.java
            )
        val errorCode = mediaServicesData.errcode
        val errorMessage = mediaServicesData.errmsg
        // Only an errcode of 0 updates the list; any other code shows errmsg and leaves the
        // current rows in place.
        if (errorCode == 0) {
            try {
                mediaServices = mediaServicesData.data
                // Re-reads the raw reply so the params object at the same index becomes that
                // service's extra string, which the detail screen parses. If any item lacks
                // "params", the exception is swallowed before renderServices runs, so the rows are
                // not redrawn.
                mediaServices?.forEachIndexed { index, mediaService ->
                    val extraJson = JSONObject(result).getJSONArray("data")
                        .getJSONObject(index).getJSONObject("params").toString()
                    mediaService.extra = extraJson
                }
                renderServices()
            } catch (_: Exception) {
            }
        } else {
            showToast(errorMessage)
        }
    }

    private fun renderServices() {
        // Clearing first keeps repeated renders, one per load, from stacking duplicate rows.
        binding.llServiceItem.removeAllViews()
        DictCache.getPlaceServiceItems()?.forEach {
            // Only dictionary items with flag 0 get a row; others are skipped.
            if (it.flag == 0) {
                val serviceItem = CommonItemLayout(mContext)
                serviceItem.leftTitle = it.name
                // Matches the service's type as a string against the dictionary id, so a type of
                // 17 pairs with id "17". No match means the row shows not enabled and passes a
                // null service on.
                val mediaService = mediaServices?.firstOrNull { service -> service.type.toString() == it.id }
                serviceItem.rightContent = if (mediaService != null) "已开启" else "未开启"
                serviceItem.showType = 2
                // The click captures the dictionary item and the service matched in this render,
                // so a later reload takes effect only after renderServices runs again.
                serviceItem.setOnClickListener { _ ->
                    ARouter.getInstance().build("/app/BaseMediaServiceActivity").withSerializable("dictItemData", it)
                        .withString("mediaId", mediaId)
                        .withParcelable("mediaService", mediaService)
                        .navigation()
                }
                // Each row is 56dp tall and is followed by a 1dp divider inset 16dp on both sides.
                val serviceParams = ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mContext, 56)
                )
                binding.llServiceItem.addView(serviceItem, serviceParams)
                val view = View(mContext)
                var dividerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mContext, 1)
                )
                dividerParams.marginStart = DensityUtils.dp2px(mContext, 16)
                dividerParams.marginEnd = DensityUtils.dp2px(mContext, 16)
                view.setBackgroundColor(Color.parseColor("#f5f5f5"))
                binding.llServiceItem.addView(view, dividerParams)
            }
        }
    }

    override fun showSuccess() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_media_service_back -> {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads the list when this screen is reached again, as after a save or delete elsewhere,
        // and the event lets subscribers refresh too.
        showLoading()
        presenter.loadServices(mediaId)
        EventBus.getDefault().post(RefreshServiceData())
    }
}
