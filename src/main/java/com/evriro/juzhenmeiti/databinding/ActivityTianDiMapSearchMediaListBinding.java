/*
 * Holds typed references to the views of the activity_tian_di_map_search_media_list layout, so
 * callers use fields instead of looking views up by id. Both inflate methods inflate the layout
 * and then call bind, and a caller can also pass an already inflated root straight to bind. bind
 * casts the root to ConstraintLayout and looks up each child by its R.id in a fixed order. It
 * wraps the ll_no_message and ll_no_network children in their own binding classes. Only when every
 * lookup has found a view does it call the private constructor, which just copies the results into
 * public final fields.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ContentRecyclerView;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.foot.ClassicsFooter;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps pointing at the same views for as long as it lives.
 */
public final class ActivityTianDiMapSearchMediaListBinding implements ViewBinding {
  /**
   * This is the same object as constraintRoot. It stays private and is reached through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A public alias of the root. bind fills it with the same cast rootView that it passes as the
   * first constructor argument.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final CardView cvSelectMedia;

  @NonNull
  public final EditText etSearchContent;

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
   * Holds the binding built from the child with id ll_no_message, not the raw view, so that
   * child's inner views are reached through noMessage's own fields.
   */
  @NonNull
  public final NoMarginMessageBinding noMessage;

  /**
   * Holds the binding built from the ll_no_network child, the same way noMessage is built from
   * ll_no_message.
   */
  @NonNull
  public final NoMarginNetworkRefreshBinding noNetwork;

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

  /**
   * Found under R.id.unaversalfresh. The field name and the id differ, so look for that id when
   * editing the layout.
   */
  @NonNull
  public final UnaversalRefreshLayout unaversalRefresh;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewWhiteBg;

  @NonNull
  public final ViewPager vpMediaType;

  @NonNull
  public final WebView webMap;

  /**
   * Only stores its arguments. Every lookup and null check happens in bind before this runs.
   */
  private ActivityTianDiMapSearchMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ClassicsFooter classicsFooter,
      @NonNull CardView cvSelectMedia, @NonNull EditText etSearchContent,
      @NonNull ImageView ivClearSearchContent, @NonNull ImageView ivDown,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMap, @NonNull ImageView ivRefreshData,
      @NonNull ImageView ivSearchMediaBack, @NonNull ImageView ivSelectMediaImg,
      @NonNull LinearLayout llDot, @NonNull NoMarginMessageBinding noMessage,
      @NonNull NoMarginNetworkRefreshBinding noNetwork, @NonNull RelativeLayout rlConfirm,
      @NonNull RelativeLayout rlDown, @NonNull ConstraintLayout rlMap,
      @NonNull RelativeLayout rlMediaBottom, @NonNull RelativeLayout rlMediaType,
      @NonNull RelativeLayout rlSearchMediaTitle, @NonNull RelativeLayout rlViewSelectMedia,
      @NonNull ContentRecyclerView rvSearchMediaList, @NonNull ScrollLayout scrollLayout,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvConfirm, @NonNull TextView tvMapNoData,
      @NonNull TextView tvSearchMediaCity, @NonNull TextView tvSelectMedia,
      @NonNull TextView tvSingleConfirm, @NonNull UnaversalRefreshLayout unaversalRefresh,
      @NonNull View viewBottom, @NonNull View viewWhiteBg, @NonNull ViewPager vpMediaType,
      @NonNull WebView webMap) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.classicsFooter = classicsFooter;
    this.cvSelectMedia = cvSelectMedia;
    this.etSearchContent = etSearchContent;
    this.ivClearSearchContent = ivClearSearchContent;
    this.ivDown = ivDown;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.ivRefreshData = ivRefreshData;
    this.ivSearchMediaBack = ivSearchMediaBack;
    this.ivSelectMediaImg = ivSelectMediaImg;
    this.llDot = llDot;
    this.noMessage = noMessage;
    this.noNetwork = noNetwork;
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
    this.unaversalRefresh = unaversalRefresh;
    this.viewBottom = viewBottom;
    this.viewWhiteBg = viewWhiteBg;
    this.vpMediaType = vpMediaType;
    this.webMap = webMap;
  }

  /**
   * Returns the root that was passed to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTianDiMapSearchMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianDiMapSearchMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is passed only so the root's layout_ attributes
    // become layout params for that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tian_di_map_search_media_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind fails the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view tree of this layout and does no inflating itself. It never
   * returns null: a missing child ends in an exception instead.
   */
  @NonNull
  public static ActivityTianDiMapSearchMediaListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id. The code after the block turns that id into the error message.
    missingId: {
      // This cast happens before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException, not with the missing-view error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // findChildViewById takes its return type from the assignment, so a view of another type
      // under this id fails with a cast error.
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

      // The id names the child view, but the field is noMessage. The view itself is not kept; only
      // the binding made from it is stored.
      id = R.id.ll_no_message;
      View noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }
      // The wrapping happens right after the null check and before the later lookups, so it has
      // already run when a later view turns out to be missing.
      NoMarginMessageBinding binding_noMessage = NoMarginMessageBinding.bind(noMessage);

      id = R.id.ll_no_network;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      // Built the same way as binding_noMessage, right after its own null check.
      NoMarginNetworkRefreshBinding binding_noNetwork = NoMarginNetworkRefreshBinding.bind(noNetwork);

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

      // The id here is unaversalfresh, not unaversal_refresh.
      id = R.id.unaversalfresh;
      UnaversalRefreshLayout unaversalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (unaversalRefresh == null) {
        break missingId;
      }

      id = R.id.view_bottom;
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

      // This is the last lookup. Reaching the return below means all views were found.
      id = R.id.web_map;
      WebView webMap = ViewBindings.findChildViewById(rootView, id);
      if (webMap == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field. constraintRoot already holds the
      // same object, so both fields refer to one view.
      return new ActivityTianDiMapSearchMediaListBinding((ConstraintLayout) rootView,
          constraintRoot, classicsFooter, cvSelectMedia, etSearchContent, ivClearSearchContent,
          ivDown, ivLocation, ivMap, ivRefreshData, ivSearchMediaBack, ivSelectMediaImg, llDot,
          binding_noMessage, binding_noNetwork, rlConfirm, rlDown, rlMap, rlMediaBottom, rlMediaType,
          rlSearchMediaTitle, rlViewSelectMedia, rvSearchMediaList, scrollLayout, tvCancelSearch,
          tvConfirm, tvMapNoData, tvSearchMediaCity, tvSelectMedia, tvSingleConfirm, unaversalRefresh,
          viewBottom, viewWhiteBg, vpMediaType, webMap);
    }
    // Example: if tv_confirm is missing, every lookup before it succeeded and id equals
    // R.id.tv_confirm. getResourceName then returns its full name in the form
    // <package>:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is reported as missing when bind runs, not later as a null field, because the
    // constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
