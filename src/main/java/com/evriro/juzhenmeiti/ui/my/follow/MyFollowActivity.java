/*
 * Lists the accounts the user follows, one page at a time, with pull-to-refresh and load-more. The
 * presenter fetches the page for pageIndex and answers through showFollowList or onLoadFailed. The
 * first non-empty page creates the adapter, and later pages are appended to it. Every switch
 * between list, empty and no-network layouts goes through the handler. Refresh and the retry
 * button set pageIndex to 0 and drop the adapter, so the next result builds a fresh one. Tapping a
 * row opens BusinessActivity for a result, and the follow state it returns is written back into
 * the adapter.
 */
package com.evriro.juzhenmeiti.ui.my.follow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.FollowBean;
import com.evriro.juzhenmeiti.ui.business.BusinessActivity;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.api.RefreshLayout;
import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyFollowActivity extends BaseActivity<MyFollowPresenter> implements MyFollowView, OnRefreshLoadMoreListener {
    private ImageView backButton;
    private LinearLayout noNetworkLayout;
    private UnaversalRefreshLayout refreshLayout;
    private TextView refreshButton;
    private RecyclerView followList;
    /**
     * Zero-based page sent to the presenter; 0 also marks a first load or refresh, which decides
     * which indicator to finish.
     */
    private int pageIndex = 0;
    /**
     * Null means the next non-empty page creates a new adapter and replaces the one on the
     * RecyclerView.
     */
    private MyFollowAdapter adapter;
    private LinearLayout noMessageLayout;
    private ImageView noMessageImage;
    private TextView noMessageHint;
    // 1: list has data, 2: first page empty, 3: load failed
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler (){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage (msg);
            switch (msg.what){
                case 1:
                    noMessageLayout.setVisibility (View.GONE);
                    refreshLayout.setVisibility (View.VISIBLE);
                    break;
                case 2:
                    noMessageLayout.setVisibility (View.VISIBLE);
                    refreshLayout.setVisibility (View.GONE);
                    break;
                case 3:
                    noMessageLayout.setVisibility (View.GONE);
                    refreshLayout.setVisibility (View.GONE);
                    noNetworkLayout.setVisibility (View.VISIBLE);
                    // Returns early so the no-network layout stays visible; cases 1 and 2 fall
                    // through to hide it.
                    return;
                default:
                    return;
            }
            // Reached only for messages 1 and 2.
            noNetworkLayout.setVisibility (View.GONE);
        }
    };

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter (this, this);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.unaversalfresh);
        noNetworkLayout = findViewById(R.id.ll_no_network);
        refreshButton = findViewById(R.id.tv_refresh);
        backButton = findViewById(R.id.iv_personal_follow_back);
        followList = findViewById(R.id.rv_personal_follow_list);
        noMessageLayout = findViewById(R.id.ll_no_message);
        noMessageImage = findViewById(R.id.iv_no_message_img);
        noMessageHint = findViewById(R.id.tv_no_message_hint);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (context);
        linearLayoutManager.setOrientation (RecyclerView.VERTICAL);
        followList.setLayoutManager (linearLayoutManager);
        noMessageHint.setText ("还没有关注记录");
        noMessageImage.setImageResource (R.mipmap.no_follow_data);
        // Configures the refresh layout; the callbacks onLoadMore and onRefresh below are its
        // load-more and refresh hooks.
        refreshLayout.setEnableAutoLoadMore (false);
        refreshLayout.setOnRefreshLoadMoreListener (this);
        showProgress ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener (this);
        refreshButton.setOnClickListener (this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) throws Exception {
        this.pageIndex ++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) throws Exception {
        // Resetting both values makes the next result rebuild the list from the first page instead
        // of appending to the old rows.
        this.pageIndex = 0;
        adapter = null;
        loadData();
        // Re-enables load-more after an earlier empty page called finishLoadMoreWithNoMoreData.
        this.refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showFollowList(List<FollowBean.FollowData> data) {
        // Page 0 finishes the refresh indicator (finishRefresh), later pages finish the load-more indicator
        // (finishLoadMore).
        if (pageIndex == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data != null && data.size () > 0){
            // Example: page 0 with 10 items creates the adapter; page 1 with 10 more goes to
            // appendFollows, so the list shows 20 rows.
            if (adapter ==null){
                adapter = new MyFollowAdapter (context, data);
                followList.setAdapter (adapter);
                adapter.setOnFollowClickListener (new MyFollowAdapter.OnFollowClickListener () {
                    @Override
                    public void onFollowItemClick(int position, boolean isFollow, String user_id, String user_nick) {
                        Intent intent = new Intent  (context, BusinessActivity.class);
                        intent.putExtra ("flag", "myfollow");
                        intent.putExtra ("isFollow", isFollow);
                        intent.putExtra ("position", position);
                        intent.putExtra ("id", user_id);
                        intent.putExtra ("name", user_nick);
                        // Request code 1 is the one onActivityResult checks.
                        startActivityForResult (intent, 1);
                    }
                });
            }else{
                adapter.appendFollows (data);
            }
            handler.sendEmptyMessage (1);
        }else {
            // An empty later page keeps the rows already shown; only an empty first page switches
            // to the no-message layout.
            if (pageIndex == 0) {
                handler.sendEmptyMessage (2);
            }
            // Runs for every empty result, so load-more stays off until onRefresh clears the
            // no-more-data state.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailed() {
        handler.sendEmptyMessage (3);
        dismissProgress ();
        // Page 0 failures end the refresh indicator, later pages end the load-more indicator,
        // matching showFollowList.
        if (this.pageIndex == 0) {
            refreshLayout.finishRefresh();
        } else {
            // Undo the increment from onLoadMore(), so pageIndex keeps naming the last page that loaded.
            pageIndex --;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData() {
        presenter.getFollowList (pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Only results for request code 1 with RESULT_OK are used; missing extras fall back to
        // position 0 and not followed.
        if (resultCode == RESULT_OK && requestCode == 1){
            int position = data.getIntExtra ("position", 0);
            boolean follow = data.getBooleanExtra ("isFollow", false);
            if (adapter != null){
                adapter.updateFollowState (position, follow);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId ()){
            case R.id.iv_personal_follow_back:
                finish ();
                break;
            case R.id.tv_refresh:
                // Retry does the same reset as onRefresh, and also shows the progress indicator
                // before loading.
                pageIndex = 0;
                adapter = null;
                showProgress ();
                loadData();
                break;
        }
    }
}
