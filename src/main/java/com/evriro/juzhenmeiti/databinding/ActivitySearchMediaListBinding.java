/*
 * Binds the views of the activity_search_media_list layout to typed fields, so callers reach each
 * child without their own findViewById calls. Callers use one of the inflate methods, which
 * inflate the layout and hand its root to bind, or call bind directly on a root that is already
 * inflated. bind looks up every required child by ID in a fixed order and, if all are found,
 * passes them to the private constructor, which keeps them in final fields. The first absent ID
 * ends the process with a NullPointerException naming it. The two included sub-layouts are exposed
 * through their own binding classes rather than as plain views.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ContentRecyclerView;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.foot.ClassicsFooter;

public final class ActivitySearchMediaListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureMapView baiduMap;

  /**
   * Holds the same object as rootView. bind does not look this one up; it casts the root itself
   * into it, so padding or visibility set through clMedias applies to the whole layout root.
   */
  @NonNull
  public final ConstraintLayout clMedias;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView cvSelectMedia;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCenterPoint;

  @NonNull
  public final ImageView ivClearSearchContent;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivRefreshData;

  @NonNull
  public final ImageView ivSearchMediaBack;

  @NonNull
  public final ImageView ivSelectMediaImg;

  @NonNull
  public final LinearLayout llDot;

  /**
   * A nested binding, not a view. bind finds the child with ID ll_no_message and wraps it with
   * NoMarginMessageBinding.bind, so the included layout's own children are reached through this
   * object.
   */
  @NonNull
  public final NoMarginMessageBinding llNoMessage;

  /**
   * Built the same way as llNoMessage, from the child with ID ll_no_network and
   * NoMarginNetworkRefreshBinding.bind.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding llNoNetwork;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final ConstraintLayout rlMap;

  @NonNull
  public final RelativeLayout rlMediaBottom;

  @NonNull
  public final RelativeLayout rlMediaType;

  @NonNull
  public final RelativeLayout rlSearchMediaTitle;

  @NonNull
  public final RelativeLayout rlViewSelectMedia;

  @NonNull
  public final ContentRecyclerView rvSearchMediaList;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMapNoData;

  @NonNull
  public final TextView tvSearchMediaCity;

  @NonNull
  public final TextView tvSelectMedia;

  @NonNull
  public final TextView tvSingleConfirm;

  @NonNull
  public final UnaversalRefreshLayout unaversalfresh;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewWhiteBg;

  @NonNull
  public final ViewPager vpMediaType;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * arguments follow the field order, and rootView and clMedias receive the same object.
   */
  private ActivitySearchMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView baiduMap, @NonNull ConstraintLayout clMedias,
      @NonNull ClassicsFooter classicsFooter, @NonNull CardView cvSelectMedia,
      @NonNull EditText etSearchContent, @NonNull Guideline guideline3, @NonNull ImageView ivCenterPoint,
      @NonNull ImageView ivClearSearchContent, @NonNull ImageView ivDown,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMap, @NonNull ImageView ivRefreshData,
      @NonNull ImageView ivSearchMediaBack, @NonNull ImageView ivSelectMediaImg,
      @NonNull LinearLayout llDot, @NonNull NoMarginMessageBinding llNoMessage,
      @NonNull NoMarginNetworkRefreshBinding llNoNetwork, @NonNull RelativeLayout rlConfirm,
      @NonNull RelativeLayout rlDown, @NonNull ConstraintLayout rlMap,
      @NonNull RelativeLayout rlMediaBottom, @NonNull RelativeLayout rlMediaType,
      @NonNull RelativeLayout rlSearchMediaTitle, @NonNull RelativeLayout rlViewSelectMedia,
      @NonNull ContentRecyclerView rvSearchMediaList, @NonNull ScrollLayout scrollLayout,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvConfirm, @NonNull TextView tvMapNoData,
      @NonNull TextView tvSearchMediaCity, @NonNull TextView tvSelectMedia,
      @NonNull TextView tvSingleConfirm, @NonNull UnaversalRefreshLayout unaversalfresh,
      @NonNull View viewBottom, @NonNull View viewWhiteBg, @NonNull ViewPager vpMediaType) {
    this.rootView = rootView;
    this.baiduMap = baiduMap;
    this.clMedias = clMedias;
    this.classicsFooter = classicsFooter;
    this.cvSelectMedia = cvSelectMedia;
    this.etSearchContent = etSearchContent;
    this.guideline3 = guideline3;
    this.ivCenterPoint = ivCenterPoint;
    this.ivClearSearchContent = ivClearSearchContent;
    this.ivDown = ivDown;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.ivRefreshData = ivRefreshData;
    this.ivSearchMediaBack = ivSearchMediaBack;
    this.ivSelectMediaImg = ivSelectMediaImg;
    this.llDot = llDot;
    this.llNoMessage = llNoMessage;
    this.llNoNetwork = llNoNetwork;
    this.rlConfirm = rlConfirm;
    this.rlDown = rlDown;
    this.rlMap = rlMap;
    this.rlMediaBottom = rlMediaBottom;
    this.rlMediaType = rlMediaType;
    this.rlSearchMediaTitle = rlSearchMediaTitle;
    this.rlViewSelectMedia = rlViewSelectMedia;
    this.rvSearchMediaList = rvSearchMediaList;
    this.scrollLayout = scrollLayout;
    this.tvCancelSearch = tvCancelSearch;
    this.tvConfirm = tvConfirm;
    this.tvMapNoData = tvMapNoData;
    this.tvSearchMediaCity = tvSearchMediaCity;
    this.tvSelectMedia = tvSelectMedia;
    this.tvSingleConfirm = tvSingleConfirm;
    this.unaversalfresh = unaversalfresh;
    this.viewBottom = viewBottom;
    this.viewWhiteBg = viewWhiteBg;
    this.vpMediaType = vpMediaType;
  }

  /**
   * Required by ViewBinding. This is the view a caller puts on screen or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. With a null parent the inflater builds no layout
   * params for the root from a parent.
   */
  @NonNull
  public static ActivitySearchMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. LayoutInflater returns the parent when it attaches, so attaching separately
    // below keeps the layout root itself as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_search_media_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMediaListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, with id
    // still holding the ID that was not found. Reaching the end of the block means every lookup
    // succeeded, and the method returns from inside it.
    missingId: {
      // id is reassigned before each lookup, in a fixed order. If both iv_down and tv_confirm were
      // absent, the break at iv_down comes first, so only iv_down is named.
      id = R.id.baidu_map;
      // findChildViewById searches the root's descendants, not the root itself. The typed result
      // is an unchecked cast, so a child whose ID matches but whose class differs fails with a
      // ClassCastException at this assignment.
      TextureMapView baiduMap = ViewBindings.findChildViewById(rootView, id);
      if (baiduMap == null) {
        break missingId;
      }

      // clMedias gets no lookup. The root is cast directly, so this cast is the first place a root
      // that is not a ConstraintLayout fails.
      ConstraintLayout cl_medias = (ConstraintLayout) rootView;

      id = R.id.classics_footer;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.cv_select_media;
      CardView cvSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectMedia == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_center_point;
      ImageView ivCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPoint == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_content;
      ImageView ivClearSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_refresh_data;
      ImageView ivRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshData == null) {
        break missingId;
      }

      id = R.id.iv_search_media_back;
      ImageView ivSearchMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMediaBack == null) {
        break missingId;
      }

      id = R.id.iv_select_media_img;
      ImageView ivSelectMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMediaImg == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      // Found as a plain View because it is the root of an included layout. The null check here
      // covers only that root; the included layout's own children are left to
      // NoMarginMessageBinding.bind two lines down.
      View llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }
      NoMarginMessageBinding b_llNoMessage = NoMarginMessageBinding.bind(llNoMessage);

      id = R.id.ll_no_network;
      // Same pattern as ll_no_message, wrapped by NoMarginNetworkRefreshBinding.bind after the
      // check.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoMarginNetworkRefreshBinding b_llNoNetwork = NoMarginNetworkRefreshBinding.bind(llNoNetwork);

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_map;
      ConstraintLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_media_bottom;
      RelativeLayout rlMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaBottom == null) {
        break missingId;
      }

      id = R.id.rl_media_type;
      RelativeLayout rlMediaType = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaType == null) {
        break missingId;
      }

      id = R.id.rl_search_media_title;
      RelativeLayout rlSearchMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchMediaTitle == null) {
        break missingId;
      }

      id = R.id.rl_view_select_media;
      RelativeLayout rlViewSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlViewSelectMedia == null) {
        break missingId;
      }

      id = R.id.rv_search_media_list;
      ContentRecyclerView rvSearchMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMediaList == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_map_no_data;
      TextView tvMapNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNoData == null) {
        break missingId;
      }

      id = R.id.tv_search_media_city;
      TextView tvSearchMediaCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMediaCity == null) {
        break missingId;
      }

      id = R.id.tv_select_media;
      TextView tvSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_single_confirm;
      TextView tvSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleConfirm == null) {
        break missingId;
      }

      id = R.id.unaversalfresh;
      UnaversalRefreshLayout unaversalfresh = ViewBindings.findChildViewById(rootView, id);
      if (unaversalfresh == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed only as View, so any view class carrying this ID is accepted; the same holds for
      // view_white_bg below.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      id = R.id.vp_media_type;
      ViewPager vpMediaType = ViewBindings.findChildViewById(rootView, id);
      if (vpMediaType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, as rootView
      // and as clMedias, and the two include roots are passed as their bindings.
      return new ActivitySearchMediaListBinding((ConstraintLayout) rootView, baiduMap, cl_medias,
          classicsFooter, cvSelectMedia, etSearchContent, guideline3, ivCenterPoint,
          ivClearSearchContent, ivDown, ivLocation, ivMap, ivRefreshData, ivSearchMediaBack,
          ivSelectMediaImg, llDot, b_llNoMessage, b_llNoNetwork, rlConfirm, rlDown, rlMap,
          rlMediaBottom, rlMediaType, rlSearchMediaTitle, rlViewSelectMedia, rvSearchMediaList,
          scrollLayout, tvCancelSearch, tvConfirm, tvMapNoData, tvSearchMediaCity, tvSelectMedia,
          tvSingleConfirm, unaversalfresh, viewBottom, viewWhiteBg, vpMediaType);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message
    // identifies which view in the XML is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract for every call that
    // does return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
