package com.evriro.juzhenmeiti.ui.media.search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.ActivityMediaSearchBinding;
import com.evriro.juzhenmeiti.network.bean.ExtraMediaStatusBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.evriro.juzhenmeiti.network.bean.PnBean;

import app.commonrequest.CommonPresenter;
import app.commonrequest.CommonView;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.codefew.api.RefreshLayout;

import com.codefew.listener.OnLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import app.data.SearchKeywordListener;

import java.util.List;

/**
 * Runs a keyword search through CommonPresenter and pages the results into HomeMediaSearchAdapter.
 * Each new keyword or retry resets page to 0 so the response replaces the list, and each load-more
 * increments page so the response is appended. Response handling filters out places flagged as
 * hidden, then picks the list, empty or network-error view by sending message codes to a
 * main-looper handler. A tapped row routes to one of two detail screens through ARouter, depending
 * on the place type.
 */
public class MediaSearchFragment extends BaseFragment<CommonPresenter> implements CommonView, OnLoadMoreListener, SearchKeywordListener {
    private ActivityMediaSearchBinding binding;
    private HomeMediaSearchAdapter adapter;
    private int page;
    private String keyword;

    // 1 显示列表，2 显示空页面，3 显示网络错误页面
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.llNoNetwork.getRoot().setVisibility(View.GONE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    binding.llNoMessage.getRoot().setVisibility(View.VISIBLE);
                    return;
                case 3:
                    binding.llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                    binding.unaversalRefreshLayout.setVisibility(View.GONE);
                    break;
                default:
                    return;
            }
            binding.llNoMessage.getRoot().setVisibility(View.GONE);
        }
    };

    @Override
    public void onKeywordSearch(String keyword) {
        // Resetting page to 0 makes showData replace the list instead of appending to it.
        this.keyword = keyword;
        page = 0;
        showLoading();
        requestSearch();
    }

    @Override
    public void initView() {
        binding.llNoNetwork.tvRefresh.setOnClickListener(this);
    }

    @Override
    protected void afterInflate(View view) {
        binding = ActivityMediaSearchBinding.bind(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvContentList.setLayoutManager(layoutManager);
        binding.llNoMessage.tvNoMessageHint.setText("没有搜索到内容");
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_search_data);

        // Pull-to-refresh and automatic loading are off, so only the user's explicit pull-up calls
        // onLoadMore.
        binding.unaversalRefreshLayout.setEnableRefresh(false);
        binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
        binding.unaversalRefreshLayout.setOnLoadMoreListener(this);
        adapter = new HomeMediaSearchAdapter(context);
        binding.rvContentList.setAdapter(adapter);
        adapter.setOnMediaClickListener((placeBean, position, extraStatusBean) -> {
            navigateToDetail(placeBean, position, extraStatusBean);
        });
        hidden = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer is finished right after the request is sent, without waiting for the
        // response. A failure later undoes this increment in showError2.
        page++;
        requestSearch();
        binding.unaversalRefreshLayout.finishLoadMore();
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(context, this);
    }

    @Override
    public void onCheckPassed(String condition) {

    }

    @Override
    public void onCodeSent(String codeSign) {

    }

    @Override
    public void showError2(String error) {
        // A failed first page switches to the network-error view. A failed later page rolls page
        // back, so the next pull-up asks for the same page again. For example, if page 2 fails,
        // page returns to 1 and the next onLoadMore requests 2.
        if (page == 0) {
            handler.sendEmptyMessage(3);
        } else {
            page--;
        }
    }

    @Override
    public void showData(String data) {
        HomeMediaBean bean = JsonUtils.fromJson(data, HomeMediaBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        // A nonzero errcode only shows the server message. The list and the views are left
        // unchanged, and the loading indicator is still dismissed below.
        if (errcode == 0) {
            List<HomeMediaData> items = bean.getData();
            if (items != null && items.size() > 0) {
                //过滤出有效的
                removeHiddenPlaces(items);
                if (items.size() > 0) {
                    handler.sendEmptyMessage(1);
                    // Page 0 replaces the adapter's list with this response's list, and later
                    // pages append to it.
                    if (page != 0) {
                        adapter.appendItems(items);
                    } else {
                        adapter.setItems(items);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showEmptyState();
                }
            } else {
                showEmptyState();
            }
        } else {
            showToast(errmsg);
        }
        dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_search;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // The retry button restarts the search from the first page with the current
                // keyword.
                page = 0;
                showLoading();
                requestSearch();
                break;
            default:
                break;
        }
    }

    private void removeHiddenPlaces(List<HomeMediaData> items) {
        // Iterates from the end so that removing index i does not shift any index still to be
        // visited. Items with no place or no pn are kept, and only a pn flag of 1 removes an item.
        for (int i = items.size() - 1; i >= 0; i--) {
            PlaceBean placeBean = items.get(i).getPlace();
            if (placeBean != null) {
                PnBean pnBean = placeBean.getPn();
                if (pnBean != null) {
                    if (pnBean.getFlag() == 1) {
                        items.remove(i);
                    }
                }
            }
        }
    }

    private static void navigateToDetail(PlaceBean placeBean, int position, ExtraMediaStatusBean extraStatusBean) {
        Postcard postcard;
        // Type "0" opens the official media screen. Any other type opens the business screen with
        // flag "pailide". The place is passed serialized, and the status is added only when extra
        // status exists.
        if ("0".equals(placeBean.getType())) {
            postcard = ARouter.getInstance().build("/app/OfficialMediaBusinessActivity");
        } else {
            postcard = ARouter.getInstance().build("/app/MediaBusinessActivity")
                    .withString("flag", "pailide");
        }
        postcard.withSerializable("place", placeBean);
        if (extraStatusBean != null) {
            postcard.withInt("extra_status", extraStatusBean.getState());
        }
        postcard.navigation();
    }

    private void requestSearch() {
        // A null or empty keyword sends no request, so the loading indicator shown by callers is
        // not dismissed by a response.
        if (!TextUtils.isEmpty(keyword)) {
            presenter.requestWithType(page, "", keyword);
        }
    }

    private void showEmptyState() {
        // After the first page, an empty result marks the footer as having no more data. On the
        // first page it shows the empty view instead.
        if (page != 0) {
            binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void loadData() {
        ((HomeMediaSearchActivity) getActivity()).setSearchFragment(this);
    }
}
