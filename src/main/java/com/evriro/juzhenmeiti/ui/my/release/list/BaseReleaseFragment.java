/*
 * Shows one paged list of release entries for a given releaseType, with pull-to-refresh and
 * load-more, and applies local edits without a reload where it can. afterInflate binds the layout
 * and a header view, and initView wires the refresh layout. loadData builds the adapter before the
 * first request, so code that uses binding or myReleaseAdapter depends on those steps having run.
 * Every request goes through refreshData with the current page. onDataLoaded and onLoadError
 * handle the answer: they finish the refresh or load-more state and step page back when a later
 * page fails. Empty and error states are shown through the adapter's empty view.
 */
package com.evriro.juzhenmeiti.ui.my.release.list;

import app.dialog.ReceiveContentDialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentBaseReleaseBinding;
import com.evriro.juzhenmeiti.databinding.HeaderMyReleaseEmptyBinding;
import com.evriro.juzhenmeiti.databinding.NoMarginMessageReleaseBinding;
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding;
import com.evriro.juzhenmeiti.network.bean.ContractBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.codefew.api.RefreshLayout;
import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;

import mvp.ReleaseListPresenter;
import mvp.ReleaseListView;

public final class BaseReleaseFragment extends BaseFragment<ReleaseListPresenter> implements OnRefreshLoadMoreListener, ReleaseListView {
    /**
     * newInstance sets releaseType on a fresh fragment; without it releaseType stays at its
     * default of 0.
     */
    public static final BaseReleaseFragmentFactory factory = new BaseReleaseFragmentFactory(null);
    private FragmentBaseReleaseBinding binding;
    private HeaderMyReleaseEmptyBinding headerBinding;
    private MyReleaseAdapter myReleaseAdapter;
    /**
     * Zero-based page of the latest request: 0 means a fresh load that replaces the list, while
     * higher values append to it.
     */
    private int page;
    /**
     * Chooses which list is requested and which empty hint is shown; the value -1 also gets the
     * receive-share button and the header view.
     */
    private int releaseType;

    /**
     * Writes the field directly and starts no request; the factory calls it before returning a new
     * fragment.
     */
    public static final void setReleaseType(BaseReleaseFragment fragment, int releaseType) {
        fragment.releaseType = releaseType;
    }

    private final void refreshData() {
        // The answer comes back through onDataLoaded or onLoadError, which read page again to
        // choose between refresh handling and load-more handling.
        presenter.loadReleaseList(this.releaseType, this.page);
    }

    private final void showEmptyView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        NoMarginMessageReleaseBinding emptyBinding = NoMarginMessageReleaseBinding.inflate(layoutInflater, this.binding.unaversalRefreshLayout, false);
        Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(\n            lay\u2026          false\n        )");

        String text = "没有草稿内容";
        // Each case sets the hint (-1, 0 and any other value have their own text), so the initial
        // value is always replaced.
        switch (this.releaseType) {
            case -1:
                text = "没有草稿内容";
                break;
            case 0:
                text = "没有要发布的资讯";
                break;
            default:
                text = "没有发布过的资讯";
                break;
        }
        emptyBinding.tvNoMessageHint.setText(text);
        // Only the -1 list offers the receive-share button, and its taps go to onClick.
        if (this.releaseType == -1) {
            emptyBinding.tvReceiveShareContent.setOnClickListener(this);
            emptyBinding.tvReceiveShareContent.setVisibility(View.VISIBLE);
        }
        this.myReleaseAdapter.setNewData(null);
        this.myReleaseAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private final void showErrorView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        NoMarginNetworkRefreshBinding errorBinding = NoMarginNetworkRefreshBinding.inflate(layoutInflater, this.binding.unaversalRefreshLayout, false);
        Intrinsics.checkNotNullExpressionValue(errorBinding, "inflate(\n            lay\u2026          false\n        )");
        // The error layout's tv_refresh tap comes back to onClick, which reloads from page 0.
        errorBinding.getRoot().setVisibility(View.VISIBLE);
        errorBinding.tvRefresh.setOnClickListener(this);
        this.myReleaseAdapter.setNewData(null);
        this.myReleaseAdapter.setEmptyView(errorBinding.getRoot());
    }

    private final void initAdapter() {
        this.myReleaseAdapter = new MyReleaseAdapter(this);
        this.binding.rvReleaseList.setAdapter(this.myReleaseAdapter);
        // The adapter reports child clicks as a contract id and an action string; onClickItemChild
        // decides between a local change and a full reload.
        this.myReleaseAdapter.setListener((contractId, action) -> onClickItemChild(this, contractId, action));
    }

    private static final void onClickItemChild(BaseReleaseFragment fragment, String contractId, String action) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean empty = TextUtils.isEmpty(action);
        // Delete actions remove the matching entry locally. If no entry matches, control falls
        // through to the page-0 reload at the end.
        if (!empty && (Intrinsics.areEqual(action, "del") || Intrinsics.areEqual(action, "del2"))) {
            Iterable data = fragment.myReleaseAdapter.getData();
            Intrinsics.checkNotNullExpressionValue(data, "myReleaseAdapter.data");
            // first entry whose contract id matches the clicked one
            ReleaseContentData target = null;
            Iterator it = data.iterator();
            while (it.hasNext()) {
                ReleaseContentData releaseContentData = (ReleaseContentData) it.next();
                ContractBean contract = releaseContentData.getContract();
                // An entry without a contract compares as null, so it matches only when contractId
                // is null too.
                if (Intrinsics.areEqual(contract != null ? contract.get_id() : null, contractId)) {
                    target = releaseContentData;
                    break;
                }
            }
            if (target != null) {
                fragment.myReleaseAdapter.getData().remove(target);
                fragment.myReleaseAdapter.notifyDataSetChanged();
                // Removing the last entry switches to the empty view straight away instead of
                // asking the server again.
                if (fragment.myReleaseAdapter.getData().size() == 0) {
                    fragment.showEmptyView();
                }
                return;
            }
        } else if (Intrinsics.areEqual(action, "addRemark")) {
            // addRemark only redraws the rows and sends no request.
            fragment.myReleaseAdapter.notifyDataSetChanged();
            return;
        }
        // A reload from page 0 handles any other action, including a null or empty one, and a
        // delete that found no entry.
        fragment.page = 0;
        fragment.refreshData();
    }

    @Override
    public void initView() {
        this.binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
        this.binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);
        this.headerBinding.shareContent.setOnClickListener(this);
    }

    @Override // com.evriro.juzhenmeiti.base.single.BaseFragment
    protected void afterInflate(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // binding and headerBinding are assigned here; initView, the empty and error views and
        // onDataLoaded all dereference them.
        FragmentBaseReleaseBinding bind = FragmentBaseReleaseBinding.bind(rootView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(rootView)");
        this.binding = bind;
        LayoutInflater layoutInflater = getLayoutInflater();
        // The header is inflated once here and attached only when a first page of the -1 list
        // arrives with data.
        HeaderMyReleaseEmptyBinding headerBinding = HeaderMyReleaseEmptyBinding.inflate(layoutInflater, this.binding.unaversalRefreshLayout, false);
        Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(\n            lay\u2026          false\n        )");
        this.headerBinding = headerBinding;
        this.binding.rvReleaseList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page moves forward before the request, and onLoadError or a non-zero errcode moves it
        // back. Example: a request for page 2 fails, page returns to 1, and the next load-more
        // asks for page 2 again.
        this.page++;
        refreshData();
    }

    @Override
    protected ReleaseListPresenter createPresenter() {
        return new ReleaseListPresenter(this.mContext, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 0, so its answer replaces the list instead of appending to
        // it.
        this.page = 0;
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_release;
    }

    @Override
    public void onClick(View v) {
        // tv_refresh reloads from page 0 and tv_receive_share_content opens ReceiveContentDialog;
        // a null view or any other id does nothing.
        if (v == null || v.getId() != R.id.tv_refresh) {
            if (v != null && v.getId() == R.id.tv_receive_share_content) {
                ReceiveContentDialog receiveContentDialog = new ReceiveContentDialog(mContext, this);
                receiveContentDialog.show();
                return;
            }
            return;
        }
        this.page = 0;
        refreshData();
    }

    @Override
    public void onLoadError() {
        // A failed first page puts the error view in place of the list and sets no-more-data back
        // to false, so load-more is possible again after a later successful refresh.
        if (this.page == 0) {
            showErrorView();
            this.binding.unaversalRefreshLayout.finishRefresh();
            this.binding.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            // Stepping back keeps page on the last page that did load, so the failed page is
            // requested again next time.
            this.page--;
            this.binding.unaversalRefreshLayout.finishLoadMore();
        }
        dismissLoading();
    }

    @Override
    public void onDataLoaded(String data) {
        // A response whose errcode is not 0 shows errmsg, and page is stepped back the way it is
        // in onLoadError.
        ReleaseContentBean releaseContentBean = JsonUtils.fromJson(data, ReleaseContentBean.class);
        int errcode = releaseContentBean.getErrcode();
        String errmsg = releaseContentBean.getErrmsg();
        if (errcode == 0) {
            if (this.page == 0) {
                this.binding.unaversalRefreshLayout.finishRefresh();
                this.binding.unaversalRefreshLayout.setNoMoreData(false);
            } else {
                this.binding.unaversalRefreshLayout.finishLoadMore();
            }
            ArrayList<ReleaseContentData> releases = releaseContentBean.getData();
            boolean noData = false;
            // A null result and an empty result are handled alike.
            if (releases != null && !releases.isEmpty()) {
                noData = false;
            } else {
                noData = true;
            }
            // An empty first page shows the empty view, while an empty later page only stops
            // load-more. page is not stepped back here, so after an empty page 3 page stays 3.
            if (noData) {
                if (this.page == 0) {
                    showEmptyView();
                }
                this.binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (this.page == 0) {
                // The header goes in before the new data, and only for the -1 list.
                if (this.releaseType == -1) {
                    this.myReleaseAdapter.setHeaderView(this.headerBinding.getRoot());
                }
                this.myReleaseAdapter.setNewData(releases);
            } else {
                // Later pages are appended to the rows already shown.
                this.myReleaseAdapter.addData(releases);
            }
        } else {
            if (this.page == 0) {
                this.binding.unaversalRefreshLayout.finishRefresh();
            } else {
                this.page--;
                this.binding.unaversalRefreshLayout.finishLoadMore();
            }
            showMessage(errmsg);
        }
    }

    @Override
    public void loadData() {
        // initAdapter runs before refreshData because the answer is delivered into
        // myReleaseAdapter.
        initAdapter();
        showLoading();
        refreshData();
    }

    public static final class BaseReleaseFragmentFactory {
        private BaseReleaseFragmentFactory() {
        }

        public BaseReleaseFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * releaseType is set on the new fragment before it is returned, so a caller never gets one
         * left at the default 0.
         */
        public final BaseReleaseFragment newInstance(int releaseType) {
            BaseReleaseFragment fragment = new BaseReleaseFragment();
            BaseReleaseFragment.setReleaseType(fragment, releaseType);
            return fragment;
        }
    }
}
