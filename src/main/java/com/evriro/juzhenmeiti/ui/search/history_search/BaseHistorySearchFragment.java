/*
 * Shows one tab of search results within history or collection items, paged by a zero-based page
 * index instead of a cursor. A keyword from SearchActivity resets to page 0; load-more and retry
 * change the page and re-request. The flag chooses which presenter call fetches the data. Replies
 * arrive in showHistory and failures in showError, which both switch panels through messageHandler
 * codes. EventBus UpdateStatus events patch the status held in each item's nested contract.
 */
package com.evriro.juzhenmeiti.ui.search.history_search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentSearchContentBinding;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.network.bean.UpdateStatus;
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter;
import com.evriro.juzhenmeiti.ui.search.SearchActivity;

import app.scan.ScanHandler;

import com.codefew.api.RefreshLayout;

import com.codefew.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import history2.HistoryPresenter;
import history2.HistoryView;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import app.data.SearchKeywordListener;

public class BaseHistorySearchFragment extends BaseFragment<HistoryPresenter>
        implements HistoryView, OnLoadMoreListener, SearchKeywordListener {
    private FragmentSearchContentBinding binding;
    private HomeContentAdapter adapter;
    /**
     * Category sent to the presenter; SearchActivity passes "all", "0", "1" or "2".
     */
    private String type;
    /**
     * Zero-based page index. Page 0 replaces the list and is the only page for which the empty or
     * error panel can appear.
     */
    private int page;
    private String keyword;
    /**
     * "history" selects fetchHistoryPage, and any other value, such as "collection", selects
     * fetchHistory.
     */
    private String flag;

    public static BaseHistorySearchFragment newInstance(String type, String flag) {
        BaseHistorySearchFragment fragment = new BaseHistorySearchFragment();
        fragment.type = type;
        fragment.flag = flag;
        return fragment;
    }

    /**
     * Starts the new keyword from the first page.
     */
    @Override
    public void onKeywordSearch(String keyword) {
        this.keyword = keyword;
        page = 0;
        requestList();
    }

    @Override
    public void initView() {
        binding.noNetwork.tvRefresh.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void afterInflate(View view) {
        binding = FragmentSearchContentBinding.bind(view);
        registerEventBus(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.contentList.setLayoutManager(manager);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.noMessage.tvNoMessageHint.setText("没有搜索到内容");
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_search_data);
        // Set before the list is filled, in the same way as the live search tab.
        hidden = true;
        adapter = new HomeContentAdapter(context);
        binding.contentList.setAdapter(adapter);
        adapter.setItemClickListener(BaseHistorySearchFragment::openDetail);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(context, this);
    }

    // 1: show results, 2: show the empty page, 3: show the network error page
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        // Case 2 returns early so the empty page stays visible; cases 1 and 3 fall through to hide
        // it.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    binding.noNetwork.getRoot().setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.noNetwork.getRoot().setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.noMessage.getRoot().setVisibility(View.VISIBLE);
                    return;
                case 3:
                    binding.noNetwork.getRoot().setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    break;
                default:
                    return;
            }
            binding.noMessage.getRoot().setVisibility(View.GONE);
        }
    };

    /**
     * Increments the page before requesting it; the spinner is closed right away rather than when
     * the reply arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        requestList();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Retry always reloads from the first page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                page = 0;
                requestList();
                break;
            default:
                break;
        }
    }


    /**
     * Clears the no-more-data state so load-more works again, then requests the current page with
     * the keyword as it stands.
     */
    public void requestList() {
        showLoading();
        binding.refreshLayout.setNoMoreData(false);
        if ("history".equals(flag)) {
            presenter.fetchHistoryPage(this.page, keyword, type);
        } else {
            presenter.fetchHistory(this.page, keyword, type);
        }
    }

    /**
     * Page 0 replaces the adapter contents and later pages append. An empty reply shows the empty
     * page only on page 0, and in every case it marks the list as having no more data.
     */
    @Override
    public void showHistory(HistoryBean bean) {
        ArrayList<HomeClassContentData> data = bean.getData();
        if (data != null && data.size() > 0) {
            messageHandler.sendEmptyMessage(1);
            if (page == 0) {
                adapter.setDataList(data);
            } else {
                adapter.addData(data);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (page == 0) {
                messageHandler.sendEmptyMessage(2);
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On page 0 the error page is shown. A failed later page rolls page back, so a failure on page
     * 2 leaves page at 1 and the next load-more asks for page 2 again.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        if (page == 0) {
            messageHandler.sendEmptyMessage(3);
        } else {
            page -= 1;
        }
    }

    /**
     * Opens the item with flag "content" rather than "home". It returns Unit for the adapter's
     * Kotlin click type, ignores navigation failures and returns null.
     */
    private static Unit openDetail(HomeClassContentData homeContentData) {
        try {
            ScanHandler.buildContentPostcard(homeContentData)
                    .withString("flag", "content")
                    .navigation();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Makes this page the activity's single keyword listener; the host must be a SearchActivity.
     */
    @Override
    public void loadData() {
        SearchActivity activity = (SearchActivity) getActivity();
        activity.setSearchListener(this);
    }

    /**
     * Matches on the _id inside each item's contract and updates the user_status there. It stops
     * at the first match, redraws the whole list and ignores any exception, such as an item with
     * no contract.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UpdateStatus updateStatus) {
        try {
            if (adapter != null) {
                List<HomeClassContentData> dataList = adapter.getDataList();
                if (dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getContract().get_id().equals(updateStatus.get_id())) {
                            dataList.get(i).getContract().setUser_status(updateStatus.getStatus());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
