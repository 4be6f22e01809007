/*
 * Shows a paged, multi-select list of media places that can be narrowed by a place group, a field
 * category and an optional keyword. loadData reads the cached group list and any earlier
 * selection, then asks the presenter for media types and for the first page. The presenter calls
 * back into onMediaTypes, onMediaLoaded and onEmptyPage, and the handler then shows exactly one of
 * the content, empty or error layouts. Picks are held in selectedMap, keyed by media id. mediaList
 * follows the adapter's row order so that row positions index into it. Confirm copies the picks
 * into SelectedMediaHolder. Each new search sets pageNumber to 0 before loadMediaContent, so that
 * onMediaLoaded replaces the rows instead of appending to them.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media;

import app.config.ParamsCache;

import common.base.core.cache.SelectedMediaHolder;
import common.base.core.net.config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.Model;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaContentAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaView;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSearchMediaActivity;
import com.evriro.juzhenmeiti.utils.FieldCodeMapper;
import com.evriro.juzhenmeiti.widget.popup.builder.AttachListPopupBuilder;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView;
import com.codefew.api.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SearchWeMediaListActivity extends BaseSearchMediaActivity
    implements SearchMediaView, TextView.OnEditorActionListener {

  public ImageView backImage;
  public TextView typeText;
  public EditText searchEdit;
  private List<DictItemData> placeItems;
  private AttachListPopupView typePopup;
  private List<MediasTypeBean.MediasTypeData> mediaTypes;

  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        // content loaded
        case 1:
          refreshLayout.setVisibility(View.VISIBLE);
          emptyLayout.setVisibility(View.GONE);
          errorLayout.setVisibility(View.GONE);
          break;
        // first page came back empty
        case 2:
          refreshLayout.setVisibility(View.GONE);
          emptyLayout.setVisibility(View.VISIBLE);
          errorLayout.setVisibility(View.GONE);
          break;
        // first page failed
        case 3:
          refreshLayout.setVisibility(View.GONE);
          emptyLayout.setVisibility(View.GONE);
          errorLayout.setVisibility(View.VISIBLE);
          break;
      }
    }
  };

  /**
   * Keeps one field per id, sorted by id; TreeSet ignores later duplicates, so the first one added
   * wins, which is the prepended "ALL" entry if an id clashes with it.
   */
  public static ArrayList<MediasTypeBean.MediasTypeData.SubBean.FieldBean> distinctFieldsById(
      ArrayList<MediasTypeBean.MediasTypeData.SubBean.FieldBean> fields) {
    Set<MediasTypeBean.MediasTypeData.SubBean.FieldBean> treeSet = new TreeSet<>((o1, o2) -> o1.getId().compareTo(o2.getId()));
    treeSet.addAll(fields);
    return new ArrayList<>(treeSet);
  }

  private void prepareLoad() {
    showProgress();
    presenter.fetchMediaTypes();
  }

  /**
   * Rebuilds the field options for the current mediaFilter; mediaFilter must already hold the
   * chosen group before this is called.
   */
  private void showFieldOptions(List<MediasTypeBean.MediasTypeData> options) {
    if (options != null) {
      ArrayList<MediasTypeBean.MediasTypeData.SubBean.FieldBean> fields = new ArrayList<>();
      for (int i = 0; i < options.size(); i++) {
        // Only the first type entry with type 1 is read; its sub entries count when mediaFilter is
        // "-1" or equals their id, and the break skips any later type-1 entries.
        if (options.get(i).getType() == 1) {
          List<MediasTypeBean.MediasTypeData.SubBean> subBean = options.get(i).getSub();
          for (int j = 0; j < subBean.size(); j++) {
            if ("-1".equals(mediaFilter)
                || mediaFilter.equals(subBean.get(j).getId())
                || "-1".equals(mediaFilter)
                || mediaFilter.equals(subBean.get(j).getId())) {
              fields.addAll(subBean.get(j).getField());
            }
          }
          break;
        }
      }
      // A synthetic entry with id "ALL" is put at the front, preselected, so there is always at
      // least one option, even when options is empty.
      MediasTypeBean.MediasTypeData.SubBean.FieldBean fieldBean = new MediasTypeBean.MediasTypeData.SubBean.FieldBean();
      fieldBean.setName("全部");
      fieldBean.setId("ALL");
      fieldBean.setSelect(true);
      fields.add(0, fieldBean);
      ArrayList<MediasTypeBean.MediasTypeData.SubBean.FieldBean> list = distinctFieldsById(fields);
      Collections.sort(list);
      // Pages needed to show the options, rounded up; for example 13 options with pageSize 8 gives
      // ceil(1.625) = 2.
      pageCount = (int) Math.ceil(list.size() * 1.0 / pageSize);
      pageViews = new ArrayList<>();

      List<Model> models = new ArrayList();
      FieldCodeMapper mapper = new FieldCodeMapper();
      for (int i = 0; i < list.size(); i++) {
        String id = list.get(i).getId();
        models.add(new Model(list.get(i).getName(), mapper.map(id), id, list.get(i).isSelect()));
      }
      setupMediaTypeViews(models);
    }
  }

  /**
   * An empty first page (pageNumber 0) sends code 3 and drops the old rows; on a later page it
   * only undoes the increment from onLoadMore, so the next load asks for the same page again.
   */
  @Override public void onEmptyPage() {
    if (pageNumber == 0) {
      handler.sendEmptyMessage(3);
      mediaList.clear();
      return;
    }
    pageNumber--;
  }

  @Override public void initView() {
    super.initView();
    backImage = findViewById(R.id.iv_search_media_back);
    typeText = findViewById(R.id.tv_search_media_type);
    searchEdit = findViewById(R.id.et_search_content);

    contentAdapter.setItemActionListener(new SearchMediaContentAdapter.ItemActionListener() {
      @Override public void onItemClick(int position, String mediaId) {
        Intent intent = new Intent(context, MediaDetailActivity.class);
        intent.putExtra("flag", "select");
        intent.putExtra("position", position);
        intent.putExtra("mediaId", mediaId);
        startActivityForResult(intent, 2);
      }

      @Override public void onItemChecked(int position, String mediaId, boolean checked) {
        if (checked) {
          selectedMap.put(mediaId, mediaList.get(position));
        } else {
          selectedMap.remove(mediaId);
        }

        // The selection bar stays visible while originalSelected, the picks brought in by
        // loadData, is non-empty, even after every pick here is unchecked.
        if (originalSelected.size() > 0) {
          selectMediaCard.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
        } else if (selectedMap.size() > 0) {
          selectMediaCard.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.VISIBLE);
        } else {
          selectMediaCard.setVisibility(View.GONE);
          bottomBar.setVisibility(View.GONE);
        }
        selectMediaText.setText(
            "已选"
                + selectedMap.size()
                + "个媒体"
        );
      }
    });
  }

  @Override public void initListener() {
    super.initListener();
    backImage.setOnClickListener(this);
    typeText.setOnClickListener(this);
    searchEdit.setOnEditorActionListener(this);
    refreshButton.setOnClickListener(this);
  }

  /**
   * Moves to the next page before loading; onEmptyPage steps back if that page turns out to be
   * empty.
   */
  @Override public void onLoadMore(RefreshLayout layout) throws Exception {
    pageNumber++;
    loadMediaContent();
    refreshLayout.finishLoadMore();
  }

  @Override public void onMediaTypes(List<MediasTypeBean.MediasTypeData> types) {
    mediaTypes = types;
    if (types != null && types.size() > 0) {
      showFieldOptions(types);
    }
  }

  /**
   * Builds the list request from the current page, group and field, for example
   * offset=0&gid=5&field=ALL&type=1 for the first page.
   */
  @Override protected void loadMediaContent() {
    refreshLayout.setNoMoreData(false);
    showProgress();
    String searchUrl =
        AppConfig.getInstance().getBaseUrl() + "/api/v1/mng/places?offset=" + pageNumber + "&gid=" + mediaFilter + "&field=" + weMediaTypeId + "&type=1";
    String s = searchEdit.getText().toString();
    if (!TextUtils.isEmpty(s)) {
      // The typed text is URL encoded so spaces or '&' in the search keep the query intact.
      searchUrl += "&key=" + Uri.encode(s);
    }
    presenter.fetchMediaList(searchUrl);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_search_we_media_list;
  }

  /**
   * A non-empty page 0 replaces the adapter data and clears mediaList; later pages append to both,
   * which keeps positions aligned.
   */
  @Override public void onMediaLoaded(List<MediaDetailViewData> mediaList) {
    if (mediaList != null && mediaList.size() > 0) {
      if (pageNumber == 0) {
        this.mediaList.clear();
        contentAdapter.setData(mediaList, selectedMap);
      } else {
        contentAdapter.addData(mediaList);
      }
      wrapAdapter.notifyDataSetChanged();
      this.mediaList.addAll(mediaList);
      handler.sendEmptyMessage(1);
    } else {
      // An empty result sends code 2 only on page 0, but it always turns off further load-more.
      if (pageNumber == 0) {
        this.mediaList.clear();
        handler.sendEmptyMessage(2);
      }
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  /**
   * Any failure reading the cached group list, such as bad JSON or an empty list, is caught and
   * printed, and mediaFilter and the label stay unchanged.
   */
  @Override public void loadData() {
    try {
      String json = (String) ParamsCache.get("place_self_item", "");
      placeItems = new Gson().fromJson(json, new TypeToken<List<DictItemData>>() {
      }.getType());
      mediaFilter = placeItems.get(0).getId();
      typeText.setText(placeItems.get(0).getName());
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Earlier picks from the holder seed selectedMap, keyed by id, and are also kept in
    // originalSelected so that the selection bar can stay visible.
    if (SelectedMediaHolder.getInstance().selectedMedia.size() > 0) {
      for (int i = 0; i < SelectedMediaHolder.getInstance().selectedMedia.size(); i++) {
        selectedMap.put(SelectedMediaHolder.getInstance().selectedMedia.get(i).get_id(),
            SelectedMediaHolder.getInstance().selectedMedia.get(i));
      }
      selectMediaCard.setVisibility(View.VISIBLE);
      bottomBar.setVisibility(View.VISIBLE);
      originalSelected.addAll(SelectedMediaHolder.getInstance().selectedMedia);
      selectMediaText.setText(
          "已选" + SelectedMediaHolder.getInstance().selectedMedia.size() + "个媒体");
    }
    // Media types and the first page are requested together; the field options are filled in once
    // onMediaTypes returns.
    prepareLoad();
    loadMediaContent();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 matches the detail screen opened in onItemClick; a missing position defaults
    // to 0, and the returned item is added to the selection.
    if (resultCode == RESULT_OK && requestCode == 2) {
      int position = data.getIntExtra("position", 0);
      String mediaId = data.getStringExtra("mediaId");
      selectedMap.put(mediaId, mediaList.get(position));
      if (selectedMap.size() > 0) {
        selectMediaCard.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        selectMediaText.setText(
            "已选"
                + selectedMap.size() + "个媒体"
        );
      }
      if (wrapAdapter != null) {
        wrapAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      // Replaces the holder's whole list with the current picks, so items unchecked here are
      // dropped from it.
      case R.id.tv_confirm:
        SelectedMediaHolder.getInstance().selectedMedia.clear();
        SelectedMediaHolder.getInstance().selectedMedia.addAll(selectedMap.values());
        finish();
        break;
      case R.id.iv_search_media_back:
        onBackPressed();
        break;
      case R.id.tv_search_media_type:
        // The popup is built once and reused; its item list is the placeItems read in loadData.
        if (typePopup == null) {
          AttachListPopupBuilder builder = new AttachListPopupBuilder(context);
          builder.setShadowBackground(false);
          builder.setShadowBackground(true);
          builder.anchorView(v);
          builder.setDismissOnTouchOutside(false);
          builder.setAnimation(PopupAnimation.ScaleAlphaFromLeftTop);
          builder.setCenterHorizontal(true);
          // Choosing a group sets mediaFilter first, because showFieldOptions filters by it, then
          // resets the field to "ALL", goes back to page 0 and reloads.
          typePopup = builder.asAttachList(placeItems, data -> {
            typeText.setText(data.getName());
            mediaFilter = data.getId();
            showFieldOptions(mediaTypes);
            weMediaTypeId = "ALL";
            pageNumber = 0;
            loadMediaContent();
          }, R.drawable.we_media_type_bg);
        }
        typePopup.show();
        break;
      // Refresh reloads the media types and the first page, which recovers from the error layout.
      case R.id.tv_refresh:
        prepareLoad();
        pageNumber = 0;
        loadMediaContent();
        break;
      default:
        break;
    }
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Action id 0 is IME_ACTION_UNSPECIFIED, as sent by an Enter key, and also starts a search;
    // returning false leaves the event unconsumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
      pageNumber = 0;
      loadMediaContent();
    }
    return false;
  }
}
