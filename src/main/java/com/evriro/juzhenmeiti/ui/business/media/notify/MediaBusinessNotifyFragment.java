/*
 * Shows a paged list of notifications for one media item inside a pull-to-refresh list, whose
 * header view doubles as the empty-state and error panel. Factory.newInstance sets the media id,
 * name, load flag and link type before the view exists. afterInflate then builds the header and
 * the adapters, and loadData asks the presenter for one page. The presenter answers through
 * onDataLoaded, onLoadFailed, showEmptyState or showErrorText, which post codes to a main-looper
 * handler that switches header panels and resizes the header. loadingPending limits the
 * EventLoadData broadcast to the first outcome.
 */
package com.evriro.juzhenmeiti.ui.business.media.notify;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentMediaBusinessNotifyBinding;
import com.evriro.juzhenmeiti.databinding.MediaBusinessHeaderBinding;
import com.evriro.juzhenmeiti.network.bean.EventLoadData;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData;
import com.evriro.juzhenmeiti.network.bean.UpdateNotifyBean;
import com.evriro.juzhenmeiti.widget.WrapAdapter;

import com.evriro.juzhenmeiti.utils.DensityUtils;

import com.codefew.api.RefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import s2.AppWxHolder;
import s2.RemoteUrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MediaBusinessNotifyFragment extends BaseFragment<AppWxHolder> implements RemoteUrlConfig, OnRefreshLoadMoreListener {

    public static final Factory FACTORY = new Factory(null);
    private FragmentMediaBusinessNotifyBinding binding;
    private WrapAdapter<NotifyListAdapter> wrapAdapter;
    private NotifyListAdapter adapter;
    private MediaBusinessHeaderBinding headerBinding;
    private String mediaId;
    private String mediaName;
    private String linkType;
    /**
     * When false, loadData never calls the presenter and shows the empty panel instead.
     */
    private boolean canLoad;
    /**
     * Makes loadData call showLoading once, then clears itself; only retry and the update event
     * set it again.
     */
    private boolean needRefresh = true;
    private boolean loadingPending = true;
    /**
     * Zero-based page index; page 0 replaces the adapter data, higher pages append to it.
     */
    private int page = 0;
    private Handler uiHandler;

    public MediaBusinessNotifyFragment() {
        // 1: list has content, 2: empty state, 3: load error
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ViewGroup.LayoutParams layoutParams = headerBinding.getRoot().getLayoutParams();
                switch (msg.what) {
                    case 1:
                        headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                        headerBinding.noNetwork.getRoot().setVisibility(View.GONE);
                        // With content showing, the header shrinks to a 1 dp strip so it takes
                        // almost no room above the items.
                        layoutParams.height = DensityUtils.dp2px(mContext, 1);
                        break;
                    case 2:
                        // The first outcome of any kind sends EventLoadData; clearing the flag
                        // stops later outcomes from sending it again.
                        if (loadingPending) {
                            EventBus.getDefault().post(new EventLoadData(true, true));
                        }
                        loadingPending = false;
                        headerBinding.noMessage.getRoot().setVisibility(View.VISIBLE);
                        headerBinding.noNetwork.getRoot().setVisibility(View.GONE);
                        // MATCH_PARENT lets the empty panel fill the visible list area.
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        break;
                    case 3:
                        headerBinding.noMessage.getRoot().setVisibility(View.GONE);
                        headerBinding.noNetwork.getRoot().setVisibility(View.VISIBLE);
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        break;
                    default:
                        return;
                }
                // Assigning the params again makes the height change take effect; an unknown code
                // returns before this and changes nothing.
                headerBinding.getRoot().setLayoutParams(layoutParams);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_business_notify;
    }

    @Override
    public void initView() {
        // Reads headerBinding, so it has to run after afterInflate has created it; both clicks
        // arrive in onClick.
        headerBinding.noNetwork.tvRefresh.setOnClickListener(this);
        headerBinding.noMessage.tvGoHome.setOnClickListener(this);
    }

    @Override
    protected void afterInflate(View rootView) {
        binding = FragmentMediaBusinessNotifyBinding.bind(rootView);
        registerEventBus(this);
        binding.rvMediaNotifyList.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated against the refresh layout without attaching it, so the root gets parent-typed
        // params but is added only as the adapter's header.
        headerBinding = MediaBusinessHeaderBinding.inflate(
                getLayoutInflater(),
                binding.unaversalRefreshLayout,
                false
        );
        headerBinding.noMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content);
        // Objects.equals treats a null linkType as not "link", which gives the plain hint with no
        // go-home button.
        if (Objects.equals("link", linkType)) {
            headerBinding.noMessage.tvGoHome.setVisibility(View.VISIBLE);
            headerBinding.noMessage.tvNoMessageHint.setText("当前暂无信息 去首页看看吧");
        } else {
            headerBinding.noMessage.tvGoHome.setVisibility(View.GONE);
            headerBinding.noMessage.tvNoMessageHint.setText("暂无内容");
        }
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts empty and reads mediaId and mediaName, so the factory must have set them before
        // inflation.
        adapter = new NotifyListAdapter(mContext, mediaId, mediaName, new ArrayList<>());
        wrapAdapter = new WrapAdapter<NotifyListAdapter>(adapter);
        binding.rvMediaNotifyList.setAdapter(wrapAdapter);
        if (wrapAdapter != null) {
            wrapAdapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    protected AppWxHolder createPresenter() {
        return new AppWxHolder(mContext, this);
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, and neither branch runs.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_refresh) {
            // Retry restarts from the first page and sets needRefresh so the loading indicator
            // shows again.
            page = 0;
            needRefresh = true;
            loadData();
        } else if (id != null && id == R.id.tv_go_home) {
            ARouter.getInstance().build("/app/MainActivity").withString("flag", "home").navigation();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets the page but leaves needRefresh false, so showLoading is not
        // called.
        page = 0;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onLoadFailed undoes it. For example, page 2 becomes 3,
        // the request fails, and page returns to 2 so the next load-more asks for 3 again.
        page++;
        loadData();
    }

    @Override
    public void onDataLoaded(ArrayList<HomeMediaNotifyListData> resultList) {
        // Stops whichever spinner matches the request. Resetting no-more-data on a first-page load
        // re-enables load-more after an earlier end.
        if (page == 0) {
            binding.unaversalRefreshLayout.finishRefresh();
            binding.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            binding.unaversalRefreshLayout.finishLoadMore();
        }

        if (resultList != null && !resultList.isEmpty()) {
            if (loadingPending) {
                EventBus.getDefault().post(new EventLoadData(true, true));
            }
            loadingPending = false;
            if (page == 0) {
                if (adapter != null) {
                    adapter.replaceData(resultList);
                }
            } else {
                if (adapter != null) {
                    adapter.appendData(resultList);
                }
            }
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            uiHandler.sendEmptyMessage(1);
        } else {
            // An empty first page shows the empty panel. An empty later page only marks the end of
            // the list and keeps the items already shown.
            if (page == 0) {
                uiHandler.sendEmptyMessage(2);
            } else {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // A first-page failure shows the network panel. A later-page failure keeps the list and
        // rolls the page back.
        if (page == 0) {
            uiHandler.sendEmptyMessage(3);
            binding.unaversalRefreshLayout.finishRefresh();
            binding.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            --page;
            binding.unaversalRefreshLayout.finishLoadMore();
        }

        if (loadingPending) {
            EventBus.getDefault().post(new EventLoadData(true, true));
        }
        loadingPending = false;
    }

    @Override
    public void showEmptyState() {
        uiHandler.sendEmptyMessage(2);
    }

    @Override
    public void showErrorText(String errorText) {
        // Replaces the hint set in afterInflate and shows it in the empty panel (code 2), not the
        // network panel.
        headerBinding.noMessage.tvNoMessageHint.setText(errorText);
        uiHandler.sendEmptyMessage(2);
    }

    /**
     * Runs on the main thread; it is registered in afterInflate and unregistered in onDestroy. Any
     * UpdateNotifyBean reloads from page 0 with the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateNotifyData(UpdateNotifyBean bean) {
        page = 0;
        needRefresh = true;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void loadData() {
        // Without canLoad, pull-to-refresh is turned off and the empty state appears with no
        // request made.
        if (canLoad) {
            if (needRefresh) {
                showLoading();
                needRefresh = false;
            }
            // The result comes back through onDataLoaded, onLoadFailed, showEmptyState or
            // showErrorText.
            presenter.requestNotifyList(mediaId, page);
        } else {
            binding.unaversalRefreshLayout.setEnableRefresh(false);
            uiHandler.sendEmptyMessage(2);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets the fields directly on the new instance; afterInflate reads linkType, mediaId and
         * mediaName, so they count only if set before the view inflates.
         */
        public final MediaBusinessNotifyFragment newInstance(String mediaId, String mediaName, boolean canLoad, String linkType) {
            MediaBusinessNotifyFragment fragment = new MediaBusinessNotifyFragment();
            fragment.mediaId = mediaId;
            fragment.mediaName = mediaName;
            fragment.canLoad = canLoad;
            fragment.linkType = linkType;
            return fragment;
        }
    }

}
