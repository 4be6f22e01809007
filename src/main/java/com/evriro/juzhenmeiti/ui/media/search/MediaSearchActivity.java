/*
 * Runs a keyword media search and shows the results as a paged list, opening a detail screen when
 * an item is tapped. A search from the keyboard or the retry button resets the page counter to 0
 * and asks the presenter for that page, while load-more asks for the next page with the last
 * keyword. Results come back through onSearchResult or onLoadFailed, which read the same page
 * counter to tell a first page from a later one. Entries flagged by their pn are dropped, and the
 * handler switches between the list, the empty view and the error view.
 */
package com.evriro.juzhenmeiti.ui.media.search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityMediaSearchBoxBinding;
import com.evriro.juzhenmeiti.network.bean.HomeMediaBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.evriro.juzhenmeiti.network.bean.PnBean;
import com.evriro.juzhenmeiti.ui.media.MediaSearchPresenter;
import com.evriro.juzhenmeiti.ui.media.MediaSearchView;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.codefew.api.RefreshLayout;
import com.codefew.listener.OnLoadMoreListener;

import java.util.List;

@Route(path = "/app/MediaSearchActivity")
public class MediaSearchActivity extends BaseActivity<MediaSearchPresenter> implements MediaSearchView, TextView.OnEditorActionListener, OnLoadMoreListener {

    private ActivityMediaSearchBoxBinding binding;
    private String keyword;
    /**
     * Zero-based page index: 0 replaces the list and drives the empty and error views, and
     * anything above 0 appends.
     */
    private int page;
    private HomeMediaSearchAdapter adapter;

    // 1: 显示数据, 2: 无数据, 3: 加载失败
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Cases 1 and 3 break out so the no-data view is hidden at the end, while case 2 returns
        // early so it stays visible. Unknown codes change nothing.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
            binding.noDataLayout.getRoot().setVisibility(View.GONE);
        }
    };

    /**
     * 移除 pn 标记为 1 的数据
     */
    private void removeInvalidMedia(List<HomeMediaData> data) {
        // Walking from the end means a removal never shifts an element not yet visited. For
        // example, with three items where indices 0 and 2 are flagged, index 2 goes first and
        // index 0 is still valid. Entries with a null place or pn are kept.
        for (int i = data.size() - 1; i >= 0; i--) {
            PlaceBean place = data.get(i).getPlace();
            if (null != place) {
                PnBean pn = place.getPn();
                if (null != pn) {
                    int flag = pn.getFlag();
                    if (flag == 1) {
                        data.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 无数据
     */
    private void handleEmptyResult() {
        // An empty later page marks the end of the data and leaves the rows already shown. Only an
        // empty first page swaps to the no-data view. The counter is not rolled back here.
        if (page != 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void initView() {
        // 列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvMedia.setLayoutManager(layoutManager);
        // 没有数据的显示问题
        binding.noDataLayout.tvNoMessageHint.setText("没有搜索到内容");
        binding.noDataLayout.ivNoMessageImg.setImageResource(R.mipmap.no_search_data);
        // 上拉加载下拉的刷新问题
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // With refresh disabled, page 0 is only requested from the search box or the retry button.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected View getLayoutView() {
        // Every other method reads binding, so they all rely on it being assigned here first.
        binding = ActivityMediaSearchBoxBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_search;
    }

    @Override
    public void onMessageReceived(String message) {
    }

    @Override
    public void initListener() {
        binding.ivSearchBack.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.errorLayout.tvRefresh.setOnClickListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, and onLoadFailed moves it back if that page fails.
        page++;
        presenter.searchMedia(page, "", keyword);
    }

    @Override
    protected MediaSearchPresenter createPresenter() {
        return new MediaSearchPresenter(this, this);
    }

    @Override
    public void onDataLoaded(String data) {
    }

    @Override
    public void onLoadFailed(String error) {
        // A failed first page shows the error layout, which offers a retry. A failed later page
        // ends the load-more and rolls the counter back, for example from 3 to 2, and the list
        // stays as it was.
        if (page == 0) {
            handler.sendEmptyMessage(3);
        } else {
            binding.refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onSearchResult(String result) {
        // The indicator that matches the request type is finished before the body is parsed.
        if (page != 0) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
        HomeMediaBean homeMediaBean = JsonUtils.fromJson(result, HomeMediaBean.class);
        int code = homeMediaBean.getErrcode();
        String msg = homeMediaBean.getErrmsg();
        // A non-zero errcode only shows the server message and leaves the list and page counter
        // unchanged.
        if (code == 0) {
            List<HomeMediaData> list = homeMediaBean.getData();
            // A missing list, an empty list and a list the filter empties all end in
            // handleEmptyResult. For example, three results that are all flagged leave zero items.
            if (null != list && list.size() > 0) {
                removeInvalidMedia(list);
                if (list.size() > 0) {
                    handler.sendEmptyMessage(1);
                    if (page != 0) {
                        // notifyDataSetChanged below redraws the whole list after either an append
                        // or a replace.
                        adapter.appendItems(list);
                    } else {
                        adapter.setItems(list);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    handleEmptyResult();
                }
            } else {
                handleEmptyResult();
            }
        } else {
            showToast(msg);
        }
        // This runs on every path, including an error code.
        dismissLoading();
    }

    @Override
    public void initData() {
        // 实例化适配器
        adapter = new HomeMediaSearchAdapter(mContext);
        binding.rvMedia.setAdapter(adapter);
        adapter.setOnMediaClickListener((bean, position, data) -> {
            Postcard postcard;
            // Type "0" opens the official business screen, and any other type opens the general
            // one with the extra flag. extra_status is only added when the clicked item carries
            // data.
            if ("0".equals(bean.getType())) {
                postcard = ARouter.getInstance().build("/app/OfficialMediaBusinessActivity");
            } else {
                postcard = ARouter.getInstance().build("/app/MediaBusinessActivity").withString("flag", "pailide");
            }
            postcard.withSerializable("place", bean);
            if (null != data) {
                postcard.withInt("extra_status", data.getState());
            }
            postcard.navigation();
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_refresh:
                // Retry restarts from the first page with the keyword of the last search.
                page = 0;
                showLoading();
                presenter.searchMedia(page, "", keyword);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed text is stored before the action is checked, so blank input shows the hint
        // for any editor action and the event is still consumed.
        keyword = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast(getResources().getString(R.string.key_word));
            return true;
        }
        // Only the search action or a plain Enter key, which arrives as IME_NULL, starts a new
        // search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // 加载数据时弹出框loading
            page = 0;
            showLoading();
            presenter.searchMedia(page, "", keyword);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search box takes focus each time the screen returns to the foreground, and onStop
        // clears it.
        binding.etSearch.requestFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.etSearch.clearFocus();
    }
}
