/*
 * Shows a single-choice list of button-jump dictionary entries and preselects the one whose id
 * came in as selectId. On confirm it forwards the chosen id, together with the received bodyBean,
 * to DirectLinkActivity. initView builds the list and routes the adapter's selection callback into
 * selectedItem, which onClick reads when the confirm row is tapped. Back, title and confirm all
 * end in finish, which plays the sheet exit animation.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.direct_link

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityDirectLinkNameSelectBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/DirectLinkNameSelectActivity")
class DirectLinkNameSelectActivity :
    BaseActivity<BasePresenter<*>>() {

    private val binding by lazy {
        ActivityDirectLinkNameSelectBinding.inflate(layoutInflater)
    }
    private lateinit var directLinkNameSelectAdapter: DirectLinkNameSelectAdapter
    /**
     * Stays null unless the incoming selectId matches a list entry or the adapter reports a tap;
     * while it is null, confirm sends an empty string as selectId.
     */
    private var selectedItem: DictItemData? = null

    private var bodyBean: GetReleaseBean.GetReleaseData.ContentBean.BodyBean? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_direct_link_name_select

    override fun initView() {
        bodyBean = intent.getSerializableExtra("bodyBean") as GetReleaseBean.GetReleaseData.ContentBean.BodyBean?
        var list = DictCache.getBtnJumpItems().filter { it.flag == 0 }.toMutableList()

        var selectId = intent.getStringExtra("selectId")
        if (!TextUtils.isEmpty(selectId)) {
            list?.forEach {
                // defaultX 0 marks the preselected row and 1 marks every other row. For example,
                // selectId "3" over ids 1, 3, 5 gives 1, 0, 1, so selectedItem is the id 3 entry
                // and the list scrolls to index 1. With no selectId, the cached defaultX values
                // are left untouched and selectedItem stays null.
                it.defaultX = if (it.id == selectId) 0 else 1
            }
            selectedItem = list.firstOrNull { it.defaultX == 0 }
        }

        directLinkNameSelectAdapter = DirectLinkNameSelectAdapter(mContext, list)
        directLinkNameSelectAdapter.setItemSelectListener {
            selectedItem = it
        }
        binding.rvDirectLinkName.adapter = directLinkNameSelectAdapter
        selectedItem?.let {
            var index = list.indexOf(selectedItem)
            binding.rvDirectLinkName.scrollToPosition(index)
        }
    }

    override fun initData() {
        binding.rvDirectLinkName.layoutManager = LinearLayoutManager(mContext)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.rlConfirm.setOnClickListener(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.actionsheet_dialog_no, R.anim.actionsheet_dialog_out)
    }

    /**
     * Only the listed ids reach finish below; any other view returns without closing the page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // the back arrow and the title area only close the page
            binding.ivBack.id, R.id.rl_direct_link_name_select_title -> {
            }
            R.id.rl_confirm -> {
                ARouter.getInstance().build("/app/DirectLinkActivity")
                    .withString("selectId", selectedItem?.id ?: "")
                    .withSerializable("bodyBean", bodyBean)
                    .navigation()
            }
            else -> return
        }
        finish()
    }
    override fun createPresenter(): BasePresenter<*>? = null
}
