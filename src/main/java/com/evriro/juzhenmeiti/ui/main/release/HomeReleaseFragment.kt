/*
 * Runs the home release tab: a header with five entry buttons above a list of HptopData that the
 * presenter fetches. afterInflate creates both bindings and wraps the list adapter so the header
 * sits as its first row. initView then wires the refresh and click listeners onto those bindings.
 * loadData and pull-to-refresh both call requestHptopList, and the presenter answers through
 * showList or showError, which each end the refresh animation. Clicks build an ARouter route. The
 * two create-content entries first pass a real-name check, and the three list entries share one
 * screen chosen by a flag.
 */
package com.evriro.juzhenmeiti.ui.main.release

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentHomeReleaseBinding
import com.evriro.juzhenmeiti.databinding.HomeReleaseHeaderBinding
import com.evriro.juzhenmeiti.network.bean.HptopData
import com.evriro.juzhenmeiti.widget.WrapAdapter
import com.codefew.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import datalist.HomeReleasePresenter
import datalist.HomeReleaseView
import app.util2.CommonUtils
import com.codefew.listener.OnRefreshListener
import app.realname.RealNameGate

class HomeReleaseFragment : BaseFragment<HomeReleasePresenter>(), HomeReleaseView, OnRefreshListener {

    /**
     * Both lateinit bindings are assigned in afterInflate. Any override that touches them earlier
     * would throw.
     */
    private lateinit var binding: FragmentHomeReleaseBinding
    private lateinit var headerBinding: HomeReleaseHeaderBinding
    private var adapter: HomeReleaseAdapter? = null
    /**
     * Wraps adapter so a header view can be added. Data changes are signalled through this
     * wrapper.
     */
    private var wrapAdapter: WrapAdapter<HomeReleaseAdapter>? = null

    override fun loadData() {
        showLoading()
        presenter.requestHptopList()
    }

    override fun initView() {
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
        binding.unaversalRefreshLayout.setOnRefreshListener(this)
        headerBinding.llHomeNewRelease.setOnClickListener(this)
        headerBinding.llHomeImportRelease.setOnClickListener(this)
        headerBinding.rlHomeWaitRelease.setOnClickListener(this)
        headerBinding.rlHomeDraftRelease.setOnClickListener(this)
        headerBinding.rlHomeAlreadyRelease.setOnClickListener(this)
    }

    override fun afterInflate(rootView: View) {
        binding = FragmentHomeReleaseBinding.bind(rootView)
        val layoutParams = binding.tvHomeReleaseTitle.layoutParams as RelativeLayout.LayoutParams
        // Pushes the title down by the status bar height so it sits below a status bar drawn over
        // the content.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.tvHomeReleaseTitle.layoutParams = layoutParams
        binding.rvHomeReleaseItem.layoutManager = LinearLayoutManager(mContext)
        headerBinding =
            HomeReleaseHeaderBinding.inflate(layoutInflater, binding.rvHomeReleaseItem, false)
        adapter = HomeReleaseAdapter(mContext)
        wrapAdapter = WrapAdapter(adapter!!)
        wrapAdapter!!.addHeaderView(headerBinding.root)
        binding.rvHomeReleaseItem.adapter = wrapAdapter
    }

    override fun createPresenter(): HomeReleasePresenter {
        return HomeReleasePresenter(mContext, this)
    }

    override fun showError(msg: String?) {
        showToast(msg)
        // Stops the pull-to-refresh indicator so a failed request does not leave it spinning.
        binding.unaversalRefreshLayout.finishRefresh()
    }

    override fun showList(list: List<HptopData>?) {
        binding.unaversalRefreshLayout.finishRefresh()
        // A null or empty result keeps the items already shown and leaves the recommend label as
        // it was.
        if (!list.isNullOrEmpty()) {
            headerBinding.tvRecommend.visibility = View.VISIBLE
            adapter?.setItems(list)
            // Notifies the wrapper rather than the inner adapter, because the wrapper is what the
            // RecyclerView holds.
            wrapAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter.requestHptopList()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_release

    override fun onClick(v: View?) {
        var postcard: Postcard? = null
        when (v?.id) {
            R.id.ll_home_new_release -> {
                // Returns without navigating when the check fails.
                if (!RealNameGate.checkPermit(mContext)) {
                    return
                }
                postcard = ARouter.getInstance().build("/app/NewReleaseActivity")
                    .withString("flag", "newRelease")
            }
            R.id.ll_home_import_release -> {
                if (!RealNameGate.checkPermit(mContext, null, "import_release")) {
                    return
                }
                postcard = ARouter.getInstance().build("/app/ImportContentActivity")
                    .withString("flag_layout", "already")
                    .withString("flag", "home_release")
            }
            // The wait, draft and already entries all open MyReleaseActivity, which is told which
            // list to show only by the flag.
            R.id.rl_home_wait_release -> {
                postcard = ARouter.getInstance().build("/app/MyReleaseActivity")
                    .withString("flag", "wait")
            }
            R.id.rl_home_draft_release -> {
                postcard = ARouter.getInstance().build("/app/MyReleaseActivity")
                    .withString("flag", "draft")
            }
            R.id.rl_home_already_release -> {
                postcard = ARouter.getInstance().build("/app/MyReleaseActivity")
                    .withString("flag", "already")
            }
            else -> return
        }
        // Every branch that does not return assigns postcard, so the non-null assertion holds
        // here.
        postcard!!.navigation()
    }

}
