/*
 * Base screen for picking media items from a searchable, paged list, in either a multi-pick or a
 * single-pick mode set by the "multiple" intent extra. initData binds the views, skipping the ones
 * the conference subclasses lack, and builds the adapter. initView seeds the selection from the
 * "place_data" extra, while subclasses supply the layout, loadData and refreshData. List checks,
 * results from the detail screen (request code 2) and the selection dialog all feed one map keyed
 * by media id. That map drives the count label and is returned as "place_data" with RESULT_OK on
 * confirm, and on back press it is compared against the initial selection.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base;

import app.dialog.SelectMediaDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaContentAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.commercial_media.CommercialMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.ConferenceSearchMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.search.SearchConferenceMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location.SelectLocationMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.WeMediaSelectListActivity;
import com.evriro.juzhenmeiti.widget.WrapAdapter;
import com.codefew.UnaversalRefreshLayout;

import app.util2.KeyboardListener;

import com.codefew.api.RefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog2.ConfirmDialog2;

import app.util2.CommonUtils;

import com.codefew.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import app.media.type.MediaTypeListPresenter;
import app.media.type.MediaTypeView;

/**
 * Subclasses supply getLayoutResId, inflateContentView, loadData and refreshData. This class calls
 * them from getLayoutId, getLayoutView, the search and paging actions, and initView.
 */
public abstract class BaseSelectMediaActivity
        extends BaseActivity<MediaTypeListPresenter>
        implements MediaTypeView,
        TextView.OnEditorActionListener,
        OnLoadMoreListener {

    protected ImageView ivSearchMediaBack;
    protected EditText etSearchContent;
    protected TextView tvCancelSearch;
    protected ImageView ivClearSearchContent;
    protected CardView cvSelectMedia;
    protected TextView tvSelectMedia;
    protected TextView tvConfirm;
    protected RelativeLayout rlViewSelectMedia;
    protected View viewBottom;
    protected RelativeLayout rlMediaBottom;
    protected TextView tvSingleConfirm;
    protected View viewEmpty;


    protected LinearLayout llNoMessage;
    protected ImageView ivNoMessageImg;
    protected TextView tvNoMessageHint;
    protected LinearLayout llNoNetwork;
    protected TextView tvRefresh;
    protected UnaversalRefreshLayout unaversalRefreshLayout;
    protected RecyclerView rvSearchMediaList;
    protected View bottomView;
    private SearchMediaContentAdapter mediaContentAdapter;
    private WrapAdapter<SearchMediaContentAdapter> wrapAdapter;
    /**
     * updateSelection reads this list by adapter position, but this class never fills it.
     * Subclasses must keep it in the same order as the rows shown, through
     * getAllMediaContentDatas.
     */
    private ArrayList<MediaDetailViewData> allMediaContentDatas = new ArrayList<>();
    /**
     * Scratch list rebuilt from selectedMedias on each back press so it can be compared with
     * initialSelection.
     */
    private ArrayList<MediaDetailViewData> currentSelection = new ArrayList<>();
    // 跨页面选择
    private HashMap<String, MediaDetailViewData> selectedMedias = new HashMap<>();
    protected String source;
    /**
     * initData overwrites this from the "multiple" extra, which defaults to 0. A value of 0 runs
     * multi-pick with the counting select bar; any other value runs single pick through
     * tvSingleConfirm.
     */
    private int selectionMode = 1;
    protected abstract void loadData();
    /**
     * Holds the items passed in as "place_data". It decides whether the select bar stays visible
     * once the map empties, and whether back press asks for confirmation.
     */
    private ArrayList<MediaDetailViewData> initialSelection = new ArrayList<>();

    // pagination
    private int page;

    protected abstract int getLayoutResId();

    @Override
    public void initData() {
        selectionMode = getIntent().getIntExtra("multiple", 0);
        // The conference search subclass has no back arrow and the conference list subclass has no
        // search box. Neither has the clear icon or the cancel text, so those fields stay null for
        // them, and initListener repeats the same checks before touching them.
        if (!(this instanceof SearchConferenceMediaActivity))
            ivSearchMediaBack = findViewById(R.id.iv_search_media_back);
        if (!(this instanceof ConferenceSearchMediaActivity)) {
            etSearchContent = findViewById(R.id.et_search_content);
        }
        if (!(this instanceof ConferenceSearchMediaActivity || this instanceof SearchConferenceMediaActivity)) {
            tvCancelSearch = findViewById(R.id.tv_cancel_search);
            ivClearSearchContent = findViewById(R.id.iv_clear_search_content);

        }
        cvSelectMedia = findViewById(R.id.cv_select_media);
        tvSelectMedia = findViewById(R.id.tv_select_media);
        tvConfirm = findViewById(R.id.tv_confirm);
        rlViewSelectMedia = findViewById(R.id.rl_view_select_media);
        viewBottom = findViewById(R.id.view_bottom);
        rlMediaBottom = findViewById(R.id.rl_media_bottom);
        tvSingleConfirm = findViewById(R.id.tv_single_confirm);

        // no message tips
        llNoMessage = findViewById(R.id.ll_no_message);
        ivNoMessageImg = findViewById(R.id.iv_no_message_img);
        tvNoMessageHint = findViewById(R.id.tv_no_message_hint);
        llNoNetwork = findViewById(R.id.ll_no_network);
        tvRefresh = findViewById(R.id.tv_refresh);
        // The empty-state text and image are set once here for every subclass.
        tvNoMessageHint.setText("暂无媒体");
        ivNoMessageImg.setImageResource(R.mipmap.no_media_data);

        unaversalRefreshLayout = findViewById(R.id.unaversalfresh);
        rvSearchMediaList = findViewById(R.id.rv_search_media_list);

        rvSearchMediaList.setLayoutManager(new LinearLayoutManager(mContext));

        // Only load-more is active: pull-to-refresh is off, there is no auto load, and no
        // load-more while the list does not fill the screen. Each load-more arrives at onLoadMore.
        unaversalRefreshLayout.setEnableAutoLoadMore(false);
        unaversalRefreshLayout.setOnLoadMoreListener(this);
        unaversalRefreshLayout.setEnableRefresh(false);
        unaversalRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // Inflated with no parent, so it is a detached view that setupAdapter may attach as the
        // list header. viewEmpty is looked up inside it.
        bottomView = LayoutInflater.from(mContext).inflate(R.layout.bottom_view, null);
        viewEmpty = bottomView.findViewById(R.id.view_empty);

        // Must run after the lookups above, because it reads rlMediaBottom, bottomView and
        // rvSearchMediaList.
        setupAdapter();
    }

    private void setupAdapter() {
        // 本地投放媒体，地点媒体，会议媒体都会调用这个方法
        String source = "locationMedia"; // 本地投放
        if (this instanceof WeMediaSelectListActivity) source = "weMedia";
        else if (this instanceof CommercialMediaActivity) source = "commercialMedia";
        else if (this instanceof ConferenceSearchMediaActivity ||
                this instanceof SearchConferenceMediaActivity)
            source = "conferenceMedia"; // 会议投放
        setSource(source);

        mediaContentAdapter = new SearchMediaContentAdapter(mContext, getSource(), selectionMode);
        wrapAdapter = new WrapAdapter<>(mediaContentAdapter);

        // Multi-pick always gets bottomView as a header. Single pick gets it only for the location
        // subclass, and instead shows the bottom bar that holds tvSingleConfirm.
        if (selectionMode == 0) wrapAdapter.addHeaderView(getBottomView());
        else {
            if (this instanceof SelectLocationMediaActivity) {
                wrapAdapter.addHeaderView(getBottomView());
            }
            rlMediaBottom.setVisibility(View.VISIBLE);
        }

        rvSearchMediaList.setAdapter(wrapAdapter);

        if (mediaContentAdapter != null) {
            mediaContentAdapter.setListener(new SearchMediaContentAdapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position, String mediaId) {
                    // Opens the detail screen with request code 2 and the row position.
                    // onActivityResult reads "position" and "mediaId" back when that screen
                    // returns RESULT_OK.
                    ARouter.getInstance()
                            .build("/app/MediaDetailActivity")
                            .withString("flag", "select")
                            .withString("mediaId", mediaId)
                            .withInt("position", position)
                            .navigation(BaseSelectMediaActivity.this, 2);
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onItemChecked(int position, String mediaId, boolean isChecked) {
                    // item单选或是多选

                    if (getSelectionMode() == 0) {
                        updateSelection(position, mediaId, isChecked);

                        // The bar stays up while anything was preselected, even if the live map is
                        // empty. For example, with 1 preselected item that the user unchecks, the
                        // map size is 0 and the initial size is 1, so isShow is true and the label
                        // reads "已选0个媒体".
                        boolean isShow = getInitialSelection().size() > 0 || getSelectedMedias().size() > 0;

                        setSelectBarVisible(isShow);

                        getTvSelectMedia().setText("已选" + getSelectedMedias().size() + "个媒体");
                    } else {
                        selectSingleItem(position, mediaId);
                    }
                }

            });
        }
    }

    /**
     * Clears the select flag on every adapter row, marks the row at position, and replaces the
     * whole map with that one entry, so in this mode the map never holds more than one item. An
     * out-of-range position throws, and a null id is stored under "". The confirm button is then
     * styled and enabled.
     */
    private void selectSingleItem(int position, String mediaId) {
        Optional.ofNullable(mediaContentAdapter).map(SearchMediaContentAdapter::getData).ifPresent(it -> {
            for (MediaDetailViewData featureBean : it) {
                featureBean.setSelect(false);
            }
            it.get(position).setSelect(true);
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            selectedMedias.clear();
            selectedMedias.put(mediaId != null ? mediaId : "", it.get(position));
            getTvSingleConfirm().setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6);
            getTvSingleConfirm().setEnabled(true);
        });
    }

    /**
     * The card and the spacer below it are always shown or hidden together.
     */
    private void setSelectBarVisible(boolean isShow) {
        getCvSelectMedia().setVisibility(isShow ? View.VISIBLE : View.GONE);
        getViewBottom().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected abstract View inflateContentView();

    @Override
    public void initView() {
        // Each passed item is keyed by its _id, with null becoming "", so items sharing an id
        // collapse. For example, 3 items where 2 share an id give a map of 2 and the label
        // "已选2个媒体", while initialSelection keeps all 3. A missing or empty list leaves the
        // selection UI untouched.
        Optional.ofNullable(getIntent())
                .map(intent -> intent.<MediaDetailViewData>getParcelableArrayListExtra("place_data"))
                .ifPresent(it -> {
                    if (!it.isEmpty()) {
                        it.forEach(mediaDetailViewData -> selectedMedias.put(Optional.ofNullable(mediaDetailViewData.get_id()).orElse(""),
                                mediaDetailViewData));
                        initialSelection.addAll(it);
                        if (selectionMode == 0) {
                            setSelectBarVisible(true);
                            getTvSelectMedia().setText("已选" + selectedMedias.size() + "个媒体");
                        } else {
                            getTvSingleConfirm().setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6);
                            getTvSingleConfirm().setEnabled(true);
                        }
                    }
                });
        // Runs whether or not any preselection arrived.
        refreshData();

    }

    protected abstract void refreshData();


    @Override
    public void initListener() {
        // 添加点击事件,设置输入框中的输入事件

        if (!(this instanceof SearchConferenceMediaActivity))
            ivSearchMediaBack.setOnClickListener(this);
        // All clicks route through onClick, which tells the views apart by id.
        rlViewSelectMedia.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        tvSingleConfirm.setOnClickListener(this);

        // Same guard as in initData, where etSearchContent is not bound for the conference list
        // subclass.
        if (this instanceof ConferenceSearchMediaActivity == false) {
            etSearchContent.setOnEditorActionListener(this);
            etSearchContent.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 当editext中输入的字符串为空时将图片隐藏
                    if (!(BaseSelectMediaActivity.this instanceof ConferenceSearchMediaActivity)
                            && !(BaseSelectMediaActivity.this instanceof SearchConferenceMediaActivity))
                        ivClearSearchContent.setVisibility(s != null && s.length() == 0 ? View.GONE : View.VISIBLE);

                }
            });
        }
        if (!(this instanceof ConferenceSearchMediaActivity || this instanceof SearchConferenceMediaActivity)) {
            ivClearSearchContent.setOnClickListener(this);
            tvCancelSearch.setOnClickListener(this);
            // When the keyboard appears with non-empty text, the clear icon is swapped for the
            // cancel text and focus is dropped. When it hides, the swap is reversed. With empty
            // text, neither callback changes the icons.
            KeyboardListener.observe(this, new KeyboardListener.KeyboardCallback() {
                @Override
                public void onKeyboardShown(int realKeyboardHeight) {
                    if (!TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        ivClearSearchContent.setVisibility(View.GONE);
                        tvCancelSearch.setVisibility(View.VISIBLE);
                    }
                    etSearchContent.clearFocus();
                }

                @Override
                public void onKeyboardHidden(int realKeyboardHeight) {
                    if (!TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        ivClearSearchContent.setVisibility(View.VISIBLE);
                        tvCancelSearch.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // currentSelection is rebuilt from the map values and passed with initialSelection to
        // haveSameElements. A false result opens the discard dialog; otherwise the screen finishes
        // without setting a result.
        currentSelection.clear();
        currentSelection.addAll(selectedMedias.values());
        if (!CommonUtils.haveSameElements(currentSelection, initialSelection)) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    // 提示离开弹窗
    private void showExitConfirmDialog() {
        // Only the confirm button finishes the screen. Cancel, or dismissing while cancelable,
        // just closes the dialog and keeps the current selection.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle("确定放弃当前修改吗？")
                .setMode(1)
                .setLevel(2)
                .setButtonTexts("取消", "确定")
                .setCancelable(true)
                .show();

        // 点击确定关闭页面
        dialog.setClickListeners(() -> {
            // 取消逻辑
            dialog.dismiss();
        }, () -> {
            dialog.dismiss();
            BaseSelectMediaActivity.this.finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 2 is handled, and missing data gives position 0 and id
        // "". Multi mode always checks the item and never unchecks it, so returning from an
        // already selected item just overwrites its entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                int position = data != null ? data.getIntExtra("position", 0) : 0;
                String mediaId = data != null ? data.getStringExtra("mediaId") : null;
                if (mediaId == null) {
                    mediaId = "";
                }
                if (selectionMode == 0) {
                    updateSelection(position, mediaId, true);

                    if (selectedMedias.size() > 0) {
                        setSelectBarVisible(true);
                        getTvSelectMedia().setText("已选" + selectedMedias.size() + "个媒体");
                    }
                    if (wrapAdapter != null) {
                        // updateSelection changes only the map, so the list is redrawn here
                        // explicitly.
                        wrapAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectSingleItem(position, mediaId);
                }
            }
        }
    }

    /**
     * Adds the allMediaContentDatas row at position under mediaId, or removes mediaId from the
     * map. A null id is put under "", and a position outside that list makes get throw
     * IndexOutOfBoundsException.
     */
    public void updateSelection(int position, String mediaId, boolean isChecked) {
        if (isChecked) {
            selectedMedias.put(mediaId != null ? mediaId : "", allMediaContentDatas.get(position));
        } else {
            selectedMedias.remove(mediaId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        int id = v.getId();
        if (id == R.id.iv_search_media_back) {
            onBackPressed();

        } else if (id == R.id.iv_clear_search_content) {
            // Clearing the text fires afterTextChanged, which hides the clear icon. Unlike cancel,
            // no reload happens here.
            etSearchContent.setText("");

        } else if (id == R.id.tv_cancel_search) {
            etSearchContent.setText("");
            tvCancelSearch.setVisibility(View.GONE);
            // A new search starts over, so page is reset to 0 before loadData is called.
            page = 0;
            loadData();
        } else if (id == R.id.tv_refresh) {
            // refreshData runs before the page reset and the reload.
            refreshData();
            page = 0;
            loadData();
        } else if (id == R.id.rl_view_select_media) {
            // The dialog opens only when the map has entries.
            if (selectedMedias.size() == 0) return;

            // The dialog is given this activity's own map object, not a copy, along with the
            // current source tag.
            SelectMediaDialog dialog = new SelectMediaDialog(mContext, selectedMedias, getSource());
            dialog.show();
            dialog.setListener(new SelectMediaDialog.OnSelectMediaListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onMediaChanged() {
                    if (getWrapAdapter() != null) {
                        getWrapAdapter().notifyDataSetChanged();
                    }
                    getTvSelectMedia().setText("已选" + getSelectedMedias().size() + "个媒体");
                    if (getSelectedMedias().size() == 0) {
                        dialog.dismiss();

                        // The bar hides only when nothing was preselected either, matching the
                        // isShow rule in onItemChecked.
                        if (getInitialSelection().size() == 0) {
                            setSelectBarVisible(false);
                        }
                    }
                }

                @Override
                public void onConfirm() {
                    // Map values are copied into an ArrayList because putParcelableArrayListExtra
                    // takes one. The "place_data" key matches the one initView reads, so the
                    // caller can pass the result back on the next open.
                    ArrayList<MediaDetailViewData> mediaList = new ArrayList<>(getSelectedMedias().values());
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("place_data", mediaList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

        } else if (id == R.id.tv_single_confirm || id == R.id.tv_confirm) {
            // Both confirm buttons return the map values regardless of mode. In multi mode an
            // empty map returns an empty list.
            ArrayList<MediaDetailViewData> mediaList = new ArrayList<>(selectedMedias.values());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("place_data", mediaList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_UNSPECIFIED shares the value 0 with IME_NULL, which a hardware Enter key
        // reports, so both Enter and the search key restart from page 0. Returning true consumes
        // every editor action, including ones not handled here.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH) {
            page = 0;
            loadData();
        }
        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment means the first load-more after a search asks for page 1, then 2, and so
        // on, until a new search resets it to 0.
        ++page;
        loadData();
    }

    @Override
    public void showMediaTypes(ArrayList<MediasTypeData> data) {

    }

    @Override
    protected MediaTypeListPresenter createPresenter() {
        // The presenter receives this activity twice, once as the context and once as the
        // MediaTypeView.
        return new MediaTypeListPresenter(BaseSelectMediaActivity.this, this);
    }

    @Override
    protected View getLayoutView() {
        // BaseActivity's layout hook is forwarded to the subclass hook, just as getLayoutId
        // forwards to getLayoutResId.
        return inflateContentView();
    }

    protected final CardView getCvSelectMedia() {
        return cvSelectMedia;
    }

    protected final void setCvSelectMedia(CardView cvSelectMedia) {
        this.cvSelectMedia = cvSelectMedia;
    }

    protected final TextView getTvSelectMedia() {
        return tvSelectMedia;
    }

    protected final void setTvSelectMedia(TextView tvSelectMedia) {
        this.tvSelectMedia = tvSelectMedia;
    }

    protected final TextView getTvSingleConfirm() {
        return tvSingleConfirm;
    }

    protected final void setTvSingleConfirm(TextView tvSingleConfirm) {
        this.tvSingleConfirm = tvSingleConfirm;
    }


    /**
     * Returns the live map, not a copy. Callers that change it must refresh the count label and
     * the list themselves.
     */
    protected final HashMap<String, MediaDetailViewData> getSelectedMedias() {
        return selectedMedias;
    }

    protected final RecyclerView getRvSearchMediaList() {
        return rvSearchMediaList;
    }

    protected final void setRvSearchMediaList(RecyclerView rvSearchMediaList) {
        this.rvSearchMediaList = rvSearchMediaList;
    }

    protected final String getSource() {
        return source;
    }

    /**
     * Changing the source after setupAdapter does not rebuild the adapter, which keeps the tag it
     * was built with. Only later getSource calls, such as when opening the select dialog, see the
     * new value.
     */
    protected final void setSource(String source) {
        this.source = source;
    }

    protected final RelativeLayout getRlViewSelectMedia() {
        return rlViewSelectMedia;
    }

    protected final void setRlViewSelectMedia(RelativeLayout rlViewSelectMedia) {
        this.rlViewSelectMedia = rlViewSelectMedia;
    }

    /**
     * Returns the live list that updateSelection indexes, so subclasses fill and clear it in
     * place.
     */
    protected final ArrayList<MediaDetailViewData> getAllMediaContentDatas() {
        return allMediaContentDatas;
    }

    protected final TextView getTvConfirm() {
        return tvConfirm;
    }

    protected final void setTvConfirm(TextView tvConfirm) {
        this.tvConfirm = tvConfirm;
    }

    protected final WrapAdapter<SearchMediaContentAdapter> getWrapAdapter() {
        return wrapAdapter;
    }

    protected final SearchMediaContentAdapter getMediaContentAdapter() {
        return mediaContentAdapter;
    }

    protected final int getPage() {
        return page;
    }

    /**
     * This class only resets the counter to 0 or increments it; subclasses can read or overwrite
     * it through these accessors.
     */
    protected final void setPage(int page) {
        this.page = page;
    }


    protected final View getViewEmpty() {
        return viewEmpty;
    }

    protected final void setViewEmpty(View viewEmpty) {
        this.viewEmpty = viewEmpty;
    }

    protected final View getViewBottom() {
        return viewBottom;
    }


    protected final void setViewBottom(View viewBottom) {
        this.viewBottom = viewBottom;
    }

    /**
     * Returns the live list. Changing it alters both the back-press comparison and when the select
     * bar may hide.
     */
    protected final ArrayList<MediaDetailViewData> getInitialSelection() {
        return initialSelection;
    }

    /**
     * There is no setter, so the mode is fixed once initData reads the intent.
     */
    protected final int getSelectionMode() {
        return selectionMode;
    }


    protected final UnaversalRefreshLayout getUnaversalRefreshLayout() {
        return unaversalRefreshLayout;
    }

    protected final void setUnaversalRefreshLayout(UnaversalRefreshLayout unaversalRefreshLayout) {
        this.unaversalRefreshLayout = unaversalRefreshLayout;
    }

    protected final LinearLayout getLlNoMessage() {
        return llNoMessage;
    }

    protected final void setLlNoMessage(LinearLayout llNoMessage) {
        this.llNoMessage = llNoMessage;
    }

    protected final ImageView getIvNoMessageImg() {
        return ivNoMessageImg;
    }

    protected final void setIvNoMessageImg(ImageView ivNoMessageImg) {
        this.ivNoMessageImg = ivNoMessageImg;
    }

    protected final TextView getTvNoMessageHint() {
        return tvNoMessageHint;
    }

    protected final void setTvNoMessageHint(TextView tvNoMessageHint) {
        this.tvNoMessageHint = tvNoMessageHint;
    }

    protected final LinearLayout getLlNoNetwork() {
        return llNoNetwork;
    }

    protected final void setLlNoNetwork(LinearLayout llNoNetwork) {
        this.llNoNetwork = llNoNetwork;
    }

    /**
     * Null for the conference list subclass, which initData never binds.
     */
    protected final EditText getEtSearchContent() {
        return etSearchContent;
    }

    protected final void setEtSearchContent(EditText etSearchContent) {
        this.etSearchContent = etSearchContent;
    }

    /**
     * Null for both conference subclasses.
     */
    protected final ImageView getIvClearSearchContent() {
        return ivClearSearchContent;
    }

    protected final void setIvClearSearchContent(ImageView ivClearSearchContent) {
        this.ivClearSearchContent = ivClearSearchContent;
    }

    /**
     * Null for the conference search subclass.
     */
    protected final ImageView getIvSearchMediaBack() {
        return ivSearchMediaBack;
    }

    protected final void setIvSearchMediaBack(ImageView ivSearchMediaBack) {
        this.ivSearchMediaBack = ivSearchMediaBack;
    }

    protected final RelativeLayout getRlMediaBottom() {
        return rlMediaBottom;
    }

    protected final void setRlMediaBottom(RelativeLayout rlMediaBottom) {
        this.rlMediaBottom = rlMediaBottom;
    }

    protected final TextView getTvCancelSearch() {
        return tvCancelSearch;
    }

    protected final void setTvCancelSearch(TextView tvCancelSearch) {
        this.tvCancelSearch = tvCancelSearch;
    }

    protected final TextView getTvRefresh() {
        return tvRefresh;
    }

    protected final void setTvRefresh(TextView tvRefresh) {
        this.tvRefresh = tvRefresh;
    }

    protected final View getBottomView() {
        return bottomView;
    }

    /**
     * Replacing the view after setupAdapter does not change the header already attached to the
     * list.
     */
    protected final void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

}
