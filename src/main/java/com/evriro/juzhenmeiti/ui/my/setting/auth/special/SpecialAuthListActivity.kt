/*
 * Shows the user's special qualification records in a list, after first loading the catalogue of
 * selectable qualification types. initView shows loading and asks the presenter for the catalogue.
 * onSelectSpecialListSuccess turns the catalogue into an id-to-name map and then requests the
 * records. onSpecialAuthListSuccess hands the records and that map to SpecialAuthListAdapter.
 * Whether the list, the empty view or the no-network view is visible is switched only through
 * messages to the main-looper handler, and both fetched lists are kept so the add button can pass
 * them on.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.AdsConfig
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySpecialAuthBinding
import com.evriro.juzhenmeiti.network.bean.SelectSpecialListData
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListData
import com.alibaba.android.arouter.launcher.ARouter
import authlist.SpecialAuthListPresenter
import authlist.SpecialAuthListView

@Route(path = "/app/SpecialAuthListActivity")
class SpecialAuthListActivity : BaseActivity<SpecialAuthListPresenter>(), SpecialAuthListView {
    /**
     * Last catalogue received. It stays null until a catalogue load succeeds and is forwarded
     * as-is by the add button.
     */
    private var selectSpecialListDatas: ArrayList<SelectSpecialListData>? = null
    /**
     * Last records received, which may be null or empty; the add button forwards them too.
     */
    private var specialAuthListDatas: ArrayList<SpecialAuthListData>? = null
    private val binding by lazy { ActivitySpecialAuthBinding.inflate(layoutInflater) }
    /**
     * Maps each catalogue item id to its display name for the adapter; it is rebuilt on every
     * catalogue load.
     */
    private val specialAuthNames = HashMap<String?, String?>()
    
    /**
     * Message codes: 1 shows the list, 2 the empty-state view and 3 the no-network view. Each case
     * hides the other two, so exactly one of the three is visible.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding.rvSpecialList.visibility = View.VISIBLE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                2 -> {
                    binding.rvSpecialList.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.VISIBLE
                    binding.llNoNetwork.root.visibility = View.GONE
                }
                3 -> {
                    binding.rvSpecialList.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        binding.rvSpecialList.layoutManager = LinearLayoutManager(mContext)
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_special_auth

    override fun initView() {
        showLoading()
        // Only the catalogue is requested here. The records are requested from
        // onSelectSpecialListSuccess, so the names are already in the map when the adapter is
        // built.
        presenter.loadSelectSpecialList()
    }

    override fun initListener() {
        binding.ivSpecialAuthListBack.setOnClickListener(this)
        binding.btnAddSpecialAuth.setOnClickListener(this)
        binding.ivSpecialAuthHelp.setOnClickListener(this)
        binding.llNoNetwork.tvRefresh.setOnClickListener(this)
    }

    override fun createPresenter(): SpecialAuthListPresenter = SpecialAuthListPresenter(this, this)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_special_auth_list_back -> finish()
            R.id.btn_add_special_auth -> {
                ARouter.getInstance().build("/app/SelectSpecialAuthListActivity")
                    .withParcelableArrayList("selectSpecialListDatas", selectSpecialListDatas)
                    .withParcelableArrayList("specialAuthListDatas", specialAuthListDatas)
                    .navigation()
            }
            // Refresh reruns the whole two-step load, starting from the catalogue.
            R.id.tv_refresh -> initView()
            R.id.iv_special_auth_help -> {
                val webUrl = AdsConfig.AppUrls.getUrl("faq_material")
                ARouter.getInstance().build("/app/WebViewActivity")
                    .withString("web_url", webUrl)
                    .navigation()
            }
        }
    }

    override fun onError(msg: String) {
        showToast(msg)
        // Any failure switches to the no-network view, whose refresh button calls initView again.
        handler.sendEmptyMessage(3)
    }

    override fun onSpecialAuthListSuccess(specialAuthListData: ArrayList<SpecialAuthListData>?) {
        specialAuthListDatas = specialAuthListData
        // Null and empty both lead to the empty-state view and leave any previous adapter on the
        // hidden list.
        if (specialAuthListData.isNullOrEmpty()) {
            handler.sendEmptyMessage(2)
        } else {
            val adapter = SpecialAuthListAdapter(mContext, specialAuthListData, specialAuthNames)
            binding.rvSpecialList.adapter = adapter
            handler.sendEmptyMessage(1)
        }
    }

    override fun onSelectSpecialListSuccess(selectSpecialListData: ArrayList<SelectSpecialListData>?) {
        selectSpecialListDatas = selectSpecialListData
        // Cleared first so that ids missing from a newer catalogue leave no stale names. When two
        // items share an id, the later one's name wins.
        specialAuthNames.clear()
        selectSpecialListData?.forEach { group ->
            group.list?.forEach { item ->
                specialAuthNames[item.id] = item.name
            }
        }
        // Loading is shown again for the second request, which fetches the records.
        showLoading()
        presenter.loadAuthList()
    }
}
