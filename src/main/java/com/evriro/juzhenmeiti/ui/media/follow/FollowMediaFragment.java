/*
 * Shows the followed media list by merging a local cache from HomeMediaRepository with server
 * pages requested through CommonPresenter. loadMode selects the request: -1 is a full reload with
 * no cursor, -2 fetches older rows using media_load_id, and -3 fetches newer changes using
 * media_refresh_id; both cursors live in LoginCache. Each response in showData is synced to the
 * repository, merged with the current list, deduplicated by place id, sorted, and stripped of rows
 * whose pn flag is 1 before it reaches the shared adapter. A location check in notifyNearbyMedia
 * can call verifyCode or sendCode, and their outcomes arrive at onCodeSent and onCheckPassed.
 * Red-dot state is posted on EventBus as HomeVisibleDot.
 */
package com.evriro.juzhenmeiti.ui.media.follow;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterFragment;
import com.evriro.juzhenmeiti.databinding.FragmentMediaContentBinding;
import com.evriro.juzhenmeiti.databinding.HomeMediaFooterBinding;
import com.evriro.juzhenmeiti.databinding.HomeMediaHeaderBinding;
import com.evriro.juzhenmeiti.network.bean.ExtraMediaStatusBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.HomeVisibleDot;
import com.evriro.juzhenmeiti.network.bean.MatchBean;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.evriro.juzhenmeiti.network.bean.PnBean;
import com.evriro.juzhenmeiti.network.bean.SubBean;
import com.evriro.juzhenmeiti.network.bean.UpdateMediaData;
import com.evriro.juzhenmeiti.widget.WrapAdapter;

import com.codefew.api.RefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.config.LoginCache;
import app.config.ParamsCache;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.MediaTypeCache;
import app.util2.StringUtils;

import com.codefew.listener.OnRefreshLoadMoreListener;

import app.commonrequest.CommonPresenter;
import app.commonrequest.CommonView;

import app.scan.ScanHandler;
import app.scan2.HomeScanPresenter;
import app.scan2.ScanView;

import app.home.media.HomeMediaRepository;

import app.location2.LocationUpdater;

import location.DistanceCalculator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;

// ============= 媒体列表界面 =============

/**
 * 媒体列表界面
 */
public class FollowMediaFragment extends BaseMultiplePresenterFragment implements CommonView, ScanView, OnRefreshLoadMoreListener {
    private FragmentMediaContentBinding contentBinding;
    private HomeMediaHeaderBinding headerBinding;
    private HomeMediaFooterBinding footerBinding;
    private String userId;
    private FollowMediaAdapter mediaAdapter;
    /**
     * The request mode for the next requestMediaList call. It is -1, -2 or -3, and callers set it
     * before each request.
     */
    private int loadMode = -1;
    /**
     * The cursor sent with the last request. It is empty for a full reload.
     */
    private String pageId = "";

    /**
     * After each merge this becomes the very object the adapter holds. Removals made through
     * mediaAdapter.getMediaList() therefore also change this field.
     */
    private ArrayList<HomeMediaData> mediaList = new ArrayList<>();
    /**
     * Wraps the adapter so it can carry a header. All notifications go through the wrapper so the
     * header position is counted.
     */
    private WrapAdapter<FollowMediaAdapter> wrapAdapter;
    private CommonPresenter mediaPresenter;
    private HomeScanPresenter followPresenter;

    // 数据管理器
    private HomeMediaRepository mediaStore;

    @Override
    public void initView() {
        // The refresh button inside the no-network header leads to the full reload in onClick.
        headerBinding.noNetwork.tvRefresh.setOnClickListener(this);
    }

    @Override
    public List<? extends BasePresenter<?>> getPresenters() {
        // Both presenter fields are assigned only here. Every later request, including verifyCode
        // and sendCode, relies on this having run.
        List<BasePresenter<?>> presenters = new ArrayList<>();
        mediaPresenter = new CommonPresenter();
        followPresenter = new HomeScanPresenter();
        presenters.add(mediaPresenter);
        presenters.add(followPresenter);
        return presenters;
    }

    @Override
    protected void afterInflate(View rootView) {
        hidden = true;
        contentBinding = FragmentMediaContentBinding.bind(rootView);
        registerEventBus(this);
        userId = (String) LoginCache.get("uid", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        contentBinding.rvContentList.setLayoutManager(linearLayoutManager);
        // The header is inflated against the RecyclerView without being attached, then added to
        // the wrapper. Its height is switched later by uiHandler.
        headerBinding = HomeMediaHeaderBinding.inflate(getLayoutInflater(), contentBinding.rvContentList, false);
        footerBinding = HomeMediaFooterBinding.inflate(getLayoutInflater(), contentBinding.rvContentList, false);
        headerBinding.noNetwork.getRoot().bringToFront();

        contentBinding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);


        mediaAdapter = new FollowMediaAdapter(context);
        wrapAdapter = new WrapAdapter<>(mediaAdapter);
        contentBinding.rvContentList.setAdapter(wrapAdapter);
        wrapAdapter.addHeaderView(headerBinding.getRoot());


        // 设置事件监听
        mediaAdapter.setListener(new FollowMediaAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(PlaceBean bean, boolean isVisible, int position, ExtraMediaStatusBean extra) {
                Postcard post;
                if ("0".equals(bean.getType())) {
                    post = ARouter.getInstance().build("/app/OfficialMediaBusinessActivity");
                } else {
                    post = ARouter.getInstance()
                            .build("/app/MediaBusinessActivity")
                            .withBoolean("visibleDot", isVisible);
                }
                post.withSerializable("place", bean);
                if (extra != null) {
                    post.withInt("extra_status", extra.getState());
                }

                post.navigation();
            }

            @Override
            public void onVisibleDotCleared(int position, String mediaId) {
                // The adapter has already cleared the flag in memory, so this redraws first and
                // then persists the change through the stored copy. The false red-dot event is
                // posted only when no row still has a dot. If the stored copy is missing, nothing
                // is saved and no event is posted.
                wrapAdapter.notifyDataSetChanged();
                HomeMediaData data = mediaStore.loadMedia(mediaId);
                if (data != null) {
                    data.setIsVisibleDot(false);
                    mediaStore.updateMedia(data);
                    if (!mediaAdapter.hasVisibleDot()) {
                        postVisibleDot(false);
                    }
                }
            }
        });

        // 初始化数据管理器
        mediaStore = new HomeMediaRepository(context);

        // 加载缓存数据
        loadCachedMedia();
    }

    /**
     * 加载本地缓存数据
     */
    private void loadCachedMedia() {
        // Message 1 collapses the empty-state header. The cached rows are deduplicated by place id
        // and then re-sorted by HomeMediaData's own ordering. Rows flagged 1 are dropped from both
        // the list and the store before the adapter sees them.
        List<HomeMediaData> cachedData = mediaStore.loadAllMedia();
        if (cachedData != null && cachedData.size() > 0) {
            uiHandler.sendEmptyMessage(1);
            mediaList = sortAndDedupe((ArrayList<HomeMediaData>) cachedData);
            Collections.sort(mediaList);
            removeDeletedMedia(mediaList);
            mediaAdapter.setMediaList(mediaList);
            if (mediaAdapter.hasVisibleDot()) {
                postVisibleDot(true);
            }
            wrapAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pulling with rows present brings the changes since the refresh cursor (-3). With no rows
        // it is a full reload.
        if (mediaList != null && mediaList.size() > 0) {
            loadMode = -3;
        } else {
            loadMode = -1;
        }
        requestMediaList();
    }

    @Override
    public void onCodeSent(String mediaId) {
        // Finds the row by row id. If the current user is the place author, the flag is set to 1
        // in the store and in memory, and the row stays visible until the next removeDeletedMedia
        // pass deletes it. Otherwise the row is removed at once from the store and the list. Any
        // exception, such as a null author or list, is swallowed.
        try {
            for (int i = 0; i < mediaAdapter.getMediaList().size(); i++) {
                if (mediaId.equals(mediaAdapter.getMediaList().get(i).get_id())) {
                    if (userId.equals(mediaAdapter.getMediaList().get(i).getPlace().getAuthor().getId())) {
                        HomeMediaData data = mediaStore.loadMedia(mediaId);
                        if (data != null) {
                            data.getPlace().getPn().setFlag(1);
                            mediaStore.updateMedia(data);
                        }
                        mediaAdapter.getMediaList().get(i).getPlace().getPn().setFlag(1);
                    } else {
                        mediaStore.removeMedia(mediaAdapter.getMediaList().get(i));
                        mediaAdapter.getMediaList().remove(i);
                        removeDeletedMedia(mediaAdapter.getMediaList());
                    }
                    wrapAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckPassed(String mediaId) {
        try {
            // The store is updated even when the row is not in the visible list. Flag 0 keeps the
            // row through the later removal passes.
            HomeMediaData data = mediaStore.loadMedia(mediaId);
            if (data != null) {
                data.getPlace().getPn().setFlag(0);
                mediaStore.updateMedia(data);
            }
            for (int i = 0; i < mediaAdapter.getMediaList().size(); i++) {
                if (mediaId.equals(mediaAdapter.getMediaList().get(i).get_id())) {
                    mediaAdapter.getMediaList().get(i).getPlace().getPn().setFlag(0);
                    wrapAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showError(String msg) {
        // Only the loading dialog is closed here. showError2 below also ends the refresh or load
        // spinner and shows the no-network header when the list is empty.
        showToast(msg);
        dismissLoading();
    }

    @Override
    public void showError2(String msg) {
        finishRefreshOrLoad();
        if (mediaList == null || mediaList.size() == 0) {
            uiHandler.sendEmptyMessage(3);
        }
        showToast(msg);
    }


    @Override
    public void showData(String data) {
        // The spinner is ended first, using the loadMode of the request that produced this
        // response.
        finishRefreshOrLoad();

        HomeMediaBean bean = JsonUtils.fromJson(data, HomeMediaBean.class);
        int code = bean.getErrcode();
        String err = bean.getErrmsg();

        if (code == 0) {
            List<HomeMediaData> mediaData = bean.getData();
            if (mediaData != null && mediaData.size() > 0) {
                String next_id = TextUtils.isEmpty(bean.getNext_id()) ? "" : bean.getNext_id();
                String first_id = TextUtils.isEmpty(bean.getFirst_id()) ? "" : bean.getFirst_id();

                // 保存分页游标
                if (loadMode == -1) {
                    // Example: a -1 reload sets the load cursor to first_id and the refresh cursor
                    // to next_id. A -2 request advances only the load cursor, and a -3 request
                    // advances only the refresh cursor.
                    LoginCache.put("media_load_id", first_id);
                    LoginCache.put("media_refresh_id", next_id);
                } else if (loadMode == -2) {
                    LoginCache.put("media_load_id", next_id);
                } else if (loadMode == -3) {
                    LoginCache.put("media_refresh_id", next_id);
                }

                // 同步数据并更新列表
                mediaStore.syncMedia(mediaData, loadMode);

                if (loadMode == -3) {
                    // This runs before the merge so the new rows are compared with the list as it
                    // was before this response.
                    markNewVisibleDots(mediaData);
                }

                // The server rows come first. TreeSet keeps the first element of any equal pair,
                // so for the same place id the fresh server copy wins over the older one.
                mediaData.addAll(mediaList);
                mediaList = sortAndDedupe((ArrayList<HomeMediaData>) mediaData);
                Collections.sort(mediaList);
                removeDeletedMedia(mediaList);

                uiHandler.sendEmptyMessage(1);
                mediaAdapter.setMediaList(mediaList);

                // 更新红点状态
                postVisibleDot(mediaAdapter.hasVisibleDot());

                // 自动加载更多
                if (bean.isHas_more() && loadMode == -3) {
                    // While a -3 response reports more data, message 4 issues another -3 request
                    // after one second using the cursor just saved. This repeats until has_more is
                    // false.
                    uiHandler.sendEmptyMessageDelayed(4, 1000);
                }
            } else if (loadMode == -1) {
                // An empty page on a full reload shows the no-message header and detaches the list
                // from the adapter.
                uiHandler.sendEmptyMessage(2);
            }

            // This runs after an empty response too, so rows that were already present are still
            // checked.
            notifyNearbyMedia(mediaList);
            wrapAdapter.notifyDataSetChanged();

            // When older pages run out, load-more is closed. After a -2 request the mode switches
            // to -3 and newer changes are requested at once.
            if (!bean.isHas_more() && (loadMode == -2 || loadMode == -1)) {
                contentBinding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
                if (loadMode == -2) {
                    loadMode = -3;
                    requestMediaList();
                }
            }
        } else {
            showToast(err);
        }
    }


    @Override
    public void showScanResult(HomeScanBean.HomeScanData data, String code) {
        // Only a "place" result with info opens the business screen; every other case shows a
        // toast.
        dismissLoading();
        if ("place".equals(data.getType())) {
            if (data.getInfo() != null) {
                ScanHandler.openMediaBusiness(data.getInfo(), "scan");
            } else {
                showToast("数据返回异常");
            }

        } else {
            showToast("媒体二维码不正确");
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no rows, load-more falls back to a full reload. setNoMoreData(false) reopens
        // load-more after an earlier finishLoadMoreWithNoMoreData.
        if (mediaList != null && mediaList.size() > 0) {
            loadMode = -2;
        } else {
            loadMode = -1;
        }
        requestMediaList();
        contentBinding.unaversalRefreshLayout.setNoMoreData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_content;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_refresh) {
            // The button forces a full reload with the loading dialog, whatever rows exist.
            loadMode = -1;
            showLoading();
            requestMediaList();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final ViewGroup.LayoutParams layoutParams = headerBinding.getRoot().getLayoutParams();

            switch (msg.what) {
                case 1:
                    // 有数据：隐藏空状态
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(context, 1);
                    break;
                case 2:
                    // 无消息
                    headerBinding.noMessage.getRoot().setVisibility(View.VISIBLE);
                    headerBinding.noNetwork.getRoot().setVisibility(View.GONE);
                    mediaAdapter.setMediaList(null);
                    wrapAdapter.notifyDataSetChanged();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 3:
                    // 无网络
                    headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                    headerBinding.noNetwork.getRoot().setVisibility(View.VISIBLE);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 4:
                    // 继续加载
                    if (mediaList != null && mediaList.size() > 0) {
                        loadMode = -3;
                        requestMediaList();
                    }
                    return;
                default:
                    return;
            }
            // Assigning the params again makes the header apply the changed height.
            headerBinding.getRoot().setLayoutParams(layoutParams);
        }
    };



    /**
     * 标记新的可见消息（下拉刷新时使用）
     */
    private void markNewVisibleDots(List<HomeMediaData> newData) {
        // A dot is set only on rows already in mediaList, and only if the new notification is not
        // older. Example: old timestamp 100 and new 120 gives a dot, new 90 gives none, and an old
        // row with no notification gives a dot. Rows with flag 1 are skipped.
        for (int i = 0; i < newData.size(); i++) {
            final PlaceBean place = newData.get(i).getPlace();
            if (place == null) continue;

            boolean isVerifying = place.getPn() != null && place.getPn().getFlag() == 1;
            if (isVerifying) continue;

            for (int j = 0; j < mediaList.size(); j++) {
                if (newData.get(i).get_id().equals(mediaList.get(j).get_id())) {
                    if (place.getNotify() != null) {
                        PlaceBean oldPlace = mediaList.get(j).getPlace();
                        if (oldPlace != null && oldPlace.getNotify() != null
                                && place.getNotify().getTimestamp() < oldPlace.getNotify().getTimestamp()) {
                            break;
                        }
                        newData.get(i).setIsVisibleDot(true);
                    }
                    break;
                }
            }
        }
    }

    private void finishRefreshOrLoad() {
        // A -3 request always ends the pull spinner. A -1 request ends it only if a pull is
        // active; a -1 from onLoadMore on an empty list or from the refresh button ends load-more
        // instead.
        if (loadMode == -3 || (loadMode == -1 && contentBinding.unaversalRefreshLayout.isRefreshing())) {
            contentBinding.unaversalRefreshLayout.finishRefresh();
        } else {
            contentBinding.unaversalRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Walks backwards so removals do not skip rows. Flag -1 rows inside their match window and
     * within range send verifyCode, and those whose non-zero end time has passed send sendCode.
     * Flag 0 rows are kept, and every other flag is removed from the store and the list. Any
     * exception ends the pass silently.
     */
    private void notifyNearbyMedia(List<HomeMediaData> data) {
        try {
            // Missing coordinates default to the text of Double.MIN_VALUE. After parsing, that
            // value is compared again below to skip the distance check.
            String lat = (String) ParamsCache.get("lat", String.valueOf(Double.MIN_VALUE));
            String lon = (String) ParamsCache.get("lon", String.valueOf(Double.MIN_VALUE));

            if (StringUtils.isEmptyOrNull(lat)) return;

            double userLat = Double.parseDouble(lat);
            double userLon = Double.parseDouble(lon);
            for (int i = data.size() - 1; i >= 0; i--) {
                PlaceBean place = data.get(i).getPlace();
                PnBean pn = place.getPn();
                if (pn == null) continue;

                if (pn.getFlag() == -1) {
                    MatchBean match = place.getMatch();
                    long currentTime = System.currentTimeMillis();
                    if (match != null && currentTime > match.getStart_ts() && match.getEnd_ts() > currentTime) {
                        List<Double> position = place.getPosition();
                        if (position != null && position.size() > 1) {
                            if (userLat != Double.MIN_VALUE && userLon != Double.MIN_VALUE) {
                                // Position index 0 is paired with the longitude and index 1 with
                                // the latitude. The distance is multiplied by 1000 before it is
                                // compared with the threshold, which is 200 when no sub config
                                // exists for the gid.
                                double distance = DistanceCalculator.distance(userLon, userLat, position.get(0), position.get(1));
                                SubBean subBean = MediaTypeCache.getSub2(place.getGid());
                                int range = subBean != null ? subBean.getThreshold() : 200;
                                if (distance * 1000 <= range) {
                                    mediaPresenter.verifyCode(place.get_id(), data.get(i).get_id(), userLon + "," + userLat);
                                }
                            }
                        }
                    } else if (match != null && match.getEnd_ts() != 0 && match.getEnd_ts() < currentTime) {
                        mediaPresenter.sendCode(place.get_id(), data.get(i).get_id());
                    }
                } else if (pn.getFlag() != 0) {
                    mediaStore.removeMedia(data.get(i));
                    data.remove(i);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除 pn 标记为 1 的媒体
     */
    private void removeDeletedMedia(List<HomeMediaData> list) {
        // Walks backwards so each removal keeps the remaining indices valid. Rows without a place
        // are kept, and each removed row is also deleted from the store.
        try {
            for (int i = list.size() - 1; i >= 0; i--) {
                PlaceBean place = list.get(i).getPlace();
                if (place == null) continue;
                PnBean pn = place.getPn();
                if (pn != null && pn.getFlag() == 1) {
                    mediaStore.removeMedia(list.get(i));
                    list.remove(i);
                } else if ("0".equals(place.getType())) {
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in afterInflate.
        unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMediaData(UpdateMediaData event) {
        // Matches the event id against the place id, not the row id. Only the first match is
        // removed, from both the store and the list, before the flagged rows are swept.
        try {
            for (int i = 0; i < mediaAdapter.getMediaList().size(); i++) {
                if (event.getMediaId().equals(mediaAdapter.getMediaList().get(i).getPlace().get_id())) {
                    mediaStore.removeMedia(mediaAdapter.getMediaList().get(i));
                    mediaAdapter.getMediaList().remove(i);
                    wrapAdapter.notifyDataSetChanged();
                    removeDeletedMedia(mediaAdapter.getMediaList());
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 刷新定位并请求媒体列表
     */
    @Override
    public void loadData() {
        // Refreshes the location, then asks for newer changes if rows exist or for a full reload
        // if none do.
        LocationUpdater locationUpdater = new LocationUpdater(context, null, true, "home");
        locationUpdater.refreshLocation();
        if (mediaList != null && mediaList.size() > 0) {
            loadMode = -3;
        } else {
            loadMode = -1;
        }
        requestMediaList();
    }

    private void requestMediaList() {
        // A -2 or -3 request without a saved cursor empties the list and falls back to -1.
        // Example: cached rows exist but media_refresh_id was never stored, so the request becomes
        // a full reload.
        if (loadMode == -1) {
            pageId = "";
        } else if (loadMode == -2) {
            pageId = (String) LoginCache.get("media_load_id", "");
        } else if (loadMode == -3) {
            pageId = (String) LoginCache.get("media_refresh_id", "");
        }
        if (loadMode != -1 && TextUtils.isEmpty(pageId)) {
            mediaList.clear();
            loadMode = -1;
        }
        mediaPresenter.requestWithType(loadMode, pageId, "");
    }

    /**
     * 发布红点状态
     */
    private void postVisibleDot(boolean isVisible) {
        // The event carries only whether any dot is visible.
        HomeVisibleDot event = new HomeVisibleDot();
        event.setVisibleDot(isVisible);
        EventBus.getDefault().post(event);
    }

    /**
     * The result is in ascending place-id order with one row per place id, and the first
     * occurrence in the input is kept. A row whose place id cannot be read compares equal to
     * whatever entry it meets in the tree, so one of the two is discarded.
     */
    public static ArrayList<HomeMediaData> sortAndDedupe(ArrayList<HomeMediaData> input) {
        // 使用 TreeSet 按 place id 去重
        Set<HomeMediaData> uniqueSortedSet = new TreeSet<>((o1, o2) -> {
            return compareById(o1, o2);
        });
        uniqueSortedSet.addAll(input);

        // 转回 ArrayList
        return new ArrayList<>(uniqueSortedSet);
    }

    private static int compareById(HomeMediaData o1, HomeMediaData o2) {
        try {
            // String comparison is lexicographic, so "a10" sorts before "a9".
            return o1.getPlace().get_id().compareTo(o2.getPlace().get_id());
        } catch (Exception e) {
            return 0;
        }
    }

}
