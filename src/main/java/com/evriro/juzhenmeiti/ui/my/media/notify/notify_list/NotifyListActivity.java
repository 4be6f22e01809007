/*
 * Shows the paged list of event reminders for one media item, whose id and name arrive as intent
 * extras. initView asks NotifyPresenter for the page in the page field, and the presenter answers
 * through showList, onLoadError or showNoNetwork. Pull-to-refresh and the no-network view both
 * reset to page 0 and drop the adapter, while load-more raises page first. Which of the three
 * areas is visible (list, no-message view, no-network view) is switched only through messages to
 * the main-thread handler.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_list;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityNotifyListBinding;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData;
import com.evriro.juzhenmeiti.ui.business.media.notify.NotifyListAdapter;

import com.codefew.api.RefreshLayout;

import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import notifylist.NotifyPresenter;
import notifylist.NotifyView;

/**
 * 事件提醒列表
 */
@Route(path = "/app/NotifyListActivity")
public class NotifyListActivity extends BaseActivity<NotifyPresenter> implements NotifyView, OnRefreshLoadMoreListener {

    /**
     * Inflated in getLayoutView; every other method reads views through it, so inflation has to
     * come first.
     */
    private ActivityNotifyListBinding binding;
    private String mediaId;
    private String mediaName;
    /**
     * Zero-based index of the page last requested; showList and onLoadError read it to tell a
     * first-page answer from a load-more answer.
     */
    private int page = 0;
    /**
     * Stays null until the first non-empty page arrives; resetting it to null makes the next
     * non-empty first page build a fresh adapter instead of appending.
     */
    private NotifyListAdapter adapter;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://列表存在
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2://无消息
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.VISIBLE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);

                    break;
                case 3://无网络
                    binding.llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                    binding.llNoMessage.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        binding.rvMediaNotifyList.setLayoutManager(linearLayoutManager);
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content);
        binding.llNoMessage.tvNoMessageHint.setText("暂无内容");
        // With auto load-more off, the next page is only requested when the user triggers
        // load-more.
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
        binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);
        // initView passes mediaId to the presenter, so it depends on this extra having been read
        // first; without it the request carries null.
        mediaId = getIntent().getStringExtra("mediaId");
        mediaName = getIntent().getStringExtra("mediaName");
        binding.tvMediaName.setText(mediaName);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityNotifyListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_list;
    }

    @Override
    public void initView() {
        // Also reached again from refresh, load-more and a tap on the no-network view, so every
        // request shows the loading indicator.
        showLoading();
        presenter.loadNotifyList(mediaId, page);
    }

    @Override
    protected NotifyPresenter createPresenter() {
        return new NotifyPresenter(this, this);
    }

    @Override
    public void initListener() {
        binding.myMediaBack.setOnClickListener(this);
        binding.llNoNetwork.getRoot().setOnClickListener(this);
    }

    @Override
    public void showList(ArrayList<HomeMediaNotifyListData> list) {
        // Page 0 ends the refresh and clears any earlier no-more-data flag, so load-more works
        // again after a refresh; later pages end the load-more.
        if (page == 0) {
            binding.unaversalRefreshLayout.finishRefresh();
            binding.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            binding.unaversalRefreshLayout.finishLoadMore();
        }
        // Example: page 2 returns 5 items and they are appended to the existing rows; if page 2
        // returns nothing, load-more ends with no more data and the list stays; an empty page 0
        // shows the no-message view.
        if (list != null && list.size() > 0) {
            if (adapter == null) {
                adapter = new NotifyListAdapter(hostContext, mediaId, mediaName, list);
                binding.rvMediaNotifyList.setAdapter(adapter);
            } else {
                adapter.appendData(list);
                adapter.notifyDataSetChanged();
            }

            handler.sendEmptyMessage(1);
        } else {
            if (page != 0) {
                binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNoNetwork() {
        // This posts what 3, so a missing network shows the no-network view.
        handler.sendEmptyMessage(3);
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_media_back://返回
                finish();
                break;
            // Tapping the no-network view retries from scratch, the same way pull-to-refresh does.
            case R.id.ll_no_network:
                page = 0;
                adapter = null;
                initView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        adapter = null;
        initView();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; if that page fails, onLoadError brings it back.
        page++;
        initView();
    }

    @Override
    public void onLoadError() {
        // Only a failed first page shows the no-network view; a failed later page ends
        // load-more, steps the page back and keeps the list.
        if (page == 0) {
            handler.sendEmptyMessage(3);
            binding.unaversalRefreshLayout.finishRefresh();
            binding.unaversalRefreshLayout.setNoMoreData(false);
        } else {
            page--;
            binding.unaversalRefreshLayout.finishLoadMore();
        }
    }
}
