/*
 * Lets the user pick one media category and returns its id to the caller. initView reads the
 * incoming "modelId" and uses it to mark the matching option of the id-0 place-choice entry with
 * def 0, and every other option with def 1. It then hands those options to
 * ReleaseMediaTypeAdapter. On confirm, the id of the adapter's getDefaultItem result goes back as
 * "modelId" with RESULT_OK.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.type

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityReleaseMediaTypeBinding
import com.evriro.juzhenmeiti.network.bean.PlaceChoiceBean
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/ReleaseMediaTypeActivity")
class ReleaseMediaTypeActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityReleaseMediaTypeBinding.inflate(layoutInflater)
    }

    /**
     * The def flags set in initView are written straight into the elements of this list.
     */
    private val placeTypes: MutableList<PlaceChoiceBean> by lazy {
        DictCache.getPlaceChoices()
    }

    private var adapter: ReleaseMediaTypeAdapter? = null

    private var modelId: String? = null
    override fun getLayoutView(): View? {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_release_media_type
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initView() {
        modelId = intent.getStringExtra("modelId")//选中媒体类别
        binding.mediaTypeList.layoutManager = LinearLayoutManager(hostContext)
        // 取 id 为 0 的分类作为媒体类别列表
        var firstRealMedia = placeTypes.find { it.id == 0 }
        // With no incoming modelId, the def values stay as they came from DictCache. For example,
        // modelId "3" gives the option with id "3" def 0 and every other option def 1.
        if (!modelId.isNullOrEmpty() && firstRealMedia != null) {
            firstRealMedia.options?.forEach {
                it.def = if (it.id == modelId) 0 else 1
            }
        }
        // If no entry has id 0, or it has no options, no adapter is attached. Confirm then always
        // shows the toast, because adapter stays null.
        firstRealMedia?.let {
            firstRealMedia.options?.let { o ->
                adapter = ReleaseMediaTypeAdapter(hostContext, o)
                binding.mediaTypeList.adapter = adapter
            }
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The back id falls through to finish() without setResult, so the caller gets the default
        // cancelled result. Ids not listed return without finishing.
        when (view?.id) {
            R.id.iv_media_type_back -> {
            }
            R.id.tv_confirm -> {
                val checked = adapter?.getDefaultItem()
                // A null result, from no selection or no adapter, keeps the screen open.
                if (checked == null) {
                    showToast("请选择媒体类别")
                    return
                }
                val intent = Intent()
                intent.putExtra("modelId", checked.id)
                setResult(Activity.RESULT_OK, intent)
            }
            else -> return
        }
        finish()
    }
}
