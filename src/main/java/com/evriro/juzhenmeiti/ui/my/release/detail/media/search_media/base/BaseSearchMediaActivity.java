/*
 * Shared base for media search screens. It wires up a paged grid of media types with a dot
 * indicator, a load-more list with a footer, and a selection bar, while subclasses supply the
 * layout, onLoadMore and the content loading. A grid tap stores the chosen type id, resets
 * pageNumber to 0 and calls loadMediaContent. The current selection lives in selectedMap, which is
 * passed to the selection dialog. Confirming there copies the selection into the MediaHolder
 * singleton, while leaving by back compares the selection against originalSelected and asks before
 * leaving when they differ.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base;

import app.util2.CommonUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.Model;
import com.evriro.juzhenmeiti.ui.dialog.MediaSelectDialog;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.MediaPresenter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.MediaTypeGridAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaContentAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaView;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.ViewPagerAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.SearchWeMediaListActivity;
import com.evriro.juzhenmeiti.widget.WrapAdapter;
import com.evriro.juzhenmeiti.widget.dialog.CommonDialog;
import com.evriro.juzhenmeiti.widget.dialog.DialogAction;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.listener.OnLoadMoreListener;

import app.data.media.holder.MediaHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSearchMediaActivity extends BaseActivity<MediaPresenter> implements
        SearchMediaView, OnLoadMoreListener {

    protected ViewPager viewPager;
    protected LinearLayout dotLayout;
    protected CardView selectMediaCard;
    protected TextView selectMediaText;
    protected TextView confirmButton;
    protected RelativeLayout selectMediaLayout;
    protected View bottomBar;
    protected LinearLayout noMessageLayout;
    protected LinearLayout noNetworkLayout;
    protected TextView refreshButton;
    protected UnaversalRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected SearchMediaContentAdapter contentAdapter;
    protected WrapAdapter<SearchMediaContentAdapter> wrapAdapter;
    protected View footerView;
    protected View emptyView;
    /**
     * Number of media type cells on each grid page. It is also used to turn a grid position into
     * an index in the full model list.
     */
    protected int pageSize = 10;
    //当前页码
    protected int currentPage = 0;
    //总页数
    protected int pageCount;
    //媒体数据
    protected List<MediaDetailViewData> mediaList = new ArrayList<>();
    /**
     * Scratch list, rebuilt from selectedMap in onBackPressed only for the comparison.
     */
    protected List<MediaDetailViewData> selectedList = new ArrayList<>();
    /**
     * Current selection keyed by a string id. It is passed to MediaSelectDialog, and
     * onSelectChanged reads the result back from this map.
     */
    protected Map<String, MediaDetailViewData> selectedMap = new HashMap<>();
    /**
     * Selection the screen started with. Back navigation compares against it, and when it is empty
     * the selection card can hide once everything is deselected.
     */
    protected List<MediaDetailViewData> originalSelected = new ArrayList<>();
    /**
     * Reset to 0 on every media type tap, just before loadMediaContent runs.
     */
    protected int pageNumber;
    //媒体类型id
    protected String mediaTypeId = "ALL";
    protected String mediaFilter = "-1";
    //自媒体类型id
    protected String weMediaTypeId = "ALL";

    //所有page的集合
    protected List<View> pageViews;

    @Override
    protected MediaPresenter createPresenter() {
        return new MediaPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        // Delegates to the subclass, so each screen keeps this shared wiring with its own layout.
        // That layout must contain every id looked up in initView.
        return getContentLayoutId();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_media_type);
        dotLayout = findViewById(R.id.ll_dot);
        selectMediaCard = findViewById(R.id.cv_select_media);
        selectMediaText = findViewById(R.id.tv_select_media);
        confirmButton = findViewById(R.id.tv_confirm);
        selectMediaLayout = findViewById(R.id.rl_view_select_media);
        bottomBar = findViewById(R.id.view_bottom);
        noMessageLayout = findViewById(R.id.ll_no_message);
        noNetworkLayout = findViewById(R.id.ll_no_network);
        refreshButton = findViewById(R.id.tv_refresh);

        recyclerView = (RecyclerView) findViewById(R.id.rv_search_media_list);
        refreshLayout = (UnaversalRefreshLayout) findViewById(R.id.unaversalfresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh is off and only load-more is active. Load-more is neither automatic nor
        // offered when the list does not fill the view, and the subclass supplies onLoadMore.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // Inflated without a parent and added as a WrapAdapter footer. The selection dialog
        // therefore refreshes the list through wrapAdapter.
        footerView = LayoutInflater.from(context).inflate(R.layout.bottom_view, null);
        emptyView = footerView.findViewById(R.id.view_empty);

        contentAdapter = new SearchMediaContentAdapter(context);
        wrapAdapter = new WrapAdapter<>(contentAdapter);
        wrapAdapter.addFooterView(footerView);
        recyclerView.setAdapter(wrapAdapter);
    }

    @Override
    public void initListener() {
        selectMediaLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {

    }

    /**
     * Called after a media type tap, with pageNumber already 0 and the chosen id stored in
     * mediaTypeId or weMediaTypeId.
     */
    protected abstract void loadMediaContent();

    protected abstract int getContentLayoutId();

    @Override
    public void onBackPressed() {
        // Rebuilds selectedList from the map's values, because the map is what the selection
        // dialog works on.
        selectedList.clear();
        selectedList.addAll(selectedMap.values());
        /*
        判断与初始的集合是否相同，
        不相同
        ——弹框提示
        相同
        ——直接finish
         */
        if (!CommonUtils.haveSameElements(selectedList, originalSelected)) {
            showUpdateDialog();
        } else {
            finish();
        }
    }

    @Override
    public void D() {

    }

    @Override
    public void showHomeScanData(HomeScanBean.HomeScanData homeScanData) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showMediaTypes(List<MediasTypeBean.MediasTypeData> list) {
        //do nothing
    }

    @Override
    public void showMediaContents(List<MediaDetailViewData> list) {

    }

    /**
     * Inflates one dot per page and marks dot 0 as selected, so pageCount must be at least 1 or
     * getChildAt(0) returns null. On each page change, the dot at currentPage is reset and the new
     * one is highlighted.
     */
    protected void setupPageIndicator() {
        dotLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            dotLayout.addView(LayoutInflater.from(context).inflate(R.layout.dot, null));
        }
        ImageView firstDot = (ImageView) dotLayout.getChildAt(0).findViewById(R.id.v_dot);
        firstDot.setImageResource(R.drawable.shape_point_select);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage still holds the previously selected page here and is updated only
                // after both dots are redrawn.
                ImageView previous = (ImageView) dotLayout.getChildAt(currentPage).findViewById(R.id.v_dot);
                previous.setImageResource(R.drawable.shape_point_normal);
                ImageView current = (ImageView) dotLayout.getChildAt(position).findViewById(R.id.v_dot);
                current.setImageResource(R.drawable.shape_point_select);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds pageCount GridViews and gives each adapter its page index and pageSize so it shows
     * its slice of models. Each grid is appended to pageViews, which must already exist, as must
     * pageCount, before this runs.
     */
    protected void setupMediaTypeViews(List<Model> models) {
        List<MediaTypeGridAdapter> adapters = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.media_type_list, null);
            MediaTypeGridAdapter adapter = new MediaTypeGridAdapter(this, models, i, pageSize);
            adapters.add(adapter);
            gridView.setAdapter(adapter);
            pageViews.add(gridView);
            //设置监听
            final int pageIndex = i;
            gridView.setOnItemClickListener((adapterView, view, position, id) -> {
                // Maps a cell on its page to the full list: with pageSize 10, position 3 on page 1
                // is model 13.
                int realPosition = position + pageIndex * pageSize;
                // Clearing every model and notifying every page's adapter leaves only the tapped
                // type selected across all pages.
                for (int j = 0; j < models.size(); j++) {
                    models.get(j).setSelect(false);
                }
                for (int j = 0; j < pageCount; j++) {
                    adapters.get(j).notifyDataSetChanged();
                }
                models.get(realPosition).setSelect(true);
                // The same grid serves both kinds of screen, so the instanceof check decides which
                // type id field the tap updates.
                boolean isWeMedia = this instanceof SearchWeMediaListActivity;
                String typeId = models.get(realPosition).getId();
                if (isWeMedia) {
                    weMediaTypeId = typeId;
                } else {
                    mediaTypeId = typeId;
                }
                //获取数据
                pageNumber = 0;
                loadMediaContent();
            });
        }

        //设置viewPager的适配器
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        setupPageIndicator();
    }


    /**
     * Two-button prompt: the first button leaves the screen and the second only closes the dialog.
     * Neither button writes to MediaHolder.
     */
    public void showUpdateDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.titleVisible(true)
                .title("温馨提示")
                .dimEnabled(true)
                .content("是否更新媒体数据？")
                .style(1)
                .buttonCount(2)
                .buttonTexts(new String[]{"残忍离开", "我再想想"})
                .setAutoDismiss(true)
                .show();
        dialog.setButtonActions(new DialogAction[]{() -> {
            finish();
            dialog.dismiss();
        }, () -> dialog.dismiss()});

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_view_select_media:
                // There is nothing to review when the map is empty, so no dialog opens.
                if (selectedMap.size() == 0) {
                    return;
                }
                MediaSelectDialog dialog =
                        new MediaSelectDialog(context, selectedMap);
                dialog.show();
                dialog.setOnSelectChangeListener(new MediaSelectDialog.OnSelectChangeListener() {
                    @Override
                    public void onSelectChanged() {
                        wrapAdapter.notifyDataSetChanged();
                        // Refreshes the list rows and the count text from the map after the dialog
                        // reports a change.
                        selectMediaText.setText("已选" + selectedMap.size() + "个媒体");
                        if (selectedMap.size() == 0) {
                            dialog.dismiss();
                            // The card and bottom bar hide only if the screen started with no
                            // selection; otherwise they stay visible.
                            if (originalSelected.size() == 0) {
                                selectMediaCard.setVisibility(View.GONE);
                                bottomBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void confirm() {
                        // Replaces the shared MediaHolder selection with the map's values. In this
                        // class, this is the only path that stores the selection before finishing.
                        MediaHolder.getInstance().selectedMedias.clear();
                        for (MediaDetailViewData mediaData : selectedMap.values()) {
                            MediaHolder.getInstance().selectedMedias.add(mediaData);
                        }
                        finish();
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
}
