/*
 * Shows one tab of live search results: a keyword from the hosting SearchActivity is turned into a
 * paged ads query URL, and the presenter's JSON reply is rendered into a list adapter.
 * onKeywordSearch resets the paging fields for a first page. loadMore derives the next cursor from
 * the last parsed response held in bean, so it relies on showData having run at least once. Which
 * panel is visible (results, empty or network error) is switched only through messageHandler
 * codes. EventBus UpdateStatus events patch the user_status of a matching item already in the
 * list.
 */
package com.evriro.juzhenmeiti.ui.search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentSearchContentBinding;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.network.bean.UpdateStatus;
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter;

import app.api.ApiClient;
import app.config.LoginCache;
import app.scan.ScanHandler;
import app.util2.AppConfig;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.codefew.api.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import app.data.SearchKeywordListener;
import app.data.SearchPresenter;
import app.data.SearchView;

public class BaseSearchFragment extends BaseFragment<SearchPresenter> implements SearchView, SearchKeywordListener {
    private FragmentSearchContentBinding binding;
    private HomeContentAdapter adapter;
    private String uid;
    private String kby;
    /**
     * Category filter sent as the kby query parameter; SearchActivity creates tabs with "all",
     * "0", "1" and "2".
     */
    private String keyword;
    /**
     * "enter_auto" marks a first page and "load_more" a following page; showData uses it to choose
     * between replacing the list and appending to it.
     */
    private String from = "enter_auto";
    /**
     * Paging cursor copied from the previous response's next_behot_time; empty for a first page.
     */
    private String behotTime = "";
    /**
     * Running total of the counts already received for this keyword; zero means the first page is
     * being loaded.
     */
    private int listCount;
    private long requestTime;
    /**
     * Milliseconds between the previous request and the load-more gesture; zero for a fresh
     * keyword.
     */
    private long interval;
    /**
     * Last parsed response, kept so that loadMore can read its cursor and count.
     */
    private HomeClassContentBean bean;
    private String features;

    public static BaseSearchFragment newInstance(String kbyId) {
        BaseSearchFragment fragment = new BaseSearchFragment();
        fragment.kby = kbyId;
        return fragment;
    }

    /**
     * Resets every paging field so the request for the new keyword starts at the first page.
     */
    @Override
    public void onKeywordSearch(String keyword) {
        this.keyword = keyword;
        from = "enter_auto";
        behotTime = "";
        listCount = 0;
        interval = 0;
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
        // Paired with unregisterEventBus in onDestroy so that UpdateStatus events reach notify.
        registerEventBus(this);
        uid = (String) LoginCache.get("uid", "");
        features = (String) LoginCache.get("features", "");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.contentList.setLayoutManager(manager);
        hidden = true;
        binding.noMessage.tvNoMessageHint.setText("没有搜索到内容");
        binding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_search_data);
        // Only a manual pull at the bottom loads more, and pull-to-refresh is off, so new keywords
        // and the retry button are the only other ways to fetch.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        adapter = new HomeContentAdapter(context);
        adapter.setItemClickListener(BaseSearchFragment::openDetail);
        binding.contentList.setAdapter(adapter);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(context, this);
    }

    /**
     * Moves the cursor forward from the last response: if it held count 20 and next_behot_time T,
     * the next URL carries list_count=20 and behot_time=T. The spinner is closed at once rather
     * than when the reply arrives.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        from = "load_more";
        behotTime = bean.getNext_behot_time();
        listCount += bean.getCount();
        interval = System.currentTimeMillis() - requestTime;
        requestList();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Registers this tab as the activity's keyword listener. The activity keeps a single listener,
     * so the tab that called this most recently receives searches. The host must be a
     * SearchActivity.
     */
    @Override
    public void loadData() {
        SearchActivity activity = (SearchActivity) getActivity();
        activity.setSearchListener(this);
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

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                requestList();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while keyword is empty, for example when retry is tapped before any search.
     * requestTime is stamped here so loadMore can compute interval. The keyword is URL-encoded as
     * UTF-8, and the raw text is used if that encoding is unavailable.
     */
    public void requestList() {
        if (!TextUtils.isEmpty(keyword)) {
            binding.refreshLayout.setNoMoreData(false);
            requestTime = System.currentTimeMillis();
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("x-access-features", features);
            String ext = AppConfig.getInstance().getCommonParams();
            showLoading();
            String encodedKeyword;
            try {
                encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedKeyword = keyword;
            }
            // For example, keyword "a b" on the first page of the "all" tab gives
            // key=a+b&kby=all&from=enter_auto&behot_time=&interval=0&count=20, with ext appended
            // as is.
            String url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads?" + "uid=" + uid + "&list_count=" + listCount + "&key=" + encodedKeyword + "&kby=" + kby
                    + "&from=" + from + "&behot_time=" + behotTime + "&interval=" + interval
                    + "&count=20" + ext;
            presenter.requestData(url, headerMap);
        }
    }

    /**
     * Parses the reply into bean, which loadMore reads later; errcode 0 means success.
     */
    @Override
    public void showData(String result) {
        bean = JsonUtils.fromJson(result, HomeClassContentBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            ArrayList<HomeClassContentData> data = bean.getData();
            if (data != null && data.size() > 0) {
                messageHandler.sendEmptyMessage(1);
                // A load-more page is appended; a first page replaces whatever an earlier keyword
                // left in the adapter.
                if ("load_more".equals(from)) {
                    adapter.addData(data);
                } else {
                    adapter.setDataList(data);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty page after a load-more marks the list as having no more data instead of
                // showing the empty page.
                if ("load_more".equals(from)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The empty page appears only if nothing was loaded for this keyword; listCount
                    // is reset by a new keyword.
                    if (listCount == 0) {
                        messageHandler.sendEmptyMessage(2);
                    }
                }
            }
        } else {
            // A nonzero errcode only shows the server message and leaves the panels as they are.
            showToast(errmsg);
        }
    }

    /**
     * The network error page replaces the list only when nothing has been loaded for this keyword;
     * a failed load-more keeps the existing results.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        if (listCount == 0) {
            messageHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Returns Unit so it fits the adapter's Kotlin click type; navigation failures are swallowed,
     * and null is returned.
     */
    private static Unit openDetail(HomeClassContentData homeContentData) {
        try {
            ScanHandler.buildContentPostcard(homeContentData).withString("flag", "home").navigation();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Runs on the main thread. It sets user_status on the first item whose _id matches and redraws
     * the whole list. Exceptions, such as an item with a null id, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UpdateStatus updateStatus) {
        try {
            if (adapter != null) {
                List<HomeClassContentData> dataList = adapter.getDataList();
                if (dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).get_id().equals(updateStatus.get_id())) {
                            dataList.get(i).setUser_status(updateStatus.getStatus());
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
