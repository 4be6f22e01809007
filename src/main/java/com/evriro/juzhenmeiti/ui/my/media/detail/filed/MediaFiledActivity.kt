/*
 * Lets the user pick one media field from a list passed in the intent, shown in a four-column
 * grid, and returns the pick to the caller. The adapter keeps the selected item, while this
 * activity records the clicked index from the adapter's listener. On confirm it returns both the
 * adapter's selected FieldBean and that index with RESULT_OK, and no presenter is used.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.filed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaFiledBinding
import com.evriro.juzhenmeiti.network.bean.FieldBean
import com.evriro.juzhenmeiti.base.BasePresenter

/**
 * MediaFiledActivity
 *
 * 媒体领域选择页
 */
@Route(path = "/app/MediaFiledActivity")
class MediaFiledActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityMediaFiledBinding.inflate(layoutInflater)
    }

    // 领域适配器
    private var adapter: MediaFildAdapter? = null

    // 当前选择的领域下标
    private var selectedPosition = 0

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_filed
    }

    override fun initView() {
        binding.rvMediaFiled.layoutManager = GridLayoutManager(hostContext, 4)
        val field =
            intent.getParcelableArrayListExtra<FieldBean>("field")
        // A missing or empty list leaves adapter null, so the confirm button later returns without
        // any message.
        if (!field.isNullOrEmpty()) {
            adapter = MediaFildAdapter(hostContext, field)
            binding.rvMediaFiled.adapter = adapter
            adapter?.setOnItemClickListener {
                // selectedPosition stays 0 until an item is clicked.
                selectedPosition = it
            }
        }
    }

    override fun initListener() {
        binding.ivMediaFiledBack.setOnClickListener(this)
        binding.tvMediaFiledConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_filed_back -> {
                finish()
            }

            R.id.tv_media_filed_confirm -> {
                val fieldAdapter = adapter ?: return
                // With no selection a toast is shown and the page stays open.
                val fieldBean = fieldAdapter.getSelectedField() ?: run {
                    showToast("请选择媒体领域")
                    return
                }
                val intent = Intent()
                // The caller reads the result back under the keys "fieldBean" and "position".
                intent.putExtra("fieldBean", fieldBean)
                intent.putExtra("position", selectedPosition)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
