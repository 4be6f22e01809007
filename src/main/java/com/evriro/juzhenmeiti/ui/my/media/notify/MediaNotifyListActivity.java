/*
 * Shows the notice list of one media item, named by the intent's mediaId and mediaName, and asks
 * MediaNotifyListPresenter for one page at a time. The fields page and adapter are shared state:
 * refresh, retry and an item change all reset both before reloading, load-more raises page, and a
 * failed load-more lowers it again. The presenter answers through showNotifyList or onLoadError,
 * and the handler then shows one of the list, empty and network error views.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityMediaNotifyBinding;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyListData;
import com.evriro.juzhenmeiti.network.bean.UpdateNotifyBean;

import com.codefew.api.RefreshLayout;

import notifylist.MediaNotifyListPresenter;
import notifylist.MediaNotifyListView;

import com.codefew.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Lists the notices of one media item, paged by a zero-based page index; page 0 replaces the list
 * and later pages append to the adapter.
 */
@Route(path = "/app/MediaNotifyListActivity")
public class MediaNotifyListActivity extends BaseActivity<MediaNotifyListPresenter>
        implements MediaNotifyListView, OnRefreshLoadMoreListener {

  private ActivityMediaNotifyBinding binding;
  /**
   * Zero-based index of the page last requested; showNotifyList and onLoadError read it to tell a
   * full reload from paging.
   */
  private int page = 0;
  private String mediaId;
  private String mediaName;
  private MediaNotifyListAdapter adapter;

  @Override
  public void initData() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
    binding.rvMediaNotifyList.setLayoutManager(linearLayoutManager);
    binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_content);
    binding.llNoMessage.tvNoMessageHint.setText("暂无内容");
    binding.unaversalRefreshLayout.setEnableAutoLoadMore(false);
    binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this);
    // initView sends mediaId, so these extras must be read before it runs; a missing extra leaves
    // the id null.
    mediaId = getIntent().getStringExtra("mediaId");
    mediaName = getIntent().getStringExtra("mediaName");
    binding.tvMediaName.setText(mediaName);
  }

  @Override
  protected View getLayoutView() {
    // Every other method reads binding, so this inflation must happen before any of them.
    binding = ActivityMediaNotifyBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page is raised before the request, so a failure must lower it again. Example: with page
    // 1 shown, a pull asks for page 2; if that fails, onLoadError returns page to 1 and the next
    // pull asks for 2 again.
    page++;
    initView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_media_notify;
  }

  @Override
  public void initView() {
    // All reload paths end here, so page must already hold the wanted index when this is called.
    showLoading();
    presenter.loadNotifyList(mediaId, page);
  }

  @Override
  public void initListener() {
    // All three views share this activity as their listener, and onClick tells them apart by id.
    binding.ivMyMediaBack.setOnClickListener(this);
    binding.tvNewBuild.setOnClickListener(this);
    binding.llNoNetwork.getRoot().setOnClickListener(this);
  }

  @Override
  protected MediaNotifyListPresenter createPresenter() {
    return new MediaNotifyListPresenter(this, this);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Pull-to-refresh restarts from page 0 and drops the adapter so the response replaces the list
    // instead of being appended.
    page = 0;
    adapter = null;
    initView();
  }

  @Override
  public void showNotifyList(List<MediaNotifyListData> data) {
    // Page 0 means a full reload, so the refresh header is finished and the load-more state
    // cleared; later pages only finish the load-more footer.
    if (page == 0) {
      binding.unaversalRefreshLayout.finishRefresh();
      binding.unaversalRefreshLayout.setNoMoreData(false);
    } else {
      binding.unaversalRefreshLayout.finishLoadMore();
    }
    // A null list and an empty one are treated alike.
    if (data != null && data.size() > 0) {
      // A null adapter marks a fresh list: every reset path clears it before reloading, so the
      // first non-empty page builds a new adapter instead of appending to old rows.
      if (adapter == null) {
        adapter = new MediaNotifyListAdapter(this, data, mediaId, mediaName);
        binding.rvMediaNotifyList.setAdapter(adapter);
        // After an item changes, an UpdateNotifyBean event is posted and the list reloads from
        // page 0 with a new adapter.
        adapter.setRefreshCallback(() -> {
          org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateNotifyBean());
          page = 0;
          adapter = null;
          initView();
        });
      } else {
        // Only later pages reach here, since every path back to page 0 clears the adapter first;
        // the new rows go after the existing ones.
        adapter.appendData(data);
      }
      // The list view is shown again on every non-empty page, which also hides an error or empty
      // view left from an earlier load.
      handler.sendEmptyMessage(1);
    } else {
      // An empty later page only ends paging; the empty-state view is shown only when the first
      // page itself is empty.
      if (page != 0) {
        // page is not lowered here, so the last requested index stays recorded.
        binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        handler.sendEmptyMessage(2);
      }
    }
  }

  // switch 中使用资源 id
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_my_media_back:
        finish();
        break;
      case R.id.tv_new_build:
        // Passes on the same id and name this screen was opened with.
        ARouter.getInstance().build("/app/NotifyRichEditCreateActivity")
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .navigation();
        break;
      case R.id.ll_no_network:
        // Retry from the network error view resets page and adapter the same way a refresh does.
        page = 0;
        adapter = null;
        initView();
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoadError() {
    // A failure on page 0 shows the network error view, which can be clicked to retry; a failure
    // while paging keeps the rows already shown.
    if (page == 0) {
      handler.sendEmptyMessage(3);
      binding.unaversalRefreshLayout.finishRefresh();
      binding.unaversalRefreshLayout.setNoMoreData(false);
    } else {
      // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for page
      // 3 again.
      page--;
      binding.unaversalRefreshLayout.finishLoadMore();
    }
  }

  /**
   * The three what codes pick one visible state: 1 shows the list, 2 the empty view, 3 the network
   * error view.
   */
  @SuppressLint("HandlerLeak")
  Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
          // The handler runs on the main looper, so the visibility changes happen on the UI
          // thread; each case sets all three views, leaving one of them visible.
          super.handleMessage(msg);
          switch (msg.what) {
            case 1:
              // 有数据回调
              binding.llNoNetwork.getRoot().setVisibility(View.GONE);
              binding.llNoMessage.getRoot().setVisibility(View.GONE);
              binding.unaversalRefreshLayout.setVisibility(View.VISIBLE);
              break;
            case 2:
              // 无数据
              binding.llNoNetwork.getRoot().setVisibility(View.GONE);
              binding.llNoMessage.getRoot().setVisibility(View.VISIBLE);
              binding.unaversalRefreshLayout.setVisibility(View.GONE);
              break;
            case 3:
              // 网络错误
              binding.llNoNetwork.getRoot().setVisibility(View.VISIBLE);
              binding.llNoMessage.getRoot().setVisibility(View.GONE);
              binding.unaversalRefreshLayout.setVisibility(View.GONE);
              break;
            default:
              break;
          }
        }
      };
}
