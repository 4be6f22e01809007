/*
 * Shows a paged list of release content in which the user picks entries as a filter and returns
 * their ids, or, with flag "look", views a given selection without editing it. The RemoteUrlConfig
 * presenter loads the page at pageIndex and reports back through onFilterDataLoaded or
 * onFilterLoadFailed. Page 0 creates the adapter and later pages are appended to it. The list,
 * no-network and empty views are switched by handler messages 1, 2 and 3. In "look" mode the
 * request carries the selected ids joined by commas; otherwise it carries an empty string.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityReleaseFilterBinding;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;

import com.codefew.api.RefreshLayout;

import com.codefew.listener.OnLoadMoreListener;

import contract.RemoteUrlConfig;
import contract.SpCache;

import java.io.Serializable;
import java.util.List;

@Route(path = "/app/ReleaseFilterActivity")
public class ReleaseFilterActivity extends BaseActivity<RemoteUrlConfig> implements OnLoadMoreListener , SpCache {
    private ActivityReleaseFilterBinding binding;
    private Context context;
    private ReleaseFilterAdapter adapter;
    private List<String> selectedFilterIds;
    /**
     * Zero-based page to request; it goes up before each load-more and back down when that load
     * fails.
     */
    private int pageIndex = 0;
    /**
     * The value "look" puts the screen in view-only mode, which hides the finish button and
     * disables the checkboxes in the adapter.
     */
    private String flag;
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //显示列表
                    // Even when data arrives, the finish button stays hidden in "look" mode, where
                    // there is nothing to confirm.
                    if (!"look".equals(flag)) {
                        binding.tvFilterFinish.setVisibility(View.VISIBLE);
                    }
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:  //无网络
                    binding.tvFilterFinish.setVisibility(View.GONE);
                    binding.llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
                // Empty state: no content came back for the first page.
                case 3:
                    binding.tvFilterFinish.setVisibility(View.GONE);
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.VISIBLE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onFilterLoadFailed() {
        dismissLoading();
        // A failure on the first page shows the no-network view. A later failure steps pageIndex
        // back, so the next load-more asks for the same page again; a failing page 2 returns to 1
        // and the next pull asks for 2.
        if (pageIndex == 0) {
            messageHandler.sendEmptyMessage(2);
        } else {
            pageIndex--;
        }
    }

    @Override
    public void initData() {
        context = this;
        // May be null when the extra is absent; the adapter copies only a non-null list.
        selectedFilterIds = (List<String>) getIntent().getSerializableExtra("filterIds");
        flag = getIntent().getStringExtra("flag");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvReleaseFilter.setLayoutManager(layoutManager);
        showLoading();
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityReleaseFilterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent; the load-more spinner is closed
        // right away instead of waiting for the response.
        pageIndex++;
        initView();
        binding.unaversalRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_filter;
    }

    @Override
    public void initView() {
        if ("look".equals(flag)) {
            binding.tvFilterFinish.setVisibility(View.GONE);
            // The request depends on the mode: in "look" mode it is limited to the chosen ids,
            // otherwise every entry is asked for so the user can pick from them.
            presenter.loadReleaseData(pageIndex, CommonUtils.joinWithComma(selectedFilterIds));
        } else {
            presenter.loadReleaseData(pageIndex, "");
        }
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and automatic load-more are off, so a new page is requested only when
        // the user explicitly pulls up.
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
        binding.unaversalRefreshLayout.setOnLoadMoreListener(this);
        binding.unaversalRefreshLayout.setEnableRefresh(false);
        binding.ivReleaseFilterBack.setOnClickListener(this);
        binding.tvFilterFinish.setOnClickListener(this);
        binding.llNoNetwork.tvRefresh.setOnClickListener(this);
    }

    @Override
    protected RemoteUrlConfig createPresenter() {
        return new RemoteUrlConfig(this, this);
    }

    @Override
    public void onFilterDataLoaded(List<ReleaseContentData> releaseContentDataList) {
        // A non-empty page 0 builds a new adapter, and later pages append to the existing one. An
        // empty response shows the empty view only on page 0, and in every case marks that no more
        // data follows; pageIndex is not stepped back.
        if (releaseContentDataList != null && releaseContentDataList.size() > 0) {
            if (pageIndex == 0) {
                adapter = new ReleaseFilterAdapter(context, releaseContentDataList, selectedFilterIds, flag);
                binding.rvReleaseFilter.setAdapter(adapter);
            }else {
                adapter.appendItems(releaseContentDataList);
            }
            messageHandler.sendEmptyMessage(1);
        }else {
            if (pageIndex == 0) {
                messageHandler.sendEmptyMessage(3);
            }
            binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_release_filter_back:
                this.finish();
                break;
            case R.id.tv_filter_finish:   //筛选完成
                // No page has loaded yet, so there is no selection to return.
                if (adapter == null) {
                    return;
                }
                Intent intent = new Intent();
                // The ids come from the items' checked state, not from the list originally passed
                // in.
                intent.putExtra("filterIds", (Serializable) adapter.getSelectedIds());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_refresh:
                // Resetting to page 0 makes the next result build a fresh adapter instead of
                // appending.
                pageIndex=0;
                showLoading();
                initView();
                break;
        }
    }
}
