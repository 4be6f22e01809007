/*
 * Pages a list of media places of one type from the ads management API into a RecyclerView with
 * pull-to-refresh and load-more. Every request goes through loadPage, which records the page and
 * hands the URL to the presenter. The presenter answers through showData or onLoadFailed, and both
 * use the recorded page to choose between replacing the list, appending to it, showing an empty or
 * error view, and ending the refresh or load-more state. afterInflate must run before the others,
 * because it creates the binding and adapter they all dereference.
 */
package com.evriro.juzhenmeiti.ui.media.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentBaseHomeMediaBinding;
import com.evriro.juzhenmeiti.databinding.NoMarginMessageBinding;
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;

import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvp.BaseHomeMediaPresenter;
import mvp.BaseHomeMediaView;

public final class BaseHomeMediaFragment extends BaseFragment<BaseHomeMediaPresenter> implements BaseHomeMediaView, OnRefreshLoadMoreListener {
    /**
     * Shared factory; the constructor taking a DefaultConstructorMarker is the one reachable from
     * outside, since the no-argument one is private.
     */
    public static final FragmentFactory factory = new FragmentFactory(null);
    private FragmentBaseHomeMediaBinding binding;
    private BaseHomeMediaAdapter mediaAdapter;
    /**
     * Zero-based page index, sent unchanged as the offset query value, so the second page requests
     * offset=1.
     */
    private int page;
    /**
     * The default 1 applies when the arguments hold no "type" entry.
     */
    private int type = 1;

    // Sets the media type before the fragment is shown
    public static final void setType(BaseHomeMediaFragment baseHomeMediaFragment, int type) {
        baseHomeMediaFragment.type = type;
        // afterInflate reads the type back from this bundle. With null arguments only the field
        // changes, and afterInflate then keeps the field's value.
        Bundle args = baseHomeMediaFragment.getArguments();
        if (args != null) {
            args.putInt("type", type);
        }
    }

    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public final BaseHomeMediaFragment newInstance(int type) {
            BaseHomeMediaFragment baseHomeMediaFragment = new BaseHomeMediaFragment();
            // Arguments must exist before setType runs, otherwise setType finds no bundle and the
            // type is kept only in the field.
            baseHomeMediaFragment.setArguments(new Bundle());
            BaseHomeMediaFragment.setType(baseHomeMediaFragment, type);
            return baseHomeMediaFragment;
        }

        public FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void loadPage(int offset) {
        this.page = offset;
        // Example: type 2 and offset 1 request the base URL followed by
        // "api/v1/mng/places?offset=1&type=2&gid=ALL". The path is appended directly, so any
        // separating slash must come from the base URL.
        presenter.loadPlaces(ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places?offset=" + offset + "&type=" + this.type + "&gid=ALL");
    }

    private final void showEmptyView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding = this.binding;
        if (fragmentBaseHomeMediaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBaseHomeMediaBinding = null;
        }
        // Inflated against the refresh layout only to get layout params; attachToRoot is false
        // because setEmptyView places the view.
        NoMarginMessageBinding emptyBinding = NoMarginMessageBinding.inflate(layoutInflater, fragmentBaseHomeMediaBinding.unaversalRefreshLayout, false);
        Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(layoutInflater, …rsalRefreshLayout, false)");
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
        BaseHomeMediaAdapter baseHomeMediaAdapter = this.mediaAdapter;
        BaseHomeMediaAdapter baseHomeMediaAdapter2 = null;
        if (baseHomeMediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
            baseHomeMediaAdapter = null;
        }
        // Clearing the data leaves the adapter with no items, which is when BaseQuickAdapter
        // displays the empty view set just after.
        baseHomeMediaAdapter.setNewData(null);
        BaseHomeMediaAdapter baseHomeMediaAdapter3 = this.mediaAdapter;
        if (baseHomeMediaAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
        } else {
            baseHomeMediaAdapter2 = baseHomeMediaAdapter3;
        }
        baseHomeMediaAdapter2.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Same steps as showEmptyView but with the network error layout, whose refresh button calls
     * onClick to reload the first page.
     */
    private final void showErrorView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding = this.binding;
        BaseHomeMediaAdapter baseHomeMediaAdapter = null;
        if (fragmentBaseHomeMediaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBaseHomeMediaBinding = null;
        }
        NoMarginNetworkRefreshBinding errorBinding = NoMarginNetworkRefreshBinding.inflate(layoutInflater, fragmentBaseHomeMediaBinding.unaversalRefreshLayout, false);
        Intrinsics.checkNotNullExpressionValue(errorBinding, "inflate(\n            lay…          false\n        )");
        errorBinding.getRoot().setVisibility(View.VISIBLE);
        errorBinding.tvRefresh.setOnClickListener(this);
        BaseHomeMediaAdapter baseHomeMediaAdapter2 = this.mediaAdapter;
        if (baseHomeMediaAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
            baseHomeMediaAdapter2 = null;
        }
        baseHomeMediaAdapter2.setNewData(null);
        BaseHomeMediaAdapter baseHomeMediaAdapter3 = this.mediaAdapter;
        if (baseHomeMediaAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
        } else {
            baseHomeMediaAdapter = baseHomeMediaAdapter3;
        }
        baseHomeMediaAdapter.setEmptyView(errorBinding.getRoot());
    }

    @Override
    public void initListener() {
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding = this.binding;
        if (fragmentBaseHomeMediaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBaseHomeMediaBinding = null;
        }
        // Both the pull-to-refresh and the load-more gestures of the layout call back into
        // onRefresh and onLoadMore here.
        fragmentBaseHomeMediaBinding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void afterInflate(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        FragmentBaseHomeMediaBinding bind = FragmentBaseHomeMediaBinding.bind(rootView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(rootView)");
        this.binding = bind;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bind = null;
        }
        bind.rvContentList.setLayoutManager(new LinearLayoutManager(this.context));
        // The type has to be resolved before the adapter is built, because the adapter keeps the
        // type it receives and uses it to choose each row's description.
        Bundle args = getArguments();
        if (args != null) {
            this.type = args.getInt("type", this.type);
        }
        this.mediaAdapter = new BaseHomeMediaAdapter(this.type);
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding2 = this.binding;
        if (fragmentBaseHomeMediaBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBaseHomeMediaBinding2 = null;
        }
        RecyclerView recyclerView = fragmentBaseHomeMediaBinding2.rvContentList;
        BaseHomeMediaAdapter baseHomeMediaAdapter = this.mediaAdapter;
        if (baseHomeMediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
            baseHomeMediaAdapter = null;
        }
        recyclerView.setAdapter(baseHomeMediaAdapter);
    }

    @Override
    protected BaseHomeMediaPresenter createPresenter() {
        // Passing this fragment as the view is how the presenter's results reach showData and
        // onLoadFailed.
        return new BaseHomeMediaPresenter(this.context, this);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Only the error view's refresh button is handled: it shows the loading indicator and
        // restarts from page 0.
        if (viewId != null && viewId.intValue() == R.id.tv_refresh) {
            showLoading();
            loadPage(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_home_media;
    }

    @Override
    public void loadData() {
        // Like onClick, the first load shows the loading indicator before requesting page 0;
        // onRefresh skips that step.
        showLoading();
        loadPage(0);
    }

    @Override
    public void onLoadFailed() {
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding = null;
        // A failed first page swaps the list for the error view, ends the refresh, and clears the
        // no-more-data flag so load-more can work again after a later success.
        if (this.page == 0) {
            showErrorView();
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding2 = this.binding;
            if (fragmentBaseHomeMediaBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBaseHomeMediaBinding2 = null;
            }
            fragmentBaseHomeMediaBinding2.unaversalRefreshLayout.finishRefresh();
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding3 = this.binding;
            if (fragmentBaseHomeMediaBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentBaseHomeMediaBinding = fragmentBaseHomeMediaBinding3;
            }
            fragmentBaseHomeMediaBinding.unaversalRefreshLayout.setNoMoreData(false);
            return;
        }
        // Roll back the page that failed to load
        int previousPage = this.page - 1;
        // Example: a load-more that set page to 3 and failed returns page to 2, so the next
        // load-more requests offset 3 again.
        this.page = previousPage;
        FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding4 = this.binding;
        if (fragmentBaseHomeMediaBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentBaseHomeMediaBinding = fragmentBaseHomeMediaBinding4;
        }
        fragmentBaseHomeMediaBinding.unaversalRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(com.codefew.api.RefreshLayout refreshLayout) {
        // Incrementing before the request lets showData and onLoadFailed see the page being
        // loaded; loadPage stores the same value again.
        int nextPage = this.page + 1;
        this.page = nextPage;
        loadPage(nextPage);
    }

    @Override
    public void onRefresh(com.codefew.api.RefreshLayout refreshLayout) {
        // loadPage resets page to 0, so the response replaces the list instead of appending to it,
        // and any no-more-data flag is cleared in showData.
        loadPage(0);
    }

    @Override
    public void showData(ArrayList<MediaDetailViewData> places) {
        BaseHomeMediaAdapter baseHomeMediaAdapter;
        // A first-page response ends the refresh and re-enables load-more, while a later page only
        // ends the current load-more.
        if (this.page == 0) {
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding = this.binding;
            if (fragmentBaseHomeMediaBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBaseHomeMediaBinding = null;
            }
            fragmentBaseHomeMediaBinding.unaversalRefreshLayout.finishRefresh();
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding2 = this.binding;
            if (fragmentBaseHomeMediaBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBaseHomeMediaBinding2 = null;
            }
            fragmentBaseHomeMediaBinding2.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding3 = this.binding;
            if (fragmentBaseHomeMediaBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBaseHomeMediaBinding3 = null;
            }
            fragmentBaseHomeMediaBinding3.unaversalRefreshLayout.finishLoadMore();
        }
        // True when places is null or empty. On page 0 the empty view is shown; on a later page
        // the list keeps its rows and the layout is marked as having no more data.
        if (!(places != null && (places.isEmpty() ^ true))) {
            if (this.page == 0) {
                showEmptyView();
                return;
            }
            FragmentBaseHomeMediaBinding fragmentBaseHomeMediaBinding4 = this.binding;
            if (fragmentBaseHomeMediaBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentBaseHomeMediaBinding4 = null;
            }
            fragmentBaseHomeMediaBinding4.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A first page replaces all rows, which also discards rows appended before a refresh;
        // later pages are added after the existing ones.
        if (this.page == 0) {
            BaseHomeMediaAdapter baseHomeMediaAdapter2 = this.mediaAdapter;
            if (baseHomeMediaAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
                baseHomeMediaAdapter = null;
            } else {
                baseHomeMediaAdapter = baseHomeMediaAdapter2;
            }
            baseHomeMediaAdapter.setNewData(places);
            return;
        }
        BaseHomeMediaAdapter baseHomeMediaAdapter3 = this.mediaAdapter;
        if (baseHomeMediaAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseHomeMediaAdapter");
            baseHomeMediaAdapter = null;
        } else {
            baseHomeMediaAdapter = baseHomeMediaAdapter3;
        }
        baseHomeMediaAdapter.addData(places);
    }
}
