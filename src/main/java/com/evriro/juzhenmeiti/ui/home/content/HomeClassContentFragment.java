/*
 * Shows one home tab's feed, either as a web page (content type 1) or as a pull-to-refresh list.
 * The list is first filled from a per-tab local cache and then from a request that requestAds
 * builds and sends through the presenter. The presenter reports back through onLoadStart,
 * onLoadSuccess and onLoadFailed. The shared field fromType records what started each request
 * (first entry, tab tap, pull, load more or preload near the end). It decides the paging cursor
 * sent, whether the list is replaced or appended, and whether the page is written to the cache.
 * EventBus events refresh the tab, push item status changes into both the adapter and the cached
 * JSON, and, for tab "A", drive a search for the next unrewarded item.
 */
package com.evriro.juzhenmeiti.ui.home.content;

import app.api.ApiClient;
import app.cache.DetailCacheStore;
import app.config.AppUrls;
import app.config.AppState;
import app.config.LoginCache;
import app.config.ParamsCache;
import app.config.ScrollController;
import app.dialog.GuideDialog;
import app.dialog.SetAgeDialog;
import app.scan.ScanHandler;
import app.util2.AppConfig;
import app.util2.AppHolder;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import util.GuideHelper;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.Md5Utils;
import com.evriro.juzhenmeiti.utils.NetworkUtils;
import app.util2.WebViewUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.CommonHeaderBinding;
import com.evriro.juzhenmeiti.databinding.FragmentHomeClassContentBinding;
import com.evriro.juzhenmeiti.network.bean.DetailCacheBean;
import com.evriro.juzhenmeiti.network.bean.GetNextRewardData;
import com.evriro.juzhenmeiti.network.bean.GuideDialogBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.network.bean.HomeContentData;
import com.evriro.juzhenmeiti.network.bean.NewsRecord;
import com.evriro.juzhenmeiti.network.bean.NextRewardData;
import com.evriro.juzhenmeiti.network.bean.ScrollStatus;
import com.evriro.juzhenmeiti.network.bean.TabRefreshCompletedEvent;
import com.evriro.juzhenmeiti.network.bean.TabRefreshEvent;
import com.evriro.juzhenmeiti.network.bean.UpdateStatus;
import com.evriro.juzhenmeiti.network.bean.UserStatusBean;
import com.evriro.juzhenmeiti.widget.WrapAdapter;

import homecontent.HomeClassContentPresenter;
import homecontent.HomeClassContentView;

import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import news.NewsCache;

import org.greenrobot.eventbus.ThreadMode;

import crypto.Base64Encoder;

import kotlin.Unit;

import web.BaseWebViewClient;
import web.ProgressWebChromeClient;

import manager.DialogManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.codefew.api.RefreshLayout;

public class HomeClassContentFragment extends BaseFragment<HomeClassContentPresenter> implements HomeClassContentView, OnRefreshLoadMoreListener {

    private CommonHeaderBinding headerBinding;
    private HomeContentAdapter contentAdapter;
    private WrapAdapter<HomeContentAdapter> wrapAdapter;
    private int maxLoadMore = 2;//连续上拉加载的最大次数
    /**
     * Reset to 0 only in getNextRewardData, so with a cap of 2 one reward search fetches at most
     * two extra pages.
     */
    private int loadMoreCount = 0;//连续上拉加载的次数
    private HomeClassBean.HomeClassData homeClass;
    private NewsCache cacheManager;
    private String userId;
    /**
     * Grows by the previous response's count before each new request and is sent as list_count.
     * When it is 0 and no cached record exists, a failed load shows the no-network header.
     */
    private int listCount;//列表数量
    /**
     * Extra query text for the home placement, appended as is to the request URL and reused by
     * openArticle when preloading details.
     */
    private String adParams;
    /**
     * Read from remote config on every request; touch events drive ScrollController only while it
     * is 0.
     */
    private int driftBtnOpen;
    private LinearLayoutManager layoutManager;
    /**
     * Values used are enter_auto, tab, pull, load_more and pre_load_more; the first three count as
     * a fresh first page, the last two as appended pages.
     */
    private String fromType = "enter_auto";//默认为首次进入
    /**
     * Cached first-page record from loadData; while it is null and listCount is 0, a failure shows
     * the no-network panel.
     */
    private NewsRecord cachedRecord;
    /**
     * Sizes of cached pages; only index 0 is read, to tell whether an adapter position lies inside
     * the cached first page before its JSON is patched.
     */
    private final List<Integer> pageCounts = new ArrayList<>();
    /**
     * Cursor for the next older page, sent as behot_time on load more; firstTime is the cursor
     * sent on pull and tab refresh.
     */
    private String nextBehotTime;
    private String firstTime;
    /**
     * Keeps the scroll preload and onLoadMore from starting a second page request while one is
     * pending; success and failure both clear it.
     */
    private boolean loadingMore;
    /**
     * Last parsed response; its count feeds listCount and its next_behot_time gates the scroll
     * preload.
     */
    private HomeClassContentBean response;
    private int contentType;
    private String webUrl;
    /**
     * True during a TabRefreshEvent refresh; it makes onRefresh send from=tab, and completion then
     * posts TabRefreshCompletedEvent through handler message 4.
     */
    private boolean refreshing;
    /**
     * Stamped by requestAds; onResume refreshes after 10 minutes, and interval is the time since
     * it, measured just before the next request.
     */
    private long lastRequestTime;
    private long interval;
    private DetailCacheStore detailCache;
    /**
     * Armed by onLoadStart so only the first non-empty fresh page after it replaces the cache.
     */
    private boolean shouldCache;
    /**
     * Makes the cached replay skip the guide dialog; it is cleared when onLoadSuccess next passes
     * the popup switch check.
     */
    private boolean fromCache;//是否来自缓存的列表内容
    /**
     * Marks a load more started by checkRewardOrLoadMore. On completion it silences error toasts,
     * and on a non-empty page it continues the reward search.
     */
    private boolean pendingLoadMore;
    /**
     * Id supplied by GetNextRewardData; that item is skipped when looking for the next unrewarded
     * one.
     */
    private String currentRewardId;
    private FragmentHomeClassContentBinding binding;


    /**
     * 创建实例
     *
     * @param homeClass  类型
     */
    public static HomeClassContentFragment newInstance(HomeClassBean.HomeClassData homeClass, int contentType, String webUrl) {
        // The values are assigned to fields rather than put in arguments; onSaveInstanceState and
        // onViewStateRestored carry them across recreation.
        HomeClassContentFragment fragment = new HomeClassContentFragment();
        fragment.homeClass = homeClass;
        fragment.contentType = contentType;
        fragment.webUrl = webUrl;
        return fragment;
    }


    /**
     * Scans the list in order for the first item that is not rewarded and whose id differs from
     * currentRewardId, and posts it as NextRewardData. If none is found, it fetches another page
     * as load_more with pendingLoadMore set, and onLoadSuccess calls back here with the longer
     * list. Any exception ends the search silently.
     */
    private void checkRewardOrLoadMore(List<HomeClassContentData> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                HomeClassContentData data = list.get(i);

                if(!data.getUser_status().isReward()&&!currentRewardId.equals(data.get_id())){
                    EventBus.getDefault().post(new NextRewardData(data));
                    return;
                }
            }
            // With maxLoadMore 2: the first miss makes the count 1 and fetches, the second makes
            // it 2 and fetches, and the third finds 2 < 2 false and stops.
            if (loadMoreCount < maxLoadMore) {
                // While the layout is already loading, nothing is fetched and the attempt is not
                // counted.
                if (!binding.unaversalRefreshLayout.isLoading()) {
                    loadMoreCount++;
                    pendingLoadMore = true;
                    fromType = "load_more";

                    loadMoreData();

                }
            } else {
                resetLoadMore();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets up the caches, layout manager, header and adapters. The header is added to WrapAdapter
     * as a header view, so its empty and no-network panels live inside the list.
     */
    @Override
    protected void afterInflate(View view) {
        binding=FragmentHomeClassContentBinding.bind(view);
        cacheManager = new NewsCache(context);
        detailCache = new DetailCacheStore(context);
        layoutManager = new LinearLayoutManager(context);
        binding.rvContentList.setLayoutManager(layoutManager);

        headerBinding = CommonHeaderBinding.inflate(getLayoutInflater(), binding.unaversalRefreshLayout,false);
        // Draws the no-network panel above its sibling views in the header.
        headerBinding.noNetwork.getRoot().bringToFront();
        headerBinding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content);
        headerBinding.noMessage.tvNoMessageHint.setText("暂无内容");
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);

        contentAdapter = new HomeContentAdapter(context);
        // A plain item click opens the detail page; the content listener only preloads detail
        // data.
        contentAdapter.setItemClickListener(HomeClassContentFragment::openDetail);
        contentAdapter.setContentListener(this::onItemClick);
        wrapAdapter = new WrapAdapter<>(contentAdapter);
        binding.rvContentList.setAdapter(wrapAdapter);
        wrapAdapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * Routes to the content detail page with flag=home and swallows navigation errors. The null
     * return satisfies the Kotlin Unit function type.
     */
    private static Unit openDetail(HomeClassContentData data) {
        try {
            ScanHandler.buildContentPostcard(data).withString("flag","home").navigation();
        }catch (Exception e){

        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        headerBinding.noNetwork.tvRefresh.setOnClickListener(this);

        // Preloads the next page when the last visible position is within 5 of the item count,
        // while scrolling down, online, not already loading and with a next cursor. For example,
        // with 25 items the preload fires once position 20 becomes visible.
        binding.rvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // 总的条目数量
                int itemCount = layoutManager.getItemCount();

                if (NetworkUtils.isNetworkConnected(context)) {
                    if (lastVisibleItemPosition >= itemCount - 5) {
                        if (dy > 0) {
                            if (!loadingMore) {
                                if (response != null&&!TextUtils.isEmpty(response.getNext_behot_time())) {
                                    loadingMore = true;
                                    fromType = "pre_load_more";
                                    loadMoreData();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Touches on the list feed the drift-button scroll tracking.
        binding.rvContentList.setOnTouchListener(this::onRecyclerTouch);
    }

    /**
     * Lets tab A treat a response delivered by event as if its own request had returned.
     * onLoadStart runs first so this page may be cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeContentData(HomeContentData data) {
        if("A".equals(homeClass.getId())){
            onLoadStart();
            onLoadSuccess(data.getResponse());
        }

    }

    /**
     * A user pull-up clears pendingLoadMore so that errors toast, and does nothing while a preload
     * is in flight.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        resetLoadMore();

        if (!loadingMore) {
            fromType = "load_more";
            loadMoreData();
        }
    }

    /**
     * Stores the detail text under Base64 of the MD5 of idcode, with the save time; openArticle
     * looks up the same key to avoid preloading again.
     */
    @Override
    public void saveCache(String cache, String idcode) {
        String encodeKey = Base64Encoder.encode(Md5Utils.md5Bytes(idcode));

        DetailCacheBean bean = new DetailCacheBean(encodeKey, cache, System.currentTimeMillis());
        detailCache.saveDetail(bean);
    }

    /**
     * Arms shouldCache so the next fresh non-empty page replaces the cache, and hides the loading
     * indicator.
     */
    @Override
    public void onLoadStart() {
        shouldCache = true;
        dismissLoading();
    }

    /**
     * Ends the animation that matches fromType and shows the no-network panel only if nothing has
     * been shown yet. It toasts the message unless the failure belongs to the reward load more,
     * which just clears its flag.
     */
    @Override
    public void onLoadFailed(String msg) {
        loadingMore = false;
        if (refreshing) {
            sendRefreshDone();
        }

        if ("load_more".equals(fromType) || "pre_load_more".equals(fromType)) {
            binding.unaversalRefreshLayout.finishLoadMore();

        } else {
            binding.unaversalRefreshLayout.finishRefresh();

        }

        if (cachedRecord == null && listCount == 0) {
            uiHandler.sendEmptyMessage(3);
        }
        if (pendingLoadMore) {
            resetLoadMore();
        } else {
            showToast(msg);
        }
    }

    /**
     * Handles both network responses and the cached JSON replayed by loadData. A nonzero errcode
     * only toasts, or clears a pending reward load. On success it moves the paging cursors, caches
     * a fresh first page, replaces or appends the list by fromType, and continues a pending reward
     * search. An empty page ends paging or shows the empty panel.
     */
    @Override
    public void onLoadSuccess(String resp) {
        loadingMore = false;
        if (refreshing) {
            sendRefreshDone();
        }

        if ("load_more".equals(fromType) || "pre_load_more".equals(fromType)) {
            binding.unaversalRefreshLayout.finishLoadMore();

        } else {
            binding.unaversalRefreshLayout.finishRefresh();

        }

        response = JsonUtils.fromJson(resp, HomeClassContentBean.class);
        int errcode = response.getErrcode();
        String errmsg = response.getErrmsg();

        if (errcode == 0) {
            // The guide dialog needs the remote switch ads_clspopup_open to be 0, and is skipped
            // for the cached replay.
            if ((int) AppUrls.INSTANCE.get("ads_clspopup_open", 1) == 0) {
                try {
                    if (fromCache) {
                        fromCache = false;
                    } else {
                        showGuideDialog(response.getTips());

                    }
                } catch (Exception e) {
                }
            }

            String next_behot_time = response.getNext_behot_time();
            String first_time = response.getFirst_time();
            // Cursors move only when the server sends a next cursor. firstTime changes only on
            // fresh loads, so later pull and tab refreshes reuse the cursor of the latest fresh
            // page.
            if (!TextUtils.isEmpty(next_behot_time)) {
                if ("enter_auto".equals(fromType) || "tab".equals(fromType) || "pull".equals(fromType)) {
                    firstTime = first_time;
                }
                nextBehotTime = next_behot_time;
            }

            ArrayList<HomeClassContentData> contentList = response.getData();
            if (contentList != null && contentList.size() > 0) {
                // When every returned item is already listed, the age prompt check runs, as it
                // does for an empty page.
                if (contentAdapter.getDataList().size() > 0 && contentAdapter.getDataList().containsAll(contentList)) {
                    checkAgeInfo();
                }

                // A fresh load replaces both cache entries: the response under the tab id and the
                // page-size list under the id plus "page". For example, a fresh page of 20 items
                // leaves pageCounts as [20]. shouldCache is then cleared, so later pages are not
                // cached.
                if (shouldCache && ("enter_auto".equals(fromType) || "pull".equals(fromType) || "tab".equals(fromType))) {
                    cacheManager.deleteRecord(homeClass.getId());
                    cacheManager.deleteRecord(homeClass.getId() + "page");
                    pageCounts.clear();
                }

                if (shouldCache && ("enter_auto".equals(fromType) || "pull".equals(fromType) || "tab".equals(fromType))) {
                    pageCounts.add(contentList.size());
                    cacheManager.saveRecord(homeClass.getId() + "page", JsonUtils.toJson(pageCounts), "", "");
                    cacheManager.saveRecord(homeClass.getId(), resp, nextBehotTime, firstTime);
                    shouldCache = false;
                }

                // Message 1 hides both panels and shrinks the header to 1 dp.
                uiHandler.sendEmptyMessage(1);

                if ("load_more".equals(fromType) || "pre_load_more".equals(fromType)) {
                    contentAdapter.addData(contentList);
                } else {
                    contentAdapter.setDataList(contentList);
                }
                wrapAdapter.notifyDataSetChanged();

                // The flag is cleared before rescanning because checkRewardOrLoadMore sets it
                // again if it needs another page.
                if (pendingLoadMore) {
                    resetLoadMore();
                    checkRewardOrLoadMore(contentAdapter.getDataList());
                }
            } else {
                checkAgeInfo();
                // An empty load more ends paging; an empty fresh load clears the list and shows
                // the empty panel through message 2.
                if ("load_more".equals(fromType) || "pre_load_more".equals(fromType)) {
                    binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();

                } else {
                    uiHandler.sendEmptyMessage(2);

                }

                if (pendingLoadMore) {
                    resetLoadMore();
                }
            }
        } else {
            if (pendingLoadMore) {
                resetLoadMore();

            } else {
                showToast(errmsg);
            }
        }
    }

    @Override
    protected HomeClassContentPresenter createPresenter() {
        return new HomeClassContentPresenter(context, this);
    }


    /**
     * For tab A only, restarts the reward search over the current list with a fresh budget of
     * extra pages, skipping the id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextRewardData(GetNextRewardData data) {
        if("A".equals(homeClass.getId())){
            loadMoreCount = 0;
            currentRewardId =data.getCurrentId();
            checkRewardOrLoadMore(contentAdapter.getDataList());
        }
    }

    /**
     * A refresh started by onRefreshEvent already has refreshing set and goes out as tab; a user
     * pull goes out as pull. setNoMoreData(false) re-enables paging after an empty page ended it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetLoadMore();
        fromType = refreshing ? "tab" : "pull";

        if (response != null) {
            listCount += response.getCount();
            interval = System.currentTimeMillis() - lastRequestTime;
        }

        requestAds();
        binding.unaversalRefreshLayout.setNoMoreData(false);
    }

    /**
     * Shares onRefresh's bookkeeping. With a previous response count of 20 and listCount 0, the
     * next request sends list_count=20, and interval is measured before requestAds restamps
     * lastRequestTime.
     */
    private void loadMoreData() {
        if (response != null) {
            listCount += response.getCount();
            interval = System.currentTimeMillis() - lastRequestTime;
        }

        requestAds();
    }


    /**
     * Handles view state on the main looper. 1 collapses the header, 2 clears the list and shows
     * the empty panel at full height, 3 shows the no-network panel at full height, and 4 posts
     * TabRefreshCompletedEvent and clears refreshing. Only cases 1 to 3 reach setLayoutParams.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ViewGroup.LayoutParams params = headerBinding.getRoot().getLayoutParams();

            switch (msg.what) {
                case 1:
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE);

                    params.height = DensityUtils.dp2px(context, 1);
                    break;
                case 2:
                    contentAdapter.getDataList().clear();
                    wrapAdapter.notifyDataSetChanged();
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE);
                    headerBinding.noMessage.getRoot().setVisibility(View.VISIBLE);

                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;

                case 3:
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                    headerBinding.noNetwork.getRoot().setVisibility(View.VISIBLE);

                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 4:
                    EventBus.getDefault().post(new TabRefreshCompletedEvent());
                    refreshing = false;
                    return;
                default:
                    return;
            }
            headerBinding.getRoot().setLayoutParams(params);
        }
    };

    /**
     * Goes through message 4, so the completion event and the reset of refreshing happen on the
     * main looper after the current callback returns.
     */
    private void sendRefreshDone() {
        uiHandler.sendEmptyMessage(4);
    }

    private void resetLoadMore() {
        pendingLoadMore = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_class_content;
    }


    /**
     * Applies a status change to the first item with a matching id and redraws. If that index is
     * below pageCounts[0], it also patches the same index in the cached JSON. For example, with
     * [20], index 5 is written to the cache and index 25 is not. Errors, including an empty
     * pageCounts, are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UpdateStatus status) {
        try {
            if (contentAdapter != null) {
                List<HomeClassContentData> list = contentAdapter.getDataList();

                if (list != null && list.size() > 0) {
                    Integer line = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).get_id().equals(status.get_id())) {
                            list.get(i).setUser_status(status.getStatus());
                            line = i;
                            break;
                        }
                    }
                    if (line != null) {
                        wrapAdapter.notifyDataSetChanged();

                        if (line < pageCounts.get(0)) {
                            List<NewsRecord> records = cacheManager.listByChannel(homeClass.getId());

                            if (records != null && records.size() > 0) {
                                NewsRecord cachedRecord = records.get(0);

                                if (cachedRecord != null) {
                                    HomeClassContentBean bean = JsonUtils.fromJson(cachedRecord.getJson(), HomeClassContentBean.class);

                                    bean.getData().get(line).setUser_status(status.getStatus());
                                    cacheManager.updateJson(homeClass.getId(), JsonUtils.toJson(bean));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Clears the favs flag on each listed id, or on every item when the id list is empty, then
     * redraws. It repeats the change in the cached JSON for indexes inside the first cached page
     * and rewrites the cache once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(List<String> ids) {
        try {
            if (contentAdapter != null) {
                List<HomeClassContentData> list = contentAdapter.getDataList();
                List<Integer> changedList = new ArrayList<>();

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (ids.size() == 0 || ids.contains(list.get(i).get_id())) {
                            changedList.add(i);

                            UserStatusBean status = list.get(i).getUser_status();
                            status.setFavs(false);
                            list.get(i).setUser_status(status);
                        }
                    }

                    if(changedList.size()>0){
                        wrapAdapter.notifyDataSetChanged();
                        List<NewsRecord> records = cacheManager.listByChannel(homeClass.getId());
                        if (records != null && records.size() > 0) {
                            NewsRecord cachedRecord = records.get(0);

                            if (cachedRecord != null) {
                                HomeClassContentBean bean = JsonUtils.fromJson(cachedRecord.getJson(), HomeClassContentBean.class);
                                for (int i = 0; i < changedList.size(); i++) {
                                    int line = changedList.get(i);

                                    if(line<pageCounts.get(0)){
                                        UserStatusBean status = bean.getData().get(line).getUser_status();
                                        status.setFavs(false);
                                        bean.getData().get(line).setUser_status(status);
                                    }
                                }

                                cacheManager.updateJson(homeClass.getId(), JsonUtils.toJson(bean));
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }



    /**
     * The no-network retry restarts as a first entry with no cursor and shows the loading
     * indicator.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refresh) {
            fromType = "enter_auto";
            showLoading();
            requestAds();
        }
    }


    /**
     * Builds the feed URL from login cache, remote config and paging state, and passes it to the
     * presenter with the features header. behot_time is empty for enter_auto, firstTime for pull
     * and tab, and nextBehotTime otherwise. For example, a load_more with listCount 20 sends
     * list_count=20, from=load_more and count=20, followed by adParams.
     */
    public void requestAds() {
        lastRequestTime = System.currentTimeMillis();

        userId = (String) LoginCache.get("uid", "");
        driftBtnOpen = (int) AppUrls.INSTANCE.get("ads_driftbtn_open", 1);

        String feature = (String) LoginCache.get("features", "");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-features", feature);


        String behot_time = "enter_auto".equals(fromType) ? "" :
                ("pull".equals(fromType) || "tab".equals(fromType) ? firstTime : nextBehotTime);
        adParams = AppConfig.getInstance().getAdParams("home");

        String url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads" +
                "?uid=" + userId +
                "&gid=" + homeClass.getId() +
                "&list_count=" + listCount +
                "&from=" + fromType +
                "&behot_time=" + behot_time +
                "&interval=" + interval +
                "&count=" + 20 +
                adParams;

        presenter.loadAds(url, headers);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only the resumed tab reacts. If a user pull is already refreshing, it just reports
     * completion. Otherwise it marks refreshing and either reloads the web page, whose
     * onPageFinished reports completion, or scrolls to the top and calls autoRefresh, which
     * reaches onRefresh as a tab refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        if (isResumed()) {
            if (binding.unaversalRefreshLayout.isRefreshing()&&!refreshing) {
                sendRefreshDone();
                return;
            }
            refreshing = true;
            if (contentType == 1) {
                binding.webviewContent.reload();
                return;
            }

            binding.rvContentList.scrollToPosition(0);
            binding.unaversalRefreshLayout.autoRefresh();
        }
    }

    /**
     * Registers listeners on every resume. It auto-refreshes when the last request is at least
     * 600000 ms (10 minutes) old; a lastRequestTime of 0 means no request has been made yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppState.getInstance().listeners.add(this);
        registerEventBus(this);


        if (isResumed()) {
            if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime >= 600000) {
                binding.rvContentList.scrollToPosition(0);
                binding.unaversalRefreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("classData", homeClass);
        outState.putInt("contentType", contentType);
        outState.putString("webUrl", webUrl);

        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the values newInstance set, because a recreated fragment is built through the
     * no-argument constructor with those fields empty.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            homeClass = (HomeClassBean.HomeClassData) savedInstanceState.getSerializable("classData");
            contentType = savedInstanceState.getInt("contentType", contentType);
            webUrl = savedInstanceState.getString("webUrl", webUrl);
        }

        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Preloads details for templates 0, 1, 2, 3, 6 and 8 when nothing is cached under the hashed
     * idcode. An idcode starting with http is passed with an empty base URL; otherwise the
     * configured url is used.
     */
    private void openArticle(HomeClassContentData content) {
        String idcode = content.getIdcode();
        String template = content.getContent().getTemplate();
        String encodeKey = Base64Encoder.encode(Md5Utils.md5Bytes(idcode));
        if (detailCache.loadDetail(encodeKey) == null) {
            if ("0".equals(template) || "1".equals(template) || "2".equals(template) || "3".equals(template) || "8".equals(template) || "6".equals(template)) {
                String url = "";
                if (!idcode.startsWith("http")) {
                    url = AppUrls.INSTANCE.getString("url");
                }
                presenter.preloadDetail(url, idcode, userId, adParams);
            }
        }
    }


    /**
     * Prompts only when info_state is not 1 and set_age_time was stored more than 600000 ms (10
     * minutes) ago; a stored time of 0 never prompts.
     */
    public void checkAgeInfo() {
        int infoState = (int) LoginCache.get("info_state", 0);

        if (infoState != 1) {
            long setAgeTime = (long) ParamsCache.get("set_age_time", 0L);
            if (setAgeTime != 0 && (System.currentTimeMillis() - setAgeTime) > 10 * 60 * 1000) {
                showInfoDialog();
            }
        }
    }

    private void showInfoDialog() {
        SetAgeDialog dialog = new SetAgeDialog((BaseCommonActivity) AppHolder.getInstance().getActivity());
        DialogManager.activityDialog.show(getActivity(), dialog, 3, getChildFragmentManager());

    }

    /**
     * Content type 1 hides the list and shows the web view. Otherwise it restores cursors and page
     * sizes from the cache and replays any cached JSON, or shows loading when there is none. It
     * then always requests a fresh first page as enter_auto.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadData() {
        if (contentType == 1) {
            binding.unaversalRefreshLayout.setVisibility(View.GONE);
            binding.llWebview.setVisibility(View.VISIBLE);

            binding.webviewContent.requestFocus();
            WebViewUtils.initWebView(context, binding.webviewContent, true);
            binding.webviewContent.loadUrl(webUrl);
            binding.webviewContent.setWebViewClient(new BaseWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    if (refreshing) {
                        sendRefreshDone();
                    }
                }
            });
            binding.webviewContent.setOnTouchListener(this::onWebTouch);
            binding.webviewContent.setWebChromeClient(new ProgressWebChromeClient(binding.pbLoading));
        } else {
            binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
            binding.llWebview.setVisibility(View.GONE);

            try {
                cachedRecord = cacheManager.loadRecord(homeClass.getId());
                NewsRecord pageRecord = cacheManager.loadRecord(homeClass.getId() + "page");

                if (pageRecord != null) {
                    firstTime = pageRecord.getFirst_time();
                    nextBehotTime = pageRecord.getNext_behot_time();
                    pageCounts.addAll(JsonUtils.fromJsonList(pageRecord.getJson(), Integer.class));
                }
            } catch (Exception e) {
            }

            if (cachedRecord != null) {
                fromCache = true;

                // Runs before any request of its own, so unless onLoadStart already ran,
                // shouldCache is false and the replayed page is shown without being cached again.
                onLoadSuccess(cachedRecord.getJson());
            } else {
                showLoading();
            }

            fromType = "enter_auto";
            requestAds();
        }
    }

    /**
     * Returning false leaves scrolling and clicks to the web view itself.
     */
    private boolean onWebTouch(View v, MotionEvent event) {
        handleTouchEvent(event);
        return false;
    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {
        handleTouchEvent(event);
        return false;
    }

    /**
     * Acts only while driftBtnOpen is 0. A move within 2000 ms of the last lift cancels the
     * pending message 5; a later move posts ScrollStatus(1) once and clears canScroll. A lift or
     * cancel stamps lastTime and, when canScroll is false, schedules message 5 after 2000 ms.
     */
    private void handleTouchEvent(MotionEvent event) {
        if (driftBtnOpen == 0) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    long duration = System.currentTimeMillis() - ScrollController.getInstance().lastTime;

                    if (duration < 2000) {
                        ScrollController.getInstance().handler.removeMessages(5);
                        return;
                    }

                    if (ScrollController.getInstance().canScroll) {
                        EventBus.getDefault().post(new ScrollStatus(1));
                        ScrollController.getInstance().canScroll = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ScrollController.getInstance().lastTime = System.currentTimeMillis();

                    if (!ScrollController.getInstance().canScroll) {
                        ScrollController.getInstance().handler.sendEmptyMessageDelayed(5, 2000);
                    }
                    break;
            }
        }
    }

    /**
     * The content listener preloads the detail and swallows any error.
     */
    private void onItemClick(HomeClassContentData data) {
        try {
            openArticle(data);
        } catch (Exception e) {
        }
    }

    /**
     * Hands the response tips and tab id to GuideHelper, whose dialog callback routes to
     * showFragmentDialog.
     */
    private void showGuideDialog(GuideDialogBean data) {
        GuideHelper helper = new GuideHelper(context);

        helper.show(data, homeClass.getId());
        helper.setOnDialogCallback(this::showFragmentDialog);
    }


    /**
     * A dialog that arrives while the fragment is not resumed is dropped.
     */
    private void showFragmentDialog(GuideDialog dialog) {
        if (isResumed()) {
            DialogManager.activityDialog.show(getActivity(), dialog, 2, getChildFragmentManager());
        }
    }


}
