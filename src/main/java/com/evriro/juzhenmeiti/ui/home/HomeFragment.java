/*
 * Hosts the home screen: a tab strip and view pager of pages built from a list of home classes,
 * plus title-bar shortcuts and a floating invite button. loadData gives the presenter the cached
 * "home_class" JSON, or the bundled clsall.json asset when that cache is empty, and the presenter
 * answers through showHomeClasses. The title "more" button splits the current classes into pinned
 * and editable channels for ChannelDialogFragment, which reorders editableChannels through
 * onItemMoved. A changed order that the user saves is posted back through the presenter. Scroll
 * events from EventBus slide the invite button out and back in.
 */
package com.evriro.juzhenmeiti.ui.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.home.HomeClassPresenter;
import app.home.HomeClassView;

import app.config.AdsConfig;
import app.config.AppState;
import app.config.ParamsCache;
import app.util2.FileUtils;
import app.util2.CommonUtils;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseFragment;
import com.evriro.juzhenmeiti.databinding.FragmentHomeBinding;
import com.evriro.juzhenmeiti.network.bean.HomeClassBean;
import com.evriro.juzhenmeiti.network.bean.ScrollStatus;
import com.evriro.juzhenmeiti.ui.home.content.HomeClassContentFragment;
import com.evriro.juzhenmeiti.ui.media.follow.FollowMediaFragment;
import com.evriro.juzhenmeiti.widget.select_label.Channel;
import com.evriro.juzhenmeiti.widget.select_label.ChannelDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import listener.ItemMoveListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment<HomeClassPresenter> implements HomeClassView, ItemMoveListener {

    /**
     * Raw JSON text last read from the "home_class" entry, or from the asset when that entry was
     * empty.
     */
    private String homeClassCache;
    private FragmentHomeBinding binding;
    /**
     * Shared with each HomeViewPagerAdapter built in showHomeClasses, which appends into this same
     * list, so clearing it here also empties the pager's backing list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Classes of type 0; they go first in a saved order and are never moved by onItemMoved.
     */
    public List<Channel> pinnedChannels = new ArrayList<>();
    public List<Channel> editableChannels = new ArrayList<>();
    /**
     * Separate Channel copies kept in the order the dialog first showed, so saveChannelOrder can
     * tell whether editableChannels was reordered.
     */
    public List<Channel> originalChannels = new ArrayList<>();
    private List<HomeClassBean.HomeClassData> homeClasses;


    @Override
    public void initView() {
        binding.tvHomeSearch.setOnClickListener(this);
        binding.tvInvite.setOnClickListener(this);
        binding.ivTitleMore.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);
        binding.ivBottomInvite.setOnClickListener(this);
    }

    @Override
    protected void afterInflate(View view) {
        // Registration is what lets onScrollStatus receive ScrollStatus events.
        registerEventBus(this);
        binding = FragmentHomeBinding.bind(view);
        binding.ivTitleMore.bringToFront();
        RelativeLayout.LayoutParams homeTitleParams = (RelativeLayout.LayoutParams) binding.rlHomeTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height.
        homeTitleParams.topMargin = CommonUtils.getStatusBarHeight(this.context);
        binding.rlHomeTitle.setLayoutParams(homeTitleParams);
        // The invite button and its caption show only when "ads_driftbtn_open" is 0; a missing
        // value reads as 1 and hides both.
        if (((int) AdsConfig.cache.get("ads_driftbtn_open", 1)) == 0) {
            binding.ivBottomInvite.setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.iv_bottom_invite_word).setVisibility(View.VISIBLE);
        } else {
            binding.ivBottomInvite.setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.iv_bottom_invite_word).setVisibility(View.GONE);
        }
    }

    @Override
    protected HomeClassPresenter createPresenter() {
        return new HomeClassPresenter(context, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollStatus(ScrollStatus scrollStatus) {
        // Status 1 slides the invite button out to the right; any other status slides it back.
        if (scrollStatus.getStatus() == 1) {
            animateDriftButtonOut();
        } else {
            animateDriftButtonIn();
        }
    }

    @Override
    public void onSuccess() {
        // The saved order is fetched again; an answer that differs from the cached "home_class"
        // value rebuilds the tabs at once.
        homeClassCache = (String) ParamsCache.get("home_class", "");
        presenter.requestHomeClass(homeClassCache);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showHomeClasses(List<HomeClassBean.HomeClassData> homeClasses) {
        this.homeClasses = homeClasses;
        // On a rebuild, every subscriber listed in AppState is unregistered from EventBus and
        // forgotten before the old pages are dropped, so the old pages stop receiving events.
        if (fragments != null && fragments.size() > 0) {
            for (Object fragment : AppState.getInstance().subscribers)
                EventBus.getDefault().unregister(fragment);
            AppState.getInstance().subscribers.clear();
            fragments.clear();
        }
        if (homeClasses != null && homeClasses.size() > 0) {
            HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
            for (int i = 0; i < homeClasses.size(); i++) {
                HomeClassBean.HomeClassData bean = homeClasses.get(i);
                // Class id "3" gets the followed-media page; every other class gets a content page
                // with format 1 when its fmt is "1" and 0 otherwise.
                Fragment fragment = "3".equals(bean.getId()) ? new FollowMediaFragment() :
                        HomeClassContentFragment.newInstance(bean, "1".equals(bean.getFmt()) ? 1 : 0, bean.getUrl());
                adapter.addFragment(fragment, bean.getName());
            }
            // The pager and tab strip are only wired up while the fragment is attached to its
            // host.
            if (isAdded()) {
                binding.viewpagerHomeClass.setAdapter(adapter);
                binding.tabHomeClass.setViewPager(binding.viewpagerHomeClass);
                // Reapplies the strip's current tab index to the new pager.
                binding.tabHomeClass.setCurrentTab(binding.tabHomeClass.getCurrentTab());
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                ARouter.getInstance().build("/app/SearchActivity").navigation();
                break;
            case R.id.iv_bottom_invite:
            case R.id.tv_invite:
                ARouter.getInstance().build("/app/InvitationActivity").navigation();
                break;
            case R.id.iv_title_more:
                // All three lists are rebuilt from homeClasses each time the dialog opens, so an
                // unsaved reorder from an earlier dialog is discarded.
                pinnedChannels.clear();
                editableChannels.clear();
                originalChannels.clear();
                if (homeClasses != null && homeClasses.size() > 0) {
                    for (int i = 0; i < homeClasses.size(); i++) {
                        // Type 0 is pinned; any other type is editable and also copied into
                        // originalChannels as a new Channel, so reordering one list leaves the
                        // other as it was.
                        if (homeClasses.get(i).getType() == 0) {
                            pinnedChannels.add(new Channel(homeClasses.get(i).getName(), homeClasses.get(i).getId()));
                        } else {
                            editableChannels.add(new Channel(homeClasses.get(i).getName(), homeClasses.get(i).getId()));
                            originalChannels.add(new Channel(homeClasses.get(i).getName(), homeClasses.get(i).getId()));
                        }
                    }
                }
                showChannelDialog();
                break;
            case R.id.tv_scan:
                ARouter.getInstance().build("/app/CaptureActivity").withString("flag", "home").navigation();
                break;
            default:
                break;
        }

    }

    private void showChannelDialog() {
        ChannelDialogFragment channelDialog = ChannelDialogFragment.newInstance(pinnedChannels, editableChannels);
        channelDialog.setMoveListener(this);
        channelDialog.show(getChildFragmentManager(), "CHANNEL");
        // The dismiss callback reports whether the user chose to save; only then is the order
        // checked and posted.
        channelDialog.setDismissListener(this::onChannelEditDone);
    }

    private void onChannelEditDone(boolean isSave) {
        if (isSave) {
            saveChannelOrder();
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Positions index straight into editableChannels, which the dialog was given.
        moveChannel(editableChannels, fromPosition, toPosition);
    }

    /**
     * Removes then reinserts; for [A,B,C] moving 0 to 2, removing A leaves [B,C], and inserting at
     * 2 gives [B,C,A].
     */
    private void moveChannel(List<Channel> titleList, int startPosition, int endPosition) {
        Channel currentChannel = titleList.get(startPosition);
        titleList.remove(startPosition);
        titleList.add(endPosition, currentChannel);
    }


    @Override
    public void loadData() {
        homeClassCache = (String) ParamsCache.get("home_class", "");
        if (TextUtils.isEmpty(homeClassCache)) {
            // The bundled asset is the fallback when no order has been cached.
            homeClassCache = FileUtils.readAsset(context, "clsall.json");
        }
        presenter.requestHomeClass(homeClassCache);
        // The cached text is also handed to handleHomeClassResult straight away, alongside the
        // network request.
        presenter.handleHomeClassResult(homeClassCache);
    }

    private void animateDriftButtonOut() {
        // Moves from the resting place to one button width to the right; fillAfter keeps the views
        // there once the 500 ms run ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, binding.ivBottomInvite.getWidth(),
                0, 0);
        translateAnimation.setDuration(500L);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        binding.ivBottomInvite.startAnimation(translateAnimation);
        // The caption runs the same animation object, so both views move together.
        binding.getRoot().findViewById(R.id.iv_bottom_invite_word).startAnimation(translateAnimation);
    }

    private void animateDriftButtonIn() {
        // Moves back from one button width to the right to the resting place, again holding the
        // end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(binding.ivBottomInvite.getWidth(), 0,
                0, 0);
        translateAnimation.setDuration(500L);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        binding.ivBottomInvite.startAnimation(translateAnimation);
        binding.getRoot().findViewById(R.id.iv_bottom_invite_word).startAnimation(translateAnimation);
    }

    /**
     * 保存排序
     */
    private void saveChannelOrder() {
        boolean isChanged = false;
        // Both lists hold the same entries, only reordered, so an index-by-index title code check
        // finds any move; [A,B,C] against [B,A,C] differs at index 0.
        for (int i = 0; i < editableChannels.size(); i++) {
            if (!editableChannels.get(i).getTitleCode()
                    .equals(originalChannels.get(i).getTitleCode())) {
                isChanged = true;
                break;
            }
        }
        if (!isChanged) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        // The posted order is {"data":[...]} with every pinned code first, then the editable codes
        // in their new order.
        for (int i = 0; i < pinnedChannels.size(); i++) {
            array.put(pinnedChannels.get(i).getTitleCode());
        }
        for (int i = 0; i < editableChannels.size(); i++) {
            array.put(editableChannels.get(i).getTitleCode());
        }
        try {
            jsonObject.put("data", array);
        } catch (JSONException e) {
        }

        presenter.sendRequest(jsonObject.toString());
    }

}
