/*
 * Lists the user's media in pages, with pull to refresh and load more, and routes to creating
 * media or releasing a link. The page counter is shared state: onRefresh and several event
 * handlers reset it to 0, onLoadMore increments it, and initView asks the PagePresenter for that
 * page. Replies arrive through showPage or onRequestFailed, which both branch on the current page
 * value, so page 0 replaces the list or shows an empty or error view while later pages append.
 * onOperateResult reacts to operation results, removing a deleted item locally when it can.
 */
package com.evriro.juzhenmeiti.ui.my.media.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.config.LoginCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaListBinding
import com.evriro.juzhenmeiti.databinding.NoMarginMessageGreyBinding
import com.evriro.juzhenmeiti.databinding.NoMarginNetworkRefreshBinding
import com.evriro.juzhenmeiti.network.bean.MediaListBean
import com.evriro.juzhenmeiti.network.bean.MediaStop
import com.evriro.juzhenmeiti.network.bean.UpdateData
import com.codefew.api.RefreshLayout
import dialog2.ConfirmDialog2
import com.codefew.listener.OnRefreshLoadMoreListener
import com.evriro.juzhenmeiti.base.BasePresenter
import action2.OperatePresenter
import action2.OperateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.page.PagePresenter
import ui.page.PageView
import com.evriro.juzhenmeiti.utils.JsonUtils

@Route(path = "/app/MediaListActivity")
class MediaListActivity : BaseMultiplePresenterActivity(), PageView, OperateView,
    OnRefreshLoadMoreListener {

  private val binding by lazy {
    ActivityMediaListBinding.inflate(layoutInflater)
  }
  private lateinit var mediaListAdapter: MediaListAdapter
  /**
   * Zero-based index of the page last requested; showPage and onRequestFailed read it to tell
   * whether a reply belongs to the first page.
   */
  private var page = 0
  private lateinit var mediaListPresenter: PagePresenter
  lateinit var mediaOperatePresenter: OperatePresenter

  /**
   * Two buttons: the first only dismisses, the second opens the authentication screen through
   * ARouter and then dismisses.
   */
  private fun showAuthDialog(tip: String) {
    val dialog = ConfirmDialog2(hostContext)
    dialog.setContent(tip).setStyle(1).setContentTextSize(17f).setButtonCount(2)
        .setButtonTexts("取消", "去认证").dimEnabled(true).show()
    dialog.setOnButtonClickListeners({
      dismissConfirmDialog(dialog)
    }, {
      goAuthAndDismiss(dialog)
    })
  }

  private fun dismissConfirmDialog(confirmDialog: ConfirmDialog2) {
    confirmDialog.dismiss()
  }

  private fun goAuthAndDismiss(confirmDialog: ConfirmDialog2) {
    ARouter.getInstance().build("/app/AuthenticationActivity").navigation()
    confirmDialog.dismiss()
  }

  /**
   * Clears the adapter data and installs a placeholder with a no-media hint and image as the
   * list's empty view.
   */
  private fun showEmptyView() {
    val view = NoMarginMessageGreyBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
    view.root.visibility = View.VISIBLE
    view.tvNoMessageHint.text = "还没有创建媒体"
    view.ivNoMessageImg.setImageResource(R.mipmap.no_media_data)
    mediaListAdapter.setNewData(null)
    mediaListAdapter.setEmptyView(view.root)
  }

  private fun showNetworkErrorView() {
    val view = NoMarginNetworkRefreshBinding.inflate(layoutInflater, binding.unaversalRefreshLayout, false)
    view.root.visibility = View.VISIBLE
    // The refresh text routes to onClick, where tv_refresh reloads page 0 with the loading
    // indicator shown.
    view.tvRefresh.setOnClickListener(this)
    mediaListAdapter.setNewData(null)
    mediaListAdapter.setEmptyView(view.root)
  }

  @SuppressLint("SetTextI18n")
  override fun initData() {
    binding.rvMediaList.layoutManager = LinearLayoutManager(hostContext)
    mediaListAdapter = MediaListAdapter(this)
    binding.rvMediaList.adapter = mediaListAdapter
    binding.unaversalRefreshLayout.setEnableAutoLoadMore(false)
    binding.unaversalRefreshLayout.setOnRefreshLoadMoreListener(this)

    showLoading()
  }

  override fun getLayoutView(): View {
    return binding.root
  }

  override fun onLoadMore(refreshLayout: RefreshLayout?) {
    page++
        initView()
  }

  override fun getLayoutId(): Int = R.layout.activity_media_list

  override fun initView() {
    mediaListPresenter.fetchPage(page)
  }

  override fun initListener() {
    binding.ivMyMediaBack.setOnClickListener(this)
    binding.rbCreateMedia.setOnClickListener(this)
    binding.rbPutLink.setOnClickListener(this)
  }

  /**
   * The presenter fields are assigned only here, so mediaListPresenter must not be used before
   * this method has run.
   */
  override fun getPresenters(): MutableList<BasePresenter<*>> {
    return mutableListOf<BasePresenter<*>>().apply {
      mediaListPresenter = PagePresenter()
      mediaOperatePresenter = OperatePresenter()
      add(mediaListPresenter)
      add(mediaOperatePresenter)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout?) {
    page = 0
        initView()
  }

  override fun showPage(data: String?) {
    val bean = JsonUtils.fromJson(data, MediaListBean::class.java)
    // errcode 0 means success: page 0 finishes the refresh and clears the no-more-data state,
    // while later pages finish the load-more.
    if (bean.errcode == 0) {
      if (page == 0) {
        binding.unaversalRefreshLayout.finishRefresh()
        binding.unaversalRefreshLayout.setNoMoreData(false)
      } else {
        binding.unaversalRefreshLayout.finishLoadMore()
      }
      bean.data.apply {
        if (!this.isNullOrEmpty()) {
          if (page == 0) {
            mediaListAdapter.setNewData(this)
          } else {
            mediaListAdapter.addData(this)
          }
        } else {
          // An empty reply on page 0 shows the empty view; on a later page it marks the end, so
          // page 3 returning nothing stops further load-more.
          if (page == 0) {
            showEmptyView()
            return@apply
          }
          binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
        }
      }
    } else {
      // On a nonzero errcode, page 0 also shows the empty view, and load-more is closed as having
      // no more data whatever the page.
      if (page == 0) {
        showEmptyView()
        binding.unaversalRefreshLayout.finishRefresh()
      }
      binding.unaversalRefreshLayout.finishLoadMoreWithNoMoreData()
    }
  }

  override fun onRequestFailed() {
    if (page == 0) {
      showNetworkErrorView()
      binding.unaversalRefreshLayout.finishRefresh()
      binding.unaversalRefreshLayout.setNoMoreData(false)
    } else {
      // Stepping back keeps the failed page for the next try: a failed load of page 2 sets page to
      // 1, and the next onLoadMore asks for 2 again.
      page--
      binding.unaversalRefreshLayout.finishLoadMore()
    }
    hideLoading()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_my_media_back -> {
        finish()
      }
      R.id.tv_refresh -> {
        page = 0
        showLoading()
        initView()
      }
      R.id.rb_create_media -> {
        // place_permit defaults to 5 when absent; values 2, 4, 6 and 7 block creation and show the
        // authentication dialog with the place_auth tip, while others, such as the default 5, open
        // the new-media screen with flag "new".
        val permit = LoginCache.get("place_permit", 5) as Int
        if (permit == 2
            || permit == 4
            || permit == 6
            || permit == 7
        ) {
          showAuthDialog(DictCache.getTip("place_auth"))
          return
        }
        val postcard = ARouter.getInstance().build("/app/NewMediaActivity").withString("flag", "new")
        postcard.navigation()
      }
      R.id.rb_put_link -> {
        val postcard = ARouter.getInstance().build("/app/ReleaseLinkActivity")
        postcard.navigation()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    val adsPermit = LoginCache.get("ads_permit", 0) as Int
    val placePermit = LoginCache.get("place_permit", 5) as Int

    // With the defaults (ads_permit 0, place_permit 5) this is true, so an UpdateData event with
    // isUpdateInfo is posted unless both cached values are 0.
    if (adsPermit != 0 || placePermit != 0) {
      val data = UpdateData()
      data.isUpdateInfo = true
      EventBus.getDefault().post(data)
    }
  }

  /**
   * A MediaStop event, handled on the main thread, reloads the list from page 0.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun showMediaStopView(mediaStop: MediaStop) {
    page = 0
        initView()
  }

  override fun onOperateResult(errmsg: String, mediaId: String, action: String) {
    // An empty action, or any action other than del and del2, reloads the list from page 0.
    if (TextUtils.isEmpty(action)) {
      page = 0
      initView()
    } else {
      // For del and del2 the item whose place._id equals mediaId is removed from the adapter's
      // list; if the list becomes empty the empty view is shown.
      if (action == "del" || action == "del2") {
        //如果是删除媒体，只删除当前对应的那一个媒体就可以了
        val list = mediaListAdapter.data
        val mediaBean = list.firstOrNull { mediaBean ->
          mediaId == mediaBean.place?._id
        }
        mediaBean?.apply {
          list.remove(this)
          mediaListAdapter.notifyDataSetChanged()
          if (list.size == 0) {
            showEmptyView()
          }
        } ?: kotlin.run {
          page = 0
          initView()
        }
      } else {
        page = 0
        initView()
      }
    }
  }

}
